/*
 * A libGDX level-select screen for stages 19 to 36, laid out as a three-by-six grid in a 320x480
 * camera space. Each frame, render draws the background (static or scrolling), the frame, one
 * brick per stage colored by Preference.stagespassed, digit sprites spelling each stage number and
 * two arrows, then calls update to handle a tap. update maps the touch into the same camera space
 * and tests it against rectangles that mirror the drawn grid. A stage tap stores the stage on the
 * game object before switching screens, while the arrows go to other screens. The scrolling
 * background keeps its offset, direction and factor in fields between frames.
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

public class ScreenSelectLevel2 implements Screen {
	int factor=1;
	float xOrigenfondo=1;  
	float yOrigenfondo=1;
	int direccion=1;
	BreakerGameLite gamelocal;
	OrthographicCamera Guicam2;
	Rectangle backBounds;
	Rectangle forwardBounds;
	Rectangle unoBounds,dosBounds,tresBounds,cuatroBounds,cincoBounds,seisBounds,sieteBounds,ochoBounds,nueveBounds; 
	Rectangle diezBounds,onceBounds,doceBounds,treceBounds,catorceBounds,quinceBounds,dieciseisBounds,diecisieteBounds,dieciochoBounds;	
	Random rand;
	Vector3 touchPoint;
	SpriteBatch batcher2;
	String highScores[];
	float xOffset = 0;
		
	/**
	 * Builds the camera, the hit rectangles and the sprite batch, and precomputes a centered x
	 * position for five score lines. Only the batch needs disposing.
	 */
	public ScreenSelectLevel2(BreakerGameLite game)
	{
		this.gamelocal=game;
		Guicam2 = new OrthographicCamera(320, 480);
		// Centering the camera on (160,240) makes world coordinates run 0..320 across and 0..480
		// up from the bottom-left, the space every rectangle and draw call here uses.
		Guicam2.position.set(320 / 2, 480 / 2, 0);
		backBounds = new Rectangle(20,40,50,50);
		forwardBounds = new Rectangle(250,40,50,50);
		// Each stage rectangle matches the position and size of the brick render draws for that
		// stage, so moving a brick in render means moving its rectangle too.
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
		rand =new Random();
		touchPoint = new Vector3();
		batcher2 = new SpriteBatch();
		highScores = new String[5];
		for (int i = 0; i < 5; i++) {
			// Preference.highscores needs at least five entries or this loop throws.
			highScores[i] = (i+1) + ". " + Preference.highscores[i];
			// widest score line, used to center the list
			xOffset = Math.max(Assets.font.getBounds(highScores[i]).width, xOffset);
		}
		// Centers the widest line: if it is 100 wide and a space is 8, xOffset = 160 - 50 + 4 =
		// 114.
		xOffset = 320 / 2 - xOffset / 2 + Assets.font.getSpaceWidth() / 2;

	}

	

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Guicam2.update();
		batcher2.setProjectionMatrix(Guicam2.combined);
		// The background gets its own begin/end pass with blending off, then blending is
		// re-enabled so the frame, bricks, digits and arrows are drawn over it with transparency.
		batcher2.disableBlending();
		batcher2.begin();
		renderBackground(delta);
		batcher2.end();
		batcher2.enableBlending();
		batcher2.begin();
		batcher2.draw(Assets.marco, 0, 0, 320, 480);
		  //first row 3 blocks width -- 64 height -- 32

		imprimir_ladrillo_fondo(19, 32, 350, 64, 32);
		imprimir_ladrillo_fondo(20, 128, 350, 64, 32);
		imprimir_ladrillo_fondo(21, 224, 350, 64, 32);
		
		//second row
		imprimir_ladrillo_fondo(22, 32, 300, 64, 32);
		imprimir_ladrillo_fondo(23, 128, 300, 64, 32);
		imprimir_ladrillo_fondo(24, 224, 300, 64, 32);
		
		//third row
		imprimir_ladrillo_fondo(25, 32, 250, 64, 32);
		imprimir_ladrillo_fondo(26, 128, 250, 64, 32);
		imprimir_ladrillo_fondo(27, 224, 250, 64, 32);
			
		//four row
		imprimir_ladrillo_fondo(28, 32, 200, 64, 32);
		imprimir_ladrillo_fondo(29, 128, 200, 64, 32);
		imprimir_ladrillo_fondo(30, 224, 200, 64, 32);
		
		//fifth row
		imprimir_ladrillo_fondo(31, 32, 150, 64, 32);
		imprimir_ladrillo_fondo(32, 128, 150, 64, 32);
		imprimir_ladrillo_fondo(33, 224, 150, 64, 32);
		
		//six row
		imprimir_ladrillo_fondo(34, 32, 100, 64, 32);
		imprimir_ladrillo_fondo(35, 128, 100, 64, 32);
		imprimir_ladrillo_fondo(36, 224, 100, 64, 32);

		// Two digit sprites sit on each brick to spell its stage number, for example uno at x=41
		// and nueve at x=65 on the brick at x=32 read 19. Glyph sizes and offsets vary slightly
		// per digit.
		batcher2.draw(Assets.uno, 41, 355, 19, 22);
		batcher2.draw(Assets.nueve, 65, 355, 23, 21);
		batcher2.draw(Assets.dos, 138, 355, 19, 22);
		batcher2.draw(Assets.cero, 162, 355, 19, 22);
		batcher2.draw(Assets.dos, 233, 355, 19, 22);
		batcher2.draw(Assets.uno, 257, 355, 22, 21);
		batcher2.draw(Assets.dos, 41, 305, 19, 22);
		batcher2.draw(Assets.dos, 65, 305, 23, 21);
		batcher2.draw(Assets.dos, 138, 305, 19, 22);
		batcher2.draw(Assets.tres, 162, 305, 19, 22);
		batcher2.draw(Assets.dos, 233, 305, 19, 22);
		batcher2.draw(Assets.cuatro, 257, 305, 22, 21);
		batcher2.draw(Assets.dos, 41, 255, 19, 22);
		batcher2.draw(Assets.cinco, 65, 255, 23, 21);
		batcher2.draw(Assets.dos, 138, 255, 19, 22);
		batcher2.draw(Assets.seis, 162, 255, 19, 22);
		batcher2.draw(Assets.dos, 233, 255, 19, 22);
		batcher2.draw(Assets.siete, 257, 255, 22, 21);
		batcher2.draw(Assets.dos, 41, 205, 19, 22);
		batcher2.draw(Assets.ocho, 65, 205, 23, 21);
		batcher2.draw(Assets.dos, 138, 205, 19, 22);
		batcher2.draw(Assets.nueve, 162, 205, 19, 22);
		batcher2.draw(Assets.tres, 233, 205, 19, 22);
		batcher2.draw(Assets.cero, 257, 205, 22, 21);
		
		batcher2.draw(Assets.tres, 41, 155, 19, 22);
		batcher2.draw(Assets.uno, 65, 155, 19, 21);		
		batcher2.draw(Assets.tres, 137, 155, 19, 22);
		batcher2.draw(Assets.dos, 161, 155, 22, 23);
		batcher2.draw(Assets.tres, 233, 155, 19, 22);
		batcher2.draw(Assets.tres, 257, 155, 23, 21);
		
		batcher2.draw(Assets.tres, 41, 105, 19, 22);
		batcher2.draw(Assets.cuatro, 69, 105, 19, 21);		
		batcher2.draw(Assets.tres, 138, 105, 19, 22);
		batcher2.draw(Assets.cinco, 164, 105, 18, 21);
		batcher2.draw(Assets.tres, 233, 105, 19, 22);
		batcher2.draw(Assets.seis, 260, 105, 15, 21);

		batcher2.draw(Assets.flechaizquierda, 20, 40);
		batcher2.draw(Assets.flechaderecha, 257, 40);
		batcher2.end();
		// Input is handled only after the frame is fully drawn, so a screen switch triggered by a
		// tap takes effect after this frame.
		update(delta);
	}
	
	public void update(float deltaTime) {
		// justTouched is true only on the frame a touch starts, so holding a finger down does not
		// repeat the action.
		if (Gdx.input.justTouched()) {
			// Screen coordinates have y pointing down; unproject converts them into the camera's
			// y-up space so they can be compared with the rectangles.
			Guicam2.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// The else-if chain performs at most one action per tap. None of the rectangles
			// overlap, and a tap outside all of them does nothing.
			if (backBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				gamelocal.asignar_pantalla_inicial();
			}
			else if (forwardBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				gamelocal.asignar_pantalla_selectlevel3();
			}
			else if (unoBounds.contains(touchPoint.x, touchPoint.y)) {
				// Cells map to stages 19 to 36 left to right, top to bottom. The stage number is
				// stored on the game object before asignar_pantalla is called.
				gamelocal.stage=19;
				gamelocal.asignar_pantalla();
			}
			else if (dosBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage=20;
				gamelocal.asignar_pantalla();
			}
			else if (tresBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage=21;
				gamelocal.asignar_pantalla();
			}
			else if (cuatroBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage=22;
				gamelocal.asignar_pantalla();
	
			}
			else if (cincoBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage=23;
				gamelocal.asignar_pantalla();	
			}
			else if (seisBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage=24;
				gamelocal.asignar_pantalla();
			}
			else if (sieteBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage=25;
				gamelocal.asignar_pantalla();
			}
			else if (ochoBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage=26;
				gamelocal.asignar_pantalla();
			}
			else if (nueveBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage=27;
				gamelocal.asignar_pantalla();
			}
			else if (diezBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage=28;
				gamelocal.asignar_pantalla();
			}	
			else if (onceBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage=29;
				gamelocal.asignar_pantalla();
			}	
			else if (doceBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage=30;
				gamelocal.asignar_pantalla();
			}	
			else if (treceBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage=31;
				gamelocal.asignar_pantalla();
			}	
			else if (catorceBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage=32;
				gamelocal.asignar_pantalla();
			}	
			else if (quinceBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage=33;
				gamelocal.asignar_pantalla();
			}	
			else if (dieciseisBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage=34;
				gamelocal.asignar_pantalla();
			}	
			else if (diecisieteBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage=35;
				gamelocal.asignar_pantalla();
			}	
			else if (dieciochoBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage=36;
				gamelocal.asignar_pantalla();
			}	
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
	public void resume() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void dispose() {
		// Only the batch created in the constructor is disposed; textures come from the shared
		// Assets class.
		batcher2.dispose();

	}
	
	/**
	 * Stage numbers are 1-based, so stage 19 reads index 18 and the array needs at least 36
	 * entries. A nonzero value draws brickverde, zero draws brickamarillo.
	 */
	public void imprimir_ladrillo_fondo(int stage, int x,int y,int ancho,int alto)
	{
		if (Preference.stagespassed[stage-1] !=0)
			batcher2.draw(Assets.brickverde, x, y, ancho, alto);
		else
			batcher2.draw(Assets.brickamarillo, x, y, ancho, alto);
			
		
	}
	

	public void renderBackground(float deltaTime)
	{
		// With animation off, the static background is drawn and the scroll state is left
		// unchanged.
		if (Preference.animatedBackground==false) {
			batcher2.draw(Assets.background, 0, 0, 320, 480);
		}
		else
		{
			// Offsets move at 30 units per second on one axis and 30 times factor on the other.
			// For example, at delta 1/60 in case 1 with factor 2, x grows by 0.5 and y by 1 per
			// frame.
			switch(direccion)
			{
			case 1:
				xOrigenfondo+=deltaTime*30;
				yOrigenfondo+=deltaTime*30*factor;
				break;
			case 2:
				xOrigenfondo-=deltaTime*30;
				yOrigenfondo-=deltaTime*30*factor;
				break;
			case 3:
				yOrigenfondo-=deltaTime*30;
				xOrigenfondo-=deltaTime*30*factor;
				break;
			case 4:
				yOrigenfondo+=deltaTime*30;
				xOrigenfondo+=deltaTime*30*factor;
				
				break;
			}
			// factor is drawn from 1 to 4, and 3 or 4 become -1, so it is 1 or 2 with chance 1/4
			// each and -1 with chance 1/2. A negative factor reverses the secondary axis. The
			// checks run in order, so when x and y both cross a limit, the later check sets the
			// final direction.
			if (xOrigenfondo>704) { direccion=2;factor=rand.nextInt(4)+1; if (factor>2) {factor=-1;} }
			
			if (xOrigenfondo<1)  { direccion=1;factor=rand.nextInt(4)+1; if (factor>2) {factor=-1;} }
			
			if (yOrigenfondo>544) { direccion=3;factor=rand.nextInt(4)+1; if (factor>2) {factor=-1;} }
			
			if (yOrigenfondo<1)  { direccion=4;factor=rand.nextInt(4)+1; if (factor>2) {factor=-1;} }
			
			// Draws a 320x480 region of TextureBackground whose source origin is the truncated
			// offset, stretched over the full screen.
			batcher2.draw(Assets.TextureBackground,0,0,320,480, (int)xOrigenfondo,(int)yOrigenfondo ,320,480,false,false);
		}
		
		
		
	}
}
