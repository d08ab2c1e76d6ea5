/*
 * Keeps saved counters that decide when to ask the player to rate the game, and builds a modal
 * dialog offering Rate, Remind me later and No Thanks. The constructor loads the saved state from
 * preferences, adds one to the play count and saves at once, so each new instance counts as one
 * game. rate() adds the dialog to ScreenGame's shared stage only when the player has not yet rated
 * and the count is above 1. Each button handler updates the static flags, saves them, clears that
 * stage and marks the dialog hidden. All counters are static and shared by every instance; load()
 * must run before save(), because only load() assigns prefs.
 */
package com.lorneren.bbreakerlite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.lorneren.bbreakerlite.pantalla.ScreenGame;

public class Rating implements Screen, InputProcessor
{
	/**
	 * Assigned only in load(); save() and reset() use it directly, so they need load() to have run
	 * first.
	 */
	public static Preferences prefs;
	/**
	 * True once the player has rated or declined, and from then on rate() does nothing.
	 */
	public static boolean yaCalifico = false;
	/**
	 * Counts constructions since the last reset or "later" choice, and is kept in preferences
	 * between runs.
	 */
	public static int cantJuegos = 0;
	/**
	 * Set only by the No Thanks choice and saved together with the other two values.
	 */
	public static boolean noRate = false;
	OrthographicCamera Guicam = new OrthographicCamera(World.WORLD_WIDTH, World.WORLD_HEIGHT);
	/**
	 * Set true by rate() and false by every button handler.
	 */
	public boolean ventanaVisible = false;
	private SpriteBatch batch;
	private Skin skinLibgdx;
	private Stage stage;
	private TextButton btnWinOptRate; 
	private TextButton btnWinOptLater; 
	private TextButton btnWinOptNoRate; 

	public Rating()
	{
		// Centers the camera on the 10 by 15 world, so world (0,0) maps to the bottom-left corner.
		Guicam.position.set(World.WORLD_WIDTH / 2, World.WORLD_HEIGHT / 2, 0);
		batch = new SpriteBatch();
		skinLibgdx = new Skin(Gdx.files.internal("uiskin.json"), new TextureAtlas("images/uiskin.atlas")); 

		stage = new Stage();
		stage.setViewport(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()));
		stage.clear();
		
