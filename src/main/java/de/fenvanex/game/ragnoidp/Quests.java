/*
 * Keeps quest progress as counts keyed by task id, together with one countdown value, and is
 * serialized as a whole. doQuest counts only for tasks that already have an entry, and the Popo
 * task counts only while questTimer is above zero. The twentieth kill drops a Quest Voucher at the
 * player's ground position and ends the quest.
 */
package de.fenvanex.game.ragnoidp;

import java.io.Serializable;
import java.util.HashMap;

public class Quests implements Serializable {

	public static final int TASK_FIND_10_LEAFS_OF_BREATH = 1;
	public static final int TASK_KILL_20_POPOS_IN_120_SECONDS = 101;
	public static final int TASK_KILL_MINURIS = 100;
	private static final long serialVersionUID = -4145648547753633226L;
	
	public double questTimer = 0.0;
	public HashMap<Integer,Float> progress = new HashMap<Integer, Float>();
	
	public void doQuest(int pTask) {
		if (progress.get(pTask)!=null) {
			boolean questCompleted=false;

			if (pTask == TASK_KILL_20_POPOS_IN_120_SECONDS) {
				if (questTimer > 0.0) {
					float amount = progress.get(pTask).floatValue() + 1f;
					progress.put(pTask, amount);
					if (amount == 20) {
						questCompleted = true;
						Item questVoucher = GameConfig.createItem("Quest Voucher", GameWorld.world.mPlayer.mGroundPositionOnField, GameObject.STATUS_DROPPED);
						// The voucher stores the elapsed time in tenths of a second: with
						// questTimer at 35.5 this is (120 - 35.5) * 10 = 845.
						questVoucher.setProperty(Item.QUEST_VOUCHER_20_POPOS, (int)((120.0 - questTimer)*10));
						GameWorld.world.mGameField.mDroppedItems.add(questVoucher);
						GameWorld.world.mSound.playSound(Sound.QUEST_COMPLETED);
					} else {
						GameWorld.world.mSound.playSound(Sound.QUEST_PART_COMPLETED);	
					}
				}
			}
			
			// Completion clears every task's progress, not only the finished one, and stops the
			// timer.
			if (questCompleted) {
				questTimer = 0.0;
				progress.clear();
			}
		}
	}

}
