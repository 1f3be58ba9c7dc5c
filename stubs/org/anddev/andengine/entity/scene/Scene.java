// Stand-in for AndEngine's Scene (AndEngine is served by no registry): layers as children, touch
// areas (hidden ones take touches too), touch-area binding, and a child scene that can hold the
// scene's updates and touches.
package org.anddev.andengine.entity.scene;

import android.view.MotionEvent;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

import java.util.ArrayList;

public class Scene extends Entity {
	private final ArrayList<Shape> mTouchAreas = new ArrayList<Shape>();
	private SpriteBackground mBackground;
	private boolean mBackgroundEnabled = true;
	private boolean mTouchAreaBindingEnabled;
	private Shape mBoundTouchArea;
	private Scene mChildScene;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;

	public Scene(final int pLayerCount) {
		for (int i = 0; i < pLayerCount; i++) {
			attachChild(new Entity());
		}
	}

	public IEntity getFirstChild() {
		return getChild(0);
	}

	public IEntity getLastChild() {
		return getChild(getChildCount() - 1);
	}

	/** The background shown behind the layers, or null where there is none. */
	public SpriteBackground getBackground() {
		// Null while disabled; AndEngine's getBackground returns the background either way.
		return mBackgroundEnabled ? mBackground : null;
	}

	public void setBackground(final SpriteBackground pBackground) {
		mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		mBackgroundEnabled = pEnabled;
	}

	public void registerTouchArea(final Shape pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(final Shape pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	/** While on, the moves and the up of a touch go to the area that took its down. */
	public void setTouchAreaBindingEnabled(final boolean pTouchAreaBindingEnabled) {
		mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
	}

	public Scene getChildScene() {
		return mChildScene;
	}

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		// The draw flag is ignored, as nothing is drawn; AndEngine's stops this scene drawing
		// under the child.
		mChildScene = pChildScene;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public void back() {
		// AndEngine's back also detaches this scene from its parent scene, which this stub does
		// not track.
		mChildScene = null;
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Scene childScene = mChildScene;
		if (childScene != null && (childScene.onSceneTouchEvent(pSceneTouchEvent) || mChildSceneModalTouch)) {
			return true;
		}
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final Shape boundTouchArea = mBoundTouchArea;
		if (boundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
			if (pSceneTouchEvent.getAction() != MotionEvent.ACTION_MOVE) {
				mBoundTouchArea = null;
			}
			return boundTouchArea.onAreaTouched(pSceneTouchEvent, x - boundTouchArea.getX(), y - boundTouchArea.getY());
		}
		for (final Shape touchArea : new ArrayList<Shape>(mTouchAreas)) {
			// Local coordinates only subtract the position; AndEngine's also undo the shape's
			// scale.
			if (touchArea.contains(x, y) && touchArea.onAreaTouched(pSceneTouchEvent, x - touchArea.getX(), y - touchArea.getY())) {
				if (mTouchAreaBindingEnabled && pSceneTouchEvent.isActionDown()) {
					mBoundTouchArea = touchArea;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		final Scene childScene = mChildScene;
		if (childScene == null || !mChildSceneModalUpdate) {
			super.onManagedUpdate(pSecondsElapsed);
		}
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}
}
