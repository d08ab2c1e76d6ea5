/*
 * An extra-life pickup 0.5 wide and 0.66 tall that falls at VIDAEXTRA_VELOCIDAD units per second,
 * with bounds following its position.
 */
package com.lorneren.bbreakerlite.entidad;

public class Vidaextra extends ObjetoDinamico {

        public static final float VIDAEXTRA_ANCHO = 0.5f;
        public static final float VIDAEXTRA_ALTO = 0.66f;

        public int VIDAEXTRA_VELOCIDAD = 1;

        public Vidaextra(float x, float y)
        {
                super(x, y, VIDAEXTRA_ANCHO, VIDAEXTRA_ALTO);
        }

        public void update (float deltaTime)
        {
                // The -1 makes it fall; at speed 1 a one-second frame moves it down one unit.
                posicion.add(0, deltaTime * VIDAEXTRA_VELOCIDAD *-1);
                limites.x = posicion.x;
                limites.y = posicion.y;
        }
}
