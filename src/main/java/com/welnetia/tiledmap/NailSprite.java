/*
 * An animated nail that holds its scene and a dead flag. On each update it recomputes whether it
 * overlaps the scene's first-nail rectangle and exposes the result as isfirst.
 */
package com.welnetia.tiledmap;

import com.welnetia.scene.GameScene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class NailSprite extends AnimatedSprite {

	private boolean dead = false;

	private GameScene mScene;

	public boolean isfirst;

	public NailSprite(float px, float py,
			ITiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, GameScene pScene) {
		super(px, py, pTextureRegion, pVertexBufferObjectManager);
		mScene = pScene;
	}

	public int type;
	
	private static final long[] ANIMATION_STAND = new long[] { 200, 200, 200,
		200};

	public void showStand(){
		// Loops tiles 0 to 3 at 200 ms each.
		animate(ANIMATION_STAND, 0, 3, true);
	}
	
	public void showHit(){
		// Stops the animation and holds tile 4.
		stopAnimation(4);
	}
	
	public void setDead() {
		dead = true;
	}

	public boolean isDead() {
		return dead;
	}

	public void resetDead() {
		dead = false;
	}
	
	

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Recomputed every frame before the base update, so isfirst reflects only the current
		// overlap.
		if (this.collidesWith(mScene.mFirstNailRectangle)) {
			isfirst = true;
		}else{
			isfirst = false;
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

}
