/*
 * Base for every object in the scene: a position vector and a bounds rectangle, both final
 * references created from the same x and y.
 */
package com.selvavan.laxmipuja;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class GameObject {
    public final Vector2 position;
    public final Rectangle bounds;

   public GameObject(float x, float y, float width, float height) {
        this.position = new Vector2(x, y);
        this.bounds = new Rectangle(x, y, width, height);
    }
}
