/*
 * Shows 18 stages as a grid of 6 rows and 3 columns of bricks, each coloured by its
 * Preference.stagespassed entry, and starts the stage the player taps. render draws the background
 * through renderBackground, then the bricks, their label images and two arrows, and finally calls
 * update to handle a tap. The hit rectangles built in the constructor and the coordinates passed
 * in render are the same numbers written twice, so moving a brick means changing both. When
 * Preference.animatedBackground is set, xOrigenfondo, yOrigenfondo, direccion and factor carry the
 * background's scroll position from one frame to the next.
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

public class ScreenSelectLevel implements Screen {
	/**
	 * Multiplier for the second axis of the background scroll. It starts at 1 and after each
	 * bounce becomes 1, 2 or -1.
	 */
	int factor = 1;
	float xOrigenfondo = 1;
	float yOrigenfondo = 1;
	/**
	 * Picks which case in renderBackground moves the window. It starts at 1, so x and y both grow
	 * at first.
	 */
	int direccion = 1;
	float xOffset = 0;	
	BreakerGameLite gamelocal;
	OrthographicCamera Guicam2;
	Rectangle backBounds,forwardBounds,unoBounds,dosBounds,tresBounds,cuatroBounds,cincoBounds,
			  seisBounds,sieteBounds,ochoBounds,nueveBounds,diezBounds,onceBounds,doceBounds,
			  treceBounds,catorceBounds,quinceBounds,dieciseisBounds,diecisieteBounds,
			  dieciochoBounds;
	Random rand;
	Vector3 touchPoint;
	SpriteBatch batcher2;
	String[] highScores;
	public ScreenSelectLevel(BreakerGameLite game) {
		gamelocal = game;
		Guicam2 = new OrthographicCamera(320, 480);
		Guicam2.position.set(320 / 2, 480 / 2, 0);
		// Back (x 20–70) and forward (x 250–300) share y 40–90, below the lowest brick row, which
		// starts at y 100.
		backBounds = new Rectangle(20, 320 - 280, 50, 50);
		forwardBounds = new Rectangle(320 - 70, 320 - 280, 50, 50);

		// Columns start at x 32, 128 and 224 and are 64 wide. Rows step down by 50 from y 350 to
		// 100 and are 32 tall, so no two rectangles overlap and a tap matches at most one.
		unoBounds = new Rectangle(32, 480 - 130, 64, 32);
		dosBounds = new Rectangle(32 * 4, 480 - 130, 64, 32);
		tresBounds = new Rectangle(32 * 7, 480 - 130, 64, 32);

		cuatroBounds = new Rectangle(32, 480 - 180, 64, 32);
		cincoBounds = new Rectangle(32 * 4, 480 - 180, 64, 32);
		seisBounds = new Rectangle(32 * 7, 480 - 180, 64, 32);

		sieteBounds = new Rectangle(32, 480 - 230, 64, 32);
		ochoBounds = new Rectangle(32 * 4, 480 - 230, 64, 32);
		nueveBounds = new Rectangle(32 * 7, 480 - 230, 64, 32);

		diezBounds = new Rectangle(32, 480 - 280, 64, 32);
		onceBounds = new Rectangle(32 * 4, 480 - 280, 64, 32);
		doceBounds = new Rectangle(32 * 7, 480 - 280, 64, 32);

		treceBounds = new Rectangle(32, 480 - 330, 64, 32);
		catorceBounds = new Rectangle(32 * 4, 480 - 330, 64, 32);
		quinceBounds = new Rectangle(32 * 7, 480 - 330, 64, 32);

		dieciseisBounds = new Rectangle(32, 480 - 380, 64, 32);
		diecisieteBounds = new Rectangle(32 * 4, 480 - 380, 64, 32);
		dieciochoBounds = new Rectangle(32 * 7, 480 - 380, 64, 32);
		rand = new Random();

		touchPoint = new Vector3();
		batcher2 = new SpriteBatch();
		highScores = new String[5];
		for (int i = 0; i < 5; i++) {
			highScores[i] = (i + 1) + ". " + Preference.highscores[i];
			xOffset = Math.max(Assets.font.getBounds(highScores[i]).width,
					xOffset);
		}
		xOffset = 320 / 2 - xOffset / 2 + Assets.font.getSpaceWidth() / 2;
	}

	@Override
	public void render(float deltaTime) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Guicam2.update();
		batcher2.setProjectionMatrix(Guicam2.combined);
		batcher2.disableBlending();
		batcher2.begin();
		renderBackground(deltaTime);
		batcher2.end();
		batcher2.enableBlending();
		batcher2.begin();
		batcher2.draw(Assets.marco, 0, 0, 320, 480);

		// These stage numbers and positions must match the Bounds rectangles in the constructor,
		// or a tap would start a different stage than the brick drawn under it.
		imprimir_ladrillo_fondo(1, 32, 480 - 130, 64, 32);
		imprimir_ladrillo_fondo(2, 32 * 4, 480 - 130, 64, 32);
		imprimir_ladrillo_fondo(3, 32 * 7, 480 - 130, 64, 32);

		imprimir_ladrillo_fondo(4, 32, 480 - 180, 64, 32);
		imprimir_ladrillo_fondo(5, 32 * 4, 480 - 180, 64, 32);
		imprimir_ladrillo_fondo(6, 32 * 7, 480 - 180, 64, 32);

		imprimir_ladrillo_fondo(7, 32, 480 - 230, 64, 32);
		imprimir_ladrillo_fondo(8, 32 * 4, 480 - 230, 64, 32);
		imprimir_ladrillo_fondo(9, 32 * 7, 480 - 230, 64, 32);

		imprimir_ladrillo_fondo(10, 32, 480 - 280, 64, 32);
		imprimir_ladrillo_fondo(11, 32 * 4, 480 - 280, 64, 32);
		imprimir_ladrillo_fondo(12, 32 * 7, 480 - 280, 64, 32);

		imprimir_ladrillo_fondo(13, 32, 480 - 330, 64, 32);
		imprimir_ladrillo_fondo(14, 32 * 4, 480 - 330, 64, 32);
		imprimir_ladrillo_fondo(15, 32 * 7, 480 - 330, 64, 32);

		imprimir_ladrillo_fondo(16, 32, 480 - 380, 64, 32);
		imprimir_ladrillo_fondo(17, 32 * 4, 480 - 380, 64, 32);
		imprimir_ladrillo_fondo(18, 32 * 7, 480 - 380, 64, 32);

		// Each brick gets one or two label images from Assets placed by hand inside it. In the
		// two-image rows the first image sits near x+9 and the second near x+33.
		batcher2.draw(Assets.uno, 32 + 22, 480 - 125, 19, 22);
		batcher2.draw(Assets.dos, 32 * 4 + 21, 480 - 125, 22, 23);
		batcher2.draw(Assets.tres, 32 * 7 + 22, 480 - 125, 19, 21);

		batcher2.draw(Assets.cuatro, 32 + 21, 480 - 175, 22, 23);
		batcher2.draw(Assets.cinco, 32 * 4 + 20, 480 - 175, 23, 21);
		batcher2.draw(Assets.seis, 32 * 7 + 22, 480 - 175, 19, 21);

		batcher2.draw(Assets.siete, 32 + 23, 480 - 225, 18, 21);
		batcher2.draw(Assets.ocho, 32 * 4 + 22, 480 - 225, 15, 21);
		batcher2.draw(Assets.nueve, 32 * 7 + 21, 480 - 225, 16, 21);

		batcher2.draw(Assets.uno, 32 + 9, 480 - 275, 19, 22);
		batcher2.draw(Assets.cero, 32 + 33, 480 - 275, 23, 21);
		batcher2.draw(Assets.uno, 32 * 4 + 10, 480 - 275, 19, 22);
		batcher2.draw(Assets.uno, 32 * 4 + 34, 480 - 275, 19, 22);
		batcher2.draw(Assets.uno, 32 * 7 + 9, 480 - 275, 19, 22);
		batcher2.draw(Assets.dos, 32 * 7 + 33, 480 - 275, 22, 21);

		batcher2.draw(Assets.uno, 32 + 9, 480 - 325, 19, 22);
		batcher2.draw(Assets.tres, 32 + 33, 480 - 325, 19, 21);
		batcher2.draw(Assets.uno, 32 * 4 + 9, 480 - 325, 19, 22);
		batcher2.draw(Assets.cuatro, 32 * 4 + 33, 480 - 325, 22, 23);
		batcher2.draw(Assets.uno, 32 * 7 + 9, 480 - 325, 19, 22);
		batcher2.draw(Assets.cinco, 32 * 7 + 33, 480 - 325, 23, 21);

		batcher2.draw(Assets.uno, 32 + 9, 480 - 375, 19, 22);
		batcher2.draw(Assets.seis, 32 + 37, 480 - 375, 19, 21);
		batcher2.draw(Assets.uno, 32 * 4 + 10, 480 - 375, 19, 22);
		batcher2.draw(Assets.siete, 32 * 4 + 36, 480 - 375, 18, 21);
		batcher2.draw(Assets.uno, 32 * 7 + 9, 480 - 375, 19, 22);
		batcher2.draw(Assets.ocho, 32 * 7 + 36, 480 - 375, 15, 21);

		batcher2.draw(Assets.flechaizquierda, 20, 320 - 280);
		batcher2.draw(Assets.flechaderecha, 320 - 63, 320 - 280);
		batcher2.end();
		update(deltaTime);
	}

	@Override
	public void resize(int width, int height) {

	}

	// draws a green brick for passed stages, blue otherwise
	public void imprimir_ladrillo_fondo(int stage, int x, int y, int ancho,
			int alto) {
		// stage is 1-based, so stage 1 reads index 0, and any nonzero entry counts as passed.
		if (Preference.stagespassed[stage - 1] != 0) {
			batcher2.draw(Assets.brickverde, x, y, ancho, alto);
		} else {
			batcher2.draw(Assets.brickazul, x, y, ancho, alto);
		}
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

	/**
	 * Draws either Assets.background or a moving 320x480 window cut from Assets.TextureBackground.
	 * In the moving case each frame advances the window 30 units per second on one axis and factor
	 * times that on the other. At deltaTime 0.0167 that is 0.5 units per frame, or 1 unit with
	 * factor 2.
	 */
	public void renderBackground(float deltaTime) {
		if (Preference.animatedBackground == false) {
			batcher2.draw(Assets.background, 0, 0, 320, 480);
		}
		else{
			// animacion de fondo
			switch (direccion) {
			case 1:
				xOrigenfondo = xOrigenfondo + 30 * deltaTime;
				yOrigenfondo = yOrigenfondo + (30 * deltaTime) * factor;
				break;
			case 2:
				xOrigenfondo = xOrigenfondo - 30 * deltaTime;
				yOrigenfondo = yOrigenfondo - (30 * deltaTime) * factor;
				break;
			case 3:
				yOrigenfondo = yOrigenfondo - 30 * deltaTime;
				xOrigenfondo = xOrigenfondo - (30 * deltaTime) * factor;
				break;
			case 4:
				yOrigenfondo = yOrigenfondo + 30 * deltaTime;
				xOrigenfondo = xOrigenfondo + (30 * deltaTime) * factor;
			}

			// The window is kept within x 1..704 and y 1..544, which are 1024 minus the view's
			// width of 320 and height of 480. The checks run after the step, so for one frame the
			// window can pass a limit before the new direction moves it back. If two limits are
			// crossed in the same frame, the last matching check sets direccion.
			if (xOrigenfondo > (1024 - 320)) {
				direccion = 2;
				// nextInt(4)+1 gives 1 to 4, and values above 2 become -1. So factor is 1 or 2
				// with chance 1/4 each and -1 with chance 1/2, and -1 makes the second axis run
				// against the main one.
				factor = rand.nextInt(4) + 1;
				factor = factor>2?-1:factor;
			}
			if (xOrigenfondo < 1) {
				direccion = 1;
				factor = rand.nextInt(4) + 1;
				factor = factor>2?-1:factor;
			}
			if (yOrigenfondo > (1024 - 480)) {
				direccion = 3;
				factor = rand.nextInt(4) + 1;
				factor = factor>2?-1:factor;
			}
			if (yOrigenfondo < 1) {
				direccion = 4;
				factor = rand.nextInt(4) + 1;
				factor = factor>2?-1:factor;
			}
			// The source x and y are truncated to int, so the drawn window moves in whole texels
			// while the float fields keep the fractional progress.
			batcher2.draw(Assets.TextureBackground, 0, 0, 320, 480,
					(int) xOrigenfondo, (int) yOrigenfondo, 320, 480, false,
					false);
		}
	}

	public void update(float deltaTime) {
		if (Gdx.input.justTouched()) {
			// unproject turns the window's pixel position, whose y grows downward, into this
			// camera's 320x480 coordinates so it can be tested against the rectangles.
			Guicam2.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));
			// Checks run in order and each match returns at once, so a tap triggers one action.
			// Only the two arrows play the click sound.
			if (backBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				gamelocal.asignar_pantalla_inicial();
				return;
			}
			if (forwardBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				gamelocal.asignar_pantalla_selectlevel2();
				return;
			}
			if (unoBounds.contains(touchPoint.x, touchPoint.y)) {
				// The stage number is stored on gamelocal before asignar_pantalla() is called.
				// Every other brick branch follows the same pattern with its own number.
				gamelocal.stage = 1;
				gamelocal.asignar_pantalla();
				return;
			}
			if (dosBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage = 2;
				gamelocal.asignar_pantalla();
				return;
			}
			if (tresBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage = 3;
				gamelocal.asignar_pantalla();
				return;
			}
			if (cuatroBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage = 4;
				gamelocal.asignar_pantalla();
				return;
			}
			if (cincoBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage = 5;
				gamelocal.asignar_pantalla();
				return;
			}
			if (seisBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage = 6;
				gamelocal.asignar_pantalla();
				return;
			}
			if (sieteBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage = 7;
				gamelocal.asignar_pantalla();
				return;
			}
			if (ochoBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage = 8;
				gamelocal.asignar_pantalla();
				return;
			}
			if (nueveBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage = 9;
				gamelocal.asignar_pantalla();
				return;
			}
			if (diezBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage = 10;
				gamelocal.asignar_pantalla();
				return;
			}
			if (onceBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage = 11;
				gamelocal.asignar_pantalla();
				return;
			}
			if (doceBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage = 12;
				gamelocal.asignar_pantalla();
				return;
			}
			if (treceBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage = 13;
				gamelocal.asignar_pantalla();
				return;
			}
			if (catorceBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage = 14;
				gamelocal.asignar_pantalla();
				return;
			}
			if (quinceBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage = 15;
				gamelocal.asignar_pantalla();
				return;
			}
			if (dieciseisBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage = 16;
				gamelocal.asignar_pantalla();
				return;
			}
			if (diecisieteBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage = 17;
				gamelocal.asignar_pantalla();
				return;
			}
			if (dieciochoBounds.contains(touchPoint.x, touchPoint.y)) {
				gamelocal.stage = 18;
				gamelocal.asignar_pantalla();
				return;
			}
		}
	}
}
