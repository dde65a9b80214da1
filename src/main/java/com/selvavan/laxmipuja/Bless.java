/*
 * Holds the bless figure's 1 by 3 world-unit box and a stateTime clock that update advances by
 * each frame's delta.
 */
package com.selvavan.laxmipuja;

public class Bless extends GameObject{

	static final int NORMAL = 0;
	int state;
	float stateTime = 0;
	public static final float BLESS_WIDTH = 1f;
    public static final float BLESS_HEIGHT = 3f;

    public Bless(float x, float y) {
        super(x, y, BLESS_WIDTH, BLESS_HEIGHT);
        stateTime = 0;
        state = NORMAL;
    }

	public void update(float delta) {
		stateTime+=delta;
	}



}
