// Stand-in for the AndEngine GLES1 engine: rendering switches, kept only (nothing is rendered).
package org.anddev.andengine.engine.options;

public class RenderOptions {
	private boolean mDisableExtensionVertexBufferObjects;

	public RenderOptions disableExtensionVertexBufferObjects() {
		mDisableExtensionVertexBufferObjects = true;
		return this;
	}
}
