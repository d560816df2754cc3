/*
 * Calls the game's public helpers directly, outside normal play, and checks their results.
 * Entities.addEntity turns a wall into a hidden entity plus a static Box2D body and ignores other
 * types. SpritePool hands out and recycles the same sprite. ObjectPool rejects a null region.
 * SFXManager's mute, toggle and volume calls affect playback and the saved switches.
 */
package com.hitorpass.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.tiledmap.Entities;
import com.welnetia.tiledmap.ObjectPool;
import com.welnetia.tiledmap.SpritePool;

import java.util.HashMap;

import org.andengine.audio.music.Music;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class PublicCallsTest extends GameHarness {

	@Test
	public void wallsBecomeStaticBodiesAndOtherTypesNone() throws Exception {
		launch();
		GameScene game = play();
		// The Box2D world is read by reflection to count and inspect its bodies.
		World world = field(game.mPhysicsWorld, "mWorld");
		Entity layer = game.getFirstChild();
		// Map size 480 by 1200. The entity centre is x 100 + 64/2 = 132 and y 1200 - 200 - 32/2 =
		// 984, with y flipped to the camera's upward axis.
		Entities.addEntity(activity, game, 100, 200, 64, 32, "wall", 480f, 1200f, new HashMap<String, String>());
		Entity wall = layer.getLastChild();
		assertFalse(wall.isVisible());
		assertEquals(132, wall.getX(), 0);
		assertEquals(984, wall.getY(), 0);
		// A count of 1 shows the wall is the only body in the game scene's world.
		assertEquals(1, world.getBodyCount());
		Array<Body> bodies = new Array<Body>();
		world.getBodies(bodies);
		assertEquals(BodyDef.BodyType.StaticBody, bodies.first().getType());
		// Body positions are in metres at 32 pixels each, so 132 pixels becomes 4.125.
		assertEquals(132 / 32f, bodies.first().getPosition().x, 0.001);
		assertEquals(984 / 32f, bodies.first().getPosition().y, 0.001);
		// The body's user data is a map whose type entry is "wall".
		assertEquals("wall", ((HashMap<?, ?>) bodies.first().getUserData()).get("type"));

		// An empty type and "coin" add no child and no body, and a null property map is accepted.
		Entities.addEntity(activity, game, 0, 0, 10, 10, "", 480f, 1200f, null);
		Entities.addEntity(activity, game, 0, 0, 10, 10, "coin", 480f, 1200f, null);
		assertSame(wall, layer.getLastChild());
		assertEquals(1, world.getBodyCount());
	}

	@Test
	public void spritePoolHandsOutRecycledSprites() throws Exception {
		launch();
		MainMenuScene menu = (MainMenuScene) current();
		SpritePool pool = new SpritePool(ResourcesManager.getInstance().mPlayButtonRegion, activity, menu);
		// The obtained sprite is attached as the scene's last child, visible at the given
		// position.
		Sprite sprite = pool.ObtainSprite(100, 200);
		assertSame(sprite, menu.getLastChild());
		assertTrue(sprite.isVisible());
		assertEquals(100, sprite.getX(), 0);
		assertEquals(200, sprite.getY(), 0);
		pool.recyclePoolItem(sprite);
		assertFalse(sprite.isVisible());
		// After recycling, the next obtain hands back the same hidden sprite, shown again at the
		// new spot.
		assertSame(sprite, pool.ObtainSprite(300, 400));
		assertTrue(sprite.isVisible());
		assertEquals(300, sprite.getX(), 0);
	}

	@Test
	public void objectPoolRefusesANullRegion() throws Exception {
		launch();
		try {
			// play() supplies a scene; a null region must throw IllegalArgumentException.
			new ObjectPool(null, activity, play());
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void soundCallsMuteSaveAndToggle() throws Exception {
		launch();
		int hits = sound("sHitSound").getPlayCount();
		SFXManager.setSoundMuted(true);
		SFXManager.playsHitSound(1, 1);
		SFXManager.playsWrongSound(1, 1);
		// While muted, plays are not counted and both volumes read 0.
		assertEquals(hits, sound("sHitSound").getPlayCount());
		assertEquals(0, sound("sHitSound").getVolume(), 0);
		assertEquals(0, sound("sWrongSound").getVolume(), 0);
		assertFalse(prefs().getBoolean("soundswitch", true));
		// The toggle returns the new muted state, false, and saves the switch as true.
		assertFalse(SFXManager.toggleSoundMuted());
		assertTrue(prefs().getBoolean("soundswitch", false));
		SFXManager.playsHitSound(1, 1);
		assertEquals(hits + 1, sound("sHitSound").getPlayCount());

		Music music = field(SFXManager.class, "mMusic");
		SFXManager.setMusicMuted(true);
		assertFalse(music.isPlaying());
		assertFalse(prefs().getBoolean("musicswitch", true));
		// resumeMusic leaves the music silent while it is muted.
		SFXManager.resumeMusic();
		assertFalse(music.isPlaying());
		// Toggling off the music mute starts playback and saves the switch.
		assertFalse(SFXManager.toggleMusicMuted());
		assertTrue(music.isPlaying());
		assertTrue(prefs().getBoolean("musicswitch", false));
		SFXManager.setMusicVolume(0.7f);
		// The volume set is read back unchanged.
		assertEquals(0.7f, SFXManager.getMusicVolume(), 0);
	}
}
