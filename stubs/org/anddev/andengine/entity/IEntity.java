// Stand-in for AndEngine's IEntity: a node of the scene tree.
package org.anddev.andengine.entity;

public interface IEntity {
	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	int getChildCount();

	IEntity getChild(int pIndex);

	void onUpdate(float pSecondsElapsed);
}
