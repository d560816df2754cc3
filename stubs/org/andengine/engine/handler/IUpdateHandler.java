package org.andengine.engine.handler;

/** Stand-in for AndEngine's IUpdateHandler (stubs/): called on every engine tick. */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
