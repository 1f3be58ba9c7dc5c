/*
 * Checks the game's rules by calling its methods directly instead of playing: problems per
 * operator and level, pass marks per level, the high-score list and the floor of the time bonus.
 * Private fields are read through the base's field helper and written through set here.
 */
package com.talvovex.mathbubbles.game.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/** The game's rules, through its own methods. */
public class RulesTest extends GameTestBase {

	@Test
	public void eachOperatorDrawsAProblemInTheLevelsBandWithItsAnswerDigits() {
		// Each operator alone, at levels 0, 4 and 150, for 25 draws; low is the tens band, capped
		// at level 99, so level 4 gives 40 and level 150 gives 990.
		for (int op = 0; op < 4; op++) {
			for (int level : new int[] { 0, 4, 150 }) {
				GameActivity.listOperator.clear();
				GameActivity.listOperator.add(op);
				set("levelCurrent", level);
				int low = Math.min(level, 99) * 10;
				for (int draw = 0; draw < 25; draw++) {
					game.randomLevel();
					String[] problem = text("mTextProblem").split(" ");
					int a = Integer.parseInt(problem[0]);
					int b = Integer.parseInt(problem[2]);
					// Joins the digit list, for example [4, 7] into 47.
					int answer = Integer.parseInt(GameActivity.resultCurrent.toString().replaceAll("\\D", ""));
					String where = op + "@" + level + ": " + text("mTextProblem");
					assertEquals(where, "+-x/".charAt(op), problem[1].charAt(0));
					if (op == 0) {
						// A sum's answer lies from low + 5 to low + 9, so 45 to 49 at level 4;
						// subtraction's first number runs from low, at least 1, to low + 9.
						assertTrue(where, a >= 1 && b >= 0 && a + b == answer && answer >= low + 5 && answer <= low + 9);
					} else if (op == 1) {
						assertTrue(where, b >= 1 && b <= a && a - b == answer && a >= Math.max(low, 1) && a <= low + 9);
					} else if (op == 2) {
						// A product lies from low, at least 2, to low + 10; a division's dividend
						// keeps that range and divides evenly.
						assertTrue(where, a * b == answer && answer >= Math.max(low, 2) && answer <= low + 10);
					} else {
						assertTrue(where, a % b == 0 && a / b == answer && a >= Math.max(low, 2) && a <= low + 10);
					}
					assertEquals(String.valueOf(answer).length(), GameActivity.indexMax);
					// Of the three slots, the first indexMax show the answer's digits in order and
					// the rest are hidden; -1 fills both sides of the check for a hidden slot.
					for (int i = 0; i < 3; i++) {
						boolean slot = i < GameActivity.indexMax;
						assertEquals(slot, GameActivity.resultTextCurrent.get(i).isVisible());
						assertEquals(where, slot ? String.valueOf(answer).charAt(i) - '0' : -1, slot ? (int) GameActivity.resultCurrent.get(i) : -1);
					}
				}
			}
		}
	}

	@Test
	public void passMarksRiseWithTheLevel() {
		// Calls nextLevel 100 times from the fresh state, so marks[n] holds the pass mark and the
		// number of quizzes after n calls: 6 of 10 up to 9, 8 of 10 from 10, 12 of 15 from 30, 17
		// of 20 from 60 and 28 of 30 at 100.
		int[][] marks = new int[101][];
		for (int level = 1; level <= 100; level++) {
			game.nextLevel();
			marks[level] = new int[] { this.<Integer>field("levelMargin"), this.<Integer>field("levelSubMax") };
		}
		assertEquals("[6, 10]", java.util.Arrays.toString(marks[9]));
		assertEquals("[8, 10]", java.util.Arrays.toString(marks[10]));
		assertEquals("[8, 10]", java.util.Arrays.toString(marks[29]));
		assertEquals("[12, 15]", java.util.Arrays.toString(marks[30]));
		assertEquals("[12, 15]", java.util.Arrays.toString(marks[59]));
		assertEquals("[17, 20]", java.util.Arrays.toString(marks[60]));
		assertEquals("[17, 20]", java.util.Arrays.toString(marks[99]));
		assertEquals("[28, 30]", java.util.Arrays.toString(marks[100]));
	}

	@Test
	public void aScoreEntersBeforeTheFirstItBeatsAndTheListKeepsFive() {
		List<Integer> highScore = field("highScore");
		assertEquals("[0, 0, 0, 0, 0]", highScore.toString());
		// Traced: 500 gives [500, 0, 0, 0, 0]; 300 goes second; the second 500 goes after the
		// first; 700 goes to the top; 100 pushes out the last 0; 0 beats nothing; 200 pushes out
		// 100.
		for (int score : new int[] { 500, 300, 500, 700, 100, 0, 200 }) {
			game.insertHighScore(score);
		}
		assertEquals("[700, 500, 500, 300, 200]", highScore.toString());
		game.insertHighScore(200);
		assertEquals("a tie with the last is not added", "[700, 500, 500, 300, 200]", highScore.toString());
		// On a list shorter than five, a score that beats nothing is still added at the end.
		highScore.clear();
		game.insertHighScore(0);
		assertEquals("[0]", highScore.toString());
	}

	@Test
	public void theTimeBonusNeverGoesBelowZero() {
		startQuiz();
		idle(2);
		// timePlay is set to 14 after each digit, and it reaches 15 before the score is worked
		// out, so (14 - 15) * 800 / 14 would be negative; the bonus shows +0 and the score is
		// 1000.
		for (int i = 0; i < GameActivity.indexMax; i++) {
			tap(bubbleOf(GameActivity.resultCurrent.get(i)));
			GameActivity.timePlay = 14;
			idle(1.1);
		}
		assertEquals(15, GameActivity.timePlay);
		idle(3.1);
		assertEquals("Bonus\n+0", text("mTextScoreBonus"));
		assertEquals(1000, GameActivity.score);
	}

	/**
	 * Writes a private int field of the game by reflection.
	 */
	private void set(String name, int value) {
		try {
			accessible(GameActivity.class, name).setInt(game, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
