/*
 * A 0.5 by 0.5 pickup that falls at BALLPODER_VELOCIDAD units per second and copies its new corner
 * into its bounds on every update.
 */
package com.lorneren.bbreakerlite.entidad;

public class Ballpoder extends ObjetoDinamico {

        public static final float BALLPODER_ANCHO = 0.5f;
        public static final float BALLPODER_ALTO = 0.5f;

        public int BALLPODER_VELOCIDAD = 1;

        public Ballpoder(float x, float y)
        {
                super(x, y, BALLPODER_ANCHO, BALLPODER_ALTO);
        }

        public void update (float deltaTime)
        {
                // The -1 turns the speed downward; at speed 1 and delta 0.016 it drops 0.016 units
                // in that frame.
                posicion.add(0, deltaTime * BALLPODER_VELOCIDAD *-1);
                limites.x = posicion.x;
                limites.y = posicion.y;
        }
}
