package org.andengine.engine.handler.timer;

/** Stand-in for AndEngine's ITimerCallback (stubs/). */
public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
