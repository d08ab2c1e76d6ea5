/*
 * Plays ScreenGame through whole situations on a fresh GameHost: each test taps PLAY on the main
 * menu with level selection skipped, then drives frames, taps and fields to reach a state and
 * checks the game's response. Stages are rebuilt by replacing the bricks in Preference.ladrillos,
 * items are placed right on the paddle so the next frame catches them, and the game's rand is
 * swapped so drops are chosen. Music and Net are replaced by proxies that record into calls the
 * method names or the first argument passed. Much of ScreenGame's and Preference's state is
 * static, so each test sets up what it relies on.
 */
package com.lorneren.bbreakerlite.pantalla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.lorneren.bbreakerlite.Assets;
import com.lorneren.bbreakerlite.GameHost;
import com.lorneren.bbreakerlite.Preference;
import com.lorneren.bbreakerlite.Rating;
import com.lorneren.bbreakerlite.entidad.Bala;
import com.lorneren.bbreakerlite.entidad.Balita;
import com.lorneren.bbreakerlite.entidad.Ballpoder;
import com.lorneren.bbreakerlite.entidad.Barra;
import com.lorneren.bbreakerlite.entidad.Bomba;
import com.lorneren.bbreakerlite.entidad.Canica;
import com.lorneren.bbreakerlite.entidad.DoubleSizeBarPower;
import com.lorneren.bbreakerlite.entidad.HalfSizeBarPower;
import com.lorneren.bbreakerlite.entidad.Vidaextra;
import com.lorneren.bbreakerlite.entidad.ladrillo;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/** A stage played on ScreenGame through BreakerGameLite, on the headless backend. */
public class ScreenGameTest {

	GameHost host;
	ScreenGame game;
	final List<String> calls = new ArrayList<String>();

	/** Opens the game at the given stage from the main menu, as PLAY does. */
	void openGame(ApplicationType type, int stage) {
		host = GameHost.start(type);
		// Skipping level selection makes the PLAY tap at world (5, 9) open ScreenGame at once on
		// the chosen stage.
		Preference.skipLevelSelection = true;
		host.game.stage = stage;
		host.tapWorld(5, 9);
		game = (ScreenGame) host.game.getScreen();
	}

	void openGame() {
		openGame(ApplicationType.Android, 1);
	}

	Canica canica() {
		return (Canica) field("canica");
	}

	Barra barra() {
		return (Barra) field("barra");
	}

