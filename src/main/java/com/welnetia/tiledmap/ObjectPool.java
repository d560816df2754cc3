/*
 * Pools nail sprites for the game scene so they are reused instead of being created each time. A
 * new nail is created once, attached to the scene's first child, and never detached. Recycling
 * hides a nail, parks it off-screen and stops its updates; obtainNailSprite reverses that and
 * places the nail.
 */
package com.welnetia.tiledmap;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.hitorpass.activity.GameActivity;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class ObjectPool extends GenericPool<NailSprite> {

	protected final GameActivity mParent;

	private ITiledTextureRegion mTextureRegion;

	private GameScene mScene;

	public ObjectPool(final ITiledTextureRegion pTextureRegion,
			final GameActivity pParent, final GameScene pScene) {
		// A null region is rejected because every allocated nail is built from it.
		if (pTextureRegion == null) {
			throw new IllegalArgumentException(
					"The texture region must not be NULL");
		} else {
			this.mTextureRegion = pTextureRegion;
			this.mParent = pParent;
			this.mScene = pScene;
		}
	}

	@Override
	public synchronized NailSprite obtainPoolItem() {
		final NailSprite nail = super.obtainPoolItem();
		// reset() returns the reused sprite to entity defaults before the caller configures it.
		nail.reset();
		return nail;
	}

	@Override
	public synchronized void recyclePoolItem(final NailSprite nail) {
		// Clears modifiers and the dead flag so the next user starts with no leftover motion or
		// death state. y -700 keeps the nail out of view.
		nail.clearEntityModifiers();
		nail.setVisible(false);
		nail.setPosition(0, -700);
		nail.setIgnoreUpdate(true);
		nail.resetDead();

		super.recyclePoolItem(nail);
	}

	@Override
	protected NailSprite onAllocatePoolItem() {
		// Created below the screen at y -1180 with culling on, so it is not drawn until it is
		// placed in view.
		final NailSprite nail = new NailSprite(0, -1180, this.mTextureRegion,
				ResourcesManager.getInstance().vbom, mScene);
		nail.setCullingEnabled(true);
		mScene.getFirstChild().attachChild(nail);
		return nail;
	}

	/**
	 * Takes a nail from the pool, makes it visible and active and places it
	 * at the given position.
	 */
	public NailSprite obtainNailSprite(final float pX, final float pY) {
		final NailSprite nail = this.obtainPoolItem();
		// Turns back on the updates and visibility that recyclePoolItem switched off.
		nail.setIgnoreUpdate(false);
		nail.setVisible(true);
		nail.setPosition(pX, pY);
		return nail;
	}
}
