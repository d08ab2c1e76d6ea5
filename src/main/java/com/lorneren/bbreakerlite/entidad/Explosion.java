/*
 * Holds an explosion's fixed position and adds up its age from each update's delta;
 * EXPLOSION_LIVE_TIME gives a one-second span.
 */
package com.lorneren.bbreakerlite.entidad;

import com.badlogic.gdx.math.Vector2;

public class Explosion {
	
	public static final float EXPLOSION_LIVE_TIME = 1.0f;
	
	public float aliveTime = 0.0f;
	public final Vector2 position = new Vector2();

	public Explosion(Vector2 position) {
		// set copies the coordinates, so the explosion stays put when the caller's vector changes
		// later.
		this.position.set(position);
	}
	
	public void update (float delta){
		aliveTime += delta;
	}
}
