/*
 * Hosts the game on an Android SurfaceView and runs its loop on a separate thread. The constructor
 * sets up the shared text paints, loads the player and field from a save or builds a fresh start,
 * then fills the six usable buttons from the bag. createGameThread waits until the surface exists,
 * then repeats calcUserInput, update (skipped while paused) and drawWorld until the running flag
 * is cleared. onTouchEvent only records the tap point; the game thread consumes it later, so world
 * state is changed from that thread. The remaining helpers keep the buttons, bag, storage and
 * equipment consistent when an item is destroyed or a field is swapped.
 */
package de.fenvanex.game.ragnoidp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The constructor stores itself in the static world field, so the most recently built instance is
 * the one other code reaches through GameWorld.world.
 */
public class GameWorld extends SurfaceView implements SurfaceHolder.Callback {
   
   // instance of game world
   public static GameWorld world;
   
   /**
    * One shared random source for all game code, created once when the class loads.
    */
   public static final GameRandom mRandom = new GameRandom();
   
   /**
    * These paints are static and shared, but the constructor configures them, so building a new
    * world reconfigures them for every user. Their text sizes are multiplied by scaleDpi.
    */
   protected static final Paint mPaintGreenHeal = new Paint();
   protected static final Paint paintBlueBuff = new Paint();
   protected static final Paint paintRedTimer = new Paint();
   protected static final Paint mPaintRedPerformance = new Paint();
   protected static final Paint mPaintBlackLargeText = new Paint();
   protected static final Paint mPaintBlackSmallText = new Paint();
   protected static final Paint mPaintWhiteBlackSmallText = new Paint();
   protected static final Paint mPaintWhiteSmallText = new Paint();
   protected static final Paint mPaintWhiteSmallerText = new Paint();
   protected static final Paint mPaintGoldSmallText = new Paint();
   protected static final Paint mPaintWhiteLargeText = new Paint();
   protected static final Paint paintBlueExp = new Paint();
   protected static final Paint mPaintGoldScrollDmg = new Paint();
   protected static final Paint mPaintGoldScrollLbl = new Paint();
   protected static final Paint mPaintRedScrollLbl = new Paint();
   
   private int mInterstitailCounter;
   
   // alphabets & numbers
   public static Typeface fontActionMan;
   /**
    * Display density relative to 160 dpi; for example, 480 dpi gives 3.0. Text sizes, tap reach
    * and draw offsets are multiplied by it.
    */
   public static float scaleDpi;
   
   // mechanics
   protected GameActivity mGameActivity;
   /**
    * Stays false until the first update lays out the buttons for the current view size;
    * onSizeChanged sets it back to false so they are laid out again.
    */
   private boolean mIsInitialized = false;
   /**
    * Loop condition of the game thread; it is also checked while waiting for the surface so a stop
    * request can end that wait.
    */
   private boolean mIsRunning = false;
   /**
    * When true, the loop sleeps instead of calling update, and onTouchEvent ignores taps.
    */
   private boolean mIsPaused = false;
   /**
    * Set by the surface callbacks; the game thread does not start its loop until this is true.
    */
   private boolean mIsSurfaceCreated = false;
   /**
    * nanoTime of the previous update, used to compute elapsed seconds for the next one.
    */
   private long mLastTime;
   /**
    * Seconds of unpaused game time since construction; boss respawn checks compare it with
    * mBossSpawnTime.
    */
   protected double mUpTime;
   /**
    * Unpaused seconds since the last save; update triggers a save once it passes 250, and loading
    * a new field resets it.
    */
   private float mTimeForAutoSaveGame;
   private Thread mGameThread;
   private SurfaceHolder mSurfaceHolder;
   private Canvas mCanvas;
   /**
    * Buttons are only drawn after initializeGameWorld has positioned them.
    */
   protected boolean mDrawUsableButtons;
   /**
    * Written in onTouchEvent and set back to null by calcUserInput once the tap has been handled.
    * A newer tap replaces one that has not yet been handled.
    */
   private Point mTapPoint;
   
   protected Sound mSound;
   
   // designs / gui
   private Bitmap mBitmapGuiSpeedUp;
   
   // residents
   protected NPC mActiveNPC;
   public GameResources resources;
   public Player mPlayer;
   public GameField mGameField;
   /**
    * Its mVisibleGameObjects list is what drawWorld paints each frame and what calcUserInput
    * hit-tests against a tap.
    */
   public DrawnGameObjects mDrawGravity = new DrawnGameObjects();
   
   // items
   protected PlayerItemsView mCurrentBagView;
   /**
    * Resource key for the bitmap drawn when the player has an active status.
    */
   public static final String GUI_SPEED_UP = "guisu";
   
