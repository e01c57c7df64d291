// Stand-in for the AndEngine GLES1 engine: keeps the sounds made for it.
package org.anddev.andengine.audio.sound;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SoundManager {
	private final List<Sound> mSounds = new CopyOnWriteArrayList<Sound>();

	void add(final Sound pSound) {
		mSounds.add(pSound);
	}
}
