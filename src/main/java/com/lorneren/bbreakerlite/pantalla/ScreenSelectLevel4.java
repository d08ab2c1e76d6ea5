/*
 * Shows the picker for stages 55 to 72 on a fixed 320x480 camera and starts the stage the player
 * taps. render draws a background, then a frame, then eighteen brick tiles. Each tile is green or
 * black depending on Preference.stagespassed and carries a two-digit label made of digit sprites.
 * After drawing, render calls update. update maps a new touch into camera space and tests it
 * against the rectangles: the back button returns to the initial screen, and a tile stores its
 * stage in gamelocal.stage and calls asignar_pantalla. The tile coordinates are written out twice,
 * in the constructor bounds and in the draw calls, so a layout change must edit both.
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

public class ScreenSelectLevel4 implements Screen {
	
	
	/**
	 * After each bounce it is redrawn so that 1 and 2 each have a one-in-four chance and -1 a
	 * one-in-two chance.
	 */
	int factor=1;//valor por el que varia la velocidad del fondo
	float xOrigenfondo=1;//Indica la coordenada en x del fondo que se dibujara en pantalla cada ciclo
	float yOrigenfondo=1;//Coordenada en "Y" de donde se debe empezar a dibujar el fondo
	/**
	 * In 1 both axes grow, and in 2 both shrink. In 3 y shrinks at base speed and x moves by
	 * factor. In 4 y grows and x moves by factor.
	 */
	int direccion=1;//sentido en que se mueve el fondo (1 a 4, por default=1)
	
		
	
	BreakerGameLite gamelocal;
	OrthographicCamera Guicam2;
	
	Rectangle backBounds;
	Rectangle forwardBounds;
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
	float xOffset=0;
	
	
	
	
	public ScreenSelectLevel4(BreakerGameLite game){
		gamelocal=game;
		
		// Centering a 320x480 viewport at (160,240) puts the world origin at the bottom-left, so
		// every rectangle and draw call uses these fixed units whatever the device resolution.
		Guicam2=new OrthographicCamera(320,480);
		Guicam2.position.set(320/2,480/2,0);
		
		// This matches the arrow drawn at (20,40) in render.
		backBounds=new Rectangle(20,40,50,50);
		forwardBounds=new Rectangle(250,40,50,50);
		// Tiles form a 3x6 grid: columns at x 32, 128 and 224, rows every 50 units from y 350 down
		// to 100, each 64x32.
		unoBounds=new Rectangle(32,350,64,32);
		dosBounds=new Rectangle(128,350,64,32);
		tresBounds=new Rectangle(224,350,64,32);
		cuatroBounds=new Rectangle(32,300,64,32);
		cincoBounds=new Rectangle(128,300,64,32);
		seisBounds=new Rectangle(224,300,64,32);
		sieteBounds=new Rectangle(32,250,64,32);
		ochoBounds=new Rectangle(128,250,64,32);
		nueveBounds=new Rectangle(224,250,64,32);
		diezBounds=new Rectangle(32,200,64,32);
		onceBounds=new Rectangle(128,200,64,32);
		doceBounds=new Rectangle(224,200,64,32);
		treceBounds=new Rectangle(32,150,64,32);
		catorceBounds=new Rectangle(128,150,64,32);
		quinceBounds=new Rectangle(224,150,64,32);
		dieciseisBounds=new Rectangle(32,100,64,32);
		diecisieteBounds=new Rectangle(128,100,64,32);
		dieciochoBounds=new Rectangle(224,100,64,32);
		
		rand=new Random();
		touchPoint=new Vector3();
		batcher2=new SpriteBatch();
		
		//Cargar los highscores
		
		highScores=new String[5];
		// Each entry reads as rank, dot, stored score, for example "1. " followed by
		// Preference.highscores[0]; xOffset keeps the widest rendered width.
		for (int i=0;i<5;i++){
			highScores[i]=(i+1) + ". " + Preference.highscores[i];
			xOffset=Math.max(Assets.font.getBounds(highScores[i]).width,xOffset);
		}
		
		// This turns the widest width into a left x that centers it on x=160, nudged by half a
		// space. For a widest line of 100 units it gives 110 plus half the space width.
		xOffset=160-xOffset/2+Assets.font.getSpaceWidth()/2;
		
	}

	public void update(float deltaTime){
		
		// justTouched is true only on the frame a touch begins, so holding a finger does not fire
		// again. The touch is unprojected from screen pixels, where y points down, into camera
		// units before any hit test.
		if(Gdx.input.justTouched()){
			//para convertir la posicion del touch en cordenadas de nuestro mundo
			Guicam2.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),0));
			
			
			//Puntos de regreso
       
        if(backBounds.contains(touchPoint.x, touchPoint.y)){
        	// Only the back button plays the click sound; the tile branches switch screens
        	// silently.
        	Assets.playSound(Assets.clickSound);
        	gamelocal.asignar_pantalla_inicial();
        	// Returning right after a screen switch stops the remaining tests; the rectangles do
        	// not overlap, so at most one would match anyway.
        	return;
        }
        // Stages run row by row from the top: stage = 55 + row*3 + column. For example, ochoBounds
        // is row 2, column 1, giving 55 + 6 + 1 = 62.
        if(unoBounds.contains(touchPoint.x, touchPoint.y)){
        	// The stage is stored before asignar_pantalla is called.
        	gamelocal.stage=55;
        	gamelocal.asignar_pantalla();
        	return;
        }
        if(dosBounds.contains(touchPoint.x, touchPoint.y)){
        	gamelocal.stage=56;
        	gamelocal.asignar_pantalla();
        	return;
        }
        if(tresBounds.contains(touchPoint.x, touchPoint.y)){
        	gamelocal.stage=57;
        	gamelocal.asignar_pantalla();
        	return;
        }
        if(cuatroBounds.contains(touchPoint.x, touchPoint.y)){
        	gamelocal.stage=58;
        	gamelocal.asignar_pantalla();
        	return;
        }
        if(cincoBounds.contains(touchPoint.x, touchPoint.y)){
        	gamelocal.stage=59;
        	gamelocal.asignar_pantalla();
        	return;
        }
        if(seisBounds.contains(touchPoint.x, touchPoint.y)){
        	gamelocal.stage=60;
        	gamelocal.asignar_pantalla();
        	return;
        }
        if(sieteBounds.contains(touchPoint.x, touchPoint.y)){
        	gamelocal.stage=61;
        	gamelocal.asignar_pantalla();
        	return;
        }
        if(ochoBounds.contains(touchPoint.x, touchPoint.y)){
        	gamelocal.stage=62;
        	gamelocal.asignar_pantalla();
        	return;
        }
        if(nueveBounds.contains(touchPoint.x, touchPoint.y)){
        	gamelocal.stage=63;
        	gamelocal.asignar_pantalla();
        	return;
        }
        if(diezBounds.contains(touchPoint.x, touchPoint.y)){
        	gamelocal.stage=64;
        	gamelocal.asignar_pantalla();
        	return;
        }
        if(onceBounds.contains(touchPoint.x, touchPoint.y)){
        	gamelocal.stage=65;
        	gamelocal.asignar_pantalla();
        	return;
        }
        if(doceBounds.contains(touchPoint.x, touchPoint.y)){
        	gamelocal.stage=66;
        	gamelocal.asignar_pantalla();
        	return;
        }
        if(treceBounds.contains(touchPoint.x, touchPoint.y)){
        	gamelocal.stage=67;
        	gamelocal.asignar_pantalla();
        	return;
        }
        if(catorceBounds.contains(touchPoint.x, touchPoint.y)){
        	gamelocal.stage=68;
        	gamelocal.asignar_pantalla();
        	return;
        }
        if(quinceBounds.contains(touchPoint.x, touchPoint.y)){
        	gamelocal.stage=69;
        	gamelocal.asignar_pantalla();
        	return;
        }
        if(dieciseisBounds.contains(touchPoint.x, touchPoint.y)){
        	gamelocal.stage=70;
        	gamelocal.asignar_pantalla();
        	return;
        }
        if(diecisieteBounds.contains(touchPoint.x, touchPoint.y)){
        	gamelocal.stage=71;
        	gamelocal.asignar_pantalla();
        	return;
        }
        if(dieciochoBounds.contains(touchPoint.x, touchPoint.y)){
        	gamelocal.stage=72;
        	gamelocal.asignar_pantalla();
        	return;
        }
       
       
		}
		
		
		
	}
    
    
	@Override
	public void render(float delta) {
		//Limpiar la pantalla
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// The camera is updated before its combined matrix is handed to the batch.
		Guicam2.update();
		batcher2.setProjectionMatrix(Guicam2.combined);
		// The background covers the whole 320x480 view, so it is drawn with blending off. Blending
		// is turned back on in the second batch for the frame and sprites on top.
		batcher2.disableBlending();
		batcher2.begin();
		//dibujamos el fondo
		renderBackground(delta);
		batcher2.end();
		
		
		batcher2.enableBlending();
		batcher2.begin();
		
		// The frame is drawn first in the blended batch so the tiles, digits and arrow layer over
		// it.
		batcher2.draw(Assets.marco, 0, 0, 320, 480);
		
		// Each call repeats the stage number and rectangle of the matching bounds field, so the
		// colored tile sits exactly under its hit area.
		imprimir_ladrillo_fondo(55,32,350,64,32);
		imprimir_ladrillo_fondo(56,128,350,64,32);
		imprimir_ladrillo_fondo(57,224,350,64,32);
		imprimir_ladrillo_fondo(58,32,300,64,32);
		imprimir_ladrillo_fondo(59,128,300,64,32);
		imprimir_ladrillo_fondo(60,224,300,64,32);
		imprimir_ladrillo_fondo(61,32,250,64,32);
		imprimir_ladrillo_fondo(62,128,250,64,32);
		imprimir_ladrillo_fondo(63,224,250,64,32);
		imprimir_ladrillo_fondo(64,32,200,64,32);
		imprimir_ladrillo_fondo(65,128,200,64,32);
		imprimir_ladrillo_fondo(66,224,200,64,32);
		imprimir_ladrillo_fondo(67,32,150,64,32);
		imprimir_ladrillo_fondo(68,128,150,64,32);
		imprimir_ladrillo_fondo(69,224,150,64,32);
		imprimir_ladrillo_fondo(70,32,100,64,32);
		imprimir_ladrillo_fondo(71,128,100,64,32);
		imprimir_ladrillo_fondo(72,224,100,64,32);
		
		
		
		
		// Each tile gets a tens sprite and a units sprite, about 9 and 33 units from the tile's
		// left edge and 5 up. For example, the tile at (32,350) shows cinco and cinco for stage
		// 55. Glyph sizes vary slightly per sprite.
		batcher2.draw(Assets.cinco,41,355,19,22);
		batcher2.draw(Assets.cinco,65,355,23,21);
		
		batcher2.draw(Assets.cinco,138,355,19,22);
		batcher2.draw(Assets.seis,162,355,19,22);
		
		batcher2.draw(Assets.cinco,233,355,19,22);
		batcher2.draw(Assets.siete,257,355,22,21);
		
		batcher2.draw(Assets.cinco,41,305,19,22);
		batcher2.draw(Assets.ocho,65,305,23,21);
		
		batcher2.draw(Assets.cinco,138,305,19,22);
		batcher2.draw(Assets.nueve,162,305,19,22);
		
		batcher2.draw(Assets.seis,233,305,19,22);
		batcher2.draw(Assets.cero,257,305,22,21);
		
		batcher2.draw(Assets.seis,41,255,19,22);
		batcher2.draw(Assets.uno,65,255,23,21);
		
		batcher2.draw(Assets.seis,138,255,19,22);
		batcher2.draw(Assets.dos,162,255,19,22);
		
		batcher2.draw(Assets.seis,233,255,19,22);
		batcher2.draw(Assets.tres,257,255,22,21);
		
		batcher2.draw(Assets.seis,41,205,19,22);
		batcher2.draw(Assets.cuatro,65,205,23,21);
		
		batcher2.draw(Assets.seis,138,205,19,22);
		batcher2.draw(Assets.cinco,162,205,19,22);
		
		batcher2.draw(Assets.seis,233,205,19,22);
		batcher2.draw(Assets.seis,257,205,22,21);
		
		batcher2.draw(Assets.seis,41,155,19,22);
		batcher2.draw(Assets.siete,65,155,19,21);
		
		batcher2.draw(Assets.seis,137,155,19,22);
		batcher2.draw(Assets.ocho,161,155,22,23);
		
		batcher2.draw(Assets.seis,233,155,19,22);
		batcher2.draw(Assets.nueve,257,155,23,21);
		
		batcher2.draw(Assets.siete,41,105,19,22);
		batcher2.draw(Assets.cero,69,105,19,21);
		
		batcher2.draw(Assets.siete,138,105,19,22);
		batcher2.draw(Assets.uno,164,105,18,21);
		
		batcher2.draw(Assets.siete,233,105,19,22);
		batcher2.draw(Assets.dos,260,105,15,21);
		
		
		// The arrow is drawn at its natural size at the back button's origin.
		batcher2.draw(Assets.flechaizquierda, 20, 40);
		
				
		batcher2.end();
		
		// update runs after drawing, so a tap that switches screens takes effect after this frame
		// is already on screen.
		update(delta);
		
	}
	
	//pinta el ladrillo verde si el nivel fue superado, negro si no
	public void imprimir_ladrillo_fondo(int stage, int x, int y, int ancho, int alto){
		// Stages are 1-based and the array is 0-based: stage 72 reads element 71. Any nonzero
		// value counts as passed.
		if (Preference.stagespassed[stage-1]!=0){
			batcher2.draw(Assets.brickverde, x, y, ancho, alto);
		}else{
			batcher2.draw(Assets.bricknegro, x, y, ancho, alto);
		}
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
	
	public void renderBackground(float deltaTime) {
		
		// With the animation off, the static background is stretched over the full view.
		if (Preference.animatedBackground==false){
					
			batcher2.draw(Assets.background, 0, 0, 320, 480);
				
		}else{

			// The base axis moves 30 units per second, and the other axis moves 30 times factor.
			// For example, with delta 0.016, direction 1 and factor 2, x gains 0.48 and y gains
			// 0.96. A 320x480 window of TextureBackground, starting at the truncated origin, is
			// then drawn over the whole view.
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

			// si la posicion X del fondo rebaso la posicion 704, es decir el
			// limite superior en ancho, el fondo pasa a moverse hacia X menor
			if (xOrigenfondo > 704) {
				// When x passes 704 the motion switches to direction 2, so x starts shrinking
				// again.
				direccion = 2;
				// nextInt(4)+1 yields 1 to 4, and 3 or 4 become -1. A negative factor reverses the
				// secondary axis, so in direction 2 y would then grow while x shrinks.
				factor = rand.nextInt(4) + 1;
				if (factor > 2) {
					factor = -1;
				}
			}
			// si la posicion X del fondo es menor a 1, es decir el limite
			// izquierdo, el fondo pasa a moverse hacia X mayor
			if (xOrigenfondo < 1) {
				// At the left edge the motion returns to direction 1, with a fresh factor.
				direccion = 1;
				factor = rand.nextInt(4) + 1;
				if (factor > 2) {
					factor = -1;
				}
			}
			// si la posicion en Y rebaso 544, es decir el limite superior en
			// altura, el fondo pasa a moverse hacia Y menor
			if (yOrigenfondo > 544) {
				// These checks are independent and run in order, so a later one overrides an
				// earlier one in the same frame. If x > 704 and y > 544 together, the frame ends
				// in direction 3.
				direccion = 3;
				factor = rand.nextInt(4) + 1;
				if (factor > 2) {
					factor = -1;
				}

			}
			// si la posicion en Y es menor a 1, es decir el limite inferior
			// en altura, el fondo pasa a moverse hacia Y mayor
			if (yOrigenfondo < 1) {
				// At the bottom edge y starts growing again, with x moving by the new factor.
				direccion = 4;
				factor = rand.nextInt(4) + 1;
				if (factor > 2) {
					factor = -1;
				}

			}

			// Cargar trozo de background y dibujar
			batcher2.draw(Assets.TextureBackground, 0, 0, 320, 480,
					(int) xOrigenfondo, (int) yOrigenfondo, 320, 480, false,
					false);
		}

	}// final de dibujar fondo

}
