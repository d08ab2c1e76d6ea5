/*
 * A bomb 0.5 wide and 0.66 tall that falls at BOMBA_VELOCIDAD units per second, keeping its bounds
 * on its position.
 */
package com.lorneren.bbreakerlite.entidad;

public class Bomba extends ObjetoDinamico {

        public static final float BOMBA_ANCHO = 0.5f;
        public static final float BOMBA_ALTO = 0.66f;

        public int BOMBA_VELOCIDAD = 1;

        public Bomba(float x, float y)
        {
                super(x, y, BOMBA_ANCHO, BOMBA_ALTO);
        }

        public void update (float deltaTime)
        {
                // The -1 makes the motion downward; speed 1 times delta 0.5 drops half a unit.
                posicion.add(0, deltaTime * BOMBA_VELOCIDAD *-1);
                limites.x = posicion.x;
                limites.y = posicion.y;
        }
}
