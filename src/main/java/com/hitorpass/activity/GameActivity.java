/*
 * Runs an AndEngine game in fixed portrait at the camera size that ResourcesManager defines, with
 * a ShakeCamera as the engine's camera. The engine drives the lifecycle in order.
 * onCreateEngineOptions builds the camera, onCreateResources hands the engine, camera and vertex
 * buffer manager to ResourcesManager, and onCreateScene has SceneManager build the splash.
 * onPopulateScene then starts a two-second timer that builds the main menu. The back key goes to
 * whatever scene SceneManager holds, and engine pause and resume also pause and resume the music.
 * Each ad call posts its work to the UI thread, because the banner and interstitial are Android
 * views and objects.
 */
package com.hitorpass.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The launcher activity: builds the camera and engine, shows the splash, then after a short wait
 * the main menu. The engine calls the ad methods from its loop, so they run on the UI thread.
 */
public class GameActivity extends BaseGameActivity
{
	// Off: the physics debug renderer stays out of the game scene.
	public static final boolean DEBUG = false;

	/**
	 * Set in onCreateEngineOptions, which runs before onCreateResources, so it is not null when it
	 * is passed on to ResourcesManager.
	 */
	private ShakeCamera camera;
	/**
	 * Created in onCreate; it is only read or changed inside Runnables posted with runOnUiThread.
	 */
	private AdView adView;
	/**
	 * Created without a request, so showInterstitialAds only shows something after
	 * loadInterstitialAds has run and the ad has finished loading.
	 */
	private InterstitialAd interstitialAd;

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		camera = new ShakeCamera(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);
		// The true turns on fullscreen, and RatioResolutionPolicy scales the 480 by 800 camera
		// while keeping its aspect ratio.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT), camera);
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState)
	{
		// super.onCreate builds the engine and its render view first, so the addContentView below
		// places the banner on top of the game view.
		super.onCreate(pSavedInstanceState);
		// The banner lies over the bottom of the game view, hidden until a scene shows it.
		adView = new AdView(this);
		adView.setVisibility(View.GONE);
		// The banner is requested at once so it may be ready when a scene makes it visible.
		adView.loadAd(new AdRequest.Builder().build());
		addContentView(adView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		interstitialAd = new InterstitialAd(this);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
	{
		// This must run before any scene is built, because SceneManager.setScene reaches the
		// engine through ResourcesManager.
		ResourcesManager.prepareManager(mEngine, this, camera, this, getVertexBufferObjectManager());
		// Without this callback the engine would not go on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
	{
		// SceneManager calls pOnCreateSceneCallback itself, passing the splash scene it built.
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
	{
		// The timer runs on the engine's update loop, so it counts game time and stops while the
		// engine is paused.
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback()
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				// Removes the spent timer from the engine before the menu is built.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		// Population finishes at once, and the splash stays on screen until the timer fires.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// This relies on createSplashScene having set a current scene. Returning true consumes
			// the key, so the activity does not close by default.
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResumeGame()
	{
		super.onResumeGame();
		SFXManager.resumeMusic();
	}

	@Override
	public void onPauseGame()
	{
		super.onPauseGame();
		SFXManager.pauseMusic();
	}

	public void savePreferences()
	{
		GameData.getInstance().saveBestScore();
	}

	public void showBannerAds()
	{
		setBannerVisibility(View.VISIBLE);
	}

	public void hideBannerAds()
	{
		setBannerVisibility(View.GONE);
	}

	private void setBannerVisibility(final int pVisibility)
	{
		// A view's visibility must change on the UI thread, so the change is posted there.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				adView.setVisibility(pVisibility);
			}
		});
	}

	public void loadInterstitialAds()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});
	}

	public void showInterstitialAds()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				// An ad that has not finished loading is skipped, and the call is not retried
				// later.
				if (interstitialAd.isLoaded())
				{
					interstitialAd.show();
				}
			}
		});
	}
}
