// Stand-in for the AndEngine GLES1 engine: loading a texture does nothing, as nothing is uploaded.
package org.anddev.andengine.opengl.texture;

public class TextureManager {
	public void loadTextures(final Texture... pTextures) {
	}
}
