/*
 * Keeps the animation clock of an object 3.2 by 2 units in size: update() adds each frame's delta
 * to stateTime, so an animation keyed on it advances with time.
 */
package com.selvavan.laxmipuja;

public class Samai extends GameObject {
	public static final float SAMAI_WIDTH = 3.2f;
	public static final float SAMAI_HEIGHT = 2f;
	static final int NORMAL = 0;

	float stateTime = 0;
	int state;

	public Samai(float x, float y) {
		super(x, y, SAMAI_WIDTH, SAMAI_HEIGHT);
		stateTime = 0f;
		state = NORMAL;
	}

	public void update(float deltaTime) {
		stateTime += deltaTime;

	}
}