	/**
	 * Reads a field ScreenGame declares, private or not; a wrong name fails the test.
	 */
	Object field(String name) {
		try {
			Field f = ScreenGame.class.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(game);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The random numbers the drop blocks draw, in order, then 0. */
	void drops(final float... values) throws Exception {
		Field f = ScreenGame.class.getField("rand");
		f.setAccessible(true);
		// Only nextFloat follows the list; other Random methods keep returning random values.
		f.set(game, new Random() {
			int next;

			@Override
			public float nextFloat() {
				return next < values.length ? values[next++] : 0;
			}
		});
	}

	/** Touches and lifts: in READY, this launches the ball. */
	void launch() {
		host.input.touchDown(160, 240);
		host.frame();
		host.input.touchUp();
		host.frame();
	}

	void frames(int most, java.util.function.BooleanSupplier until) {
		// Stops as soon as until holds or after most frames, then fails unless until holds.
		for (int i = 0; i < most && !until.getAsBoolean(); i++) host.frame();
		assertTrue("not reached in " + most + " frames", until.getAsBoolean());
	}

	/** One brick of the given colour in the ball's straight path, and a red one out of it. */
	ladrillo bricks(int color) {
		Preference.ladrillos.clear();
		// The colour-2 brick sits at the top right, away from the ball's vertical path at x 4.5,
		// so a breakable brick stays after the target goes.
		Preference.ladrillos.add(new ladrillo(8.5f, 12.5f, 2, 1, 0.5f));
		ladrillo brick = new ladrillo(4.5f, 5, color, 1, 0.5f);
		Preference.ladrillos.add(brick);
		return brick;
	}

	/** Launches, moves the paddle to the left wall, and plays until the ball is lost. */
	void loseBall() {
		launch();
		host.tapWorld(1, 8);
		// Stops on any state other than RUNING: READY while a life remains, OVER after the last.
		frames(400, () -> game.gamestate != ScreenGame.ISGAME_RUNING);
	}

	void recordMusic() {
		Preference.soundEnabled = true;
		Assets.music = (Music) Proxy.newProxyInstance(Music.class.getClassLoader(), new Class<?>[] { Music.class },
				(proxy, method, args) -> {
					calls.add(method.getName());
					// Each call answers false, 0 or null by return type, so callers that read the
					// result go on.
					return method.getReturnType() == boolean.class ? false : method.getReturnType() == float.class ? 0f : null;
				});
	}

	@Test
	public void readyDragsPaddleAndBallTogetherAimsByTiltAndLaunchesOnRelease() {
		openGame();
		// Tilt 2 gives an 18 degree arrow and a ball x direction of -tan 18 degrees.
		host.input.accelerometerX = 2;
		host.input.touchDown(160, 240);
		// 32 pixels of drag is one world unit, so the paddle goes from 4 to 5 and the ball, 0.75
		// to its right, follows to 5.75.
		host.input.deltaX = 32;
		host.frame();
		assertEquals(5f, barra().posicion.x, 0.001f);
		assertEquals(5.75f, canica().posicion.x, 0.001f);
		assertEquals(18f, game.inclinacion_flecha, 0.001f);
		assertEquals(-Math.tan(Math.toRadians(18)), canica().CANICA_DIRECCIONX, 0.01f);
		assertEquals(ScreenGame.ISGAME_READY, game.gamestate);
		host.input.touchUp();
		host.frame();
		assertEquals(ScreenGame.ISGAME_RUNING, game.gamestate);

		openGame();
		// With the rating window showing, the same drag and release neither move the paddle nor
		// launch.
		game.rating.ventanaVisible = true;
		host.input.touchDown(160, 240);
		host.input.deltaX = 32;
		host.frame();
		host.input.touchUp();
		host.frames(2);
		assertEquals(ScreenGame.ISGAME_READY, game.gamestate);
		assertEquals(4f, barra().posicion.x, 0.001f);
	}

	@Test
	public void hitsScoreByColourBreakOrChangeBricksAndBounce() {
		openGame();
		// The score for a hit is twice points, and after gives the colour a hit leaves, 0 meaning
		// the brick breaks: colour 4 scores 40 and turns 3.
		int[] points = { 5, 10, 15, 20, 10, 3 };
		int[] after = { 0, 0, 0, 3, 4, 6 };
		launch();
		for (int c = 1; c <= 6; c++) {
			ladrillo brick = bricks(c);
			int score = host.game.score;
			frames(200, () -> host.game.score != score);
			assertEquals("colour " + c, 2 * points[c - 1], host.game.score - score);
			assertEquals("colour " + c, after[c - 1] == 0 ? 1 : 2, Preference.ladrillos.size());
			if (after[c - 1] != 0) assertEquals("colour " + c, after[c - 1], brick.color);
			assertEquals("colour " + c, -1f, canica().CANICA_DIRECCIONY, 0);
			// Removing dropped items keeps them from landing on the paddle; waiting until the ball
			// heads up again starts each colour from the same upward flight.
			game.purgar_powerups();
			frames(200, () -> canica().CANICA_DIRECCIONY > 0);
		}
		// purple turned yellow, out of the ball's path, turns purple again about 9 s later
		ladrillo brick = bricks(5);
		frames(200, () -> brick.color == 4);
		// At x 7 the brick is out of the ball's path, so only time turns it back.
		brick.limites.x = 7;
		int frames = 0;
		for (; brick.color == 4 && frames < 700; frames++) {
			game.purgar_powerups();
			host.frame();
		}
		assertEquals(5, brick.color);
		// Counted at 60 frames a second, about 540 frames give the 9 s.
		assertEquals(9f, frames / 60f, 0.1f);
	}

	@Test
	public void clearingTheLastStageMarksItPassedAndMovesOnToStageOne() {
		openGame(ApplicationType.Android, 18);
		Preference.ladrillos.clear();
		Preference.ladrillos.add(new ladrillo(4.5f, 5, 1, 1, 0.5f));
		// Colour 6 does not have to break, so breaking the single colour-1 brick clears the stage.
		Preference.ladrillos.add(new ladrillo(0.5f, 12.5f, 6, 1, 0.5f));
		launch();
		frames(100, () -> game.gamestate == ScreenGame.ISGAME_ENDLEVEL);
		assertEquals(1, Preference.stagespassed[17]);
		// Clearing stage 18 sets both the next stage and laststage to 1 and saves the pass as
		// stagepassed18.
		assertEquals(1, host.game.stage);
		assertEquals(1, Preference.laststage);
		assertEquals(1, new HeadlessPreferences(".marbles", ".prefs/").getInteger("stagepassed18"));
		// A clear within 100 frames earns a bonus of 1000.
		assertEquals(1000, game.timebonustotal);
		List<ladrillo> loaded = new ArrayList<ladrillo>(Preference.ladrillos);
		Preference.purguebricks();
		Preference.loadbricks("stage1.txt");
		// The bricks now loaded number as many as stage1.txt's, so the next stage was loaded on
		// clearing.
		assertEquals(Preference.ladrillos.size(), loaded.size());
		host.tapWorld(5, 8);
		assertEquals(ScreenGame.ISGAME_READY, game.gamestate);
	}

	@Test
	public void bulletsFireFromThePaddleBreakBricksAndClearTheStage() {
		openGame(ApplicationType.Android, 3);
		Preference.ladrillos.clear();
		Preference.ladrillos.add(new ladrillo(1.5f, 8, 2, 1, 0.5f));
		// A Bala at (4.5, 1.9) is caught on the next frame and switches the paddle to the bullet
		// texture.
		game.balas.add(new Bala(4.5f, 1.9f));
		launch();
		host.frame();
		assertSame(Assets.barra_naranja_bulletpower, ScreenGame.texturebarra);
		// Moves the paddle under the brick at x 1.5; after 24 frames two bullets are in flight.
		host.tapWorld(2, 8);
		host.frames(24);
		assertEquals(2, game.balitas.size());
		// With timeelapsedforbonus at 250 the clear earns no time bonus.
		game.timeelapsedforbonus = 250;
		frames(100, () -> game.gamestate == ScreenGame.ISGAME_ENDLEVEL);
		// 20 matches a colour-2 hit in the scoring test, and it becomes the top highscore.
		assertEquals(20, host.game.score);
		assertEquals(4, host.game.stage);
		assertEquals(1, Preference.stagespassed[2]);
		assertEquals(0, game.timebonustotal);
		assertEquals(20, Preference.highscores[0]);
	}

	@Test
	public void powerBallPassesThroughAllButBlackForTenSeconds() {
		openGame();
		Preference.ladrillos.clear();
		// The purple brick at the top left is off the ball's path and keeps the stage from
		// clearing.
		Preference.ladrillos.add(new ladrillo(0.5f, 12.5f, 5, 1, 0.5f));
		ladrillo green = new ladrillo(4.5f, 5, 1, 1, 0.5f), red = new ladrillo(4.5f, 7, 2, 1, 0.5f);
		Preference.ladrillos.add(green);
		Preference.ladrillos.add(red);
		Preference.ladrillos.add(new ladrillo(4.5f, 10, 6, 1, 0.5f));
		game.ballspoder.add(new Ballpoder(4.5f, 1.9f));
		launch();
		host.frame();
		assertSame(Assets.ballpodertemporal, ScreenGame.bola);
		frames(200, () -> !Preference.ladrillos.contains(red));
		assertFalse(Preference.ladrillos.contains(green));
		// Green and red are gone while the ball still climbs, so it passed through them; the black
		// brick at y 10 is never removed.
		assertEquals(1f, canica().CANICA_DIRECCIONY, 0);
		frames(200, () -> canica().CANICA_DIRECCIONY < 0);
		// the purple brick out of the path and the black one are left
		assertEquals(2, Preference.ladrillos.size());
		// Just under 10 s, so the next frame ends the power and restores the normal ball.
		game.timeelapsed = 9.99f;
		host.frame();
		assertSame(Assets.bluemarble, ScreenGame.bola);
		assertFalse(game.powerenabled);
	}

	@Test
	public void sizeItemsHalveOrDoubleThePaddleUntilThePowerEnds() {
		openGame();
		launch();
		game.halfsizebarpowers.add(new HalfSizeBarPower(4.5f, 1.9f));
		// The half item halves the static width from 2 to 1 and the paddle's bounds follow; 9.99 s
		// then ends it and restores 2.
		host.frame();
		assertEquals(1f, Barra.BARRA_ANCHO, 0);
		assertEquals(1f, barra().limites.width, 0);
		game.timeelapsed = 9.99f;
		host.frame();
		assertEquals(2f, Barra.BARRA_ANCHO, 0);
		game.doublesizebarpowers.add(new DoubleSizeBarPower(4.5f, 1.9f));
		// The double item goes from 2 to 4 and ends the same way.
		host.frame();
		assertEquals(4f, Barra.BARRA_ANCHO, 0);
		game.timeelapsed = 9.99f;
		host.frame();
		assertEquals(2f, Barra.BARRA_ANCHO, 0);
		assertFalse(game.powerenabled);
	}

	@Test
	public void extraLifeAddsALifeUpToThreeElseAHundredPoints() {
		openGame();
		launch();
		game.vidasextra.add(new Vidaextra(4.5f, 1.9f));
		host.frame();
		// At three lives the item adds 100 points instead; at two it adds a life and no points.
		assertEquals(3, game.vidas);
		assertEquals(100, host.game.score);
		game.vidas = 2;
		game.vidasextra.add(new Vidaextra(4.5f, 1.9f));
		host.frame();
		assertEquals(3, game.vidas);
		assertEquals(100, host.game.score);
	}

	@Test
	public void caughtBombCostsALife() {
		openGame();
		launch();
		game.bombas.add(new Bomba(4.5f, 1.9f));
		host.frame();
		// A caught bomb takes a life, goes back to READY and is removed.
		assertEquals(2, game.vidas);
		assertEquals(ScreenGame.ISGAME_READY, game.gamestate);
		assertTrue(game.bombas.isEmpty());
	}

	@Test
	public void hitsDropHalfAndDoubleSizeItemsUnlessAPowerIsOn() throws Exception {
		openGame();
		launch();
		bricks(2);
		// ball hits: no bomb, power ball, bullets or extra life, then the half size item
		drops(0, 0, 0, 0, 0.95f);
		frames(200, () -> Preference.ladrillos.size() == 1);
		assertEquals(1, game.halfsizebarpowers.size());
		assertTrue(game.doublesizebarpowers.isEmpty() && game.bombas.isEmpty() && game.vidasextra.isEmpty());
		game.purgar_powerups();
		frames(200, () -> canica().CANICA_DIRECCIONY > 0);
		bricks(2);
		// This time the fifth draw is 0 and the sixth 0.95, so only the double item drops.
		drops(0, 0, 0, 0, 0, 0.95f);
		frames(200, () -> Preference.ladrillos.size() == 1);
		assertEquals(1, game.doublesizebarpowers.size());
		assertTrue(game.halfsizebarpowers.isEmpty());

		// a bullet hit draws for every item at once
		game.purgar_powerups();
		Preference.ladrillos.add(new ladrillo(1.5f, 8, 2, 1, 0.5f));
		game.balitas.add(new Balita(1.8f, 7.8f));
		drops(0, 0, 0, 0, 0.95f, 0.95f);
		host.frame();
		assertEquals(1, game.halfsizebarpowers.size());
		assertEquals(1, game.doublesizebarpowers.size());

		game.purgar_powerups();
		// With a power on, and timeelapsed at -100 so it cannot run out this frame, the same draws
		// drop neither size item.
		game.powerenabled = true;
		game.timeelapsed = -100;
		Preference.ladrillos.add(new ladrillo(1.5f, 8, 2, 1, 0.5f));
		game.balitas.add(new Balita(1.8f, 7.8f));
		drops(0, 0, 0, 0, 0.95f, 0.95f);
		host.frame();
		assertTrue(game.halfsizebarpowers.isEmpty() && game.doublesizebarpowers.isEmpty());
	}

	@Test
	public void lostBallCostsALifeClearsTheItemsAndShakesTheCamera() {
		openGame();
		// Both items start high on the field and are still falling when the ball is lost, so their
		// removal comes from losing the ball.
		game.bombas.add(new Bomba(1, 13));
		game.halfsizebarpowers.add(new HalfSizeBarPower(7, 13));
		loseBall();
		assertEquals(2, game.vidas);
		assertEquals(ScreenGame.ISGAME_READY, game.gamestate);
		assertTrue(game.bombas.isEmpty() && game.halfsizebarpowers.isEmpty());
		assertEquals(4f, barra().posicion.x, 0.001f);
		host.frame();
		// One more frame lets the shaker move the camera off its centre.
		assertNotEquals(new Vector3(5, 7.5f, 0), game.Guicam.position);
	}

	@Test
	public void lastBallEndsTheGameAndPlayAgainRestartsTheStage() {
		openGame(ApplicationType.Android, 2);
		int bricks = Preference.ladrillos.size();
		game.vidas = 1;
		loseBall();
		assertEquals(ScreenGame.ISGAME_OVER, game.gamestate);
		int score = host.game.score;
		assertTrue(score > 0);
		// The game-over score becomes the top highscore and is saved as hiscore1.
		assertEquals(score, Preference.highscores[0]);
		assertEquals(score, new HeadlessPreferences(".marbles", ".prefs/").getInteger("hiscore1"));
		assertEquals(Arrays.asList(true, false, true), host.ads);
		// Removing a brick shows that play again reloads the stage instead of keeping the list.
		Preference.ladrillos.remove(0);
		// World (5, 3.5) is play again; after a later loss (1.5, 1.8) goes to the main menu.
		host.tapWorld(5, 3.5f);
		assertEquals(ScreenGame.ISGAME_READY, game.gamestate);
		assertEquals(3, game.vidas);
		assertEquals(bricks, Preference.ladrillos.size());
		assertEquals(Arrays.asList(true, false, true, false), host.ads);

		game.vidas = 1;
		loseBall();
		host.tapWorld(1.5f, 1.8f);
		assertTrue(host.game.getScreen() instanceof MenuPrincipal);
	}

	@Test
	public void gameOverOnIOSCallsTheListenersAndOffersNoQuit() {
		openGame(ApplicationType.iOS, 1);
		game.vidas = 1;
		loseBall();
		// (8.5, 2) quits on Android but does not end the app on iOS, where the ad requests arrive
		// through the listeners instead.
		host.tapWorld(8.5f, 2);
		assertFalse(host.exited);
		host.tapWorld(5, 3.5f);
		assertEquals(Arrays.asList(true, false, true, false), host.ads);

		openGame();
		game.vidas = 1;
		loseBall();
		host.tapWorld(8.5f, 2);
		assertTrue(host.exited);
	}

	@Test
	public void pauseSymbolOrSystemPausePausesAndResumeGoesOn() {
		openGame();
		recordMusic();
		launch();
		// (9.5, 14) is the pause symbol: pausing stops the music and swaps the symbol for play.
		host.tapWorld(9.5f, 14);
		assertEquals(ScreenGame.ISGAME_PAUSED, game.gamestate);
		assertSame(Assets.playsymbol, ScreenGame.playpausesymbol);
		assertEquals(Arrays.asList("pause"), calls);
		host.tapWorld(5, 8);
		assertEquals(ScreenGame.ISGAME_RUNING, game.gamestate);
		assertEquals(Arrays.asList("pause", "play"), calls);
		// A system pause while running does the same as the symbol.
		host.game.pause();
		assertEquals(ScreenGame.ISGAME_PAUSED, game.gamestate);
		assertEquals(Arrays.asList("pause", "play", "pause"), calls);
		host.tapWorld(1.5f, 2);
		assertTrue(host.game.getScreen() instanceof MenuPrincipal);
		// a game's rating window releases its textures when the game is left
		int textures = Texture.getNumManagedTextures();
		host.tapWorld(5, 9);
		launch();
		host.game.pause();
		host.tapWorld(1.5f, 2);
		// The count after a second game and its exit matches the count before it.
		assertEquals(textures, Texture.getNumManagedTextures());
	}

	@Test
	public void systemPauseOutsidePlayKeepsTheStateAndResumeRestartsTheMusic() {
		openGame();
		recordMusic();
		game.vidas = 1;
		loseBall();
		// Outside play, a system pause keeps OVER, resume starts the music again, and a tap in the
		// middle leaves OVER as it was.
		host.game.pause();
		host.game.resume();
		assertEquals(Arrays.asList("pause", "play"), calls);
		host.tapWorld(5, 8);
		assertEquals(ScreenGame.ISGAME_OVER, game.gamestate);
	}

	@Test
	public void pausedQuitSavesAndEndsTheAppAndTheBackKeyEndsItFromAnyState() {
		openGame();
		launch();
		host.game.pause();
		// velocity is changed just before quitting so the saved 3 shows that quit wrote
		// preferences.
		Preference.velocity = 3;
		host.tapWorld(8.5f, 2);
		assertTrue(host.exited);
		assertEquals(3, new HeadlessPreferences(".marbles", ".prefs/").getInteger("velocity"));

		openGame();
		// No frame runs after the key, so the exit happens on the key press itself, here in READY.
		host.backKey();
		assertTrue(host.exited);
	}

	TextButton button(String text) {
		// Looks only among the children of Windows on ScreenGame's static stage and matches the
		// label exactly.
		for (Actor window : ScreenGame.stage.getActors()) {
			if (!(window instanceof Window)) continue;
			for (Actor actor : ((Window) window).getChildren()) {
				if (actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(text)) {
					return (TextButton) actor;
				}
			}
		}
		throw new AssertionError("no button " + text);
	}

	boolean windowShown() {
		for (Actor actor : ScreenGame.stage.getActors()) {
			if (actor instanceof Window) return true;
		}
		return false;
	}

	/** Taps a button of the rating window through ScreenGame's stage. */
	void tap(TextButton button) {
		// The centre in stage coordinates becomes a touch by flipping y against the 480 pixel
		// height, as GameHost.tap does.
		Vector2 centre = button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2));
		host.input.touchDown((int) centre.x, (int) (480 - centre.y));
		host.frame();
		host.input.touchUp();
		host.frame();
	}

