// Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers side by side.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ParallelEntityModifier extends BaseEntityModifier {
	private final IEntityModifier[] mEntityModifiers;

	public ParallelEntityModifier(final IEntityModifier... pEntityModifiers) {
		super(longest(pEntityModifiers), null);
		mEntityModifiers = pEntityModifiers;
	}

	private static float longest(final IEntityModifier[] pEntityModifiers) {
		float duration = 0;
		for (final IEntityModifier entityModifier : pEntityModifiers) {
			duration = Math.max(duration, entityModifier.getDuration());
		}
		return duration;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem, final float pPercentage) {
		for (final IEntityModifier entityModifier : mEntityModifiers) {
			entityModifier.onUpdate(pSecondsElapsed, pItem);
		}
	}
}
