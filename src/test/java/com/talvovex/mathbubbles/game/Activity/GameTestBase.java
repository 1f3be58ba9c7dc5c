package com.talvovex.mathbubbles.game.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.talvovex.mathbubbles.game.Object.SpriteNumber;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.util.MathUtils;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Launches GameActivity as a player does and plays it through taps on its surface view, the Back
 * key and the looper's clock. GameActivity keeps its state in static fields that a real process
 * loses when the activity is destroyed, so each test starts them afresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public abstract class GameTestBase {

	protected ActivityController<GameActivity> controller;
	protected GameActivity game;

	@Before
	public void launch() {
		GameActivity.score = 0;
		GameActivity.index = 0;
		GameActivity.indexMax = 0;
		GameActivity.timePlay = 0;
		GameActivity.d = 0;
		GameActivity.isTouchEnable = true;
		GameActivity.isTouchEnable2 = true;
		GameActivity.isPause = false;
		GameActivity.isMusicEnable = false;
		GameActivity.isSoundEnable = true;
		GameActivity.resultCurrent.clear();
		GameActivity.resultTextCurrent.clear();
		GameActivity.listSpriteNumber.clear();
		GameActivity.listSpriteCreatures.clear();
		GameActivity.listOperator.clear();
		MathUtils.RANDOM.setSeed(7);
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		game = controller.get();
		idle(0.5);
	}

	protected void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Touches the surface view at a point of the 480 x 320 camera, down then up. */
	protected void tap(float x, float y) {
		View view = game.findViewById(R.id.playscreen);
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			long now = SystemClock.uptimeMillis();
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * view.getWidth() / GameActivity.CAMERA_WIDTH, y * view.getHeight() / GameActivity.CAMERA_HEIGHT, 0));
			idle(0.05);
		}
	}

	/**
	 * Taps the shape at a point of it that no other bubble covers, the centre where it can. Where
	 * new bubbles still overlap it, waits for them to part first.
	 */
	protected void tap(Shape shape) {
		List<Shape> others = new ArrayList<Shape>(GameActivity.listSpriteNumber);
		others.addAll(GameActivity.listSpriteCreatures);
		others.remove(shape);
		for (int wait = 0; wait < 10; wait++, idle(0.1)) {
			for (float[] at : new float[][] { { .5f, .5f }, { .3f, .3f }, { .7f, .3f }, { .3f, .7f }, { .7f, .7f } }) {
				float x = shape.getX() + shape.getWidthScaled() * at[0];
				float y = shape.getY() + shape.getHeightScaled() * at[1];
				boolean covered = false;
				for (Shape other : others) {
					covered |= other.contains(x, y);
				}
				if (!covered) {
					tap(x, y);
					return;
				}
			}
		}
		throw new AssertionError("the shape stays covered");
	}

	protected void back() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(0.05);
	}

	/** Start on the start scene, then the level panel's start button once it has settled. */
	protected void startQuiz() {
		tap(241, 141);
		idle(3.2);
		tap(240, 166);
	}

	/** Taps the answer's digits in order, each after the last one's effect. */
	protected void tapAnswer() {
		for (int i = GameActivity.index; i < GameActivity.indexMax; i++) {
			tap(bubbleOf(GameActivity.resultCurrent.get(i)));
			idle(1.1);
		}
	}

	/** Taps the answer, then waits out the score's fade in and out. */
	protected void answerQuiz() {
		tapAnswer();
		idle(3.1);
	}

	protected SpriteNumber bubbleOf(int digit) {
		for (SpriteNumber s : GameActivity.listSpriteNumber) {
			if (s.getNumber() == digit && s.getIsTouch()) {
				return s;
			}
		}
		return null;
	}

	protected String text(String name) {
		return this.<Text>field(name).getText();
	}

	protected boolean shown(String name) {
		return this.<Entity>field(name).isVisible();
	}

	@SuppressWarnings("unchecked")
	protected <T> T field(String name) {
		try {
			Field f = accessible(GameActivity.class, name);
			return (T) f.get(Modifier.isStatic(f.getModifiers()) ? null : game);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	protected static Field accessible(Class<?> owner, String name) throws NoSuchFieldException {
		Field f = owner.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
}
