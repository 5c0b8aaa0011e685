/*
 * Draws a player's bag or storage as a free-form item canvas. In the normal bag mode it adds three
 * slide-down equipment panels (weapon with upgrade slots, accessory, armor) and the world's
 * quick-use buttons; in the two transfer modes it adds a single move button instead. All layout
 * that depends on the view's size is computed lazily on the first onDraw. On that first draw,
 * items without a position are also scattered at random. onTouchEvent runs a down/move/up
 * sequence: down picks the touched region and the item under the finger, move drags the item or a
 * panel, and up either opens item details for a tap or applies the drop (equip, unequip, upgrade,
 * assign to a button, transfer, or clamp back into the bag). Player equipment, quick-use buttons
 * and the sound player are shared through the static GameWorld.world.
 */
package de.fenvanex.game.ragnoidp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class PlayerItemsView extends View {

	/**
	 * Mode values passed to the constructor. MODE_BAG shows the bag, the equipment panels and the
	 * quick-use buttons; the other two show the bag plus one transfer button.
	 */
	public static final int MODE_BAG = 0;
	public static final int MODE_BAG_TO_STORAGE = 1;
	public static final int MODE_STORAGE_TO_BAG = 2;

	/**
	 * One of the MODE_ constants. Any other value leaves every mIsActive flag at its default of
	 * false.
	 */
	private int mMode;

	/**
	 * Set at the end of initialize(). onDraw calls initialize() while this is false, so layout
	 * happens on the first draw, when getWidth() and getHeight() are known.
	 */
	protected boolean mIsInitialized = false;

	/**
	 * Identifiers passed to openArea, closeArea, moveArea, equipItem and unequipItem to pick one
	 * of the three equipment panels.
	 */
	private static final int AREA_WEAPON = 1;
	private static final int AREA_ACCESSORY = 2;
	private static final int AREA_ARMOR = 3;

	/**
	 * Resource name of the overlay drawn behind items whose isNew flag is set.
	 */
	protected static final String NEW_ITEM_FOG = "g1";

	public static final String TEXT_WEAPON = "weapon";
	protected static final String SLOT_TEXT = "slotText";
	protected static final String BUTTON_TO_STORAGE = "buttonToStorage";
	protected static final String BUTTON_TO_BAG = "buttonToBag";

	/**
	 * Margins in unscaled units; the constructor multiplies them by GameWorld.scaleDpi.
	 */
	private static final int DIST_BORDER = 6;
	private static final int DIST_BORDER_TOP = 22;
	private static final int DIST_BORDER_BOTTOM = 50;

	private Bitmap mBitmapBackgroundWeapon;
	private Bitmap mBitmapBackgroundAccessory;
	private Bitmap mBitmapBackgroundArmor;
	private Bitmap mBitmapBackgroundBag;

	/**
	 * Position of the ACTION_DOWN. It is used for the tap threshold and by backToTouchedPoint.
	 */
	private float mClickX;
	private float mClickY;
	/**
	 * Pointer position after the previous event, recorded by resetEventDown. moveArea adds the
	 * difference to a panel's y, so panels follow the finger step by step.
	 */
	private float mClickLastX;
	private float mClickLastY;

	private Bag mBag;

	// states - bag items
	protected Item mClickedItem;

	/**
	 * True from ACTION_DOWN until the finger moves more than 7 scaled units. On ACTION_UP it
	 * decides between showing item details and handling a drop.
	 */
	private boolean mIsTouchOnly;
	/**
	 * Region in which the current gesture started. These are set on ACTION_DOWN and cleared only
	 * by resetEventDown on ACTION_UP, so they hold for the whole gesture.
	 */
	private boolean mIsAreaWeaponTouched;
	private boolean mIsAreaAccessoryTouched;
	private boolean mIsAreaArmorTouched;

	/**
	 * Whether each panel is snapped open. openArea and closeArea keep these in step with the
	 * panel's current y.
	 */
	private boolean mIsAreaWeaponOpen;
	private boolean mIsAreaAccessoryOpen;
	private boolean mIsAreaArmorOpen;

	/**
	 * When true, the next onDraw places items that lack a position. sortItems clears it, so
	 * placement runs once unless the flag is set again.
	 */
	protected boolean mSortItems = true;

	/**
	 * Each panel has a fixed open y of 0 and a closed y that leaves only a strip about
	 * mDistBorderTop tall visible at the top. It also has a current position used by drawing and
	 * hit tests; x never changes after initialize().
	 */
	private Point mPositionAreaWeaponClosed = new Point();
	private Point mPositionAreaWeaponOpen = new Point();
	private Point mPositionAreaWeaponCurrent = new Point();

	private Point mPositionAreaAccessoryClosed = new Point();
	private Point mPositionAreaAccessoryOpen = new Point();
	private Point mPositionAreaAccessoryCurrent = new Point();

	private Point mPositionAreaArmorClosed = new Point();
	private Point mPositionAreaArmorOpen = new Point();
	private Point mPositionAreaArmorCurrent = new Point();

	/**
	 * Top-left corners of the eight weapon-panel slots, recomputed on every draw from the weapon
	 * panel's current position. Index 7 is the weapon itself and indices 0 to 6 hold upgrades.
	 */
	private Point[] mPositionWeaponSlots = new Point[8];

	/**
	 * Offset of the equipped accessory's icon inside its panel; the same point is the drop target
	 * for equipping an accessory.
	 */
	private Point mPosAccessory = new Point(23, 10, GameWorld.scaleDpi);
	/**
	 * Offset of the equipped armor's icon inside its panel, and the drop target for equipping
	 * armor.
	 */
	private Point mPosArmor = new Point(23, 10, GameWorld.scaleDpi);

	/**
	 * True while a picked item is being dragged. onDraw then draws that item once more after
	 * everything else, so it stays in front.
	 */
	private boolean mIsItemMoving;

	/**
	 * Bounds of the bag, set in initialize(). sortItems scatters items inside it and backToBagArea
	 * clamps drops into it.
	 */
	private RectF mAreaBag = new RectF();
	private boolean mIsAreaBagTouched;

	private float mDistBorder;
	private float mDistBorderHalf;
	private float mDistBorderTop;
	private float mDistBorderBottom;

	private Bitmap mBitmapNewItemFog;
	private Rect mRectNewItemFogSrc;
	private RectF mRectNewItemFogDst;

	/**
	 * Candidates for hit testing, rebuilt on each ACTION_DOWN from the touched region.
	 */
	private ArrayList<Item> mClickableItems = new ArrayList<Item>();

	/**
	 * Flags derived once from mMode in the constructor and not changed afterwards; every draw and
	 * touch branch is gated on them.
	 */
	private boolean mIsActiveBag;
	private boolean mIsActiveEquipment;
	private boolean mIsActiveUsableButtons;
	private boolean mIsActiveActionButtonAddToStorage;
	private boolean mIsActiveActionButtonAddToBag;

	/**
	 * These are loaded only in the mode that shows them and stay null otherwise; every use is
	 * guarded by the matching flag.
	 */
	private Bitmap mButtonAddToStorageBitmap;
	private Bitmap mButtonAddToBagBitmap;
	private Point mButtonAddToStoragePosition = new Point();
	private Point mButtonAddToBagPosition = new Point();

	/**
	 * Stores the bag and mode, scales the margins, loads the new-item overlay and the mode's
	 * transfer button, and fills the slot array. Everything that needs the view's size waits for
	 * initialize().
	 */
	public PlayerItemsView(Context pContext, Bag pBag, int pMode) {

		super(GameWorld.world.getContext());

		// init variables based on the bag to display
		mBag = pBag;
		mMode = pMode;
		mDistBorder = DIST_BORDER * GameWorld.scaleDpi;
		// DIST_BORDER / 2 is integer division (6 / 2 = 3) before scaling, so at scaleDpi 2 this
		// gives 6.
		mDistBorderHalf = (DIST_BORDER / 2) * GameWorld.scaleDpi;
		mDistBorderTop = DIST_BORDER_TOP * GameWorld.scaleDpi;
		mDistBorderBottom = DIST_BORDER_BOTTOM * GameWorld.scaleDpi;

		// bitmap for new items fog
		mRectNewItemFogSrc = new Rect();
		mRectNewItemFogDst = new RectF();
		mBitmapNewItemFog = GameWorld.world.resources.loadBitmapFromResources(NEW_ITEM_FOG);
		// The source rect covers the whole overlay bitmap, so the overlay is stretched to each
		// item's size when drawn.
		mRectNewItemFogSrc.set(0, 0, mBitmapNewItemFog.getWidth(), mBitmapNewItemFog.getHeight());

		// determine which controls need to be drawn based on the mode
		if (mMode == MODE_BAG) {
			mIsActiveBag = true;
			mIsActiveEquipment = true;
			mIsActiveUsableButtons = true;
			mIsActiveActionButtonAddToStorage = false;
			mIsActiveActionButtonAddToBag = false;
		} else if (mMode == MODE_BAG_TO_STORAGE) {
			mIsActiveBag = true;
			mIsActiveEquipment = false;
			mIsActiveUsableButtons = false;
			mIsActiveActionButtonAddToStorage = true;
			mIsActiveActionButtonAddToBag = false;
		} else if (mMode == MODE_STORAGE_TO_BAG) {
			mIsActiveBag = true;
			mIsActiveEquipment = false;
			mIsActiveUsableButtons = false;
			mIsActiveActionButtonAddToStorage = false;
			mIsActiveActionButtonAddToBag = true;
		}

		if (mIsActiveActionButtonAddToStorage) {
			mButtonAddToStorageBitmap = GameWorld.world.resources
					.loadBitmapFromResources(BUTTON_TO_STORAGE);
		}

		if (mIsActiveActionButtonAddToBag) {
			mButtonAddToBagBitmap = GameWorld.world.resources.loadBitmapFromResources(BUTTON_TO_BAG);
		}

		// init points so the programm doesn't crash
		for (int i = 0; i < mPositionWeaponSlots.length; i++) {
			mPositionWeaponSlots[i] = new Point();
		}

	}

	/**
	 * Computes all size-dependent layout. It must run after the view has been measured, which
	 * onDraw ensures by calling it before the first drawing.
	 */
	private void initialize() {

		// bag
		if (mIsActiveBag) {

			// depending on the mode the user hasn't the upper area he has in
			// normal mode
			if (mMode == MODE_BAG || mMode == MODE_BAG_TO_STORAGE) {
				mAreaBag.top = mDistBorderTop;
			} else {
				mAreaBag.top = mDistBorderHalf;
			}

			mAreaBag.left = mDistBorderHalf;
			mAreaBag.right = getWidth() - mDistBorderHalf;
			// The bag stops mDistBorderBottom above the bottom edge, where initialize() places the
			// quick-use buttons or the transfer button.
			mAreaBag.bottom = getHeight() - mDistBorderBottom;

			// prepare background for drawing (scale, use memory efficient
			// method)
			mBitmapBackgroundBag = GameResources.createBitmap(getResources(),
					R.drawable.bg_inv, mAreaBag.width(), mAreaBag.height(),
					GameResources.BITMAP_CONFIG_ARGB_4444);

		}

		// equipment
		if (mIsActiveEquipment) {

			// load background images of accessory, weapon and armor area (use
			// memory efficient method)
			mBitmapBackgroundAccessory = GameResources.createBitmap(getResources(),
					R.drawable.bg_accessory, GameResources.BITMAP_CONFIG_ARGB_4444);
			mBitmapBackgroundWeapon = GameResources.createBitmap(getResources(),
					R.drawable.bg_weapon2, GameResources.BITMAP_CONFIG_ARGB_4444);
			mBitmapBackgroundArmor = GameResources.createBitmap(getResources(), R.drawable.bg_armor,
					GameResources.BITMAP_CONFIG_ARGB_4444);

			// open position - weapon (x is always the same for closed and open
			// area)
			mPositionAreaWeaponOpen.x = (getWidth() / 2f) - (mBitmapBackgroundWeapon.getWidth() / 2f);
			mPositionAreaWeaponOpen.y = 0;

			// closed position - weapon
			mPositionAreaWeaponClosed.x = mPositionAreaWeaponOpen.x;
			// Closed y = open y - height + mDistBorderTop. With a 200-pixel panel and
			// mDistBorderTop 44, the panel sits at y -156 and shows only its bottom 44 pixels.
			mPositionAreaWeaponClosed.y = mPositionAreaWeaponOpen.y
					- mBitmapBackgroundWeapon.getHeight() + mDistBorderTop;
			// set current position
			mPositionAreaWeaponCurrent.set(mPositionAreaWeaponClosed);

			// open position - accessory
			mPositionAreaAccessoryOpen.x = mPositionAreaWeaponOpen.x - 10 * GameWorld.scaleDpi
					- mBitmapBackgroundAccessory.getWidth();
			// The accessory panel sits 10 scaled units left of the weapon panel and the armor
			// panel 10 units right of it. All three share y 0 when open.
			mPositionAreaAccessoryOpen.y = 0;

			// closed position - accessory
			mPositionAreaAccessoryClosed.x = mPositionAreaAccessoryOpen.x;
			// Accessory and armor close 2 scaled units higher than the weapon panel, so their
			// visible strip is slightly shorter.
			mPositionAreaAccessoryClosed.y = mPositionAreaAccessoryOpen.y
					- mBitmapBackgroundAccessory.getHeight() + mDistBorderTop - 2 * GameWorld.scaleDpi;
			// set current position
			mPositionAreaAccessoryCurrent.set(mPositionAreaAccessoryClosed);

			// open position - armor
			mPositionAreaArmorOpen.x = mPositionAreaWeaponOpen.x
					+ mBitmapBackgroundWeapon.getWidth() + 10 * GameWorld.scaleDpi;
			mPositionAreaArmorOpen.y = 0;

			// closed position - armor
			mPositionAreaArmorClosed.x = mPositionAreaArmorOpen.x;
			mPositionAreaArmorClosed.y = mPositionAreaArmorOpen.y
					- mBitmapBackgroundArmor.getHeight() + mDistBorderTop - 2 * GameWorld.scaleDpi;
			// set current position
			mPositionAreaArmorCurrent.set(mPositionAreaArmorClosed);

		}

		// usable buttons
		if (mIsActiveUsableButtons) {

			// The gap is zero, so the buttons touch each other and the screen edges. A nonzero
			// value spaces them out through every expression below.
			float buttonSpace = 0 * GameWorld.scaleDpi;

			// bottom edge: 0 1 2 on the left, 3 4 5 on the right

			GameWorld.world.mUsableButtons[0].mPosition.set(buttonSpace, GameWorld.world.getHeight()
					- buttonSpace
					- GameWorld.world.mUsableButtons[1].mBitmap.getHeight());
			// Positions are in GameWorld.world's width and height, which onMeasure also uses as
			// this view's size, so they match the view's own coordinates.
			GameWorld.world.mUsableButtons[1].mPosition.set(buttonSpace
					* 2
					+ GameWorld.world.mUsableButtons[2].mBitmap.getWidth(), GameWorld.world.getHeight()
					- buttonSpace
					- GameWorld.world.mUsableButtons[1].mBitmap.getHeight());
			GameWorld.world.mUsableButtons[2].mPosition.set(buttonSpace
					* 3
					+ GameWorld.world.mUsableButtons[2].mBitmap.getWidth()
					* 2, GameWorld.world.getHeight() - buttonSpace
					- GameWorld.world.mUsableButtons[2].mBitmap.getHeight());
			// The right group is laid out from the right edge: button 3 starts three button widths
			// in, and button 5 ends at the edge.
			GameWorld.world.mUsableButtons[3].mPosition.set(GameWorld.world.getWidth() - buttonSpace
					* 3 - GameWorld.world.mUsableButtons[3].mBitmap.getWidth() * 3,
					GameWorld.world.getHeight() - buttonSpace
							- GameWorld.world.mUsableButtons[3].mBitmap.getHeight());
			GameWorld.world.mUsableButtons[4].mPosition.set(GameWorld.world.getWidth() - buttonSpace
					* 2 - GameWorld.world.mUsableButtons[4].mBitmap.getWidth() * 2,
					GameWorld.world.getHeight() - buttonSpace
							- GameWorld.world.mUsableButtons[4].mBitmap.getHeight());
			GameWorld.world.mUsableButtons[5].mPosition.set(GameWorld.world.getWidth() - buttonSpace
					- GameWorld.world.mUsableButtons[5].mBitmap.getWidth(), GameWorld.world
					.getHeight()
					- buttonSpace - GameWorld.world.mUsableButtons[5].mBitmap.getHeight());

		}

		// action buttons
		if (mIsActiveActionButtonAddToStorage) {
			// The transfer button is centred horizontally and touches the bottom edge; the
			// bag-direction button below uses the same rule.
			mButtonAddToStoragePosition.x = (getWidth() - mButtonAddToStorageBitmap.getWidth()) / 2f;
			mButtonAddToStoragePosition.y = getHeight() - mButtonAddToStorageBitmap.getHeight();
		}

		if (mIsActiveActionButtonAddToBag) {
			mButtonAddToBagPosition.x = (getWidth() - mButtonAddToBagBitmap.getWidth()) / 2f;
			mButtonAddToBagPosition.y = getHeight() - mButtonAddToBagBitmap.getHeight();
		}

		// Nothing in this class resets this flag, so layout is not recomputed if the view later
		// changes size.
		mIsInitialized = true;

	}

	/**
	 * Draw order sets the stacking: buttons first, then the bag, then the equipment panels over
	 * the bag, and the dragged item last, on top of everything.
	 */
	@Override
	protected void onDraw(Canvas pCanvas) {

		// One-time initialization
		if (!mIsInitialized) {
			initialize();
		}

		// Initially put items in bag
		if (mSortItems) {
			sortItems();
		}

		// ==============================================
		// DRAW
		// ==============================================

		// action buttons
		if (mIsActiveUsableButtons) {
			drawUsableButtons(pCanvas);
		}
		if (mIsActiveActionButtonAddToStorage) {
			drawActionButtonAddToStorage(pCanvas);
		}
		if (mIsActiveActionButtonAddToBag) {
			drawActionButtonAddToBag(pCanvas);
		}

		// bag area
		if (mIsActiveBag) {
			drawBagArea(pCanvas);
		}

		// equipment areas
		if (mIsActiveEquipment) {
			drawEquipmentAreas(pCanvas);
		}

		// clicked item (draw last so it is in foreground)
		if (mIsItemMoving) {
			// Drawn after everything else, so a dragged item stays in front of the panels and
			// buttons.
			pCanvas.drawBitmap(mClickedItem.mBitmap, mClickedItem.mBitmapPositionInBag.x,
					mClickedItem.mBitmapPositionInBag.y, null);
		}

	}

	/**
	 * Draws the bag background, then each bag item at its own stored position. List order is
	 * drawing order, so later items cover earlier ones.
	 */
	private void drawBagArea(Canvas pCanvas) {

		// ==============================================
		// BAG AREA
		// ==============================================

		// draw background
		pCanvas.drawBitmap(mBitmapBackgroundBag, mAreaBag.left, mAreaBag.top,
				null);

		// draw items
		for (Item item : mBag.mItems) {

			// In bag-to-storage mode, usable items assigned to a quick-use button are not drawn;
			// ACTION_DOWN leaves the same items out of hit testing.
			if (mMode == MODE_BAG_TO_STORAGE && item.getClass().equals(ItemUsable.class)
					&& ((ItemUsable) item).mInSlotableButton != -1) {
			} else {

				// draw bitmap fog for new items
				if (item.isNew) {
					// The overlay is stretched to the item bitmap's bounds and drawn before the
					// item, so it appears behind it.
					mRectNewItemFogDst.set(item.mBitmapPositionInBag.x, item.mBitmapPositionInBag.y,
							item.mBitmapPositionInBag.x + item.mBitmap.getWidth(),
							item.mBitmapPositionInBag.y + item.mBitmap.getHeight());
					pCanvas.drawBitmap(mBitmapNewItemFog, mRectNewItemFogSrc, mRectNewItemFogDst,
							null);
				}

				// draw bitmap
				pCanvas.drawBitmap(item.mBitmap, item.mBitmapPositionInBag.x, item.mBitmapPositionInBag.y,
						null);

				// draw amount next to bitmap
				if (item.mAmount > 1) {
					// Stack counts above one are drawn just left of the icon near its top edge; a
					// count of one shows no number.
					pCanvas.drawText(Integer.toString(item.mAmount),
							item.mBitmapPositionInBag.x - (4 * GameWorld.scaleDpi),
							item.mBitmapPositionInBag.y + (4 * GameWorld.scaleDpi),
							GameWorld.mPaintWhiteBlackSmallText);
				}

			}

		}

	}

	/**
	 * Rebuilds the slot grid from the weapon panel's current y on every draw, so the slots follow
	 * the panel while it slides. It then rewrites each equipped item's position to its slot before
	 * drawing it; the drop tests in onTouchEvent read these positions.
	 */
	private void drawEquipmentAreas(Canvas pCanvas) {

		// ==============================================
		// EQUIPMENT
		// ==============================================

		float offsetHofWeaponSlots = 44 * GameWorld.scaleDpi;

		// weapon slots
		mPositionWeaponSlots[2].set(mPositionAreaWeaponCurrent.x + mDistBorder,
				mPositionAreaWeaponCurrent.y + mDistBorderHalf);
		// The slots form a 3 by 3 grid with a 44-unit pitch: top row 2, 3, 4; middle row 1, 7, 5;
		// bottom row 0, empty, 6. With the panel at (4, 0) and scaleDpi 1, slot 2 is at (10, 3)
		// and slot 7 at (54, 47).
		mPositionWeaponSlots[3].set(mPositionWeaponSlots[2].x + offsetHofWeaponSlots,
				mPositionWeaponSlots[2].y);
		mPositionWeaponSlots[4].set(mPositionWeaponSlots[3].x + offsetHofWeaponSlots,
				mPositionWeaponSlots[3].y);
		mPositionWeaponSlots[1].set(mPositionWeaponSlots[2].x, mPositionWeaponSlots[2].y
				+ offsetHofWeaponSlots);
		mPositionWeaponSlots[7].set(mPositionWeaponSlots[3].x, mPositionWeaponSlots[1].y);
		mPositionWeaponSlots[5].set(mPositionWeaponSlots[4].x, mPositionWeaponSlots[1].y);
		mPositionWeaponSlots[0].set(mPositionWeaponSlots[1].x, mPositionWeaponSlots[1].y
				+ offsetHofWeaponSlots);
		mPositionWeaponSlots[6].set(mPositionWeaponSlots[5].x, mPositionWeaponSlots[0].y);

		// backgrounds
		pCanvas.drawBitmap(mBitmapBackgroundWeapon, mPositionAreaWeaponCurrent.x,
				mPositionAreaWeaponCurrent.y, null);
		pCanvas.drawBitmap(mBitmapBackgroundAccessory, mPositionAreaAccessoryCurrent.x,
				mPositionAreaAccessoryCurrent.y, null);
		pCanvas.drawBitmap(mBitmapBackgroundArmor, mPositionAreaArmorCurrent.x,
				mPositionAreaArmorCurrent.y, null);

		// items
		if (GameWorld.world.mPlayer.mWeapon != null) {

			// An equipped item is placed 5 units inside its slot. This overwrites any position set
			// by dragging, on every frame.
			GameWorld.world.mPlayer.mWeapon.mBitmapPositionInBag.x = mPositionWeaponSlots[7].x
					+ (5 * GameWorld.scaleDpi);
			GameWorld.world.mPlayer.mWeapon.mBitmapPositionInBag.y = mPositionWeaponSlots[7].y
					+ (5 * GameWorld.scaleDpi);
			pCanvas.drawBitmap(GameWorld.world.mPlayer.mWeapon.mBitmap,
					GameWorld.world.mPlayer.mWeapon.mBitmapPositionInBag.x,
					GameWorld.world.mPlayer.mWeapon.mBitmapPositionInBag.y, null);

			// Only upgrade slots 0 to 6 are drawn, because slot 7 is the weapon's own place.
			for (int i = 0; i < 7; i++) {
				if (GameWorld.world.mPlayer.mWeapon.mSlots[i] != null) {
					Item item = GameWorld.world.mPlayer.mWeapon.mSlots[i];
					item.mBitmapPositionInBag.x = mPositionWeaponSlots[i].x
							+ (5 * GameWorld.scaleDpi);
					item.mBitmapPositionInBag.y = mPositionWeaponSlots[i].y
							+ (5 * GameWorld.scaleDpi);
					pCanvas.drawBitmap(item.mBitmap, item.mBitmapPositionInBag.x,
							item.mBitmapPositionInBag.y, null);
				}
			}

		}
		if (GameWorld.world.mPlayer.mAccessory != null) {
			// Accessory and armor are placed at mPosAccessory or mPosArmor from their panel's
			// corner, the same point used as the equip drop target.
			GameWorld.world.mPlayer.mAccessory.mBitmapPositionInBag.x = mPositionAreaAccessoryCurrent.x
					+ mPosAccessory.x;
			GameWorld.world.mPlayer.mAccessory.mBitmapPositionInBag.y = mPositionAreaAccessoryCurrent.y
					+ mPosAccessory.y;
			pCanvas.drawBitmap(GameWorld.world.mPlayer.mAccessory.mBitmap,
					GameWorld.world.mPlayer.mAccessory.mBitmapPositionInBag.x,
					GameWorld.world.mPlayer.mAccessory.mBitmapPositionInBag.y, null);
		}
		if (GameWorld.world.mPlayer.mArmor != null) {
			GameWorld.world.mPlayer.mArmor.mBitmapPositionInBag.x = mPositionAreaArmorCurrent.x
					+ mPosArmor.x;
			GameWorld.world.mPlayer.mArmor.mBitmapPositionInBag.y = mPositionAreaArmorCurrent.y
					+ mPosArmor.y;
			pCanvas.drawBitmap(GameWorld.world.mPlayer.mArmor.mBitmap,
					GameWorld.world.mPlayer.mArmor.mBitmapPositionInBag.x,
					GameWorld.world.mPlayer.mArmor.mBitmapPositionInBag.y, null);
		}

	}

	/**
	 * The requested size is replaced: the view always takes the game world's width and height.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(GameWorld.world.getWidth(), GameWorld.world.getHeight());
	}

	/**
	 * Consumes every event. State carried between events is the region flags and mClickedItem from
	 * ACTION_DOWN, and mIsTouchOnly and mIsItemMoving from ACTION_MOVE. Each early return in the
	 * ACTION_UP branch still calls resetEventDown, so the region flags are always cleared.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// ==============================================
		// TOUCH AND CLICK
		// ==============================================

		// invalidate view every time touched so it will
		// redraw itself
		invalidate();

		// on EVENT_DOWN determine what was touched
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			mClickX = event.getX();
			mClickY = event.getY();

			// treat as a plain touch until the finger moves
			mIsTouchOnly = true;
			// Panels are tested before the bag, so a touch on a panel that overlaps the bag counts
			// as the panel. Without equipment, every touch counts as the bag.
			if (mIsActiveEquipment && GameConfigUtils.clickedRect(event, mPositionAreaWeaponCurrent,
					mBitmapBackgroundWeapon)) {
				mIsAreaWeaponTouched = true;
			} else if (mIsActiveEquipment && GameConfigUtils.clickedRect(event, mPositionAreaAccessoryCurrent,
					mBitmapBackgroundAccessory)) {
				mIsAreaAccessoryTouched = true;
			} else if (mIsActiveEquipment && GameConfigUtils.clickedRect(event, mPositionAreaArmorCurrent,
					mBitmapBackgroundArmor)) {
				mIsAreaArmorTouched = true;
			} else {
				mIsAreaBagTouched = true;
			}

			// get clickable items (in storage mode usable items on a button
			// are not included)
			mClickableItems.clear();
			// Cleared on each press. If the press hits no item, mClickedItem stays null and the
			// move and up branches handle the panel instead, or nothing.
			mClickedItem = null;

			if (mIsAreaWeaponTouched) {
				if (GameWorld.world.mPlayer.mWeapon != null) {
					mClickableItems.add(GameWorld.world.mPlayer.mWeapon);
					// Every non-null upgrade slot is a candidate along with the weapon, so any
					// item in the grid can be picked.
					for (int i = 0; i < GameWorld.world.mPlayer.mWeapon.mSlots.length; i++) {
						if (GameWorld.world.mPlayer.mWeapon.mSlots[i] != null) {
							mClickableItems.add(GameWorld.world.mPlayer.mWeapon.mSlots[i]);
						}
					}
				}
			} else if (mIsAreaAccessoryTouched) {
				if (GameWorld.world.mPlayer.mAccessory != null) {
					mClickableItems.add(GameWorld.world.mPlayer.mAccessory);
				}
			} else if (mIsAreaArmorTouched) {
				if (GameWorld.world.mPlayer.mArmor != null) {
					mClickableItems.add(GameWorld.world.mPlayer.mArmor);
				}
			} else {
				for (Item item : mBag.mItems) {
					// Same filter as drawBagArea: in bag-to-storage mode, usable items bound to a
					// button cannot be picked.
					if (mMode == MODE_BAG_TO_STORAGE && item.getClass().equals(ItemUsable.class)) {
						if (((ItemUsable) item).mInSlotableButton == -1) {
							mClickableItems.add(item);
						}
					} else {
						mClickableItems.add(item);
					}
				}
			}

			// determine which item was clicked
			for (Item item : mClickableItems) {
				// The hit box is mWidth by mHeight from the item's stored top-left, edges
				// included. The last match in list order wins, which in the bag is the item drawn
				// on top.
				if (item.mBitmapPositionInBag.x <= mClickX
						&& item.mBitmapPositionInBag.x + item.mWidth >= mClickX
						&& item.mBitmapPositionInBag.y <= mClickY
						&& item.mBitmapPositionInBag.y + item.mHeight >= mClickY) {
					mClickedItem = item;
				}
			}

			// if the user has clicked on an item in the bag put the item to the
			// end of the items-list so it is drawn on top and mark it as no
			// longer new
			if (mClickedItem != null) {
				// Only STATUS_BAGGED items (handled here as unequipped bag items) are reordered.
				// STATUS_EQUIPED items are equipped and are not in mBag.mItems.
				if (mClickedItem.mStatus == GameObject.STATUS_BAGGED) {
					// Moving the item to the end of mItems draws it above the others from now on
					// and makes it win later overlaps.
					mBag.mItems.remove(mClickedItem);
					mBag.mItems.add(mClickedItem);
					mClickedItem.isNew = false;
				}
			}

		}

		if (event.getAction() == MotionEvent.ACTION_MOVE) {

			// Once the finger is more than 7 scaled units from the press point, the gesture stops
			// counting as a tap. It does not become a tap again even if the finger comes back.
			if (Point.getPointDistance(mClickX, mClickY, event.getX(), event.getY()) > 7
					* GameWorld.scaleDpi) {
				mIsTouchOnly = false;
			}

			// if an item is clicked move it
			if (mClickedItem != null) {

				mIsItemMoving = true;

				if ((mIsAreaWeaponTouched && mClickedItem == GameWorld.world.mPlayer.mWeapon)
						|| (mIsAreaAccessoryTouched && mClickedItem == GameWorld.world.mPlayer.mAccessory)
						|| (mIsAreaArmorTouched && mClickedItem == GameWorld.world.mPlayer.mArmor)) {

					mIsItemMoving = true;

				}

				// Equipped upgrades (exactly ItemSlotable with STATUS_EQUIPED) are not moved here;
				// other items are centred under the finger.
				if (!mIsTouchOnly
						&& !(mClickedItem.getClass().equals(ItemSlotable.class) && mClickedItem.mStatus == GameObject.STATUS_EQUIPED)) {
					mClickedItem.mBitmapPositionInBag.x = event.getX() - mClickedItem.mWidth / 2;
					mClickedItem.mBitmapPositionInBag.y = event.getY() - mClickedItem.mHeight / 2;
				}

				// Dragging a matching item over a closed panel opens it so its drop targets are
				// reachable. The exact class match means subclasses of these item types do not
				// trigger it.
				if (!mIsAreaWeaponOpen
						&& (mClickedItem.getClass().equals(ItemWeapon.class) || mClickedItem
								.getClass().equals(ItemSlotable.class))
						&& GameConfigUtils.clickedRect(event, mPositionAreaWeaponCurrent,
								mBitmapBackgroundWeapon)) {
					openArea(AREA_WEAPON);
				}

				if (!mIsAreaAccessoryOpen
						&& mClickedItem.getClass().equals(ItemAccessory.class)
						&& GameConfigUtils.clickedRect(event, mPositionAreaAccessoryCurrent,
								mBitmapBackgroundAccessory)) {
					openArea(AREA_ACCESSORY);
				}

				if (!mIsAreaArmorOpen
						&& mClickedItem.getClass().equals(ItemArmor.class)
						&& GameConfigUtils.clickedRect(event, mPositionAreaArmorCurrent,
								mBitmapBackgroundArmor)) {
					openArea(AREA_ARMOR);
				}

			}

			// if one of the areas is touched move it
			else if (mIsAreaWeaponTouched) {
				// With no item picked, dragging inside a panel slides it vertically.
				moveArea(AREA_WEAPON, event.getY());
			} else if (mIsAreaAccessoryTouched) {
				moveArea(AREA_ACCESSORY, event.getY());
			} else if (mIsAreaArmorTouched) {
				moveArea(AREA_ARMOR, event.getY());
			}

		}

		if (event.getAction() == MotionEvent.ACTION_UP) {

			// if an item was clicked execute action
			if (mClickedItem != null) {

				mIsItemMoving = false;

				// ----------------------------------------------
				// IF ITEM ONLY TOUCHED
				// ----------------------------------------------

				// if item was only touched show item details
				if (mIsTouchOnly) {

					// A tap on an item opens ItemActivity with FLAG_ACTIVITY_CLEAR_TOP and skips
					// all drop handling below.
					Intent intentItemDetails = new Intent(getContext(), ItemActivity.class);
					intentItemDetails.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					getContext().startActivity(intentItemDetails);
					resetEventDown(event);
					return true;
				}

				// ----------------------------------------------
				// IF ITEM MOVED
				// ----------------------------------------------

				// 1. EQUIPMENT
				if (mIsActiveEquipment) {

					// unwielded items
					// - drop item over weapon/upgrades
					// - drop item over accessory icon slot
					// - drop item over armor icon slot
					if (mClickedItem.mStatus == GameObject.STATUS_BAGGED) {

						// A bagged weapon is equipped only when dropped near slot 7 and when the
						// player's level meets mReqLvForUse. Otherwise control falls through to
						// the later steps.
						if (mClickedItem.getClass().equals(ItemWeapon.class)) {

							ItemWeapon weapon = (ItemWeapon) mClickedItem;

							// weapon-slot
							if (droppedOverSlot(mPositionWeaponSlots, weapon) == 7
									&& weapon.mReqLvForUse <= GameWorld.world.mPlayer.mLv) {
								equipItem(weapon, AREA_WEAPON);
								resetEventDown(event);
								return true;
							}

						}

						else if (mClickedItem.getClass().equals(ItemSlotable.class)
								&& GameWorld.world.mPlayer.mWeapon != null) {

							// An upgrade needs an equipped weapon and goes into an empty slot from
							// 0 to 6. A drop on slot 7, on an occupied slot or away from all slots
							// falls through.
							int droppedSlotNumber = droppedOverSlot(mPositionWeaponSlots,
									mClickedItem);

							if (droppedSlotNumber != -1
									&& droppedSlotNumber != 7
									&& GameWorld.world.mPlayer.mWeapon.mSlots[droppedSlotNumber] == null) {
								upgradeWeapon(mClickedItem, droppedSlotNumber);
								resetEventDown(event);
								return true;
							}

						}

						else if (mClickedItem.getClass().equals(ItemAccessory.class)) {

							// Accessory and armor are equipped when the item's top-left lands
							// within 24 scaled units of the icon spot and the level requirement is
							// met.
							ItemAccessory accessory = (ItemAccessory) mClickedItem;

							// accessory-slot
							if (Point.getPointDistance(
									accessory.mBitmapPositionInBag,
									new Point(mPositionAreaAccessoryCurrent.x + mPosAccessory.x,
											mPositionAreaAccessoryCurrent.y + mPosAccessory.y)) < 24
									* GameWorld.scaleDpi
									&& accessory.mReqLvForUse <= GameWorld.world.mPlayer.mLv) {
								equipItem(accessory, AREA_ACCESSORY);
								resetEventDown(event);
								return true;
							}

						}

						else if (mClickedItem.getClass().equals(ItemArmor.class)) {

							ItemArmor armor = (ItemArmor) mClickedItem;

							// armor-slot
							if (Point.getPointDistance(armor.mBitmapPositionInBag,
									new Point(mPositionAreaArmorCurrent.x + mPosArmor.x,
											mPositionAreaArmorCurrent.y + mPosArmor.y)) < 24
									* GameWorld.scaleDpi
									&& armor.mReqLvForUse <= GameWorld.world.mPlayer.mLv) {
								equipItem(armor, AREA_ARMOR);
								resetEventDown(event);
								return true;
							}

						}

					}

					// equipped items
					// - moving an equipped item unequips it
					else if (mClickedItem.mStatus == GameObject.STATUS_EQUIPED) {

						// Any drag of an equipped weapon, accessory or armor that ends here
						// unequips it, wherever it is released. Equipped upgrades match none of
						// these classes and fall through.
						if (mClickedItem.getClass().equals(ItemWeapon.class)) {
							unequipItem(AREA_WEAPON);
							resetEventDown(event);
							return true;
						} else if (mClickedItem.getClass().equals(ItemAccessory.class)) {
							unequipItem(AREA_ACCESSORY);
							resetEventDown(event);
							return true;
						} else if (mClickedItem.getClass().equals(ItemArmor.class)) {
							unequipItem(AREA_ARMOR);
							resetEventDown(event);
							return true;
						}

					}

				}

				// 2. USABLE BUTTONS
				if (mIsActiveUsableButtons && mClickedItem.getClass().equals(ItemUsable.class)) {

					// Only ItemUsable drops in MODE_BAG reach this step.
					int droppedUsableButtonNumber = droppedOverUsableButton(
							GameWorld.world.mUsableButtons, mClickedItem);

					// usableItem was dropped over usable button so add usable
					// item to
					// usable button
					if (droppedUsableButtonNumber != -1) {
						// first remove old item from slot if any, then remove
						// this item from
						// all slots (it would be possible for the usableItem to
						// be added to
						// two slots otherwise)
						ItemUsable formerUsableItem = GameWorld.world.mUsableButtons[droppedUsableButtonNumber].mUsableItem;
						// The item that was on the target button goes back to the bag area,
						// clamped to its bounds.
						if (formerUsableItem != null) {
							GameWorld.world.removeUsableItemFromButton(formerUsableItem);
							backToBagArea(formerUsableItem);
						}
						// remove the clicked item from all other slots so it
						// isn't added to two slots
						GameWorld.world.removeUsableItemFromButton((ItemUsable) mClickedItem);
						addUsableItemToButton((ItemUsable) mClickedItem, droppedUsableButtonNumber);
						resetEventDown(event);
						return true;
					} else {
						// clear usable memory item name
						int buttonNumber = GameWorld.world
								.getButtonNumberForUsableItem((ItemUsable) mClickedItem);
						// A usable item dropped elsewhere also loses its button's remembered name;
						// -1 means it was on no button.
						if (buttonNumber != -1) {
							GameWorld.world.mUsableButtons[buttonNumber].mUsableItemNameMemory = null;
						}
						// item was dropped outside of a usable button, so remove
						// it from its button
						GameWorld.world.removeUsableItemFromButton((ItemUsable) mClickedItem);
					}
				}

				// 3. ACTION BUTTONS
				if (mIsActiveActionButtonAddToStorage) {

					// The distance halves both x coordinates but keeps y whole, so horizontal
					// offset counts half. An item 40 units right of the button and level with it
					// is 20 away, inside the 25-unit radius at scaleDpi 1.
					if (Point.getPointDistance(
							mClickedItem.mBitmapPositionInBag.x / 2f,
							mClickedItem.mBitmapPositionInBag.y,
							mButtonAddToStoragePosition.x / 2f,
							mButtonAddToStoragePosition.y) < 25 * GameWorld.scaleDpi) {

						// The item moves from this view's bag into the player's storage. Its x is
						// set to -1 so that a later sortItems pass places it anew, and
						// mClickedItem is cleared because the item is no longer in mBag.
						mBag.removeItemFromBag(mClickedItem);
						GameWorld.world.mPlayer.mStorage.addItemToBag(mClickedItem);
						mClickedItem.mBitmapPositionInBag.x = -1f;
						mClickedItem = null;
						GameWorld.world.mSound.playSound(Sound.EQUIP);

						resetEventDown(event);

						return true;

					}

				} else if (mIsActiveActionButtonAddToBag) {

					if (Point.getPointDistance(
							mClickedItem.mBitmapPositionInBag.x / 2f,
							mClickedItem.mBitmapPositionInBag.y,
							mButtonAddToBagPosition.x / 2f,
							mButtonAddToBagPosition.y) < 25 * GameWorld.scaleDpi) {

						// Same transfer in the other direction, into the player's bag.
						mBag.removeItemFromBag(mClickedItem);
						GameWorld.world.mPlayer.mBag.addItemToBag(mClickedItem);
						mClickedItem.mBitmapPositionInBag.x = -1f;
						mClickedItem = null;
						GameWorld.world.mSound.playSound(Sound.EQUIP);

						resetEventDown(event);

						return true;

					}

				}

				// 4. BAG
				// if dropped over an equipment area the item goes back to where
				// it was touched, otherwise it is kept inside the bag area
				if (GameConfigUtils.clickedRect(event, mPositionAreaWeaponCurrent,
						mBitmapBackgroundWeapon)
						|| GameConfigUtils.clickedRect(event, mPositionAreaAccessoryCurrent,
								mBitmapBackgroundAccessory)
						|| GameConfigUtils.clickedRect(event, mPositionAreaArmorCurrent,
								mBitmapBackgroundArmor)) {

					// Dropping over a panel without equipping returns the item to where the press
					// happened, clamped into the bag.
					backToTouchedPoint(mClickedItem);
					resetEventDown(event);
					return true;
				}

				// Any other drop keeps the released position but clamps it inside the bag.
				backToBagArea(mClickedItem);

			}

			// if one of the areas is touched snap it open or closed
			else if (mIsActiveEquipment && mIsAreaWeaponTouched) {

				// A panel snaps open when its bottom edge lies below half its height, or when it
				// was only tapped; otherwise it snaps closed. For a 200-unit panel at y -120, the
				// bottom is at 80, which is under 100, so it closes.
				if (mPositionAreaWeaponCurrent.y + mBitmapBackgroundWeapon.getHeight() > mBitmapBackgroundWeapon
						.getHeight() / 2f
						|| mIsTouchOnly) {
					openArea(AREA_WEAPON);
				} else {
					closeArea(AREA_WEAPON);
				}

			} else if (mIsActiveEquipment && mIsAreaAccessoryTouched) {

				if (mPositionAreaAccessoryCurrent.y + mBitmapBackgroundAccessory.getHeight() > mBitmapBackgroundAccessory
						.getHeight() / 2f
						|| mIsTouchOnly) {
					openArea(AREA_ACCESSORY);
				} else {
					closeArea(AREA_ACCESSORY);
				}

			} else if (mIsActiveEquipment && mIsAreaArmorTouched) {

				if (mPositionAreaArmorCurrent.y + mBitmapBackgroundArmor.getHeight() > mBitmapBackgroundArmor
						.getHeight() / 2f
						|| mIsTouchOnly) {
					openArea(AREA_ARMOR);
				} else {
					closeArea(AREA_ARMOR);
				}
			}

		}

		// Reached by every path that did not return early. It records the pointer for the next
		// moveArea delta.
		resetEventDown(event);

		return true;
	}

	/**
	 * Region flags are cleared only on ACTION_UP, so they last the whole gesture; the last pointer
	 * position is recorded on every event.
	 */
	private void resetEventDown(MotionEvent pEvent) {
		if (pEvent.getAction() == MotionEvent.ACTION_UP) {
			mIsAreaWeaponTouched = false;
			mIsAreaAccessoryTouched = false;
			mIsAreaArmorTouched = false;
			mIsAreaBagTouched = false;
		}
		mClickLastX = pEvent.getX();
		mClickLastY = pEvent.getY();
	}

	/**
	 * Returns the first slot index whose top-left is within 24 scaled units of the item's
	 * top-left, or -1. When radii overlap, the lower index wins, not the nearest slot.
	 */
	private static int droppedOverSlot(Point[] pSlots, Item pDroppedItem) {
		int droppedSlotNumber = -1;
		for (int i = 0, length = pSlots.length; i < length; i++) {
			if (Point.getPointDistance(pDroppedItem.mBitmapPositionInBag, pSlots[i]) < 24
					* GameWorld.scaleDpi) {
				droppedSlotNumber = i;
				break;
			}
		}
		return droppedSlotNumber;
	}

	/**
	 * Same rule as droppedOverSlot, applied to the quick-use buttons with a 28-unit radius; it
	 * returns -1 when none is close enough.
	 */
	private static int droppedOverUsableButton(UsableButton[] pSlotableButtons, Item pDroppedItem) {

		int droppedUsableButtonNumber = -1;

		for (int i = 0, length = pSlotableButtons.length; i < length; i++) {
			if (Point.getPointDistance(pDroppedItem.mBitmapPositionInBag,
					pSlotableButtons[i].mPosition) < 28 * GameWorld.scaleDpi) {
				droppedUsableButtonNumber = i;
				break;
			}
		}

		return droppedUsableButtonNumber;

	}

	/**
	 * Callers in this class pass an item whose type matches pWhat, which the casts below rely on.
	 * Any item already in that place is unequipped back into the bag first; then stats are
	 * recalculated and a sound plays.
	 */
	protected void equipItem(Item pItem, int pWhat) {
		// redraw to show the equipped items
		invalidate();
		// The item leaves the bag and is marked STATUS_EQUIPED before the slot is reassigned.
		mBag.removeItemFromBag(pItem);
		pItem.mStatus = GameObject.STATUS_EQUIPED;
		if (pWhat == AREA_WEAPON) {
			if (GameWorld.world.mPlayer.mWeapon != null) {
				unequipItem(AREA_WEAPON);
			}
			GameWorld.world.mPlayer.mWeapon = (ItemWeapon) pItem;
		} else if (pWhat == AREA_ACCESSORY) {
			if (GameWorld.world.mPlayer.mAccessory != null) {
				unequipItem(pWhat);
			}
			GameWorld.world.mPlayer.mAccessory = (ItemAccessory) pItem;
		} else if (pWhat == AREA_ARMOR) {
			if (GameWorld.world.mPlayer.mArmor != null) {
				unequipItem(pWhat);
			}
			GameWorld.world.mPlayer.mArmor = (ItemArmor) pItem;
		}
		GameWorld.world.mPlayer.calculateProperties();
		GameWorld.world.mSound.playSound(Sound.EQUIP);
	}

	/**
	 * Binds the item to a button and moves its icon onto the button. mInSlotableButton records the
	 * index, which the bag-to-storage filters use to hide the item and keep it from being picked.
	 */
	protected void addUsableItemToButton(ItemUsable pUsableItem, int pButtonNumber) {

		GameWorld.world.mUsableButtons[pButtonNumber].mUsableItem = pUsableItem;

		positionItemInUsableButton(GameWorld.world.mUsableButtons[pButtonNumber].mPosition,
				pUsableItem);

		GameWorld.world.mUsableButtons[pButtonNumber].mUsableItem.mInSlotableButton = pButtonNumber;
		GameWorld.world.mSound.playSound(Sound.EQUIP);

	}

	/**
	 * Puts the item 8 scaled units right of and below the button's top-left, the same spot
	 * sortItems restores each time it runs.
	 */
	protected static void positionItemInUsableButton(Point pSlot, Item pItem) {

		pItem.mBitmapPositionInBag.set(pSlot);
		pItem.mBitmapPositionInBag.x += (8 * GameWorld.scaleDpi);
		pItem.mBitmapPositionInBag.y += (8 * GameWorld.scaleDpi);

	}

	/**
	 * Expects the place to be filled. It clears the player's reference and returns the item to the
	 * bag. It also sets y to the panel's height, so after clamping the item lands just below the
	 * open panel area.
	 */
	protected void unequipItem(int pWhat) {
		Item item = null;
		if (pWhat == AREA_WEAPON) {
			item = GameWorld.world.mPlayer.mWeapon;
			GameWorld.world.mPlayer.mWeapon = null;
			item.mBitmapPositionInBag.y = mBitmapBackgroundWeapon.getHeight();
		} else if (pWhat == AREA_ACCESSORY) {
			item = GameWorld.world.mPlayer.mAccessory;
			GameWorld.world.mPlayer.mAccessory = null;
			item.mBitmapPositionInBag.y = mBitmapBackgroundAccessory.getHeight();
		} else if (pWhat == AREA_ARMOR) {
			item = GameWorld.world.mPlayer.mArmor;
			GameWorld.world.mPlayer.mArmor = null;
			item.mBitmapPositionInBag.y = mBitmapBackgroundArmor.getHeight();
		}
		mBag.addItemToBag(item);
		backToBagArea(item);
		GameWorld.world.mPlayer.calculateProperties();
	}

	/**
	 * Moves an upgrade from the bag into an empty slot of the equipped weapon; an occupied slot
	 * makes this do nothing. It requires an equipped weapon.
	 */
	public void upgradeWeapon(Item pItem, int pSlotNumber) {

		if (GameWorld.world.mPlayer.mWeapon.mSlots[pSlotNumber] == null) {

			mBag.removeItemFromBag(pItem);
			pItem.mStatus = GameObject.STATUS_EQUIPED;
			GameWorld.world.mPlayer.mWeapon.mSlots[pSlotNumber] = pItem;
			GameWorld.world.mPlayer.calculateProperties();
			GameWorld.world.mSound.playSound(Sound.EQUIP);

		}

	}

	/**
	 * Draws each button in the world's array at its stored position.
	 */
	private void drawUsableButtons(Canvas pCanvas) {
		for (int i = 0, length = GameWorld.world.mUsableButtons.length; i < length; i++) {
			pCanvas.drawBitmap(GameWorld.world.mUsableButtons[i].mBitmap,
					GameWorld.world.mUsableButtons[i].mPosition.x,
					GameWorld.world.mUsableButtons[i].mPosition.y, null);
		}
	}

	private void drawActionButtonAddToStorage(Canvas pCanvas) {
		pCanvas.drawBitmap(mButtonAddToStorageBitmap, mButtonAddToStoragePosition.x,
				mButtonAddToStoragePosition.y, null);
	}

	private void drawActionButtonAddToBag(Canvas pCanvas) {
		pCanvas.drawBitmap(mButtonAddToBagBitmap, mButtonAddToBagPosition.x,
				mButtonAddToBagPosition.y, null);
	}

	/**
	 * Runs once from onDraw. It first snaps button-bound usable items onto their buttons, then
	 * gives every item whose x is -1 a random spot in a type-specific region of the bag.
	 */
	private void sortItems() {

		for (Item item : mBag.mItems) {

			// if item is usable item and part of a usable button set the
			// position along the user defined item positions
			if (item.getClass().equals(ItemUsable.class)) {
				int lenght = GameWorld.world.mUsableButtons.length;
				for (int i = 0; i < lenght; i++) {
					if (GameWorld.world.mUsableButtons[i].mUsableItem != null
							&& GameWorld.world.mUsableButtons[i].mUsableItem.equals(item)) {
						positionItemInUsableButton(GameWorld.world.mUsableButtons[i].mPosition,
								item);
					}
				}
			}

			// An x of -1 marks an item with no position yet; transfers set it on the items they
			// move.
			if (item.mBitmapPositionInBag.x == -1f) {
				
				float xStart, xEnd;
				float yStart, yEnd;

				// depending on their types set the rect for random position:
				// usables in the upper right third, weapons in the lower half
				// right of the first third, the rest in the upper left two thirds
				if (item.getClass().equals(ItemUsable.class)) {
					// getWidth() / 3 is integer division before the multiply: a width of 1000
					// gives 333 * 2 = 666.
					xStart = (getWidth() / 3) * 2;
					xEnd = mAreaBag.right;
					yStart = mAreaBag.top;
					yEnd = (getHeight() / 2);
				} else if (item.getClass().equals(ItemWeapon.class)) {
					xStart = mAreaBag.left + (getWidth() / 3);
					xEnd = mAreaBag.right;
					yStart = (getHeight() / 2);
					yEnd = mAreaBag.bottom;
				} else {
					xStart = mAreaBag.left;
					xEnd = (getWidth() / 3) * 2;
					yStart = mAreaBag.top;
					yEnd = (getHeight() / 2);
				}

				// nextInt needs a positive bound, so the region must be wider and taller than the
				// item bitmap. For a region from 666 to 994 with a 64-wide bitmap this is
				// nextInt(264) + 666, so x falls in 666..929 and the icon ends by 993.
				item.mBitmapPositionInBag.x = GameWorld.mRandom.nextInt(Math.round(xEnd - xStart
						- item.mBitmap.getWidth()))
						+ xStart;

				item.mBitmapPositionInBag.y = GameWorld.mRandom.nextInt(Math.round(yEnd - yStart
						- item.mBitmap.getHeight()))
						+ yStart;

			}

		}
		
		// Cleared after the loop, so later draws keep the positions chosen here.
		mSortItems = false;
		
	}

	/**
	 * Clamps the item's bitmap into mAreaBag on each axis, using the bitmap size rather than
	 * mWidth and mHeight. With bag right 700 and a 64-wide bitmap, x 680 becomes 636.
	 */
	private void backToBagArea(Item pItem) {
		if (pItem.mBitmapPositionInBag.x < mAreaBag.left) {
			pItem.mBitmapPositionInBag.x = mAreaBag.left;
		} else if (pItem.mBitmapPositionInBag.x + pItem.mBitmap.getWidth() > mAreaBag.right) {
			pItem.mBitmapPositionInBag.x = mAreaBag.right - pItem.mBitmap.getWidth();
		}

		if (pItem.mBitmapPositionInBag.y < mAreaBag.top) {
			pItem.mBitmapPositionInBag.y = mAreaBag.top;
		} else if (pItem.mBitmapPositionInBag.y + pItem.mBitmap.getHeight() > mAreaBag.bottom) {
			pItem.mBitmapPositionInBag.y = mAreaBag.bottom - pItem.mBitmap.getHeight();
		}
	}

	/**
	 * Centres the item on the ACTION_DOWN point, then clamps it into the bag.
	 */
	private void backToTouchedPoint(Item pItem) {
		pItem.mBitmapPositionInBag.x = mClickX - mClickedItem.mWidth / 2;
		pItem.mBitmapPositionInBag.y = mClickY - mClickedItem.mHeight / 2;
		backToBagArea(pItem);
	}

	/**
	 * Sets only y; x was fixed in initialize().
	 */
	private void openArea(int pArea) {
		if (pArea == AREA_WEAPON) {
			mPositionAreaWeaponCurrent.y = mPositionAreaWeaponOpen.y;
			mIsAreaWeaponOpen = true;
		} else if (pArea == AREA_ACCESSORY) {
			mPositionAreaAccessoryCurrent.y = mPositionAreaAccessoryOpen.y;
			mIsAreaAccessoryOpen = true;
		} else if (pArea == AREA_ARMOR) {
			mPositionAreaArmorCurrent.y = mPositionAreaArmorOpen.y;
			mIsAreaArmorOpen = true;
		}
	}

	/**
	 * Like openArea, this sets only y and the matching open flag.
	 */
	private void closeArea(int pArea) {
		if (pArea == AREA_WEAPON) {
			mPositionAreaWeaponCurrent.y = mPositionAreaWeaponClosed.y;
			mIsAreaWeaponOpen = false;
		} else if (pArea == AREA_ACCESSORY) {
			mPositionAreaAccessoryCurrent.y = mPositionAreaAccessoryClosed.y;
			mIsAreaAccessoryOpen = false;
		} else if (pArea == AREA_ARMOR) {
			mPositionAreaArmorCurrent.y = mPositionAreaArmorClosed.y;
			mIsAreaArmorOpen = false;
		}
	}

	/**
	 * Adds the finger's vertical movement since the last event to the panel's y, and snaps to open
	 * or closed once the panel passes either limit, which keeps it between closed y and 0.
	 * Example: closed -156, current -100, finger moves down 120; y becomes 20, past open, so it
	 * snaps to 0 and counts as open.
	 */
	private void moveArea(int pArea, float pY) {
		Point current = null, open = null, closed = null;
		if (pArea == AREA_WEAPON) {
			current = mPositionAreaWeaponCurrent;
			open = mPositionAreaWeaponOpen;
			closed = mPositionAreaWeaponClosed;
		} else if (pArea == AREA_ACCESSORY) {
			current = mPositionAreaAccessoryCurrent;
			open = mPositionAreaAccessoryOpen;
			closed = mPositionAreaAccessoryClosed;
		} else if (pArea == AREA_ARMOR) {
			current = mPositionAreaArmorCurrent;
			open = mPositionAreaArmorOpen;
			closed = mPositionAreaArmorClosed;
		}
		// Uses mClickLastY from the previous event; resetEventDown updates it after this call.
		current.y += pY - mClickLastY;
		if (current.y > open.y) {
			openArea(pArea);
		} else if (current.y < closed.y) {
			closeArea(pArea);
		}
	}

}
