// Stand-in for AndEngine's TextureManager: keeps the textures loaded; there is no GL to send them to.
package org.anddev.andengine.opengl.texture;

import java.util.Collections;
import java.util.HashSet;

public class TextureManager {
	private final HashSet<Texture> mTexturesLoaded = new HashSet<Texture>();

	public void loadTextures(final Texture... pTextures) {
		Collections.addAll(mTexturesLoaded, pTextures);
	}
}
