/*
 * A tall variant of Samai, 2 by 6 units; update() adds each frame's delta to stateTime, so an
 * animation keyed on it advances with time.
 */
package com.selvavan.laxmipuja;

public class SamaiLR extends GameObject {
	public static final float SAMAI_WIDTH = 2f;
	public static final float SAMAI_HEIGHT = 6f;
	static final int NORMAL = 0;

	float stateTime = 0;
	int state;

	public SamaiLR(float x, float y) {
		super(x, y, SAMAI_WIDTH, SAMAI_HEIGHT);
		stateTime = 0f;
		state = NORMAL;
	}

	public void update(float deltaTime) {
		stateTime += deltaTime;

	}
}
