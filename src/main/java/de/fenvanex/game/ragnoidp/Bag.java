/*
 * Holds the player's items in a serializable list. Adding an item marks it as bagged. A stackable
 * item is merged into an existing entry of the same name by adding amounts. Any other item is
 * appended and handed to the first usable button that is empty but remembers that item's name. The
 * lookups return the first matching entry by name, or null.
 */
package de.fenvanex.game.ragnoidp;

import java.io.Serializable;
import java.util.ArrayList;

public class Bag implements Serializable {
	
	private static final long serialVersionUID = -4500718340031610890L;
	protected ArrayList<Item> mItems = new ArrayList<Item>();

	protected void addItemToBag(Item pNewItem) {
		// STATUS_BAGGED: item is in the bag
		pNewItem.mStatus = GameObject.STATUS_BAGGED;
		// if it is a stackable item (TYPE_STACKABLE), check if we have already one
		if (pNewItem.mType == Item.TYPE_STACKABLE) {
		    for (Item s : mItems) {
			if (s.mName.equals(pNewItem.mName)) {
			    // A merged item ends here, so it is neither appended nor offered to a button.
			    s.mAmount += pNewItem.mAmount;
			    return;
			}
		    }
		}
		mItems.add(pNewItem);

		// if item is usable, put it into an usable button
		int lenght = GameWorld.world.mUsableButtons.length;
		for (int i=0; i<lenght;i++) {
		    // The cast below requires any item whose name a button remembers to be an ItemUsable.
		    if (GameWorld.world.mUsableButtons[i].mUsableItem == null && GameWorld.world.mUsableButtons[i].mUsableItemNameMemory != null && GameWorld.world.mUsableButtons[i].mUsableItemNameMemory.equals(pNewItem.mName)) {
			GameWorld.world.mUsableButtons[i].addUsableItem((ItemUsable) pNewItem, i);
			break;
		    }
		}
	}

	protected void removeItemFromBag(Item pItem) {
		mItems.remove(pItem);
	}

	public Item hasItem(String pItemName) {
		for (Item i : mItems) {
			if (i.mName.equals(pItemName))
				return i;
		}
		return null;
	}

	public Item hasItemNotInButton(String pItemName) {
		for (Item i : mItems) {
			// Matches only the exact class ItemUsable, not subclasses; -1 in mInSlotableButton
			// means the item sits in no button.
			if (i.mName.equals(pItemName) && i.getClass().equals(ItemUsable.class)) {
				ItemUsable ui = (ItemUsable) i;
				if (ui.mInSlotableButton == -1) {
					return i;
				}
			}
		}
		return null;
	}
	
	public Item hasItemWithProperty(String pItemName, int pProperty) {
		for (Item i : mItems) {
			if (i.mName.equals(pItemName) && i.getProperty(pProperty) != 0)
				return i;
		}
		return null;
	}
}
