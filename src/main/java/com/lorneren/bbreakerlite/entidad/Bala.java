package com.lorneren.bbreakerlite.entidad;

public class Bala extends ObjetoDinamico {
       
        public static final float BALA_ANCHO = 0.7f;
        public static final float BALA_ALTO = 0.7f;

        public int BALA_VELOCIDAD = 1;
        
        public Bala(float x, float y) 
        {
                super(x, y, BALA_ANCHO, BALA_ALTO);
        }

        /**
         * Moves straight down at BALA_VELOCIDAD units per second, and the bounds follow so
         * hit tests use the new position.
         */
        public void update (float deltaTime)
        {
                posicion.add(0, deltaTime * BALA_VELOCIDAD *-1);
                limites.x = posicion.x;
                limites.y = posicion.y;
        }
}
