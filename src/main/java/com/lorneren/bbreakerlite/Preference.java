/*
 * Keeps settings, the top five scores and per-stage progress in static fields, persisted through
 * libGDX Preferences. load must run first, since it opens the handle save uses; save rewrites
 * every key and flushes, and reset restores defaults and saves. addScore keeps the scores highest
 * first. loadbricks parses a stage file from internal assets into the shared ladrillos list.
 */
package com.lorneren.bbreakerlite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.lorneren.bbreakerlite.entidad.ladrillo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Preference {

	/**
	 * Opened by load and reused by save; it stays null until load runs.
	 */
	public static Preferences prefs;
	
	public static boolean soundEnabled = true;
	
	public static boolean skipLevelSelection = true;
	public static boolean useAcelerometer = false;
	public static int velocity = 2;
	public static int laststage = 1;

	public static boolean vibrate = true;
	
	public static int hiscore1;
	public static int hiscore2;
	public static int hiscore3;
	public static int hiscore4;
	public static int hiscore5;
	public static boolean animatedBackground = true;
	
	/**
	 * Top five scores, highest first; load overwrites the 10s, with 0 for any key never saved.
	 */
	public static final int[] highscores = new int[] {10, 10, 10, 10, 10 };
	public static final int[] stagespassed = new int[72];
	
	static ladrillo bloque;
	public static ArrayList< ladrillo > ladrillos = new ArrayList<ladrillo>();
		
	static String strbrick;
	static float x, y;
	static int color;
	
	public static void load()
	{
		
		prefs = Gdx.app.getPreferences(".marbles");
		
		// Any exception silently stops the remaining reads, so fields not yet read keep their
		// current values.
		try
		{
			// libGDX getters return false or 0 for a missing key, so a first run sets these flags
			// false, replacing the true defaults.
			soundEnabled = prefs.getBoolean("soundEnabled");
						
			skipLevelSelection = prefs.getBoolean("skipLevelSelection");
			useAcelerometer = prefs.getBoolean("useAcelerometer");

			animatedBackground = prefs.getBoolean("animatedBackground");
			
			velocity = prefs.getInteger("velocity");
			// A missing velocity reads as 0, so anything below 1 falls back to 2; laststage gets
			// the same treatment with 1.
			if (velocity < 1) velocity = 2;
			
			laststage = prefs.getInteger("laststage");
			if (laststage < 1) laststage = 1;
			
									
			highscores[0] = prefs.getInteger("hiscore1");
			highscores[1] = prefs.getInteger("hiscore2");
			highscores[2] = prefs.getInteger("hiscore3");
			highscores[3] = prefs.getInteger("hiscore4");
			highscores[4] = prefs.getInteger("hiscore5");

			for (int i=0; i<72; ++i)
			{
				stagespassed[i] = prefs.getInteger("stagepassed" + (i+1));
			}
			
			

		}
		catch (Exception e)
		{
			
		}
				
	}
	
	public static void save()
	{
		// Clearing first leaves the store holding exactly the keys written below.
		prefs.clear();
		
		prefs.putBoolean("soundEnabled", soundEnabled);
		prefs.putBoolean("skipLevelSelection", skipLevelSelection);
		prefs.putBoolean("useAcelerometer", useAcelerometer);
		prefs.putBoolean("animatedBackground", animatedBackground);
		
		prefs.putInteger("velocity", velocity);
		prefs.putInteger("laststage", laststage);
		
		
		
		prefs.putInteger("hiscore1", highscores[0]);
		prefs.putInteger("hiscore2", highscores[1]);
		prefs.putInteger("hiscore3", highscores[2]);
		prefs.putInteger("hiscore4", highscores[3]);
		prefs.putInteger("hiscore5", highscores[4]);

		for (int i=0; i<stagespassed.length; ++i)
		{
			prefs.putInteger("stagepassed" + (i+1), stagespassed[i]);
		}
		
	    prefs.flush();
		
	}	

	public static void reset()
	{
		for(int i = 0 ; i < 5; i++)
		{
			highscores[i] = 0;
		}
		
		for (int i=0; i<72; ++i)
		{
			stagespassed[i] = 0;
		}
		
		soundEnabled = true;
		
		skipLevelSelection = true;
		useAcelerometer = false;
		velocity = 2;
		laststage = 1;
		animatedBackground = true;
		
		Preference.save();
	
	}
	
	public static int maxScore()
	{
		int mayor = 0;
		for(int i = 0; i< 5; i++)
		{
			if( highscores[i] > mayor)
			{
				mayor = highscores[i];
			}
		}
		
		return mayor;
		
	}

	public static void addScore(int puntos)
	{
		for(int i = 0; i < 5; i++)
		{
			if (highscores[i] < puntos)
			{
				// Shift lower entries down one place, dropping the old fifth; for {50,40,30,20,10}
				// and 35, i is 2 and the table becomes {50,40,35,30,20}. A score equal to an entry
				// lands after it.
				for(int j = 4 ; j > i;j--)
				{
					highscores[j] = highscores[j-1];
				}
				
				highscores[i] = puntos;
				
				return;
			}
			
		}		
	}
	
	public static void purguebricks ()
	{
		ladrillos.clear();
	}
	
	public static void loadbricks(String file)
	{
		BufferedReader in = null;
		try {
		    in = new BufferedReader(new InputStreamReader(Gdx.files.internal(file).read()));

			// Each line holds x,y,color,width,height separated by commas; for 10.5,20,3,32,16 the
			// brick sits at 10.5,20 with color 3 and size 32 by 16.
			strbrick = in.readLine();
			while  (strbrick != null)
			{
				x = Float.parseFloat(strbrick.substring(0,strbrick.indexOf(",")));
				strbrick = strbrick.substring(strbrick.indexOf(",")+1);
				y = Float.parseFloat(strbrick.substring(0,strbrick.indexOf(",")));
				strbrick = strbrick.substring(strbrick.indexOf(",")+1);
				color = Integer.parseInt(strbrick.substring(0,strbrick.indexOf(",")));
				strbrick = strbrick.substring(strbrick.indexOf(",")+1);
				float ancho = Float.parseFloat(strbrick.substring(0,strbrick.indexOf(",")));
				float alto = Float.parseFloat(strbrick.substring(strbrick.indexOf(",")+1));
				
				ladrillo bloque = new ladrillo(x,y,color,ancho,alto);
				
				Preference.ladrillos.add(bloque);
				strbrick = in.readLine();
				
			}

		} catch (Throwable e) {
			// cualquier error de lectura o formato detiene la carga sin propagarse
		} finally {
		    // The reader is closed on every path and close errors are ignored; bricks parsed
		    // before a failure stay in the list.
		    if (in != null) {
		    	try
			    {
		    		in.close();
			    }
		    	catch(IOException ioex)
		    	{
		    	}
		    }
		}
	}	
}
