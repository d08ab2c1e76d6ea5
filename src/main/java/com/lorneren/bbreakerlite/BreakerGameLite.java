/*
 * Runs the app: create loads assets and stored preferences, starts music and opens the main menu,
 * and each asignar_pantalla method then swaps the active screen. Every swap follows one pattern:
 * release the current screen, toggle ads for the platform, build the next screen with this game as
 * owner and pass it to setScreen. The screen field tracks the active screen so the next swap and
 * dispose can reach it. Public score and stage fields hold play state on the game object, and
 * dispose ranks the score into the stored high-score table before saving.
 */
package com.lorneren.bbreakerlite;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.lorneren.bbreakerlite.pantalla.MenuPrincipal;
import com.lorneren.bbreakerlite.pantalla.ScreenGame;
import com.lorneren.bbreakerlite.pantalla.ScreenHelp1;
import com.lorneren.bbreakerlite.pantalla.ScreenHelp2;
import com.lorneren.bbreakerlite.pantalla.ScreenHelp3;
import com.lorneren.bbreakerlite.pantalla.ScreenHighscores;
import com.lorneren.bbreakerlite.pantalla.ScreenSelectLevel;
import com.lorneren.bbreakerlite.pantalla.ScreenSelectLevel2;
import com.lorneren.bbreakerlite.pantalla.ScreenSelectLevel3;
import com.lorneren.bbreakerlite.pantalla.ScreenSelectLevel4;
import com.lorneren.bbreakerlite.pantalla.ScreenSettings;

/**
 * Clase principal de nuestro juego que heredará de la clase game.
 */
public class BreakerGameLite extends Game {

    /**
     * PARAMETRO ENCARGADO DE CONTROLAR LO SITIOS DONDE SE PODRA VENDER ESTA APLICACION 
     */
    public static int TIENDA_ANDROID = 1;    
    
    /**
     * NOMBRE DEL PAQUETE EN ANDROID
     */
    public static String PACKAGE_NAME_ANDROID = "com.lorneren.bbreakerlite";
    
    /**
     * IDENTIFICADOR DE LA APP EN TIENDAS IOS
     */
    public static String PACKAGE_ID_IOS	= "829839187";
    
    /**
     * IDENTIFICADOR DE LA APP EN LA TIENDA SAMSUN
     */
    public static String PACKAGE_ID_SAMSUNG = "000000581746";
    
    /**
     * NOMBRE DE LA APP EN LA TIENDA SLIDE ME
     */
    public static String PACKAGE_ID_SLIDEME = "bbreaker-lite";    
    //---------------------------------------------------------------------
    
    
    public static ListenerManager listenerManager;

	/**
	 * Android ad hook; only the constructor that takes a handler assigns it, and every Android
	 * branch below calls it.
	 */
	public IActivityRequestHandler myRequestHandler;

	public static int maxstage = 18;
	
	/**
	 * Score of the current run; dispose passes it to Preference.addScore so it can enter the top
	 * five.
	 */
	public int score = 0;
	/**
	 * Starts at 1, but create overwrites it with the stage last stored in preferences.
	 */
	public int stage = 1;
	

	public BreakerGameLite()
	{
		// Only this constructor assigns the static listener manager that the iOS branches and
		// addListener use; it leaves the Android ad handler unset.
		listenerManager = new ListenerManager() ;

	}
	
	public BreakerGameLite(IActivityRequestHandler handler)
	{
		// Stores the Android ad handler; this constructor does not create the static listener
		// manager.
		this. myRequestHandler = handler;
	}

    /**
     * Active screen; each transition pauses and disposes it before replacing it, and dispose
     * releases it on exit.
     */
    Screen screen;
    
	//===============================================================================================
	@Override
	public void create() {
		
			
		// Assets and preferences load first, because the stored stage is read from Preference
		// further down.
		Assets.load();
		Preference.load();
		
		// Ads are visible on the menu: Android goes through the request handler, iOS through a
		// SHOWAD listener event, and other platforms skip this step.
		switch (Gdx.app.getType()) 
		{
			case Android:
				myRequestHandler.showAds (true);
				break;
			case iOS:
				listenerManager.call(ListenerManager.ListenerType.SHOWAD);
				break;
			default:
				break;
		}

		// Resume from the last stored stage; load has already raised any value below 1 to 1.
		stage = Preference.laststage;
		Assets.playMusic();
		screen = new MenuPrincipal( this );
		setScreen ( screen ) ;
	}
	
	//===============================================================================================

	
	//===============================================================================================
	public void asignar_pantalla_inicial()
	{
		// Release the outgoing screen before its replacement is constructed.
		screen.pause() ;
		screen.dispose();
		
		// Menu-type screens show ads again, undoing the hiding done when the game screen opened.
		switch (Gdx.app.getType()) 
		{
			case Android:
				myRequestHandler.showAds (true);
				break;
			case iOS:
				listenerManager.call(ListenerManager.ListenerType.SHOWAD);
				break;
			default:
				break;
		}

		
		// Keep the field and the game's current screen in step; setScreen hides the old screen,
		// then shows and resizes the new one.
		screen = new MenuPrincipal(this);
		setScreen(screen);
	}
	//===============================================================================================
	
	//===============================================================================================
	public void asignar_pantalla_selectlevel()
	{
		// Same teardown-then-ads sequence as the menu; the four level-select methods differ only
		// in which screen class they build.
		screen.pause() ;
		screen.dispose();
		
		switch (Gdx.app.getType()) 
		{
			case Android:
				myRequestHandler.showAds (true);
				break;
			case iOS:
				listenerManager.call(ListenerManager.ListenerType.SHOWAD);
				break;
			default:
				break;
		}

		
		screen = new ScreenSelectLevel(this);
		setScreen(screen);
	}
	//===============================================================================================
	
