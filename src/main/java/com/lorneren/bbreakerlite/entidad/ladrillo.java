/*
 * A still brick with a colour code and an elapsed-time counter starting at 0; its size comes from
 * the caller, not from the two constants.
 */
package com.lorneren.bbreakerlite.entidad;

public class ladrillo extends Objeto {

	public static final float LADRILLO_ANCHO = 1.0f;
	public static final float LADRILLO_ALTO = 0.5f;
	
	public float timeelapsed;
	public int color;
	
	public ladrillo(float x, float y, int Color, float ancho, float alto) 
	{
		super(x, y, ancho, alto);
		color = Color;
		timeelapsed = 0;
	}
}
