// Stand-in for the AndEngine GLES1 engine: what a scene shows behind its entities.
package org.anddev.andengine.entity.scene.background;

public interface IBackground {
}
