/*
 * A pooled, physics-driven creature sprite whose type (0 to 3) picks the effect a tap has on the
 * game, all through GameActivity's static lists, pools and flags. The constructor attaches it
 * hidden to the scene's first child, together with a hidden "+3s" text. reuse takes one from the
 * pool for its type, places it at the bottom, builds a fresh circle body and adds it to
 * listSpriteCreatures. detachThis undoes the attachment and destroys the body. Types 0, 1 and 3 go
 * back to the pool at once when tapped; type 2 goes back only after its blink effect ends.
 */
package com.talvovex.mathbubbles.game.Object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvovex.mathbubbles.game.Activity.GameActivity;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.MathUtils;

public class SpriteCreatures extends Sprite {

	private PhysicsConnector mPhysicsConnector;
	private Body mBody;
	private Scene mScene;
	private PhysicsWorld mPhysicsWorld;
	private int mType;
	private Text mTextScore;

	/**
	 * Kept equal to visibility by the setVisible override, and cleared on the first tap, so a
	 * hidden or already tapped sprite ignores further touches.
	 */
	private Boolean isTouch = true;

	public SpriteCreatures(float pX, float pY, TextureRegion pTextureRegion,
			int type, Scene scene, PhysicsWorld physicworld) {
		super(pX, pY, pTextureRegion);
		mScene = scene;
		mPhysicsWorld = physicworld;
		mType = type;
		setVisible(false);
		addToScene();
	}

	public void addToScene() {
		mScene.getFirstChild().attachChild(this);
		mScene.registerTouchArea(this);

		mTextScore = new Text(0, 0, GameActivity.mFontScorePlus, "+3s");
		mTextScore.setColor(1, 0, 0);
		mTextScore.setVisible(false);
		mScene.getFirstChild().attachChild(mTextScore);
	}

	/**
	 * Density 1, elasticity 0.5, friction 0.5.
	 */
	private FixtureDef objectFixtureDef = PhysicsFactory.createFixtureDef(1, 0.5f,
			0.5f);

	/**
	 * The connector copies the body's position to the sprite but not its rotation; user data maps
	 * the body back to this sprite.
	 */
	public void addPhysic() {
		mBody = PhysicsFactory.createCircleBody(mPhysicsWorld, this,
				BodyDef.BodyType.DynamicBody, objectFixtureDef);
		mPhysicsConnector = new PhysicsConnector(this, mBody, true, false);
		mPhysicsWorld.registerPhysicsConnector(mPhysicsConnector);
		mBody.setUserData(this);
	}

	/**
	 * Gives each axis a random whole speed in -5..5; does nothing without a body or while it is
	 * inactive, e.g. a type 2 sprite after its tap.
	 */
	public void refreshBody() {
		if (mBody != null && mBody.isActive())
			mBody.setLinearVelocity(new Vector2(MathUtils.random(-5, 5), MathUtils
					.random(-5, 5)));
	}

	public void detachThis() {
		setVisible(false);
		mScene.getFirstChild().detachChild(this);
		mScene.getFirstChild().detachChild(mTextScore);
		mScene.unregisterTouchArea(this);
		mPhysicsWorld.unregisterPhysicsConnector(mPhysicsConnector);
		mPhysicsWorld.destroyBody(mBody);
	}

	/**
	 * x is random in 0..(CAMERA_WIDTH - scaled width), so the sprite fits horizontally; it then
	 * drifts at (0, -2).
	 */
	public static SpriteCreatures reuse(int number) {
		SpriteCreatures sprite = GameActivity.mCreaturesPools[number]
				.obtainPoolItem();
		sprite.setPosition(MathUtils.random(0, GameActivity.CAMERA_WIDTH
				- sprite.getWidthScaled()), GameActivity.CAMERA_HEIGHT
				- GameActivity.d);
		sprite.addPhysic();
		sprite.mBody.setLinearVelocity(new Vector2(0, -2));
		sprite.setVisible(true);

		GameActivity.listSpriteCreatures.add(sprite);

		return sprite;
	}

