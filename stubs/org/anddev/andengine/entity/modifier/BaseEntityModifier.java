// Stand-in for AndEngine's base of the entity modifiers: counts the seconds up to the duration,
// sets the entity at each step and calls the listener at the end.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;

public abstract class BaseEntityModifier implements IEntityModifier {
	private final float mDuration;
	private final IEntityModifierListener mModifierListener;
	private float mSecondsElapsed;
	private boolean mFinished;

	protected BaseEntityModifier(final float pDuration, final IEntityModifierListener pModifierListener) {
		mDuration = pDuration;
		mModifierListener = pModifierListener;
	}

	@Override
	public float getDuration() {
		return mDuration;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		final float seconds = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += seconds;
		onManagedUpdate(seconds, pItem, mSecondsElapsed / mDuration);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			if (mModifierListener != null) {
				mModifierListener.onModifierFinished(this, pItem);
			}
		}
		return seconds;
	}

	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem, final float pPercentage) {
		onSetValue((Entity) pItem, pPercentage);
	}

	protected void onSetValue(final Entity pEntity, final float pPercentage) {
	}

	protected static float between(final float pFrom, final float pTo, final float pPercentage) {
		return pFrom + (pTo - pFrom) * pPercentage;
	}
}
