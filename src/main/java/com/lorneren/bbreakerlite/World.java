/*
 * Holds a Canica and a Barra in a 10 by 15 unit world and steps both each frame. update() moves
 * them, then returns game over once the ball falls below y 0.25. Otherwise it keeps the ball
 * inside the walls and bounces it up off the paddle. It only ever returns ISGAME_RUNING or
 * ISGAME_OVER.
 */
package com.lorneren.bbreakerlite;

import com.lorneren.bbreakerlite.entidad.Barra;
import com.lorneren.bbreakerlite.entidad.Canica;

public class World 
{
	public static final float WORLD_WIDTH = 10;
	public static final float WORLD_HEIGHT = 15;

	static final int ISGAME_RUNING = 1;
	static final int ISGAME_PAUSED = 2;
	static final int ISGAME_OVER = 3;
	static final int ISGAME_READY = 4;
	static final int ISGAME_ENDLEVEL = 5;

	public Canica canica;
	public Barra barra;
	
	public World () 
	{
		canica = new Canica (WORLD_WIDTH/2, 0.75f);
		barra = new Barra (WORLD_WIDTH/2, 0.25f);
	}

	public int update (float deltaTime) 
	{ 
		int estado = ISGAME_RUNING;
		canica.update(deltaTime);
		barra.update(deltaTime);

		//Revisa si perdi
		if (canica.posicion.y < 0.25 )
		{
			// Preference.save runs before game over is reported; 0.25 is the paddle's starting y.
			Preference.save();
			estado = ISGAME_OVER;
		}
		else
		{
			//Determina que la canica no salga de la pantalla
			if (canica.posicion.y > WORLD_HEIGHT ) {	canica.posicion.y = WORLD_HEIGHT ; canica.CANICA_DIRECCIONY=-1f;}

			// The ball is clamped at x = 1 on the left and at 9.5 (WORLD_WIDTH - 0.5) on the
			// right, with its direction set to point back inward.
			if (canica.posicion.x < 1) {canica.posicion.x = 1f; canica.CANICA_DIRECCIONX=1f;}
			if (canica.posicion.x > WORLD_WIDTH-0.5f) {canica.posicion.x = WORLD_WIDTH-0.5f; canica.CANICA_DIRECCIONX=-1f;}

			//Rebotando en la barra	
			if (canica.limites.overlaps(barra.limites))
			{
				// The Y direction is set to 1 rather than flipped, so overlapping for several
				// frames cannot send the ball back down. The sound plays at full volume.
				canica.CANICA_DIRECCIONY=1f;{Assets.hitSound.play(1);}
			}
		}
		return estado;
	}
}
