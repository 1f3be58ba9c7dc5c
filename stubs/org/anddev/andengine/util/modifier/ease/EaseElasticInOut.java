// Stand-in for AndEngine's EaseElasticInOut: an elastic ease in and out, overshooting at both
// ends of the move.
package org.anddev.andengine.util.modifier.ease;

public class EaseElasticInOut {
	private static final EaseElasticInOut INSTANCE = new EaseElasticInOut();
	private static final float PERIOD = 0.45f;

	public static EaseElasticInOut getInstance() {
		return INSTANCE;
	}

	public float getPercentage(final float pPercentage) {
		if (pPercentage <= 0 || pPercentage >= 1) {
			return pPercentage <= 0 ? 0 : 1;
		}
		final double t = 2 * pPercentage - 1;
		final double wave = Math.sin((t - PERIOD / 4) * 2 * Math.PI / PERIOD);
		if (t < 0) {
			return (float) (-0.5 * Math.pow(2, 10 * t) * wave);
		}
		return (float) (0.5 * Math.pow(2, -10 * t) * wave + 1);
	}
}
