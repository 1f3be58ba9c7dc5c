/*
 * Spawns, animates and retires the touchable number bubbles, each a digit sprite drawn over a
 * tiled background and driven by a Box2D body. A NumberPool builds the sprite hidden, and reuse()
 * pulls it from the pool for its digit, places it at the top edge, gives it a fresh body and makes
 * it visible. Touching it compares the digit with the answer slot at GameActivity.index and plays
 * a success or failure animation. The finish of that animation hands the sprite back to its pool,
 * whose recycle step calls detachThis() to destroy the body. Shared game state is read and written
 * through GameActivity's static fields.
 */
package com.talvovex.mathbubbles.game.Object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvovex.mathbubbles.game.Activity.GameActivity;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.MathUtils;
import org.anddev.andengine.util.modifier.IModifier;

public class SpriteNumber extends Sprite{
	private Scene mScene;
	private int index=0;
	private int position=0;
	/**
	 * Density 1, elasticity 0.5 and friction 0.5, shared by every body this sprite gets from
	 * addPhysic().
	 */
	private FixtureDef objectFixtureDef =PhysicsFactory.createFixtureDef(1,0.5f, 0.5f);
	private Body mBody;
	private int mNumber;
	private PhysicsWorld mPhysicsWorld;
	private TiledSprite mBgSprite;
	private Text mTextScore;
	/**
	 * Tied to visibility by setVisible(); a hidden sprite ignores touches, and a touched sprite
	 * can't be counted twice.
	 */
	private Boolean isTouch=true;
	private float mOffset=0;
	private PhysicsConnector mPhysicsConnector;
	private Boolean isUpdatePosition=true;
	/**
	 * Flashes the "-100" text every 0.2 s: each tick bumps index, so with index reset to 0 the
	 * first tick (1) turns it green, the next (2) red, and so on.
	 */
	private TimerHandler effect = new TimerHandler(0.2f, true, new ITimerCallback()
	{
		public void onTimePassed(final TimerHandler pTimerHandler)
		{
			index++;
			if (index % 2 == 0)
			{
				mTextScore.setColor(1, 0, 0);
			}
			else
			{
				mTextScore.setColor(0, 1, 0);
			}
		}
	});
	public SpriteNumber(float pX, float pY,int number,TextureRegion pTextureRegionNumber,TiledTextureRegion pTextureRegionBg,Scene scene,Engine engine,PhysicsWorld physicworld) {
		super(pX, pY, pTextureRegionNumber);
		this.mScene=scene;
		this.mPhysicsWorld=physicworld;
		
		// Must be assigned before setVisible() below, since the override also hides this
		// background.
		this.mBgSprite=new TiledSprite(pX, pY, pTextureRegionBg);
		this.mNumber=number;
		
		this.setVisible(false);
		this.addToScene();
	}
	
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) 
	{
		// Keeps the background centred under the digit; with an offset of 10 and the digit at
		// (100, 50), the background sits at (90, 40). Frozen during effect() so the background
		// fades where it stands.
		if(isUpdatePosition) mBgSprite.setPosition(mX-mOffset, mY-mOffset);
		super.onManagedUpdate(pSecondsElapsed);
	}
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
	{

		// Only an ACTION_DOWN while both global touch flags are set counts.
		if(GameActivity.isTouchEnable && GameActivity.isTouchEnable2 ){
			if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
				if (isTouch) 
				{
					isTouch = false;
					// Taking the sprite out of the live list and stopping its body keeps the
					// physics from moving it during the animation.
					GameActivity.listSpriteNumber.remove(this);
					mBody.setActive(false);
					// Records which answer slot this touch is judged against; the success callback
					// in effect() fills the same slot.
					position=GameActivity.index;
					// Blocks other touches until this one is settled: the success animation
					// reopens it when it ends, and the failure branch reopens it at once.
					GameActivity.isTouchEnable2=false;
					isUpdatePosition=false;
					if(position < GameActivity.resultCurrent.size() && GameActivity.resultCurrent.get(position) == mNumber ) //true
					{
						if(GameActivity.isSoundEnable) 
						{
							GameActivity.soundTouch.play();
							GameActivity.soundChooseTrue.play();
						}
						effect(true);
					}
					else //false
					{
						if(GameActivity.isSoundEnable) 
						{
							GameActivity.soundTouch.play();
							GameActivity.soundChooseFalse.play();
						}
						GameActivity.isTouchEnable2=true;

						// A wrong pick is replaced right away with a new random number or
						// creature.
						reuseAnySprite();
						effect(false);
					}
					return true;
				} 
			}
		}

		return false;
	}
	
	@Override
	public void setVisible(boolean pVisible)
	{
		this.isUpdatePosition=pVisible;
		this.isTouch=pVisible;
		mBgSprite.setVisible(pVisible);
		super.setVisible(pVisible);
	}

	public void addToScene()
	{
		// Background first, then the digit, so the digit is drawn on top.
		mScene.getFirstChild().attachChild(mBgSprite);
		mScene.getFirstChild().attachChild(this);
		mScene.registerTouchArea(this);
		
		//Add text Score to Scene
		mTextScore=new Text(0, 0, GameActivity.mFontScorePlus, "-100");
		mTextScore.setVisible(false);
		mScene.getFirstChild().attachChild(mTextScore);
		
		// Half the size difference centres the digit; e.g. widths 80 and 60 give 10. The width is
		// used for both axes.
		mOffset=(mBgSprite.getWidthScaled()-this.getWidthScaled())/2;
	}
	
	public void addPhysic()
	{
		// Called again on each reuse; the body made here is destroyed in detachThis().
		mBody = PhysicsFactory.createCircleBody(mPhysicsWorld, this, BodyDef.BodyType.DynamicBody, objectFixtureDef);
		// The connector copies the body's position to the sprite but not its rotation.
		mPhysicsConnector=new PhysicsConnector(this, mBody, true, false);
		mPhysicsWorld.registerPhysicsConnector(mPhysicsConnector);
		mBody.setUserData(this);
	}
	
	public int getNumber()
	{
		return this.mNumber;
	}
	public Boolean getIsTouch()
	{
		return isTouch;
	}
	public void detachThis()
	{
		// Hiding first also clears the touch and position-follow flags.
		this.setVisible(false);
		mScene.getFirstChild().detachChild(this);
		mScene.getFirstChild().detachChild(mBgSprite);
		mScene.getFirstChild().detachChild(mTextScore);
		mScene.unregisterTouchArea(this);
		mPhysicsWorld.unregisterPhysicsConnector(mPhysicsConnector);
		mPhysicsWorld.destroyBody(mBody);
	}

	
	public void setPositionSpriteNumber(float pX, float pY)
	{
	     setPosition(pX, pY);
	}
	public Body getBody()
	{
	     return mBody;
	}
	
	public void effect(Boolean result)
	{
		// Earlier animations are cleared so they don't run alongside the new one.
		this.clearEntityModifiers();
		mBgSprite.clearEntityModifiers();
		isUpdatePosition=false;
		if(result)
		{
			// Success: grows from 0.75 to 2 in 0.5 s, then in 0.5 s moves to the top centre of the
			// camera while fading and shrinking back. When that ends it writes the digit into the
			// answer slot, returns the sprite to its pool and moves on to the next slot.
			SequenceEntityModifier scaleAndMove = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() 
		    {	
		        @Override
		        public void onModifierFinished(IModifier<IEntity> pModifier , IEntity pEntity)
		        {
		        	GameActivity.resultTextCurrent.get(position).setText(Integer.toString(mNumber));
		        	GameActivity.mNumberPools[mNumber].onHandleRecycleItem(SpriteNumber.this);
		        	GameActivity.index++;
		        	GameActivity.isTouchEnable2=true;
	            }
	        }, new ScaleModifier(0.5f, 0.75f, 2f, 0.75f, 2f), new ParallelEntityModifier(new MoveModifier(0.5f, getX(), GameActivity.CAMERA_WIDTH/2, getY(), 0),new AlphaModifier(0.5f,1f,0f),new ScaleModifier(0.5f, 2f, 0.75f, 2f, 0.75f)));
		 
			SequenceEntityModifier alpha = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() 
		    {	
		        @Override
		        public void onModifierFinished(IModifier<IEntity> pModifier , IEntity pEntity)
		        {
	            }
	        },new AlphaModifier(0.5f,1f,0f));
			
			this.setScaleCenter(mBgSprite.getWidthScaled()/2, mBgSprite.getHeightScaled()/2);
			this.registerEntityModifier(scaleAndMove);	
			mBgSprite.registerEntityModifier(alpha);
		}
		else
		{
			// Failure: over 1 s grows and fades in place, then stops the flashing text and returns
			// the sprite to its pool.
			SequenceEntityModifier scaleAndMove = new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() 
		    {	
		        @Override
		        public void onModifierFinished(IModifier<IEntity> pModifier , IEntity pEntity)
		        {
		        	mTextScore.unregisterUpdateHandler(effect);
		        	mTextScore.setVisible(false);
		        	GameActivity.mNumberPools[mNumber].onHandleRecycleItem(SpriteNumber.this);
	            }
	        }, new ParallelEntityModifier(new ScaleModifier(1f, 0.75f, 2f, 0.75f, 2f), new AlphaModifier(1f,1f,0f)));
		    
			SequenceEntityModifier alpha = new SequenceEntityModifier(new AlphaModifier(1f,1f,0f));
			
			this.setScaleCenter(mBgSprite.getWidthScaled()/2, mBgSprite.getHeightScaled()/2);
			this.registerEntityModifier(scaleAndMove);
			
			// A score under 100 is left unchanged instead of going negative; e.g. 250 becomes 150,
			// but 60 stays 60.
			if(GameActivity.score>=100) GameActivity.score -= 100;
			GameActivity.mTextScore.setText(String.valueOf(GameActivity.score));
			mBgSprite.registerEntityModifier(alpha);
			
			index=0;
			mTextScore.clearUpdateHandlers();
			// The penalty text appears where the digit stands and starts flashing.
			mTextScore.setPosition(this.mX, this.mY);
			mTextScore.setVisible(true);
			mTextScore.registerUpdateHandler(effect);
		}
	}
	
	//handle recycle-obtain Item
	public static SpriteNumber reuse(int number) 
	{
		SpriteNumber sprite= GameActivity.mNumberPools[number].obtainPoolItem();
		// Random x keeps the whole sprite within the camera width; y is the camera height less
		// GameActivity.d. The position is set before addPhysic() so the new body starts there.
		sprite.setPositionSpriteNumber(MathUtils.random(0, GameActivity.CAMERA_WIDTH - sprite.getWidthScaled()),GameActivity.CAMERA_HEIGHT-GameActivity.d);
        sprite.addPhysic();

		// Starting velocity of (0, -2) in physics units.
		sprite.mBody.setLinearVelocity(new Vector2(0,-2f));
		sprite.mBgSprite.setCurrentTileIndex(0);
        sprite.setVisible(true);
        
        GameActivity.listSpriteNumber.add(sprite);
        return sprite;
	}
	
	//handle recycle-obtain Item
	public static void reuseAnySprite() 
	{
		// n runs from 0 to 13: 0 to 9 picks that digit's pool, and 10 to 13 pick a creature type,
		// e.g. 12 gives type 2.
		int n=MathUtils.random(0, 9+4);

		if(n <= 9) reuse(n);
		else SpriteCreatures.reuse(n-10);
	}

	public void refreshBody() 
	{
    	// Gives a random push of up to 5 on each axis, only to bodies that exist and are active.
    	if(this.mBody != null && this.mBody.isActive()) this.mBody.setLinearVelocity(new Vector2(MathUtils.random(-5, 5),MathUtils.random(-5, 5)));
	}
	public void setActiveBody(Boolean pActive)
	{
		if(this.mBody!= null) this.mBody.setActive(pActive);
	}
	public TiledSprite getBgSprite()
	{
		return this.mBgSprite;
	}
}
