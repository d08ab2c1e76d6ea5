/*
 * Runs one stage of a brick-breaker game as a libGDX screen. render() first advances the logic for
 * the current gamestate through update(), then draws the background and frame, the per-state scene
 * from present(), the scene2d stage and the rating window. The gamestate field picks one of five
 * handlers for both logic and drawing, and touches, lost balls, caught bombs and cleared stages
 * move it between them. Bricks live in the shared static Preference.ladrillos list, which the
 * constructor and the level-change code reload from a per-stage text file. Falling items and fired
 * bullets sit in seven lists that purgar_powerups empties when a life is lost, and one ten-second
 * timer governs whichever timed power is active.
 */
package com.lorneren.bbreakerlite.pantalla;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.lorneren.bbreakerlite.Animacion;
import com.lorneren.bbreakerlite.Assets;
import com.lorneren.bbreakerlite.BreakerGameLite;
import com.lorneren.bbreakerlite.ListenerManager;
import com.lorneren.bbreakerlite.Preference;
import com.lorneren.bbreakerlite.Rating;
import com.lorneren.bbreakerlite.ScreenShaker;
import com.lorneren.bbreakerlite.World;
import com.lorneren.bbreakerlite.entidad.Bala;
import com.lorneren.bbreakerlite.entidad.Balita;
import com.lorneren.bbreakerlite.entidad.Ballpoder;
import com.lorneren.bbreakerlite.entidad.Barra;
import com.lorneren.bbreakerlite.entidad.Bomba;
import com.lorneren.bbreakerlite.entidad.Canica;
import com.lorneren.bbreakerlite.entidad.DoubleSizeBarPower;
import com.lorneren.bbreakerlite.entidad.Explosion;
import com.lorneren.bbreakerlite.entidad.HalfSizeBarPower;
import com.lorneren.bbreakerlite.entidad.Vidaextra;
import com.lorneren.bbreakerlite.entidad.ladrillo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Game screen holding all per-game state; the brick list and settings live in Preference and the
 * score and stage number in the BreakerGameLite instance.
 */
public class ScreenGame implements Screen  {
	/**
	 * Values of gamestate that update() and present() switch on; any other value makes both do
	 * nothing.
	 */
	static final int ISGAME_RUNING = 1;
	static final int ISGAME_PAUSED = 2;
	static final int ISGAME_OVER = 3;
	static final int ISGAME_READY = 4;
	static final int ISGAME_ENDLEVEL = 5;
	/**
	 * Static, so each new ScreenGame replaces the stage the class shares; animarTexto and
	 * animarFondoShake add fading actors to it, and render() acts and draws it after the batches.
	 */
	public static Stage stage;
	/**
	 * Marble and paddle textures swapped while the ball and bullet powers run; updateruning
	 * restores the defaults when the ten-second timer ends.
	 */
	public static TextureAtlas.AtlasRegion bola;
	public static TextureAtlas.AtlasRegion texturebarra;
	/**
	 * Set to the play symbol when the pause area is tapped and back to the pause symbol on resume;
	 * presentgameready draws the pause symbol directly instead.
	 */
	public static TextureAtlas.AtlasRegion playpausesymbol;
	/**
	 * Holds only the most recently added actor; earlier actors are still owned by the stage.
	 */
	Image Animatedtext;
	/**
	 * Filled on each brick hit, aged and removed by updateExplosions and cleared on level change;
	 * each entry's aliveTime picks its frame of explosionAnimation.
	 */
	public ArrayList<Explosion> explosions = new ArrayList<Explosion>();
	/**
	 * Master flag for the shared power timer. While it is true, catches of the ball, bullet,
	 * half-size and double-size powers are ignored and the drop code makes none of them, so at
	 * most one of those four is active at a time.
	 */
	boolean powerenabled = false;
	boolean powerenablednorebota = false;
	boolean powerenabledbarrabalas = false;
	boolean powerenabledhalfsizebar = false;
	boolean powerenableddoublesizebar = false;
	/**
	 * Set by a touch in the ready state; the first later frame without a touch launches the ball.
	 */
	boolean banderaPaddleDragged = false;
	/**
	 * Seconds since the bullet bar last fired; reset after each shot, so a bullet leaves about
	 * every 0.2 s.
	 */
	float timefordisparabailtas = 0;
	/**
	 * factor, xOrigenfondo, yOrigenfondo and direccion drive the scrolling background in
	 * renderBackground; factor is always 1, 2 or -1 and sets the slope of the diagonal drift.
	 */
	int factor = 1;
	float xOrigenfondo = 1;
	float yOrigenfondo = 1;
	int direccion = 1;
	/**
	 * 0.025 s per frame over Assets.keyFrames, played without looping.
	 */
	Animation explosionAnimation= new Animation(0.025f, Assets.keyFrames);
	/**
	 * Count-up text animators for the end-level bonus and the three game-over figures; each needs
	 * reset() before it replays from the start.
	 */
	Animacion animacion = new Animacion();
	Animacion animacionhiscore = new Animacion();
	Animacion animaciontimebonus = new Animacion();
	Animacion animacionnewhiscore = new Animacion();
	Rating rating;
	/**
	 * One of the ISGAME_ constants, starting at ISGAME_READY.
	 */
	public int gamestate;
	private BreakerGameLite gamelocal;
	String debug;
	/**
	 * Seconds the current timed power has run; every timed power ends at 10.
	 */
	float timeelapsed;
	/**
	 * Bonus for the stage just cleared, shown on the end-level screen; timebonustotal sums these
	 * for the game-over New Score line.
	 */
	int timebonus;
	int timebonustotal;
	/**
	 * Seconds of play since the last end-level tap, including paused-free running time only, since
	 * only updateruning adds to it.
	 */
	float timeelapsedforbonus;
	/**
	 * Launch-arrow rotation in degrees, computed in updategameready and drawn in presentgameready.
	 */
	float inclinacion_flecha;

	/*
	 * Variables de la clase
	 */
	OrthographicCamera Guicam;
	/**
	 * Guicam works in world units (World.WORLD_WIDTH by WORLD_HEIGHT) for sprites and touch tests;
	 * Guicam2 is a fixed 320x480 camera used only for text, so every font position below is in
	 * those pixel units.
	 */
	OrthographicCamera Guicam2;
	/**
	 * Shakes Guicam; shake(30, centre) is triggered when a life is lost or a bomb is caught.
	 */
	ScreenShaker shaker;
	/**
	 * Tap areas in world units, tested against touches unprojected through Guicam; pauselimites
	 * spans 8.8 to 10.3 by 13.5 to 14.7, enclosing the pause symbol drawn at 9.2, 13.85.
	 */
	public Rectangle pauselimites;
	public Rectangle resumelimites;
	public Rectangle playagainlimites;
	public Rectangle quitlimites;
	public Rectangle backlimits;
	public Rectangle gameoverlimites;
	/**
	 * batch draws in world units through Guicam; batchfont draws text through Guicam2.
	 */
	private SpriteBatch batch;
	private SpriteBatch batchfont;
	/**
	 * The ball; its position and direction fields are read and written directly by the collision
	 * code here.
	 */
	private Canica canica;
	private Barra barra;
	/**
	 * Falling bombs, capped at 3 by the drop code; catching one with the paddle costs a life.
	 */
	public final List<Bomba> bombas;
	public final List<Ballpoder> ballspoder;
	/**
	 * Falling bullet-power pickups, not the bullets fired, which live in balitas.
	 */
	public final List<Bala> balas;
	/**
	 * Bullets fired upward by the bullet bar; removed on a brick hit or once above y 13.
	 */
	public final List<Balita> balitas;
	public final List<Vidaextra> vidasextra;
	public final List<HalfSizeBarPower> halfsizebarpowers;
	public final List<DoubleSizeBarPower> doublesizebarpowers;
	/**
	 * Shared by item drops and background direction changes.
	 */
	public final Random rand;
	/**
	 * Reused for every unprojection, so each tap test reads its x and y right after the unproject
	 * call.
	 */
	Vector3 touchpoint;
	Vector2 gravedad;
	/**
	 * Lives, starting at 3; extra-life pickups raise it only up to 3, and one icon is drawn per
	 * life.
	 */
	int vidas;
	/**
	 * Scratch string reused for whatever score text is being drawn.
	 */
	String highScores;
	String maxScore;
	/**
	 * Stage label centred at the top; rebuilt whenever gamelocal.stage changes here.
	 */
	String strStage;