	@Override
	public void setVisible(boolean pVisible) {
		isTouch = pVisible;
		super.setVisible(pVisible);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Acts only on the down action, and only while both global touch flags and this sprite's
		// own flag are set.
		if (GameActivity.isTouchEnable && GameActivity.isTouchEnable2
				&& isTouch && pSceneTouchEvent.isActionDown()) {
			if (GameActivity.isSoundEnable)
				GameActivity.soundTouch.play();

			isTouch = false;
			// Removed before the switch, so the loops in cases 1 and 3 skip this sprite.
			GameActivity.listSpriteCreatures.remove(this);

			switch (mType) {
			case 0:
				lookResult();
				GameActivity.mCreaturesPools[mType].onHandleRecycleItem(this);
				break;
			case 1:
				for (SpriteNumber s : GameActivity.listSpriteNumber)
					s.getBody().setLinearVelocity(new Vector2(0, 0));
				for (SpriteCreatures s : GameActivity.listSpriteCreatures)
					s.getBody().setLinearVelocity(new Vector2(0, 0));
				GameActivity.isPause = true;
				GameActivity.mCreaturesPools[mType].onHandleRecycleItem(this);
				break;
			case 2:
				// Subtracts only when at least 3 remain: 5 becomes 2, but 2 stays 2; the result is
				// also the timer bar's tile index.
				if (GameActivity.timePlay >= 3)
					GameActivity.timePlay -= 3;
				GameActivity.timerBarSprite
						.setCurrentTileIndex(GameActivity.timePlay);

				// Recycling is left to the effect handler; the body is made inactive so
				// refreshBody skips it meanwhile.
				mTextScore.clearUpdateHandlers();
				mTextScore.setVisible(true);
				setVisible(false);
				mBody.setActive(false);
				mTextScore.setPosition(mX, mY);
				// restart the blink count, the sprite comes back from the pool
				index = 0;
				mTextScore.registerUpdateHandler(effect);
				break;
			case 3:
				Boolean iFlag = false;
				// For every number in the current result that no SpriteNumber shows, one is taken
				// from the pool and set moving.
				for (int i : GameActivity.resultCurrent) {
					iFlag = false;
					for (int j = 0; j < GameActivity.listSpriteNumber.size(); j++)
						if (GameActivity.listSpriteNumber.get(j).getNumber() == i) {
							iFlag = true;
							break;
						}
					if (!iFlag) {
						SpriteNumber.reuse(i).refreshBody();
					}
				}
				for (SpriteNumber s : GameActivity.listSpriteNumber)
					s.refreshBody();
				for (SpriteCreatures s : GameActivity.listSpriteCreatures)
					s.refreshBody();

				GameActivity.mCreaturesPools[mType].onHandleRecycleItem(this);
				break;
			}

			// Runs after every type's effect.
			SpriteNumber.reuseAnySprite();

			return true;
		}
		return false;
	}

	/**
	 * Counts 0.2-second ticks of the blink effect.
	 */
	private int index = 0;
	/**
	 * Alternates red and green; on the sixth tick (index 6, about 1.2 s) it hides the text, stops
	 * itself and recycles the sprite.
	 */
	private TimerHandler effect = new TimerHandler(0.2f, true,
			new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					index++;
					if (index > 5) {
						mTextScore.setVisible(false);
						mTextScore.unregisterUpdateHandler(effect);
						GameActivity.mCreaturesPools[mType]
								.onHandleRecycleItem(SpriteCreatures.this);
					}
					if (index % 2 == 0)
						mTextScore.setColor(1, 0, 0);
					else
						mTextScore.setColor(0, 1, 0);
				}
			});

	public void setActiveBody(Boolean pActive) {
		if (mBody != null)
			mBody.setActive(pActive);
	}

	public Body getBody() {
		return mBody;
	}

	/**
	 * Sets background tile 1 on the sprite for each result number, taking one from the pool when
	 * none is on screen.
	 */
	public void lookResult() {
		Boolean iFlag = false;
		for (int i : GameActivity.resultCurrent) {
			iFlag = false;
			for (int j = 0; j < GameActivity.listSpriteNumber.size(); j++)
				if (GameActivity.listSpriteNumber.get(j).getNumber() == i) {
					GameActivity.listSpriteNumber.get(j).getBgSprite()
							.setCurrentTileIndex(1);
					iFlag = true;
					break;
				}
			if (!iFlag) {
				SpriteNumber.reuse(i).getBgSprite().setCurrentTileIndex(1);
			}
		}
	}

}
