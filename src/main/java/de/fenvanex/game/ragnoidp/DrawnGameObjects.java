package de.fenvanex.game.ragnoidp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Holds the objects to draw, ordered by gravity order so later entries are painted over earlier
 * ones.
 */
class DrawnGameObjects {

    protected ArrayList<GameObject> mVisibleGameObjects;
    private GameObjectComparator mGameObjectComparator;

    public DrawnGameObjects() {
	mVisibleGameObjects = new ArrayList<GameObject>();
	mGameObjectComparator = new GameObjectComparator();

    }

    public void addGameObject(GameObject pGameObject) {
	mVisibleGameObjects.add(pGameObject);
    }

    public void removeGameObject(GameObject pGameObject) {
	mVisibleGameObjects.remove(pGameObject);
    }

    public void update() {
	// sort visibleGameObjects for pseudo-parallax effect
	Collections.sort(mVisibleGameObjects, mGameObjectComparator);
    }

    class GameObjectComparator implements Comparator<GameObject> {

        public int compare(GameObject pO1, GameObject pO2) {

    	// pseudo-parallax :) -> parallax is the wrong term,because we use top view type of game.
    	// Order is determined by gravityOrders.

    	int minDiff = pO1.getGravityOrder() - pO2.getGravityOrder();

    	// Lower gravity order sorts first and is drawn first. Equal orders keep their list order
    	// because Collections.sort is stable.
    	return minDiff;
        }
    }
}
