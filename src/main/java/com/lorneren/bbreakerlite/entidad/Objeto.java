/*
 * Base shape: a position vector and a collision rectangle built from the same corner. Moving code
 * has to copy the position into the rectangle itself.
 */
package com.lorneren.bbreakerlite.entidad;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Objeto {
	public final Vector2 posicion;
	public Rectangle limites;
	
	public Objeto (float x, float y, float ancho, float alto)
	{
		this.posicion = new Vector2(x,y);
		this.limites= new Rectangle(x,y,ancho, alto);
	}
	
	public void resize(float ancho, float alto)
	{
		// Keeps the corner but swaps in a new Rectangle, so any old reference to limites stops
		// tracking this object.
		limites = new Rectangle(limites.x,limites.y,ancho, alto);
	}
}
