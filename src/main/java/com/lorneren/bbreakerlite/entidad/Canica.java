/*
 * Moves the ball along a diagonal set by two direction factors, at a speed taken from Preference
 * when the ball is built. reset puts it back at the world's horizontal centre, heading up and
 * right.
 */
package com.lorneren.bbreakerlite.entidad;

import com.lorneren.bbreakerlite.Preference;
import com.lorneren.bbreakerlite.World;

public class Canica extends ObjetoDinamico {

	public static final float CANICA_ANCHO = 0.5f;
	public static final float CANICA_ALTO = 0.5f;

	/**
	 * Integer maths, read once per ball: with velocity 3 this is 21 / 2 = 10, not 10.5.
	 */
	public int CANICA_VELOCIDAD = Preference.velocity*7/2;
	public float CANICA_DIRECCIONX = 1.0f;
	public float CANICA_DIRECCIONY = 1.0f;

	public Canica(float x, float y) {
		super(x, y, CANICA_ANCHO, CANICA_ALTO);
	}

	public void update (float deltaTime)
	{
		// Each axis moves speed × delta × its factor; with speed 10, delta 0.1 and both factors 1
		// the ball moves 1 unit right and 1 up.
		posicion.add(CANICA_VELOCIDAD * deltaTime * CANICA_DIRECCIONX, CANICA_VELOCIDAD * deltaTime * CANICA_DIRECCIONY);
		limites.x = posicion.x;
		limites.y = posicion.y;
	}

	public void reset() {

		// Factors of 1 on both axes make every restart go up and to the right.
		CANICA_DIRECCIONX = 1.0f;
		CANICA_DIRECCIONY = 1.0f;

		// Centres the ball on the world width, at y 2.5, which is above the height that
		// Barra.reset gives the paddle.
		limites.x = World.WORLD_WIDTH / 2 - CANICA_ANCHO / 2;
		limites.y = 2.5f - CANICA_ALTO / 2;

		posicion.x = World.WORLD_WIDTH / 2 - CANICA_ANCHO / 2;
		posicion.y = 2.5f - CANICA_ALTO / 2;
	}
}
