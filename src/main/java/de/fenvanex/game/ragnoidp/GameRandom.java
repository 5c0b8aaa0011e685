/*
 * Random with weighted small-number draws built on a uniform 1 to 100 roll.
 */
package de.fenvanex.game.ragnoidp;

import java.util.Random;

public class GameRandom extends Random {

	public int next1to100(){
		return this.nextInt(100)+1;
	}//end next1to100
	
	/**
	 * Low values are most likely: 1 for rolls 59-100 (42%), 2 for 39-58 (20%), down to 10 only for
	 * roll 1 (1%).
	 */
	public int random10(){
		int random=next1to100();
		int rtn;
		if(random<=1){
			rtn=10;
		}else if(random<=3){
			rtn=9;
		}else if(random<=6){
			rtn=8;
		}else if(random<=10){
			rtn=7;
		}else if(random<=15){
			rtn=6;
		}else if(random<=21){
			rtn=5;
		}else if(random<=28){
			rtn=4;
		}else if(random<=38){
			rtn=3;
		}else if(random<=58){
			rtn=2;
		}else{
			rtn=1;
		}//end if
		return rtn;
	}//end random10;
	
	public int random5(){//3,13,33,67,100
		int random=next1to100();
		int rtn;
		if(random<=3){//3%
			rtn=5;
		}else if(random<=13){//10%
			rtn=4;
		}else if(random<=33){//20%
			rtn=3;
		}else if(random<=67){//34%
			rtn=2;
		}else{
			rtn=1;//33%
		}//end if
		return rtn;
	}//end random5;
	
	/**
	 * Counts successive 60% successes, stopping at the first failure or at pMax. For pMax 3: 0 has
	 * 40%, 1 24%, 2 14.4%, 3 21.6%; pMax of 0 or less always gives 0.
	 */
	public int randomStat(int pMax){
		int probability=60;
		int statHight=0;
		int i=0;
		while(i<pMax && next1to100()<=probability){
			statHight++;
			i++;
		}//end while
		return statHight;
	}//end randomStat
	
}//end class
