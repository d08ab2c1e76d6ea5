/*
 * Shows the main menu and handles its taps. Each frame render clears the screen and draws a still
 * or scrolling background, then the frame, logo and buttons in world units. It then calls update,
 * which turns a new touch into world coordinates and either asks the game for another screen,
 * exits, or toggles sound. The scrolling background keeps its texture offset, direction and slope
 * in fields that carry over between frames.
 */
package com.lorneren.bbreakerlite.pantalla;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.lorneren.bbreakerlite.Assets;
import com.lorneren.bbreakerlite.BreakerGameLite;
import com.lorneren.bbreakerlite.Preference;
import com.lorneren.bbreakerlite.World;

import java.util.Random;

public class MenuPrincipal implements Screen {

    private SpriteBatch batch;
    BreakerGameLite gamelocal;
    /**
     * The camera spans the world's width and height, so drawing and touch tests share the same
     * units as the game entities.
     */
    OrthographicCamera Guicam;
    public Rectangle helplimites;
    public Rectangle settingslimites;
    public Rectangle highscoreslimites;
    public Rectangle playlimites;
    public Rectangle soundlimites;
    public Rectangle quitlimites;
    /**
     * One vector reused for every touch, overwritten by set before each unproject.
     */
    Vector3 touchpoint;
    Matrix4 projection;
    public final Random rand;

    /**
     * direccion picks one of four scroll cases and factor sets the second axis's speed relative to
     * the first.
     */
    int factor=1;
    int direccion;
    float xOrigenfondo=1, yOrigenfondo=1;

    public MenuPrincipal(BreakerGameLite game) {
        direccion = 1;
        gamelocal = game;
        // Centring the camera puts world (0,0) at the bottom-left corner of the screen.
        Guicam = new OrthographicCamera(World.WORLD_WIDTH, World.WORLD_HEIGHT);
        Guicam.position.set(World.WORLD_WIDTH / 2, World.WORLD_HEIGHT / 2, 0);

        batch = new SpriteBatch();

        rand = new Random();
        
        // Each button area sits a little left of and below its image; help's image at (1.55,
        // 3.25), 7 × 1.45, lies inside x 1–10, y 3–4.77.
        helplimites = new Rectangle(1.0f, 3f, 9.0f, 1.77f);
        settingslimites = new Rectangle(1.0f, 4.75f, 9.0f, 1.77f);
        highscoreslimites = new Rectangle(1.0f, 6.5f, 9.0f, 1.77f);
        playlimites = new Rectangle(1.0f, 8.25f, 9.0f, 1.77f);
               
        // Sound spans x 0.5–2.5, y 1–3 around its icon at (1, 1.5); quit covers x 7.5–9.5 around
        // its icon at (8, 1.5).
        soundlimites = new Rectangle(0.5f, 1.0f, 2.0f, 2.0f);
        quitlimites = new Rectangle(7.5f, 1.0f, 2.0f, 2.0f);
        
        touchpoint = new Vector3();
    }

    @Override
    public void render(float deltaTime) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        Guicam.update();
        batch.setProjectionMatrix(Guicam.combined);
        batch.begin();
        // The background is opaque, so it is drawn first with blending off and everything after
        // goes over it.
        batch.disableBlending();
        renderBackground(deltaTime);

        // Blending is turned back on before the frame, logo and translucent panel so their
        // transparent pixels show the background.
        batch.enableBlending();
        batch.draw(Assets.marco, 0f, 0f, World.WORLD_WIDTH, World.WORLD_HEIGHT);
        batch.draw(Assets.logobbreaker, 0.875f, 10.75f, 8.25f, 2.48f);
        batch.draw(Assets.fondogristrasparente, 0.5f, 2.2f, 9f, 8.5f);

        batch.draw(Assets.help,1.55f,3.25f, 7.0f,1.45f);
        batch.draw(Assets.settings,1.5f,5.0f, 7.0f,1.45f);
        batch.draw(Assets.highscores,1.5f,6.75f, 7.0f,1.45f);
        batch.draw(Assets.play,1.5f,8.5f, 7.0f,1.45f);
       
        // The off icon is drawn 0.7 wide instead of 1, but both fall inside the same tap area.
        if (Preference.soundEnabled)
                batch.draw(Assets.soundon, 1, 1.5f, 1, 1);
        else
                batch.draw(Assets.soundoff, 1, 1.5f, 0.7f, 1);

        // On iOS the quit icon is not drawn, and the tap handler below ignores that area too.
        if (Gdx.app.getType() != Application.ApplicationType.iOS)
                batch.draw(Assets.quit, 8, 1.5f, 1, 1);

        batch.end();