		// Order matters: a stored count of 1 becomes 2 and is saved, so the next rate() call shows
		// the dialog.
		load();
		cantJuegos++;
		save();
	}	

	public void rate()
	{
		// For example, on first launch the count goes from 0 to 1 and nothing is shown; on the
		// second launch it is 2 and the dialog appears.
		if (!yaCalifico && cantJuegos > 1)
		{
			Window layerOptionsWindow = buildOptWinButtons();
			layerOptionsWindow.setPosition(30, 110);
			layerOptionsWindow.setSize(260, 320);
			// The window goes on ScreenGame's stage, not on this class's own stage, so the
			// handlers dismiss it by clearing that whole stage.
			ScreenGame.stage.addActor(layerOptionsWindow);
			ventanaVisible = true;
		}
		
	}
	public static void load()
	{
		// Missing keys fall back to false and 0; any exception is swallowed, leaving the static
		// values as they were.
		prefs = Gdx.app.getPreferences(".ratings");
		try
		{
			yaCalifico = prefs.getBoolean("yaCalifico", false);	
			cantJuegos = prefs.getInteger("cantJuegos", 0);
			noRate = prefs.getBoolean("noRate", false);
		}
		catch(Exception e)
		{
		}
	}
	
	public static void save ()
	{
		// Clearing first means only these three keys remain stored; flush writes them out.
		prefs.clear();
		prefs.putBoolean("yaCalifico", yaCalifico);
		prefs.putInteger("cantJuegos", cantJuegos);
		prefs.putBoolean("noRate", noRate);
		prefs.flush();
	}
	
	/**
	 * noRate is left unchanged, only the rated flag and the count go back to their start values.
	 */
	public static void reset()
	{
		yaCalifico = false;
		cantJuegos = 0;
		save();
	}
	private Window buildOptWinButtons()
	{
		Window tbl = new Window ("Rate Brick Breaker",skinLibgdx,"dialog");
		tbl.setColor(0.98f,1.0f,0.98f,1);
		// A modal window stops actors behind it on the same stage from receiving input.
		tbl.setModal(true);
		tbl.setTransform(true);

		Label lbl = new Label("If you enjoy using the App", skinLibgdx,"rating-font", Color.WHITE);
		// Linear filtering on the font texture smooths the text when it is scaled.
		lbl.getStyle().font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		tbl.add(lbl).center();
		tbl.row();
		Label lbl1 = new Label("would you mind taking a", skinLibgdx,"rating-font", Color.WHITE);
		tbl.add(lbl1).center();
		tbl.row();
		Label lbl2 = new Label("moment to rate it?", skinLibgdx,"rating-font", Color.WHITE);
		tbl.add(lbl2).center();
		tbl.row();
		Label lbl3 = new Label("Thanks for your support!!", skinLibgdx,"rating-font", Color.WHITE);
		tbl.add(lbl3).center();
		tbl.row();

//Linea		
		Label lbl4 = new Label ("", skinLibgdx);
		lbl4.setColor(0.5f,0.5f,0.5f,1.0f);
		// The style is copied before a background is given, so the shared skin style used by other
		// labels is not altered.
		lbl4.setStyle(new Label.LabelStyle(lbl4.getStyle()));
		lbl4.getStyle().background = skinLibgdx.newDrawable("white");
		// A label 1 pixel high, with the white drawable tinted gray, acts as a divider line
		// between the text and the buttons.
		tbl.add(lbl4).colspan(2).height(1f).width(190).pad(3.0f, 1.0f, 3.0f, 0.0f);
		tbl.row();

//Boton Rate
		btnWinOptRate = new TextButton("Rate", skinLibgdx, "rating");
		tbl.add(btnWinOptRate).height(50).width(200).padTop(10).center();
		btnWinOptRate.addListener(new ChangeListener() 
		{
			@Override
			public void changed (ChangeEvent event, Actor actor) 
			{
				onRateClicked() ;
			}
		});
		tbl.row();

//Boton Later
		btnWinOptLater = new TextButton("Remind me later", skinLibgdx, "rating");
		tbl.add(btnWinOptLater).height(50).width(200).padTop(10).center();
		btnWinOptLater.addListener(new ChangeListener() 
		{
			@Override
			public void changed (ChangeEvent event, Actor actor) 
			{
				onNoRateLaterClicked() ;
			}
		});
		tbl.row();

// Boton No Rate
		btnWinOptNoRate = new TextButton("No Thanks", skinLibgdx, "rating");
		tbl.add(btnWinOptNoRate).height(50).width(200).padTop(10).center();
		btnWinOptNoRate.addListener(new ChangeListener() 
		{
			@Override
			public void changed (ChangeEvent event, Actor actor) 
			{
				onNoRateClicked() ;
			}
		});

		return tbl;
	}
	
	private void onRateClicked()
	{
		yaCalifico = true;
		// The rated flag is saved before any store page is opened.
		save();
		ScreenGame.stage.clear();
		
		// iOS and Android open a store page, and on Android TIENDA_ANDROID values 1 to 3 choose
		// which one; any other value or platform only hides the dialog.
		switch (Gdx.app.getType())
		{
	        case iOS:
	        	Gdx.net.openURI("https://itunes.apple.com/us/app/id" + BreakerGameLite.PACKAGE_ID_IOS);
	        	ventanaVisible = false;
	        	break;
	        case Android: 
			switch (BreakerGameLite.TIENDA_ANDROID)
				{
					case 1: 
					 	Gdx.net.openURI("https://play.google.com/store/apps/details?id=" + BreakerGameLite.PACKAGE_NAME_ANDROID);
						ventanaVisible = false;
						break;
					case 2: 
						Gdx.net.openURI("http://apps.samsung.com/mars/topApps/topAppsDetail.as?productId="
								+ BreakerGameLite.PACKAGE_ID_SAMSUNG);
						ventanaVisible = false;
						break;
					case 3: 
						Gdx.net.openURI("http://slideme.org/application/" + BreakerGameLite.PACKAGE_ID_SLIDEME);
						ventanaVisible = false;
						break;
					default:
						ventanaVisible = false;
						break;
				  }
				break;
	        case Desktop:
			case HeadlessDesktop:
			case WebGL:
			default:
				ventanaVisible = false;
			}
	}
	
	private void onNoRateClicked()
	{
		noRate = true;
		// Declining also sets yaCalifico, and that is what keeps rate() from showing the dialog
		// again.
		yaCalifico = true;
		save();
		ScreenGame.stage.clear();
		ventanaVisible = false;
	}
	
	private void onNoRateLaterClicked()
	{
		Gdx.app.log("en ratelaterclick", "");
		yaCalifico = false;
		// With the count at 0, two more constructions are needed before it passes 1 and the dialog
		// can return.
		cantJuegos =0;
		save();
		ScreenGame.stage.clear();
		ventanaVisible = false;
	}
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public void render(float delta) {
		Guicam.update();
		batch.setProjectionMatrix(Guicam.combined);
		batch.begin();
		batch.end();
		// Only this class's own stage is drawn here, which the constructor cleared; the dialog is
		// drawn by ScreenGame's stage.
		stage.act(delta);
		stage.draw();
		Table.drawDebug(stage);	
	}

	@Override
	public void resize(int width, int height) {
		// Passing true re-centers the stage camera after the viewport changes size.
		stage.getViewport().update(width, height, true);
		
	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		batch.dispose();
		// The skin also disposes the atlas it was built with.
		skinLibgdx.dispose();
		stage.dispose();
	}
}
