// Stand-in for AdMob's old SDK (an ad service, not rebuilt here): the ad view inflates from the
// layout and takes the request; it shows no ad.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void loadAd(final AdRequest pAdRequest) {
	}
}