        // Input is handled after batch.end, so a screen change asked for here comes after this
        // frame is drawn.
        update();

    }

    @Override
    public void dispose() {
        // Preferences are written out before the batch's resources are freed.
        Preference.save();
        batch.dispose();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void resume() {
    }

    public void update() {
        Input input = Gdx.app.getInput();

        // justTouched fires once per press, so holding a finger down doesn't repeat the action.
        if (input.justTouched()) {
            // unproject turns the y-down pixel position into y-up world units matching the
            // rectangles.
            Guicam.unproject(touchpoint.set(input.getX(),
                            input.getY(), 0));
            
            // The stacked areas overlap by 0.02 units and the sound area touches help's edge, so
            // the checks are chained with else-if and only the first area that holds the point acts.
            if (playlimites.contains(touchpoint.x, touchpoint.y)) {
                            // The skipLevelSelection preference decides whether play goes straight
                            // to the game or through level selection.
                            if (Preference.skipLevelSelection) {
                                    gamelocal.asignar_pantalla();
                            } else {
                                    gamelocal.asignar_pantalla_selectlevel();
                            }
            }

            else if (quitlimites.contains(touchpoint.x, touchpoint.y)) {
                            // On iOS a tap on the quit area does nothing.
                            if (Gdx.app.getType() != Application.ApplicationType.iOS)
                                    Gdx.app.exit();
            }

            else if (highscoreslimites.contains(touchpoint.x, touchpoint.y)) {
 
                            gamelocal.asignar_pantalla_highscores();
            }

            else if (helplimites.contains(touchpoint.x, touchpoint.y)) {

                            gamelocal.asignar_pantalla_help1();
            }

            else if (settingslimites.contains(touchpoint.x, touchpoint.y)) {

                            gamelocal.asignar_pantalla_settings();
            }
            
            else if (soundlimites.contains(touchpoint.x, touchpoint.y)) {
                            // The flag flips before it is saved, so the stored value and the music
                            // state below always match the new setting.
                            Preference.soundEnabled = !Preference.soundEnabled;
                            // Saved at once, so the choice is kept even if dispose is never
                            // reached.
                            Preference.save();
                            if (Preference.soundEnabled)
                                    Assets.music.play();
                            else
                                    Assets.music.pause();

            }
    }
  }
    
    public void renderBackground(float deltaTime) {
		// With animation off the full background image is stretched over the world and none of the
		// scroll fields change.
		if (!Preference.animatedBackground)
			batch.draw(Assets.background, 0, 0, World.WORLD_WIDTH, World.WORLD_HEIGHT);
		else {
			// Cases 1 and 2 move x at 30 texels per second and y at 30 × factor; cases 3 and 4
			// swap the axes; factor -1 reverses the second axis.
			switch (direccion) {
			case 1:
				xOrigenfondo += deltaTime * 30;
				yOrigenfondo += deltaTime * 30 * factor;
				break;
			case 2:
				xOrigenfondo -= deltaTime * 30;
				yOrigenfondo -= deltaTime * 30 * factor;
				break;
			case 3:
				yOrigenfondo -= deltaTime * 30;
				xOrigenfondo -= deltaTime * 30 * factor;
				break;
			case 4:
				yOrigenfondo += deltaTime * 30;
				xOrigenfondo += deltaTime * 30 * factor;
				break;
			}
			// Passing a limit picks the opposite direction on that axis; offsets stay near 1–704
			// on x and 1–544 on y, overshooting by at most one frame's step.
			if (xOrigenfondo > 704f) {
				direccion = 2;
				// nextInt(4) + 1 gives 1 to 4, and 3 or 4 become -1, so factor is 1 or 2 a quarter
				// of the time each and -1 half the time.
				factor = rand.nextInt(4) + 1;
				if (factor > 2)
					factor = -1;
			}
			if (xOrigenfondo < 1) {
				direccion = 1;
				factor = rand.nextInt(4) + 1;
				if (factor > 2)
					factor = -1;
			}
			if (yOrigenfondo > 544f) {
				direccion = 3;
				factor = rand.nextInt(4) + 1;
				if (factor > 2)
					factor = -1;
			}
			if (yOrigenfondo < 1) {
				direccion = 4;
				factor = rand.nextInt(4) + 1;
				if (factor > 2)
					factor = -1;
			}
			// A 320 × 480 window of the texture, starting at the offsets cast down to whole
			// texels, is stretched over the whole world.
			batch.draw(Assets.TextureBackground, 0, 0, World.WORLD_WIDTH, World.WORLD_HEIGHT, (int) xOrigenfondo,(int) yOrigenfondo, 320, 480, false, false);
			
		}
	}
}
