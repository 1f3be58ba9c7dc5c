// Stand-in for AndEngine's IUpdateHandler: called on every engine update.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
