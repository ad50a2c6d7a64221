package com.quavalor.text.view;

/**
 * A point in the parent's coordinates.
 */
public class ViewPoint {
	public float x;
	public float y;

	public ViewPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
