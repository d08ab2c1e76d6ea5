/*
 * Wraps libGDX's headless application so a test controls every frame: the constructor puts this
 * host's input, display and GL into the static Gdx globals, wipes both preference files and resets
 * the paddle size. A test builds one with of(), may seed preferences, then calls start(), which
 * creates the game wired to record every ad request in ads. frame(), tap() and backKey() then act
 * on it one render at a time, and the newest host owns the shared globals.
 */
package com.lorneren.bbreakerlite;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.lorneren.bbreakerlite.entidad.Barra;

import org.junit.Assume;

import java.util.ArrayList;
import java.util.List;

/**
 * The tests' host: libGDX's headless backend with the phone's display, GPU and touch-screen
 * stand-ins, reporting the platform type a test chooses. The game is created and its frames are
 * driven from the test, one fixed delta each.
 */
public class GameHost extends HeadlessApplication {

	public final TouchScreenInput input = new TouchScreenInput();
	public final PhoneGraphics display = new PhoneGraphics();
	public final ApplicationType type;
	/** Each ad request: true to show, false to hide, by the handler on Android, by the listeners on iOS. */
	public final List<Boolean> ads = new ArrayList<Boolean>();
	public boolean exited;
	public BreakerGameLite game;

	private GameHost(ApplicationType type, HeadlessApplicationConfiguration config) {
		// A negative interval leaves the backend's own loop, which only runs an empty listener.
		super(new ApplicationAdapter() {}, config);
		this.type = type;
		// Set after super() so these replace what the headless backend installed.
		Gdx.input = input;
		Gdx.graphics = display;
		Gdx.gl = Gdx.gl20 = HeadlessGL20.create();
		// Wiping both files gives every host the same empty start, so no test sees another's
		// scores, stages or rating counts.
		getPreferences(".marbles").clear();
		getPreferences(".marbles").flush();
		getPreferences(".ratings").clear();
		getPreferences(".ratings").flush();
		// Both sizes are static and the game changes them, so each host resets the paddle to 2 by
		// 0.375.
		Barra.BARRA_ANCHO = 2.0f;
		Barra.BARRA_ALTO = 0.375f;
	}

	/** A host with fresh preferences; start() then creates the game on it. */
	public static GameHost of(ApplicationType type) {
		// Assume skips the test on other architectures instead of failing it.
		Assume.assumeTrue("libGDX 1.2.0 has desktop natives for x86-64 only, and the game needs them",
				"amd64".equals(System.getProperty("os.arch")));
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.renderInterval = -1;
		return new GameHost(type, config);
	}

	public static GameHost start(ApplicationType type) {
		return of(type).start();
	}

	public GameHost start() {
		if (type == ApplicationType.iOS) {
			game = new BreakerGameLite();
			game.addListener(adListener(ListenerManager.ListenerType.SHOWAD, true));
			game.addListener(adListener(ListenerManager.ListenerType.HIDEAD, false));
		} else {
			game = new BreakerGameLite(new IActivityRequestHandler() {
				public void showAds(boolean show) {
					ads.add(show);
				}
			});
		}
		// create already requests ads once, so the listeners or handler must be in place before
		// it.
		game.create();
		return this;
	}

	private Listener adListener(final ListenerManager.ListenerType listenerType, final boolean show) {
		return new Listener() {
			public ListenerManager.ListenerType type() {
				return listenerType;
			}

			public void call() {
				ads.add(show);
			}
		};
	}

	public void frame() {
		game.render();
		// Cleared after each render so a touch counts as just touched for one frame only.
		input.justTouched = false;
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) frame();
	}

	/** A tap at (x, y) of a 320 x 480 view, y up: one frame touched, one released. */
	public void tap(float x, float y) {
		// Touch y runs down from the top, so 480 - y flips it: a tap at y 448 touches pixel row
		// 32.
		input.touchDown((int) x, (int) (480 - y));
		frame();
		input.touchUp();
		frame();
	}

	/** A tap at (x, y) of the 10 x 15 world, 32 pixels a unit. */
	public void tapWorld(float x, float y) {
		// For example, world (5, 9) becomes pixel (160, 288).
		tap(x * 32, y * 32);
	}

	public void backKey() {
		input.keyDown(Input.Keys.BACK);
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public ApplicationType getType() {
		return type;
	}

	@Override
	public void exit() {
		// The flag lets tests see that the game asked to quit.
		exited = true;
		super.exit();
	}
}