	/** Opens the game with one game already counted, loses it and plays again. */
	void promptAfterTwoGames(ApplicationType type) {
		host = GameHost.of(type);
		// Seeded after of() wipes the file and before start(), so the lost game makes the second.
		Gdx.app.getPreferences(".ratings").putInteger("cantJuegos", 1);
		host.start();
		Preference.skipLevelSelection = true;
		host.tapWorld(5, 9);
		game = (ScreenGame) host.game.getScreen();
		// Installed after the game opens; any Net call records its first argument, so an opened
		// link lands in calls.
		Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[] { Net.class },
				(proxy, method, args) -> {
					calls.add(String.valueOf(args[0]));
					return null;
				});
		game.vidas = 1;
		loseBall();
		host.tapWorld(5, 3.5f);
		// One more frame after play again lets the rating window appear.
		host.frame();
	}

	@Test
	public void rateMarksItRatedClosesTheWindowAndOpensTheStorePage() {
		promptAfterTwoGames(ApplicationType.Android);
		assertTrue(game.rating.ventanaVisible);
		assertTrue(windowShown());
		tap(button("Rate"));
		// Rate saves yaCalifico, closes the window, opens the platform's store page and leaves the
		// game ready to serve.
		assertTrue(new HeadlessPreferences(".ratings", ".prefs/").getBoolean("yaCalifico"));
		assertFalse(windowShown());
		assertFalse(game.rating.ventanaVisible);
		assertEquals(Arrays.asList("https://play.google.com/store/apps/details?id=com.lorneren.bbreakerlite"), calls);
		assertEquals(ScreenGame.ISGAME_READY, game.gamestate);

		calls.clear();
		promptAfterTwoGames(ApplicationType.iOS);
		tap(button("Rate"));
		assertEquals(Arrays.asList("https://itunes.apple.com/us/app/id829839187"), calls);
	}

	@Test
	public void remindMeLaterAsksAgainTwoGamesLaterAndNoThanksNever() {
		promptAfterTwoGames(ApplicationType.Android);
		tap(button("Remind me later"));
		// Remind me later resets the saved count to 0; after two more games left from pause, the
		// next play again shows the window.
		assertEquals(0, new HeadlessPreferences(".ratings", ".prefs/").getInteger("cantJuegos"));
		assertFalse(windowShown());
		for (int game = 0; game < 2; game++) {
			launch();
			this.game.pause();
			host.tapWorld(1.5f, 2);
			host.tapWorld(5, 9);
			this.game = (ScreenGame) host.game.getScreen();
		}
		game.vidas = 1;
		loseBall();
		host.tapWorld(5, 3.5f);
		assertTrue(game.rating.ventanaVisible);

		tap(button("No Thanks"));
		// No Thanks sets both flags, and play again after another loss shows no window.
		assertTrue(Rating.noRate && Rating.yaCalifico);
		assertFalse(game.rating.ventanaVisible);
		assertFalse(windowShown());
		game.vidas = 1;
		loseBall();
		host.tapWorld(5, 3.5f);
		assertFalse(game.rating.ventanaVisible);
	}

	@Test
	public void exitRecordsTheScoreSavesAndEndsTheApp() {
		openGame();
		host.game.score = 777;
		// dispose records the score as top highscore, saves it, empties the bricks and asks the
		// app to exit.
		host.game.dispose();
		assertEquals(777, new HeadlessPreferences(".marbles", ".prefs/").getInteger("hiscore1"));
		assertTrue(Preference.ladrillos.isEmpty());
		assertTrue(host.exited);
	}
}
