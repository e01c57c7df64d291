// Stand-in for the AndEngine GLES1 engine: the engine's sound manager; it holds nothing, as nothing plays.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
