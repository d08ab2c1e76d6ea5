/*
 * A small projectile 0.25 wide and 0.75 tall that climbs at BALITA_VELOCIDAD units per second,
 * with its bounds following its position.
 */
package com.lorneren.bbreakerlite.entidad;

public class Balita extends ObjetoDinamico {
       
        public static final float BALITA_ANCHO = 0.25f;
        public static final float BALITA_ALTO = 0.75f;

        public int BALITA_VELOCIDAD = 5;
        
        public Balita(float x, float y) 
        {
                super(x, y, BALITA_ANCHO, BALITA_ALTO);
        }
        
        public void update (float deltaTime)
        {
        	// Unlike the falling objects there is no -1 here, so y grows; at speed 5 and delta 0.1
        	// it rises 0.5 units.
        	posicion.add(0, deltaTime * BALITA_VELOCIDAD);
        	
        	limites.x = posicion.x;
        	limites.y = posicion.y;
        }
}
