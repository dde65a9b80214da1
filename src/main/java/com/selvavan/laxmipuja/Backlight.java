/*
 * Holds a backlight's 0.5 by 0.5 world-unit box and a stateTime clock that update advances by each
 * frame's delta.
 */
package com.selvavan.laxmipuja;

public class Backlight extends GameObject{

	static final int NORMAL = 0;
	int state;
	float stateTime = 0;
	public static final float BACKLIGHT_WIDTH = 0.5f;
	public static final float BACKLIGHT_HEIGHT = 0.5f;

    public Backlight(float x, float y) {
        super(x, y, BACKLIGHT_WIDTH, BACKLIGHT_HEIGHT);
        stateTime = 0;
        state = NORMAL;
    }

	public void update(float delta) {
		stateTime+=delta;
	}



}
