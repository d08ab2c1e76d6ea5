/*
 * Animates a digit string like a counter, frame by frame: each call adds the frame delta to a
 * timer and returns a string whose current digit counts up from 0 to its target value, then moves
 * on to the next digit. reset() clears this state so the same instance can run again.
 */
package com.lorneren.bbreakerlite;

public class Animacion {

	float elapsedtime;
	String textonuevo = "";
	int i = 0;

	int j = 0;
	int num = 0;
	boolean cambio_ciclo = true;
	boolean proceso_completado = false;

	/**
	 * Metodo que recibe el siguiente parametro: --> String texto es el valor que deseamos animar la animacion creando un efecto de vielocimetro.
	 * 
	 */

	public String animar_texto_velocimetro(String texto, int x, int y, float Deltatime) {

		if (proceso_completado == false) {

			if (texto.compareTo(textonuevo) == 0) {

				proceso_completado = true;
			}

			if (elapsedtime >= 0.1) {

				cambio_ciclo = true;
				elapsedtime = 0;
			}
			elapsedtime += Deltatime;

			// Each character is read as a digit by subtracting 48, the code of '0'. For "25" the
			// output runs "0", "1", "2", then "20" to "25", one step per 0.1 seconds. texto must
			// be non-empty.
			num = texto.charAt(i) - 48;

			if (cambio_ciclo == true) {

				if (j <= num) {

					textonuevo = texto.substring(0, i) + j;
					cambio_ciclo = false;
					j++;
					return textonuevo;

				} else {

					if (i < texto.length() - 1) {

						i = i + 1;
					}
					j = 0;
				}
			}
			return textonuevo;
		}
		return texto;
	}

	public int separar_unidades_decenas_centenas() {

		return 1;

	}

	public void reset() {

		elapsedtime = 0;
		textonuevo = "";
		i = 0;
		j = 0;
		num = 0;
		cambio_ciclo = true;
		proceso_completado = false;

	}

}