   // movement
   private Point mMoveTo = new Point();
   
   // objects
   private ArrayList<GameObject> mClickedGameObjectList = new ArrayList<GameObject>();
   /**
    * Keeps the chosen portal, item or NPC across frames while the player walks to it;
    * calcUserInput acts on it once the player is in reach.
    */
   private GameObject mFinalClickedGameObject;
   /**
    * Six slots; ItemUsable.mInSlotableButton stores an index into this array, and
    * initializeGameWorld gives each index a fixed screen corner.
    */
   public UsableButton[] mUsableButtons = new UsableButton[6];
   /**
    * Boss name to the mUpTime value after which that boss may respawn.
    */
   public HashMap<String, Integer> mBossSpawnTime = new HashMap<String, Integer>();
   protected WorldIndicator mWorldIndicator;
   
   /**
    * The context must be a GameActivity because it is cast to one. Paints must be set up before
    * anything draws, and the player must exist before the bag items are put into buttons.
    */
   public GameWorld(Context pContext, SaveGame pSaveGame) {
      super(pContext);
      
      // world
      GameWorld.world = this;
      
      
      // fonts & numbers
      mGameActivity = (GameActivity) pContext;
      // densityDpi divided by 160f, so a 240 dpi screen gives 1.5.
      scaleDpi = this.getContext().getResources().getDisplayMetrics().densityDpi / 160f;
      fontActionMan = Typeface.createFromAsset(mGameActivity.getAssets(), "Action_Man.ttf");
      
      mPaintGreenHeal.setShadowLayer(5, 0f, 0f, Color.BLACK);
      mPaintGreenHeal.setTypeface(fontActionMan);
      mPaintGreenHeal.setColor(Color.GREEN);
      mPaintGreenHeal.setTextSize(28f * scaleDpi);
      mPaintGreenHeal.setAntiAlias(true);
      
      paintBlueBuff.setShadowLayer(5, 2f, 2f, Color.BLACK);
      paintBlueBuff.setTypeface(fontActionMan);
      paintBlueBuff.setColor(Color.BLUE);
      paintBlueBuff.setTextSize(14f * scaleDpi);
      paintBlueBuff.setFakeBoldText(true);
      paintBlueBuff.setStrokeWidth(.6f);
      paintBlueBuff.setAntiAlias(true);
      
      paintRedTimer.setShadowLayer(4, 0f, 0f, Color.BLACK);
      paintRedTimer.setTypeface(fontActionMan);
      paintRedTimer.setColor(Color.rgb(235,14,14));
      paintRedTimer.setTextSize(22f * scaleDpi);
      paintRedTimer.setAntiAlias(true);
      
      mPaintRedPerformance.setTextSize(12f * scaleDpi);
      mPaintRedPerformance.setFakeBoldText(true);
      mPaintRedPerformance.setColor(Color.RED);
      
      mPaintBlackLargeText.setColor(Color.BLACK);
      mPaintBlackLargeText.setTextSize(14f * scaleDpi);
      mPaintBlackLargeText.setFakeBoldText(true);
      mPaintBlackLargeText.setTypeface(fontActionMan);
      mPaintBlackLargeText.setAntiAlias(true);
      
      mPaintBlackSmallText.setColor(Color.BLACK);
      mPaintBlackSmallText.setTypeface(fontActionMan);
      mPaintBlackSmallText.setTextSize(11f * scaleDpi);
      mPaintBlackSmallText.setFakeBoldText(true);
      mPaintBlackSmallText.setAntiAlias(true);
      mPaintBlackSmallText.setShadowLayer(1, 1, 1, Color.BLACK);
      
      mPaintWhiteBlackSmallText.setColor(Color.WHITE);
      mPaintWhiteBlackSmallText.setTypeface(fontActionMan);
      mPaintWhiteBlackSmallText.setTextSize(11f * scaleDpi);
      mPaintWhiteBlackSmallText.setFakeBoldText(true);
      mPaintWhiteBlackSmallText.setAntiAlias(true);
      mPaintWhiteBlackSmallText.setShadowLayer(2.5f, 1.3f, 1.3f, Color.BLACK);
      
      mPaintWhiteSmallText.setShadowLayer(5, 0f, 0f, Color.BLACK);
      mPaintWhiteSmallText.setTypeface(fontActionMan);
      mPaintWhiteSmallText.setColor(Color.WHITE);
      mPaintWhiteSmallText.setTextSize(11f * scaleDpi);
      mPaintWhiteSmallText.setAntiAlias(true);
      
      mPaintWhiteSmallerText.setShadowLayer(5, 0f, 0f, Color.BLACK);
      mPaintWhiteSmallerText.setTypeface(fontActionMan);
      mPaintWhiteSmallerText.setColor(Color.WHITE);
      mPaintWhiteSmallerText.setTextSize(10f * scaleDpi);
      mPaintWhiteSmallerText.setAntiAlias(true);
      
      mPaintGoldSmallText.setShadowLayer(5, 0f, 0f, Color.RED);
      mPaintGoldSmallText.setTypeface(fontActionMan);
      mPaintGoldSmallText.setColor(Color.rgb(255, 194, 62));
      mPaintGoldSmallText.setTextSize(12f * scaleDpi);
      mPaintGoldSmallText.setAntiAlias(true);
      
      mPaintWhiteLargeText.setColor(Color.WHITE);
      mPaintWhiteLargeText.setTextSize(24f * scaleDpi);
      mPaintWhiteLargeText.setAntiAlias(true);
      
      paintBlueExp.setShadowLayer(4, 0f, 0f, Color.BLACK);
      paintBlueExp.setTypeface(fontActionMan);
      paintBlueExp.setColor(Color.rgb(81, 167, 255));
      paintBlueExp.setTextSize(13f * scaleDpi);
      paintBlueExp.setAntiAlias(true);
      
      mPaintGoldScrollDmg.setShadowLayer(4, 0f, 0f, Color.RED);
      mPaintGoldScrollDmg.setTypeface(fontActionMan);
      mPaintGoldScrollDmg.setColor(Color.rgb(255, 194, 62));
      mPaintGoldScrollDmg.setTextSize(30f * scaleDpi);
      mPaintGoldScrollDmg.setFakeBoldText(true);
      mPaintGoldScrollDmg.setAntiAlias(true);
      
      mPaintGoldScrollLbl.setShadowLayer(3, 0f, 0f, Color.BLACK);
      mPaintGoldScrollLbl.setTypeface(fontActionMan);
      mPaintGoldScrollLbl.setColor(Color.rgb(255, 194, 62));
      mPaintGoldScrollLbl.setTextSize(16f * scaleDpi);
      mPaintGoldScrollLbl.setFakeBoldText(true);
      mPaintGoldScrollLbl.setAntiAlias(true);
      
      mPaintRedScrollLbl.setShadowLayer(3, 0f, 0f, Color.BLACK);
      mPaintRedScrollLbl.setTypeface(fontActionMan);
      mPaintRedScrollLbl.setColor(Color.rgb(200, 0, 0));
      mPaintRedScrollLbl.setTextSize(16f * scaleDpi);
      mPaintRedScrollLbl.setFakeBoldText(true);
      mPaintRedScrollLbl.setAntiAlias(true);
      
      // resources
      resources = new GameResources(this.getResources());
      GameConfig.configureBossSpawnTime();
      
      // A save restores its field and player; without one, the game starts on the "Coast Camp"
      // field with a new player and starting items.
      if (pSaveGame != null) {
         // we have a saved game
         mGameField = createGameField(pSaveGame.getFieldName());
         mPlayer = loadPlayer(pSaveGame);
      } else {
         // no save game present -> create tutorial field
         mGameField = createGameField("Coast Camp");
         mPlayer = createPlayer(new Point(185f, 430, scaleDpi));
         // A fresh game starts the player with ACTION_STAND_RIGHT and gives them a stick, 10 heal
         // potions and 10 gold.
         mPlayer.mAction = AliveObject.ACTION_STAND_RIGHT;
         
         // give players first basic items
         Item weapon = GameConfig.createItem("Wooden Stick", null, GameObject.STATUS_BAGGED);
         Item potion = GameConfig.createItem("Heal Potion", null, GameObject.STATUS_BAGGED);
         potion.mAmount = 10;
         mPlayer.mBag.mItems.add(weapon);
         mPlayer.mBag.mItems.add(potion);
         
         Item gold = GameConfig.createItem("Gold Coin", null, GameObject.STATUS_BAGGED);
         gold.mAmount = 10;
         mPlayer.mBag.mItems.add(gold);
      }
      
      // Every slot gets a button object before the bag loop below assigns items to slots.
      for(int i = 0; i < mUsableButtons.length; i++)
         mUsableButtons[i] = new UsableButton();
      
      // Only items whose class is exactly ItemUsable are put back into buttons; a slot index of -1
      // means the item was in no button.
      for (Item _item : mPlayer.mBag.mItems) {
         if (_item.getClass().equals(ItemUsable.class)) {
            ItemUsable usable = (ItemUsable) _item;
            if (usable.mInSlotableButton != -1) {
               // add to buttons
               mUsableButtons[usable.mInSlotableButton].mUsableItem = usable;
            }
         }
      }
      
      mWorldIndicator = new WorldIndicator();
      mSound = new Sound(pContext);
      
      // Loaded once here and drawn by drawWorld whenever the player has an active status.
      mBitmapGuiSpeedUp = resources.loadBitmapFromResources(GUI_SPEED_UP);
      
      // The game thread overwrites this value after it waits for the surface, so the wait time is
      // never counted as elapsed game time.
      mLastTime = System.nanoTime() + 100L;
      
      setFocusable(true);
      
      // Registering this view as the holder callback is what makes surfaceCreated and
      // surfaceDestroyed toggle mIsSurfaceCreated.
      mSurfaceHolder = getHolder();
      mSurfaceHolder.addCallback(this);
   }
   
