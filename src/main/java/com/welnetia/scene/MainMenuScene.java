/*
 * Builds the main menu: a background, a sound toggle, share, play and exit buttons, and a logo
 * with an animated nail attached. It also builds a HUD holding an ad board. Each button is an
 * anonymous sprite subclass whose onAreaTouched acts on the release of a touch, and each is
 * registered as a touch area so the scene forwards touches to it. The exit button and the back key
 * both only call show() on the ad board, so leaving the menu goes through that board. The play
 * button hands control to the scene manager, which loads the game scene.
 */
package com.welnetia.scene;

import android.content.Intent;

import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.tiledmap.ADboard;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class MainMenuScene extends BaseScene implements IOnSceneTouchListener {

	public Sprite playbutton;

	public Sprite exitbutton;

	public AnimatedSprite soundMenu;

	public Sprite sharebutton;

	public Sprite logo;

	private AnimatedSprite nail;

	private ADboard mADboard;
	
	private HUD hud;
	
	/**
	 * Builds a new HUD around the ad board and installs it on the shared camera, replacing any HUD
	 * the camera had. The board spans the camera width and is 128 high. With centre anchoring, its
	 * centre y of -64 puts its top edge at 0, just below the visible area.
	 */
	private void createHUD() {
		hud = new HUD();
		mADboard = new ADboard(0, 0, ResourcesManager.CAMERA_WIDTH, 128, vbom);
		mADboard.setPosition(240, -mADboard.getHeight() * 0.5f);
		mADboard.init(hud);
		hud.attachChild(mADboard);
		ResourcesManager.getInstance().camera.setHUD(hud);

	}

	@Override
	public void createScene() {
		ResourcesManager.getInstance().activity.showBannerAds();
		// GameData must be initialised with the context before the sound toggle below reads the
		// stored music switch.
		GameData.getInstance().init(ResourcesManager.getInstance().context);
		createBackground();
		soundMenu = new AnimatedSprite(0, 0,
				ResourcesManager.getInstance().soundMenuRegion, vbom) {
			// Tile 0 means sound on and tile 1 means muted. A release flips the tile and mutes or
			// unmutes sound and music together, pausing or restarting the music.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					if (soundMenu.getCurrentTileIndex() == 0) {
						soundMenu.setCurrentTileIndex(1);
						SFXManager.pauseMusic();
						SFXManager.setSoundMuted(true);
						SFXManager.setMusicMuted(true);
					} else {
						soundMenu.setCurrentTileIndex(0);
						SFXManager.setSoundMuted(false);
						SFXManager.setMusicMuted(false);
						SFXManager.playMusic();
					}

				}
				return true;
			}
		};
		// With AndEngine's centre anchor and bottom-left origin, this puts the toggle flush in the
		// bottom-right corner.
		soundMenu.setPosition(ResourcesManager.CAMERA_WIDTH - soundMenu.getWidth() * 0.5f,
				soundMenu.getHeight() * 0.5f);
		registerTouchArea(soundMenu);
		attachChild(soundMenu);
		// update sound
		if (GameData.getInstance().getmMusicSwitch() == false) {
			// When the stored music switch is off, the toggle starts on its muted tile and the
			// music is paused.
			soundMenu.setCurrentTileIndex(1);
			SFXManager.pauseMusic();
		} else {
			soundMenu.setCurrentTileIndex(0);
		}
				
		// Centred one toggle width plus 10 pixels to the left of the toggle, at the same height.
		sharebutton = new Sprite(soundMenu.getX() - soundMenu.getWidth() - 10,
				soundMenu.getHeight() * 0.5f,
				ResourcesManager.getInstance().mShareButtonRegion, vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Grows to 1.1 while pressed as feedback. The release restores 1.0 and opens the
				// share chooser.
				if (pSceneTouchEvent.isActionDown()) {
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent.setType("text/plain");
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, "SHARE FUNNY GAME");
					// The message carries the current best score and a store link built from the
					// app's package name.
					sendIntent.putExtra(Intent.EXTRA_TEXT, "My best score is "+ String.valueOf(GameData.getInstance().bestscore) + " #Mr. Nail# \n"
							+ "Coming to challenge me!\n"
							+ "https://play.google.com/store/apps/details?id="+
							resourcesManager.activity.getApplicationContext().getPackageName());
					sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// Lets the player pick a target app; the chooser title is the activity title
					// followed by SHARE.
					resourcesManager.activity.startActivity(Intent.createChooser(sendIntent, resourcesManager.activity.getTitle()+" SHARE"));	
					
				}
				return true;
			}
		};

		registerTouchArea(sharebutton);
		attachChild(sharebutton);
		
		// The half-height offset places the logo's bottom edge at y 450 under centre anchoring.
		logo = new Sprite(
				240,
				450 + ResourcesManager.getInstance().mLogoRegion.getHeight()
						/ 2, ResourcesManager.getInstance().mLogoRegion, vbom);
		attachChild(logo);

		// Re-sorts children by z-index. Sorting is explicit in AndEngine, so it runs again at the
		// end once every entity exists.
		this.sortChildren();

		// Same scheme as the logo, with the bottom edge at y 250.
		playbutton = new Sprite(240,
				250 + ResourcesManager.getInstance().mPlayButtonRegion.getHeight()
						/ 2, ResourcesManager.getInstance().mPlayButtonRegion,
				vbom) 
		{

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// On release, queues an interstitial, hides the banner shown at scene
					// creation, then switches to the game scene.
					ResourcesManager.getInstance().activity.loadInterstitialAds();
					ResourcesManager.getInstance().activity.hideBannerAds();
					SceneManager.getInstance().loadGameScene(engine);
				}
				return true;
			}
		};
		// Pulses without end: a loop count of -1 repeats the sequence, and each half scales
		// between 1 and 1.02 over one second.
		playbutton.registerEntityModifier(new LoopEntityModifier(null,
				-1,
				null,
				new SequenceEntityModifier(new ScaleModifier(1, 1, 1.02f),
						new ScaleModifier(1, 1.02f, 1))));
		// Z-index 9 keeps it above the other menu entities once children are sorted.
		playbutton.setZIndex(9);
		registerTouchArea(playbutton);
		attachChild(playbutton);

		exitbutton = new Sprite(0, 0,
				ResourcesManager.getInstance().mExitButtonRegion, vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()){
					this.setScale(1.1f);
				}
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1.0f);
					mADboard.show();
				}
				return true;
			}
		};
		// Mirrors the toggle, sitting flush in the bottom-left corner.
		exitbutton.setPosition(exitbutton.getWidth() * 0.5f,
				exitbutton.getHeight() * 0.5f);
		registerTouchArea(exitbutton);
		attachChild(exitbutton);

		// Attached to the logo, so the position 257,180 and the 30-degree rotation are in the
		// logo's local space. The negative z-index draws it behind the logo itself.
		nail = new AnimatedSprite(257, 180,
				ResourcesManager.getInstance().mNail1Region, vbom);
		nail.setRotation(30);
		nail.setZIndex(-1);
		// Loops frames 0 to 3 at 200 ms each.
		nail.animate(new long[] { 200, 200, 200, 200 }, 0, 3, true);
		logo.attachChild(nail);
		this.sortChildren();
		createHUD();

	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		return false;
	}

	@Override
	public void onBackKeyPressed() {

		// Back opens the ad board instead of leaving directly, the same as the exit button.
		mADboard.show();

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;

	}

	@Override
	public void disposeScene() {
		// Children, modifiers, update handlers and touch areas are cleared before dispose(), and
		// then a garbage collection is requested.
		detachChildren();
		clearEntityModifiers();
		clearUpdateHandlers();
		clearTouchAreas();
		this.dispose();
		System.gc();

	}

	private void createBackground() {

		attachChild(new Sprite(240, 400,
				resourcesManager.menu_background_region, vbom));

	}

}
