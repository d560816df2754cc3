package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/** Stand-in for AndEngine's EngineOptions (stubs/): full screen, orientation, policy, camera. */
public class EngineOptions {
	private final boolean mFullscreen;
	private final Camera mCamera;

	/**
	 * Orientation and resolution policy are dropped here; AndEngine's EngineOptions keeps both.
	 */
	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		mFullscreen = pFullscreen;
		mCamera = pCamera;
	}

	public boolean isFullscreen() { return mFullscreen; }

	public Camera getCamera() { return mCamera; }
}
