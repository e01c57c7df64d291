// Stand-in for the AndEngine GLES1 engine: something the engine calls once per step.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
