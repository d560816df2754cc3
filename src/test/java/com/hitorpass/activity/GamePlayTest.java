/*
 * Plays the game scene through the harness helpers and checks nail layout, the fist swing,
 * scoring, lost lives, camera shake, the pause and game-over board, ads and the saved best score.
 * Each test starts its own launch, so game state and the cooldown start afresh. Positions are
 * camera coordinates: HIT at (360, 65), PASS at (120, 65), and board buttons near y 400.
 */
package com.hitorpass.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.welnetia.base.CoolDown;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.tiledmap.NailSprite;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class GamePlayTest extends GameHarness {

	private static String text(GameScene game, String name) throws Exception {
		return ((Text) field(game, name)).getText().toString();
	}

	@Test
	public void playOpensTheGameScene() throws Exception {
		launch();
		GameScene game = play();
		// Five nails sit 110 apart, from 110 up to 550 when i is 4.
		assertEquals(5, nails(game).size());
		for (int i = 0; i < 5; i++) {
			assertEquals(110 + 110 * i, nails(game).get(i).getX(), 0);
			assertTrue(nails(game).get(i).isVisible());
		}
		Sprite fist = field(game, "mBigfistSprite");
		float rotation = fist.getRotation();
		idle(500);
		// The idle fist keeps moving and stays between 45 and 50 degrees.
		assertNotEquals(rotation, fist.getRotation(), 0.01);
		assertTrue(fist.getRotation() >= 45 && fist.getRotation() <= 50);
		ArrayList<Sprite> lifes = field(game, "mLifes");
		assertEquals(3, lifes.size());
		assertEquals("0", text(game, "bestscoretext"));
		assertEquals(View.GONE, ((AdView) field(activity, "adView")).getVisibility());
		// Entering the game has already requested an interstitial, while the banner stays hidden.
		assertTrue(((InterstitialAd) field(activity, "interstitialAd")).isLoaded());
	}

	@Test
	public void hitScoresOncePerSwingOnAGoodNail() throws Exception {
		launch();
		GameScene game = play();
		NailSprite first = front(game);
		int hits = sound("sHitSound").getPlayCount();
		Sprite fist = field(game, "mBigfistSprite");
		// Two HIT taps 50 ms apart; the totals after 650 ms show that only one swing scored.
		tap(360, 65);
		idle(50);
		tap(360, 65);
		idle(50);
		assertTrue("a second touch within the cooldown does not restart the swing", fist.getRotation() < 10);
		idle(600);
		assertEquals("1", text(game, "scoretext"));
		assertEquals("1", text(game, "bestscoretext"));
		assertEquals(hits + 1, sound("sHitSound").getPlayCount());
		// The hit nail shows tile 4 and drops to y 115. The row closes up so a nail is again at
		// 110, and a new nail fills the last slot at 550.
		assertEquals(4, first.getCurrentTileIndex());
		assertEquals(115, first.getY(), 0.01);
		assertEquals(110, front(game).getX(), 0.01);
		assertEquals(550, nails(game).get(nails(game).size() - 1).getX(), 0.01);
		assertTrue(fist.getRotation() >= 45);
	}

	@Test
	public void hitOnABadNailCostsALifeAndShakes() throws Exception {
		launch();
		GameScene game = play();
		NailSprite bad = playUntilFront(game, 2);
		int lifeBefore = field(game, "life");
		String score = text(game, "scoretext");
		tap(360, 65);
		idle(200);
		// Hitting a bad nail shakes the camera away from x 240 within 200 ms.
		assertNotEquals(240, ResourcesManager.getInstance().camera.getCenterX(), 0);
		idle(500);
		assertEquals(lifeBefore - 1, (int) field(game, "life"));
		assertEquals(score, text(game, "scoretext"));
		assertEquals(4, bad.getCurrentTileIndex());
		// Once the shake ends, ShakeCamera puts the centre back at 240, 400.
		assertEquals(240, ResourcesManager.getInstance().camera.getCenterX(), 0);
		assertEquals(400, ResourcesManager.getInstance().camera.getCenterY(), 0);
	}

	@Test
	public void passMovesOnlyABadFrontNail() throws Exception {
		launch();
		GameScene game = play();
		int wrongs = sound("sWrongSound").getPlayCount();
		// The assertions expect a good opening front nail: passing it costs a life, plays the
		// wrong sound and shakes the camera in y, while the nails stay where they are.
		tap(120, 65);
		idle(200);
		assertNotEquals(400, ResourcesManager.getInstance().camera.getCenterY(), 0);
		idle(500);
		assertEquals(2, (int) field(game, "life"));
		assertEquals(wrongs + 1, sound("sWrongSound").getPlayCount());
		assertEquals(110, front(game).getX(), 0);
		assertEquals(5, nails(game).size());

		NailSprite bad = playUntilFront(game, 2);
		NailSprite last = nails(game).get(nails(game).size() - 1);
		// Two PASS taps 100 ms apart move the bad nail off to x -40 and bring in a new last nail
		// at 550, and no life is lost.
		tap(120, 65);
		idle(100);
		pass();
		assertEquals(-40, bad.getX(), 0.01);
		assertNotSame(last, nails(game).get(nails(game).size() - 1));
		assertEquals(550, nails(game).get(nails(game).size() - 1).getX(), 0);
		assertEquals(2, (int) field(game, "life"));
		playRight(game);
		// One more correct move removes the passed nail from the list and hides it.
		assertFalse(nails(game).contains(bad));
		assertFalse(bad.isVisible());
	}

	@Test
	public void thirdLostLifeEndsTheGame() throws Exception {
		launch();
		GameScene game = play();
		ArrayList<Sprite> lifes = field(game, "mLifes");
		ArrayList<Sprite> darks = field(game, "mLifeDarks");
		pass();
		// Lives go dark from the right, so the first loss darkens index 2 while index 1 stays lit.
		assertTrue(darks.get(2).isVisible() && !lifes.get(2).isVisible() && lifes.get(1).isVisible());
		pass();
		pass();
		idle(500);
		for (int i = 0; i < 3; i++) {
			assertTrue(darks.get(i).isVisible() && !lifes.get(i).isVisible());
		}
		// On game over the board sits at y 400, the banner shows and a best score of 0 is saved.
		assertEquals(400, ((Entity) field(game, "boardMenu")).getY(), 0.01);
		assertEquals(View.VISIBLE, ((AdView) field(activity, "adView")).getVisibility());
		assertEquals(0, prefs().getInt("bestscore", -1));

		int wrongs = sound("sWrongSound").getPlayCount();
		// After game over PASS, HIT and back change nothing: no wrong sound plays and the board
		// stays where it is.
		pass();
		tap(360, 65);
		assertTrue("HIT after the game is over leaves the cooldown alone", CoolDown.sharedCoolDown().checkValidity());
		back();
		idle(1100);
		assertEquals(wrongs, sound("sWrongSound").getPlayCount());
		assertEquals(400, ((Entity) field(game, "boardMenu")).getY(), 0.01);
	}

	@Test
	public void aScoreOfAHundredShowsTheInterstitialLater() throws Exception {
		launch();
		GameScene game = play();
		while ((int) field(game, "mScore") < 100) {
			playRight(game);
		}
		playUntilFront(game, 1);
		for (int life = 0; life < 3; life++) {
			// Three PASS taps on a good front nail, with no wait between them.
			tap(120, 65);
		}
		InterstitialAd interstitial = field(activity, "interstitialAd");
		idle(500);
		assertFalse(interstitial.isShown());
		idle(500);
		// The interstitial appears between 500 and 1000 ms after the last tap, and the banner
		// stays hidden.
		assertTrue(interstitial.isShown());
		assertEquals(View.GONE, ((AdView) field(activity, "adView")).getVisibility());
	}

	@Test
	public void backPausesAndTheBoardRestartsOrExits() throws Exception {
		launch();
		GameScene game = play();
		Sprite fist = field(game, "mBigfistSprite");
		back();
		idle(1100);
		float rotation = fist.getRotation();
		// While paused, PASS and HIT leave the fist frozen.
		tap(120, 65);
		tap(360, 65);
		idle(300);
		assertEquals(rotation, fist.getRotation(), 0);
		back();
		idle(1100);
		// A second back slides the board down to y -400 and the fist moves again.
		assertEquals(-400, ((Entity) field(game, "boardMenu")).getY(), 0.01);
		assertNotEquals(rotation, fist.getRotation(), 0.01);
		assertEquals("PASS and HIT do nothing while the board is up", 3, (int) field(game, "life"));
		assertEquals(0, (int) field(game, "mScore"));

		hit();
		back();
		idle(1100);
		// The board's right button restarts: a new GameScene that saves and shows the best score
		// of 1.
		tap(360, 400);
		GameScene again = (GameScene) current();
		assertNotSame(game, again);
		assertEquals(1, prefs().getInt("bestscore", 0));
		assertEquals("1", text(again, "bestscoretext"));
		back();
		idle(1100);
		// The left button returns to the menu with the camera centred again.
		tap(120, 400);
		assertTrue(current() instanceof MainMenuScene);
		assertEquals(240, ResourcesManager.getInstance().camera.getCenterX(), 0);
	}

	@Test
	public void bestScoreIsKeptAcrossStartsAndOnlyRises() throws Exception {
		launch();
		GameScene game = play();
		hit();
		hit();
		back();
		idle(1100);
		tap(120, 400);
		relaunch();
		game = play();
		assertEquals("2", text(game, "bestscoretext"));
		hit();
		for (int life = 0; life < 3; life++) {
			pass();
		}
		// Scoring 1 and then losing every life leaves the saved best at 2, so the best score only
		// rises.
		assertEquals(2, prefs().getInt("bestscore", 0));
		assertEquals("2", text(game, "bestscoretext"));
	}
}