	/*
	 * Constructor
	 */
	public ScreenGame(BreakerGameLite game) {
		// Builds the static stage afresh and maps it to a 320x480 virtual area, the same space as
		// Guicam2, so actors and text share coordinates.
		stage = new Stage();
		rating = new Rating();
		stage.setViewport(new StretchViewport(320, 480));
		stage.clear();
		gamestate = ISGAME_READY;
		gamelocal = game;
		debug = "hoa";
		timeelapsed = 0;
		timebonus = 0;
		timebonustotal = 0;
		timeelapsedforbonus = 0;
		// Both cameras are centred on half their size, which puts the origin of each at the
		// bottom-left corner.
		Guicam = new OrthographicCamera(World.WORLD_WIDTH, World.WORLD_HEIGHT);
		Guicam2 = new OrthographicCamera(320, 480);
		Guicam2.position.set(320 / 2f, 480 / 2f, 0);
		Guicam.position.set(World.WORLD_WIDTH / 2f, World.WORLD_HEIGHT / 2f, 0);
		shaker = new ScreenShaker(Guicam, 0.1f);
		pauselimites = new Rectangle(8.8f, 13.5f, 1.5f, 1.2f);
		bola = Assets.bluemarble;
		texturebarra = Assets.horizontalbar;
		playpausesymbol = Assets.pausesymbol;
		resumelimites = new Rectangle(1, 4, 9, 10.5f);
		playagainlimites = new Rectangle(0, 2.5f, 10, 2);
		quitlimites = new Rectangle(7.5f, 1, 2, 2);
		backlimits = new Rectangle(0.5f, 1, 2, 2);
		batch = new SpriteBatch();
		batchfont = new SpriteBatch();
		canica = new Canica(4.75f, 2.25f);
		// Paddle starts centred horizontally at a seventh of the world height.
		barra = new Barra(World.WORLD_WIDTH / 2f - Barra.BARRA_ANCHO / 2,
				World.WORLD_HEIGHT / 7.5f);
		barra.reset();
		bombas = new ArrayList<Bomba>();
		ballspoder = new ArrayList<Ballpoder>();
		balas = new ArrayList<Bala>();
		balitas = new ArrayList<Balita>();
		vidasextra = new ArrayList<Vidaextra>();
		halfsizebarpowers = new ArrayList<HalfSizeBarPower>();
		doublesizebarpowers = new ArrayList<DoubleSizeBarPower>();
		rand = new Random();
		touchpoint = new Vector3();
		gravedad = new Vector2(0f, -10f);
		vidas = 3;
		strStage = "Stage " + gamelocal.stage;

		// Empties the shared brick list before loading, so no bricks from an earlier screen
		// remain; the file name is stageN.txt, e.g. stage3.txt for stage 3.
		Preference.purguebricks();
		Preference.loadbricks("stage" + gamelocal.stage + ".txt");
		Preference.laststage = gamelocal.stage;
	}

	/*
	 * Funciones Override y validas
	 */
	@Override
	public void render(float deltaTime) {
		// Each frame the cameras and shaker update, game logic runs, and then the background,
		// frame, per-state scene, stage and rating window are drawn in that order, each layer
		// covering the ones before.
		Guicam.update();
		batch.setProjectionMatrix(Guicam.combined);
		Guicam2.update();
		shaker.update();
		batchfont.setProjectionMatrix(Guicam2.combined);
		update(deltaTime);
		batch.begin();
		// Blending is off for the opaque background and back on for the frame drawn over it.
		batch.disableBlending();
		renderBackground(deltaTime);
		batch.enableBlending();
		batch.draw(Assets.marco, 0, 0, World.WORLD_WIDTH, World.WORLD_HEIGHT);
		batch.end();
		// present() opens its own batch passes, so the background pass has to be ended first.
		present();
		// The stage acts every frame whatever the gamestate, so its fades keep running while the
		// game is paused or over.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		rating.render(deltaTime);

	}

