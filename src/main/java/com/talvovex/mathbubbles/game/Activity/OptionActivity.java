/*
 * Shows checkboxes for the four arithmetic operators plus sound and music, filled from
 * GameActivity's static settings in onCreate and written back to them in onStop. Operators are
 * stored in GameActivity.listOperator as codes 0 to 3 (add, sub, mul, div).
 */
package com.talvovex.mathbubbles.game.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;

public class OptionActivity extends Activity {

	private CheckBox add;
	private CheckBox sub;
	private CheckBox mul;
	private CheckBox div;
	private CheckBox sound;
	private CheckBox music;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.option);

		add = (CheckBox) findViewById(R.id.add_checkbox);
		sub = (CheckBox) findViewById(R.id.sub_checkbox);
		mul = (CheckBox) findViewById(R.id.mul_checkbox);
		div = (CheckBox) findViewById(R.id.div_checkbox);
		sound = (CheckBox) findViewById(R.id.sound_checkbox);
		music = (CheckBox) findViewById(R.id.music_checkbox);

		music.setChecked(GameActivity.isMusicEnable);
		sound.setChecked(GameActivity.isSoundEnable);
		// Boxes start unchecked, so only the codes present in the list get ticked; a code outside
		// 0..3 is ignored.
		for (int i : GameActivity.listOperator) {
			if (i == 0)
				add.setChecked(true);
			else if (i == 1)
				sub.setChecked(true);
			else if (i == 2)
				mul.setChecked(true);
			else if (i == 3)
				div.setChecked(true);
		}

	}

	@Override
	protected void onStop() {

		GameActivity.isMusicEnable = music.isChecked();
		GameActivity.isSoundEnable = sound.isChecked();

		// The list is rebuilt from scratch, so its order always follows 0,1,2,3 whatever order it
		// had before.
		GameActivity.listOperator.clear();
		if (add.isChecked())
			GameActivity.listOperator.add(0);
		if (sub.isChecked())
			GameActivity.listOperator.add(1);
		if (mul.isChecked())
			GameActivity.listOperator.add(2);
		if (div.isChecked())
			GameActivity.listOperator.add(3);

		// With no operator ticked, all four are restored, so the list is never left empty.
		if (GameActivity.listOperator.isEmpty()) {
			GameActivity.listOperator.add(0);
			GameActivity.listOperator.add(1);
			GameActivity.listOperator.add(2);
			GameActivity.listOperator.add(3);
		}

		super.onStop();
	}
}
