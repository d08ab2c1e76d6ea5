package com.lorneren.bbreakerlite.entidad;

public class HalfSizeBarPower extends ObjetoDinamico {

        public static final float BALLPODER_ANCHO = 1.0f;
        public static final float BALLPODER_ALTO = 0.5f;

        public int BALLPODER_VELOCIDAD = 1;

        public HalfSizeBarPower(float x, float y)
        {
                super(x, y, BALLPODER_ANCHO, BALLPODER_ALTO);
        }

        /**
         * Falls at one unit per second, and the bounds follow so overlap tests use where the item
         * is now.
         */
        public void update (float deltaTime)
        {
                posicion.add(0, deltaTime * BALLPODER_VELOCIDAD *-1);
                limites.x = posicion.x;
                limites.y = posicion.y;
        }
}
