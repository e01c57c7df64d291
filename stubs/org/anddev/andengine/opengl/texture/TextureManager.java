// Stand-in for the AndEngine GLES1 engine: keeps the textures it is asked to load.
package org.anddev.andengine.opengl.texture;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class TextureManager {
	private final Set<Texture> mTexturesLoaded = Collections.synchronizedSet(new HashSet<Texture>());

	public void loadTextures(final Texture... pTextures) {
		Collections.addAll(mTexturesLoaded, pTextures);
	}
}
