/*
 * Builds a shaker on a camera at (5, 7.5, 0) and checks the camera stays there while idle, stays
 * within 0.1 on x and y through 30 shaken updates while moving at least once, and is back on the
 * centre from the next update on.
 */
package com.lorneren.bbreakerlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;

import org.junit.Test;

public class ScreenShakerTest {

	@Test
	public void shakesAroundTheCentreThenStaysOnIt() {
		OrthographicCamera camera = new OrthographicCamera();
		camera.position.set(5, 7.5f, 0);
		ScreenShaker shaker = new ScreenShaker(camera, 0.1f);
		Vector3 centre = new Vector3(5, 7.5f, 0);

		shaker.update();
		assertEquals(centre, camera.position);

		shaker.shake(30, centre);
		boolean moved = false;
		for (int i = 0; i < 30; i++) {
			shaker.update();
			assertTrue(Math.abs(camera.position.x - 5) <= 0.1f && Math.abs(camera.position.y - 7.5f) <= 0.1f);
			moved |= !camera.position.equals(centre);
		}
		assertTrue(moved);
		shaker.update();
		assertEquals(centre, camera.position);
		shaker.update();
		assertEquals(centre, camera.position);
	}
}
