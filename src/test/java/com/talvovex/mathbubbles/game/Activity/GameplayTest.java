/*
 * Plays GameActivity end to end through the helpers of GameTestBase: taps at camera points, the
 * Back key and the looper's clock, then reads scenes, texts, statics and sprites, most of them by
 * reflection. Each test starts from the fresh statics and the seeded random that the base's launch
 * sets, so the fixed waits below, such as 17.5 seconds for each quiz left to time out, are tuned
 * to that start. Private helpers find a wrong digit, put a creature on screen, count moving
 * bubbles, look for a visible text on the play scene and read a sound's play count.
 */
package com.talvovex.mathbubbles.game.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talvovex.mathbubbles.game.Object.SpriteCreatures;
import com.talvovex.mathbubbles.game.Object.SpriteNumber;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;

/** The game as it is played. */
public class GameplayTest extends GameTestBase {

	@Test
	public void launchShowsTheStartScene() {
		Scene start = field("mStartScene");
		assertSame(start, game.getEngine().getScene());
		for (String button : new String[] { "startGame", "highScoreBtn", "optionBtn" }) {
			assertTrue(shown(button));
		}
		// The asset path shows which image the start button was loaded from, not just that a
		// button is visible.
		assertEquals("gfx/button/start_button.png", this.<TiledSprite>field("startGame").getTextureRegion().getAssetPath());
	}

	@Test
	public void startDropsTheLevelPanelThenItsButtonDrawsTheFirstQuiz() {
		// The engine switches to the play scene at once, while the level panel is still dropping
		// in.
		tap(241, 141);
		assertSame(field("mGamePlayScene"), game.getEngine().getScene());
		assertEquals("1", text("mTextLevel"));
		assertEquals("PASS 6 OF 10 QUIZZES", text("mTextAlert"));
		// One second in, the panel is still moving, so this tap on its button must not start a
		// quiz; only the tap after 2.2 more seconds does.
		idle(1);
		tap(240, 166);
		assertFalse("the panel is still dropping", shown("mTextProblem"));
		idle(2.2);
		assertTrue(shown("startBtn"));
		tap(240, 166);
		assertTrue(shown("mTextProblem"));
		assertEquals("1 OF 10", text("mTextLevelStatus"));
		// Each answer digit has a slot, so indexMax equals the number of digits in resultCurrent,
		// and each digit must already have a touchable bubble.
		assertEquals(GameActivity.resultCurrent.size(), GameActivity.indexMax);
		for (int digit : GameActivity.resultCurrent) {
			assertNotNull(bubbleOf(digit));
		}
		SpriteNumber first = GameActivity.listSpriteNumber.get(0);
		int bubbles = GameActivity.listSpriteNumber.size();
		// The test expects three more bubbles after three more seconds.
		idle(3);
		assertEquals(bubbles + 3, GameActivity.listSpriteNumber.size());
		// Averages the bubbles' y; they start low, at y 272, so a mean under 240 shows that they
		// rose.
		float y = 0;
		for (SpriteNumber s : GameActivity.listSpriteNumber) {
			y += s.getY() / GameActivity.listSpriteNumber.size();
		}
		assertTrue("bubbles float up from y 272", y < 240);
		// The bubble's background sprite sits 8 pixels left of its number.
		assertEquals(first.getX() - 8, first.getBgSprite().getX(), 0.01);
		// The timer bar's tile is expected at 2, give or take 1, three seconds into the quiz; the
		// int arguments widen to doubles for the delta form of assertEquals.
		assertEquals(2, GameActivity.timerBarSprite.getCurrentTileIndex(), 1);
		idle(12);
		// Twelve more seconds let the count reach its cap of 16.
		assertEquals("up to 16", 16, GameActivity.listSpriteNumber.size());
		for (SpriteNumber s : GameActivity.listSpriteNumber) {
			// The centre is taken 24 pixels from the corner; it must be more than 20 pixels inside
			// the 480 x 320 camera and outside the band above y 80 between x 112 and 368.
			float cx = s.getX() + 24;
			float cy = s.getY() + 24;
			assertTrue("on screen, off the board", cx > 20 && cx < 460 && cy > 20 && cy < 300 && (cy > 80 || cx < 112 || cx > 368));
		}
	}