	@Override
	public void resize(int width, int height) {

		// The true argument centres the stage camera on the 320x480 area; only the stage viewport
		// follows the window, the two game cameras keep their fixed sizes.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		// Escape or the Back key exits the app; returning false leaves the key unconsumed.
		InputProcessor backProcessor = new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				if ((keycode == Input.Keys.ESCAPE) || (keycode == Input.Keys.BACK)) {
					Gdx.app.exit();
				}
				return false;
			}
		};
		// The stage sees input first and the back handler second; game logic itself polls
		// Gdx.input directly rather than using these processors.
		InputMultiplexer multiplexer = new InputMultiplexer(stage, backProcessor);
		Gdx.input.setInputProcessor(multiplexer);
		// Stops the system from acting on Back itself so the handler above receives it.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {
		// A system pause during play drops into the in-game pause menu; the other states stay as
		// they are. Resume leaves the menu there until the player taps the resume area.
		if (gamestate == ISGAME_RUNING)
			gamestate = ISGAME_PAUSED;
		Assets.pauseMusic();

	}

	@Override
	public void resume() {
		// The pause menu restarts the music on its resume tap; every other state restarts it here.
		if (gamestate != ISGAME_PAUSED)
			Assets.playMusic();
	}

	@Override
	public void dispose() {
		rating.dispose();
	}

	/*
	 * Funciones de la clase
	 */

	public void update(float deltaTime) {
		// Dispatches one logic step by gamestate; only the running state uses deltaTime. The
		// ENDLEVEL case runs on into default, which only breaks.
		switch (gamestate) {
		case ISGAME_READY:
			updategameready();
			break;
		case ISGAME_RUNING:
			updateruning(deltaTime);
			break;
		case ISGAME_PAUSED:
			updatepaused();
			break;
		case ISGAME_OVER:
			updategameover();
			break;
		case ISGAME_ENDLEVEL:
			updateendlevel();
		default:
			break;
		}

	}

	/**
	 * One frame of play. Entities move, timers and brick ageing run and falling items move; then
	 * bullets and the ball are tested against bricks, which can end the stage; after that the ball
	 * is kept inside the frame and tested against the paddle, pickups are tested against the
	 * paddle, and touch or tilt finally moves the paddle.
	 */
	public void updateruning(float deltaTime) {

		canica.update(deltaTime);
		barra.update(deltaTime);
		updateExplosions(deltaTime);
		// Counts running time for the end-level bonus, time under powers included.
		timeelapsedforbonus += deltaTime;
		// tiempo de aplicar los efectos de los power ups
		if (powerenabled) {
			timeelapsed += deltaTime;
			// All four power flags share this one timer; at 10 s each active power is undone, the
			// size powers by calling resize with the opposite factor to the one used on the catch.
			if (timeelapsed >= 10) {
				powerenabled = false;
				if (powerenablednorebota) {
					bola = Assets.bluemarble;
					powerenablednorebota = false;
				}
				if (powerenabledbarrabalas) {
					texturebarra = Assets.horizontalbar;
					powerenabledbarrabalas = false;
				}
				if (powerenabledhalfsizebar) {
					barra.resize(Barra.BARRA_ANCHO * 2, Barra.BARRA_ALTO);
					powerenabledhalfsizebar = false;
				}
				if (powerenableddoublesizebar) {
					barra.resize(Barra.BARRA_ANCHO / 2, Barra.BARRA_ALTO);
					powerenableddoublesizebar = false;
				}

			}
		}

		// Bricks of color 4 whose timeelapsed is above 0 turn back into color 5 after 10 s; a
		// color 5 hit sets timeelapsed to 1, which is what starts this clock. The reverted brick
		// is moved to the end of the list, so it is drawn last.
		for (int j = 0; j < Preference.ladrillos.size(); j++) {
			ladrillo bloque = Preference.ladrillos.get(j);

			if (bloque.color == 4 && bloque.timeelapsed > 0) {
				bloque.timeelapsed += deltaTime;
				if (bloque.timeelapsed >= 10) {
					Preference.ladrillos.remove(bloque);
					bloque.color = 5;
					Preference.ladrillos.add(bloque);
				}
			}

		}

		// ACTUALIZAR PODERES

		for (int j = 0; j < bombas.size(); j++) {
			Bomba bombita = bombas.get(j);
			bombita.update(deltaTime);
		}

		for (int j = 0; j < vidasextra.size(); j++) {
			Vidaextra vidaextra = vidasextra.get(j);
			vidaextra.update(deltaTime);
		}
		for (int j = 0; j < ballspoder.size(); j++) {
			Ballpoder ballpower = ballspoder.get(j);
			ballpower.update(deltaTime);
		}
		for (int j = 0; j < balitas.size(); j++) {
			Balita balita = balitas.get(j);
			balita.update(deltaTime);
		}
		for (int j = 0; j < halfsizebarpowers.size(); j++) {
			HalfSizeBarPower halfsizebarpower = halfsizebarpowers.get(j);
			halfsizebarpower.update(deltaTime);
		}
		for (int j = 0; j < doublesizebarpowers.size(); j++) {
			DoubleSizeBarPower doublesizebarpower = doublesizebarpowers.get(j);
			doublesizebarpower.update(deltaTime);
		}

		for (int j = 0; j < balas.size(); j++) {
			Bala bala = balas.get(j);
			bala.update(deltaTime);
		}

		// While the bullet bar is on, a bullet leaves the paddle centre: x is the paddle's left
		// edge plus half the paddle width minus half a bullet, y is the paddle's top edge.
		if (powerenabledbarrabalas) {
			timefordisparabailtas += deltaTime;
			if (timefordisparabailtas > 0.2) {

				Balita balita = new Balita(barra.limites.x
						+ (Barra.BARRA_ANCHO / 2 - Balita.BALITA_ANCHO / 2),
						barra.limites.y + Barra.BARRA_ALTO);
				balitas.add(balita);
				timefordisparabailtas = 0;
			}
		}

		// Each brick is tested against every bullet and then against the ball; a hit scores
		// Preference.velocity times a per-color amount, e.g. color 3 at velocity 2 gives 30
		// points.
		for (int j = 0; j < Preference.ladrillos.size(); j++) {
			ladrillo bloque = Preference.ladrillos.get(j);
			for (int k = 0; k < balitas.size(); k++) {
				Balita balita = balitas.get(k);
				checar_colision_balitas_ladrillos(balita, bloque);
				// Bullets above y 13 have left the play area and are dropped.
				if (balita.limites.y > 13.0f) {
					balitas.remove(balita);
				}
			}

			if (bloque.limites.overlaps(canica.limites)) {
				explosions.add(new Explosion(bloque.posicion));
				Assets.playSound(Assets.colisionbolaladrillosound);
				if (Preference.vibrate == true) {
					Gdx.input.vibrate(100);
				}

				// Colors 1 to 3 are destroyed; 4 drops to 3, 5 drops to 4 with its revert clock
				// started, and both go back in at index 0. Removing at j and inserting at 0 leaves
				// the following brick at j+1, so none is skipped and the hit brick is not tested
				// again this frame. Color 6 is never removed and only scores.
				switch (bloque.color) {
				case 1:
					gamelocal.score += Preference.velocity * 5;
					Preference.ladrillos.remove(bloque);
					break;
				case 2:
					gamelocal.score += Preference.velocity * 10;
					Preference.ladrillos.remove(bloque);
					break;
				case 3:
					gamelocal.score += Preference.velocity * 15;
					Preference.ladrillos.remove(bloque);
					break;
				case 4:
					gamelocal.score += Preference.velocity * 20;
					Preference.ladrillos.remove(bloque);
					bloque.color = 3;
					Preference.ladrillos.add(0, bloque);
					break;
				case 5:
					gamelocal.score += Preference.velocity * 10;
					Preference.ladrillos.remove(bloque);
					bloque.color = 4;
					bloque.timeelapsed = 1;
					Preference.ladrillos.add(0, bloque);
					break;
				case 6:
					gamelocal.score += Preference.velocity * 3;
					break;
				default:
					break;
				}

				// No bounce while the ball power is on, except off color 6 bricks. The smallest
				// edge gap picks the side: ball right edge to brick left edge sends it left, ball
				// left to brick right sends it right, ball top to brick bottom sends it down, ball
				// bottom to brick top sends it up. Gaps 0.3, 0.1, 0.2, 0.4 in that order pick the
				// second case, setting X to 1; ties favour right over left, while the vertical
				// cases need a strictly smaller gap.
				if (powerenablednorebota == false
						|| bloque.color == 6) {

					float distanciaizq = Math.abs((canica.limites.x + Canica.CANICA_ANCHO)
							- bloque.limites.x);
					float distanciader = Math.abs(canica.limites.x
							- (bloque.limites.x + ladrillo.LADRILLO_ANCHO));
					float distanciasup = Math.abs(canica.limites.y
							- (bloque.limites.y + ladrillo.LADRILLO_ALTO));
					float distanciainf = Math.abs((canica.limites.y + Canica.CANICA_ALTO)
							- (bloque.limites.y));

					int menor = 1;
					float distancia = distanciaizq;

					if (distanciader <= distancia) {
						menor = 2;
						distancia = distanciader;
					}
					if (distanciainf < distancia) {
						menor = 3;
						distancia = distanciainf;
					}
					if (distanciasup < distancia) {
						menor = 4;
					}

					switch (menor) {
					case 1:
						canica.CANICA_DIRECCIONX = -1f;
						break;
					case 2:
						canica.CANICA_DIRECCIONX = 1f;
						break;
					case 3:
						canica.CANICA_DIRECCIONY = -1f;
						break;
					case 4:
						canica.CANICA_DIRECCIONY = 1f;
						break;
					default:
						break;
					}
				}

				// CODIGO PARA PASAR DE NIVEL

				if (Preference.ladrillos.isEmpty() || solo_ladrillos_negros()) {
					Assets.playSound(Assets.casinoSound);
					// stagespassed is indexed from 0, so stage 1 marks slot 0.
					Preference.stagespassed[gamelocal.stage - 1] = 1;

					// The post-increment compares the old value: at maxstage the stage wraps to 1,
					// otherwise it rises by one.
					if (gamelocal.stage++ >= BreakerGameLite.maxstage)
						gamelocal.stage = 1;
					Preference.laststage = gamelocal.stage;
					explosions.clear();
					Preference.purguebricks();
					Preference.loadbricks("stage" + gamelocal.stage
							+ ".txt");
					strStage = "Stage " + gamelocal.stage;
					canica.reset();
					barra.reset();
					// Faster clears pay more: 37.6 s of play gives (200 - 37) * 5 = 815, and 200 s
					// or more gives 0 after the floor below.
					timebonus = (200 - (int) timeelapsedforbonus) * 5;
					if (timebonus < 0) {
						timebonus = 0;
					}
					timebonustotal += timebonus;
					gamestate = ISGAME_ENDLEVEL;
					Preference.save();
					// Leaves the brick loop at once, since the list was just replaced by the next
					// stage's bricks.
					break;
				}

				// Each else-if draws a fresh random number, so at most one of the six items drops
				// per ball hit. A bomb drops about 15% of the time when fewer than 3 are falling,
				// then each later item has about 8% of what remains. Black bricks never drop
				// anything.
				if (rand.nextFloat() > 0.85f && bloque.color != 6
						&& bombas.size() < 3) {
					Bomba bomba = new Bomba(bloque.limites.x,
							bloque.limites.y);
					bombas.add(bomba);

				}

				else if (rand.nextFloat() > 0.92f
						&& bloque.color != 6
						&& ballspoder.size() < 2 && powerenabled == false) {
					Ballpoder ballpower = new Ballpoder(bloque.limites.x,
							bloque.limites.y);
					ballspoder.add(ballpower);

				}

				else if (rand.nextFloat() > 0.92f
						&& bloque.color != 6
						&& balas.size() < 2 && powerenabled == false) {
					Bala bala = new Bala(bloque.limites.x, bloque.limites.y);
					balas.add(bala);

				}

				else if (rand.nextFloat() > 0.92f
						&& bloque.color != 6
						&& vidasextra.size() < 2) {
					Vidaextra vidaextra = new Vidaextra(bloque.limites.x,
							bloque.limites.y);
					vidasextra.add(vidaextra);

				}

				else if (rand.nextFloat() > 0.92f
						&& bloque.color != 6
						&& halfsizebarpowers.size() < 2 && powerenabled == false) {
					HalfSizeBarPower halfsizebarpower = new HalfSizeBarPower(bloque.limites.x,
							bloque.limites.y);
					halfsizebarpowers.add(halfsizebarpower);

				}

				else if (rand.nextFloat() > 0.92f
						&& bloque.color != 6
						&& doublesizebarpowers.size() < 2 && powerenabled == false) {
					DoubleSizeBarPower doublesizebarpower = new DoubleSizeBarPower(bloque.limites.x,
							bloque.limites.y);
					doublesizebarpowers.add(doublesizebarpower);

				}

			}
		}

		// A ball below y 0.25 is lost. With more than one life left, play returns to READY with
		// all items cleared; with the last life the score is stored and saved and the game ends.
		// Either way the camera shakes and a grey overlay flashes.
		if (canica.posicion.y < 0.25f) {
			if (vidas > 1) {
				vidas--;
				canica.reset();
				barra.reset();
				if (Preference.vibrate == true) {
					Gdx.input.vibrate(100);
				}
				gamestate = ISGAME_READY;
				purgar_powerups();
				Assets.playSound(Assets.bolaperdidasound);
			} else {
				if (Preference.vibrate == true) {
					Gdx.input.vibrate(100);
				}
				Preference.addScore(gamelocal.score);
				Preference.save();
				gamestate = ISGAME_OVER;
				
				Gdx.app.log("para rate", "");
				
				// On game over, Android shows ads through the request handler and iOS through the
				// listener manager; other platforms do nothing.
				switch (Gdx.app.getType()) {
				case Android:
					gamelocal.myRequestHandler.showAds(true);
					break;
				case iOS:
					BreakerGameLite.listenerManager.call(ListenerManager.ListenerType.SHOWAD);
					break;
				default:
					break;
				}

				Assets.playSound(Assets.casinoSound);
				
			}
			
			shaker.shake(30, new Vector3(World.WORLD_WIDTH / 2f, World.WORLD_HEIGHT / 2f, 0));
			animarFondoShake();
		}

		// Keeps the ball inside the frame: top at 13.2, sides at 0.4 and 9.1, each clamp turning
		// the matching direction back inward.
		if (canica.posicion.y > 13.2f) {
			canica.posicion.y = 13.2f;
			canica.CANICA_DIRECCIONY = -1;
		}

		if (canica.posicion.x < 0.4f) {
			canica.posicion.x = 0.4f;
			canica.CANICA_DIRECCIONX = 1;
		}

		if (canica.posicion.x > 9.1f) {
			canica.posicion.x = 9.1f;
			canica.CANICA_DIRECCIONX = -1;
		}

		// A paddle hit always sends the ball up; its X direction becomes the offset of the ball
		// centre from the paddle centre in world units, so a hit 0.5 right of centre gives 0.5 and
		// a dead-centre hit goes straight up.
		if (canica.limites.overlaps(barra.limites)) {

			canica.CANICA_DIRECCIONY = 1;
			canica.CANICA_DIRECCIONX = (canica.limites.x + Canica.CANICA_ANCHO / 2 - (barra.limites.x + Barra.BARRA_ANCHO / 2)) ;

			Assets.playSound(Assets.hitSound);
			if (Preference.vibrate == true) {
				Gdx.input.vibrate(100);
				
			}
		}

		// Items below y 0.7 have fallen past the paddle and are dropped from their list; the same
		// pattern repeats for every item list below.
		for (int j = 0; j < bombas.size(); j++) {
			Bomba bombita = bombas.get(j);
			if (bombita.limites.y < 0.7f) {
				bombas.remove(bombita);
			}

			// A caught bomb takes the same life or game-over path as a lost ball, without the
			// lost-ball and game-over sounds, and always plays the bomb sound, shakes and flashes.
			if (bombita.limites.overlaps(barra.limites)) {

				if (vidas > 1) {
					vidas--;
					canica.reset();
					barra.reset();

					if (Preference.vibrate == true) {
						Gdx.input.vibrate(100);
					}
					gamestate = ISGAME_READY;
					purgar_powerups();
				} else {
					Preference.addScore(gamelocal.score);
					Preference.save();
					gamestate = ISGAME_OVER;
					
					Gdx.app.log("en rate", "");
					
					switch (Gdx.app.getType()) {
					case Android:
						gamelocal.myRequestHandler.showAds(true);
						break;
					case iOS:
						BreakerGameLite.listenerManager.call(ListenerManager.ListenerType.SHOWAD);
						break;
					default:
						break;
					}
				}

				Assets.playSound(Assets.colisionbombasound);
				bombas.remove(bombita);
				shaker.shake(30, new Vector3(World.WORLD_WIDTH / 2f, World.WORLD_HEIGHT / 2f, 0));
				animarFondoShake();
			}

		}

		// Catching the ball power starts the shared timer and swaps the marble texture; while on,
		// ball hits on non-color-6 bricks do not bounce, so the ball passes through them.
		for (int j = 0; j < ballspoder.size(); j++) {
			Ballpoder ballpower = ballspoder.get(j);
			if (ballpower.limites.y < 0.7f) {
				ballspoder.remove(ballpower);
			}

			if (ballpower.limites.overlaps(barra.limites)
					&& powerenabled == false) {
				timeelapsed = 0;
				powerenabled = true;
				powerenablednorebota = true;
				if (Preference.vibrate == true) {
					Gdx.input.vibrate(100);
				}
				bola = Assets.ballpodertemporal;
				Assets.playSound(Assets.powerupsound);
				ballspoder.remove(ballpower);

				animarTexto(Assets.powerBall, 78, 200);

			}

		}

		// Catching the bullet power swaps the paddle texture and starts automatic fire from the
		// paddle.
		for (int j = 0; j < balas.size(); j++) {
			Bala bala = balas.get(j);
			if (bala.limites.y < 0.7f) {
				balas.remove(bala);
			}

			if (bala.limites.overlaps(barra.limites)
					&& powerenabled == false) {

				timeelapsed = 0;
				powerenabled = true;
				powerenabledbarrabalas = true;

				if (Preference.vibrate == true) {
					Gdx.input.vibrate(100);
				}

				texturebarra = Assets.barra_naranja_bulletpower;
				Assets.playSound(Assets.powerupsound);
				balas.remove(bala);
				animarTexto(Assets.bulletpower, 78, 200);

			}

		}

		// Half-size and double-size catches resize the paddle until the shared timer undoes it.
		for (int j = 0; j < halfsizebarpowers.size(); j++) {
			HalfSizeBarPower halfsizebarpower = halfsizebarpowers.get(j);
			if (halfsizebarpower.limites.y < 0.7f) {
				halfsizebarpowers.remove(halfsizebarpower);
			}

			if (halfsizebarpower.limites.overlaps(barra.limites)
					&& powerenabled == false) {
				timeelapsed = 0;
				powerenabled = true;
				powerenabledhalfsizebar = true;

				if (Preference.vibrate == true) {
					Gdx.input.vibrate(100);
				}

				barra.resize(Barra.BARRA_ANCHO / 2, Barra.BARRA_ALTO);
				Assets.playSound(Assets.powerupsound);
				halfsizebarpowers.remove(halfsizebarpower);
				animarTexto(Assets.halfsizetext, 78, 200);
			}

		}

		for (int j = 0; j < doublesizebarpowers.size(); j++) {
			DoubleSizeBarPower doublesizebarpower = doublesizebarpowers.get(j);
			if (doublesizebarpower.limites.y < 0.7f) {
				doublesizebarpowers.remove(doublesizebarpower);
			}

			if (doublesizebarpower.limites.overlaps(barra.limites)
					&& powerenabled == false) {
				timeelapsed = 0;
				powerenabled = true;
				powerenableddoublesizebar = true;
				if (Preference.vibrate == true) {
					Gdx.input.vibrate(100);
				}

				barra.resize(Barra.BARRA_ANCHO * 2, Barra.BARRA_ALTO);
				Assets.playSound(Assets.powerupsound);
				doublesizebarpowers.remove(doublesizebarpower);
				animarTexto(Assets.doublesizetext, 78, 200);
			}

		}

		// Extra lives are not timed and are caught even while a power runs; at 3 lives the pickup
		// gives 100 points instead.
		for (int j = 0; j < vidasextra.size(); j++) {
			Vidaextra vidaextra = vidasextra.get(j);
			if (vidaextra.limites.y < 0.7f) {
				vidasextra.remove(vidaextra);
			}

			if (vidaextra.limites.overlaps(barra.limites)) {
				Assets.playSound(Assets.powerupsound);
				vidasextra.remove(vidaextra);
				if (vidas < 3) {
					vidas++;
					animarTexto(Assets.newlife, 78, 200);
				}
				else
				{
					gamelocal.score+=100;
				}
				
			}

		}

		// Input screen
		Input input = Gdx.app.getInput();
		// A fresh tap on the pause area pauses and stops the music; any other fresh tap jumps the
		// paddle so it is centred under the finger.
		if (input.justTouched()) {
			Guicam.unproject(touchpoint.set(input.getX(), input.getY(), 0));
			if (pauselimites.contains(touchpoint.x, touchpoint.y)) {
				gamestate = ISGAME_PAUSED;
				playpausesymbol = Assets.playsymbol;
				Assets.pauseMusic();
			} else {
				barra.posicion.x = (touchpoint.x - Barra.BARRA_ANCHO / 2);
			}
		}

		// With the accelerometer on, the X reading / 10 times velocity scales BARRA_VELOCIDADH *
		// deltaTime and is subtracted, so a negative reading moves the paddle right; drag input is
		// then not used.
		if (Preference.useAcelerometer == true) {
			float inclinationh = (Gdx.app.getInput().getAccelerometerX() / 10.0f)
					* Preference.velocity;
			if (inclinationh != 0)
				barra.posicion.x -= Barra.BARRA_VELOCIDADH * deltaTime * inclinationh;
		}

		else if (input.isTouched()) {
			Guicam.unproject(touchpoint.set(input.getX(), input.getY(), 0));
			// Drag moves the paddle by the pointer's pixel delta / 32 in world units, e.g. a 64 px
			// drag moves it 2 units.
			barra.posicion.x += Gdx.input.getDeltaX() / 32f;
			barra.limites.x = barra.posicion.x;

		}

	}

	/**
	 * Reacts only to fresh taps, tested in world units: the large resume box spanning x 1 to 10
	 * and y 4 to 14.5, the back arrow at bottom left, or quit at bottom right; the three areas do
	 * not overlap.
	 */
	public void updatepaused() {
		if (Gdx.input.justTouched()) {
			Guicam.unproject(touchpoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));
			if (resumelimites.contains(touchpoint.x, touchpoint.y)) {
				gamestate = ISGAME_RUNING;
				playpausesymbol = Assets.pausesymbol;
				Assets.playSound(Assets.clickSound);
				Assets.playMusic();

			} else if (backlimits.contains(touchpoint.x, touchpoint.y)) {
				Assets.playSound(Assets.clickSound);
				// Back goes to the start screen and restarts the music the pause had stopped.
				gamelocal.asignar_pantalla_inicial();
				Assets.playMusic();
			} else if (quitlimites.contains(touchpoint.x, touchpoint.y)) {
				// On iOS a quit tap does nothing, matching presentpaused not drawing the quit icon
				// there; elsewhere it saves and exits.
				switch (Gdx.app.getType()) {
				case iOS:
					break;
				default:
					Preference.save();
					Gdx.app.exit();
					break;
				}

			}
		}
	}

	public void updategameready() {

		// The tilt is scaled to degrees for the arrow, then 57.3 (degrees per radian) converts it
		// for Math.tan, so a reading of 2 turns the arrow 18 degrees and sets the launch X
		// direction to about -0.325.
		inclinacion_flecha = Gdx.app.getInput().getAccelerometerX() * 9;
		float angulo = inclinacion_flecha / 57.3f;
		float tangente = (float) Math.tan(angulo);
		canica.CANICA_DIRECCIONX = -tangente;
		canica.CANICA_DIRECCIONY = 1f;
		
		
		// All input is ignored while the rating window is visible.
		if (!rating.ventanaVisible) {
			
			if (Gdx.input.isTouched()) {
				Guicam.unproject(touchpoint.set(Gdx.input.getX(),
						Gdx.input.getY(), 0));
	
				// Bar es el paddle
				barra.posicion.x += Gdx.input.getDeltaX() / 32f;
				barra.limites.x = barra.posicion.x;
				canica.posicion.x += Gdx.input.getDeltaX() / 32f;
				canica.limites.x = canica.posicion.x;
	
			} else {
				
				// A touch followed by a frame with no touch launches the ball in the direction set
				// above; justTouched sets the flag after this test, so the launch can only come on
				// a later frame.
				if (banderaPaddleDragged) {
					gamestate = ISGAME_RUNING;
					Assets.playSound(Assets.clickSound);
					banderaPaddleDragged = false;
					return;			
				}
			}
	
			if (Gdx.input.justTouched()) {
				banderaPaddleDragged = true;
			}
		}
	}

	/**
	 * Play again asks for a rating, hides ads, restores 3 lives and reloads the bricks of the
	 * current stage, which may be a later one than the game began on.
	 */
	public void updategameover() {
		if (Gdx.input.justTouched()) {
			Guicam.unproject(touchpoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));
			

			if (playagainlimites.contains(touchpoint.x, touchpoint.y)) {
				
				rating.rate();
				
				gamestate = ISGAME_READY;
				
				switch (Gdx.app.getType()) {
				case Android:
					gamelocal.myRequestHandler.showAds(false);
					break;
				case iOS:
					BreakerGameLite.listenerManager.call(ListenerManager.ListenerType.HIDEAD);
					break;
				default:
					break;
				}

				Assets.playSound(Assets.clickSound);
				// A restarted game begins at 10 points.
				gamelocal.score = 10;
				timebonus = 0;
				canica.reset();
				barra.reset();
				Preference.ladrillos.clear();
				Preference.loadbricks("stage" + gamelocal.stage
						+ ".txt");
				vidas = 3;

				// Resets the animators so the figures count up again at the next game over.
				animacionhiscore.reset();
				animaciontimebonus.reset();
				animacionnewhiscore.reset();

			} else if (backlimits.contains(touchpoint.x, touchpoint.y)) {
				Assets.playSound(Assets.clickSound);
				gamelocal.asignar_pantalla_inicial();
			} else if (quitlimites.contains(touchpoint.x, touchpoint.y)) {
				// Exits without saving here, since the score was saved when the game ended; on iOS
				// a quit tap does nothing.
				switch (Gdx.app.getType()) {
				case iOS:
					break;
				default:
					Gdx.app.exit();
					break;
				}

			}
		}
	}

	/**
	 * Any tap restarts the bonus clock and returns to READY on the next stage, already loaded when
	 * the stage ended, and resets the bonus animation.
	 */
	public void updateendlevel() {

		if (Gdx.input.justTouched()) {
			timeelapsedforbonus = 0;
			timebonus = 0;
			gamestate = ISGAME_READY;
			Assets.playSound(Assets.clickSound);
			animacion.reset();
		}

	}

	/**
	 * Draws the scene for the current gamestate, mirroring update(); ENDLEVEL runs on into
	 * default, which only breaks.
	 */
	public void present() {
		switch (gamestate) {
		case ISGAME_READY:
			presentgameready();
			break;
		case ISGAME_RUNING:
			presentruning();
			break;
		case ISGAME_PAUSED:
			presentpaused();
			break;
		case ISGAME_OVER:
			presentgameover();
			break;
		case ISGAME_ENDLEVEL:
			presentendlevel();
		default:
			break;
		}

	}

	/**
	 * Draw order sets layering: pause symbol, ball, paddle, life icons, bullets, falling items,
	 * bricks and explosions on top; text follows through batchfont after the world batch ends.
	 */
	public void presentruning() {

		batch.enableBlending();
		batch.begin();
		batch.draw(playpausesymbol, 9.2f, 13.85f, 0.35f, 0.35f);
		// bola and texturebarra reflect any active ball or bullet power; the paddle is drawn at
		// the BARRA_ANCHO width.
		batch.draw(bola, canica.posicion.x, canica.posicion.y, Canica.CANICA_ANCHO, Canica.CANICA_ALTO);

		batch.draw(texturebarra, barra.limites.x, barra.limites.y,
				Barra.BARRA_ANCHO, Barra.BARRA_ALTO);

		// Life icons sit 0.5 units apart from x 0.2 along the top edge.
		for (int j = 0; j < vidas; j++) {
			batch.draw(Assets.live, 0.2f + (j * 0.5f), 14.3f, 0.4f, 0.4f);
		}

		for (int j = 0; j < balitas.size(); j++) {
			Balita balita = balitas.get(j);
			batch.draw(Assets.bullet, balita.limites.x, balita.limites.y, Balita.BALITA_ANCHO,
					Balita.BALITA_ALTO);
		}

		for (int j = 0; j < bombas.size(); j++) {
			Bomba bomba = bombas.get(j);
			batch.draw(Assets.bomba, bomba.limites.x, bomba.limites.y, Bomba.BOMBA_ANCHO, Bomba.BOMBA_ALTO);
		}

		for (int j = 0; j < ballspoder.size(); j++) {
			Ballpoder ballpower = ballspoder.get(j);
			batch.draw(Assets.ballpoder, ballpower.limites.x, ballpower.limites.y,
					Ballpoder.BALLPODER_ANCHO, Ballpoder.BALLPODER_ALTO);
		}

		for (int j = 0; j < balas.size(); j++) {
			Bala bala = balas.get(j);
			batch.draw(Assets.bullets, bala.limites.x, bala.limites.y, Bala.BALA_ANCHO,
					Bala.BALA_ALTO);
		}

		for (int j = 0; j < halfsizebarpowers.size(); j++) {
			HalfSizeBarPower halfsizebarpower = halfsizebarpowers.get(j);
			batch.draw(Assets.powerreducirbarra, halfsizebarpower.limites.x,
					halfsizebarpower.limites.y, HalfSizeBarPower.HALFSIZEBARPOWER_ANCHO,
					HalfSizeBarPower.HALFSIZEBARPOWER_ALTO);
		}

		for (int j = 0; j < doublesizebarpowers.size(); j++) {
			DoubleSizeBarPower doublesizebarpower = doublesizebarpowers.get(j);
			batch.draw(Assets.powerampliarbarra, doublesizebarpower.limites.x,
					doublesizebarpower.limites.y, DoubleSizeBarPower.DOUBLESIZEBARPOWER_ANCHO,
					DoubleSizeBarPower.DOUBLESIZEBARPOWER_ALTO);
		}

		for (int j = 0; j < vidasextra.size(); j++) {
			Vidaextra vidaextra = vidasextra.get(j);
			batch.draw(Assets.vidaextra, vidaextra.limites.x, vidaextra.limites.y,
					Vidaextra.VIDAEXTRA_ANCHO, Vidaextra.VIDAEXTRA_ALTO);
		}

		// Colors 1 to 6 each map to a brick texture; any other value is not drawn.
		for (int j = 0; j < Preference.ladrillos.size(); j++) {
			ladrillo bloque = Preference.ladrillos.get(j);
			switch (bloque.color) {
			case 1:
				batch.draw(Assets.brickverde, bloque.limites.x,
						bloque.limites.y, bloque.limites.width,
						bloque.limites.height);
				break;
			case 2:
				batch.draw(Assets.brickrojo, bloque.limites.x, bloque.limites.y,
						bloque.limites.width, bloque.limites.height);
				break;
			case 3:
				batch.draw(Assets.brickazul, bloque.limites.x,
						bloque.limites.y, bloque.limites.width,
						bloque.limites.height);
				break;
			case 4:
				batch.draw(Assets.brickamarillo, bloque.limites.x,
						bloque.limites.y, bloque.limites.width,
						bloque.limites.height);
				break;
			case 5:
				batch.draw(Assets.brickmorado, bloque.limites.x,
						bloque.limites.y, bloque.limites.width,
						bloque.limites.height);
				break;
			case 6:
				batch.draw(Assets.bricknegro, bloque.limites.x,
						bloque.limites.y, bloque.limites.width,
						bloque.limites.height);
				break;
			default:
				break;
			}

		}

		for (int j = 0; j < explosions.size(); j++) {
			Explosion explosion = explosions.get(j);
			// Frames are picked by aliveTime without looping, so a late explosion holds the last
			// frame; each is drawn 1.5 units square at the brick's position.
			batch.draw(explosionAnimation.getKeyFrame(explosion.aliveTime, false), explosion.position.x, explosion.position.y, 1.5f, 1.5f);
		}

		batch.end();
		batchfont.begin();

		highScores = "Score " + gamelocal.score;
		// Score is right-aligned to x 315 and the stage label centred on x 160, both 7 px below
		// the top of the 480 px text space.
		Assets.font.draw(batchfont, highScores,
				(315f - Assets.font.getBounds(highScores).width), (480f - 7f));
		Assets.font.draw(batchfont, strStage,
				(320f / 2f - Assets.font.getBounds(strStage).width / 2f), (480f - 7f));

		batchfont.end();
	}

	/**
	 * Like presentruning, but draws the default marble and paddle textures whatever power is set,
	 * no falling items, bullets or explosions, and adds the launch arrow.
	 */
	public void presentgameready() {
		batch.enableBlending();
		batch.begin();
		batch.draw(Assets.pausesymbol, 9.2f, 13.85f, 0.35f, 0.35f);

		// The arrow's origin is its bottom centre, so rotation pivots at its base just above the
		// ball; a positive angle turns it counterclockwise, to the left, matching the negative X
		// direction updategameready sets.
		Assets.spriteflechadireccion.setOrigin(
				Assets.spriteflechadireccion.getWidth() / 2, 0);
		Assets.spriteflechadireccion.setSize(0.656f, 1.5f);
		Assets.spriteflechadireccion.setPosition(canica.posicion.x - 0.07f,
				canica.posicion.y + 0.2f);
		Assets.spriteflechadireccion.setRotation(inclinacion_flecha);
		Assets.spriteflechadireccion.draw(batch);

		batch.draw(Assets.bluemarble, canica.posicion.x, canica.posicion.y, Canica.CANICA_ANCHO,
				Canica.CANICA_ALTO);

		batch.draw(Assets.horizontalbar, barra.limites.x, barra.limites.y,
				Barra.BARRA_ANCHO, Barra.BARRA_ALTO);

		for (int j = 0; j < vidas; j++) {
			batch.draw(Assets.live, 0.2f + (j * 0.5f), 14.3f, 0.4f, 0.4f);
		}

		for (int j = 0; j < Preference.ladrillos.size(); j++) {
			ladrillo bloque = Preference.ladrillos.get(j);
			switch (bloque.color) {
			case 1:
				batch.draw(Assets.brickverde, bloque.limites.x,
						bloque.limites.y, bloque.limites.width,
						bloque.limites.height);
				break;
			case 2:
				batch.draw(Assets.brickrojo, bloque.limites.x, bloque.limites.y,
						bloque.limites.width, bloque.limites.height);
				break;
			case 3:
				batch.draw(Assets.brickazul, bloque.limites.x,
						bloque.limites.y, bloque.limites.width,
						bloque.limites.height);
				break;
			case 4:
				batch.draw(Assets.brickamarillo, bloque.limites.x,
						bloque.limites.y, bloque.limites.width,
						bloque.limites.height);
				break;
			case 5:
				batch.draw(Assets.brickmorado, bloque.limites.x,
						bloque.limites.y, bloque.limites.width,
						bloque.limites.height);
				break;
			case 6:
				batch.draw(Assets.bricknegro, bloque.limites.x,
						bloque.limites.y, bloque.limites.width,
						bloque.limites.height);
				break;
			default:
				break;
			}

		}

		batch.end();
		batchfont.begin();

		highScores = "Score " + gamelocal.score;
		Assets.font.draw(batchfont, highScores,
				(315f - Assets.font.getBounds(highScores).width), (480f - 7f));

		Assets.font.draw(batchfont, strStage,
				(320f / 2f - Assets.font.getBounds(strStage).width / 2f),
				(480f - 7f));

		batchfont.end();

	}

	/**
	 * Draws the frozen running scene first, then the resume label, the back arrow and, except on
	 * iOS, the quit icon over it.
	 */
	public void presentpaused() {
		presentruning();

		batch.enableBlending();
		batch.begin();
		batch.draw(Assets.resume, 3.5f, 6f, 3f, 0.53f);

		if (Gdx.app.getType() != Application.ApplicationType.iOS) {
			batch.draw(Assets.quit, 8.0f, 1.5f, 1.0f, 1.0f);
		}

		batch.draw(Assets.flechaizquierda, 0.5f, 1.5f, 1.0f, 1.0f);
		batch.end();

	}

	/**
	 * Shows the completion images and the stage bonus counting up, with the label at x 40 and the
	 * figure centred near x 255, both 220 px above the bottom.
	 */
	public void presentendlevel() {
		batch.enableBlending();
		batch.begin();
		batch.draw(Assets.premiolevelcompleted, 3.43f, 6.5f, 3.125f, 4.40f);
		batch.draw(Assets.nextstage, 2f, 5.0f, 6.0f, 0.72f);
		batch.draw(Assets.levelcompleted, 1, 11.0f, 8.0f, 1.02f);

		batch.end();
		batchfont.begin();
		// The text animator is given this frame's delta on every draw and returns the text to show
		// now.
		highScores = animacion.animar_texto_velocimetro(timebonus + "", 1, 1,
				Gdx.graphics.getDeltaTime());
		Assets.fontscores.draw(batchfont, "Time bonus:", 40f, (480f - 260f));
		Assets.fontscores.draw(batchfont, highScores, 255f
				- Assets.fontscores.getBounds(highScores).width / 2f, (480f - 260f));
		batchfont.end();

	}

	/**
	 * Rows from the top in pixels: Your Score at 320, Time Bonus at 295, New Score at 270 and Max
	 * Score at 235, with figures right-aligned to x 280; New Score is the score plus every stage
	 * bonus earned this game.
	 */
	public void presentgameover() {

		batch.enableBlending();
		batch.begin();
		batch.draw(Assets.fondogristrasparente, 0.5f, 5.5f, 9.0f, 5.0f);
		batch.draw(Assets.gameover, 2f, 11.5f, 6.0f, 0.75f);
		batch.draw(Assets.flechaizquierda, 0.5f, 1.5f, 1.0f, 1.0f);
		batch.draw(Assets.playagain, 1.5f, 3, 7.0f, 1.5f);
		if (Gdx.app.getType() != Application.ApplicationType.iOS) {
			batch.draw(Assets.quit, 8.0f, 1.5f, 1.0f, 1.0f);
		}
		batch.end();
		batchfont.begin();

		highScores = gamelocal.score + "";
		maxScore = Preference.maxScore() + "";
		int newhiscore = gamelocal.score + timebonustotal;

		Assets.fontscores.draw(batchfont, "Your Score:", 40f, (480f - 160f));
		Assets.fontscores.draw(batchfont, "Max Score:", 40f, (480f - 245f));
		String  animatedhischore = animacionhiscore.animar_texto_velocimetro(
				highScores, 1, 1, Gdx.graphics.getDeltaTime());
		String  animatednewhischore = animacionnewhiscore
				.animar_texto_velocimetro((newhiscore + ""), 1, 1,
						Gdx.graphics.getDeltaTime());

		Assets.fontscores.draw(batchfont, animatedhischore,
				280f - Assets.fontscores.getBounds(animatedhischore).width,
				(480f - 160f));
		Assets.fontscores.draw(batchfont, maxScore, 280f
				- Assets.fontscores.getBounds(maxScore).width, (480f - 245f));
		Assets.fontscores.draw(batchfont, "New Score:", 40f, (480f - 210f));
		Assets.fontscores.draw(batchfont, animatednewhischore,
				280f - Assets.fontscores.getBounds(animatednewhischore).width,
				(480f - 210f));
		String  animatedtimebonus = animaciontimebonus
				.animar_texto_velocimetro(timebonustotal + "", 1, 1,
						Gdx.graphics.getDeltaTime());

		Assets.fontscores.draw(batchfont, animatedtimebonus,
				280f - Assets.fontscores.getBounds(animatedtimebonus).width,
				(480f - 185f));
		// This label is right-aligned to x 173, unlike the other labels, which start at x 40.
		Assets.fontscores.draw(batchfont, "Time Bonus:",
				173f - Assets.fontscores.getBounds("Time Bonus:").width,
				(480f - 185f));

		batchfont.end();
	}

	/**
	 * Empties all seven item and bullet lists; an active power and its timer are left as they are.
	 */
	public void purgar_powerups() {
		vidasextra.clear();
		ballspoder.clear();
		bombas.clear();
		balas.clear();
		balitas.clear();
		halfsizebarpowers.clear();
		doublesizebarpowers.clear();
	}

	/**
	 * True when no brick has a color other than 6, and also for an empty list.
	 */
	public boolean solo_ladrillos_negros() {
		for (int j = 0; j < Preference.ladrillos.size(); j++) {
			ladrillo bloque = Preference.ladrillos.get(j);
			if (bloque.color != 6) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Places the image in the stage's 320x480 space at 150x30 and fades it out over 5 s; callers
	 * use 78, 200, which centres it horizontally, since 78 + 150 / 2 = 153 is near 160.
	 */
	public void animarTexto(TextureAtlas.AtlasRegion texto, int x, int y) {
		Animatedtext = new Image(texto);
		Animatedtext.addAction(Actions.fadeOut(5f));
		Animatedtext.setPosition(x, y);
		Animatedtext.setSize(150, 30);
		stage.addActor(Animatedtext);
	}

	/**
	 * Starts transparent, waits 0.2 s, fades in over 0.4 s and out over 1.2 s; at -10, -10 and
	 * 340x500 it overshoots the 320x480 area by 10 on every side.
	 */
	public void animarFondoShake() {
		Animatedtext = new Image(Assets.fondogristrasparente);
		Animatedtext.setColor(1, 1, 1, 0);
		Animatedtext.addAction(Actions.sequence(Actions.delay(0.2f),
				Actions.fadeIn(0.4f), Actions.fadeOut(1.2f)));
		Animatedtext.setPosition(-10, -10);
		Animatedtext.setSize(320 + 20, 480 + 20);
		stage.addActor(Animatedtext);
	}

	/**
	 * Ages each explosion and removes it once its aliveTime passes EXPLOSION_LIVE_TIME.
	 */
	public void updateExplosions(float delta) {
		for (int j = 0; j < explosions.size(); j++) {
			Explosion explosion = explosions.get(j);
			explosion.update(delta);
			if (explosion.aliveTime > Explosion.EXPLOSION_LIVE_TIME) {
				explosions.remove(explosion);
			}
		}
	}

	/**
	 * Bullet version of a ball hit: the bullet is removed, scoring and color changes match the
	 * ball case and there is no bounce. On stage end it also records the score with
	 * Preference.addScore before saving.
	 */
	void checar_colision_balitas_ladrillos(Balita balita, ladrillo bloque) {
		if (bloque.limites.overlaps(balita.limites)) {
			balitas.remove(balita);
			explosions.add(new Explosion(bloque.posicion));
			Assets.playSound(Assets.colisionbolaladrillosound);
			if (Preference.vibrate == true) {
				Gdx.input.vibrate(100);
			}

			switch (bloque.color) {
			case 1:
				gamelocal.score += Preference.velocity * 5;
				Preference.ladrillos.remove(bloque);
				break;
			case 2:
				gamelocal.score += Preference.velocity * 10;
				Preference.ladrillos.remove(bloque);
				break;
			case 3:
				gamelocal.score += Preference.velocity * 15;
				Preference.ladrillos.remove(bloque);
				break;
			case 4:
				gamelocal.score += Preference.velocity * 20;
				Preference.ladrillos.remove(bloque);
				bloque.color = 3;
				Preference.ladrillos.add(0, bloque);
				break;
			case 5:
				gamelocal.score += Preference.velocity * 10;
				Preference.ladrillos.remove(bloque);
				bloque.color = 4;
				bloque.timeelapsed = 1;
				Preference.ladrillos.add(0, bloque);
				break;
			case 6:
				gamelocal.score += Preference.velocity * 3;
				break;
			default:
				break;
			}

			// CODIGO PARA PASAR DE NIVEL

			if (Preference.ladrillos.isEmpty() || solo_ladrillos_negros()) {
				Assets.playSound(Assets.casinoSound);
				Preference.stagespassed[gamelocal.stage - 1] = 1;

				if (gamelocal.stage++ >= BreakerGameLite.maxstage)
					gamelocal.stage = 1;
				Preference.laststage = gamelocal.stage;
				explosions.clear();
				Preference.purguebricks();
				Preference.loadbricks("stage" + gamelocal.stage + ".txt");
				strStage = "Stage " + gamelocal.stage;
				canica.reset();
				barra.reset();

				timebonus = (200 - (int) timeelapsedforbonus) * 5;
				if (timebonus < 0) {
					timebonus = 0;
				}
				timebonustotal += timebonus;

				Preference.addScore(gamelocal.score);
				Preference.save();

				gamestate = ISGAME_ENDLEVEL;

				Preference.save();

			}

			// Unlike a ball hit, these six draws are independent, so one bullet hit can drop
			// several items.
			if (rand.nextFloat() > 0.85f && bloque.color != 6) {
				if (bombas.size() < 3) {
					Bomba bomba = new Bomba(bloque.limites.x, bloque.limites.y);
					bombas.add(bomba);
				}

			}

			if (rand.nextFloat() > 0.92f && bloque.color != 6) {
				if (ballspoder.size() < 2 && powerenabled == false) {
					Ballpoder ballpower = new Ballpoder(bloque.limites.x,
							bloque.limites.y);
					ballspoder.add(ballpower);
				}

			}

			if (rand.nextFloat() > 0.92f && bloque.color != 6) {
				if (balas.size() < 2 && powerenabled == false) {
					Bala bala = new Bala(bloque.limites.x, bloque.limites.y);
					balas.add(bala);
				}

			}

			if (rand.nextFloat() > 0.92f && bloque.color != 6) {
				if (vidasextra.size() < 2) {
					Vidaextra vidaextra = new Vidaextra(bloque.limites.x,
							bloque.limites.y);
					vidasextra.add(vidaextra);
				}

			}

			if (rand.nextFloat() > 0.92f && bloque.color != 6) {
				if (halfsizebarpowers.size() < 2 && powerenabled == false) {
					HalfSizeBarPower halfsizebarpower = new HalfSizeBarPower(bloque.limites.x,
							bloque.limites.y);
					halfsizebarpowers.add(halfsizebarpower);
				}

			}

			if (rand.nextFloat() > 0.92f && bloque.color != 6) {
				if (doublesizebarpowers.size() < 2 && powerenabled == false) {
					DoubleSizeBarPower doublesizebarpower = new DoubleSizeBarPower(bloque.limites.x,
							bloque.limites.y);
					doublesizebarpowers.add(doublesizebarpower);
				}

			}

		}
	}

	/**
	 * Draws either the static background or a 320x480 window scrolled over
	 * Assets.TextureBackground at 30 px per second, so about 0.5 px per frame at 60 fps.
	 */
	public void renderBackground(float deltaTime) {
		if (Preference.animatedBackground == false) {
			batch.draw(Assets.background, 0, 0, World.WORLD_WIDTH, World.WORLD_HEIGHT);
		} else {
			// desplaza el origen del fondo segun la direccion actual
			switch (direccion) {
			// Directions 1 and 2 move x forward or back with y following at factor times that
			// rate; 3 and 4 move y with x following the same way.
			case 1:
				xOrigenfondo = xOrigenfondo + deltaTime * 30;
				yOrigenfondo = yOrigenfondo + deltaTime * 30 * factor;
				break;
			case 2:
				xOrigenfondo = xOrigenfondo - deltaTime * 30;
				yOrigenfondo = yOrigenfondo - deltaTime * 30 * factor;
				break;
			case 3:
				yOrigenfondo = yOrigenfondo - deltaTime * 30;
				xOrigenfondo = xOrigenfondo - deltaTime * 30
						* factor;
				break;
			case 4:
				yOrigenfondo = yOrigenfondo + deltaTime * 30;
				xOrigenfondo = xOrigenfondo + deltaTime * 30
						* factor;
				break;
			default:
				break;
			}
			// The window bounces between 1 and 704 in x and 1 and 544 in y. Each bounce picks a
			// new factor: nextInt(4) + 1 gives 1 to 4, and 3 or 4 become -1, so factor is 1, 2 or
			// -1, with -1 half the time.
			if (xOrigenfondo > 704f) {
				direccion = 2;
				factor = rand.nextInt(4) + 1;
				if (factor > 2) {
					factor = -1;
				}
			}
			if (xOrigenfondo < 1) {
				direccion = 1;
				factor = rand.nextInt(4) + 1;
				if (factor > 2) {
					factor = -1;
				}
			}

			if (yOrigenfondo > 544f) {
				direccion = 3;
				factor = rand.nextInt(4) + 1;
				if (factor > 2) {
					factor = -1;
				}
			}
			if (yOrigenfondo < 1) {
				direccion = 4;
				factor = rand.nextInt(4) + 1;
				if (factor > 2) {
					factor = -1;
				}
			}

			// The window origin is cut to whole pixels for the source rectangle and stretched over
			// the whole world area.
			batch.draw(Assets.TextureBackground, 0, 0, World.WORLD_WIDTH, World.WORLD_HEIGHT,
					(int) xOrigenfondo, (int) yOrigenfondo, 320, 480, false,
					false);
		}
	}
}
