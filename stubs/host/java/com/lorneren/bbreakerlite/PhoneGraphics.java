// Stand-in for the phone's display on the headless backend: a 320 x 480 screen, the stand-in GPU,
// and a fixed frame delta that the test sets, so that taps unproject through each screen's camera
// and frames do not depend on timing.
package com.lorneren.bbreakerlite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;

public class PhoneGraphics extends MockGraphics {

	public float delta = 1 / 60f;

	@Override
	public GL20 getGL20() {
		return Gdx.gl20;
	}

	@Override
	public int getWidth() {
		return 320;
	}

	@Override
	public int getHeight() {
		return 480;
	}

	@Override
	public float getDeltaTime() {
		return delta;
	}

	@Override
	public float getRawDeltaTime() {
		return delta;
	}
}
