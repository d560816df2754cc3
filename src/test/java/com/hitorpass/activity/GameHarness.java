/*
 * Base class for Robolectric tests that drive the real GameActivity the way a player does. start
 * clears static state, then builds the activity with setup(), which runs create, start and resume.
 * launch also idles past the two-second splash timer. touch and tap turn camera coordinates into
 * view pixels and send them through the activity. field reads private or static fields by
 * reflection. The game helpers tap HIT and PASS and play correctly by reading the front nail's
 * type. controller and activity hold the current launch for the subclasses.
 */
package com.hitorpass.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.welnetia.base.CoolDown;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.GameScene;
import com.welnetia.tiledmap.NailSprite;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.andengine.audio.sound.Sound;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as a player does and plays it with touches and keys on GameActivity. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {
	/**
	 * Kept so relaunch can move this activity through pause, stop and destroy.
	 */
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	/**
	 * Launches GameActivity. GameData loads its preferences and CoolDown keeps its last time once
	 * a process, so both start afresh with each host.
	 */
	protected void start() throws Exception {
		// Clearing it makes GameData read the preferences again on this launch.
		GameData.gamePreferences = null;
		// Setting the private singleton to null makes sharedCoolDown build a fresh CoolDown whose
		// mUsed is false, so the first HIT or PASS is accepted.
		Field coolDown = CoolDown.class.getDeclaredField("INSTANCE");
		coolDown.setAccessible(true);
		coolDown.set(null, null);
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	/** Launches GameActivity and waits for the menu. */
	protected void launch() throws Exception {
		start();
		// 2500 ms covers the two-second timer with margin.
		idle(2500);
	}

	/** The next start: the first activity goes away, a new one comes. */
	protected void relaunch() throws Exception {
		// The old activity is taken down before the new launch, as on a real restart.
		controller.pause().stop().destroy();
		launch();
	}

	@After
	public void silenceMusic() {
		// Resets the mute flags so one test's mute does not carry into the next, then stops the
		// music.
		SFXManager.getInstance().mSoundsMuted = false;
		SFXManager.getInstance().mMusicMuted = false;
		SFXManager.pauseMusic();
	}

	protected static void idle(long millis) {
		// Moves the paused main looper's clock forward and runs everything that falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A touch at camera coordinates (480 x 800, y up). */
	protected void touch(int action, float x, float y) {
		View content = activity.findViewById(android.R.id.content);
		long now = SystemClock.uptimeMillis();
		// The x scales directly; y is flipped because the camera's y points up and the view's y
		// points down. For example, with a 480 by 800 content view, tap(360, 65) lands at pixel
		// (360, 735).
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
				x * content.getWidth() / ResourcesManager.CAMERA_WIDTH,
				(ResourcesManager.CAMERA_HEIGHT - y) * content.getHeight() / ResourcesManager.CAMERA_HEIGHT, 0));
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// Sends down and then up at the same point; the controls shown act on the up event.
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void back() {
		// Only the down event is sent, which is what onKeyDown handles.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	protected SharedPreferences prefs() {
		// Mode 0 is MODE_PRIVATE.
		return activity.getSharedPreferences(GameData.MYPREFS, 0);
	}

	protected Object current() {
		return SceneManager.getInstance().getCurrentScene();
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) throws Exception {
		// A Class passed as owner means a static field, read with a null instance.
		boolean isStatic = owner instanceof Class;
		// Walks up the superclasses so fields declared in a base class are found too.
		for (Class<?> type = isStatic ? (Class<?>) owner : owner.getClass();; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(isStatic ? null : owner);
			} catch (NoSuchFieldException e) {
				// Only when Object has been searched and the field is still missing does the
				// lookup fail.
				if (type.getSuperclass() == null) {
					throw e;
				}
			}
		}
	}

	protected static Sound sound(String name) throws Exception {
		// The sounds are static fields of SFXManager.
		return field(SFXManager.class, name);
	}

	// ----- the game scene -----

	protected GameScene play() {
		// The play control of the menu; 100 ms lets the game scene become current.
		tap(240, 290);
		idle(100);
		return (GameScene) current();
	}

	protected void hit() {
		// The right-hand HIT control; 700 ms lets the swing and the nail move finish.
		tap(360, 65);
		idle(700);
	}

	protected void pass() {
		// The left-hand PASS control, with the same wait as HIT.
		tap(120, 65);
		idle(700);
	}

	protected static ArrayList<NailSprite> nails(GameScene game) throws Exception {
		return field(game, "nails");
	}

	protected static NailSprite front(GameScene game) throws Exception {
		for (NailSprite nail : nails(game)) {
			// isfirst marks the front nail. The method returns null if no nail is marked.
			if (nail.isfirst) {
				return nail;
			}
		}
		return null;
	}

	/** Plays right: hits a good front nail, passes a bad one. */
	protected void playRight(GameScene game) throws Exception {
		// Type 1 is the good nail, which gets a HIT; every other type gets a PASS.
		if (front(game).type == 1) {
			hit();
		} else {
			pass();
		}
	}

	protected NailSprite playUntilFront(GameScene game, int type) throws Exception {
		// Capped at 300 rounds so the test ends even if the type never comes. The front nail is
		// returned either way, so callers get whatever nail is in front.
		for (int round = 0; round < 300 && front(game).type != type; round++) {
			playRight(game);
		}
		return front(game);
	}
}
