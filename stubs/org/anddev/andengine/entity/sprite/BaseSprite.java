// Stand-in for AndEngine's BaseSprite: a shape that shows a texture region, sized by it unless
// given a size. Nothing is drawn here, so onInitDraw is never called.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

import javax.microedition.khronos.opengles.GL10;

public class BaseSprite extends Shape {
	protected final TextureRegion mTextureRegion;

	public BaseSprite(final float pX, final float pY, final float pWidth, final float pHeight, final TextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight);
		mTextureRegion = pTextureRegion;
	}

	public TextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	protected void onInitDraw(final GL10 pGL) {
	}
}
