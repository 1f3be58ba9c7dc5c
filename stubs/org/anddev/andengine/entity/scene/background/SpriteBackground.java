// Stand-in for AndEngine's SpriteBackground: a sprite behind the scene. Nothing is drawn here.
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.BaseSprite;

public class SpriteBackground {
	public SpriteBackground(final BaseSprite pSprite) {
	}
}
