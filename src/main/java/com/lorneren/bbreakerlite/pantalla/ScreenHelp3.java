/*
 * Shows the last help page in a fixed 320 by 480 camera. render draws the opaque background, then
 * the frame, page image and only a left arrow, then calls update. update returns to the main menu,
 * with a click sound, when a new touch lands on the back box.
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

public class ScreenHelp3 implements Screen     {

        SpriteBatch batcher2;

        BreakerGameLite gamelocal;
        OrthographicCamera Guicam2;
        Rectangle backBounds;
        Vector3 touchPoint;

        public ScreenHelp3(BreakerGameLite game) {
                
        		gamelocal = game;

                // A 320 × 480 view centred at (160, 240) keeps the layout in virtual pixels on any
                // screen.
                Guicam2 = new OrthographicCamera(320, 480);
                Guicam2.position.set(320 / 2, 480 / 2, 0);
                // Only a back box exists, covering the left arrow at (20, 40); taps anywhere else
                // do nothing.
                backBounds = new Rectangle(20, 40, 50, 50);
                touchPoint = new Vector3();
                batcher2 = new SpriteBatch();
        }

        public void update(float deltaTime) {
        	 // justTouched fires once per press, so a held finger doesn't trigger repeats.
        	 if (Gdx.input.justTouched()) {
                 Guicam2.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
                 
                 // The unprojected point is in the same 320 × 480 units as the box, so no extra
                 // scaling is needed.
                 if (backBounds.contains(touchPoint.x, touchPoint.y)) {
                         Assets.playSound(Assets.clickSound);
                         gamelocal.asignar_pantalla_inicial();
                 }
             }
        }

        @Override
        public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        Guicam2.update();
        batcher2.setProjectionMatrix(Guicam2.combined);

        // The opaque background gets its own pass with blending off, ended before blending is
        // turned back on.
        batcher2.disableBlending();
        batcher2.begin();
        batcher2.draw(Assets.background, 0, 0, 320, 480);
        batcher2.end();

        batcher2.enableBlending();

        batcher2.begin();
        batcher2.draw(Assets.marco, 0, 0, 320, 480);
        // The page image is drawn at its own size from (20, 100), with the arrow below it at y 40.
        batcher2.draw(Assets.help3, 20, 100);
        batcher2.draw(Assets.flechaizquierda, 20, 40);
        batcher2.end();
        
        // Input comes after drawing, so a return to the menu takes effect after this frame is
        // shown.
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
            // Releases only this screen's batch; Assets textures and sounds are not touched.
            batcher2.dispose();
        }

}
