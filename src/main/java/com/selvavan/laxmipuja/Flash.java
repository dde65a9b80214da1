package com.selvavan.laxmipuja;

/**
 * A fixed 9 by 9 flash overlay whose only changing state is elapsed time.
 */
public class Flash extends GameObject{

	static final int NORMAL = 0;
	int state;
	float stateTime = 0;
	public static final float FLASH_WIDTH = 9f;
    public static final float FLASH_HEIGHT = 9f;

    public Flash(float x, float y) {
        super(x, y, FLASH_WIDTH, FLASH_HEIGHT);
        stateTime = 0;
        state = NORMAL;
    }

	public void update(float delta) {
		stateTime+=delta;
	}



}
