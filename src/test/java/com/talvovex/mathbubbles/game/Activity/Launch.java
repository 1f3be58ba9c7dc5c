/*
 * Boots GameActivity under Robolectric in landscape, runs the main looper for one second of engine
 * frames and prints the scene it shows: the background's asset, then each visible sprite's asset
 * and each visible text, depth first. It asserts nothing, so it fails only when launching or
 * printing throws.
 */
package com.talvovex.mathbubbles.game.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the game as a player does (create, start, resume), lets the engine run until the start
 * scene shows, and prints what it shows. Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class Launch {

	@Test
	public void launch() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Scene scene = activity.getEngine().getScene();
		System.out.println("GameActivity is up. Its engine's scene shows:");
		System.out.println("  background " + scene.getBackground().getSprite().getTextureRegion().getAssetPath());
		print(scene);
	}

	private static void print(IEntity entity) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			IEntity child = entity.getChild(i);
			// A hidden entity is skipped with all its children, since the recursion below is not
			// reached for it; the cast takes every child to be an Entity.
			if (!((Entity) child).isVisible()) {
				continue;
			}
			if (child instanceof BaseSprite) {
				System.out.println("  sprite " + ((BaseSprite) child).getTextureRegion().getAssetPath());
			} else if (child instanceof Text) {
				System.out.println("  text   " + ((Text) child).getText());
			}
			// Recursing into each visible child reaches sprites and texts that sit inside layers.
			print(child);
		}
	}
}
