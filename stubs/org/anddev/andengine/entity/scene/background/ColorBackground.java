// Stand-in for the AndEngine GLES1 engine: a plain colour background; nothing is drawn.
package org.anddev.andengine.entity.scene.background;

public class ColorBackground implements IBackground {
	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
	}
}
