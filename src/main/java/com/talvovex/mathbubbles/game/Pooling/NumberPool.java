/*
 * Pools the sprites for one digit, each made with clones of the shared digit and background
 * regions. Recycling queues detachThis() on the engine's update thread, which removes the sprite,
 * its background and its score text and destroys its body, then returns the item to the pool
 * immediately. SpriteNumber.reuse() obtains items and sets them up again.
 */
package com.talvovex.mathbubbles.game.Pooling;

import com.talvovex.mathbubbles.game.Object.SpriteNumber;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.pool.GenericPool;

public class NumberPool extends GenericPool<SpriteNumber>{

	private Scene mScene;
	private TextureRegion mTextureRegionNumber;
	private TiledTextureRegion mTextureRegionBg;
	private PhysicsWorld mPhysicsWorld;
	private Engine mEngine;
	private int mNumber;
	
	public NumberPool(int number,TextureRegion pTextureRegionNumber,TiledTextureRegion pTextureRegionBg,Scene scene,Engine engine,PhysicsWorld physicworld)
	{
		this.mNumber=number;
		this.mScene=scene;
		this.mEngine=engine;
		this.mTextureRegionBg=pTextureRegionBg;
		this.mTextureRegionNumber=pTextureRegionNumber;		
		this.mPhysicsWorld=physicworld;
	}
	@Override
	protected void onHandleObtainItem(final SpriteNumber pItem) 
	{	
		super.onHandleObtainItem(pItem);
	}
	@Override
	public void onHandleRecycleItem(final SpriteNumber pItem) 
	{
		// Detaching and destroying the body are deferred to the update thread; the pool holds the
		// item before that runs.
		mEngine.runOnUpdateThread(new Runnable()
	    {
	        @Override
	        public void run()
	        {
	        	pItem.detachThis();
	        }
	    });
		super.onHandleRecycleItem(pItem);
	}

	@Override
	protected SpriteNumber onAllocatePoolItem() {
		// Built hidden at (-100, -100); the SpriteNumber constructor attaches it to the scene.
		return new SpriteNumber(-100, -100, mNumber, mTextureRegionNumber.clone(), mTextureRegionBg.clone(), mScene, mEngine,this.mPhysicsWorld);
	}
}
