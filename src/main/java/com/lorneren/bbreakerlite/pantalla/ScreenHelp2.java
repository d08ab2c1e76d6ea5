/*
 * Shows the second help page in a fixed 320 by 480 camera. render paints the opaque background and
 * then, with blending, the frame, page image and two arrows, then calls update. update waits for a
 * new touch on one of two boxes: the left returns to the main menu, the right goes to the third
 * help page, each after a click sound.
 */
package com.lorneren.bbreakerlite.pantalla;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.lorneren.bbreakerlite.Assets;
import com.lorneren.bbreakerlite.BreakerGameLite;

public class ScreenHelp2 implements Screen {

        SpriteBatch batcher2;

        BreakerGameLite gamelocal;
        OrthographicCamera Guicam2;
        Rectangle backBounds,adelanteBounds;
        Vector3 touchPoint;

        public ScreenHelp2(BreakerGameLite game) {

        		gamelocal = game;

                // The camera covers 320 × 480 virtual pixels centred at (160, 240), so layout
                // doesn't depend on screen resolution.
                Guicam2 = new OrthographicCamera(320, 480);
                Guicam2.position.set(320 / 2, 480 / 2, 0);
                // The 50 × 50 boxes at x 20 and 250 cover the arrows drawn at x 20 and 256.
                backBounds = new Rectangle(20, 40, 50, 50);
                adelanteBounds = new Rectangle(250, 40, 50, 50);
                touchPoint = new Vector3();
                batcher2 = new SpriteBatch();
        }

        public void update(float deltaTime) {
        	if (Gdx.input.justTouched()) {
            // Screen pixels are turned into this camera's space, with y flipped so up is positive.
            Guicam2.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // The boxes are disjoint, so a single tap can trigger at most one of the two moves.
            if (backBounds.contains(touchPoint.x, touchPoint.y)) {
                    Assets.playSound(Assets.clickSound);
                    gamelocal.asignar_pantalla_inicial();
            } else if (adelanteBounds.contains(touchPoint.x, touchPoint.y)) {
                    Assets.playSound(Assets.clickSound);
                    gamelocal.asignar_pantalla_help3();
            }

        	}
        }

        @Override
        public void render(float delta) {
	        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

	        Guicam2.update();
	        batcher2.setProjectionMatrix(Guicam2.combined);

	        // The background is drawn opaque in its own begin/end pass before blending is turned
	        // on for the overlays.
	        batcher2.disableBlending();
	        batcher2.begin();
	        batcher2.draw(Assets.background, 0, 0, 320, 480);
	        batcher2.end();
	        batcher2.enableBlending();

	        batcher2.begin();
	        batcher2.draw(Assets.marco, 0, 0, 320, 480);
	        // Drawn at the image's own size, with its lower-left corner at (17, 90).
	        batcher2.draw(Assets.help2, 17, 90);
	        batcher2.draw(Assets.flechaizquierda, 20, 40);
	        batcher2.draw(Assets.flechaderecha, 256, 40);
	        batcher2.end();

	        // Touches are handled after this frame's drawing, so the page change appears on the
	        // next one.
	        update(delta);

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
        public void pause() {
        }

        @Override
        public void resume() {
        }

        @Override
        public void dispose() {
            // Frees this screen's batch only; shared Assets stay loaded.
            batcher2.dispose();
        }
}
