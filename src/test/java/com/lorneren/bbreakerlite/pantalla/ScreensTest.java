/*
 * Drives the game from its main menu through a GameHost and checks which screen is current after
 * each step. Taps go either in screen pixels (tap) or in world units (tapWorld). Besides the
 * screen, the tests read the static Preference fields, the saved ".marbles" preferences, and
 * host.ads and host.exited, which record ad visibility switches and app exit. Preference fields
 * are static and shared, so values the game must read are set before the tap that reads them. A
 * save is proved by clearing the field and calling Preference.load().
 */
package com.lorneren.bbreakerlite.pantalla;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lorneren.bbreakerlite.Assets;
import com.lorneren.bbreakerlite.GameHost;
import com.lorneren.bbreakerlite.Preference;
import com.lorneren.bbreakerlite.entidad.ladrillo;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The screens reached from the main menu, tapped as a player would on the headless backend. */
public class ScreensTest {

	/**
	 * Set by start or GameHost.of; every helper and test reads it.
	 */
	GameHost host;

	void start(ApplicationType type) {
		host = GameHost.start(type);
	}

	Object screen() {
		return host.game.getScreen();
	}

	@Test
	public void menuOpensEachScreenAndAsksForAdsOnAndroid() {
		start(ApplicationType.Android);
		// World point (5, 7.2) is the menu's highscores button, and pixel (40, 60) is the back
		// control that each sub-screen uses to return to the menu.
		host.tapWorld(5, 7.2f);
		assertTrue(screen() instanceof ScreenHighscores);
		host.tap(40, 60);
		host.tapWorld(5, 3.8f);
		assertTrue(screen() instanceof ScreenHelp1);
		host.tap(40, 60);
		host.tapWorld(5, 5.5f);
		assertTrue(screen() instanceof ScreenSettings);
		host.tap(40, 60);
		assertTrue(screen() instanceof MenuPrincipal);
		// skipLevelSelection reads false from fresh preferences
		host.tapWorld(5, 9);
		assertTrue(screen() instanceof ScreenSelectLevel);
		host.tap(40, 60);
		// With skipLevelSelection true, the play button at (5, 9) skips the level pages, starts
		// ScreenGame at game.stage and stores that stage as laststage.
		Preference.skipLevelSelection = true;
		host.game.stage = 4;
		host.tapWorld(5, 9);
		assertTrue(screen() instanceof ScreenGame);
		assertEquals(4, Preference.laststage);
		// create, then 8 switches that show ads, then the game, which hides them
		assertEquals(Arrays.asList(true, true, true, true, true, true, true, true, true, false), host.ads);
	}

	@Test
	public void menuOnIOSCallsTheAdListenersAndHasNoQuit() {
		start(ApplicationType.iOS);
		Preference.skipLevelSelection = true;
		// World point (8.5, 2) is quit; on iOS it does nothing, so exited stays false.
		host.tapWorld(8.5f, 2);
		assertFalse(host.exited);
		host.tapWorld(5, 9);
		assertTrue(screen() instanceof ScreenGame);
		// Only the ad switches from create and from entering the game appear; the quit tap adds
		// none.
		assertEquals(Arrays.asList(true, false), host.ads);
	}

	@Test
	public void menuQuitEndsTheApp() {
		start(ApplicationType.Android);
		host.tapWorld(8.5f, 2);
		assertTrue(host.exited);
	}

	@Test
	public void soundIconFlipsTheSettingSavesItAndPlaysOrPausesTheMusic() {
		start(ApplicationType.Android);
		final List<String> music = new ArrayList<String>();
		Assets.music = (Music) Proxy.newProxyInstance(Music.class.getClassLoader(), new Class<?>[] { Music.class },
				(proxy, method, args) -> {
					music.add(method.getName());
					// Defaults for primitive returns are needed because a proxy that returns null
					// where a boolean or float is expected throws NullPointerException on
					// unboxing.
					return method.getReturnType() == boolean.class ? false : method.getReturnType() == float.class ? 0f : null;
				});
		assertFalse(Preference.soundEnabled);
		host.tapWorld(1.5f, 2);
		assertTrue(Preference.soundEnabled);
		assertTrue(Gdx.app.getPreferences(".marbles").getBoolean("soundEnabled"));
		host.tapWorld(1.5f, 2);
		assertFalse(Gdx.app.getPreferences(".marbles").getBoolean("soundEnabled"));
		// The first tap turns sound on and plays; the second turns it off and pauses; no other
		// Music method is called.
		assertEquals(Arrays.asList("play", "pause"), music);
	}

	/** Opens level select page 1 from the menu, then moves forward to the given page. */
	void openLevelPage(int page) {
		start(ApplicationType.Android);
		host.tapWorld(5, 9);
		// Pixel (270, 60) is the forward control, so page p needs p - 1 taps.
		for (int p = 1; p < page; p++) host.tap(270, 60);
	}

