/*
 * Moves the player's paddle. Each update shifts it sideways while an arrow key is held, clamps it
 * inside the world width and copies the corner into its bounds. reset puts it back near the
 * bottom, and resize changes its size.
 */
package com.lorneren.bbreakerlite.entidad;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.lorneren.bbreakerlite.World;

public class Barra extends ObjetoDinamico {
	public static final float BARRA_VELOCIDADH = 15f;
	public static final float BARRA_VELOCIDADV = 100f;
	
	/**
	 * These are static and not final, so resize changes them for every Barra, and the clamp and
	 * reset then use the new size.
	 */
	public static float BARRA_ANCHO = 2.0f;
	public static float BARRA_ALTO = 0.375F;
	
	float inclinationh;
	float inclinationv;
	
	public Barra(float x, float y) 
	{
		super(x, y, BARRA_ANCHO, BARRA_ALTO);
	}
	
	public void update (float deltaTime)
	{
		Input input = Gdx.app.getInput();
	    
		// Each key is checked on its own, so holding both moves 15 units per second each way and
		// the paddle stays put.
		if(input.isKeyPressed(Input.Keys.LEFT))
	    {
			posicion.x -= deltaTime * BARRA_VELOCIDADH;
	    }
		
		if(input.isKeyPressed(Input.Keys.RIGHT))
	    {
			posicion.x += deltaTime * BARRA_VELOCIDADH;
	    }
		
		// The clamp runs after both moves, so even a large delta can't leave the left corner below
		// 0.
		if(posicion.x < 0)
		{
			posicion.x = 0;
		}
		// The limit is on the left corner, so the right edge stops exactly at WORLD_WIDTH whatever
		// width resize set.
		if(posicion.x > World.WORLD_WIDTH - BARRA_ANCHO)
		{
			posicion.x = World.WORLD_WIDTH - BARRA_ANCHO;
		}

		// The bounds are synced only after clamping, so hit tests never see an out-of-world
		// paddle.
		limites.x = posicion.x;
		limites.y = posicion.y;
	}
	
	public void reset() {
		// Centres the paddle on x 5 and y 2 whatever its current size; with width 2 and height
		// 0.375 the corner lands at (4, 1.8125).
		limites.x = 5.0f - BARRA_ANCHO / 2;
		limites.y = 2.0f - BARRA_ALTO / 2;
		
		posicion.x = 5.0f - BARRA_ANCHO / 2;
		posicion.y = 2.0f - BARRA_ALTO / 2;
	}

	@Override
	public void resize(float ancho, float alto) {
		// The statics change before super rebuilds the bounds rectangle at the same corner, so
		// update and reset use the new size.
		BARRA_ANCHO = ancho;
		BARRA_ALTO = alto;
		super.resize(ancho, alto);
	}
}