	@Test
	public void rightDigitsFillTheSlotsAndScoreAWrongOneCosts100() {
		startQuiz();
		// A wrong digit costs nothing from a score of 0, which does not go negative, yet the -100
		// text still shows.
		idle(2);
		tap(wrongBubble());
		assertEquals("the score stays at 0", 0, GameActivity.score);
		assertTrue(hasText("-100"));
		// Copied, so that the slots can be checked against this quiz's answer after the quiz has
		// been passed.
		List<Integer> answer = new ArrayList<Integer>(GameActivity.resultCurrent);
		idle(1);
		tapAnswer();
		// Read right after the last digit, since the bonus is worked out from the time at that
		// point.
		int time = GameActivity.timePlay;
		for (int i = 0; i < answer.size(); i++) {
			assertEquals(String.valueOf(answer.get(i)), GameActivity.resultTextCurrent.get(i).getText());
		}
		idle(0.1);
		assertEquals("Quiz Passed\n+1000", text("mTextScoreAlert"));
		assertTrue(shown("mTextScoreAlert"));
		idle(1.5);
		// The bonus falls from 800 at time 0 to 0 at time 14, with integer division: at time 5,
		// (14 - 5) * 800 / 14 = 7200 / 14 = 514.
		int bonus = (14 - time) * 800 / 14;
		assertEquals("Bonus\n+" + bonus, text("mTextScoreBonus"));
		idle(1.6);
		// The score changes only once the bonus has shown: 1000 for the pass plus the bonus.
		assertEquals(1000 + bonus, GameActivity.score);
		assertEquals(String.valueOf(1000 + bonus), text("mTextScore"));
		assertEquals("2 OF 10", text("mTextLevelStatus"));
		idle(2);
		// Now that the score is above 100, a wrong tap takes 100 off, and the count of bubbles and
		// creatures must not drop.
		int before = GameActivity.listSpriteNumber.size() + GameActivity.listSpriteCreatures.size();
		tap(wrongBubble());
		assertEquals(900 + bonus, GameActivity.score);
		assertTrue("a new bubble comes", GameActivity.listSpriteNumber.size() + GameActivity.listSpriteCreatures.size() >= before);
	}

	@Test
	public void anUnansweredQuizTimesOutUnscored() {
		startQuiz();
		// 16.05 seconds is just past the quiz's limit; 1.5 seconds later the next quiz has begun,
		// with no points and the answer index back at 0.
		idle(16.05);
		assertEquals("Time Out!", text("mTextScoreBonus"));
		assertTrue(shown("mTextScoreBonus"));
		idle(1.5);
		assertEquals("2 OF 10", text("mTextLevelStatus"));
		assertEquals(0, GameActivity.score);
		assertEquals(0, GameActivity.index);
	}

	@Test
	public void eachCreatureDoesItsTrick() {
		startQuiz();
		idle(5);
		int digit = GameActivity.resultCurrent.get(0);
		// Creature type 0 marks the answer's bubbles, so the first digit's bubble shows background
		// tile 1; the tapped creature goes and one random bubble comes, leaving the total
		// unchanged.
		SpriteCreatures marker = creature(0);
		int count = GameActivity.listSpriteNumber.size() + GameActivity.listSpriteCreatures.size();
		tap(marker);
		assertEquals("the answer's bubbles are marked", 1, bubbleOf(digit).getBgSprite().getCurrentTileIndex());
		assertEquals("one random bubble comes", count, GameActivity.listSpriteNumber.size() + GameActivity.listSpriteCreatures.size());

		// Type 2 takes 3 seconds off the time played and the timer bar, which gives the player 3
		// more seconds, and shows +3s.
		SpriteCreatures clock = creature(2);
		int time = GameActivity.timePlay;
		tap(clock);
		assertEquals(time - 3, GameActivity.timePlay);
		assertEquals(time - 3, GameActivity.timerBarSprite.getCurrentTileIndex());
		assertTrue(hasText("+3s"));

		// The first answer digit is taken out of the list by hand so that type 3 has a missing
		// digit to bring back, and the bubble it brings must be moving.
		GameActivity.listSpriteNumber.remove(bubbleOf(digit));
		tap(creature(3));
		assertNotNull("the missing answer digit comes back", bubbleOf(digit));
		assertNotEquals(0, bubbleOf(digit).getBody().getLinearVelocity().len(), 0);

		// Type 1 stops the bubbles: at least 5 must move before the tap and at most half as many
		// after, since the bubble that the tap brings can still knock a few.
		SpriteCreatures stopper = creature(1);
		List<SpriteNumber> bubbles = new ArrayList<SpriteNumber>(GameActivity.listSpriteNumber);
		int moving = moving(bubbles);
		tap(stopper);
		assertTrue("bubbles stop, but for knocks from the new one: " + moving + " -> " + moving(bubbles), moving >= 5 && moving(bubbles) * 2 <= moving);
		// The timer holds for 2.5 seconds and runs again within 4.5.
		time = GameActivity.timePlay;
		idle(2.5);
		assertEquals("the timer holds", time, GameActivity.timePlay);
		idle(2);
		assertTrue(GameActivity.timePlay > time);
	}

