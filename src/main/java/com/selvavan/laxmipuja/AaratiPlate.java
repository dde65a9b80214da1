/*
 * Holds the aarati plate's fixed 3.2 by 2 world-unit box and a stateTime clock that update
 * advances by each frame's delta.
 */
package com.selvavan.laxmipuja;

public class AaratiPlate extends GameObject{

	static final int NORMAL = 0;
	int state;
	float stateTime = 0;
	public static final float PLATE_WIDTH = 3.2f;
    public static final float PLATE_HEIGHT = 2f;

    public AaratiPlate(float x, float y) {
        super(x, y, PLATE_WIDTH, PLATE_HEIGHT);
        stateTime = 0;
        state = NORMAL;
    }

	/**
	 * stateTime keeps growing and picks the plate's animation frame.
	 */
	public void update(float delta) {
		stateTime+=delta;
	}



}
