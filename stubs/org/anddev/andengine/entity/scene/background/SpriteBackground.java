// Stand-in for AndEngine's SpriteBackground: a sprite behind the scene.
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class SpriteBackground {
	private final BaseSprite mSprite;

	public SpriteBackground(final BaseSprite pSprite) {
		mSprite = pSprite;
	}

	public BaseSprite getSprite() {
		return mSprite;
	}
}
