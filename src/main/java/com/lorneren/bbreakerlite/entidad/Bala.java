package com.lorneren.bbreakerlite.entidad;

public class Bala extends ObjetoDinamico {
       
        public static final float BALLPODER_ANCHO = 0.7f;
        public static final float BALLPODER_ALTO = 0.7f;

        public int BALLPODER_VELOCIDAD = 1;
        
        public Bala(float x, float y) 
        {
                super(x, y, BALLPODER_ANCHO, BALLPODER_ALTO);
        }

        /**
         * Moves straight down at BALLPODER_VELOCIDAD units per second, and the bounds follow so
         * hit tests use the new position.
         */
        public void update (float deltaTime)
        {
                posicion.add(0, deltaTime * BALLPODER_VELOCIDAD *-1);
                limites.x = posicion.x;
                limites.y = posicion.y;
        }
}
