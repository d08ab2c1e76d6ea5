/*
 * A 1 by 0.5 pickup that falls at DOUBLESIZEBARPOWER_VELOCIDAD units per second and moves its
 * bounds to its new corner each update.
 */
package com.lorneren.bbreakerlite.entidad;

public class DoubleSizeBarPower extends ObjetoDinamico {

        public static final float DOUBLESIZEBARPOWER_ANCHO = 1.0f;
        public static final float DOUBLESIZEBARPOWER_ALTO = 0.5f;

        public int DOUBLESIZEBARPOWER_VELOCIDAD = 1;

        public DoubleSizeBarPower(float x, float y)
        {
                super(x, y, DOUBLESIZEBARPOWER_ANCHO, DOUBLESIZEBARPOWER_ALTO);
        }

        public void update (float deltaTime)
        {
                // Multiplying by -1 sends it down; speed 1 and delta 0.25 lower it by 0.25 units.
                posicion.add(0, deltaTime * DOUBLESIZEBARPOWER_VELOCIDAD *-1);
                limites.x = posicion.x;
                limites.y = posicion.y;
        }
}
