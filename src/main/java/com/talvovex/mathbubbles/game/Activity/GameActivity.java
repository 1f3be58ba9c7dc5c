/*
 * Runs an arithmetic quiz game on AndEngine with a Box2D world: a start menu, a play scene where
 * digit and creature sprites drift under a slight upward gravity, and a pause overlay, all built
 * on the UI thread by onLoadGame before LOAD_COMPLETE shows the menu. Each level opens with
 * effectNextLevel's intro, and its start button calls randomLevel, which poses a problem, spawns
 * the answer's digits and restarts the one-second quiz timer. handerUpdateIU or timerCalTimePlay
 * then ends each quiz as solved or timed out through effectTextScore or effectTimeOut, whose
 * animations either pose the next quiz or, after the level's last one, detach every sprite on the
 * update thread and post DETACH_COMPLETE so handlerMessage runs checkPassLevel on the main thread.
 * Much of the state is public static, and a set of Boolean flags keeps timers, hidden touch areas
 * and one-shot checks from acting outside their phase; the top five scores persist in preferences
 * between onStart and onDestroy.
 */
package com.talvovex.mathbubbles.game.Activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.talvovex.mathbubbles.game.Object.SpriteCreatures;
import com.talvovex.mathbubbles.game.Object.SpriteNumber;
import com.talvovex.mathbubbles.game.Pooling.CreaturesPool;
import com.talvovex.mathbubbles.game.Pooling.NumberPool;
import com.talvovex.popup.PopupDialogQuit;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.MathUtils;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseElasticInOut;

public class GameActivity extends BaseGameActivity {

	/**
	 * Message codes for handlerMessage: LOAD_COMPLETE shows the start menu once every resource is
	 * built, and the three DETACH codes are posted from the update thread after all number and
	 * creature sprites have been detached, choosing between the level result, the start menu and a
	 * restarted game.
	 */
	private final int LOAD_COMPLETE = 0;
	private final int DETACH_COMPLETE = 1;
	private final int DETACH_COMPLETE_QUIT = 2;
	private final int DETACH_COMPLETE_TRY_AGAIN = 3;
	
	
	/**
	 * Logical camera size; every hard-coded position in this class is laid out against 480 by 320,
	 * and the fill resolution policy stretches that to the device screen.
	 */
	public static int CAMERA_WIDTH = 480;
	public static int CAMERA_HEIGHT = 320;
	
	/**
	 * Ticks of timerCalTimePlay since the current quiz began; it is also the timer bar tile index
	 * and the input to the time bonus, and randomLevel resets it to 0.
	 */
	public static int timePlay = 0;
	public static float d = 0;
	/**
	 * randomLevel resets index to 0 and sets indexMax to the answer's digit count; handerUpdateIU
	 * treats index reaching indexMax as a solved quiz.
	 */
	public static int index= 0;
	public static int indexMax = 0;
	public static int score = 0;
	/**
	 * isTouchEnable is cleared while a score or time-out animation plays and set again by
	 * randomLevel and at the end of effectTimeOut.
	 */
	public static Boolean isTouchEnable = true;
	public static Boolean isTouchEnable2 = true;
	public static Boolean isPause = false;
	/**
	 * Digits of the current answer, most significant first; randomLevel clears and refills it, so
	 * for an answer of 27 it holds 2 then 7.
	 */
	public static ArrayList<Integer> resultCurrent = new ArrayList<Integer>();
	
	
	
	/**
	 * Best scores, highest first; onStart reloads exactly five from preferences, insertHighScore
	 * keeps at most five, and onDestroy writes them back.
	 */
	private static ArrayList<Integer> highScore = new ArrayList<Integer>();
	/**
	 * The three "?" slots to the right of the equals sign, one per answer digit; randomLevel and
	 * setPlay hide the slots at or beyond indexMax.
	 */
	public static ArrayList<ChangeableText> resultTextCurrent = new ArrayList<ChangeableText>();
	/**
	 * Sprites currently in the play scene; their sizes drive timerGenNumberSprite, and each reset
	 * detaches every entry on the update thread before handlerMessage or onDestroy clears the
	 * lists.
	 */
	public static ArrayList<SpriteNumber> listSpriteNumber = new ArrayList<SpriteNumber>(); 
	public static ArrayList<SpriteCreatures> listSpriteCreatures = new ArrayList<SpriteCreatures>(); 
	
	private Camera mCamera;
	private PhysicsWorld mPhysicsWorld;
	private Scene mPauseScene; 
	private Scene mStartScene;
	private Scene mGamePlayScene;
	private TextureRegion mTextureRegionBg;
	private TiledTextureRegion mTiledTextureRegionBubble;
	private ChangeableText mTextLevel;
	private Text mTextLevelStatic;
	private ChangeableText mTextAlert;
	private ChangeableText mTextProblem;
	private ChangeableText mTextEqual;
	private ChangeableText mTextLevelStatus;
	private Sprite bgNextSprite;
	private TiledSprite startBtn;
	
	private Sprite gameOverSprite;
	private Sprite congratulationSprite;
	private TiledTextureRegion mTiledTextureRegionStart;
	private TiledSprite startGame;
	private TiledSprite highScoreBtn;
	private TiledSprite optionBtn;
	private Font mFontProblem;
	private Font mFontText;
	private Font mFontScoreAlert;
	private Font mFontScore;
	public static Font mFontScorePlus;
	private Font mFontLevelStatus;
	public static ChangeableText mTextScore;
	private TiledSprite menuBtn;
	private TiledSprite tryAgainBtn;
	private TiledSprite continueBtn;
	private ChangeableText mTextLevelCurrent;
	private Sprite broadRestTime;
	private ChangeableText mTextLevelPassed;
	private ChangeableText mTextLevelPass;
	private ChangeableText mTextPass;
	private ChangeableText mTextFailed;
	private ChangeableText mTextQuizz;
	private Text mTextTimeBonus;
	private ChangeableText mTextTimeBonuss;
	/**
	 * Built in loadGamePlayScene: index i of mNumberPools holds the pool for digit i (0 to 9) and
	 * index i of mCreaturesPools the pool for creature picture i (0 to 3).
	 */
	public static NumberPool mNumberPools[];
	public static CreaturesPool mCreaturesPools[];
	
	public static Sound soundTouch;
	public static Sound soundChooseTrue;
	public static Sound soundChooseFalse;
	private Sound soundGameOver;
	private Sound soundCongratulation;
	private Music musicBg;
	public static Boolean isMusicEnable = false;
	public static Boolean isSoundEnable = true;
	private TiledSprite soundBtn;
	private TiledSprite musicBtn;
	
	private ChangeableText mTextScoreAlert;
	
	/**
	 * Twenty fully opaque ARGB colors for setColor; only the red, green and blue channels are
	 * applied, so the alpha byte has no effect.
	 */
	public static final int COLOR[] = {0xFFFF0000, 0xFFFF00FF,
		0xFF00FF00, 0xFF0000FF, 0xFFFFFF00, 0xFF800000, 0xFF800080,
		0xFF008000, 0xFF808000, 0xFF000080, 0xFF008080, 0xFF00FFFF,
		0xFFFF6600, 0xFFFF3300, 0xFFFF0066, 0xFFFF9900, 0xFF009933,
		0xFF000000, 0xFFC0C0C0, 0xFF808080};
	/**
	 * Operator codes randomLevel chooses from uniformly; the list is static, so loadGamePlayScene
	 * fills it only when it is still empty.
	 */
	public static ArrayList<Integer> listOperator = new ArrayList<Integer>();
	