   /**
    * Runs on the game thread from update, because it needs the view's final width, height and the
    * button bitmaps. The padding is 0, so buttons sit flush with the edges. With a 1800x1000 view
    * and 100x100 bitmaps: button 0 at (0,800), 1 at (0,900), 2 at (100,900), 3 at (1600,900), 4 at
    * (1700,900), 5 at (1700,800).
    */
   private void initializeGameWorld() {
      // your gui buttons are ready to be drawn
         float imageBoarderPadding = 0 * scaleDpi;
         mUsableButtons[0].mPosition.set(imageBoarderPadding, getHeight() - imageBoarderPadding * 2 - mUsableButtons[0].mBitmap.getHeight() * 2);
         mUsableButtons[1].mPosition.set(imageBoarderPadding, getHeight() - imageBoarderPadding - mUsableButtons[1].mBitmap.getHeight());
         mUsableButtons[2].mPosition.set(imageBoarderPadding * 2 + mUsableButtons[2].mBitmap.getWidth(), getHeight() - imageBoarderPadding - mUsableButtons[2].mBitmap.getHeight());
         mUsableButtons[3].mPosition.set(getWidth() - imageBoarderPadding * 2 - mUsableButtons[3].mBitmap.getWidth() * 2,
            getHeight() - imageBoarderPadding - mUsableButtons[3].mBitmap.getHeight());
         mUsableButtons[4].mPosition.set(getWidth() - imageBoarderPadding - mUsableButtons[4].mBitmap.getWidth(),
            getHeight() - imageBoarderPadding - mUsableButtons[4].mBitmap.getHeight());
         mUsableButtons[5].mPosition.set(getWidth() - imageBoarderPadding - mUsableButtons[5].mBitmap.getWidth(),
            getHeight() - imageBoarderPadding * 2 - mUsableButtons[5].mBitmap.getHeight() * 2);
         mDrawUsableButtons = true;
         setInitialized(true);
   }
   
   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // Forces the next update to lay out the buttons again for the new size.
      setInitialized(false);
   }
   
   /**
    * Builds and starts the loop thread. Call destroyGameThread before calling this again, because
    * the field holds only one thread.
    */
   public void createGameThread() {
      mGameThread = new Thread() {
         @Override
         public void run() {
            // Blocks until the surface exists, or returns early if running was cleared meanwhile.
            waitForGameStart();
            // Restarting the clock here keeps the first update's elapsed time from including the
            // wait.
            mLastTime = System.nanoTime();
            while (mIsRunning) {
               // Input is processed every iteration, even while paused, so a selected target
               // already being approached can still trigger.
               calcUserInput();
               
               if (!mIsPaused) {
                  // update world if not paused
                  update();
               } else {
                  // While paused, the loop sleeps 100 ms and resets the clock so that paused time
                  // is not added to uptime or the autosave timer on resume.
                  try { Thread.sleep(100); } catch (InterruptedException e) {}
                  mLastTime = System.nanoTime();
               }
               
               // draw world with updates
               drawWorld();
            }
         }
         
         private void waitForGameStart() {
            while (!mIsSurfaceCreated) {
               if (mIsRunning == false)
                  break;
               
               try { Thread.sleep(50); } catch (InterruptedException e) {}
            }
         }
      };
      
      // The flag is set before start so the loop condition already holds when the thread begins.
      setRunning(true);
      mGameThread.start();
   }
   
   /**
    * Clears the running flag and blocks until the loop thread has finished, retrying join if the
    * caller is interrupted. Calling it from the game thread itself would wait on its own end.
    */
   public void destroyGameThread() {
      setRunning(false);
      boolean retry = true;
      while (retry) {
         try {
            mGameThread.join();
            retry = false;
         } catch (InterruptedException e) {
            e.printStackTrace();
         }
      }
      mGameThread = null;
   }
   
   /**
    * Lays out buttons on first use, then advances time. For example, 16,666,667 ns since the last
    * call gives about 0.0167 s, which is added to both timers and passed to each updater.
    */
   public void update() {
      if (!mIsInitialized)
         initializeGameWorld();
      
      long now = System.nanoTime();
      double elapsedSeconds = (now - mLastTime) / 1000000000.0;
      mLastTime = now;
      mUpTime += elapsedSeconds;
      mTimeForAutoSaveGame += elapsedSeconds;
      
      // Autosaves after more than 250 seconds of unpaused play, then restarts the count.
      if (mTimeForAutoSaveGame > 250f) {
         mGameActivity.saveGame(false);
         mTimeForAutoSaveGame = 0;
      }
      
      // Order: the player, then the field, then the draw list, then the on-screen indicators, all
      // with the same elapsed time.
      mPlayer.update(elapsedSeconds);
      mGameField.update(elapsedSeconds);
      mDrawGravity.update();
      mWorldIndicator.update(elapsedSeconds);
   }
   
   /**
    * Paints back to front: black background, field, visible objects in list order, indicators,
    * buttons, status icon and quest timer.
    */
   public void drawWorld() {
      mCanvas = null;
      try {               
         mCanvas = mSurfaceHolder.lockCanvas(null);
         mCanvas.drawColor(Color.BLACK);
         mGameField.draw(mCanvas);
            
         for (GameObject gameObject : mDrawGravity.mVisibleGameObjects)
            gameObject.draw(mCanvas);
         
         mWorldIndicator.draw(mCanvas);
         
         if (mDrawUsableButtons) {
            for (UsableButton usableButton : mUsableButtons)
               usableButton.draw(mCanvas);
         }
         
         // The icon is drawn a third of the way down the left edge whenever the player has at
         // least one active status.
         if (mPlayer.activeStatus.size() > 0)
            mCanvas.drawBitmap(mBitmapGuiSpeedUp, 10 * scaleDpi, getHeight() / 3, null);
               
         // A non-zero quest timer is shown with one decimal, so 12.345 is drawn as "12.3" near the
         // right edge.
         if (mPlayer.quests.questTimer != 0d)
            mCanvas.drawText(String.format("%.1f", mPlayer.quests.questTimer), getWidth() - 47 * scaleDpi, getHeight() / 3 + 19 * scaleDpi, paintRedTimer);
         
      } finally {
         // Unlocking in finally releases the surface and posts the frame even if a draw call
         // throws.
         if (mCanvas != null)
            mSurfaceHolder.unlockCanvasAndPost(mCanvas);
      }
   }
   
   public void drawLoading() {
      // draw while loading
      mCanvas = null;
      try {               
         mCanvas = mSurfaceHolder.lockCanvas(null);
         mCanvas.drawColor(Color.BLACK);
         // The text starts 47 dp left of the horizontal centre so it sits roughly centred.
         mCanvas.drawText(this.getContext().getResources().getString(R.string.loading_text), (getWidth() / 2) - (47 * scaleDpi), getHeight() / 2, mPaintWhiteLargeText);
      } finally {
         // make sure, canvas is drawn and posted (switched to be in front for holder))
         if (mCanvas != null)
            mSurfaceHolder.unlockCanvasAndPost(mCanvas);
      }
   }
   
   /**
    * Size changes are handled through onSizeChanged, not here.
    */
   @Override
   public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }
   
   @Override
   public void surfaceCreated(SurfaceHolder holder) {
      mIsSurfaceCreated = true;
   }

   @Override
   public void surfaceDestroyed(SurfaceHolder holder) {
      mIsSurfaceCreated = false;
   }
   
   /**
    * Runs on the UI thread. Only ACTION_DOWN is recorded, and only while unpaused and after the
    * field is initialized. It returns true so the view keeps receiving the touch stream.
    */
   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // just store the touched point, it is computed within the game thread
      if (!mIsPaused && mGameField.mIsInitialized)
         if (event.getAction() == MotionEvent.ACTION_DOWN)
            mTapPoint = new Point(event.getX(), event.getY());
      return true;
   }
   
   /** Touch calculation to set movement points, get controll items */
   private void calcUserInput() {
      // Buttons are checked first. A tap on a button holding an item uses that item and consumes
      // the tap. A tap on an empty button falls through to the world checks below.
      if (mTapPoint != null) {
         // check for usable button
         final int LENGHT = mUsableButtons.length;
         for (int incr = 0; incr < LENGHT; incr++) {
            if (GameConfigUtils.clickedRect(mTapPoint, mUsableButtons[incr].mPosition, mUsableButtons[incr].mBitmap)) {
               // we clicked on a button -> use it if Item is valid
               if (mUsableButtons[incr].mUsableItem != null) {
                  mUsableButtons[incr].mUsableItem.use();
                  mTapPoint = null;
                  return;
               }
            }
         }
         
         // no usable button selected -> continue to game calculation
      }
      
      // The hit test uses the object's display position plus mWidth and mHeight, inclusive on all
      // edges, so a tap exactly on a border counts as a hit.
      if (mTapPoint != null) {
         // touch detected -> check everything against touched points
         mClickedGameObjectList.clear();
         mFinalClickedGameObject = null;
         
         for (GameObject gameObject : mDrawGravity.mVisibleGameObjects) {
            // rectangle click object
            if (gameObject.mBitmapPositionOnDisplay.x <= mTapPoint.x && gameObject.mBitmapPositionOnDisplay.x + gameObject.mWidth >= mTapPoint.x
               && gameObject.mBitmapPositionOnDisplay.y <= mTapPoint.y && gameObject.mBitmapPositionOnDisplay.y + gameObject.mHeight >= mTapPoint.y) {
               
               // Exact class comparison is used, so only objects whose class is exactly Monster,
               // GamePortal or NPC qualify. Items qualify when they are Item itself or a direct
               // subclass of it. Monsters with ACTION_DIE cannot be clicked.
               if (gameObject.getClass().equals(Monster.class)) {
                  Monster m = (Monster)gameObject;
                  if (m.mAction != AliveObject.ACTION_DIE)
                     mClickedGameObjectList.add(gameObject);
                  
               } else if (gameObject.getClass().equals(GamePortal.class)) {
                  mClickedGameObjectList.add(gameObject);
               
               } else if (gameObject.getClass().equals(Item.class)
                  || gameObject.getClass().getSuperclass().equals(Item.class)) {
                  mClickedGameObjectList.add(gameObject);
               
               } else if (gameObject.getClass().equals(NPC.class)) {
                  mClickedGameObjectList.add(gameObject);
               
               }
            }
         }
         
         
         // determine final clicked object
         if (mGameField.mFieldName.equals("Coast Camp") && mPlayer.mPlayerName.equals("")) {
            for (GameObject _gameObject : mGameField.mFieldObjects)
               if (_gameObject.mName.equals("Otes")) {
                  mFinalClickedGameObject = _gameObject;
                  break;
               }
         } else {
            // When objects overlap, the one with the larger display y wins, and on a tie the
            // earlier one is kept. For example, hits at y 200 and 260 select the one at 260.
            if (mClickedGameObjectList.size() > 1) {
               for (GameObject _finalObject : mClickedGameObjectList) {
                  if (mFinalClickedGameObject == null) {
                     mFinalClickedGameObject = _finalObject;
                     continue;
                  }
                  
                  // create order depends on monsters, to avoid clicking on one monster if another stands before
                  // the one who stays in the bottom of the y-axis or overlays another one -> wins
                  if (_finalObject.mBitmapPositionOnDisplay.y > mFinalClickedGameObject.mBitmapPositionOnDisplay.y)
                     mFinalClickedGameObject = _finalObject;
               }
            } else if (mClickedGameObjectList.size() == 1) {
               mFinalClickedGameObject = mClickedGameObjectList.get(0);
            } else {
               // we have have not clicked on any game object -> set position for player
               mPlayer.mAttackingEnemy = null;
               mMoveTo.set(mTapPoint);
               mPlayer.setNewPlayerPositionByTouchedPoint(mMoveTo);
            }
         }
         
         // A monster becomes the attack target and is deselected at once. A portal, item or NPC
         // sets the player's walk target and stays selected, so the branch below acts on it once
         // the player arrives.
         if (mFinalClickedGameObject != null) {
            if (mFinalClickedGameObject.getClass().equals(Monster.class)) {
               mPlayer.mAttackingEnemy = (Monster)mFinalClickedGameObject;
               mFinalClickedGameObject = null;
            } else if (mFinalClickedGameObject.getClass().equals(GamePortal.class)) {
               final GamePortal PORTAL = (GamePortal)mFinalClickedGameObject;
               mPlayer.mNewGroundPositionOnField.set(PORTAL.mGroundPositionOnField);
               mPlayer.mAttackingEnemy = null;
            } else if (mFinalClickedGameObject.getClass().equals(Item.class)
               || mFinalClickedGameObject.getClass().getSuperclass().equals(Item.class)) {
               final Item LOOT = (Item)mFinalClickedGameObject;
               mPlayer.mNewGroundPositionOnField.set(LOOT.mGroundPositionOnField);
            } else if (mFinalClickedGameObject.getClass().equals(NPC.class)) {
               final NPC NPC = (NPC)mFinalClickedGameObject;
               mPlayer.mNewGroundPositionOnField.set(NPC.mGroundPositionOnField);
            }
         }
         
         // The tap is consumed whether or not it hit anything.
         mTapPoint = null;
         
      } else if (mFinalClickedGameObject != null) {
         // a previously clicked object is approached -> act once the player is in reach
         if (mFinalClickedGameObject.getClass().equals(GamePortal.class)) {
            final GamePortal PORTAL = (GamePortal) mFinalClickedGameObject;
            // Portal reach is 53 dp; with scaleDpi 2, the player must be under 106 px from the
            // portal's ground position.
            if (Point.getPointDistance(PORTAL.mGroundPositionOnField, mPlayer.mGroundPositionOnField) < 53f * scaleDpi) {
               // change field and get correct new position for the player by PORTAL data
               mPlayer.stop();
               // The field is only changed when the player is STATUS_ALIVE. The selection is cleared
               // either way, so the portal must be tapped again.
               if (mPlayer.mStatus == GameObject.STATUS_ALIVE) {
                  // load corresponding field as stated in PORTAL
                  PORTAL.moveToField();
               }
               mFinalClickedGameObject = null;
            }
         } else if (mFinalClickedGameObject.getClass().equals(Item.class)
            || mFinalClickedGameObject.getClass().getSuperclass().equals(Item.class)) {
            // item is passed to player
            final Item LOOT = (Item) mFinalClickedGameObject;
            // Item and NPC reach is 33 dp, or 66 px at scaleDpi 2.
            if (Point.getPointDistance(LOOT.mGroundPositionOnField, mPlayer.mGroundPositionOnField) < 33 * scaleDpi) {
               mPlayer.stop();
               // The item is removed from the draw list and the field's drops before it enters the
               // bag, so it is not drawn or picked up twice.
               mDrawGravity.mVisibleGameObjects.remove(LOOT);
               mGameField.mDroppedItems.remove(LOOT);
               mPlayer.mBag.addItemToBag(LOOT);
               mWorldIndicator.displayNewMessage(LOOT);
               mFinalClickedGameObject = null;
            }
         } else if (mFinalClickedGameObject.getClass().equals(NPC.class)) {
            // open NPC Dialog
            final NPC NPC = (NPC) mFinalClickedGameObject;
            if (Point.getPointDistance(NPC.mGroundPositionOnField, mPlayer.mGroundPositionOnField) < 33 * scaleDpi) {
               mPlayer.stop();
               NPC.talk();
               mFinalClickedGameObject = null;
            }
         }
      }
   }
   
   /**
    * Builds a field from its name only; the name must be one that GameField accepts.
    */
   private GameField createGameField(String pFieldName) {
      // normal creation of a field
      GameField field = new GameField(pFieldName);
      
      return field;
   }
   
   /** New field is loading -> set all settings */
   protected void loadNewGameField(String pNewFieldName, Point pPlayerPosition) {
      mGameActivity.saveGame(false);
      mTimeForAutoSaveGame = 0;
      
      mGameField.storeMonsters();
      mGameField.storeFieldObjects();
      resources.cleanMonsterBitmaps();
      mPlayer.mAnimation.mFrameSets = resources.loadBitmapsFromResources(mPlayer);
      mGameField.mFieldName = pNewFieldName;
      mGameField.mIsInitialized = false;
      mDrawGravity.mVisibleGameObjects.clear();
      mDrawGravity.addGameObject(mPlayer); // add player to draw gravity
      mPlayer.mAttackingEnemy = null;
      mPlayer.setNewInstantPosition(pPlayerPosition);
      mWorldIndicator.removeAllActionIndicators();
      mSound.playBackgroundMusic(pNewFieldName);
      
      // give a clean up to the system
      System.gc();
   }
   
   /**
    * Every player starts as a "Knight" at the given point and is then configured by GameConfig.
    */
   private Player createPlayer(Point pPosition) {
      Player player = new Player("Knight", pPosition);
      GameConfig.configurePlayer(player);
      
      return player;
   }
   
   /**
    * Builds a default player at the saved position, then overwrites stats, equipment, bag and
    * storage with saved values. Anything not copied here keeps the value from configurePlayer.
    */
   private Player loadPlayer(SaveGame pSaveGame) {
      Player player = createPlayer(pSaveGame.getPlayerGroundPositionOnField());
      
      player.mPlayerName = pSaveGame.getPlayerName();
      player.mExp = pSaveGame.getPlayerExp();
      player.mHpIs = pSaveGame.getPlayerHP();
      player.mStr = pSaveGame.getPlayerStr();
      player.mVit = pSaveGame.getPlayerVit();
      player.mAgi = pSaveGame.getPlayerAgi();
      player.mDex = pSaveGame.getPlayerDex();
      player.mLuk = pSaveGame.getPlayerLuk();
      
      player.mWeapon = pSaveGame.getPlayerWeapon();
      
      // is weapon null, if user has no weapon equipped
      if (player.mWeapon != null) {
         // reset broken weapon
         if (player.mWeapon.mStatus == GameObject.STATUS_BAGGED) {
            // A weapon with STATUS_BAGGED is unequipped on load, and its bag x position is set to -1.
            player.mWeapon.mBitmapPositionInBag.x = -1; // reset the bag position of the broken item
            player.mWeapon = null;
         }
      }
      
      // Accessory and armor are restored without the bagged-status check applied to the weapon.
      player.mAccessory = pSaveGame.getPlayerAccessory();
      player.mArmor = pSaveGame.getPlayerArmor();
      player.mBag = pSaveGame.getPlayerBag();
      player.mStorage = pSaveGame.getPlayerStorage();

      return player;
   }
   
   /**
    * Flips the paused flag; the game loop and onTouchEvent react to it on their next check.
    */
   public void togglePause() {
      if (mIsPaused) {
         // continue
         setPaused(false);
      } else {
         // pause
         setPaused(true);
      }
   }

   
   /** Items, Resourcen, Bosse */
   
   /** Item will get here to be deleted, FROM INVENTORY */
   protected void destroyItem(Item pItem) {
      // remove from inventory & storage
      mPlayer.mBag.removeItemFromBag(pItem);
      mPlayer.mStorage.removeItemFromBag(pItem);
      
      // has item usage -> automatic will be removed
      if (mPlayer.mUsableItemToUseOnNextAttack == pItem)
         mPlayer.mUsableItemToUseOnNextAttack = null;
      
      // item has usable usage -> remove from button
      if (pItem.getClass().equals(ItemUsable.class))
         setButtonMemory((ItemUsable) pItem);
      int removedItemPlace = removeUsableItemFromButton(pItem);
      if (removedItemPlace != -1) {
         // get inventory for same item
         ItemUsable usableSameName = (ItemUsable) mPlayer.mBag.hasItemNotInButton(pItem.mName);
         if (usableSameName != null)
            mUsableButtons[removedItemPlace].addUsableItem(usableSameName, removedItemPlace);
      }
      
      // is equipped weapon (or with slot) -> remove from weapon slots and remove weapon if null
      if (mPlayer.mWeapon != null && mPlayer.mWeapon.equals(pItem))
         mPlayer.mWeapon = null;
      if (mPlayer.mWeapon != null) {
         final int LENGHT = mPlayer.mWeapon.mSlots.length;
         for (int incr = 0; incr < LENGHT; incr++)
            if (mPlayer.mWeapon.mSlots[incr] != null && mPlayer.mWeapon.mSlots[incr].equals(pItem))
               mPlayer.mWeapon.mSlots[incr] = null;
      }
      
      mSound.playSound(Sound.DESTROY_ITEM);
   }

   /**
    * Records the item's name on the button that currently holds it; if no button holds it, nothing
    * changes.
    */
   protected void setButtonMemory(ItemUsable pUsableItem) {
      int buttonNumber = getButtonNumberForUsableItem(pUsableItem);
      if (buttonNumber != -1)
         mUsableButtons[buttonNumber].mUsableItemNameMemory = pUsableItem.mName;
   }

   /**
    * Compares by reference, so only the exact instance placed in a button matches; returns the
    * first matching index or -1.
    */
   protected int getButtonNumberForUsableItem(ItemUsable pItem) {
      final int BUTTONS = mUsableButtons.length;
      for (int incr = 0; incr < BUTTONS; incr++)
         if (mUsableButtons[incr].mUsableItem == pItem)
            return incr;
      
      return -1;
   }

   /**
    * Empties the first button holding this exact instance and returns its index, or -1 if no
    * button held it.
    */
   protected int removeUsableItemFromButton(Item pUsableItemToRemove) {
      final int BUTTONS = mUsableButtons.length;
      for (int incr = 0; incr < BUTTONS; incr++)
         if (mUsableButtons[incr].mUsableItem == pUsableItemToRemove) {
            mUsableButtons[incr].removeUsableItem();
            return incr;
         }
      
      return -1;
   }

   /**
    * True once uptime passes the boss's stored spawn time; the name must be a key in
    * mBossSpawnTime.
    */
   public boolean getIsBossReadyForRespawn(String pBossName) {
      return this.mUpTime > mBossSpawnTime.get(pBossName);
   }

   /**
    * Read by update, which lays out the buttons whenever this is false.
    */
   public void setInitialized(boolean isInitialized) {
      mIsInitialized = isInitialized;
   }
   
   /**
    * Setting false ends the game loop after its current iteration.
    */
   public void setRunning(boolean isRunning) {
      mIsRunning = isRunning;
   }
   
   /**
    * Used by togglePause; also callable directly to force a state.
    */
   public void setPaused(boolean isPaused) {
      mIsPaused = isPaused;
   }
   
}
