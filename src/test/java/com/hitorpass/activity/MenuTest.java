/*
 * Drives the menu scene: the splash hands over to the menu with music playing, the sound switch
 * mutes and is saved across a relaunch, share starts a chooser with the best score, and the exit
 * board opens, closes and leaves the game. Each test launches afresh through the harness.
 */
package com.hitorpass.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welnetia.base.BaseScene;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.tiledmap.ADboard;

import org.andengine.audio.music.Music;
import org.junit.Test;

public class MenuTest extends GameHarness {

	@Test
	public void startShowsTheSplashThenTheMenuWithMusic() throws Exception {
		// start without the wait, so the splash is still the current scene.
		start();
		BaseScene splash = SceneManager.getInstance().getCurrentScene();
		assertEquals(SceneManager.SceneType.SCENE_SPLASH, splash.getSceneType());
		// The splash sprite is 256 wide.
		assertEquals(256f, splash.getFirstChild().getWidth(), 0);
		idle(2500);
		assertTrue(current() instanceof MainMenuScene);
		assertTrue(((Music) field(SFXManager.class, "mMusic")).isPlaying());
	}

	@Test
	public void soundSwitchMutesAndIsKeptForTheNextStart() throws Exception {
		launch();
		// The sound switch in the corner. Tile 1 means muted, and both music and sounds go off.
		tap(448, 32);
		assertEquals(1, ((MainMenuScene) current()).soundMenu.getCurrentTileIndex());
		Music music = field(SFXManager.class, "mMusic");
		assertFalse(music.isPlaying());
		assertTrue(SFXManager.isSoundMuted() && SFXManager.isMusicMuted());
		// Both switches are saved as false.
		assertFalse(prefs().getBoolean("soundswitch", true) || prefs().getBoolean("musicswitch", true));

		// After a relaunch the switch and the silence come back from the saved preferences.
		relaunch();
		assertEquals(1, ((MainMenuScene) current()).soundMenu.getCurrentTileIndex());
		assertFalse(music.isPlaying());
		tap(448, 32);
		assertEquals(0, ((MainMenuScene) current()).soundMenu.getCurrentTileIndex());
		assertTrue(music.isPlaying());
		assertFalse(SFXManager.isSoundMuted() || SFXManager.isMusicMuted());
		assertTrue(prefs().getBoolean("soundswitch", false) && prefs().getBoolean("musicswitch", false));
	}

	@Test
	public void shareSendsTheBestScoreAndStoreLink() throws Exception {
		launch();
		// The share control sits at (374, 32).
		tap(374, 32);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		// The shared text carries the best score of 0 and the store listing id.
		assertTrue(text, text.contains("My best score is 0") && text.contains("details?id=com.hitorpass"));
	}

	@Test
	public void exitBoardSlidesUpClosesAndLeaves() throws Exception {
		launch();
		ADboard board = field(current(), "mADboard");
		// Opening the board slides it to half its height. A y of 64 means a 128-high board, and
		// closing returns it to -64.
		tap(50, 32);
		idle(600);
		assertEquals(64, board.getY(), 0.01);
		// A touch on the board away from the exit control closes it.
		tap(430, 64);
		idle(600);
		assertEquals(-64, board.getY(), 0.01);
		// Back on the menu opens the board again.
		back();
		idle(600);
		assertEquals(64, board.getY(), 0.01);
		assertFalse(activity.isFinishing());
		// The exit control sits at the board's centre, and releasing it finishes the activity.
		tap(240, 64);
		assertTrue(activity.isFinishing());
	}
}
