// Stand-in for AndEngine's GLHelper.
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper {
	public static void enableDither(final GL10 pGL) {
		// Enables on every call, unlike AndEngine, which skips it once dither is on.
		pGL.glEnable(GL10.GL_DITHER);
	}
}
