package org.andengine.engine.options;

/** Stand-in for AndEngine's ScreenOrientation (stubs/). */
public enum ScreenOrientation {
	PORTRAIT_FIXED
}
