/*
 * Jumper used during the launch: updateLaunch() adds coeffChute to the vertical speed on each call
 * until y reaches 700, where speed and acceleration drop to zero. init() restores the 510 start
 * height and the 0.2 acceleration, and its own Update() also shrinks the sprite on each call.
 */
package com.dorrinex.hurryjump.model;

import com.dorrinex.hurryjump.util.Direction;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class JumperStart extends DoodleSprite {
	
	public JumperStart(float pX, float pY,
			TiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		direction.setY(2);
	}
	
	public float coeffChute = 0.2f;
	
	public void init(){
		direction.setY(2);
		coeffChute = 0.2f;
		this.setPosition(this.getX(),510);
		this.setVisible(true);
	}
	
	public void updateLaunch(){
		if(this.getY()<700){
			direction.setY(direction.getY()+coeffChute);
			super.Update();
		}
		else
		{
			coeffChute=0f;
			direction.setY(0);
		}
	}
	
	public boolean isReady(){
		return (this.getY()>=675);
	}
	
	
	public void Update(){
		this.setSize(this.getWidth()-0.5f,this.getHeight()-0.3f);
		super.Update();
	}
	
	public void setImpulsion(int impulsion){
		// The upward (negative) speed grows with impulsion; for example, 5 gives -25.
		direction.setY(-20-impulsion);
	}
	
	@Override
	public Direction getDirection(){
		return direction;
	}

}
