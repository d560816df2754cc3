/*
 * Pools plain sprites of one texture for either the game scene or the main menu, storing the scene
 * as a BaseScene. Each sprite is attached to that scene once, when first allocated, and stays
 * attached. Recycling hides it, parks it at y 700 and stops its updates; ObtainSprite turns it
 * back on at a given position.
 */
package com.welnetia.tiledmap;

import com.welnetia.base.BaseScene;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;
import com.hitorpass.activity.GameActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class SpritePool extends GenericPool<Sprite> {


	protected final GameActivity mParent;

	private ITextureRegion mTextureRegion;

	private BaseScene mScene;

	/**
	 * The two overloads differ only in the scene type they accept.
	 */
	public SpritePool(final ITextureRegion pTextureRegion,
			final GameActivity pParent, final GameScene pScene) {
			this.mTextureRegion = pTextureRegion;
			this.mParent = pParent;
			this.mScene = pScene;
		}
	
	public SpritePool(final ITextureRegion pTextureRegion,
			final GameActivity pParent, final MainMenuScene pScene) {
			this.mTextureRegion = pTextureRegion;
			this.mParent = pParent;
			this.mScene = pScene;
	}

	@Override
	public synchronized Sprite obtainPoolItem() {
		final Sprite sprite = super.obtainPoolItem();
		// reset() returns the reused sprite to entity defaults before reuse.
		sprite.reset();
		return sprite;
	}

	@Override
	public synchronized void recyclePoolItem(final Sprite sprite) {
		sprite.setVisible(false);
		// Parks the sprite at y 700. Updates stay off until ObtainSprite turns them back on.
		sprite.setPosition(0, 700);
		sprite.setIgnoreUpdate(true);
		super.recyclePoolItem(sprite);
	}

	@Override
	protected Sprite onAllocatePoolItem() {
		// Starts at y 480. Z-index 1 applies only once the scene next sorts its children.
		final Sprite sprite = new Sprite(0, 480, mTextureRegion,
				ResourcesManager.getInstance().vbom);
		mScene.attachChild(sprite);
		sprite.setZIndex(1);
		sprite.setVisible(true);
		return sprite;
	}

	public Sprite ObtainSprite(final float px, final float py) {
		final Sprite sprite = this.obtainPoolItem();
		// Turns back on what recyclePoolItem switched off, then positions the sprite.
		sprite.setIgnoreUpdate(false);
		sprite.setVisible(true);
		sprite.setPosition(px, py);
		return sprite;
	}
}
