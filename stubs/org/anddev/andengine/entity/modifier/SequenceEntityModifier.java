// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another and tells
// its listener when the last has finished.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class SequenceEntityModifier extends BaseEntityModifier {
	private final IEntityModifier[] mEntityModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
		this(null, pEntityModifiers);
	}

	public SequenceEntityModifier(final IEntityModifierListener pEntityModifierListener, final IEntityModifier... pEntityModifiers) {
		super(total(pEntityModifiers), pEntityModifierListener);
		mEntityModifiers = pEntityModifiers;
	}

	private static float total(final IEntityModifier[] pEntityModifiers) {
		float duration = 0;
		for (final IEntityModifier entityModifier : pEntityModifiers) {
			duration += entityModifier.getDuration();
		}
		return duration;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem, final float pPercentage) {
		float secondsLeft = pSecondsElapsed;
		while (mCurrentIndex < mEntityModifiers.length) {
			final IEntityModifier current = mEntityModifiers[mCurrentIndex];
			secondsLeft -= current.onUpdate(secondsLeft, pItem);
			if (!current.isFinished()) {
				break;
			}
			mCurrentIndex++;
		}
	}
}
