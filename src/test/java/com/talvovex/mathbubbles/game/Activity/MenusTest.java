/*
 * Drives the menus around GameActivity: scores kept in the HIGH_SCORE preferences,
 * OptionActivity's check boxes, Back on the start scene and the More games button. Robolectric
 * shadows read the shown dialogs and started intents and fake which activities can handle a link;
 * each test starts from the base's fresh launch.
 */
package com.talvovex.mathbubbles.game.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The high scores, the options, the quit dialog and More games. */
public class MenusTest extends GameTestBase {

	@Test
	public void highScoresLoadShowTakeARunAtItsRankAndAreSaved() {
		// The scores are written after launch, so the activity is paused, stopped and restarted
		// before the dialog is opened, and the dialog shows them.
		SharedPreferences scores = game.getSharedPreferences("HIGH_SCORE", 0);
		scores.edit().putInt("TOP_1", 5000).putInt("TOP_2", 900).commit();
		controller.pause().stop().start().resume();
		tap(240, 208);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("HighScore", shadowOf(dialog).getTitle());
		// Five ranks are listed, with 0 for each rank that has no stored value.
		assertEquals("1. 5000\n2. 900\n3. 0\n4. 0\n5. 0\n", shadowOf(dialog).getMessage());
		dialog.dismiss();
		startQuiz();
		answerQuiz();
		int score = GameActivity.score;
		back();
		tap(241, 193);
		// The list is checked in the preferences after destroy; this run scored between 900 and
		// 5000, so it takes rank 2 and pushes 900 to rank 3.
		controller.pause().stop().destroy();
		assertEquals(5000, scores.getInt("TOP_1", -1));
		assertEquals(score, scores.getInt("TOP_2", -1));
		assertEquals(900, scores.getInt("TOP_3", -1));
		assertEquals(0, scores.getInt("TOP_5", -1));
	}

	@Test
	public void optionsAreTickedFromTheSettingsAndWrittenBack() {
		tap(239, 275);
		// The options button starts OptionActivity; the game is paused and stopped as it would be
		// under a new activity.
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(OptionActivity.class.getName(), intent.getComponent().getClassName());
		controller.pause().stop();
		ActivityController<OptionActivity> options = Robolectric.buildActivity(OptionActivity.class, intent).setup();
		int[] boxes = { R.id.add_checkbox, R.id.sub_checkbox, R.id.mul_checkbox, R.id.div_checkbox, R.id.sound_checkbox, R.id.music_checkbox };
		// Records each box's first state, then ticks only division, at index 3, and music, at
		// index 5.
		boolean[] ticked = new boolean[6];
		for (int i = 0; i < 6; i++) {
			CheckBox box = options.get().findViewById(boxes[i]);
			ticked[i] = box.isChecked();
			box.setChecked(i == 3 || i == 5);
		}
		assertArrayEquals(new boolean[] { true, true, true, true, true, false }, ticked);
		// Pausing and stopping OptionActivity writes the boxes back, and the resumed game has only
		// operator 3, sound off and music on.
		options.pause().stop();
		controller.start().resume();
		assertEquals("[3]", GameActivity.listOperator.toString());
		assertFalse(GameActivity.isSoundEnable);
		assertTrue(GameActivity.isMusicEnable);
		startQuiz();
		assertTrue(text("mTextProblem"), text("mTextProblem").contains(" / "));

		// Unticking the last operator leaves none, which the statics take as all four; the game is
		// not even resumed for this check.
		options = Robolectric.buildActivity(OptionActivity.class, intent).setup();
		((CheckBox) options.get().findViewById(R.id.div_checkbox)).setChecked(false);
		options.pause().stop();
		assertEquals("none ticked is all four", "[0, 1, 2, 3]", GameActivity.listOperator.toString());
	}

	@Test
	public void backOnTheStartSceneAsksBeforeQuitting() {
		back();
		// The quit dialog shows only after a short delay, hence the idle before it is looked for.
		idle(0.2);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(com.talvovex.listapp.R.id.btnNo).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
		back();
		idle(0.2);
		// The dialog object found after the first Back shows again on the second.
		assertTrue(dialog.isShowing());
		dialog.findViewById(com.talvovex.listapp.R.id.btnYes).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void moreGamesOpensThePublisherPageOrElseTheStore() {
		// With checkActivities on, starting an intent that no activity handles fails, so the fake
		// handlers decide which link the button opens.
		shadowOf(game.getApplication()).checkActivities(true);
		String store = "http://www.amazon.com/gp/mas/dl/android?p=com.example.app&showAll=1";
		// With only the store link handled, the button falls back to it; once the publisher's page
		// is handled too, that page is opened instead.
		handle(store);
		game.findViewById(R.id.btndivmob).performClick();
		assertEquals(store, shadowOf(game).getNextStartedActivity().getDataString());
		handle("http://m.publisher.example/");
		game.findViewById(R.id.btndivmob).performClick();
		assertEquals("http://m.publisher.example/", shadowOf(game).getNextStartedActivity().getDataString());
	}

	/**
	 * Registers a fake browser for a VIEW intent on exactly this link.
	 */
	private void handle(String url) {
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
	}
}
