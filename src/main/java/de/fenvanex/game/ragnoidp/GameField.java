package de.fenvanex.game.ragnoidp;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class GameField {
	
	public static final String TREE1="tree1";
	public static final String TREE2="tree2";
	public static final String TREE3="tree3";
	public static final String TREE4="tree4";
	public static final String TREE5="tree5";
	public static final String TREE6="tree6";
	public static final String TREE7="tree7";
	public static final String TREE8="tree8";
	public static final String TREE9="tree9";
	public static final String TREE10="tree10";
	public static final String TREE11="tree11";
	public static final String CACTUS1="cac1";
	public static final String ROCK01="rock1";
	public static final String ROCK02="rock2";
	public static final String ROCK03="rock3";
	public static final String GRAS6="gras6";
	public static final String GRAS7="gras7";
	public static final String GRAS8="gras8";
	public static final String GRAS9="gras9";
	public static final String GRAS1="gras1";
	public static final String GRAS2="gras2";
	public static final String GRAS3="gras3";
	public static final String GRAS4="gras4";
	public static final String GRAS5="gras5";
	public static final String GRAS11="gras11";
	public static final String GRAS22="gras22";
	public static final String OBJ_PUDDLE1="pdl1";
	public static final String OBJ_PUDDLE2="pdl2";
	public static final String OBJ_PUDDLE3="pdl3";
	public static final String OBJ_PUDDLE4="pdl4";
	public static final String PORTAL_HOLE1="hole1";
	public static final String PORTAL_HOLE_UP1="holeup1";
	public static final String PORTAL_SIGN="sign";
	public static final String STONE4="stone4";
	public static final String STONE3="stone3";
	public static final String STONE2="stone2";
	public static final String STONE1="stone1";
	public static final String BRIDGE="bridge";
	public static final String FIRE_PLACE="fire place";
	public static final String CASTLE="castle";
	public static final String GRAVESTONE1="gs1";
	public static final String GRAVESTONE2="gs2";
	public static final String STATUE1="st1";
	public static final String PLANT01="pl1";
	
	public static final String GREEN_PATH="Green Path";
	public static final String GREEN_OASIS="Green Oasis";
	public static final String FELINE_LAWN="Feline Lawn";
	public static final String COAST_CAMP="Coast Camp";
	public static final String STONE_PIT="Stone Pit";
	public static final String DESERT="Desert";
	public static final String GRASSLAND="Grassland";
	public static final String POPO_FIELD="Popo Field";
	public static final String DARK_FOREST="Dark Forest";
	public static final String LORDS_CASTLE="Lords Castle";
	public static final String THE_FUNGY_LAIR="The Fungy Lair";
	public static final String THE_MOOR="The Moor";
	public static final String QUIET_PLACE="Quiet Place";
	public static final String ROCKY_VALLEY="Rocky Valley";
	
	private static final String TAG = GameField.class.getSimpleName();
	
	protected GameFieldCell[][] mCells;
	protected int cellCount;
	protected int mCellSize;
	
	protected ArrayList<GameObject> mFieldObjects;
	protected String mFieldName;
	protected Point mFieldPositionOnDisplay;
	protected int mFieldSizePx;
	protected boolean mIsInitialized=false;
	
	private ArrayList<GameFieldCell> mVisibleCells;
	protected HashMap<String, Point[]> mStoredFieldObjectPoints;
	
	protected ArrayList<Monster> mMonsters;
	protected HashMap<String, ArrayList<Monster>> mStoredMonsters;
	
	protected ArrayList<Item> mDroppedItems;
	
	protected float mSecondsFieldLoaded;
	
	protected Item mItemToRemove;
	
	public GameField(String pFieldName) {
		mFieldName = pFieldName;
		buildFoundations();
		mFieldPositionOnDisplay = new Point();
	}
	
	private void buildFoundations() {
		mVisibleCells = new ArrayList<GameFieldCell>();
		mStoredFieldObjectPoints = new HashMap<String, Point[]>();
		mFieldObjects=new ArrayList<GameObject>();
		mStoredMonsters = new HashMap<String, ArrayList<Monster>>();
		mMonsters=new ArrayList<Monster>();
		mDroppedItems=new ArrayList<Item>();
	}//end buildFoundations
	
	/**
	 * Rebuilds the field from config on first update after a load; containers are cleared first so
	 * a reload does not stack old cells, objects, items or monsters.
	 */
	private void initializeGameField(){
		GameWorld.world.drawLoading();
		
		mCells=null;
		mVisibleCells.clear();
		mFieldObjects.clear();
		mDroppedItems.clear();
		mMonsters.clear();
		
		// Config must fill mCells, cellCount, mCellSize and mFieldSizePx before anything below
		// uses them.
		GameConfig.laodFieldConfig(mFieldName, this);
		
		// Monsters are restored after config so stored ones join those the config created.
		restoreMonsters();
		
		// Field objects must exist from config before stored positions are written back onto them
		// by index.
		restoreFieldObjects();
		
		// Needs the player's ground position already set for this field, so the camera starts on
		// the player.
		calcDisplayPosition();
		
		// One in seven loads drop a Lost Bag, except on the three listed fields.
		if(GameWorld.mRandom.nextInt(7)==0 //chance
		&& !mFieldName.equals(COAST_CAMP)
		&& !mFieldName.equals(QUIET_PLACE)
		&& !mFieldName.equals(GREEN_OASIS)){
			Point lostBagPos=new Point();
			setRandomPositionOnFieldFor(lostBagPos);
			// Adds through the global field reference, so this assumes the field being initialized
			// is already the world's current field.
			GameWorld.world.mGameField.mDroppedItems.add(GameConfig.createItem("Lost Bag",lostBagPos,GameObject.STATUS_DROPPED));
		}//end if lostBagPos
		
		mSecondsFieldLoaded=0;
		mIsInitialized = true;
		
	}//end initializeGameField

	/**
	 * Initialization is lazy here, so the first frame after a field switch pays the loading cost.
	 */
	public void update(double pElapsedMillis) {
		if(!mIsInitialized){
			initializeGameField();
		}//end if not initialized
		
		// Despite the name this sums the elapsed value passed in, so its unit follows the caller.
		mSecondsFieldLoaded+=pElapsedMillis;
		
		// Cells are positioned before objects update so both use the same camera offset this
		// frame.
		calcFieldCells();
		
		for(GameObject go : mFieldObjects){
			go.update(pElapsedMillis);
		}//end for field objects
		
        // An iterator is used so flagged monsters can be removed during the loop without a
        // ConcurrentModificationException.
        Iterator<Monster> it = mMonsters.iterator();
        while (it.hasNext()) {
        	Monster monster=it.next();
        	if(monster.mDeleteThis){
        		it.remove();
        	}else{
        		monster.update(pElapsedMillis);
        	}//end if else deleteThis
        }//end while monsters
        
		for(Item item : mDroppedItems){
			item.update(pElapsedMillis);
		}//end for items
		
		// Removal is deferred to after the item loop; vanishing inside the for-each over
		// mDroppedItems could change the list mid-iteration.
		if(mItemToRemove!=null){
			mItemToRemove.vanishFromGround();
			mItemToRemove=null;
		}//end if itemToRemove != null

	}//end update

	public void draw(Canvas pCanvas) {
		//draw Field Cells
		for(GameFieldCell cell : mVisibleCells){
			pCanvas.drawBitmap(cell.mCellBitmap, cell.mCellPositionOnDisplay.x, cell.mCellPositionOnDisplay.y, null);
		}//end for
	}//end draw
	
	/**
	 * Sets the field's offset on screen so the player stays centered, clamped so no area past the
	 * field edge shows; a field smaller than the display is centered instead.
	 */
	protected void calcDisplayPosition(){
		int displayWidth=GameWorld.world.getWidth();
		int displayHeight=GameWorld.world.getHeight();
		int playerHeight=GameWorld.world.mPlayer.mHeight;
		
		//Horizontal
		float px = GameWorld.world.mPlayer.mGroundPositionOnField.x;
		float xl = px - displayWidth/2.0f;
		float xr = px + displayWidth/2.0f;
		
		if(mFieldSizePx < displayWidth){
			//small Field, center it
			mFieldPositionOnDisplay.x = (displayWidth - mFieldSizePx) /2.0f;
		}else{
			if(xl < 0){
				mFieldPositionOnDisplay.x = 0;
			}else if(xr > mFieldSizePx){
				// Right edge case: with field 2000 and display 800 the offset is -1200, so the
				// field's right edge meets the screen's right edge.
				mFieldPositionOnDisplay.x = (mFieldSizePx - displayWidth)*-1;
			}else{
				mFieldPositionOnDisplay.x = xl * -1;
			}//end if else xr.x >= mFieldSize
		}//end if else Size

		//Vertical
		float py = GameWorld.world.mPlayer.mGroundPositionOnField.y;
		// Shifts the view up by 40% of player height so the whole sprite, not just the feet, sits
		// near the center.
		float yt = py - displayHeight/2.0f - (0.4f * playerHeight);//player ground is at the feet
		float yb = py + displayHeight/2.0f - (0.4f * playerHeight);//player ground is at the feet
		
		if(mFieldSizePx < displayHeight){
			//small Field, center it
			mFieldPositionOnDisplay.y = (displayHeight - mFieldSizePx )/ 2.0f;
		}else{
			if(yt < 0){
				mFieldPositionOnDisplay.y = 0;
			}else if(yb > mFieldSizePx ){
				mFieldPositionOnDisplay.y = (mFieldSizePx  - displayHeight )*-1;
			}else{
				mFieldPositionOnDisplay.y = yt * -1;
			}//end if else yb >= mFieldSize
		}//end if else Size
	}//end calcDisplayPosition

	/**
	 * Collects only cells overlapping the screen, so draw() skips the rest.
	 */
	protected void calcFieldCells(){
		mVisibleCells.clear();
		int displayWidth=GameWorld.world.getWidth();
		int displayHeight=GameWorld.world.getHeight();

		int xStart= (int) mFieldPositionOnDisplay.x * -1;
		int xEnd=xStart+displayWidth;
		
		int yStart= (int) mFieldPositionOnDisplay.y * -1;
		int yEnd=yStart+displayHeight;

		// With cell size 64 and xStart 130, iStart is 2; indexes are then clamped to
		// 0..cellCount-1 so the array is never overrun.
		int iStart= xStart/mCellSize;
		int iEnd= xEnd/mCellSize;
		int jStart= yStart/mCellSize;
		int jEnd= yEnd/mCellSize;
		
		if(iStart < 0){
			iStart=0;
		}//end if iStart<0
		
		if(iEnd > cellCount-1){
			iEnd=cellCount-1;
		}//end if iEnd > cellCount
		
		if(jStart <0){
			jStart=0;
		}//end if jStart < 0
		
		if(jEnd > cellCount-1){
			jEnd=cellCount-1;
		}//end if jEnd > cellCount

		for(int j=jStart; j<=jEnd; j++){
			for(int i=iStart; i<=iEnd; i++){
				//position FieldCell on display
				float cellX = mFieldPositionOnDisplay.x + mCellSize * i;
				float cellY = mFieldPositionOnDisplay.y + mCellSize * j;
				mCells[j][i].mCellPositionOnDisplay.x = cellX;
				mCells[j][i].mCellPositionOnDisplay.y = cellY;
				// Keeps cells up to one cell size off screen, since a partly visible cell still
				// needs drawing.
				if(cellX <= displayWidth
						&& cellX >= (mCellSize * -1 )
						&& cellY <= displayHeight
						&& cellY >= (mCellSize * -1 ) ){
					mVisibleCells.add(mCells[j][i]);
				}//end if visible
			}//end for i
		}//end for j

	}//end calcFieldCells
	
	/**
	 * Gives coordinates 1..mFieldSizePx; nextInt throws if the field size is 0 or less.
	 */
	public void setRandomPositionOnFieldFor(Point p){
		p.x=GameWorld.mRandom.nextInt(mFieldSizePx)+1;
		p.y=GameWorld.mRandom.nextInt(mFieldSizePx)+1;
	}//end setRandomPositionOnFieldFor

	/**
	 * Keeps only living monsters worth remembering: wounded ones, TYPE_BOSS and TYPE_RANDOM, or
	 * those with a living parent. Bitmaps and animations are dropped and mIsInitialized reset so
	 * they reload on restore.
	 */
	protected void storeMonsters(){
		for(Monster monster : mMonsters){
			if( monster.mStatus==GameObject.STATUS_ALIVE
					&& ( monster.mHpIs<monster.mHpMax || monster.mType==AliveObject.TYPE_BOSS || monster.mType==AliveObject.TYPE_RANDOM || (monster.mParentMonster!=null && monster.mParentMonster.mStatus==GameObject.STATUS_ALIVE) ) ){
				monster.stop();
				monster.mRespawnMode=Monster.RESPAWN_MODE_NONE;
				monster.mVisibility=GameObject.INVISIBLE;
				monster.mAnimation.mFrameSets=null;
				monster.mBitmap=null;
				monster.mIsInitialized=false;
				if(mStoredMonsters.get(mFieldName)==null){
					ArrayList<Monster> newArrayListMonster = new ArrayList<Monster>();
					newArrayListMonster.add(monster);
					mStoredMonsters.put(mFieldName,newArrayListMonster);
				}else{
					mStoredMonsters.get(mFieldName).add(monster);
				}//end if else mStoredMonsters
			}//end if ALIVE
		}//end for monsters
	}//end storeMonsters
	
	/**
	 * Stored monsters move back into the live list and the store is emptied, so a monster is never
	 * held in both.
	 */
	private void restoreMonsters(){
		if(mStoredMonsters.get(mFieldName)!=null){
			mMonsters.addAll(mStoredMonsters.get(mFieldName));
			for(Monster monster: mStoredMonsters.get(mFieldName)){
				// TYPE_BOSS and TYPE_RANDOM reappear at a random spot; TYPE_BOSS_CHILD is placed at
				// its parent, which must be non-null.
				if(monster.mType==AliveObject.TYPE_BOSS || monster.mType==AliveObject.TYPE_RANDOM){
					setRandomPositionOnFieldFor(monster.mGroundPositionOnField);
					monster.setNewInstantPosition(monster.mGroundPositionOnField);
				}else if(monster.mType==AliveObject.TYPE_BOSS_CHILD){
					//follows its parent monster
					monster.setNewInstantPosition(monster.mParentMonster.mGroundPositionOnField);
				}//end if else
			}//end for stored monsters
			mStoredMonsters.get(mFieldName).clear();
		}//end if storedMonsters != null
	}//end restoreMonsters
	
	/**
	 * Positions are saved only on the first leave, so later leaves keep the first snapshot.
	 */
	protected void storeFieldObjects(){
		if(mStoredFieldObjectPoints.get(mFieldName)==null){
			Point[] objectPoints = new Point[mFieldObjects.size()];
			int i=0;
			for(GameObject fo : mFieldObjects){
				objectPoints[i]=new Point(fo.mGroundPositionOnField);
				i++;
			}//end for fieldObjects
			mStoredFieldObjectPoints.put(mFieldName, objectPoints);
		}//end if null
	}//end storeFieldObjects
	
	/**
	 * Matches by list index, so the config must build field objects in the same order and count
	 * each time.
	 */
	protected void restoreFieldObjects(){
		if(mStoredFieldObjectPoints.get(mFieldName)!=null){
			int i=0;
			for(GameObject fo : mFieldObjects){
				fo.mGroundPositionOnField.set(mStoredFieldObjectPoints.get(mFieldName)[i]);
				i++;
			}//end for fieldObjects
		}//end if not null
	}//end restoreFieldObjects
	
	protected boolean hasMonsterType(int pType){
		boolean bool=false;
		for(Monster monster : mMonsters){
			if(monster.mType==pType && monster.mStatus==GameObject.STATUS_ALIVE){
				bool=true;
				break;
			}//end if ALIVE
		}//end for monsters
		return bool;
	}//end hasMonsterType
	
}//end class GameField
