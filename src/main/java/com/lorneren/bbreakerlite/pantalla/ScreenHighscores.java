/*
 * Lists the five stored high scores over a static background and leaves the screen when the back
 * arrow is tapped. The constructor formats the lines from Preference.highscores once and measures
 * them to get one shared left edge. render draws each frame and then calls update, which tests a
 * new tap against the back arrow's rectangle.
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

public class ScreenHighscores implements Screen{
	float xOffset=0;
	BreakerGameLite gamelocal;
	OrthographicCamera Guicam2;
	Rectangle backBounds;	
	Vector3 touchPoint;	
	SpriteBatch batcher2;
	String [] highScores;
	public ScreenHighscores(BreakerGameLite game) {
		gamelocal=game;
		Guicam2=new OrthographicCamera(320,480);
		Guicam2.position.set(320 / 2, 480 / 2, 0);
		// 320-280 is 40, so the hit area covers x 20–70 and y 40–90, where render draws
		// Assets.flechaizquierda.
		backBounds=new Rectangle(20,320-280,50,50);		
		touchPoint = new Vector3();
		batcher2 = new SpriteBatch();		
		highScores = new String[5];
		for(int i=0;i<5;i++){
			highScores[i] = (i+1) + ". " + Preference.highscores[i];
			// Keeps the largest width. If the widest line is 100 wide and a space is 8 wide, the
			// step below gives 160 - 50 + 4 = 114 as the x of every line.
			xOffset = Math.max(Assets.font.getBounds(highScores[i]).width, xOffset);
		}
		// center the widest line horizontally
		xOffset = 320 /2 - xOffset / 2+ Assets.font.getSpaceWidth() / 2 ;
	}
	@Override
	public void render(float deltaTime) {			
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Guicam2.update();
		batcher2.setProjectionMatrix(Guicam2.combined);		
		batcher2.disableBlending();
		batcher2.begin();
		batcher2.draw(Assets.background, 0, 0, 320, 480);
		batcher2.end();
		batcher2.enableBlending();
		batcher2.begin();
		batcher2.draw(Assets.marco, 0, 0, 320, 480);

		batcher2.draw(Assets.highscorestext, 80, 350, 160, 18);
		
		float y = 240-10;
		// Entry 5 is drawn at y 230 and each step moves up one line height, so on this y-up camera
		// entry 1 ends up on top.
		for (int i = 4; i >= 0; i--) {
			Assets.font.draw(batcher2, highScores[i], xOffset, y);
			y += Assets.font.getLineHeight();
		}		
		batcher2.draw(Assets.flechaizquierda, 20, 320-280);
		batcher2.end();
		update(deltaTime);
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
		batcher2.dispose();
		
	}
	
	public void update(float deltaTime){
		if(Gdx.input.justTouched()){
			Guicam2.unproject(touchPoint.set(Gdx.input.getX(),Gdx.input.getY(),0));
			if(backBounds.contains(touchPoint.x, touchPoint.y)){
				Assets.playSound(Assets.clickSound);
				gamelocal.asignar_pantalla_inicial();
				return;
			}			
		}
	}
}
