/*
 * Declares a two-step callback: one method does the work, the other handles completion.
 */
package com.dorrinex.hurryjump;

public interface IAsyncCallback {
	public void workToDo();
	public void onComplete();
}
