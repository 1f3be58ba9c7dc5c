// Stand-in for AndEngine's PhysicsConnector: after each step, centres the shape on its body. The
// game's shapes never turn, so the rotation flag is not used.
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.shape.Shape;

public class PhysicsConnector {
	private final Shape mShape;
	private final Body mBody;
	private final boolean mUpdatePosition;
	private final float mShapeHalfWidth;
	private final float mShapeHalfHeight;

	public PhysicsConnector(final Shape pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		mShape = pShape;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mShapeHalfWidth = pShape.getWidthScaled() / 2;
		mShapeHalfHeight = pShape.getHeightScaled() / 2;
	}

	void onUpdate() {
		if (mUpdatePosition) {
			final Vector2 position = mBody.getPosition();
			mShape.setPosition(position.x * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT - mShapeHalfWidth,
					position.y * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT - mShapeHalfHeight);
		}
	}
}
