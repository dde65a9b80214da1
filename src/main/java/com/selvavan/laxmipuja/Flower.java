/*
 * A falling flower that moves in a fixed direction at two world units per second until it drops
 * below y 3, then stops. Its type, from 0 to 3, picks one of the four flower kinds, and stateTime
 * counts how long it has moved.
 */
package com.selvavan.laxmipuja;

public class Flower extends DynamicGameObject{

	public static final float FLOWER_VELOCITY = 2f;
	public static final int FLOWER_STATE_DROP = 0;
	public static final int FLOWER_STATE_HIT = 1;
	public static final int FLOWER_TYPE1 = 0;
	public static final int FLOWER_TYPE2 = 1;
	public static final int FLOWER_TYPE3 = 2;
	public static final int FLOWER_TYPE4 = 3;
	static public final float FLOWER_WIDTH = 0.8f;
    static public final float FLOWER_HEIGHT = 0.8f;

	int state;
	int type;
	float angle;

	float stateTime;

    public Flower(int type, float x, float y, float angle) {
        super(x, y, FLOWER_WIDTH, FLOWER_HEIGHT);
        this.type = type;
        this.state = FLOWER_STATE_DROP;
        this.angle = angle;
        this.stateTime = 0;
        // The box keeps its 0.8 width but its height is cut by 0.2 to 0.6.
        bounds.width = bounds.width - 0.0f;
        bounds.height = bounds.height - 0.2f;
    }

    public void update(float deltaTime) {
        // A hit flower stays where it stopped, and its stateTime no longer grows.
        if (state != FLOWER_STATE_DROP) {
            return;
        }
        // angle is in degrees; convert to radians for the direction of travel
        position.add(FLOWER_VELOCITY * (float)Math.cos(angle*0.017453294f) * deltaTime, FLOWER_VELOCITY * (float)Math.sin(angle*0.017453294f) * deltaTime);
        // Centres the box on the new position; until the first update the box corner sits at the
        // constructor's x, y instead.
        bounds.x = position.x - bounds.width / 2;
        bounds.y = position.y - bounds.height / 2;

        // For example, at angle 270 the flower falls straight down 2 units per second, so from y 5
        // it reaches the stop line after about one second and is marked hit.
        if (position.y < 3) {
            state = FLOWER_STATE_HIT;
        }

        stateTime += deltaTime;
    }
}
