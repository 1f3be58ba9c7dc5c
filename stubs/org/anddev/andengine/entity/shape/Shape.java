// Stand-in for AndEngine's Shape: an entity with a size that can take touches.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public class Shape extends Entity {
	protected float mWidth;
	protected float mHeight;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidthScaled() {
		return mWidth * mScaleX;
	}

	public float getHeightScaled() {
		return mHeight * mScaleY;
	}

	/** Whether the scene point lies on this shape, as scaled around its scale centre. */
	public boolean contains(final float pX, final float pY) {
		final float left = mX + mScaleCenterX * (1 - mScaleX);
		final float top = mY + mScaleCenterY * (1 - mScaleY);
		return pX >= left && pX < left + getWidthScaled() && pY >= top && pY < top + getHeightScaled();
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
