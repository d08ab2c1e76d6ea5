/*
 * A level-select screen for stages 37 to 54, laid out as a three-by-six grid of bricks on a
 * 320×480 camera. Each frame, render draws the background, which is either static or a slowly
 * scrolling window into a larger texture. It then draws the frame, one brick per stage, coloured
 * by Preference.stagespassed, the digit sprites and two arrows, and then calls update. update
 * turns a new touch into world coordinates. It then either leaves through the back or forward
 * arrow, or sets gamelocal.stage and calls asignar_pantalla. The scroll position, direction and
 * slope are fields, so the background animation carries on from frame to frame.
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
import com.lorneren.bbreakerlite.Preference;

import java.util.Random;

public class ScreenSelectLevel3 implements Screen{
    
    /**
     * Slope multiplier for the scrolling background. It starts at 1, and after each bounce it is
     * re-rolled to 1, 2 or -1.
     */
    int factor = 1;
    /**
     * Texel origin of the region sampled from the background texture. Starting at 1 keeps it
     * inside the 1..704 and 1..544 bounce limits.
     */
    float xOrigenfondo = 1;
    float yOrigenfondo = 1;
    /**
     * Scroll direction from 1 to 4. Each value picks which axis moves at the fixed 30 per second
     * and which is scaled by factor.
     */
    int direccion = 1;
    /**
     * Starts at 0 so the max in the constructor picks the widest score string.
     */
    float xOffset = 0;
    
    BreakerGameLite gamelocal;
    /**
     * Camera with a fixed 320×480 world, so every rectangle and draw call below uses these units
     * whatever the window size.
     */
    OrthographicCamera Guicam2;
    Rectangle backBounds;
    Rectangle forwardBounds;
    /**
     * The eighteen brick hit areas are each 64×32. They sit in columns at x 32, 128 and 224 and
     * rows from y 350 down to 100 in steps of 50. They must match the coordinates passed to
     * imprimir_ladrillo_fondo in render.
     */
    Rectangle unoBounds;
    Rectangle dosBounds;
    Rectangle tresBounds;
    Rectangle cuatroBounds;
    Rectangle cincoBounds;
    Rectangle seisBounds;
    Rectangle sieteBounds;
    Rectangle ochoBounds;
    Rectangle nueveBounds;
    Rectangle diezBounds;
    Rectangle onceBounds;
    Rectangle doceBounds;
    Rectangle treceBounds;
    Rectangle catorceBounds;
    Rectangle quinceBounds;
    Rectangle dieciseisBounds;
    Rectangle diecisieteBounds;
    Rectangle dieciochoBounds;
    
    Random rand;
    Vector3 touchPoint;
    SpriteBatch batcher2;
    String[] highScores;
    
    
    public ScreenSelectLevel3(BreakerGameLite game) {
        gamelocal = game;  
        
        Guicam2 = new OrthographicCamera(320, 480);
        // Centring the camera at (160, 240) makes the visible world run from 0 to 320 and 0 to 480
        // with y pointing up.
        Guicam2.position.set(320 / 2, 480 / 2, 0);
        backBounds = new Rectangle(20,40,50,50);
        forwardBounds = new Rectangle(250,40,50,50);
       
        unoBounds = new Rectangle(32,350,64,32);
        dosBounds = new Rectangle(128,350,64,32);
        tresBounds = new Rectangle(224,350,64,32);
        cuatroBounds = new Rectangle(32,300,64,32);
        cincoBounds = new Rectangle(128,300,64,32);
        seisBounds = new Rectangle(224,300,64,32);
        sieteBounds = new Rectangle(32,250,64,32);
        ochoBounds = new Rectangle(128,250,64,32);
        nueveBounds = new Rectangle(224,250,64,32);
        diezBounds = new Rectangle(32,200,64,32);
        onceBounds = new Rectangle(128,200,64,32);
        doceBounds = new Rectangle(224,200,64,32);
        treceBounds = new Rectangle(32,150,64,32);
        catorceBounds = new Rectangle(128,150,64,32);
        quinceBounds = new Rectangle(224,150,64,32);
        dieciseisBounds = new Rectangle(32,100,64,32);
        diecisieteBounds = new Rectangle(128,100,64,32);
        dieciochoBounds = new Rectangle(224,100,64,32);
        
        rand = new Random();
        touchPoint = new Vector3();
        batcher2 = new SpriteBatch();
        highScores = new String[5];
        for (int i = 0; i < 5; i++) {
            // Builds strings such as "1. " followed by the stored score, for five entries.
            highScores[i] = (i + 1) + ". " + Preference.highscores[i];
            xOffset = Math.max(Assets.font.getBounds(highScores[i]).width, xOffset);
        }
        
        // Centres the widest string on x = 160 with a half-space correction. For a widest width of
        // 100 and a space width of 8, this gives 160 - 50 + 4 = 114.
        xOffset = 160 - xOffset / 2 + Assets.font.getSpaceWidth() / 2;
        
    }

    public void update(float deltaTime) {
        // justTouched is true only on the frame a touch begins, so holding a finger down does not
        // fire repeatedly.
        if (Gdx.input.justTouched()) {
            // unproject maps the y-down screen pixel into the camera's y-up world, so it can be
            // tested against the rectangles directly.
            Guicam2.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            // The rectangles do not overlap, so at most one branch matches. Each branch returns
            // right after changing screen, so nothing else on this screen runs for that touch.
            if (backBounds.contains(touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.clickSound);
                gamelocal.asignar_pantalla_inicial();
                return;
            } else if (forwardBounds.contains(touchPoint.x, touchPoint.y)) {
                Assets.playSound(Assets.clickSound);
                gamelocal.asignar_pantalla_selectlevel4();
                return;
            } else if (unoBounds.contains(touchPoint.x, touchPoint.y)) {
                // The stage is assigned before asignar_pantalla is called, so it already holds the
                // chosen level when that call runs.
                gamelocal.stage = 37;
                gamelocal.asignar_pantalla();
                return;
            }  else if (dosBounds.contains(touchPoint.x, touchPoint.y)) {
                gamelocal.stage = 38;
                gamelocal.asignar_pantalla();
                return;
            } else if (tresBounds.contains(touchPoint.x, touchPoint.y)) {
                gamelocal.stage = 39;
                gamelocal.asignar_pantalla();
                return;
            } else if (cuatroBounds.contains(touchPoint.x, touchPoint.y)) {
                gamelocal.stage = 40;
                gamelocal.asignar_pantalla();
                return;
            } else if (cincoBounds.contains(touchPoint.x, touchPoint.y)) {
                gamelocal.stage = 41;
                gamelocal.asignar_pantalla();
                return;
            }  else if (seisBounds.contains(touchPoint.x, touchPoint.y)) {
                gamelocal.stage = 42;
                gamelocal.asignar_pantalla();
                return;
            } else if (sieteBounds.contains(touchPoint.x, touchPoint.y)) {
                gamelocal.stage = 43;
                gamelocal.asignar_pantalla();
                return;
            } else if (ochoBounds.contains(touchPoint.x, touchPoint.y)) {
                gamelocal.stage = 44;
                gamelocal.asignar_pantalla();
                return;
            }  else if (nueveBounds.contains(touchPoint.x, touchPoint.y)) {
                gamelocal.stage = 45;
                gamelocal.asignar_pantalla();
                return;
            } else if (diezBounds.contains(touchPoint.x, touchPoint.y)) {
                gamelocal.stage = 46;
                gamelocal.asignar_pantalla();
                return;
            } else if (onceBounds.contains(touchPoint.x, touchPoint.y)) {
                gamelocal.stage = 47;
                gamelocal.asignar_pantalla();
                return;
            }  else if (doceBounds.contains(touchPoint.x, touchPoint.y)) {
                gamelocal.stage = 48;
                gamelocal.asignar_pantalla();
                return;
            } else if (treceBounds.contains(touchPoint.x, touchPoint.y)) {
                gamelocal.stage = 49;
                gamelocal.asignar_pantalla();
                return;
            } else if (catorceBounds.contains(touchPoint.x, touchPoint.y)) {
                gamelocal.stage = 50;
                gamelocal.asignar_pantalla();
                return;
            }  else if (quinceBounds.contains(touchPoint.x, touchPoint.y)) {
                gamelocal.stage = 51;
                gamelocal.asignar_pantalla();
                return;
            } else if (dieciseisBounds.contains(touchPoint.x, touchPoint.y)) {
                gamelocal.stage = 52;
                gamelocal.asignar_pantalla();
                return;
            } else if (diecisieteBounds.contains(touchPoint.x, touchPoint.y)) {
                gamelocal.stage = 53;
                gamelocal.asignar_pantalla();
                return;
            }  else if (dieciochoBounds.contains(touchPoint.x, touchPoint.y)) {
                gamelocal.stage = 54;
                gamelocal.asignar_pantalla();
                return;
            }
        }
    }

    @Override
    public void render(float delta) {
        // Only the colour buffer is cleared, since everything is flat 2D sprites.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Guicam2.update();
        batcher2.setProjectionMatrix(Guicam2.combined);
        // The background is drawn as an opaque pass with blending off. Blending is switched back
        // on in a second batch for the frame, bricks and digits, so their transparent pixels show
        // the background through.
        batcher2.disableBlending();
        batcher2.begin();
        renderBackground(delta);
        batcher2.end();
        
        batcher2.enableBlending();
        batcher2.begin();
        batcher2.draw(Assets.marco, 0, 0, 320, 480);
       
        // Each call pairs a stage number with the same rectangle its hit area uses, so the drawn
        // grid and the touch grid line up.
        imprimir_ladrillo_fondo(37,32, 350, 64, 32);
        imprimir_ladrillo_fondo(38,128, 350, 64, 32);
        imprimir_ladrillo_fondo(39,224, 350, 64, 32);
        imprimir_ladrillo_fondo(40,32, 300, 64, 32);
        imprimir_ladrillo_fondo(41,128, 300, 64, 32);
        imprimir_ladrillo_fondo(42,224, 300, 64, 32);
        imprimir_ladrillo_fondo(43,32, 250, 64, 32);
        imprimir_ladrillo_fondo(44,128, 250, 64, 32);
        imprimir_ladrillo_fondo(45,224, 250, 64, 32);
        imprimir_ladrillo_fondo(46,32, 200, 64, 32);
        imprimir_ladrillo_fondo(47,128, 200, 64, 32);
        imprimir_ladrillo_fondo(48,224, 200, 64, 32);
        imprimir_ladrillo_fondo(49,32, 150, 64, 32);
        imprimir_ladrillo_fondo(50,128, 150, 64, 32);
        imprimir_ladrillo_fondo(51,224, 150, 64, 32);
        imprimir_ladrillo_fondo(52,32, 100, 64, 32);
        imprimir_ladrillo_fondo(53,128, 100, 64, 32);
        imprimir_ladrillo_fondo(54,224, 100, 64, 32);
       
        // Two-digit level numbers drawn over each brick
        batcher2.draw(Assets.tres, 32+9, 350+5, 19, 22);
        // Each two-digit label draws the first digit 9 or 10 units in from the brick's left edge
        // and the second 24 units further right, both 5 units above the brick's bottom. Widths and
        // heights vary per sprite.
        batcher2.draw(Assets.siete, 32+9+24, 350+5, 23, 21);
        
        batcher2.draw(Assets.tres, 128+10, 350+5, 19, 22);
        batcher2.draw(Assets.ocho, 128+10+24, 350+5, 19, 22);
        
        batcher2.draw(Assets.tres, 224+9, 350+5, 19, 22);
        batcher2.draw(Assets.nueve, 224+9+24, 350+5, 22, 21);
        
        
        batcher2.draw(Assets.cuatro, 32+9, 300+5, 19, 22);
        batcher2.draw(Assets.cero, 32+9+24, 300+5, 23, 21);
        
        batcher2.draw(Assets.cuatro, 128+10, 300+5, 19, 22);
        batcher2.draw(Assets.uno, 128+10+24, 300+5, 19, 22);
        
        batcher2.draw(Assets.cuatro, 224+9, 300+5, 19, 22);
        batcher2.draw(Assets.dos, 224+9+24, 300+5, 22, 21);
        
        
        batcher2.draw(Assets.cuatro, 32+9, 250+5, 19, 22);
        batcher2.draw(Assets.tres, 32+9+24, 250+5, 23, 21);
        
        batcher2.draw(Assets.cuatro, 128+10, 250+5, 19, 22);
        batcher2.draw(Assets.cuatro, 128+10+24, 250+5, 19, 22);
       
        batcher2.draw(Assets.cuatro, 224+9, 250+5, 19, 22);
        batcher2.draw(Assets.cinco, 224+9+24, 250+5, 22, 21);
        
        
        batcher2.draw(Assets.cuatro, 32+9, 200+5, 19, 22);
        batcher2.draw(Assets.seis, 32+9+24, 200+5, 23, 21);
        
        batcher2.draw(Assets.cuatro, 128+10, 200+5, 19, 22);
        batcher2.draw(Assets.siete, 128+10+24, 200+5, 19, 22);
        
        batcher2.draw(Assets.cuatro, 224+9, 200+5, 19, 22);
        batcher2.draw(Assets.ocho, 224+9+24, 200+5, 22, 21);
        
        
        batcher2.draw(Assets.cuatro, 32+9, 150+5, 19, 22);
        batcher2.draw(Assets.nueve, 32+9+24, 150+5, 19, 21);
        
        batcher2.draw(Assets.cinco, 128+9, 150+5, 19, 22);
        batcher2.draw(Assets.cero, 128+9+24, 150+5, 22, 23);
        
        batcher2.draw(Assets.cinco, 224+9, 150+5, 19, 22);
        batcher2.draw(Assets.uno, 224+9+24, 150+5, 23, 21);
        
        batcher2.draw(Assets.cinco, 32+9, 100+5, 19, 22);
        // The bottom row uses second-digit offsets of 28, 26 and 27 instead of 24, together with
        // their own sprite sizes.
        batcher2.draw(Assets.dos, 32+9+28, 100+5, 19, 21);
        
        batcher2.draw(Assets.cinco, 128+10, 100+5, 19, 22);
        batcher2.draw(Assets.tres, 128+10+26, 100+5, 18, 21);
        
        batcher2.draw(Assets.cinco, 224+9, 100+5, 19, 22);
        batcher2.draw(Assets.cuatro, 224+9+27, 100+5, 15, 21);
        
               
        // The arrows are drawn at their texture's own size; touch detection uses backBounds and
        // forwardBounds.
        batcher2.draw(Assets.flechaizquierda, 20, 40);
        batcher2.draw(Assets.flechaderecha, 257, 40);
       
        batcher2.end();
        // Input is handled after the frame is fully drawn, so a touch that switches screens still
        // lets this frame finish.
        update(delta);
    }
    
    
    // Green brick for passed stages, purple otherwise
    public void imprimir_ladrillo_fondo(int stage, int x, int y, int ancho, int alto){
        // stagespassed is indexed from zero, so stage 37 reads index 36. Any nonzero value counts
        // as passed.
        if (Preference.stagespassed[stage-1]!=0)       
                {batcher2.draw(Assets.brickverde,x, y, ancho, alto);}
        else batcher2.draw(Assets.brickmorado,x, y, ancho, alto);
    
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
    
    @Override
    public void pause() {
        
    }

    @Override
    public void dispose() {
        // Releases the batch created in the constructor.
        batcher2.dispose();
        
    }
    public void renderBackground(float deltaTime) {
		// With animation off, the full background is drawn and the scroll fields are left
		// untouched, so the animation resumes where it stopped.
		if(!Preference.animatedBackground){
			batcher2.draw(Assets.background, 0, 0, 320, 480);
			
		}else{
			// Direction 1 increases both axes and 2 decreases both, with y scaled by factor.
			// Direction 3 decreases y and 4 increases y, with x scaled by factor. For example,
			// direction 1 with factor 2 and a delta of 0.016 moves x by 0.48 and y by 0.96.
			switch(direccion){
				case 1:
						xOrigenfondo +=deltaTime * 30;
						yOrigenfondo +=deltaTime * 30 * factor;
						break;
				case 2:
						xOrigenfondo -=deltaTime * 30;
						yOrigenfondo -=deltaTime * 30 * factor;
						break;
				case 3:
						yOrigenfondo -=deltaTime * 30 ;
						xOrigenfondo -=deltaTime * 30 * factor ;
						break;
				case 4:
						yOrigenfondo +=deltaTime * 30 ;
						xOrigenfondo +=deltaTime * 30 * factor ;
						break;
			
			}
			
			// Bounce off the texture edges with a new random slope
			if (xOrigenfondo > 704){
				direccion = 2;
				// nextInt(4) + 1 gives 1 to 4, and 3 or 4 become -1. So factor is 1 or 2 each a
				// quarter of the time and -1 half the time. A -1 reverses the scaled axis, so
				// after this bounce y rises while x falls.
				factor = rand.nextInt(4)+1;
				if(factor > 2){ factor = -1;}
			}
			
			// The limits keep the 320×480 sampled window between origin 1 and 704 + 320 = 1024
			// across, and 544 + 480 = 1024 down. The checks run after moving, so the origin can
			// pass a limit by one frame's step before turning.
			if (xOrigenfondo < 1){
				direccion = 1;
				factor = rand.nextInt(4)+1;
				if(factor > 2){ factor = -1;}
			}
			
			// The y checks come after the x checks, so if both axes cross a limit in the same
			// frame, the y bounce sets the final direction and factor.
			if (yOrigenfondo > 544){
				direccion = 3;
				factor = rand.nextInt(4)+1;
				if(factor > 2){ factor = -1;}
			}
			
			
			if (yOrigenfondo < 1){
				direccion = 4;
				factor = rand.nextInt(4)+1;
				if(factor > 2){ factor = -1;}
			}
			
			
			// Draws the 320×480 texel region starting at the truncated origin, stretched over the
			// whole 320×480 view with no flipping.
			batcher2.draw(Assets.TextureBackground, 0, 0, 320, 480, (int)xOrigenfondo, (int)yOrigenfondo, 320, 480, false, false);
		
		}
	}
    
}