	/**
	 * A body counts as moving above 0.05 in the units of getLinearVelocity; a slower drift counts
	 * as stopped.
	 */
	private static int moving(List<SpriteNumber> bubbles) {
		int moving = 0;
		for (SpriteNumber s : bubbles) {
			moving += s.getBody().getLinearVelocity().len() > 0.05f ? 1 : 0;
		}
		return moving;
	}

	/**
	 * The half second of idling lets the engine update the new creature before tap(Shape) looks
	 * for an uncovered point on it.
	 */
	private SpriteCreatures creature(int type) {
		SpriteCreatures creature = SpriteCreatures.reuse(type);
		idle(0.5);
		return creature;
	}

	/**
	 * Looks only among the children of the play scene's first child, and a hidden text does not
	 * count.
	 */
	private boolean hasText(String text) {
		Scene scene = field("mGamePlayScene");
		for (int i = 0; i < scene.getFirstChild().getChildCount(); i++) {
			Object child = scene.getFirstChild().getChild(i);
			if (child instanceof Text && ((Text) child).isVisible() && text.equals(((Text) child).getText())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void aPassedLevelShowsItsSummaryAndContinueGoesOn() {
		startQuiz();
		// Ten answered quizzes end the level, after which no bubble is left.
		for (int quiz = 0; quiz < 10; quiz++) {
			answerQuiz();
		}
		assertTrue(GameActivity.listSpriteNumber.isEmpty());
		idle(1);
		// This tap comes while the panel is still arriving, so Continue does not act; after 2.1
		// more seconds the summary shows.
		tap(234, 284);
		assertFalse("Continue waits for the panel", shown("mTextLevel"));
		idle(2.1);
		assertEquals("LEVEL 1 PASSED", text("mTextLevelPassed"));
		assertEquals("   +10000", text("mTextLevelPass"));
		assertEquals("10 PASSED", text("mTextPass"));
		assertEquals("0 FAILED", text("mTextFailed"));
		assertEquals(" OF 10 QUIZZES", text("mTextQuizz"));
		// Ten passes give 10000, so whatever the score has beyond that is the time bonus that the
		// summary shows.
		assertEquals(GameActivity.score - 10000, Integer.parseInt(text("mTextTimeBonuss").trim()));
		tap(234, 284);
		assertEquals("2", text("mTextLevel"));
		assertEquals("PASS 6 OF 10 QUIZZES", text("mTextAlert"));
		idle(3.2);
		tap(240, 166);
		// Joins the digit list, for example [1, 7] into 17, to check that level 2's answer stays
		// at 20 or under.
		int answer = Integer.parseInt(GameActivity.resultCurrent.toString().replaceAll("\\D", ""));
		assertTrue(text("mTextProblem"), answer <= 20);
		assertEquals("2", text("mTextLevelCurrent"));
	}

	@Test
	public void aFailedLevelOffersTryAgainAndMenu() {
		// One quiz passed and nine failed; Try Again at (329, 265) puts the score back to 0 and
		// the level to 1.
		int firstRun = failTheLevel();
		assertEquals("LEVEL 1 FAILED!", text("mTextLevelPassed"));
		assertEquals("1 PASSED", text("mTextPass"));
		assertEquals("9 FAILED", text("mTextFailed"));
		tap(329, 265);
		assertEquals(0, GameActivity.score);
		assertEquals("0", text("mTextScore"));
		assertEquals("1", text("mTextLevel"));
		idle(3.2);
		tap(240, 166);
		assertEquals("1 OF 10", text("mTextLevelStatus"));
		// All ten quizzes of the second run time out, then Menu at (146, 264) leads back to the
		// start scene; the second run scored 0, so the first run's score is the top entry.
		idle(10 * 17.5 + 3.2);
		tap(146, 264);
		assertSame(field("mStartScene"), game.getEngine().getScene());
		assertEquals(firstRun, (int) this.<List<Integer>>field("highScore").get(0));
	}

	/** Answers the first quiz and lets the other nine time out, up to the game-over panel. */
	private int failTheLevel() {
		startQuiz();
		answerQuiz();
		int score = GameActivity.score;
		// 17.5 seconds for each of the nine quizzes left to time out, then 3.2 for the game-over
		// panel to arrive.
		idle(9 * 17.5 + 3.2);
		return score;
	}

	@Test
	public void backPausesAndResumesAndQuitLeaves() {
		startQuiz();
		idle(3);
		SpriteNumber bubble = GameActivity.listSpriteNumber.get(0);
		// The first Back puts the pause scene over the play scene as its child scene; bubbles and
		// the timer then hold for three seconds.
		back();
		Scene pause = field("mPauseScene");
		assertSame(pause, this.<Scene>field("mGamePlayScene").getChildScene());
		float y = bubble.getY();
		int time = GameActivity.timePlay;
		idle(3);
		assertEquals("bubbles stop", y, bubble.getY(), 0.01);
		assertEquals("the timer holds", time, GameActivity.timePlay);
		// The second Back resumes: the child scene goes and at least 3 bubbles move again.
		back();
		assertNull(this.<Scene>field("mGamePlayScene").getChildScene());
		assertTrue("bubbles are pushed off again", moving(GameActivity.listSpriteNumber) >= 3);
		idle(2);
		assertTrue(GameActivity.timePlay > time);
		// This time the pause panel's button at (240, 148) resumes instead of Back.
		back();
		tap(240, 148);
		assertNull(this.<Scene>field("mGamePlayScene").getChildScene());
		answerQuiz();
		int score = GameActivity.score;
		// Quit at (241, 193) on the pause panel goes to the start scene, empties the bubble list
		// and records the score.
		back();
		tap(241, 193);
		idle(0.1);
		assertSame(field("mStartScene"), game.getEngine().getScene());
		assertNull(this.<Scene>field("mGamePlayScene").getChildScene());
		assertTrue(GameActivity.listSpriteNumber.isEmpty());
		assertEquals(score, (int) this.<List<Integer>>field("highScore").get(0));
	}

	@Test
	public void soundAndMusicFollowTheirSettings() {
		Sound touch = GameActivity.soundTouch;
		int plays = playCount(touch);
		startQuiz();
		Music music = field("musicBg");
		// The two taps of startQuiz each play the touch sound once; music stays off because the
		// base launches with isMusicEnable false.
		assertEquals(plays + 2, playCount(touch));
		assertFalse("music is off at first", music.isPlaying());
		back();
		// The two taps on the pause panel turn sound off and music on, as the checks after
		// resuming show.
		tap(350, 227);
		tap(123, 231);
		plays = playCount(touch);
		tap(240, 148);
		assertEquals("sound is off", plays, playCount(touch));
		assertTrue(music.isPlaying());
		// Pausing stops the music, and so do the activity's own pause and stop; start and resume
		// play it again, and it stops once the level's ten quizzes have run out.
		back();
		assertFalse(music.isPlaying());
		back();
		controller.pause().stop();
		assertFalse(music.isPlaying());
		controller.start().resume();
		assertTrue(music.isPlaying());
		idle(10 * 17.5);
		assertFalse("the level is over", music.isPlaying());
	}

	/**
	 * Reads the play counter that the Sound class keeps in place of playing audio.
	 */
	private static int playCount(Sound sound) {
		try {
			return accessible(Sound.class, "mPlayCount").getInt(sound);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void backOnAPanelShowsTheStartSceneAndRecordsTheScore() {
		// Back on the game-over panel goes straight to the start scene, hides the panel and
		// records the run's score.
		int score = failTheLevel();
		assertTrue(shown("gameOverSprite"));
		back();
		assertSame(field("mStartScene"), game.getEngine().getScene());
		assertFalse(shown("gameOverSprite"));
		assertEquals(score, (int) this.<List<Integer>>field("highScore").get(0));
	}

	/**
	 * Returns the first bubble whose digit is not the one expected at the current index; another
	 * digit of the answer also counts as wrong here.
	 */
	private SpriteNumber wrongBubble() {
		for (SpriteNumber s : GameActivity.listSpriteNumber) {
			if (s.getNumber() != GameActivity.resultCurrent.get(GameActivity.index)) {
				return s;
			}
		}
		throw new AssertionError("no wrong digit on screen");
	}
}
