// Stand-in for the AndEngine GLES1 engine: the engine's music manager; it holds nothing, as nothing plays.
package org.anddev.andengine.audio.music;

public class MusicManager {
}
