package com.talvovex.mathbubbles.game.Activity;

import org.junit.Test;

public class ScratchTest extends GameTestBase {
	@Test
	public void explore() {
		startQuiz();
		System.out.println("answer " + GameActivity.resultCurrent);
		for (int i = 0; i < 20; i++) { idle(1); System.out.println(i + " n=" + GameActivity.listSpriteNumber.size() + " c=" + GameActivity.listSpriteCreatures.size() + " t=" + GameActivity.timePlay + " status " + text("mTextLevelStatus") + " " + text("mTextScoreBonus") + shown("mTextScoreBonus")); }
	}
}
