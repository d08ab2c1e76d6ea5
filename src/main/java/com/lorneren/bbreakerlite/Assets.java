/*
 * Loads and holds the game's images, fonts and sounds as public static fields that other classes
 * read directly once load() has run. Most images are named regions of one packed atlas; a few
 * textures and two bitmap fonts come from separate files, and the explosion sheet is cut into
 * frames. dispose() releases what load() created. The play and pause helpers check
 * Preference.soundEnabled before they touch audio. Before load() the fields are null, and after
 * dispose() they point to released objects.
 */
package com.lorneren.bbreakerlite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Assets {

	public static Texture Texturefont;
	public static Texture TexturefontScores;
	/**
	 * Region covering the whole font page texture, handed to the BitmapFont constructor in load()
	 * so the font draws from that page.
	 */
	public static TextureRegion Textureregionfont;
	public static TextureRegion TextureregionfontScores;
	public static Texture TextureBackground;
	public static Texture TextureExplosion;

	/**
	 * Sixteen 64x64 explosion frames in row-major order. They are regions of TextureExplosion and
	 * hold no pixels of their own, so they become invalid when that texture is disposed.
	 */
	public static TextureRegion[] keyFrames;

	/**
	 * Owns the page textures behind every AtlasRegion field and behind spriteflechadireccion;
	 * disposing it invalidates all of them at once.
	 */
	public static TextureAtlas atlas;

	public static TextureAtlas.AtlasRegion background;
	public static TextureAtlas.AtlasRegion marco;
	public static TextureAtlas.AtlasRegion highscorestext;
	public static TextureAtlas.AtlasRegion settingstext;

	public static TextureAtlas.AtlasRegion bluemarble;
	public static TextureAtlas.AtlasRegion horizontalbar;
	public static TextureAtlas.AtlasRegion gameover;
	public static TextureAtlas.AtlasRegion nextstage;

	public static TextureAtlas.AtlasRegion levelcompleted;
	public static TextureAtlas.AtlasRegion premiolevelcompleted;

	public static TextureAtlas.AtlasRegion help;
	public static TextureAtlas.AtlasRegion highscores;
	public static TextureAtlas.AtlasRegion play;
	public static TextureAtlas.AtlasRegion ready;
	public static TextureAtlas.AtlasRegion resume;
	public static TextureAtlas.AtlasRegion settings;
	public static TextureAtlas.AtlasRegion soundon;
	public static TextureAtlas.AtlasRegion soundoff;
	public static TextureAtlas.AtlasRegion quit;
	public static TextureAtlas.AtlasRegion playagain;
	public static TextureAtlas.AtlasRegion pausesymbol;
	public static TextureAtlas.AtlasRegion playsymbol;
	public static TextureAtlas.AtlasRegion logobbreaker;
	public static TextureAtlas.AtlasRegion fondogristrasparente;

	public static TextureAtlas.AtlasRegion live;
	public static TextureAtlas.AtlasRegion brickverde;
	public static TextureAtlas.AtlasRegion brickrojo;
	public static TextureAtlas.AtlasRegion brickamarillo;
	public static TextureAtlas.AtlasRegion brickazul;
	public static TextureAtlas.AtlasRegion brickmorado;
	public static TextureAtlas.AtlasRegion bricknegro;
	
	public static TextureAtlas.AtlasRegion bomba;
	
	public static TextureAtlas.AtlasRegion vidaextra;
	public static TextureAtlas.AtlasRegion ballpoder;
	public static TextureAtlas.AtlasRegion halfsizetext;
	public static TextureAtlas.AtlasRegion doublesizetext;
	public static TextureAtlas.AtlasRegion powerreducirbarra;
	public static TextureAtlas.AtlasRegion powerampliarbarra;
	public static TextureAtlas.AtlasRegion ballpodertemporal;

	public static TextureAtlas.AtlasRegion flechadireccion;
	/**
	 * Sprite built on flechadireccion so it can carry its own position, rotation and scale while
	 * drawing the same atlas pixels.
	 */
	public static Sprite spriteflechadireccion;
	public static TextureAtlas.AtlasRegion botonmorado;	
	public static TextureAtlas.AtlasRegion circuloseleccion;
	public static TextureAtlas.AtlasRegion flechaizquierda;
	public static TextureAtlas.AtlasRegion flechaderecha;
	public static TextureAtlas.AtlasRegion palomita;
	
	public static TextureAtlas.AtlasRegion manchanaranjaextragrande;
	public static TextureAtlas.AtlasRegion manchanaranjagrande;
	
	public static TextureAtlas.AtlasRegion help1;
	public static TextureAtlas.AtlasRegion help2;
	public static TextureAtlas.AtlasRegion help3;
	
	public static TextureAtlas.AtlasRegion cero;
	public static TextureAtlas.AtlasRegion uno;
	public static TextureAtlas.AtlasRegion dos;
	public static TextureAtlas.AtlasRegion tres;
	public static TextureAtlas.AtlasRegion cuatro;
	public static TextureAtlas.AtlasRegion cinco;
	public static TextureAtlas.AtlasRegion seis;
	public static TextureAtlas.AtlasRegion siete;
	public static TextureAtlas.AtlasRegion ocho;
	public static TextureAtlas.AtlasRegion nueve;
	
	public static TextureAtlas.AtlasRegion newlife;
	public static TextureAtlas.AtlasRegion powerBall;
	
	public static TextureAtlas.AtlasRegion bullet;
	public static TextureAtlas.AtlasRegion bullets;
	public static TextureAtlas.AtlasRegion barra_naranja_bulletpower;
	public static TextureAtlas.AtlasRegion bulletpower;
	
	public static BitmapFont font;
	public static BitmapFont fontscores;
	
	public static TextureAtlas.AtlasRegion skiplevel;
	
	public static TextureAtlas.AtlasRegion useacelerometer;
	
	public static TextureAtlas.AtlasRegion pause;

	public static TextureAtlas.AtlasRegion fast;
	public static TextureAtlas.AtlasRegion medium;
	public static TextureAtlas.AtlasRegion slow;
	
	

	/**
	 * Reads a packed atlas description from the app's internal files. The atlas also loads the
	 * page images it lists, so the returned object owns those textures.
	 */
	public static TextureAtlas loadAtlas(String file) {
		return new TextureAtlas(Gdx.files.internal(file));
	}

	/**
	 * Background track, streamed by libGDX rather than held fully in memory; load() sets it to
	 * loop at half volume.
	 */
	public static Music music;
	/**
	 * Short effects, each decoded into memory when loaded, so several can play at the same time.
	 */
	public static Sound casinoSound;
	public static Sound hitSound;
	public static Sound clickSound;
	
	public static Sound colisionbolaladrillosound;
	public static Sound misionclearedsound;
	public static Sound colisionbombasound;
	public static Sound gameoversound;
	public static Sound bolaperdidasound;
	public static Sound powerupsound;

	/**
	 * Must run once, on the thread that owns the GL context and before any screen draws, because
	 * it creates textures and audio objects. Calling it a second time without dispose() replaces
	 * the references but does not free the first set of objects.
	 */
	public static void load() {
		
		// findRegion returns null when a name is not in the pack, so each getTexture() call below
		// throws a NullPointerException if an atlas entry is renamed or missing.
		atlas = loadAtlas("unamed.pack");

		background = atlas.findRegion("backgroundcampoverde");
		// Linear filtering for both minification and magnification smooths sprites when they are
		// drawn scaled. Regions on the same atlas page share one Texture, so the repeated calls
		// below set the same filter again on the same object.
		background.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		marco = atlas.findRegion("marco");
		marco.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		bluemarble = atlas.findRegion("ballroja32");
		bluemarble.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		horizontalbar = atlas.findRegion("barranaranja");
		horizontalbar.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		gameover = atlas.findRegion("gameover");
		gameover.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		help = atlas.findRegion("botonhelp");
		help.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		highscores = atlas.findRegion("botonhighscores");
		highscores.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		play = atlas.findRegion("botonplay");
		play.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		ready = atlas.findRegion("ready");
		ready.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		resume = atlas.findRegion("resume");
		resume.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		soundon = atlas.findRegion("soundonicon");
		soundon.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		soundoff = atlas.findRegion("soundofficon");
		soundoff.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		quit = atlas.findRegion("exiticonobscuro");
		quit.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		playagain = atlas.findRegion("playagain");
		playagain.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		pausesymbol = atlas.findRegion("pauseicon2naranja");
		pausesymbol.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		playsymbol = atlas.findRegion("playicon");
		playsymbol.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		logobbreaker = atlas.findRegion("logo");
		logobbreaker.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		fondogristrasparente = atlas.findRegion("transparenciagrisportada");
		fondogristrasparente.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		nextstage = atlas.findRegion("nextstage");
		nextstage.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		levelcompleted = atlas.findRegion("levelcompleted");
		levelcompleted.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		premiolevelcompleted = atlas.findRegion("redribbon");
		premiolevelcompleted.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		//settings
		settings = atlas.findRegion("botonsettings");
		settings.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		settingstext = atlas.findRegion("settings");
		settingstext.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		highscorestext = atlas.findRegion("highscores");
		highscorestext.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		live = atlas.findRegion("cerezas");
		live.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		brickverde = atlas.findRegion("brickverde");
		brickverde.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		brickrojo = atlas.findRegion("brickrojo");
		brickrojo.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		brickamarillo = atlas.findRegion("brickamarillo");
		brickamarillo.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		brickazul = atlas.findRegion("brickazul");
		brickazul.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		brickmorado = atlas.findRegion("brickmorado");
		brickmorado.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		bricknegro = atlas.findRegion("bricknegro");
		bricknegro.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		bomba = atlas.findRegion("bomba");
		bomba.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		vidaextra = atlas.findRegion("trebol24x32");
		vidaextra.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		ballpoder = atlas.findRegion("estrellaroja32");
		ballpoder.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		halfsizetext = atlas.findRegion("halfsizetext");
		halfsizetext.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		doublesizetext = atlas.findRegion("doublesizetext");
		doublesizetext.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		powerreducirbarra = atlas.findRegion("powerreducirbarra");
		powerreducirbarra.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		
		powerampliarbarra = atlas.findRegion("powerampliarbarra");
		powerampliarbarra.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		ballpodertemporal = atlas.findRegion("ballnegra");
		ballpodertemporal.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		flechadireccion = atlas.findRegion("flecharoja");
		flechadireccion.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		
		// The sprite copies the region's texture and bounds when it is constructed, so it is
		// created only after flechadireccion has been looked up.
		spriteflechadireccion = new Sprite(flechadireccion);
		
		flechaderecha = atlas.findRegion("flechaderecha");
		flechaderecha.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		
		// The font page is loaded and filtered first, so the BitmapFont below draws with this
		// texture instead of loading its own page from the .fnt file.
		Texturefont = new Texture(Gdx.files.internal("arialrounded16.png"));
		Texturefont.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		Textureregionfont = new TextureRegion(Texturefont);
		font = new BitmapFont(Gdx.files.internal("arialrounded16.fnt"), Textureregionfont, false);
		
		TexturefontScores = new Texture(Gdx.files.internal("comicsans32._2fnt_0.png"));
		TexturefontScores.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TextureregionfontScores = new TextureRegion(TexturefontScores);

		TextureBackground = new Texture(Gdx.files.internal("galaxia2.jpg"));
		TextureBackground.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		TextureExplosion = new Texture(	Gdx.files.internal("explode.png"));
		TextureExplosion.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// 4x4 grid of 64x64 explosion frames
		keyFrames = new TextureRegion[16];
		int index = 0;
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				// The outer loop walks rows (y = i*64) and the inner loop walks columns (x =
				// j*64), giving index = i*4 + j. For example, index 6 is row 1, column 2, cut at
				// x=128, y=64.
				keyFrames[index++] = new TextureRegion(TextureExplosion, j * 64, i * 64, 64, 64);
			}
		}
		
		// This font loads its page image itself from the .fnt description. Its filter can only be
		// set through getRegion() after construction, and fontscores.dispose() frees that texture.
		fontscores = new BitmapFont(Gdx.files.internal("arial50-50.fnt"), false);
		fontscores.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		bricknegro.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		flechaizquierda = atlas.findRegion("flezaizquierda");
		flechaizquierda.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		// Digit images are looked up by the names "0" through "9", with one field per digit.
		cero = atlas.findRegion("0");
		cero.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		uno = atlas.findRegion("1");
		uno.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		dos = atlas.findRegion("2");
		dos.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		tres = atlas.findRegion("3");
		tres.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		cuatro = atlas.findRegion("4");
		cuatro.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		cinco = atlas.findRegion("5");
		cinco.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		seis = atlas.findRegion("6");
		seis.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		
		siete = atlas.findRegion("7");
		siete.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		ocho = atlas.findRegion("8");
		ocho.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		nueve = atlas.findRegion("9");
		nueve.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		
		circuloseleccion = atlas.findRegion("ballblanca24x24");
		circuloseleccion.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		palomita = atlas.findRegion("palomita");
		palomita.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		manchanaranjaextragrande = atlas.findRegion("manchanaranjaextragrande");
		manchanaranjaextragrande.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		manchanaranjagrande = atlas.findRegion("manchanaranjagrande");
		manchanaranjagrande.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		help1 = atlas.findRegion("help1");
		help1.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		help2 = atlas.findRegion("help2");
		help2.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		help3 = atlas.findRegion("help3");
		help3.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		newlife = atlas.findRegion("extralife");
		newlife.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		powerBall = atlas.findRegion("powerball");
		powerBall.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		bullet = atlas.findRegion("bullet");
		bullet.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		bullets = atlas.findRegion("bullets");
		bullets.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		barra_naranja_bulletpower = atlas.findRegion("barranaranbulletpower");
		barra_naranja_bulletpower.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		
		bulletpower = atlas.findRegion("bulletpower");
		bulletpower.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Looping is set before anything starts the track, so playMusic() later plays it
		// continuously; setVolume takes values from 0 to 1, and 0.5f is half volume.
		music = Gdx.audio.newMusic(Gdx.files.internal("music.mp3"));
		music.setLooping(true);
		music.setVolume(0.5f);
		hitSound = Gdx.audio.newSound(Gdx.files.internal("hit.mp3"));
		clickSound = Gdx.audio.newSound(Gdx.files.internal("click.mp3"));
		

		casinoSound = Gdx.audio.newSound(Gdx.files.internal("casino.mp3"));
		colisionbolaladrillosound = Gdx.audio.newSound(Gdx.files.internal("hit_old.mp3"));
		misionclearedsound = Gdx.audio.newSound(Gdx.files.internal("jump.mp3"));
		colisionbombasound = Gdx.audio.newSound(Gdx.files.internal("colisionbomba.mp3"));
		// gameoversound and bolaperdidasound read the same file into two separate Sound objects,
		// so each one is disposed on its own below.
		gameoversound = Gdx.audio.newSound(Gdx.files.internal("bolaperdida.mp3"));
		bolaperdidasound = Gdx.audio.newSound(Gdx.files.internal("bolaperdida.mp3"));
		
		powerupsound = Gdx.audio.newSound(Gdx.files.internal("Powerup.mp3"));
		
		
	}

	/**
	 * Frees the GPU and audio resources that load() created. The regions, keyFrames and sprite are
	 * not disposed here because they only reference textures that are released through the atlas
	 * and TextureExplosion.
	 */
	public static void dispose() {
	
		font.dispose();
		// The first font was given its page texture, so that texture is released on its own.
		Texturefont.dispose();
		TexturefontScores.dispose();
		TextureBackground.dispose();
		TextureExplosion.dispose();
		fontscores.dispose();
		atlas.dispose();
		// Playback is stopped before the music's native resources are freed.
		music.stop();
		music.dispose();
		hitSound.dispose();
		clickSound.dispose();
		
		casinoSound.dispose();
		colisionbolaladrillosound.dispose();
		misionclearedsound.dispose();
		colisionbombasound.dispose();
		gameoversound.dispose();
		bolaperdidasound.dispose();
		powerupsound.dispose();
		
	}

	/**
	 * Plays at full volume (1 on the 0 to 1 scale), but only when sound is enabled. The sound id
	 * returned by play is discarded, so this instance cannot be stopped or adjusted later.
	 */
	public static void playSound(Sound sound) {
		if (Preference.soundEnabled)
			sound.play(1);
	}

	/**
	 * Starts or resumes the looping track when sound is enabled; with sound off, this call does
	 * nothing.
	 */
	public static void playMusic() {
		if (Preference.soundEnabled)
			music.play();
	}

	/**
	 * Uses the same guard as playMusic(), so it pauses the track only while
	 * Preference.soundEnabled is true.
	 */
	public static void pauseMusic() {
		if (Preference.soundEnabled)
			music.pause();
	}

	

}
