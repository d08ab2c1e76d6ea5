/*
 * Shows the first help page in a fixed 320 by 480 camera. render draws the opaque background, then
 * the frame, the help image and two arrows, then calls update. update checks for a new touch and,
 * after a click sound, either returns to the main menu or moves to the second help page.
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

public class ScreenHelp1 implements Screen {
        
        SpriteBatch batcher2;
        
        BreakerGameLite gamelocal;
        OrthographicCamera Guicam2;
        Rectangle backBounds,adelanteBounds;
        Vector3 touchPoint;
        
        public ScreenHelp1(BreakerGameLite game) {
                
        		gamelocal = game;
        		
                // A fixed 320 × 480 view centred on its middle, so every position on this page is
                // in those virtual pixels whatever the device size.
                Guicam2 = new OrthographicCamera(320, 480);
                Guicam2.position.set(320 / 2, 480 / 2, 0);
                // Both 50 × 50 tap boxes sit at y 40 over the arrows; the right one starts at 250,
                // six units left of its arrow at 256.
                backBounds = new Rectangle(20, 40, 50, 50);
                adelanteBounds = new Rectangle(250, 40, 50, 50);
                touchPoint = new Vector3();
                batcher2 = new SpriteBatch();
        }

        public void update(float deltaTime) {
        	// justTouched fires once per press, so one tap moves only one page.
        	if (Gdx.input.justTouched()) {
                // Converts the y-down pixel position into this camera's y-up 320 × 480 space
                // before testing the boxes.
                Guicam2.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
                
                // The boxes don't overlap (x 20–70 and 250–300), so the else-if only stops a
                // second check once one matched.
                if (backBounds.contains(touchPoint.x, touchPoint.y)) {
                        Assets.playSound(Assets.clickSound);
                        gamelocal.asignar_pantalla_inicial();
                } else if (adelanteBounds.contains(touchPoint.x, touchPoint.y)) {
                        Assets.playSound(Assets.clickSound);
                        gamelocal.asignar_pantalla_help2();
                }
                
            	}
        }

        @Override
        public void render(float delta) {
	        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	        
	        Guicam2.update();
	        batcher2.setProjectionMatrix(Guicam2.combined);

	        // Blending is off for the opaque background, and that pass ends before blending is
	        // turned back on.
	        batcher2.disableBlending();
	        batcher2.begin();
	        batcher2.draw(Assets.background, 0, 0, 320, 480);
	        batcher2.end();
	        batcher2.enableBlending();

	        // Second pass with blending on so the frame, help image and arrows keep their
	        // transparency.
	        batcher2.begin();
	        batcher2.draw(Assets.marco, 0, 0, 320, 480);
	        batcher2.draw(Assets.help1, 20, 130);
	        batcher2.draw(Assets.flechaizquierda, 20, 40);
	        batcher2.draw(Assets.flechaderecha, 256, 40);
	        batcher2.end();

	        // Input is read after drawing, so a page change shows from the next frame.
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
            // Only this screen's batch is freed; the textures and sound in Assets are left alone.
            batcher2.dispose();
        }
}
