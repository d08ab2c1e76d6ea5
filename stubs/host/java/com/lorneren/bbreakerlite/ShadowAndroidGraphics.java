// Stand-in for the phone's GPU check, for Robolectric's host only: a JVM has no EGL, and the
// device this stands for has OpenGL ES 2.0, so the check answers true.
package com.lorneren.bbreakerlite;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {

	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
