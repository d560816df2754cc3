/*
 * Launches the game under Robolectric, idles three seconds so the two-second splash timer has
 * fired, and prints the activity title with the current scene's class and type; it checks nothing.
 */
package com.hitorpass.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welnetia.manager.SceneManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: Robolectric hosts the game. Launches it, runs past the splash, prints the scene. */
@RunWith(RobolectricTestRunner.class)
public class GameHost {
	@Test
	public void start() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		// Three seconds of looper time is enough for the menu to replace the splash.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println(activity.getTitle() + " shows " + SceneManager.getInstance().getCurrentScene().getClass().getSimpleName()
				+ " (" + SceneManager.getInstance().getCurrentScene().getSceneType() + ")");
	}
}
