/*
 * Starts the game on an Android host whose preferences hold a last stage and a top score, then
 * checks that create filled every asset field load() is meant to set, read both saved values,
 * opened the main menu at that stage and asked once to show ads.
 */
package com.lorneren.bbreakerlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.lorneren.bbreakerlite.pantalla.MenuPrincipal;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BreakerGameLiteTest {

	/** Fields of Assets that load() never sets. */
	static final List<String> NEVER_LOADED = Arrays.asList("botonmorado", "skiplevel", "useacelerometer", "pause",
			"fast", "medium", "slow");

	@Test
	public void createLoadsEverythingAndOpensTheMenuAtTheLastStage() throws Exception {
		GameHost host = GameHost.of(ApplicationType.Android);
		// Written after of() wipes the file and before start(), so create reads these values.
		Gdx.app.getPreferences(".marbles").putInteger("laststage", 7);
		Gdx.app.getPreferences(".marbles").putInteger("hiscore1", 420);
		Gdx.app.getPreferences(".marbles").flush();
		host.start();

		for (Field f : Assets.class.getFields()) {
			// Only static fields are read, since get(null) needs no instance.
			if (Modifier.isStatic(f.getModifiers()) && !NEVER_LOADED.contains(f.getName())) {
				assertNotNull(f.getName(), f.get(null));
			}
		}
		assertEquals(16, Assets.keyFrames.length);
		assertEquals(420, Preference.highscores[0]);
		assertEquals(7, host.game.stage);
		assertTrue(host.game.getScreen() instanceof MenuPrincipal);
		assertEquals(Collections.singletonList(true), host.ads);
		host.frames(2);
	}
}
