package com.welnetia.tiledmap;

import com.welnetia.manager.ResourcesManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseStrongOut;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * The menu's exit board. It waits just below the screen; show slides it up until its bottom edge
 * is on the screen's bottom. Its exit control leaves the game, a touch elsewhere on it closes it.
 */
public class ADboard extends Rectangle {

	private boolean isshowed;

	public ADboard(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		setColor(0, 0, 0, 0.8f);
	}

	public void init(HUD hud) {
		// The exit control is registered after the board, so it is offered the touch first.
		hud.registerTouchArea(this);
		Sprite exit = new Sprite(getWidth() * 0.5f, getHeight() * 0.5f,
				ResourcesManager.getInstance().mExitButtonRegion, ResourcesManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					ResourcesManager.getInstance().activity.finish();
				}
				return true;
			}
		};
		attachChild(exit);
		hud.registerTouchArea(exit);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp() && isshowed) {
			isshowed = false;
			slideTo(-getHeight() * 0.5f, EaseStrongOut.getInstance());
		}
		return true;
	}

	public void show() {
		if (!isshowed) {
			isshowed = true;
			slideTo(getHeight() * 0.5f, EaseBounceOut.getInstance());
		}
	}

	private void slideTo(float pY, IEaseFunction pEaseFunction) {
		clearEntityModifiers();
		registerEntityModifier(new MoveModifier(0.5f, getX(), getY(), getX(), pY, pEaseFunction));
	}
}
