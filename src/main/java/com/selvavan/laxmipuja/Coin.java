/*
 * A coin that moves in a fixed direction at one world unit per second until it drops below y 2.8,
 * then stops. Its angle sets the heading and its stateTime counts how long it has moved.
 */
package com.selvavan.laxmipuja;

public class Coin extends DynamicGameObject{

	public static final float COIN_VELOCITY = 1f;
	public static final int COIN_STATE_DROP = 0;
	public static final int COIN_STATE_HIT = 1;
	public static final int COIN_TYPE1 = 0;
	public static final int COIN_TYPE2 = 1;
	public static final int COIN_TYPE3 = 2;
	static public final float COIN_WIDTH = 0.3f;
    static public final float COIN_HEIGHT = 0.3f;

	int state;
	int type;
	float stateTime;
	float angle;

    public Coin(int type, float x, float y, float angle) {
        super(x, y, COIN_WIDTH, COIN_HEIGHT);
        this.type = type;
        this.state = COIN_STATE_DROP;
        this.angle = angle;
        this.stateTime = 0;
        // The box keeps its 0.3 width but its height is cut by 0.2 to 0.1, so only a thin strip
        // counts as the coin's area.
        bounds.width = bounds.width - 0.0f;
        bounds.height = bounds.height - 0.2f;
    }

    public void update(float deltaTime) {
        // Once hit, the coin no longer moves and its stateTime stops growing.
        if (state != COIN_STATE_DROP) {
            return;
        }

        // angle is in degrees; convert to radians for the direction of travel
        position.add(COIN_VELOCITY * (float)Math.cos(angle*0.017453294f) * deltaTime, COIN_VELOCITY * (float)Math.sin(angle*0.017453294f) * deltaTime);
        // The box is centred on the position from the first update on; before that its corner sits
        // at the constructor's x, y.
        bounds.x = position.x - bounds.width / 2;
        bounds.y = position.y - bounds.height / 2;

        // For example, at angle 270 the coin falls straight down 1 unit per second, so from y 4.0
        // it takes a little over 1.2 seconds to pass 2.8 and switch to hit.
        if (position.y < 2.8) {
            state = COIN_STATE_HIT;
        }

        stateTime += deltaTime;
    }
}
