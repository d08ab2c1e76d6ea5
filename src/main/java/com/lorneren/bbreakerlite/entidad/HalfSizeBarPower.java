/*
 * A 1 by 0.5 pickup that falls at HALFSIZEBARPOWER_VELOCIDAD units per second and keeps its bounds
 * on its position.
 */
package com.lorneren.bbreakerlite.entidad;

public class HalfSizeBarPower extends ObjetoDinamico {

        public static final float HALFSIZEBARPOWER_ANCHO = 1.0f;
        public static final float HALFSIZEBARPOWER_ALTO = 0.5f;

        public int HALFSIZEBARPOWER_VELOCIDAD = 1;

        public HalfSizeBarPower(float x, float y)
        {
                super(x, y, HALFSIZEBARPOWER_ANCHO, HALFSIZEBARPOWER_ALTO);
        }

        public void update (float deltaTime)
        {
                // The -1 turns it downward; speed 1 and delta 0.1 give a drop of 0.1 units.
                posicion.add(0, deltaTime * HALFSIZEBARPOWER_VELOCIDAD *-1);
                limites.x = posicion.x;
                limites.y = posicion.y;
        }
}
