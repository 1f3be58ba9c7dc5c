// Stand-in for AndEngine's RenderSurfaceView: the game's view, inflated from layout main. It
// starts no GL thread; its touches go to the engine.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView extends GLSurfaceView {
	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setRenderer(final Engine pEngine) {
		setOnTouchListener(pEngine);
	}
}
