/*
 * A mutable, serializable 2D float point with in-place setters, Euclidean distance and a helper
 * that steps a given distance from one point toward another.
 */
package de.fenvanex.game.ragnoidp;

import java.io.Serializable;

public class Point implements Serializable {
	
	private static final long serialVersionUID = 6835500271739612985L;
	
	public float x;
	public float y;
	
	public Point() {
		this.x = 0;
		this.y = 0;
	}
	public Point(float pX, float pY) {
		this.x = pX;
		this.y = pY;
	}
	/**
	 * Both coordinates are multiplied by the scale: (10, 20) at scale 1.5 gives (15, 30).
	 */
	public Point(float pX, float pY, float pDensitiyScale) {
		this.x = pX * pDensitiyScale;
		this.y = pY * pDensitiyScale;
	}
	public Point(Point pPoint) {
		this.x = pPoint.x;
		this.y = pPoint.y;
	}
	public static float getPointDistance(Point p1, Point p2) {
		return getPointDistance(p1.x, p1.y, p2.x, p2.y);
	}

	/**
	 * Euclidean distance: (0,0) to (3,4) gives 5.
	 */
	public static float getPointDistance(float x1, float y1, float x2, float y2) {
		final float a = x1 - x2;
		final float b = y1 - y2;
		final float cSquare = a * a + b * b;
	
		return (float) Math.sqrt(cSquare);
	}
	
	/**
	 * Steps fromDist from "from" toward "to", clamped so it never passes "to" on either axis.
	 * The step splits into horizontalDist and verticalDist by the slope; a vertical line steps
	 * along y alone.
	 */
	public static Point getPointOnLine(Point from, Point to, float fromDist) {
		float s = 0;
		float ddif = from.x - to.x;
		if (ddif!=0) s = (from.y - to.y) / (from.x - to.x);
		// With from (0,0), to (3,4) and fromDist 5, the slope is 4/3 and the root is 5/3, so
		// horizontalDist is 3 and verticalDist is 4, which lands exactly on (3,4).
		float horizontalDist = fromDist / (float) Math.sqrt(1 + s * s);
		float verticalDist = horizontalDist * s;
		if (ddif == 0) {
			horizontalDist = 0;
			verticalDist = to.y > from.y ? fromDist : -fromDist;
		}
		Point resultPoint = new Point();
		if (from.x > to.x) {
			resultPoint.x = from.x - horizontalDist;
			resultPoint.y = from.y - verticalDist;
			if (resultPoint.x < to.x) resultPoint.x = to.x;
		} else {
			resultPoint.x = from.x + horizontalDist;
			resultPoint.y = from.y + verticalDist;
			if (resultPoint.x > to.x) resultPoint.x = to.x;
		}
		// A product at or below zero means y has reached or crossed to.y, so y is snapped onto it.
		// This also sets y to to.y when from and to share the same y.
		if ((resultPoint.y - to.y) * (from.y - to.y) <= 0) resultPoint.y = to.y;
		return resultPoint;
	}
	
	public void set(Point pNew) {
		this.x = pNew.x;
		this.y = pNew.y;
	}	
	
	public void set(float pX, float pY) {
		this.x = pX;
		this.y = pY;
	}
	/**
	 * Overloads Object.equals rather than overriding it, so collections still compare points by
	 * identity. The coordinates are compared as exact floats.
	 */
	public boolean equals(Point p) {
		return (p.x == this.x && p.y == this.y);
	}
	
	@Override
	public String toString() {
		return "("+this.x+"|"+this.y+") ";
	}
}
