// Stand-in for AndEngine's FontManager: keeps the fonts loaded; there is no GL to send them to.
package org.anddev.andengine.opengl.font;

import java.util.Collections;
import java.util.HashSet;

public class FontManager {
	private final HashSet<Font> mFontsLoaded = new HashSet<Font>();

	public void loadFonts(final Font... pFonts) {
		Collections.addAll(mFontsLoaded, pFonts);
	}
}