	/**
	 * Created while the activity is constructed, so handleMessage runs on the main thread; the
	 * update thread posts here only after its detach loops finish, so the lists are cleared and
	 * the next screen shown after every sprite is off the scene.
	 */
	private Handler handlerMessage = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if(msg.what == LOAD_COMPLETE) {
				mEngine.setScene(mStartScene);
			} else if(msg.what == DETACH_COMPLETE) {
				listSpriteCreatures.clear();
				listSpriteNumber.clear();
				checkPassLevel();
			} else if(msg.what == DETACH_COMPLETE_QUIT) {
				listSpriteCreatures.clear();
				listSpriteNumber.clear();
				mEngine.setScene(mStartScene);
			} else if(msg.what == DETACH_COMPLETE_TRY_AGAIN) {
				listSpriteCreatures.clear();
				listSpriteNumber.clear();
				levelMargin = 6;
				levelSubMax = 10;
				score = 0;
				scoreBonusLevel = 0;
				scoreLevel = 0;
				levelCurrent = 0;
				levelPass = 0;
				levelSubCurrent = 1;
				mTextScore.setText("0");
				effectNextLevel();
			}
		}
	};
	
	public static AnimatedSprite timerBarSprite;
	private ChangeableText mTextScoreBonus;
	private final int TYPE_ADDITION = 0;
	private final int TYPE_SUBTRACTION = 1;
	private final int TYPE_MULTIPLICATION = 2;
	private final int TYPE_DIVISION = 3;
	/**
	 * levelCurrent is zero-based and shown plus one; levelSubMax is the quiz count of the level;
	 * levelSubCurrent is the one-based number of the quiz in play and passes levelSubMax once the
	 * last quiz has ended.
	 */
	private int levelCurrent = 0;
	private int levelSubMax = 0;
	private int levelSubCurrent = 1;
	
	/**
	 * Pass mark of the level and the count of quizzes solved so far; checkPassLevel compares them
	 * once the level's quizzes are done.
	 */
	private int levelMargin = 0;
	private int levelPass = 0;
	
	
	/**
	 * Start and end y of the slide used by the score, bonus and time-out texts, computed at the
	 * end of loadGamePlayScene from the alert text's height.
	 */
	private float dy1 = 0;
	private float dy2 = 0;
	/**
	 * Per-level totals of the flat 1000-point rewards and of the time bonuses;
	 * effectCongratulation shows them and nextLevel zeroes them.
	 */
	private int scoreLevel = 0;
	private int scoreBonusLevel = 0;
	/**
	 * isPause2 stays false during the three-second window timerSetActiveBody opens, and
	 * timerCalTimePlay does not count while it is false.
	 */
	private Boolean isPause2 = true;
	/**
	 * isTimeOut stops a late solve from counting after the timer ran out; isUpdateUi is the
	 * one-shot guard for ending a quiz; isPlayTimerCalTimePlay gates the countdown; isPlayGame is
	 * true while a quiz is in play and steers the back key and lifecycle methods.
	 */
	private Boolean isTimeOut = false;
	private Boolean isUpdateUi = true;
	private Boolean isPlayTimerCalTimePlay = false;
	private Boolean isPlayGame = false;
	/**
	 * Touch gates for startBtn, continueBtn and the game-over buttons; those sprites stay
	 * registered as touch areas while hidden, so a false flag makes their handlers return false
	 * and ignore the touch.
	 */
	private Boolean isTouchStart = false;
	private Boolean isTouchContinue = false;
	private Boolean isTouchGameOver = false;
	private int COLOR_LEVEL = 0xFFFFFF00;
	/**
	 * Runs every frame on the play scene: it opens the three-second window when isPause is raised
	 * and detects a solved quiz.
	 */
	private IUpdateHandler handerUpdateIU = new IUpdateHandler() {

		@Override
		public void reset() {
		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			// Clearing isPause2 first means timerSetActiveBody is registered only once per pause;
			// its callback sets both flags back, which stops this branch from re-registering it.
			if(isPause == true && isPause2 == true) {
				isPause2 = false;
				mGamePlayScene.registerUpdateHandler(timerSetActiveBody);
			}
			
			// For an answer of 27, indexMax is 2 and this fires once index reaches 2; isUpdateUi
			// is cleared at once so the branch runs only once per quiz even though the handler
			// keeps running every frame, and isTimeOut keeps a quiz that already timed out from
			// counting as passed.
			if(index == indexMax) {
				
				if(isTimeOut == false && isUpdateUi == true) {
					isUpdateUi = false;
					isPlayTimerCalTimePlay = false;
					levelPass++;
					levelSubCurrent++;
					effectTextScore();
				}
				
			}
			
		}
	};
	
	
	
	/**
	 * One-second repeating countdown for the current quiz; it only advances while a quiz is live
	 * and unpaused and while no end-of-quiz animation is running.
	 */
	private TimerHandler timerCalTimePlay = new TimerHandler(1, true, new ITimerCallback() {

		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			if(isPause2 == true && isUpdateUi == true && isPlayTimerCalTimePlay == true && isTimeOut == false) {
				// Trace from randomLevel's timePlay of 0: ticks 1 to 15 show tiles 0 to 14 of the
				// 15-tile bar and leave timePlay at 15, and tick 16 takes the else branch and
				// times the quiz out.
				if(timePlay<=14) {
					timerBarSprite.setCurrentTileIndex(timePlay);
					timePlay++;
				} else {
					
					// Clearing isPlayTimerCalTimePlay stops further ticks, and levelSubCurrent
					// moves on without levelPass, so the quiz counts as failed.
					isTimeOut = true;
					isPlayTimerCalTimePlay = false;
					levelSubCurrent++;
					effectTimeOut();
				}
				
			}
			
		}
	});
	
	/**
	 * Spawns one random digit sprite per second from the pools until sixteen are on screen, then
	 * unregisters itself; randomLevel registers it again for each quiz.
	 */
	private TimerHandler timerGenNumberSprite = new TimerHandler(1, true,
			new ITimerCallback() {

				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					if (listSpriteNumber.size() < 16) {
						SpriteNumber.reuse(MathUtils.random(0, 9));
						// The creature spawn is tied to the number list's size, so creatures are
						// only added during the first ticks when fewer than five number sprites
						// exist.
						if (listSpriteNumber.size() < 5) {
							SpriteCreatures.reuse(MathUtils.random(0, 3));
						}

					} else {
						mGamePlayScene.unregisterUpdateHandler(timerGenNumberSprite);
					}
				}
			});

	/**
	 * Fires once, three seconds after handerUpdateIU registers it, closing the window by clearing
	 * isPause, restoring isPause2 and unregistering itself.
	 */
	private TimerHandler timerSetActiveBody = new TimerHandler(3, true, new ITimerCallback() {
		
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			isPause = false;
			isPause2 = true;
			mGamePlayScene.unregisterUpdateHandler(timerSetActiveBody);
		}
	});
	
	private PopupDialogQuit adsQuitDialog;
	
	/**
	 * Uses the XML layout instead of a bare GL view so the render surface shares the screen with
	 * the ad view and the button that onCreate looks up.
	 */
	@Override
	protected void onSetContentView() {
		super.setContentView(R.layout.main);

		this.mRenderSurfaceView = (RenderSurfaceView) this
				.findViewById(R.id.playscreen);
		this.mRenderSurfaceView.setEGLConfigChooser(true);
		this.mRenderSurfaceView.setRenderer(this.mEngine);

	}

	/**
	 * Builds a 480 by 320 landscape camera with sound and music support; touch events are
	 * delivered on the engine update thread, which is why the button handlers hop to the UI thread
	 * for dialogs and activities.
	 */
	@Override
	public Engine onLoadEngine() {

		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOption = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(),
				this.mCamera);

		engineOption.setNeedsSound(true);
		engineOption.setNeedsMusic(true);
		engineOption.getTouchOptions().enableRunOnUpdateThread();
		
		return new Engine(engineOption);
	}

	@Override
	public void onLoadResources() {
		
	}

	/**
	 * Returns a blank one-layer scene; the real scenes are built by loadGame and the start menu
	 * replaces this scene when LOAD_COMPLETE is handled.
	 */
	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		loadGame();
		return new Scene(1);
	}

	@Override
	public void onLoadComplete() {
	}
	
	/**
	 * Posts the whole resource build to the UI thread and queues LOAD_COMPLETE behind it, so the
	 * start menu is only shown after onLoadGame has returned.
	 */
	public void loadGame() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				onLoadGame();
				handlerMessage.sendEmptyMessage(LOAD_COMPLETE);
				
			}
		});
	}
	
	/**
	 * Creates the six fonts, each on its own 512 by 512 texture, from the same TrueType asset at
	 * different sizes and colors, and hands the textures to the texture manager before the fonts
	 * to the font manager.
	 */
	public void onLoadGame() {
		Texture mTextureFontProblem = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mTextureFontResult = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mTextureFontScoreAlert = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mTextureFontScore = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mTextureFontScorePlus = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mTextureFontLevelStatus = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFontProblem = FontFactory.createFromAsset(mTextureFontProblem, this, "font/dnk.ttf", 20, true, Color.BLACK);
		mFontText = FontFactory.createFromAsset(mTextureFontResult, this, "font/dnk.ttf", 25, true, Color.WHITE);
		mFontScoreAlert = FontFactory.createFromAsset(mTextureFontScoreAlert, this, "font/dnk.ttf", 50, true, Color.WHITE);
		mFontScore = FontFactory.createFromAsset(mTextureFontScore, this, "font/dnk.ttf", 25, true, Color.WHITE);
		mFontScorePlus = FontFactory.createFromAsset(mTextureFontScorePlus, this, "font/dnk.ttf", 20, true, Color.WHITE);
		mFontLevelStatus = FontFactory.createFromAsset(mTextureFontLevelStatus, this, "font/dnk.ttf", 12, true, Color.WHITE);
		mEngine.getTextureManager().loadTextures(mTextureFontLevelStatus, mTextureFontScorePlus, mTextureFontScore, mTextureFontProblem, mTextureFontResult,mTextureFontScoreAlert);
		mEngine.getFontManager().loadFonts(mFontLevelStatus, mFontScorePlus, mFontScore, mFontText, mFontProblem, mFontScoreAlert);
		
		// An IOException here is only logged, so every sound or music field after the failing
		// asset stays null.
		try {
			soundTouch = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "mfx/touch.ogg");
			soundChooseFalse = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "mfx/sound_choose_false.ogg");
			soundChooseTrue = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "mfx/sound_choose_true.ogg");
			soundGameOver = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "mfx/game_over.ogg");
			soundCongratulation = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "mfx/sound_congratulation.ogg");
			musicBg = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "mfx/bgplay.ogg");
			musicBg.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		// Order matters: the scenes below use the fonts and sounds created above, and the play
		// scene must exist before the start button's handler can switch to it.
		loadStartScene();
		loadGamePlayScene();
		loadSubScene();
		
	}
	
	/**
	 * Builds the menu scene: a dithered background, the menu board and three two-tile buttons
	 * (start, high scores, options), each registered as a touch area.
	 */
	public void loadStartScene() {
		mStartScene = new Scene(2);
		Texture mTextureBg = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mTextureStart = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		Texture mTextureStart2 = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mTextureHighScore = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mTextureOption = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mTexturebgButton = new Texture(256, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mEngine.getTextureManager().loadTextures(mTextureStart2, mTextureStart, mTextureHighScore, mTextureOption, mTextureBg, mTexturebgButton);
		mTextureRegionBg = TextureRegionFactory.createFromAsset(mTextureBg, this, "gfx/bg_common.png", 0, 0);
		
		// The background sprite enables dithering when it starts drawing, which smooths color
		// banding on low-depth surfaces.
		mStartScene.setBackground(new SpriteBackground(new BaseSprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, mTextureRegionBg.clone()) {
			@Override
			protected void onInitDraw(GL10 pGL) {
				super.onInitDraw(pGL);
				GLHelper.enableDither(pGL);
			}
		}));
		TextureRegion mTextureRegionBgButton = TextureRegionFactory.createFromAsset(mTexturebgButton, this, "gfx/board/menu_start.png", 0, 0);
		Sprite bgButtonSprite = new Sprite(116, 0, mTextureRegionBgButton);
		mStartScene.getFirstChild().attachChild(bgButtonSprite);
		mTiledTextureRegionStart = TextureRegionFactory.createTiledFromAsset(mTextureStart2, this, "gfx/button/start_button.png", 0, 0, 1, 2);
		// Button pattern used throughout: ACTION_DOWN plays the click if sound is on and shows
		// pressed tile 1, ACTION_UP restores tile 0 and acts, any other action only restores tile
		// 0, and returning true consumes the touch.
		startGame = new AnimatedSprite(191, 125, mTiledTextureRegionStart.clone()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					if(isSoundEnable) {
					soundTouch.play();
					}
					setCurrentTileIndex(1);
					
					break;
				// Resets level-one state (pass 6 of 10, zero scores, quiz 1) before
				// effectNextLevel so its intro shows the right level and pass mark.
				case TouchEvent.ACTION_UP:
					setCurrentTileIndex(0);
					mEngine.setScene(mGamePlayScene);
					
					levelMargin = 6;
					levelSubMax = 10;
					score = 0;
					scoreBonusLevel = 0;
					scoreLevel=0;
					levelCurrent = 0;
					levelPass = 0;
					levelSubCurrent = 1;
					mTextScore.setText("0");
					mTextLevelCurrent.setText(String.valueOf(levelCurrent+1));
					
					effectNextLevel();
					
					break;
				default:
					setCurrentTileIndex(0);
					break;
				}
				return true;
			}
		};
		mStartScene.getFirstChild().attachChild(startGame);
		mStartScene.registerTouchArea(startGame);
		TiledTextureRegion mTiledTextureRegionHighScore = TextureRegionFactory.createTiledFromAsset(mTextureHighScore, this, "gfx/button/high_score_button.png", 0, 0, 1, 2);
		highScoreBtn = new AnimatedSprite(190, 192, mTiledTextureRegionHighScore) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					if(isSoundEnable) {
						soundTouch.play();
					}
					setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_UP:
					setCurrentTileIndex(0);
					// Touches arrive on the update thread, so the dialog is built on the UI
					// thread; with scores 900 and 400 first, the message starts "1. 900" and "2.
					// 400" on separate lines.
					runOnUiThread(new Runnable() {
						public void run() {
						String mes = "";
						for(int i=0; i<highScore.size();i++) {
							mes += String.valueOf(i+1) + ". " + String.valueOf(highScore.get(i)+"\n");
						}
						
						
							AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
							builder.setCancelable(false)
									.setTitle("HighScore")
									.setMessage(mes)
									.setNegativeButton("Close",
											new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog,
														int id) {
													dialog.cancel();
												}
											});

							final AlertDialog alert = builder.create();
							alert.show(); // then show it
						
						}
					});
					break;
				default:
					setCurrentTileIndex(0);
					break;
				}
				return true;
			}
		};
		mStartScene.getFirstChild().attachChild(highScoreBtn);
		mStartScene.registerTouchArea(highScoreBtn);
		TiledTextureRegion mTiledTextureRegionOption = TextureRegionFactory.createTiledFromAsset(mTextureOption, this, "gfx/button/option_button.png", 0, 0, 1, 2);
		// Opens the options screen as a separate activity, started from the UI thread because this
		// handler runs on the update thread.
		optionBtn = new AnimatedSprite(189, 259, mTiledTextureRegionOption) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					if(isSoundEnable) {
						soundTouch.play();
					}
					setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_UP:
					setCurrentTileIndex(0);
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							Intent i = new Intent(GameActivity.this, OptionActivity.class);
							startActivity(i);
							
						}
					});
					break;
				default:
					setCurrentTileIndex(0);
					break;
				}
				return true;
			}
		};
		mStartScene.getFirstChild().attachChild(optionBtn);
		mStartScene.registerTouchArea(optionBtn);
	}
	
	/**
	 * Builds the play scene: the physics world with invisible walls, the digit and creature pools,
	 * the problem board with its texts and timer bar, and the hidden overlays for level intro,
	 * game over and congratulations; it ends by registering the countdown and per-frame handlers.
	 */
	public void loadGamePlayScene() {
		Texture mTextureBgGuideTable = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mTextureTimerBar = new Texture(128, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mTextureBroad = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mTextureBroadRestTime = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mTextureBubble = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mTextureCongratulation = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mTextureContinue = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mTextureGameOver = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mTextureMenuBtn = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mTextureTryAgainBtn = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mTexturebg = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture[] mTextureNumber = new Texture[10];
		mTextureNumber[0] = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTextureNumber[1] = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTextureNumber[2] = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTextureNumber[3] = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTextureNumber[4] = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTextureNumber[5] = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTextureNumber[6] = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTextureNumber[7] = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTextureNumber[8] = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTextureNumber[9] = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture[] mTextureCreatures = new Texture[4];
		mTextureCreatures[0] = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTextureCreatures[1] = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTextureCreatures[2] = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTextureCreatures[3] = new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		
		mEngine.getTextureManager().loadTextures(mTexturebg, mTextureBroadRestTime, mTextureMenuBtn, mTextureTryAgainBtn, mTextureGameOver, mTextureContinue
				, mTextureCongratulation, mTextureCreatures[0], mTextureCreatures[1], mTextureCreatures[2], mTextureCreatures[3]
						, mTextureBgGuideTable, mTextureNumber[0], mTextureNumber[1], mTextureNumber[2]
						, mTextureNumber[3], mTextureNumber[4], mTextureNumber[5]
						, mTextureNumber[6], mTextureNumber[7], mTextureNumber[8]
						, mTextureNumber[9], mTextureBroad, mTextureTimerBar, mTextureBubble);
		// listOperator is static, so this guard keeps a second build of the scene from adding the
		// four codes again.
		if(listOperator.isEmpty()) {
			listOperator.add(TYPE_ADDITION);
			listOperator.add(TYPE_SUBTRACTION);
			listOperator.add(TYPE_MULTIPLICATION);
			listOperator.add(TYPE_DIVISION);
		}
		// Three layers: walls, sprites, board and overlays go on the first, while answer slots and
		// score texts go on the last so they draw above the first layer.
		mGamePlayScene = new Scene(3);
		TextureRegion mTextureRegionBgPlay = TextureRegionFactory.createFromAsset(mTexturebg, this, "gfx/bg_play.png", 0, 0);
		mGamePlayScene.setBackground(new SpriteBackground(new BaseSprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, mTextureRegionBgPlay.clone()) {
			@Override
			protected void onInitDraw(GL10 pGL) {
				super.onInitDraw(pGL);
				GLHelper.enableDither(pGL);
			}
		}));
		// Negative y points up the screen in this coordinate system, so dynamic bodies drift
		// slowly upward; the world steps 30 times per second with 3 velocity and 2 position
		// iterations.
		final Vector2 gravity = new Vector2(0, -0.005f);
		mPhysicsWorld = new FixedStepPhysicsWorld(30, gravity, false, 3, 2);
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(1,
				0.5f, 0.5f);
		// One-unit-thick rectangles along each camera edge become static bodies that keep the
		// sprites inside the screen; they are hidden since only their bodies matter.
		final Shape ground = new Rectangle(0, CAMERA_HEIGHT - 1,
				CAMERA_WIDTH, 1);
		final Shape roof = new Rectangle(0, 0, CAMERA_WIDTH, 1);
		final Shape left = new Rectangle(0, 0, 1, CAMERA_HEIGHT);
		final Shape right = new Rectangle(CAMERA_WIDTH - 1, 0, 1,
				CAMERA_HEIGHT);
		

		ground.setVisible(false);
		roof.setVisible(false);
		left.setVisible(false);
		right.setVisible(false);

		PhysicsFactory.createBoxBody(mPhysicsWorld, ground,
				BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, roof, BodyDef.BodyType.StaticBody,
				wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, left, BodyDef.BodyType.StaticBody,
				wallFixtureDef);
		PhysicsFactory.createBoxBody(mPhysicsWorld, right, BodyDef.BodyType.StaticBody,
				wallFixtureDef);

		mGamePlayScene.getFirstChild().attachChild(ground);
		mGamePlayScene.getFirstChild().attachChild(roof);
		mGamePlayScene.getFirstChild().attachChild(left);
		mGamePlayScene.getFirstChild().attachChild(right);

		// Registering the world on the play scene ties physics stepping to that scene, so it stops
		// when another scene is shown or when a modal child scene blocks updates.
		mGamePlayScene.registerUpdateHandler(mPhysicsWorld);
		
		TextureRegion mTextureRegionNumbers[] = new TextureRegion[10];
		mTextureRegionNumbers[0] = TextureRegionFactory.createFromAsset(mTextureNumber[0], this, "gfx/no/no_00.png", 0, 0);
		mTextureRegionNumbers[1] = TextureRegionFactory.createFromAsset(mTextureNumber[1], this, "gfx/no/no_01.png", 0, 0);
		mTextureRegionNumbers[2] = TextureRegionFactory.createFromAsset(mTextureNumber[2], this, "gfx/no/no_02.png", 0, 0);
		mTextureRegionNumbers[3] = TextureRegionFactory.createFromAsset(mTextureNumber[3], this, "gfx/no/no_03.png", 0, 0);
		mTextureRegionNumbers[4] = TextureRegionFactory.createFromAsset(mTextureNumber[4], this, "gfx/no/no_04.png", 0, 0);
		mTextureRegionNumbers[5] = TextureRegionFactory.createFromAsset(mTextureNumber[5], this, "gfx/no/no_05.png", 0, 0);
		mTextureRegionNumbers[6] = TextureRegionFactory.createFromAsset(mTextureNumber[6], this, "gfx/no/no_06.png", 0, 0);
		mTextureRegionNumbers[7] = TextureRegionFactory.createFromAsset(mTextureNumber[7], this, "gfx/no/no_07.png", 0, 0);
		mTextureRegionNumbers[8] = TextureRegionFactory.createFromAsset(mTextureNumber[8], this, "gfx/no/no_08.png", 0, 0);
		mTextureRegionNumbers[9] = TextureRegionFactory.createFromAsset(mTextureNumber[9], this, "gfx/no/no_09.png", 0, 0);
		TextureRegion mTextureRegionCreatures[] = new TextureRegion[4];
		mTextureRegionCreatures[0] = TextureRegionFactory.createFromAsset(mTextureCreatures[0], this, "gfx/creatures/creatures1.png", 0, 0);
		mTextureRegionCreatures[1] = TextureRegionFactory.createFromAsset(mTextureCreatures[1], this, "gfx/creatures/creatures2.png", 0, 0);
		mTextureRegionCreatures[2] = TextureRegionFactory.createFromAsset(mTextureCreatures[2], this, "gfx/creatures/creatures3.png", 0, 0);
		mTextureRegionCreatures[3] = TextureRegionFactory.createFromAsset(mTextureCreatures[3], this, "gfx/creatures/creatures4.png", 0, 0);
		// Bubble frame texture split into two tiles side by side; randomLevel resets every number
		// sprite's bubble to tile 0 for each new quiz.
		mTiledTextureRegionBubble = TextureRegionFactory.createTiledFromAsset(mTextureBubble, this, "gfx/bubble.png", 0, 0, 2, 1);
		// Each pool receives the scene, engine and world so it can attach sprites with bodies;
		// index i gets the texture for digit i or creature i.
		mNumberPools = new NumberPool[10];
		for( int i=0; i<10; i++ ) {
			mNumberPools[i] = new NumberPool(i, mTextureRegionNumbers[i], mTiledTextureRegionBubble, mGamePlayScene, mEngine, mPhysicsWorld);
		}
		
		mCreaturesPools = new CreaturesPool[4];
		for( int i=0; i<4; i++ ) {
			mCreaturesPools[i] = new CreaturesPool(i, mTextureRegionCreatures[i], mGamePlayScene, mEngine, mPhysicsWorld);
		}
		
		
		TextureRegion mTextureRegionBgGuideTable = TextureRegionFactory.createFromAsset(mTextureBgGuideTable, this, "gfx/guide_table.png", 0, 0);
		
		
		// Level intro board, centred horizontally at y 45, the same y effectNextLevel slides it
		// down to.
		bgNextSprite = new Sprite(CAMERA_WIDTH / 2 - mTextureRegionBgGuideTable.getWidth() / 2, 45, mTextureRegionBgGuideTable);
		bgNextSprite.setVisible(false);
		mGamePlayScene.getFirstChild().attachChild(bgNextSprite);
		
		mTextLevelStatic = new Text(0,0, mFontScore, "Level", HorizontalAlign.CENTER);
		mTextLevel = new ChangeableText(0,0, mFontScore, String.valueOf(levelCurrent), HorizontalAlign.CENTER, 10);
		mTextLevelStatic.setColor(Color.red(0xFFFF6600) / 255.0f, Color.green(0xFFFF6600) / 255.0f, Color.blue(0xFFFF6600) / 255.0f);
		mTextLevel.setColor(Color.red(COLOR_LEVEL) / 255.0f, Color.green(COLOR_LEVEL) / 255.0f, Color.blue(COLOR_LEVEL) / 255.0f);
		// Centres "Level" plus the number with a gap one number-width wide; with widths 60 and 12,
		// "Level" sits at x 240 - (60 + 24) / 2 = 198 and the number at 198 + 60 + 12 = 270.
		mTextLevelStatic.setPosition(CAMERA_WIDTH / 2 - ( mTextLevelStatic.getWidthScaled() + mTextLevel.getWidthScaled() * 2)/2, 100);
		mTextLevelStatic.setVisible(false);
		mGamePlayScene.getFirstChild().attachChild(mTextLevelStatic);
		mTextLevel.setPosition(mTextLevelStatic.getX() + mTextLevelStatic.getWidthScaled() + mTextLevel.getWidthScaled(), mTextLevelStatic.getY());
		
		mTextLevel.setVisible(false);
		mGamePlayScene.getFirstChild().attachChild(mTextLevel);
		

		// Initial text matches the level-one pass mark; effectNextLevel rewrites and re-centres it
		// for every level.
		mTextAlert = new ChangeableText(0, 0, mFontScore, "PASS 6 OF 10 QUIZZES", HorizontalAlign.CENTER, 50);
		mTextAlert.setPosition(CAMERA_WIDTH / 2 - mTextAlert.getWidthScaled() / 2, 225);
		setColor(mTextAlert);
		mTextAlert.setVisible(false);
		mGamePlayScene.getFirstChild().attachChild(mTextAlert);
		
		// Level intro start button; it reuses the menu start button's tiles and begins the level's
		// first quiz.
		startBtn = new TiledSprite(CAMERA_WIDTH / 2 - mTiledTextureRegionStart.getWidth() / 2, 150, mTiledTextureRegionStart.clone()) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Gated by isTouchStart, which effectNextLevel sets only after the intro board has
				// finished sliding in, so a hidden button cannot start a quiz.
				if(isTouchStart) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					if(isSoundEnable) {
						soundTouch.play();
					}
					setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_UP:
					setCurrentTileIndex(0);
					setVisibleSceneNextLevel(false);
					
					mTextEqual.setVisible(true);
					mTextProblem.setVisible(true);
					mTextLevelStatus.setVisible(true);
					
					// Clearing isTouchStart after randomLevel blocks a second press from posing
					// another problem while the quiz runs.
					randomLevel();
					isTouchStart = false;
					
					break;
				default:
					setCurrentTileIndex(0);
					break;
				}
				return true;
				} else
					return false;
			}
		};
		startBtn.setVisible(false);
		mGamePlayScene.registerTouchArea(startBtn);
		mGamePlayScene.getFirstChild().attachChild(startBtn);
		TextureRegion mTextureRegionGameOver = TextureRegionFactory.createFromAsset(mTextureGameOver, this, "gfx/game_over.png", 0, 0);
		gameOverSprite = new Sprite(40, 80, mTextureRegionGameOver);
		gameOverSprite.setVisible(false);
		mGamePlayScene.getFirstChild().attachChild(gameOverSprite);
		TiledTextureRegion mTiledTextureRegionMenu = TextureRegionFactory.createTiledFromAsset(mTextureMenuBtn, this, "gfx/button/menu_button.png", 0, 0, 1, 2);
		// Game-over button that records the score and returns to the menu; it acts only while
		// isTouchGameOver is set by effectGameOver's slide-in listener.
		menuBtn = new TiledSprite(96, 248, mTiledTextureRegionMenu) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(isTouchGameOver) {
					switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					if(isSoundEnable) {
						soundTouch.play();
					}
					setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_UP:
					setCurrentTileIndex(0);
					setVisibleSceneNextLevel(false);
					setVisibleText(false);
					setVisible(false);
					gameOverSprite.setVisible(false);
					tryAgainBtn.setVisible(false);
					isTouchGameOver = false;
					// The score is inserted before switching scenes; the next game's start resets
					// it.
					insertHighScore(score);
					
					mEngine.setScene(mStartScene);
					break;
				default:
					setCurrentTileIndex(0);
					break;
				}
				return true;
				} else
					return false;
			}
		};
		menuBtn.setVisible(false);
		mGamePlayScene.registerTouchArea(menuBtn);
		mGamePlayScene.getFirstChild().attachChild(menuBtn);
		TiledTextureRegion mTiledTextureRegionTryAgain = TextureRegionFactory.createTiledFromAsset(mTextureTryAgainBtn, this, "gfx/button/try_again_button.png", 0, 0, 1, 2);
		
		// Game-over button that records the score and restarts at level one once all sprites are
		// gone.
		tryAgainBtn = new TiledSprite(279, 249, mTiledTextureRegionTryAgain) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(isTouchGameOver) {
					switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					if(isSoundEnable) {
						soundTouch.play();
					}
					setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_UP:
					setCurrentTileIndex(0);
					setVisibleSceneNextLevel(false);
					setVisibleText(false);
					setVisible(false);
					gameOverSprite.setVisible(false);
					menuBtn.setVisible(false);
					
					isTouchGameOver = false;
					insertHighScore(score);
					// Detaching runs on the update thread, and DETACH_COMPLETE_TRY_AGAIN then
					// clears the lists and resets the level on the main thread.
					mEngine.runOnUpdateThread(new Runnable() {
						
						@Override
						public void run() {
							for(SpriteNumber s : listSpriteNumber) {
								s.detachThis();
							}
							for(SpriteCreatures s : listSpriteCreatures) {
								s.detachThis();
							}
							handlerMessage.sendEmptyMessage(DETACH_COMPLETE_TRY_AGAIN);
						}
					});
					
					
					break;
				default:
					setCurrentTileIndex(0);
					break;
				}
				return true;
				} else
					return false;
			}
		};
		tryAgainBtn.setVisible(false);
		mGamePlayScene.registerTouchArea(tryAgainBtn);
		mGamePlayScene.getFirstChild().attachChild(tryAgainBtn);
		
		TextureRegion mTextureRegionCongratulation = TextureRegionFactory.createFromAsset(mTextureCongratulation, this, "gfx/congratulation.png", 0, 0);
		congratulationSprite = new Sprite(40, 80, mTextureRegionCongratulation);
		congratulationSprite.setVisible(false);
		mGamePlayScene.getFirstChild().attachChild(congratulationSprite);
		
		TiledTextureRegion mTiledTextureRegionContinue = TextureRegionFactory.createTiledFromAsset(mTextureContinue, this, "gfx/continue_button.png", 0, 0, 1, 2);
		
		// Congratulation button; isTouchContinue is set only after the board has landed, and by
		// then nextLevel has already advanced the level, so effectNextLevel shows the next level's
		// intro.
		continueBtn = new TiledSprite(184, 268, mTiledTextureRegionContinue) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(isTouchContinue) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					if(isSoundEnable) {
						soundTouch.play();
					}
					setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_UP:
					setCurrentTileIndex(0);
					setVisibleText(false);
					setVisible(false);
					congratulationSprite.setVisible(false);
					isTouchContinue = false;
					effectNextLevel();
					break;
				default:
					setCurrentTileIndex(0);
					break;
				}
				return true;
				} else
					return false;
			}
		};
		continueBtn.setVisible(false);
		mGamePlayScene.registerTouchArea(continueBtn);
		mGamePlayScene.getFirstChild().attachChild(continueBtn);
		
		// Result board texts share left x 100; the "+" values are placed right of "LEVEL 1 PASSED"
		// as measured at build time, and the effects later change only the texts.
		mTextLevelPassed = new ChangeableText(100, 110, mFontText, "LEVEL 1 PASSED", 20);
		mTextLevelPassed.setVisible(false);
		mGamePlayScene.getFirstChild().attachChild(mTextLevelPassed);
		mTextLevelPassed.setColor(Color.red(0x6CF835) / 255.0f, Color.green(0x6CF835) / 255.0f, Color.blue(0x6CF835) / 255.0f);
		mTextLevelPass = new ChangeableText(mTextLevelPassed.getX() + mTextLevelPassed.getWidthScaled(), mTextLevelPassed.getY(), mFontText, "   +1000", 20);
		mTextLevelPass.setVisible(false);
		mTextLevelPass.setColor(Color.red(0x6CF835) / 255.0f, Color.green(0x6CF835) / 255.0f, Color.blue(0x6CF835) / 255.0f);
		mGamePlayScene.getFirstChild().attachChild(mTextLevelPass);
		
		// TIME BONUS sits one line below the level line, and its x keeps the original left edge
		// that effectCongratulation restores after effectGameOver has centred the level line.
		mTextTimeBonus = new Text(mTextLevelPassed.getX(), mTextLevelPassed.getY() + mTextLevelPassed.getHeightScaled(), mFontText, "TIME BONUS");
		mTextTimeBonus.setVisible(false);
		mTextTimeBonus.setColor(Color.red(0x6CF835) / 255.0f, Color.green(0x6CF835) / 255.0f, Color.blue(0x6CF835) / 255.0f);
		mGamePlayScene.getFirstChild().attachChild(mTextTimeBonus);
		
		mTextTimeBonuss = new ChangeableText(mTextLevelPass.getX(), mTextTimeBonus.getY(), mFontText, "   +900", 20);
		mTextTimeBonuss.setVisible(false);
		mTextTimeBonuss.setColor(Color.red(0x6CF835) / 255.0f, Color.green(0x6CF835) / 255.0f, Color.blue(0x6CF835) / 255.0f);
		mGamePlayScene.getFirstChild().attachChild(mTextTimeBonuss);
		
		mTextPass = new ChangeableText(mTextLevelPassed.getX(), 175, mFontText, "10 PASSED", 20);
		mTextPass.setVisible(false);
		mTextPass.setColor(Color.red(0x6CF835) / 255.0f, Color.green(0x6CF835) / 255.0f, Color.blue(0x6CF835) / 255.0f);
		mGamePlayScene.getFirstChild().attachChild(mTextPass);
		
		mTextFailed = new ChangeableText(mTextPass.getX(), mTextPass.getY() + mTextPass.getHeightScaled(), mFontText, "0 FAILED", 20);
		mTextFailed.setVisible(false);
		mTextFailed.setColor(Color.red(0x6CF835) / 255.0f, Color.green(0x6CF835) / 255.0f, Color.blue(0x6CF835) / 255.0f);
		mGamePlayScene.getFirstChild().attachChild(mTextFailed);
		
		// Quiz count text sits right of the passed line and half a line lower, between the passed
		// and failed lines.
		mTextQuizz = new ChangeableText(mTextPass.getX() + mTextPass.getWidthScaled(), mTextPass.getY()+mTextPass.getHeightScaled()/2, mFontText, "OF 10 QUIZZES", 20);
		mTextQuizz.setVisible(false);
		mTextQuizz.setColor(Color.red(0x6CF835) / 255.0f, Color.green(0x6CF835) / 255.0f, Color.blue(0x6CF835) / 255.0f);
		mGamePlayScene.getFirstChild().attachChild(mTextQuizz);
		
		
		// Problem board at the top centre; broadRestTime is the same-sized board shown between
		// quizzes.
		TextureRegion mTextureRegionBgProblem = TextureRegionFactory.createFromAsset(mTextureBroad, this, "gfx/board.png", 0, 0);
		Sprite broadSprite = new Sprite( CAMERA_WIDTH / 2 - mTextureRegionBgProblem.getWidth() / 2, 0, mTextureRegionBgProblem);
		TextureRegion mTextureRegionBroadRestTime = TextureRegionFactory.createFromAsset(mTextureBroadRestTime, this, "gfx/board/board_rest.png", 0, 0);
		broadRestTime = new Sprite( CAMERA_WIDTH / 2 - mTextureRegionBroadRestTime.getWidth() / 2, 0, mTextureRegionBroadRestTime);
		broadRestTime.setVisible(false);
		// Giving the board a static body makes the rising sprites bounce off it instead of
		// drifting behind it.
		PhysicsFactory.createBoxBody(mPhysicsWorld, broadSprite, BodyDef.BodyType.StaticBody, wallFixtureDef);
		mGamePlayScene.getFirstChild().attachChild(broadSprite);
		// "N OF M" progress text at the board's left edge; randomLevel rewrites it, for example "3
		// OF 10".
		mTextLevelStatus = new ChangeableText(broadSprite.getX() + 20, 0, mFontLevelStatus, String.valueOf(levelSubCurrent)+" OF "+String.valueOf(levelSubMax), 20);
		mTextLevelStatus.setColor(0, 0, 0);
		mTextLevelStatus.setVisible(false);
		mGamePlayScene.getFirstChild().attachChild(mTextLevelStatus);
		// Fifteen-tile bar stacked vertically; it is never animated, only stepped by
		// timerCalTimePlay and reset by the effects.
		TiledTextureRegion mTiledTextureRegionTimerBar = TextureRegionFactory.createTiledFromAsset(mTextureTimerBar, this, "gfx/timer_bar.png", 0, 0, 1, 15);
		timerBarSprite = new AnimatedSprite(195, 45, mTiledTextureRegionTimerBar);
		mGamePlayScene.getFirstChild().attachChild(timerBarSprite);
		
		// The problem text is right-aligned to the equals sign: with the sign at x 250 and a
		// problem 60 wide, the problem starts at x 190; randomLevel repeats this after each new
		// text.
		mTextEqual = new ChangeableText(250,18, mFontProblem, " = ");
		mGamePlayScene.getFirstChild().attachChild(mTextEqual);
		mTextProblem = new ChangeableText(0, mTextEqual.getY(), mFontProblem, "8 + 7", 30);
		mTextProblem.setPosition(mTextEqual.getX() - mTextProblem.getWidthScaled(), mTextEqual.getY());
		mGamePlayScene.getFirstChild().attachChild(mTextProblem);
		// Slot i starts at the sign's x plus two sign widths plus i slot widths, so the three "?"
		// slots line up after the equals sign.
		for( int i=0; i<3; i++) {
			ChangeableText temp = new ChangeableText(0, 0, mFontProblem, "?", 3);
			temp.setPosition(mTextEqual.getX() + mTextEqual.getWidthScaled()*2 + temp.getWidthScaled()* i, mTextEqual.getY());
			mGamePlayScene.getLastChild().attachChild(temp);
			resultTextCurrent.add(temp);
			
			
		}

		// Adds the digit texture's height to the static d each time the scene is built.
		d += mTextureRegionNumbers[0].getHeight();
		
		// Fixed alert text for a solved quiz; it is centred once here and only its y is animated
		// later.
		mTextScoreAlert = new ChangeableText(0, 0, mFontScoreAlert, "", HorizontalAlign.CENTER, 50);
		mTextScoreAlert.setText("Quiz Passed" + "\n"+ "+1000");
		mTextScoreAlert.setPosition(CAMERA_WIDTH/2 -mTextScoreAlert.getWidthScaled()/2, CAMERA_HEIGHT/2-mTextScoreAlert.getHeightScaled()/2);
		mTextScoreAlert.setVisible(false);
		mGamePlayScene.getLastChild().attachChild(mTextScoreAlert);
		mTextScoreBonus = new ChangeableText(0, 0, mFontScoreAlert, "", HorizontalAlign.CENTER, 50);
		mTextScoreBonus.setVisible(false);
		mGamePlayScene.getLastChild().attachChild(mTextScoreBonus);
		mTextScore = new ChangeableText(74, 282, mFontScore, String.valueOf(score), 20);
		mTextScore.setColor(Color.red(Color.RED) / 255.0f, Color.green(Color.RED) / 255.0f, Color.blue(Color.RED) / 255.0f);
		mGamePlayScene.getLastChild().attachChild(mTextScore);

		mTextLevelCurrent = new ChangeableText(355, 282, mFontScore, String.valueOf(levelCurrent+1), HorizontalAlign.CENTER, 5);
		mTextLevelCurrent.setColor(Color.red(Color.RED) / 255.0f, Color.green(Color.RED) / 255.0f, Color.blue(Color.RED) / 255.0f);
		mGamePlayScene.getLastChild().attachChild(mTextLevelCurrent);

		// The slide runs from half its height above its centred y down to the centred y; if the
		// text is 110 high, dy1 is 160 - 110 = 50 and dy2 is 160 - 55 = 105.
		dy1 = CAMERA_HEIGHT/2 - mTextScoreAlert.getHeightScaled();
		dy2 = CAMERA_HEIGHT/2 - mTextScoreAlert.getHeightScaled()/2 ;

		// Binds each touch to the area that received its ACTION_DOWN, so the matching ACTION_UP
		// reaches the same button even if the finger moves off it.
		mGamePlayScene.setTouchAreaBindingEnabled(true);
		
		mGamePlayScene.registerUpdateHandler(timerCalTimePlay);
		mGamePlayScene.registerUpdateHandler(handerUpdateIU);
		// Both index and indexMax start at 0, so without clearing this flag handerUpdateIU would
		// count a solved quiz before the first problem exists; randomLevel sets it again.
		isUpdateUi = false;
		// Attached last to the first layer so the rest board draws over the problem board and
		// everything else on that layer.
		mGamePlayScene.getFirstChild().attachChild(broadRestTime);
	}
	
	/**
	 * Builds the pause overlay with resume, quit, sound and music buttons; setPause shows it as a
	 * child of the play scene.
	 */
	public void loadSubScene() {
		mPauseScene = new Scene(2);
		// With no background the play scene stays visible behind the overlay.
		mPauseScene.setBackgroundEnabled(false);
		
		Texture mTexturePauseBroad = new Texture(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mTextureResumeBtn = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mTextureQuitBtn = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mTextureSoundBtn = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mTextureMusicBtn = new Texture(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mEngine.getTextureManager().loadTextures(mTextureMusicBtn, mTextureSoundBtn, mTexturePauseBroad, mTextureResumeBtn, mTextureQuitBtn);
		
		TextureRegion mTextureRegionPauseBroad = TextureRegionFactory.createFromAsset(mTexturePauseBroad, this, "gfx/board/pause_broad.png", 0, 0);
		Sprite pauseBroad = new Sprite(65, 79, mTextureRegionPauseBroad);
		mPauseScene.getFirstChild().attachChild(pauseBroad);
		
		TiledTextureRegion mTextureRegionResumeBtn = TextureRegionFactory.createTiledFromAsset(mTextureResumeBtn, this, "gfx/button/resume_button.png", 0, 0, 1, 2);
		// On release it applies the current music setting and calls setPlay, which closes the
		// overlay and restarts the countdown.
		TiledSprite resumeBtn = new TiledSprite(190, 128, mTextureRegionResumeBtn) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					if(isSoundEnable) {
						soundTouch.play();
					}
					setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_UP:
					if(isMusicEnable) {
						musicBg.play();
					} else {
						if(musicBg.isPlaying()) {
							musicBg.pause();
						}
					}
					setCurrentTileIndex(0);
					setPlay();
					break;
				default:
					setCurrentTileIndex(0);
					break;
				}
				return true;
			}
		};
		
		mPauseScene.getLastChild().attachChild(resumeBtn);
		mPauseScene.registerTouchArea(resumeBtn);
		
		TiledTextureRegion mTextureRegionQuitBtn = TextureRegionFactory.createTiledFromAsset(mTextureQuitBtn, this, "gfx/button/quit_button.png", 0, 0, 1, 2);
		// Quit abandons the game: it stops spawning and counting, hides every overlay, records the
		// score, then detaches all sprites on the update thread, closes the pause overlay and
		// posts DETACH_COMPLETE_QUIT to return to the menu.
		TiledSprite quitBtn = new TiledSprite(191, 173, mTextureRegionQuitBtn) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					if(isSoundEnable) {
						soundTouch.play();
					}
					setCurrentTileIndex(1);
					break;
				case TouchEvent.ACTION_UP:
					if(musicBg.isPlaying()) {
						musicBg.pause();
					}
					setCurrentTileIndex(0);
					isUpdateUi = false;
					mGamePlayScene.unregisterUpdateHandler(timerGenNumberSprite);
					
					setVisibleSceneNextLevel(false);
					setVisibleText(false);
					
					// Clearing the modifiers drops any running score or time-out animation, so
					// their finish listeners cannot later add points or pose a new quiz.
					mTextScoreBonus.clearEntityModifiers();
					mTextScoreAlert.clearEntityModifiers();

					mTextScoreBonus.setVisible(false);
					mTextScoreAlert.setVisible(false);
					isPlayTimerCalTimePlay = false;
					scoreBonusLevel = 0;
					scoreLevel = 0;
					// The score is recorded before it is zeroed; scoreLevel and scoreBonusLevel
					// are zeroed just above.
					insertHighScore(score);
					score = 0;
					mEngine.runOnUpdateThread(new Runnable() {
						
						@Override
						public void run() {
							for(SpriteNumber s : listSpriteNumber) {
								s.detachThis();
							}
							for(SpriteCreatures s : listSpriteCreatures) {
								s.detachThis();
							}
								mGamePlayScene.back();
								handlerMessage.sendEmptyMessage(DETACH_COMPLETE_QUIT);
								
							
						}
					});
					
				
					break;
				default:
					setCurrentTileIndex(0);
					break;
				}
				return true;
			}
		};
		
		mPauseScene.getLastChild().attachChild(quitBtn);
		mPauseScene.registerTouchArea(quitBtn);
		
		
		TiledTextureRegion mTextureRegionSoundBtn = TextureRegionFactory.createTiledFromAsset(mTextureSoundBtn, this, "gfx/button/sound_button.png", 0, 0, 1, 2);
		// Toggles on touch down only; tile 0 means sound on and tile 1 off, and the click plays
		// only after sound has been switched on.
		soundBtn = new TiledSprite(83, 215, mTextureRegionSoundBtn) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()) {
					isSoundEnable = !isSoundEnable;
					if(isSoundEnable) {
						soundTouch.play();
						setCurrentTileIndex(0);
					} else {
						setCurrentTileIndex(1);
					}
				} else
					return false;
				return true;
			}
		};
		
		mPauseScene.getLastChild().attachChild(soundBtn);
		mPauseScene.registerTouchArea(soundBtn);
		
		TiledTextureRegion mTextureRegionMusicBtn = TextureRegionFactory.createTiledFromAsset(mTextureMusicBtn, this, "gfx/button/music_button.png", 0, 0, 1, 2);
		// Only flips the setting and tile; playback follows it when the resume button or setPlay
		// runs.
		musicBtn = new TiledSprite(310, 211, mTextureRegionMusicBtn) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()) {
					if(isSoundEnable) {
						soundTouch.play();
					}
					isMusicEnable = !isMusicEnable;
									
					if(isMusicEnable) {
						setCurrentTileIndex(0);
					} else {
						setCurrentTileIndex(1);
					}
				} else
					return false;
				return true;
			}
		};
		mPauseScene.getLastChild().attachChild(musicBtn);
		mPauseScene.registerTouchArea(musicBtn);
	}
	
	/**
	 * Poses the next quiz: it writes the progress and level texts, builds a problem for a random
	 * operator whose operand range grows with the level, spawns the answer's digits, resets the
	 * answer slots and timer, and restarts spawning and the countdown.
	 */
	public void randomLevel() {
		mTextLevelStatus.setText(String.valueOf(levelSubCurrent)+" OF "+String.valueOf(levelSubMax));
		
		mTextLevelCurrent.setText(String.valueOf(levelCurrent+1));
		
		resultCurrent.clear();
		int n1;
		int n2;
		int r = 0;
		// Picks one of the four operator codes with equal chance.
		int op = listOperator.get(MathUtils.random(0, listOperator.size()-1));
		
		if( op == TYPE_ADDITION ) {
			int level, level_next;

			// Level is capped at 99 so the ranges below stay under 1000.
			if (levelCurrent >= 99) {
				level = 99;
				 
			} else {
				level = levelCurrent;
			}
			
			// Addition: the sum r lies in [level*10 + 5, level*10 + 9]; at level 2, r = 27 with n1
			// = 10 gives "10 + 17", and n2 is 0 when n1 equals r.
			level_next = level + 1;

			// có thay đổi level đổi range random
			r = MathUtils.random(level*10+5, level_next*10-1);
			if(r== 0) r=level_next*10-1;
			n1 = MathUtils.random(1, r);
			
			n2 = r - n1;
			mTextProblem.setText(String.valueOf(n1) + " + " + String.valueOf(n2));
			mTextProblem.setPosition(mTextEqual.getX()-mTextProblem.getWidthScaled(), mTextEqual.getY());
		} else if( op == TYPE_SUBTRACTION ) {
			int level, level_next;

			if (levelCurrent >= 99) {
				level = 99;
				 
			} else {
				level = levelCurrent;
			}
			
			// Subtraction: n1 lies in [level*10, level*10 + 9], with 0 turned into 9 at level 0;
			// n2 is 1 to n1, so the answer runs from 0 to n1 - 1, as in 14 - 5 = 9.
			level_next = level + 1;

			// có thay đổi level đổi range random
			n1 = MathUtils.random(level*10, level_next*10-1);
			if(n1== 0) n1=level_next*10-1;
			n2 = MathUtils.random(1, n1);
			
			r = n1 - n2;
			
			mTextProblem.setText(String.valueOf(n1) + " - " + String.valueOf(n2));
			mTextProblem.setPosition(mTextEqual.getX()-mTextProblem.getWidthScaled(), mTextEqual.getY());
		} else if( op == TYPE_MULTIPLICATION ) {
			int level, level_next;

			if (levelCurrent >= 99) {
				level = 99;
				 
			} else {
				level = levelCurrent;
			}
			
			// Multiplication: the product r comes from the same range as n1 in subtraction, and r
			// is raised by one when isSoNguyenTo(r) holds so it has more divisors to draw from.
			level_next = level + 1;

			// có thay đổi level đổi range random
			r = MathUtils.random(level*10, level_next*10-1);
			if(r== 0) r=level_next*10-1;
						
			// Example: r = 7 passes isSoNguyenTo and becomes 8; randomUoc(8) picks from 1, 2, 4,
			// 8, so n1 = 4 gives "4 x 2"; 999 is divisible by 3, so r never reaches 1000.
			if(isSoNguyenTo(r)) r++;
			n1 = randomUoc(r);
			n2 = r/n1;
			mTextProblem.setText(String.valueOf(n1) + " x " + String.valueOf(n2));
			mTextProblem.setPosition(mTextEqual.getX()-mTextProblem.getWidthScaled(), mTextEqual.getY());
		} else if( op == TYPE_DIVISION ) {
			int level, level_next;

			if (levelCurrent >= 99) {
				level = 99;
				 
			} else {
				level = levelCurrent;
			}
			
			// Division: n1 is drawn and adjusted like the product above, n2 is one of its
			// divisors, so the quotient is exact; 12 with divisor 4 gives "12 / 4" and answer 3.
			level_next = level + 1;

			// có thay đổi level đổi range random
			n1 = MathUtils.random(level*10, level_next*10-1);
			if(n1== 0) n1=level_next*10-1;
			
			if(isSoNguyenTo(n1)) n1++;
			
			n2 = randomUoc(n1);
			r = n1/n2;
			mTextProblem.setText(String.valueOf(n1) + " / " + String.valueOf(n2));
			mTextProblem.setPosition(mTextEqual.getX()-mTextProblem.getWidthScaled(), mTextEqual.getY());
		}
		
		// Splits the answer into decimal digits; an answer of 0 still yields one digit and
		// anything up to 999 at most three, one per answer slot.
		char result[] = Integer.toString(r).toCharArray();
		indexMax = result.length;
		for (int j=0; j<indexMax;j++) {
			resultCurrent.add(Integer.parseInt(String.valueOf(result[j])));
			// Each answer digit is spawned straight away, so the needed digits are on screen
			// whatever the random spawner produces.
			SpriteNumber.reuse(Integer.parseInt(String.valueOf(result[j])));
		}
		index=0;
		for( int i=0; i<3; i++) {
			if( i>=indexMax) {
				resultTextCurrent.get(i).setVisible(false);
			} else {
				resultTextCurrent.get(i).setText("?");
				resultTextCurrent.get(i).setVisible(true);
			}
		}
		// Quiz state is reset before the spawner and countdown restart, so the first tick sees
		// timePlay 0 and isTimeOut false.
		timePlay = 0;
		isTouchEnable = true;
		isUpdateUi = true;
		mGamePlayScene.registerUpdateHandler(timerGenNumberSprite);
		isTimeOut = false;
		// Refreshes every sprite's body before the countdown restarts.
		refresh();
		isPlayTimerCalTimePlay = true;
		if(isMusicEnable==true) {
			musicBg.play();
		} else {
			if(musicBg.isPlaying()) {
				musicBg.pause();
			}
		}
		
		isPlayGame = true;
		broadRestTime.setVisible(false);
		// Resets every number sprite's bubble frame to its first tile for the new quiz.
		for(SpriteNumber s : listSpriteNumber) {
			s.getBgSprite().setCurrentTileIndex(0);
		}
		
	}
	
	/**
	 * Returns a random divisor of n, drawn uniformly from every i in 1 to n/2 that divides n plus
	 * n itself; 8 yields one of 1, 2, 4, 8, and n = 0 returns 1.
	 */
	public int randomUoc(int n) {
		int r;
		if(n ==0 ) {
			r = 1;
		} else {
			ArrayList<Integer> uoc = new ArrayList<Integer>();
			for(int i=1; i<=n/2; i++) {
				if(n%i==0) {
					uoc.add(i);
				}
			}
			uoc.add(n);
			r = uoc.get(MathUtils.random(0, uoc.size()-1));
		}
		return r;
	}
	
	/**
	 * Returns false when some i from 2 to n/2 divides n and true otherwise; 1, 2, 3 and 5 return
	 * true directly, so 9 is false (divisible by 3) while 7 and 0 are true.
	 */
	public Boolean isSoNguyenTo(int n) {
		Boolean result = true;
		if(n==1 || n==2 || n==3 || n==5) {
			result = true;
		} else {
		for(int i=2; i<=n/2; i++) {
			if(n%i==0) {
				result = false;
				break;
			} else {
				result = true;
			}
		}
		}
		return result;
		
	}
	
	/**
	 * Moves to the next level: clears the pass count, restarts at quiz 1 and sets the pass mark
	 * and quiz count for the new level.
	 */
	public void nextLevel() {
		levelPass = 0;
		levelSubCurrent = 1;
		levelCurrent++;
		// Pass mark and quiz count per level: levelCurrent 0-9 needs 6 of 10, 10-29 needs 8 of 10,
		// 30-59 needs 12 of 15, and 60-99 needs 17 of 20. From 100 on, the last branch gives 28 of 30.
		if(levelCurrent<10) {
			levelMargin = 6;
			levelSubMax = 10;
		} else if(levelCurrent<30) {
			levelMargin = 8;
			levelSubMax = 10;
		} else if(levelCurrent<60) {
			levelMargin = 12;
			levelSubMax = 15;
		} else if(levelCurrent<100) {
			levelMargin = 17;
			levelSubMax = 20;
		} else{
			levelMargin = 28;
			levelSubMax = 30;
		}
		scoreBonusLevel = 0;
		scoreLevel = 0;
		
	}
	
	/**
	 * Runs once every sprite of the finished level has been detached; with a pass mark of 6, five
	 * solved quizzes give game over and six give congratulations.
	 */
	public void checkPassLevel() {
		if( levelPass < levelMargin) {
			effectGameOver();
		} else {
			effectCongratulation();
		}
	}
	
	/**
	 * Shows the level intro: it covers the board, hides the problem and answer slots, resets the
	 * timer bar, updates the level number and pass mark, and slides the intro board in from above.
	 */
	public void effectNextLevel() {
		broadRestTime.setVisible(true);
		mTextProblem.setVisible(false);
		mTextEqual.setVisible(false);
		mTextLevelStatus.setVisible(false);
		for(ChangeableText text : resultTextCurrent) {
			text.setVisible(false);
		}
		timerBarSprite.setCurrentTileIndex(0);
		
		mTextLevel.setText(String.valueOf(levelCurrent+1));
		mTextAlert.setText("PASS " + levelMargin + " OF " +levelSubMax + " QUIZZES");
		mTextAlert.setPosition(CAMERA_WIDTH / 2 - mTextAlert.getWidthScaled() / 2, 225);
		setColor(mTextAlert);
		// The board starts one full height above the screen, and old modifiers are cleared so a
		// second call does not run two slides at once.
		bgNextSprite.setPosition(bgNextSprite.getX(), -bgNextSprite.getHeightScaled());
		bgNextSprite.clearEntityModifiers();
		
		IEntityModifier.IEntityModifierListener waitLeftFinishedListener = new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				setVisibleSceneNextLevel(true);
				isTouchStart = true;
			}
		};
		
		// Three-second slide from above to y 45 with elastic easing; only when it ends are the
		// intro texts shown and the start button enabled.
		MoveYModifier waitLeft = new MoveYModifier(3, -bgNextSprite.getHeightScaled(), 45, waitLeftFinishedListener,EaseElasticInOut.getInstance());

		bgNextSprite.setVisible(true);
		bgNextSprite.registerEntityModifier(waitLeft);
	}
	
	/**
	 * Shows the level-passed board with this level's totals; its slide-in listener advances to the
	 * next level and enables Continue.
	 */
	public void effectCongratulation() {
		broadRestTime.setVisible(true);
		if(isSoundEnable) {
		soundCongratulation.play();
		}
		mTextProblem.setVisible(false);
		mTextEqual.setVisible(false);
		mTextLevelStatus.setVisible(false);
		for(ChangeableText text : resultTextCurrent) {
			text.setVisible(false);
		}
		timerBarSprite.setCurrentTileIndex(0);
		
		mTextLevelPassed.setText("LEVEL " + String.valueOf(levelCurrent+1) + " PASSED");
		// Puts the level line back at the left edge shared with TIME BONUS, since effectGameOver
		// may have centred it.
		mTextLevelPassed.setPosition(mTextTimeBonus.getX(), mTextLevelPassed.getY());
		mTextLevelPass.setText("   +" + String.valueOf(scoreLevel));
		
		mTextTimeBonuss.setText("   +" + String.valueOf(scoreBonusLevel));
		
		mTextPass.setText(String.valueOf(levelPass) + " PASSED");
		// Failures are every quiz not solved, timeouts included; 7 solved of 10 shows "7 PASSED"
		// and "3 FAILED".
		mTextFailed.setText(String.valueOf(levelSubMax-levelPass) + " FAILED");
		mTextQuizz.setText(" OF " + String.valueOf(levelSubMax) + " QUIZZES");
		
		
		// The landing y is read before the sprite is moved above the screen; reading it afterwards
		// would make the slide end off-screen.
		float py = congratulationSprite.getY();
		congratulationSprite.setPosition(congratulationSprite.getX(), -congratulationSprite.getHeightScaled());
		congratulationSprite.clearEntityModifiers();
		
		IEntityModifier.IEntityModifierListener waitLeftFinishedListener = new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				// nextLevel runs only after the texts above were filled, so they still describe
				// the level just finished.
				nextLevel();
				continueBtn.setVisible(true);
				setVisibleText(true);
				isTouchContinue = true;
			}
		};
		
		MoveYModifier waitLeft = new MoveYModifier(3, -congratulationSprite.getHeightScaled(), py, waitLeftFinishedListener);

		congratulationSprite.setVisible(true);
		congratulationSprite.registerEntityModifier(waitLeft);
	}
	
	/**
	 * Shows the game-over board with the pass and fail counts and a centred level-failed line; the
	 * menu and try-again buttons become active only once it lands.
	 */
	public void effectGameOver() {
		broadRestTime.setVisible(true);
		if(isSoundEnable) {
		soundGameOver.play();
		}
		mTextProblem.setVisible(false);
		mTextEqual.setVisible(false);
		mTextLevelStatus.setVisible(false);
		for(ChangeableText text : resultTextCurrent) {
			text.setVisible(false);
		}
		timerBarSprite.setCurrentTileIndex(0);
		
		
		mTextPass.setText(String.valueOf(levelPass) + " PASSED");
		mTextFailed.setText(String.valueOf(levelSubMax-levelPass) + " FAILED");
		mTextQuizz.setText(" OF " + String.valueOf(levelSubMax) + " QUIZZES");
		mTextLevelPassed.setText("LEVEL " + String.valueOf(levelCurrent+1) + " FAILED!");
		// Centred with the new text's width, so a longer or shorter level number stays centred.
		mTextLevelPassed.setPosition(CAMERA_WIDTH/2 - mTextLevelPassed.getWidthScaled()/2, mTextLevelPassed.getY());
		
		float py = gameOverSprite.getY();
		gameOverSprite.setPosition(gameOverSprite.getX(), -gameOverSprite.getHeightScaled());
		gameOverSprite.clearEntityModifiers();
		
		IEntityModifier.IEntityModifierListener waitLeftFinishedListener = new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				
				mTextPass.setVisible(true);
				mTextFailed.setVisible(true);
				mTextQuizz.setVisible(true);
				mTextLevelPassed.setVisible(true);
				menuBtn.setVisible(true);
				tryAgainBtn.setVisible(true);
				isTouchGameOver = true;
			}
		};
		
		MoveYModifier waitLeft = new MoveYModifier(3, -gameOverSprite.getHeightScaled(), py, waitLeftFinishedListener);

		gameOverSprite.setVisible(true);
		gameOverSprite.registerEntityModifier(waitLeft);
	}
	
	
	/**
	 * Plays the solved-quiz sequence: the "+1000" alert slides and fades, then adds 1000 points
	 * and starts the bonus text, whose end adds the time bonus and either poses the next quiz or
	 * ends the level.
	 */
	public void effectTextScore() {
		isTouchEnable = false;
		// Bonus falls linearly with elapsed ticks using integer division: timePlay 0 gives 800, 7
		// gives 400, 3 gives 8800 / 14 = 628, and anything past 14 is clamped to 0.
		int sc = (14-timePlay)*800/14;
		if(sc<0) sc = 0;
		setColor(mTextScoreBonus);
		setColor(mTextScoreAlert);
		mTextScoreBonus.setText("Bonus" + "\n" + "+" + String.valueOf(sc));
		
		mTextScoreBonus.setPosition(CAMERA_WIDTH / 2 - mTextScoreBonus.getWidthScaled() / 2, CAMERA_HEIGHT/2 - mTextScoreBonus.getHeightScaled()/2);
		
		mTextScoreBonus.clearEntityModifiers();
		mTextScoreAlert.clearEntityModifiers();

		// Declared first because modifier1's listener registers it; each sequence fades in over
		// 0.5 s while sliding from dy1 to dy2, then fades out over 1 s.
		SequenceEntityModifier modifier2 = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						isPlayGame = false;
						// Recomputed rather than reused; handerUpdateIU stopped the countdown
						// before this sequence began, so timePlay and the bonus match what was
						// shown.
						int bonus = Math.max(0, (14-timePlay)*800/14);
						score += bonus;
						scoreBonusLevel += bonus;
						mTextScore.setText(String.valueOf(score));
						mTextScoreBonus.setVisible(false);
						// With 10 quizzes, finishing the tenth leaves levelSubCurrent at 11, which
						// ends the level instead of posing another quiz.
						if(levelSubCurrent>levelSubMax) {
							if(musicBg.isPlaying()) {
								musicBg.pause();
							}
							isUpdateUi = false;
							isPlayTimerCalTimePlay = false;
							// Sprites are detached on the update thread, and DETACH_COMPLETE then
							// clears the lists and runs checkPassLevel on the main thread.
							mEngine.runOnUpdateThread(new Runnable() {
								
								@Override
								public void run() {
									
									for(SpriteNumber s : listSpriteNumber) {
										s.detachThis();
									}
									for(SpriteCreatures s : listSpriteCreatures) {
										s.detachThis();
									}
									handlerMessage.sendEmptyMessage(DETACH_COMPLETE);
									
								}
							});
							
						} else {
						
						randomLevel();
						
						}
					}
				}, new ParallelEntityModifier(
						new AlphaModifier(0.5f, 0.0f,
								1.0f), new MoveYModifier(
										0.5f, dy1, dy2)),
				new AlphaModifier(1.0f, 1.0f, 0.0f));

		// First stage: once the alert has faded it adds the flat 1000 points to the score and the
		// level total and starts the bonus stage.
		SequenceEntityModifier modifier1 = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						mTextScoreAlert.setVisible(false);
						
						score += 1000;
						scoreLevel += 1000;
						
						
						mTextScore.setText(String.valueOf(score));
						
						mTextScoreBonus.setVisible(true);
						mTextScoreBonus.registerEntityModifier(modifier2);

					}
				}, new ParallelEntityModifier(
						new AlphaModifier(0.5f, 0.0f,
								1.0f), new MoveYModifier(
										0.5f, dy1, dy2)),
				new AlphaModifier(1.0f, 1.0f, 0.0f));
		
		mTextScoreAlert.setVisible(true);
		mTextScoreAlert.registerEntityModifier(modifier1);
	}
	
	/**
	 * Shows "Time Out!" with the same slide and fade as the bonus text and no points; at the end
	 * it either ends the level or poses the next quiz, and re-enables touch.
	 */
	public void effectTimeOut() {
		isTouchEnable = false;
		if(isSoundEnable) {
		soundChooseFalse.play();
		}
		mTextScoreBonus.setText("Time Out!");
		mTextScoreBonus.setPosition(CAMERA_WIDTH / 2 - mTextScoreBonus.getWidthScaled() / 2, CAMERA_HEIGHT/2 - mTextScoreBonus.getHeightScaled()/2);
		
		mTextScoreBonus.clearEntityModifiers();

		SequenceEntityModifier modifier2 = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pEntityModifier, IEntity pEntity) {
						isPlayGame = false;
						mTextScoreBonus.setVisible(false);
						if(levelSubCurrent>levelSubMax) {
							if(musicBg.isPlaying()) {
								musicBg.pause();
							}
							isUpdateUi = false;
							isPlayTimerCalTimePlay = false;
							mEngine.runOnUpdateThread(new Runnable() {
								
								@Override
								public void run() {
									
									for(SpriteNumber s : listSpriteNumber) {
										s.detachThis();
									}
									for(SpriteCreatures s : listSpriteCreatures) {
										s.detachThis();
									}
									handlerMessage.sendEmptyMessage(DETACH_COMPLETE);
									
								}
							});
							
							
						} else {
						randomLevel();
						}
						isTouchEnable = true;
					}
				}, new ParallelEntityModifier(
						new AlphaModifier(0.5f, 0.0f,
								1.0f), new MoveYModifier(
										0.5f, dy1 , dy2)),
				new AlphaModifier(1.0f, 1.0f, 0.0f));
		
		mTextScoreBonus.setVisible(true);
		mTextScoreBonus.registerEntityModifier(modifier2);
	}
	
	/**
	 * Shows or hides every part of the level intro together: level label and number, start button,
	 * pass-mark text and board.
	 */
	public void setVisibleSceneNextLevel(Boolean pVisible) {
		mTextLevel.setVisible(pVisible);
		mTextLevelStatic.setVisible(pVisible);
		startBtn.setVisible(pVisible);
		mTextAlert.setVisible(pVisible);
		bgNextSprite.setVisible(pVisible);
	}
	
	public void refresh() {
		for(SpriteNumber s : listSpriteNumber) {
			s.refreshBody();
		}
		for(SpriteCreatures s : listSpriteCreatures) {
			s.refreshBody();
		}
	}
	
	/**
	 * Shows or hides every text of the result boards; the game-over board shows only the pass,
	 * fail and quiz texts through its own listener.
	 */
	public void setVisibleText(Boolean pVisible) {
		mTextLevelPassed.setVisible(pVisible);
		mTextLevelPass.setVisible(pVisible);
		mTextTimeBonus.setVisible(pVisible);
		mTextTimeBonuss.setVisible(pVisible);
		
		mTextFailed.setVisible(pVisible);
		mTextPass.setVisible(pVisible);
		mTextQuizz.setVisible(pVisible);
	}
	
	/**
	 * Pauses a live quiz: stops the music and countdown, hides the problem and answer slots, stops
	 * every body, syncs the sound and music tiles, then shows the pause overlay.
	 */
	public void setPause() {
		isPlayGame = false;
		if(musicBg.isPlaying()) {
			musicBg.pause();
		}
		isPlayTimerCalTimePlay = false;
		mTextProblem.setVisible(false);
		mTextEqual.setVisible(false);
		mTextLevelStatus.setVisible(false);
		for(ChangeableText text : resultTextCurrent) {
			text.setVisible(false);
		}
		for(SpriteNumber s : listSpriteNumber) {
			// Velocities are zeroed so the sprites do not carry their motion into the resume.
			s.getBody().setLinearVelocity(new Vector2(0, 0));
		}
		for(SpriteCreatures s : listSpriteCreatures) {
			s.getBody().setLinearVelocity(new Vector2(0, 0));
		}
		if(isSoundEnable) {
			soundBtn.setCurrentTileIndex(0);
		} else {
			soundBtn.setCurrentTileIndex(1);
		}
		if(isMusicEnable) {
			musicBtn.setCurrentTileIndex(0);
		} else {
			musicBtn.setCurrentTileIndex(1);
		}
		// The overlay is drawn over the play scene, which still draws but gets no updates or
		// touches, so physics and timers stand still until back() closes it.
		mGamePlayScene.setChildScene(mPauseScene, false, true, true);
		
	}
	
	/**
	 * Resumes a paused quiz: applies the music setting, restarts the countdown, shows the problem
	 * and the first indexMax slots, refreshes every body, and closes the overlay.
	 */
	public void setPlay() {
		if(isMusicEnable==true) {
			musicBg.play();
		} else {
			if(musicBg.isPlaying()) {
				musicBg.pause();
			}
		}
		isPlayGame = true;
		isPlayTimerCalTimePlay = true;
		mTextProblem.setVisible(true);
		mTextLevelStatus.setVisible(true);
		mTextEqual.setVisible(true);
		for( int i=0; i<3; i++) {
			if( i>=indexMax) {
				resultTextCurrent.get(i).setVisible(false);
			} else {
				resultTextCurrent.get(i).setVisible(true);
			}
		}
		for(SpriteNumber s : listSpriteNumber) {
			s.refreshBody();
		}
		for(SpriteCreatures s : listSpriteCreatures) {
			s.refreshBody();
		}
		mGamePlayScene.back();
	}
	
	/**
	 * Inserts the score before the first smaller entry and trims to five; with 500, 300, 200, 100,
	 * 0, a score of 250 goes in at index 2 and the trailing 0 is dropped, while a score no higher
	 * than every entry is not added.
	 */
	public void insertHighScore(int _score) {
		if(highScore.size() != 0) {
			for( int i =0;i<highScore.size(); i++) {
				if(_score>highScore.get(i)) {
					highScore.add(i, _score);
					if(highScore.size()>5) {
						highScore.remove(5);
					}
					break;
				} else {
					continue;
				}
			}
		} else {
			highScore.add(_score);
		}
	}
	
	/**
	 * Gives the entity a random color from COLOR, keeping its alpha.
	 */
	public static void setColor(Entity mEntity) {
		int index = MathUtils.random(0, COLOR.length-1);
		int color = COLOR[0];
		try {
			color = COLOR[index];
		} catch (Exception e) {
			
		}
		mEntity.setColor(Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(color) / 255.0f);
	}
	
	/**
	 * Resets shared static state, saves the five best scores, queues detaching of every sprite on
	 * the update thread, and ends by killing the process.
	 */
	@Override
	protected void onDestroy() {
		resultCurrent.clear();
		for(ChangeableText text : resultTextCurrent) {
			text.setText("?");
		}
		score = 0;
		scoreBonusLevel = 0;
		scoreLevel = 0;
		
		// The else branch reads indices 0..4, so it relies on onStart
		// having loaded five entries. insertHighScore never lets the list shrink below that.
		SharedPreferences settings = getSharedPreferences("HIGH_SCORE", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		if(highScore.isEmpty()) {
			editor.putInt("TOP_1", 0);
			editor.putInt("TOP_2", 0);
			editor.putInt("TOP_3", 0);
			editor.putInt("TOP_4", 0);
			editor.putInt("TOP_5", 0);
		} else {
		editor.putInt("TOP_1", highScore.get(0));
		editor.putInt("TOP_2", highScore.get(1));
		editor.putInt("TOP_3", highScore.get(2));
		editor.putInt("TOP_4", highScore.get(3));
		editor.putInt("TOP_5", highScore.get(4));
		}
		// Commit the edits!
		editor.commit();
		// Queued on the update thread, which also clears both lists once every sprite has been
		// detached.
		mEngine.runOnUpdateThread(new Runnable() {
			
			@Override
			public void run() {
				for(SpriteCreatures s : listSpriteCreatures) {
					s.detachThis();
				}
				for(SpriteNumber s : listSpriteNumber) {
					s.detachThis();
				}
				listSpriteCreatures.clear();
				
				listSpriteNumber.clear();
				
			}
		});
		isTouchContinue = false;
		isTouchStart = false;
		isTouchGameOver = false;
		adsQuitDialog.onDestroy();
		super.onDestroy();
		// Killing the process after super.onDestroy() ends every thread and discards all static
		// state, so the next launch starts fresh.
		android.os.Process.killProcess(android.os.Process.myPid());
		
		
	}
	
	/**
	 * Reloads five scores from preferences, each missing key giving 0, so the list holds exactly
	 * five entries after every start.
	 */
	@Override
	protected void onStart() {
		SharedPreferences settings = getSharedPreferences("HIGH_SCORE", MODE_PRIVATE);
		highScore.clear(); 
		highScore.add(settings.getInt("TOP_1", 0));
		highScore.add(settings.getInt("TOP_2", 0));
		highScore.add(settings.getInt("TOP_3", 0));
		highScore.add(settings.getInt("TOP_4", 0));
		highScore.add(settings.getInt("TOP_5", 0));
		super.onStart();
	}
	/**
	 * Handles the back key, which always plays the click if sound is on and is consumed; other
	 * keys return false and keep their default handling.
	 */
	@Override

	public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false; 
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isSoundEnable) {
            	soundTouch.play();
            }
            
            
            // Back during a live quiz pauses it, back on the pause overlay resumes, back on the
            // menu shows the quit popup, and anything else on the play scene returns to the menu.
            if (this.mEngine.getScene() == mGamePlayScene && isPlayGame) {
				setPause();
			} else if (mGamePlayScene.getChildScene() == mPauseScene
					&& !isPlayGame) {
				setPlay();
			} else if (this.mEngine.getScene() == mStartScene) {
				// The menu is the only place where back shows the quit popup instead of
				// navigating.
				adsQuitDialog.show(100);  
			} else {
				// This branch covers the play scene between quizzes (intro, result boards, score
				// animations): it disables the overlay buttons, records the score, hides the
				// boards and stops spawning before showing the menu.
				isTouchContinue = false;
				isTouchStart = false;
				isTouchGameOver = false;
				if (!isPlayGame) {
					
					setVisibleSceneNextLevel(false);
					setVisibleText(false);
				}
				isTouchStart = false;
				insertHighScore(score);

				gameOverSprite.setVisible(false);
				menuBtn.setVisible(false);
				tryAgainBtn.setVisible(false);
				continueBtn.setVisible(false);
				congratulationSprite.setVisible(false);
				mGamePlayScene.unregisterUpdateHandler(timerGenNumberSprite);
				mEngine.setScene(mStartScene);
			}

			ret = true;
		}

		return ret;
	}
	
	/**
	 * Pauses the music only while a quiz is live; between quizzes nothing is playing to stop.
	 */
	@Override
	protected void onStop() {
		if (isPlayGame && musicBg != null && musicBg.isPlaying()) {
			musicBg.pause();
		}
		super.onStop();
	}
	
	/**
	 * Restarts the music on return only when a quiz is live and music is enabled.
	 */
	@Override
	protected void onResume() {
		if (isPlayGame && musicBg != null) {
			if (isMusicEnable) {
				musicBg.play();
			} else {
				
			}
		}
		super.onResume();
	}
	
	private Button m_divmobbutton = null;
	/**
	 * super.onCreate() builds the engine and calls onSetContentView, so the layout's views can be
	 * looked up right after it.
	 */
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		
		m_divmobbutton = (Button) findViewById(R.id.btndivmob);
		m_divmobbutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Opens the first address in any app that handles ACTION_VIEW; if none does, it
				// tries the second address, and if that also has no handler nothing happens.
				try {
					String url = "http://m.publisher.example/";
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					try {
						String url = "http://www.amazon.com/gp/mas/dl/android?p=com.example.app&showAll=1";
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						startActivity(i);
					} catch (ActivityNotFoundException e2) {
					}
				}
				
				
			}
		});
		
		// Requests an ad for the layout's ad view and creates the quit popup that the back key
		// shows on the menu and onDestroy disposes of.
		AdView adView = (AdView) findViewById(R.id.ads);
		
		adView.loadAd(new AdRequest());
		adsQuitDialog = new PopupDialogQuit(GameActivity.this, false, 1); 
	}
	
	
}