	//===============================================================================================
	public void asignar_pantalla_selectlevel2()
	{
		screen.pause() ;
		screen.dispose();
		
		switch (Gdx.app.getType()) 
		{
			case Android:
				myRequestHandler.showAds (true);
				break;
			case iOS:
				listenerManager.call(ListenerManager.ListenerType.SHOWAD);
				break;
			default:
				break;
		}

		
		screen = new ScreenSelectLevel2(this);
		setScreen(screen);
	}
	//===============================================================================================
	
	//===============================================================================================
	public void asignar_pantalla_selectlevel3()
	{
		screen.pause() ;
		screen.dispose();
		
		switch (Gdx.app.getType()) 
		{
			case Android:
				myRequestHandler.showAds (true);
				break;
			case iOS:
				listenerManager.call(ListenerManager.ListenerType.SHOWAD);
				break;
			default:
				break;
		}

		
		screen = new ScreenSelectLevel3(this);
		setScreen(screen);
	}
	//===============================================================================================
	
	//===============================================================================================
	public void asignar_pantalla_selectlevel4()
	{
		screen.pause() ;
		screen.dispose();
		
		switch (Gdx.app.getType()) 
		{
			case Android:
				myRequestHandler.showAds (true);
				break;
			case iOS:
				listenerManager.call(ListenerManager.ListenerType.SHOWAD);
				break;
			default:
				break;
		}

		
		screen = new ScreenSelectLevel4(this);
		setScreen(screen);
	}
	//===============================================================================================
	
	//===============================================================================================
	public void asignar_pantalla_highscores()
	{
		screen.pause() ;
		screen.dispose();
		
		switch (Gdx.app.getType()) 
		{
			case Android:
				myRequestHandler.showAds (true);
				break;
			case iOS:
				listenerManager.call(ListenerManager.ListenerType.SHOWAD);
				break;
			default:
				break;
		}

		
		screen = new ScreenHighscores(this);
		setScreen(screen);
	}
	//===============================================================================================
	
	//===============================================================================================
	public void asignar_pantalla_settings()
	{
		
		// Unlike the other transitions, ads are toggled here before the outgoing screen is paused
		// and disposed.
		switch (Gdx.app.getType()) 
		{
			case Android:
				myRequestHandler.showAds (true);
				break;
			case iOS:
				listenerManager.call(ListenerManager.ListenerType.SHOWAD);
				break;
			default:
				break;
		}


		
		screen.pause() ;
		screen.dispose();
		
		screen = new ScreenSettings(this);
		setScreen(screen);
	}
	//===============================================================================================
	
	//===============================================================================================
	public void asignar_pantalla()
	{
		screen.pause() ;
		screen.dispose();
		
		
		
		// Entering play is the one transition that hides ads: showAds(false) on Android and a
		// HIDEAD event on iOS.
		switch (Gdx.app.getType()) 
		{
			case Android:
				myRequestHandler.showAds (false);
				break;
			case iOS:
				listenerManager.call(ListenerManager.ListenerType.HIDEAD);
				break;
			default:
				break;
		}

		screen = new ScreenGame(this);
		setScreen(screen);
	}
	//===============================================================================================
	
	//===============================================================================================
	public void asignar_pantalla_help1()
	{
		// The three help methods follow the menu pattern: release the old screen, show ads, build
		// the help screen.
		screen.pause() ;
		screen.dispose();
		switch (Gdx.app.getType()) 
		{
			case Android:
				myRequestHandler.showAds (true);
				break;
			case iOS:
				listenerManager.call(ListenerManager.ListenerType.SHOWAD);
				break;
			default:
				break;
		}


		screen = new ScreenHelp1(this);
		setScreen(screen);		
	}
	//===============================================================================================
	
	//===============================================================================================
	public void asignar_pantalla_help2()
	{
		screen.pause() ;
		screen.dispose();

		switch (Gdx.app.getType()) 
		{
			case Android:
				myRequestHandler.showAds (true);
				break;
			case iOS:
				listenerManager.call(ListenerManager.ListenerType.SHOWAD);
				break;
			default:
				break;
		}

		screen = new ScreenHelp2(this);
		setScreen(screen);		
		
	}
	//===============================================================================================
	
	//===============================================================================================
	public void asignar_pantalla_help3()
	{
		screen.pause() ;
		screen.dispose();
		switch (Gdx.app.getType()) 
		{
			case Android:
				myRequestHandler.showAds (true);
				break;
			case iOS:
				listenerManager.call(ListenerManager.ListenerType.SHOWAD);
				break;
			default:
				break;
		}

		screen = new ScreenHelp3(this);
		setScreen(screen);		
		
	}
	//===============================================================================================
	
	//===============================================================================================
	@Override
	public void dispose() {
		// Rank the current score first so the save below writes it to storage with the other
		// settings.
		Preference.addScore(this.score);
		Preference.save();
		// Release the active screen, then empty the shared brick list before asking the
		// application to exit.
		screen.dispose();
		Preference.ladrillos.clear();
		Gdx.app.exit();		
	}
	//===============================================================================================

    public void addListener(Listener l){
        // Listeners go to the static manager, which the iOS branches signal with SHOWAD and
        // HIDEAD.
        listenerManager.add(l);
    }		
}
