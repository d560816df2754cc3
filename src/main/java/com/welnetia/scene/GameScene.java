/*
 * A hammer-the-nails game scene: a row of nails sits on a 110-unit grid along y 235, and the
 * player either passes, which slides the row left, or hits, which swings a big fist. Each frame, a
 * hidden rectangle on the fist is tested against every nail. Hitting a type-1 nail scores, sinks
 * it and shifts the row, while hitting a type-2 nail, or passing while the flagged first nail is
 * type 1, costs one of three lives. At zero lives the game ends and a menu slides in. Nails come
 * from two static pools, are staged in a buffer, and are recycled once their x drops below 0.
 * createScene must run first, because init builds the lists and pools that the HUD and nail setup
 * fill.
 */
package com.welnetia.scene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welnetia.base.BaseScene;
import com.welnetia.base.CoolDown;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.tiledmap.NailSprite;
import com.welnetia.tiledmap.ObjectPool;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.debugdraw.DebugRenderer;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseExponentialOut;
import org.andengine.util.modifier.ease.EaseSineInOut;
import org.andengine.util.modifier.ease.EaseStrongIn;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class GameScene extends BaseScene implements IOnSceneTouchListener, IOnAreaTouchListener
{

	/**
	 * Built in createScene and stepped 60 times per second; disposeScene unregisters it from both
	 * the engine and this scene and then nulls it, so a null value means it is already torn down.
	 */
	public FixedStepPhysicsWorld mPhysicsWorld;
	private final static short OBJECT = 2;
	private final static short WALL   = 1;
	private final static short MASK   = 3;
	/**
	 * Box2D filter bits: category WALL (1) with mask MASK (3 = bits 1 and 2), so walls collide
	 * with both walls and objects; density 10, elasticity 0.4, friction 0.3.
	 */
	public static final FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory.createFixtureDef(10, 0.4f, 0.3f, false, WALL, MASK, (short) 0);
	
	/**
	 * Same filter scheme with category OBJECT (2) and the lighter density 2.
	 */
	public static final FixtureDef OBJECT_FIXTURE_DEF = PhysicsFactory.createFixtureDef(2, 0.4f, 0.3f, false, OBJECT, MASK, (short) 0);
	
	/**
	 * No filter bits are passed here, so the library's default category and mask apply.
	 */
	public static final FixtureDef OBJECT_BODY_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1, 0.4f, 0.5f, false);

	private ParallaxBackground2d mBackground;
	private Rectangle boardMenu;
	private Sprite exitMenu;
	private Sprite restartMenu;
	private Sprite bestMenuSprite;
	private Sprite scoreMenuSprite;
	private Text bestscoretext;
	private Text scoretext;
	private HUD hud;
	/**
	 * Set when the fist's hit box first touches a nail during a swing; it blocks further hits and
	 * HIT presses until prepareBigFist clears it when the swing ends.
	 */
	private boolean ishitted;
	/**
	 * Boxed but initialised to false, so the unboxing in the touch checks never sees null.
	 */
	private Boolean ismenushowed = false;
	private Sprite mBigfistSprite;
	private Rectangle mFistRectangle;
	public Rectangle mFirstNailRectangle;
	private boolean isgameover;
	private TMXTiledMap mTMXTiledMap;
	private Entity firstlayer;
	private Entity lastlayer;
	private CoolDown mCoolDown;
	private int mLevel = 0;
	private int mChapter = 0;
	private Random mRandom;
	/**
	 * Active row scanned by the fist each frame; new nails wait in nailsBuffer and leaving nails
	 * in nailsToRemove, so the row is never modified while it is being iterated.
	 */
	private ArrayList<NailSprite> nails;
	private ArrayList<NailSprite> nailsBuffer;
	private ArrayList<NailSprite> nailsToRemove;
	/**
	 * Parallel to mLifeDarks: index i is the same life slot in both lists.
	 */
	private ArrayList<Sprite> mLifes;
	private ArrayList<Sprite> mLifeDarks;
	/**
	 * Counts down from 3 and doubles as the index of the star to darken after each decrement.
	 */
	private int life;
	private int mScore;
	/**
	 * Camera centre captured in createScene and restored by exitGameScene once chasing is cleared.
	 */
	private float camcenterX;
	private float camcenterY;
	/**
	 * Static, and replaced with new pools on every init, so each game starts with fresh pools.
	 */
	private static ObjectPool NAIL1_POOL;
	private static ObjectPool NAIL2_POOL;
	private ContactListener mContactListener;
	private static final String MYPREFS = "nail";
	private long mTime;

	/**
	 * Resets all per-game state; it must precede initLifes (via createHUD) and initNails, which
	 * add to these lists and draw from the pools.
	 */
	private void init()
	{
		mRandom = new Random();
		ishitted = false;
		isgameover = false;
		mCoolDown = CoolDown.sharedCoolDown();
		// The cooldown is a shared singleton; the HIT button refuses presses until checkValidity
		// passes again.
		mCoolDown.setCooldownDelay(300);
		life = 3;
		mScore = 0;

		mLifes = new ArrayList<Sprite>();
		mLifeDarks = new ArrayList<Sprite>();
		nails = new ArrayList<NailSprite>();
		nailsBuffer = new ArrayList<NailSprite>();
		nailsToRemove = new ArrayList<NailSprite>();

		NAIL1_POOL = new ObjectPool(resourcesManager.mNail1Region, resourcesManager.activity, this);
		NAIL2_POOL = new ObjectPool(resourcesManager.mNail2Region, resourcesManager.activity, this);
	}


	@Override
	public SceneManager.SceneType getSceneType()
	{
		return null;
	}

	@Override
	public void disposeScene()
	{
		// The physics world is detached from the engine and the scene, and its connectors are
		// cleared, before dispose frees it; only then are the entities torn down.
		if (mPhysicsWorld != null) {
			resourcesManager.engine.unregisterUpdateHandler(mPhysicsWorld);
			this.unregisterUpdateHandler(mPhysicsWorld);
			mPhysicsWorld.clearPhysicsConnectors();
			mPhysicsWorld.dispose();
			mPhysicsWorld = null;
		}

		detachChildren();
		clearEntityModifiers();
		clearUpdateHandlers();
		clearTouchAreas();
		dispose();
		System.gc();
	}

	@Override
	public void onBackKeyPressed() {
		// Toggles the menu only during play; after game over the menu stays shown.
		if (!isgameover) {
			if (ismenushowed) {
				hideMenu();
			} else {
				showMenu();
			}
		}
	}

	private void exitGameScene() {
		ResourcesManager.getInstance().activity.savePreferences();
		// The HUD belongs to the shared camera, so it is pushed off screen to keep it from showing
		// over the next scene.
		hud.setPosition(-1000, -1000);
		resourcesManager.camera.setChaseEntity(null);
		resourcesManager.camera.setCenter(camcenterX, camcenterY);
		SceneManager.getInstance().createMenuFromGameScene(engine);
	}

	/**
	 * Builds the HUD; hud is assigned first because initLifes and every button attach to it.
	 */
	private void createHUD()
	{	
		// CREATE HUD
		hud = new HUD();

		// CREATE LIFES
		initLifes();

		// CREATE BEST MENU TEXT
		bestMenuSprite = new Sprite(0, 0, resourcesManager.mBestMenu, vbom);	
		// Positions are sprite centres, so width × 0.5 from the camera width puts the sprite's
		// right edge on the screen edge.
		bestMenuSprite.setPosition(ResourcesManager.CAMERA_WIDTH - bestMenuSprite.getWidth() * 0.5f, 684);
		hud.attachChild(bestMenuSprite);

		// CREATE SCORE MENU TEXT
		scoreMenuSprite = new Sprite(0, 0, resourcesManager.mScoreMenu, vbom);	
		scoreMenuSprite.setPosition(ResourcesManager.CAMERA_WIDTH - scoreMenuSprite.getWidth() * 0.5f, 640);
		hud.attachChild(scoreMenuSprite);

		// CREATE BEST SCORE TEXT
		bestscoretext = new Text(108, 22, resourcesManager.font, "", 25, vbom);
		bestscoretext.setColor(1f, 0.92156863f, 0f);
		bestMenuSprite.attachChild(bestscoretext);

		// CREATE SCORE TEXT
		scoretext = new Text(113, 22, resourcesManager.font, "", 25, vbom);
		scoretext.setColor(1f, 0.92156863f, 0f);
		scoreMenuSprite.attachChild(scoretext);

		// LOAD PLAYER'S BESTSCORE
		bestscoretext.setText(GameData.getInstance().bestscore + "");

		// CREATE PASSMENU

		Sprite passmenu = new Sprite(0, 0, resourcesManager.mPassMenu, vbom){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Press enlarges the button and release calls moveNails; both are ignored while
				// the game is over or the menu is open, and the touch is always consumed.
				if (pSceneTouchEvent.isActionDown() && !isgameover && !ismenushowed) {				
					setScale(1.1f);				
				}						
				if (pSceneTouchEvent.isActionUp() && !isgameover && !ismenushowed) {
					setScale(1f);
					moveNails();
				}
				return true;
			}};
			passmenu.setPosition(120, 65);
			hud.registerTouchArea(passmenu);
			hud.attachChild(passmenu);

			// CREATE HITMENU

			Sprite hitmenu = new Sprite(0, 0, resourcesManager.mHitMenu, vbom){

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown() && !ishitted && !isgameover && !ismenushowed) {	
						// Returning false during cooldown leaves the press unconsumed and launches
						// no fist.
						if (!mCoolDown.checkValidity()) {
							return false;
						}		
						setScale(1.1f);
						launchBigFist();
					}						
					// Release only restores the scale; the swing was already started on press.
					if (pSceneTouchEvent.isActionUp() && !isgameover && !ismenushowed) {
						setScale(1f);

					}
					return true;
				}};
				hitmenu.setPosition(360, 65);
				hud.registerTouchArea(hitmenu);
				hud.attachChild(hitmenu);

				// CREATE TOP FADE MENU

				boardMenu = new Rectangle(0,0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT, vbom);
				// Centre at minus half its full-screen height puts the whole rectangle just below
				// the screen; showMenu and hideMenu slide it between there and y 400.
				boardMenu.setPosition(240, -boardMenu.getHeight() * 0.5f);
				boardMenu.setColor(0, 0, 0, 0.8f);
				hud.attachChild(boardMenu);

				// CREATE EXIT MENU

				exitMenu = new Sprite(0, 0, resourcesManager.mExitMenu, vbom){

					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if (pSceneTouchEvent.isActionDown() ) {	
							setScale(1.1f);
						}
						if (pSceneTouchEvent.isActionUp()) {
							setScale(1f);
							// The menu is hidden before leaving so that scene updates are no
							// longer ignored.
							hideMenu();
							exitGameScene();
						}
						return true;
					}};

					exitMenu.setPosition(boardMenu.getWidth() * 0.25f, boardMenu.getHeight() * 0.5f);
					hud.registerTouchArea(exitMenu);
					boardMenu.attachChild(exitMenu);

					// CREATE RESTART MENU

					restartMenu = new Sprite(0, 0, resourcesManager.mRestartMenu, vbom){

						@Override
						public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
							if (pSceneTouchEvent.isActionDown() ) {	
								setScale(1.1f);
							}
							if (pSceneTouchEvent.isActionUp()) {
								setScale(1f);
								// Reloads a fresh game scene through SceneManager instead of
								// resetting fields in place.
								resetGame();

							}
							return true;
						}};

						restartMenu.setPosition(boardMenu.getWidth() * 0.75f, boardMenu.getHeight() * 0.5f);
						hud.registerTouchArea(restartMenu);
						boardMenu.attachChild(restartMenu);


						resourcesManager.camera.setHUD(hud);
	}

	@Override
	public void createScene()
	{
		init();

		// CREATE 2 LAYERS CONTAINER
		firstlayer = new Entity();
		this.attachChild(firstlayer);
		lastlayer = new Entity();
		this.attachChild(lastlayer);

		camcenterX = resourcesManager.camera.getCenterX();
		camcenterY = resourcesManager.camera.getCenterY();

		// CREATE BACKGROUND LAYERS
		createBackground();

		// CREATE WORLD
		mPhysicsWorld = new FixedStepPhysicsWorld( 60, new Vector2(0, -19.6133f), false, 8, 3);

		// CREATE BIG FIST
		initBigfist();
		// Starts the idle sway; it must follow initBigfist, which creates the sprite.
		prepareBigFist();

		// CREATE NAILS
		initNails();

		// CREATE GROUND
		Sprite mGroundSprite = new Sprite(0, 0, resourcesManager.mGroundRegion, vbom);
		mGroundSprite.setPosition(240, mGroundSprite.getHeight() * 0.5f);
		// Attached after the fist and nails in the same layer, so the ground draws over them.
		getLastChild().attachChild(mGroundSprite);

		// CREATE HUD/MENU
		createHUD();

		// MARK HANDLE LISTENER
		this.setOnSceneTouchListener(this);
		this.setOnAreaTouchListener(this);

		// CREATE A HANDLER
		this.registerUpdateHandler(mPhysicsWorld);

		// ADD PHYSIC DEBUG
		if(resourcesManager.activity.DEBUG){
			// Attached straight to the scene after both layers, so physics outlines draw on top.
			DebugRenderer debugdraw = new DebugRenderer(mPhysicsWorld, vbom);
			this.attachChild(debugdraw);
		}

		// ADD CONTACT LISTENER
		mContactListener = new WorldContact(resourcesManager.activity);
		mPhysicsWorld.setContactListener(mContactListener);

		// DETECT CLOCK TIME
		mTime = System.currentTimeMillis();

		this.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {


			}
		});



	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Scene-level area touches are not consumed; the HUD buttons handle their own touches.
		return false;
	}



	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent) {

		return true;
	}

	private void createBackground()
	{
		getFirstChild().attachChild(new Sprite(240, 400, resourcesManager.mGameBackgroundRegion, vbom));
	}

	public void GameOver()
	{
		// The flag makes repeat calls, such as a removeLife after zero, do nothing.
		if(!isgameover){
			isgameover = true;
			showMenu();
			resourcesManager.activity.savePreferences();
			if(mScore >= 100){
				// The timer goes on the engine, not the scene, because showMenu has just made the
				// scene ignore updates and a timer there would never fire; it unregisters itself
				// so the ad shows once.
				this.resourcesManager.engine.registerUpdateHandler(new TimerHandler(0.8f, new ITimerCallback() 
				{
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) 
					{
						ResourcesManager.getInstance().activity.showInterstitialAds();
						GameScene.this.resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
					}


				}));
			}else{
				ResourcesManager.getInstance().activity.showBannerAds();
			}

		}

	}

	public void resetGame(){
		resourcesManager.activity.savePreferences();
		ResourcesManager.getInstance().activity.hideBannerAds();
		SceneManager.getInstance().loadGameScene(engine);
	}

	private void showMenu() {
		ismenushowed = true;
		// Freezes physics, the fist sway and nail moves; the HUD keeps updating, so the menu slide
		// still plays.
		this.setIgnoreUpdate(true);
		GameData.getInstance().saveBestScore();
		// Clearing first stops a half-finished slide in the other direction from fighting this
		// one.
		boardMenu.clearEntityModifiers();
		boardMenu.registerEntityModifier(
				new MoveModifier(1f, 
						240,
						-boardMenu.getHeight() * 0.5f,
						240, 
						400,
						EaseBounceOut.getInstance()));	
	}

	private void hideMenu() {
		ismenushowed = false;
		this.setIgnoreUpdate(false);
		boardMenu.clearEntityModifiers();
		// Like showMenu, the slide starts from a fixed end (y 400) rather than the current
		// position, so toggling mid-slide makes it jump.
		boardMenu.registerEntityModifier(
				new MoveModifier(1f, 
						240,
						400,
						240, 
						0.5f * -boardMenu.getHeight(),
						EaseStrongOut.getInstance()));	
	}

	private void initBigfist() {

		// INITAL BIG FIST
		mBigfistSprite = new Sprite(275, 464, resourcesManager.mBigfistRegion, vbom);

		getLastChild().attachChild(mBigfistSprite);

		// SET ROTATION
		mBigfistSprite.setRotationCenterX(1f);


		// INITAL FIST LIMITED MESH
		mFistRectangle = new Rectangle(118, 119, 30, 200, vbom);
		mBigfistSprite.attachChild(mFistRectangle);
		mFistRectangle.setVisible(false);


		// REGISTER FIST COLLISION
		mBigfistSprite.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				for (int i = 0; i < nails.size(); i++) {
					if(mFistRectangle.collidesWith(nails.get(i)) && !ishitted){
						ishitted = true;
						// Type 2 is the wrong nail: it shows the hit, shakes the camera and costs
						// a life without scoring.
						if (nails.get(i).type == 2) {

							nails.get(i).showHit();
							resourcesManager.camera.shake(0.4f,
									4.0f);
							SFXManager.playsWrongSound(1,1);
							removeLife();

						}else{
							SFXManager.playsHitSound(1,1);
							nails.get(i).showHit();
							mScore ++;
							scoretext.setText(mScore + "");
							if (mScore > GameData.getInstance().bestscore) {
								GameData.getInstance().bestscore = mScore;
								bestscoretext.setText(GameData.getInstance().bestscore + "");
							}
							// The nail sinks 120 units in 0.2 s, and only when that finishes does
							// automoveNails shift the row and add a nail.
							nails.get(i).registerEntityModifier(
									new MoveModifier(.2f, 
											nails.get(i).getX(), 
											nails.get(i).getY(), 
											nails.get(i).getX(), 
											nails.get(i).getY()  - 120,
											new IEntityModifier.IEntityModifierListener(){

										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {

										}

										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											automoveNails();

										}

									}, 
											EaseStrongIn.getInstance()));


						}
					}
				}

			}
		});
	}

	private void prepareBigFist() {
		// The idle sway starts at 50 degrees and loops forever (count −1) between 50 and 45, one
		// second each way.
		mBigfistSprite.setRotation(50f);
		mBigfistSprite.registerEntityModifier(
				new LoopEntityModifier(
						null,
						-1,
						null,
						new SequenceEntityModifier(

								new RotationModifier(1, 50, 45,
										EaseSineInOut.getInstance()),

										new RotationModifier(1, 45, 50,
												EaseSineInOut.getInstance())
								)));
		// Clearing here re-arms hitting each time a swing ends.
		ishitted = false;

	}

	private void launchBigFist() {
		// Removes the idle loop so the swing alone drives the rotation from 50 to 0 in 0.3 s.
		mBigfistSprite.clearEntityModifiers();
		mBigfistSprite.registerEntityModifier(
				new RotationModifier(.3f, 50, 0,	
						new IEntityModifier.IEntityModifierListener(){

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier,
							IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier,
							IEntity pItem) {
						// Restarts the sway and clears ishitted once the swing ends.
						prepareBigFist();

					}

				}, 
						EaseExponentialOut.getInstance())

				);



	}


	private void initNails() {
		// Hidden rectangle, public so that code outside this class can use it.
		mFirstNailRectangle = new Rectangle(100, 265, 40, 30, vbom);
		getLastChild().attachChild(mFirstNailRectangle);
		mFirstNailRectangle.setVisible(false);

		// Five good nails at x = 110, 220, 330, 440 and 550, one per 110-unit slot.
		for (int i = 0; i < 5; i++) {
			NailSprite nailSprite = NAIL1_POOL.obtainNailSprite(i* 110 + 110, 235);
			nailSprite.type = 1;
			nails.add(nailSprite);
			nailSprite.showStand();
		}


	}

	private void updateNails() {
		// Staged nails join the row first, so they are included in the off-screen check below.
		if (nailsBuffer.size() > 0) {
			nails.addAll(nailsBuffer);
			nailsBuffer.clear();
		}

		if (nails.size() > 0) {
			for(NailSprite f : nails)
			{
				if(f != null)
				{
					// Uses positions at call time, before the move just registered has run, so a
					// nail pushed past the left edge is recycled on the following add.
					if (f.getX() < 0) {
						nailsToRemove.add(f); 
					}

				}

			}
		}

		if (nailsToRemove.size() > 0) {
			for(NailSprite f : nailsToRemove)
			{
				nails.remove(f);
				removeNail(f);

			}

			nailsToRemove.clear();
		}


	}

	private void removeNail(NailSprite nail) {

		// Each type goes back to the pool it came from; any other type is dropped without
		// recycling.
		switch (nail.type) {
		case 1:	NAIL1_POOL.recyclePoolItem(nail);
		break;

		case 2: NAIL2_POOL.recyclePoolItem(nail);
		break;

		default:
			break;
		}
	}

	private void addNail(){

		// nextInt(5) == 1 gives a 1-in-5 chance of a wrong type-2 nail; otherwise a good type-1
		// nail is added.
		if (mRandom.nextInt(5) == 1) {
			// 550 is the rightmost grid slot, so the new nail takes the place the row just
			// vacated.
			NailSprite nailSprite = NAIL2_POOL.obtainNailSprite(550, 235);
			nailSprite.type = 2;
			nailsBuffer.add(nailSprite);
			nailSprite.showStand();
		}else{
			NailSprite nailSprite = NAIL1_POOL.obtainNailSprite(550, 235);
			nailSprite.type = 1;
			nailsBuffer.add(nailSprite);
			nailSprite.showStand();
		}

		updateNails();
	}

	private void moveNails(){
		int i;

		for (i = 0; i < nails.size(); i++) {
			// A pass waits until the row's last move or sink has finished, so that each move
			// starts from the 110 grid.
			if (nails.get(i).getEntityModifierCount() > 0) {
				return;
			}
		}

		for (i = 0; i < nails.size(); i++) {
			// Passing over a good nail flagged isfirst is a mistake: it costs a life and nothing
			// moves.
			if(nails.get(i).isfirst && nails.get(i).type == 1){
				resourcesManager.camera.shake(0.4f,
						4.0f);
				SFXManager.playsWrongSound(1,1);
				removeLife();
				return;
			}

		}

		for (i = 0; i < nails.size(); i++) {
			// The flagged first nail moves 150 instead of 110, taking it past the left edge; from
			// x 110 it ends at −40 and is then recycled.
			if (nails.get(i).isfirst) {
				nails.get(i).registerEntityModifier(
						new MoveModifier(.3f, 
								nails.get(i).getX(), 
								nails.get(i).getY(), 
								nails.get(i).getX() - 150, 
								nails.get(i).getY(), 
								EaseStrongOut.getInstance()));
			}else{
				nails.get(i).registerEntityModifier(
						new MoveModifier(.3f, 
								nails.get(i).getX(), 
								nails.get(i).getY(), 
								nails.get(i).getX() - 110, 
								nails.get(i).getY(), 
								EaseStrongOut.getInstance()));
			}

		}
		addNail();
	}



	private void automoveNails(){
		int i;
		for (i = 0; i < nails.size(); i++) {

			// Moves every nail 110, with no modifier check; it is called after the hit nail's sink
			// has finished.
			nails.get(i).registerEntityModifier(
					new MoveModifier(.3f, 
							nails.get(i).getX(), 
							nails.get(i).getY(), 
							nails.get(i).getX() - 110, 
							nails.get(i).getY(), 
							EaseStrongOut.getInstance()));


		}
		addNail();
	}



	private void initLifes() {

		// Stars stack down from y 600 in steps of 40; index 0 is the top star.
		Sprite star1 = new Sprite(450, 600, resourcesManager.mLifeRegion, vbom);
		hud.attachChild(star1);

		Sprite star2 = new Sprite(450, 560, resourcesManager.mLifeRegion, vbom);
		hud.attachChild(star2);

		Sprite star3 = new Sprite(450, 520, resourcesManager.mLifeRegion, vbom);
		hud.attachChild(star3);

		mLifes.add(star1);
		mLifes.add(star2);
		mLifes.add(star3);

		// CREATE DARK LIFES
		Sprite starglow1 = new Sprite(star1.getX(), star1.getY(), resourcesManager.mLifeDarkRegion, vbom);
		hud.attachChild(starglow1);
		starglow1.setVisible(false);

		Sprite starglow2 = new Sprite(star2.getX(), star2.getY(), resourcesManager.mLifeDarkRegion, vbom);
		hud.attachChild(starglow2);
		starglow2.setVisible(false);

		Sprite starglow3 = new Sprite(star3.getX(), star3.getY(), resourcesManager.mLifeDarkRegion, vbom);
		hud.attachChild(starglow3);
		starglow3.setVisible(false);

		mLifeDarks.add(starglow1);
		mLifeDarks.add(starglow2);
		mLifeDarks.add(starglow3);

	}

	private void removeLife() {
		life--;
		// Decrement first, then index: the first loss (life 2) darkens the bottom star at y 520,
		// and the third (life 0) darkens the top one; the guard keeps index −1 out.
		if( life >= 0){
			mLifeDarks.get(life).setVisible(true);
			mLifes.get(life).setVisible(false);

			mLifeDarks.get(life).registerEntityModifier(new SequenceEntityModifier(
					new ScaleModifier(0.6f, 1, 1.5f, EaseElasticOut.getInstance()),
					new ScaleModifier(0.3f, 1.5f ,1 , EaseStrongIn.getInstance())
					));
		}

		// Reaching zero ends the game; GameOver ignores further calls.
		if( life <= 0){
			GameOver();
		}

	}

}
