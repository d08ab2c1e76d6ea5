/*
 * Shows the options screen on the same fixed 320x480 camera. Each frame, render draws the static
 * background, frame, title, orange panels, labels and selection circles. It then adds a tick over
 * each circle whose Preference value is on, plus the back arrow, and calls update. update toggles
 * a boolean option or sets velocity to 1, 2 or 3, then calls Preference.save at once. Because
 * render reads Preference every frame, the tick moves on the frame after the tap.
 */
package com.lorneren.bbreakerlite.pantalla;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.lorneren.bbreakerlite.Animacion;
import com.lorneren.bbreakerlite.Assets;
import com.lorneren.bbreakerlite.BreakerGameLite;
import com.lorneren.bbreakerlite.Preference;

import java.util.Random;

public class ScreenSettings implements Screen {
	
	
	int factor=1;//valor por el que varia la velocidad del fondo
	float xOrigenfondo=1;//Indica la coordenada en x del fondo que se dibujara en pantalla cada ciclo
	float yOrigenfondo=1;//Coordenada en "Y" de donde se debe empezar a dibujar el fondo
	int direccion=1;//sentido en que se mueve el fondo (1 a 4, por default=1)
	
	Animacion animacion=new Animacion();
	
	BreakerGameLite gamelocal;
	OrthographicCamera Guicam2;
	
	Rectangle backBounds;
	Rectangle slowBounds;
	Rectangle mediumBounds;
	Rectangle fastBounds;
	Rectangle skiplevelBounds;
	Rectangle useacelerometerBounds;
	Rectangle animatedBackgroundBounds;
	
	Vector3 touchPoint;
	SpriteBatch batcher2;
	String highScores;
	float xOffset=0;
	Random rand;
	
	
	
	public ScreenSettings(BreakerGameLite game){
		gamelocal=game;
		
		Guicam2=new OrthographicCamera(320,480);
		Guicam2.position.set(320/2,480/2,0);
		
		backBounds=new Rectangle(20,40,50,50);
		// The hit areas are 16x16 squares placed one unit below their label row, to line up with
		// the circles drawn in render. The speed options are stacked 30 units apart at x=120.
		slowBounds=new Rectangle(120,360-1,16,16);
		mediumBounds=new Rectangle(120,330-1,16,16);
		fastBounds=new Rectangle(120,300-1,16,16);
		skiplevelBounds=new Rectangle(255,220-1,16,16);
		useacelerometerBounds=new Rectangle(255,160-1,16,16);
		animatedBackgroundBounds=new Rectangle(255,105-1,16,16);
		

		touchPoint=new Vector3();
		batcher2=new SpriteBatch();
		
		
		
	}

	public void update(float deltaTime){
		
		// justTouched fires once per touch, so a boolean flips exactly once per tap instead of
		// every frame while the finger is held down. The touch is unprojected into camera units
		// before testing.
		if(Gdx.input.justTouched()){
			//para convertir la posicion del touch en cordenadas de nuestro mundo
			Guicam2.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),0));
			
			
			//Puntos de regreso
       
        if(backBounds.contains(touchPoint.x, touchPoint.y)){
        	// Every option, not only back, plays the click sound before acting.
        	Assets.playSound(Assets.clickSound);
        	gamelocal.asignar_pantalla_inicial();
        	return;
        }
        if(skiplevelBounds.contains(touchPoint.x, touchPoint.y)){
        	Assets.playSound(Assets.clickSound);
        	// The value is flipped and saved in one step, so the choice persists without a
        	// separate confirm action.
        	Preference.skipLevelSelection=!Preference.skipLevelSelection;
        	Preference.save();
        	return;
        }
        if(useacelerometerBounds.contains(touchPoint.x, touchPoint.y)){
        	Assets.playSound(Assets.clickSound);
        	Preference.useAcelerometer=!Preference.useAcelerometer;
        	Preference.save();
        	return;
        }
        if(animatedBackgroundBounds.contains(touchPoint.x, touchPoint.y)){
        	Assets.playSound(Assets.clickSound);
        	Preference.animatedBackground=!Preference.animatedBackground;
        	Preference.save();
        	return;
        }
        // The three speed choices are mutually exclusive values of one field rather than separate
        // toggles.
        if(slowBounds.contains(touchPoint.x, touchPoint.y)){
        	Assets.playSound(Assets.clickSound);
        	Preference.velocity=1;
        	Preference.save();
        	return;
        }
        if(mediumBounds.contains(touchPoint.x, touchPoint.y)){
        	Assets.playSound(Assets.clickSound);
        	Preference.velocity=2;
        	Preference.save();
        	return;
        }
        if(fastBounds.contains(touchPoint.x, touchPoint.y)){
        	Assets.playSound(Assets.clickSound);
        	Preference.velocity=3;
        	Preference.save();
        	return;
        }
       
       
		}
		
		
		
	}
    
    
	@Override
	public void render(float delta) {
		//Limpiar la pantalla
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		Guicam2.update();
		batcher2.setProjectionMatrix(Guicam2.combined);
		// The opaque background is drawn with blending off; blending is re-enabled for the
		// overlays.
		batcher2.disableBlending();
		batcher2.begin();
		//dibujamos el fondo
		batcher2.draw(Assets.background, 0, 0, 320, 480);
		batcher2.end();
		
		
		batcher2.enableBlending();
		batcher2.begin();
		
		batcher2.draw(Assets.marco, 0, 0, 320, 480);
		batcher2.draw(Assets.settingstext, 96, 400, 128, 17);
		
		batcher2.draw(Assets.manchanaranjaextragrande, 30, 260, 152, 125);
		batcher2.draw(Assets.manchanaranjagrande, 25, 200, 266, 48);
		batcher2.draw(Assets.manchanaranjagrande, 25, 85, 266, 48);
		
		
		Assets.font.draw(batcher2,"SLOW",50,375);
		Assets.font.draw(batcher2,"MEDIUM",50,345);
		Assets.font.draw(batcher2,"FAST",50,315);
		Assets.font.draw(batcher2,"SKIP STAGE SELECTION",38,235);
		Assets.font.draw(batcher2,"ANIMATED BACKGROUND",38,120);
		
		//CIRCULOS DE SELECCION
		batcher2.draw(Assets.circuloseleccion,257,219,16,16);
		batcher2.draw(Assets.circuloseleccion,257,104,16,16);
		batcher2.draw(Assets.circuloseleccion,120,359,16,16);
		batcher2.draw(Assets.circuloseleccion,120,329,16,16);
		batcher2.draw(Assets.circuloseleccion,120,299,16,16);
		
		
		// The tick is 20 wide over a 16-wide circle, so it slightly overhangs the circle.
		if (Preference.skipLevelSelection){
			batcher2.draw(Assets.palomita,257,219,20,16);
		}
		
		if (Preference.animatedBackground){
			batcher2.draw(Assets.palomita,257,104,20,16);
		}
		
		// A velocity outside 1 to 3 leaves no speed option ticked.
		switch (Preference.velocity){
			case 1: batcher2.draw(Assets.palomita,120,359,20,16);
					break;	
			case 2: batcher2.draw(Assets.palomita,120,329,20,16);
					break;
			case 3:	batcher2.draw(Assets.palomita,120,299,20,16);
					break;
		}
		
		batcher2.draw(Assets.flechaizquierda, 20, 40);
		
		
		
		
		batcher2.end();
		
		// Input is handled after drawing, so a tap is reflected on the next frame.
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
		// Only this screen's own SpriteBatch is released; the textures come from Assets.
		batcher2.dispose();
		
		
	}
	

	
	

}
