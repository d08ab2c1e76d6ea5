/*
 * Shakes a camera for a set number of updates: shake sets the count and the centre, each update
 * spends one count on a new random offset, and once the count is spent every update puts the
 * camera back on the centre.
 */
package com.lorneren.bbreakerlite;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

/**
 * Shakes a camera: while a shake lasts, each update puts the camera at the centre plus a random
 * offset of at most amount on x and y; afterwards it stays on the centre. The centre starts where
 * the camera was when the shaker was built.
 */
public class ScreenShaker {

	OrthographicCamera camera;
	float amount;
	int updatesrestantes = 0;
	final Vector3 centro = new Vector3();
	final Random rand = new Random();

	public ScreenShaker(OrthographicCamera camera, float amount)
	{
		this.camera = camera;
		this.amount = amount;
		centro.set(camera.position);
	}

	public void shake(int updates, Vector3 centre)
	{
		updatesrestantes = updates;
		centro.set(centre);
	}

	public void update()
	{
		if (updatesrestantes > 0)
		{
			updatesrestantes--;
			// nextFloat() * 2 - 1 lies in [-1, 1), so with amount 0.1 each axis lands within 0.1
			// of the centre; z is never offset.
			camera.position.set(centro.x + (rand.nextFloat() * 2 - 1) * amount,
					centro.y + (rand.nextFloat() * 2 - 1) * amount, centro.z);
		}
		else
		{
			camera.position.set(centro);
		}
	}
}
