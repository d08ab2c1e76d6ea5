// Stand-in for the phone's touch screen, keys and accelerometer on the headless backend. A test
// sets the touch point, the touched and just-touched state, the drag delta, the accelerometer x
// and the pressed keys; touches and keys are also handed to the InputProcessor a screen installs.
package com.lorneren.bbreakerlite;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;

import java.util.HashSet;
import java.util.Set;

public class TouchScreenInput extends MockInput {

	public int x, y, deltaX;
	public boolean touched, justTouched;
	public float accelerometerX;
	public final Set<Integer> keys = new HashSet<Integer>();
	InputProcessor processor;

	public void touchDown(int x, int y) {
		this.x = x;
		this.y = y;
		touched = true;
		// justTouched stays true until touchUp, unlike libGDX, where it holds only during the
		// frame in which the touch began.
		justTouched = true;
		if (processor != null) processor.touchDown(x, y, 0, 0);
	}

	public void touchUp() {
		touched = false;
		justTouched = false;
		deltaX = 0;
		if (processor != null) processor.touchUp(x, y, 0, 0);
	}

	public void keyDown(int keycode) {
		keys.add(keycode);
		if (processor != null) processor.keyDown(keycode);
	}

	@Override
	public int getX() {
		return x;
	}

	@Override
	public int getY() {
		return y;
	}

	@Override
	public int getDeltaX() {
		return deltaX;
	}

	@Override
	public boolean isTouched() {
		return touched;
	}

	@Override
	public boolean justTouched() {
		return justTouched;
	}

	@Override
	public float getAccelerometerX() {
		return accelerometerX;
	}

	@Override
	public boolean isKeyPressed(int key) {
		return keys.contains(key);
	}

	@Override
	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	@Override
	public InputProcessor getInputProcessor() {
		return processor;
	}
}
