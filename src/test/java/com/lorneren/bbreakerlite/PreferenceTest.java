/*
 * Exercises Preference's static state against a real headless preferences file. Before each test
 * Gdx.files is set to headless files, the .marbles file is wiped, and Gdx.app becomes a proxy
 * whose every method returns the test's current prefs. The tests cover highscore insertion, a
 * save-then-load round trip, the values load gives for missing keys, and brick loading that stops
 * at a bad line.
 */
package com.lorneren.bbreakerlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

/** The rules the game rests on: highscores, saved settings and stage files, without the gdx natives. */
public class PreferenceTest {

	Preferences prefs;

	@Before
	public void files() {
		Gdx.files = new HeadlessFiles();
		prefs = new HeadlessPreferences(".marbles", ".prefs/");
		prefs.clear();
		prefs.flush();
		// The lambda reads the prefs field on each call, so reassigning it later changes what
		// getPreferences hands back.
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
				new Class<?>[] { Application.class }, (proxy, method, args) -> prefs);
	}

	void scores(int... scores) {
		// Overwrites the first five entries of the shared array in place.
		System.arraycopy(scores, 0, Preference.highscores, 0, 5);
	}

	@Test
	public void addScoreKeepsTheTopFiveInOrder() {
		scores(50, 40, 30, 20, 10);
		// 35 beats 30, so it goes third and 10 drops off the end.
		Preference.addScore(35);
		assertArrayEquals(new int[] { 50, 40, 35, 30, 20 }, Preference.highscores);
		Preference.addScore(60);
		assertArrayEquals(new int[] { 60, 50, 40, 35, 30 }, Preference.highscores);
		// a tie goes after the score it ties
		Preference.addScore(40);
		assertArrayEquals(new int[] { 60, 50, 40, 40, 35 }, Preference.highscores);
		// a score that beats none is dropped
		Preference.addScore(35);
		assertArrayEquals(new int[] { 60, 50, 40, 40, 35 }, Preference.highscores);
		assertEquals(60, Preference.maxScore());
	}

	@Test
	public void loadReadsBackWhatSaveWrote() {
		Preference.prefs = prefs;
		Preference.soundEnabled = false;
		Preference.skipLevelSelection = true;
		Preference.useAcelerometer = true;
		Preference.animatedBackground = false;
		Preference.velocity = 3;
		Preference.laststage = 12;
		scores(9, 8, 7, 6, 5);
		Preference.stagespassed[71] = 1;
		Preference.save();

		Preference.velocity = 1;
		Preference.laststage = 1;
		Preference.skipLevelSelection = false;
		scores(0, 0, 0, 0, 0);
		Preference.stagespassed[71] = 0;
		// This new object, which the proxy now returns, can only hold what save() flushed to disk.
		prefs = new HeadlessPreferences(".marbles", ".prefs/");
		Preference.load();
		assertFalse(Preference.soundEnabled);
		assertTrue(Preference.skipLevelSelection && Preference.useAcelerometer);
		assertFalse(Preference.animatedBackground);
		assertEquals(3, Preference.velocity);
		assertEquals(12, Preference.laststage);
		assertArrayEquals(new int[] { 9, 8, 7, 6, 5 }, Preference.highscores);
		assertEquals(1, Preference.stagespassed[71]);
	}

	@Test
	public void loadOnMissingKeysClampsVelocityAndLastStage() {
		Preference.velocity = 3;
		Preference.laststage = 9;
		Preference.soundEnabled = true;
		// With the file wiped, load finds no keys: velocity becomes 2 and laststage 1 whatever
		// they held, sound reads false, and every highscore 0.
		Preference.load();
		assertEquals(2, Preference.velocity);
		assertEquals(1, Preference.laststage);
		assertFalse(Preference.soundEnabled);
		assertArrayEquals(new int[5], Preference.highscores);
	}

	@Test
	public void loadbricksStopsAtABadLineKeepingTheBricksBefore() throws Exception {
		File stage = File.createTempFile("stage", ".txt");
		stage.deleteOnExit();
		// The third line's second field is not a number; loading keeps the first two bricks and
		// never reads the fourth.
		Files.write(stage.toPath(), "1,2,3,1,0.5\n2.5,4,6,1,0.5\n3,oops,1,1,0.5\n4,5,1,1,0.5\n".getBytes());
		Preference.purguebricks();
		Preference.loadbricks(stage.getAbsolutePath());
		assertEquals(2, Preference.ladrillos.size());
		// The first three values of a line become x, y and colour: 2.5, 4 and 6 here.
		assertEquals(2.5f, Preference.ladrillos.get(1).limites.x, 0);
		assertEquals(4f, Preference.ladrillos.get(1).limites.y, 0);
		assertEquals(6, Preference.ladrillos.get(1).color);

		// A file that does not exist adds nothing and leaves the two bricks.
		Preference.loadbricks("stage0.txt");
		assertEquals(2, Preference.ladrillos.size());
	}
}
