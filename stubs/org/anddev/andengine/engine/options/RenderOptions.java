// Stand-in for the AndEngine GLES1 engine: rendering switches, which change nothing (nothing is rendered).
package org.anddev.andengine.engine.options;

public class RenderOptions {
	public RenderOptions disableExtensionVertexBufferObjects() {
		return this;
	}
}
