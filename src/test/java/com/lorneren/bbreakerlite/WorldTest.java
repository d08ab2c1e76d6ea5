/*
 * Steps a World on a started headless host and checks the ball's and paddle's motion, bounces off
 * both walls, the top and the paddle, and that a ball below the floor ends the game and saves
 * preferences.
 */
package com.lorneren.bbreakerlite;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;

import org.junit.Test;

public class WorldTest {

	@Test
	public void updateStepsKeepsTheBallInAndEndsBelowTheFloor() {
		GameHost host = GameHost.start(ApplicationType.HeadlessDesktop);
		World world = new World();
		host.input.keys.add(Input.Keys.RIGHT);
		float barra = world.barra.posicion.x;
		world.canica.posicion.set(3, 8);
		assertEquals(World.ISGAME_RUNING, world.update(0.1f));
		// In 0.1 s the ball goes from (3, 8) to (3.7, 8.7) and the held right key moves the paddle
		// 1.5.
		assertEquals(3.7f, world.canica.posicion.x, 0.001f);
		assertEquals(8.7f, world.canica.posicion.y, 0.001f);
		assertEquals(barra + 1.5f, world.barra.posicion.x, 0.001f);
		host.input.keys.clear();

		world.canica.posicion.set(0.9f, 8);
		world.canica.CANICA_DIRECCIONX = -1;
		world.update(0.01f);
		// Past a wall the ball is put back inside and turned: 0.9 heading left becomes 1 heading
		// right, and 9.6 becomes 9.5 heading left.
		assertEquals(1f, world.canica.posicion.x, 0);
		assertEquals(1f, world.canica.CANICA_DIRECCIONX, 0);
		world.canica.posicion.set(9.6f, 8);
		world.update(0.01f);
		assertEquals(9.5f, world.canica.posicion.x, 0);
		assertEquals(-1f, world.canica.CANICA_DIRECCIONX, 0);
		world.canica.posicion.set(5, 15.1f);
		world.update(0.01f);
		assertEquals(15f, world.canica.posicion.y, 0);
		assertEquals(-1f, world.canica.CANICA_DIRECCIONY, 0);

		world.barra.posicion.set(4, 0.5f);
		world.canica.posicion.set(4.5f, 0.8f);
		world.update(0.01f);
		assertEquals(1f, world.canica.CANICA_DIRECCIONY, 0);

		// velocity is changed first so the saved file's 3 shows that game over wrote preferences.
		Preference.velocity = 3;
		world.canica.posicion.set(5, 0.2f);
		world.canica.CANICA_DIRECCIONY = -1;
		assertEquals(World.ISGAME_OVER, world.update(0.01f));
		assertEquals(3, new HeadlessPreferences(".marbles", ".prefs/").getInteger("velocity"));
	}
}
