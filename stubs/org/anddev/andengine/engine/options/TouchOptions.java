// Stand-in for AndEngine's TouchOptions.
package org.anddev.andengine.engine.options;

public class TouchOptions {
	private boolean mRunOnUpdateThread;

	public TouchOptions enableRunOnUpdateThread() {
		mRunOnUpdateThread = true;
		return this;
	}

	public boolean isRunOnUpdateThread() {
		return mRunOnUpdateThread;
	}
}
