/*
 * Runs a projectile effect: a flow animation travels from a start point toward a target, then an
 * impact animation plays there. update moves the current point by a fixed step through
 * Point.getPointOnLine and updates the active animation. draw marks the point with a small red
 * square, draws that animation and sets isEffectFinished once the impact shows its last frame.
 * update must precede draw, as only update positions the animations.
 */
package de.fenvanex.game.ragnoidp;

import android.graphics.Canvas;
import android.util.Log;

public class Effect {

    public static final String ARROW = "arroweff";
    public static final String ARROW_IMPACT = "arroweffimp";
    public static final String POISON_BOTTLE = "poisbottle";
    public static final String POISON_BOTTLE_IMPACT = "poisbottleimp";
    public static final String FIRE_BALL = "frbll";
    public static final String FIRE_BALL_IMPACT = "frbllimp";

    public static final int SPEED_LOW = 100;
    public static final int SPEED_MIDDLE = 250;
    public static final int SPEED_FAST = 500;

    public boolean isEffectFinished;
    private Point mFrom;
    private Point mTo;
    private Point mCurrent;
    public boolean isFlowFinished;
    public boolean isImpactFinished;
    private Animation animFlow;
    private Animation animImpact;
    private int mSpeed;

    public Effect(String effectFlow, String effectImpact, Point from, Point to, int speed) {
	this.mFrom = from;
	this.mTo = to;
	this.mSpeed = speed;
	mCurrent = new Point(mFrom);
	// Both animations run at 5 frames per second.
	animFlow = new Animation(GameWorld.world.resources.loadBitmapFromResources(effectFlow),5);
	animImpact = new Animation(GameWorld.world.resources.loadBitmapFromResources(effectImpact),5);
    }

    public void update(double pElapsedMillis) {
	// move effect
	if (mCurrent.equals(mTo)) {
	    Log.d("effect", "flow finished");
	    isFlowFinished = true;
	}
	Log.d("effect", "mFromToNow1=" + mCurrent);
	float step = 5.0F;
	mCurrent = Point.getPointOnLine(mCurrent, mTo, step);
	Log.d("effect", "mFromToNow2=" + mCurrent);
	if (!isFlowFinished) {
	    animFlow.update(pElapsedMillis, mCurrent);
	} else {
	    // set impact of the effect on target
	    animImpact.update(pElapsedMillis, mCurrent);
	}
    }

    public void draw(Canvas pCanvas) {
	Log.d("effect", "draw");
	pCanvas.drawRect(mCurrent.x, mCurrent.y, mCurrent.x+3, mCurrent.y+3, GameWorld.mPaintRedPerformance);
	
	if (!isFlowFinished) {
	    animFlow.draw(pCanvas);
	} else if (animImpact.draw(pCanvas)) {
	    isEffectFinished = true;
	}
    }

}
