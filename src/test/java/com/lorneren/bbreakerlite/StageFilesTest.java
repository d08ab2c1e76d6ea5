/*
 * Loads each of the 72 stage files and checks each has bricks, every brick one unit wide and half
 * a unit high inside the field, colours 1 to 6, at least one brick not colour 6, and a layout no
 * other stage repeats.
 */
package com.lorneren.bbreakerlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.lorneren.bbreakerlite.entidad.ladrillo;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class StageFilesTest {

	@Test
	public void everyStageLoadsBricksInsideTheFieldWithSomeThatBreak() {
		Gdx.files = new HeadlessFiles();
		Set<String> layouts = new HashSet<String>();
		for (int n = 1; n <= 72; n++) {
			Preference.purguebricks();
			Preference.loadbricks("stage" + n + ".txt");
			assertFalse("stage " + n, Preference.ladrillos.isEmpty());
			boolean breaks = false;
			StringBuilder layout = new StringBuilder();
			for (ladrillo b : Preference.ladrillos) {
				String where = "stage " + n + " at " + b.limites;
				assertTrue(where, b.limites.x >= 0.4f && b.limites.x + b.limites.width <= 9.6f);
				assertTrue(where, b.limites.y >= 0 && b.limites.y + b.limites.height <= 13.2f);
				assertEquals(where, 1f, b.limites.width, 0);
				assertEquals(where, 0.5f, b.limites.height, 0);
				assertTrue(where, b.color >= 1 && b.color <= 6);
				// A stage whose bricks are all colour 6 fails here.
				breaks |= b.color != 6;
				// Rectangles and colours are joined in load order, so two stages match only if
				// they list the same bricks in the same order.
				layout.append(b.limites).append(b.color);
			}
			assertTrue("stage " + n, breaks);
			assertTrue("stage " + n + " repeats another", layouts.add(layout.toString()));
		}
	}
}
