// Stand-in for the AndEngine GLES1 engine: keeps the music tracks made for it.
package org.anddev.andengine.audio.music;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MusicManager {
	private final List<Music> mMusics = new CopyOnWriteArrayList<Music>();

	void add(final Music pMusic) {
		mMusics.add(pMusic);
	}
}
