package com.selvavan.laxmipuja;

/**
 * A game object that moves; its subclasses keep their own speed and direction.
 */
public class DynamicGameObject extends GameObject {

	/**
	 * Adds no state of its own; all four values go to GameObject.
	 */
	public DynamicGameObject(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
}