	@Test
	public void eachLevelPageStartsTheTappedStageWithItsBricks() {
		Class<?>[] pages = { ScreenSelectLevel.class, ScreenSelectLevel2.class, ScreenSelectLevel3.class,
				ScreenSelectLevel4.class };
		// first row left, second row middle, fourth row right, last row right
		float[][] cells = { { 40, 360 }, { 140, 310 }, { 240, 210 }, { 240, 110 } };
		// Paired with cells by index: the tapped cell on page 1 starts stage 1, and on page 4 it
		// starts stage 72.
		int[] stages = { 1, 23, 48, 72 };
		for (int p = 0; p < 4; p++) {
			openLevelPage(p + 1);
			assertSame(pages[p], screen().getClass());
			host.tap(cells[p][0], cells[p][1]);
			assertEquals(stages[p], host.game.stage);
			assertTrue(screen() instanceof ScreenGame);
			// Taken before purguebricks and the reload, because both act on the shared
			// Preference.ladrillos list.
			List<String> loaded = bricks();
			Preference.purguebricks();
			Preference.loadbricks("stage" + stages[p] + ".txt");
			assertEquals(bricks(), loaded);
		}
	}

	List<String> bricks() {
		List<String> list = new ArrayList<String>();
		// Bricks are compared by their bounds and colour rendered as text.
		for (ladrillo b : Preference.ladrillos) list.add(b.limites + " " + b.color);
		return list;
	}

	@Test
	public void levelPagesGoBackToTheMenu() {
		for (int p = 1; p <= 4; p++) {
			openLevelPage(p);
			host.tap(40, 60);
			assertTrue("page " + p, screen() instanceof MenuPrincipal);
		}
	}

	/** Records which region each brick of a level page is drawn with. */
	static class RecordingBatch extends SpriteBatch {
		final List<TextureRegion> drawn = new ArrayList<TextureRegion>();

		@Override
		public void draw(TextureRegion region, float x, float y, float width, float height) {
			// Only this overload is recorded; all other draw calls still go to SpriteBatch.
			drawn.add(region);
		}
	}

	@Test
	public void passedStagesAreDrawnGreen() {
		openLevelPage(1);
		// stagespassed is indexed by stage minus one: marking index 1 makes stage 2 green, while
		// stage 1 stays blue.
		Preference.stagespassed[1] = 1;
		ScreenSelectLevel page = (ScreenSelectLevel) screen();
		RecordingBatch batch = new RecordingBatch();
		// Swapped in so that imprimir_ladrillo_fondo draws into the recorder.
		page.batcher2 = batch;
		page.imprimir_ladrillo_fondo(1, 32, 350, 64, 32);
		page.imprimir_ladrillo_fondo(2, 128, 350, 64, 32);
		assertEquals(Arrays.asList(Assets.brickazul, Assets.brickverde), batch.drawn);
	}

	@Test
	public void helpPagesGoForwardAndBack() {
		start(ApplicationType.Android);
		host.tapWorld(5, 3.8f);
		host.tap(270, 60);
		assertTrue(screen() instanceof ScreenHelp2);
		host.tap(270, 60);
		assertTrue(screen() instanceof ScreenHelp3);
		host.tap(40, 60);
		assertTrue(screen() instanceof MenuPrincipal);
		for (int page = 1; page <= 2; page++) {
			host.tapWorld(5, 3.8f);
			// On the second pass, the back control is tapped from help page 2.
			if (page == 2) host.tap(270, 60);
			host.tap(40, 60);
			assertTrue("help " + page, screen() instanceof MenuPrincipal);
		}
	}

	@Test
	public void highscoresListsTheFiveScoresCentredOnTheWidest() {
		// Built without starting, so the five hiscores are saved before the game loads them at
		// start.
		host = GameHost.of(ApplicationType.Android);
		int[] scores = { 12345, 900, 80, 7, 0 };
		for (int i = 0; i < 5; i++) Gdx.app.getPreferences(".marbles").putInteger("hiscore" + (i + 1), scores[i]);
		host.start();
		host.tapWorld(5, 7.2f);
		ScreenHighscores highscores = (ScreenHighscores) screen();
		assertArrayEquals(new String[] { "1. 12345", "2. 900", "3. 80", "4. 7", "5. 0" }, highscores.highScores);
		float widest = Assets.font.getBounds("1. 12345").width;
		// Worked value: with a screen 320 wide, the widest line of width w starts at 160 - w / 2,
		// plus half a space width.
		assertEquals(160 - widest / 2 + Assets.font.getSpaceWidth() / 2, highscores.xOffset, 0.001f);
	}

	@Test
	public void settingsChangeOneSettingPerTapAndSaveIt() {
		start(ApplicationType.Android);
		host.tapWorld(5, 5.5f);
		// Pixel positions of the three speed options, which set velocity to 1, 2 and 3 in turn.
		float[][] velocities = { { 128, 367 }, { 128, 337 }, { 128, 307 } };
		for (int v = 0; v < 3; v++) {
			host.tap(velocities[v][0], velocities[v][1]);
			assertEquals(v + 1, Preference.velocity);
			// Clearing the field and then reloading shows that the tap saved the value.
			Preference.velocity = 0;
			Preference.load();
			assertEquals(v + 1, Preference.velocity);
		}
		// Each tap turns on one toggle: skipLevelSelection, useAcelerometer or animatedBackground.
		host.tap(263, 227);
		host.tap(263, 167);
		host.tap(263, 112);
		Preference.skipLevelSelection = Preference.useAcelerometer = Preference.animatedBackground = false;
		Preference.load();
		assertTrue(Preference.skipLevelSelection && Preference.useAcelerometer && Preference.animatedBackground);
		// The toggles leave the speed chosen last untouched.
		assertEquals(3, Preference.velocity);
		host.tap(40, 60);
		assertTrue(screen() instanceof MenuPrincipal);
	}
}
