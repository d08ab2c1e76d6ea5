/*
 * Gives the moving objects one common type; its constructor only passes its four arguments
 * unchanged to Objeto.
 */
package com.lorneren.bbreakerlite.entidad;

/**
 * Base de los objetos que se mueven: la canica, la barra, las balas y los poderes que caen. Cada
 * subclase mueve su posicion y sus limites en su propio update.
 */
public class ObjetoDinamico extends Objeto {

	public ObjetoDinamico(float x, float y, float ancho, float alto)
	{
		super(x, y, ancho, alto);
	}
}
