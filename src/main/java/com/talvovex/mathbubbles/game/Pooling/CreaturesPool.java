/*
 * Pools creature sprites of a single type, building each one with a clone of the shared texture
 * region. Recycling hands the item back to the pool at once but defers its detachThis() to the
 * engine's update thread, so scene and body teardown happen there rather than on the caller's
 * thread.
 */
package com.talvovex.mathbubbles.game.Pooling;

import com.talvovex.mathbubbles.game.Object.SpriteCreatures;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.pool.GenericPool;

public class CreaturesPool extends GenericPool<SpriteCreatures>{
	private Scene mScene;
	private TextureRegion mTextureRegionNumber;
	private PhysicsWorld mPhysicsWorld;
	private Engine mEngine;
	private int mType;
	
	public CreaturesPool(int type,TextureRegion pTextureRegionNumber,Scene scene,Engine engine,PhysicsWorld physicworld)
	{
		this.mType=type;
		this.mScene=scene;
		this.mEngine=engine;
		this.mTextureRegionNumber=pTextureRegionNumber;		
		this.mPhysicsWorld=physicworld;
	}
	@Override
	protected void onHandleObtainItem(final SpriteCreatures pItem) 
	{	
		super.onHandleObtainItem(pItem);
	}
	@Override
	public void onHandleRecycleItem(final SpriteCreatures pItem) 
	{
		mEngine.runOnUpdateThread(new Runnable()
	    {
	        @Override
	        public void run()
	        {
	        	pItem.detachThis();
	        }
	    });
		// The item is back in the pool before the queued detach has run.
		super.onHandleRecycleItem(pItem);
	}

	@Override
	protected SpriteCreatures onAllocatePoolItem() 
	{
		// New items start off-screen at (-100, -100) and get their own region clone.
		return new SpriteCreatures(-100, -100, mTextureRegionNumber.clone(),mType,mScene,this.mPhysicsWorld);
	}
}
