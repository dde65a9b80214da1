package com.selvavan.laxmipuja;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Frames shown one after another, each for frameDuration seconds.
 */
public class Animation {

	final TextureRegion[] keyFrames;
	final float frameDuration;

	public Animation(float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	/**
	 * Mode 0 loops over the frames; it is the only mode the game uses.
	 */
	public TextureRegion getKeyFrame(float stateTime, int mode) {
		// mode is not read, so every call loops. At 0.5 s a frame with two frames, 1.1 s gives
		// frame 2 % 2 = 0. stateTime must be 0 or more.
		return keyFrames[(int) (stateTime / frameDuration) % keyFrames.length];
	}
}
