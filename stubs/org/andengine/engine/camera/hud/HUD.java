package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** Stand-in for AndEngine's HUD (stubs/): a scene in camera coordinates, over the game scene. */
public class HUD extends Scene {
}
