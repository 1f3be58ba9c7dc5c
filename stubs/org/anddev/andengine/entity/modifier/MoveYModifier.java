// Stand-in for AndEngine's MoveYModifier, with an optional ease.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.util.modifier.ease.EaseElasticInOut;

public class MoveYModifier extends BaseEntityModifier {
	private final float mFromY;
	private final float mToY;
	private final EaseElasticInOut mEaseFunction;

	public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
		this(pDuration, pFromY, pToY, null, null);
	}

	public MoveYModifier(final float pDuration, final float pFromY, final float pToY, final IEntityModifierListener pEntityModifierListener) {
		this(pDuration, pFromY, pToY, pEntityModifierListener, null);
	}

	/**
	 * Accepts only EaseElasticInOut as its ease, where AndEngine's MoveYModifier takes any
	 * IEaseFunction.
	 */
	public MoveYModifier(final float pDuration, final float pFromY, final float pToY, final IEntityModifierListener pEntityModifierListener, final EaseElasticInOut pEaseFunction) {
		super(pDuration, pEntityModifierListener);
		mFromY = pFromY;
		mToY = pToY;
		mEaseFunction = pEaseFunction;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentage) {
		final float percentage = mEaseFunction == null ? pPercentage : mEaseFunction.getPercentage(pPercentage);
		pEntity.setPosition(pEntity.getX(), between(mFromY, mToY, percentage));
	}
}
