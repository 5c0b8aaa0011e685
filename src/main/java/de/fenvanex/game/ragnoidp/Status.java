/*
 * Describes a timed status effect identified by its display text; the constructor and resetStatus
 * both set remainingSeconds to that status's full duration.
 */
package de.fenvanex.game.ragnoidp;

public class Status {
	
	public static final String ASPD_UP_BY_3 = "+3 Atk Speed";
	public static final String ASPD_UP_BY_10 = "+10 Atk Speed";
	public static final String ASPD_UP_BY_50 = "+50 Atk Speed";
	public static final String ASPD_DOUBLE = "2x Atk Speed";
	public static final String EXP_PLUS1 = "+1 Exp Rate";
	public static final String DROP_PLUS1 = "+1 Drop Rate";

	public static final String CURSED = "Cursed";
	
	public  float remainingSeconds;
	public  String statusId;

	public Status( String pStatus ) {
		
		this.statusId =  pStatus;
		configureStatus( pStatus );
	}
	
	/**
	 * Durations are in seconds, so ASPD_UP_BY_3 gets 3 * 60 = 180. An unknown text matches
	 * nothing: a new Status stays at 0, and a reset leaves the current value unchanged.
	 */
	private void configureStatus(String pStatus ) {
		if ( pStatus.equals( ASPD_UP_BY_3 ) ){
			remainingSeconds = 3  * 60;
		} else if ( pStatus.equals( ASPD_UP_BY_10 ) ){
			remainingSeconds = 10 * 60;
		} else if ( pStatus.equals( ASPD_UP_BY_50 ) ){
			remainingSeconds = 10f;
		} else if ( pStatus.equals( ASPD_DOUBLE ) ){
			remainingSeconds = 10f;
		} else if ( pStatus.equals( EXP_PLUS1 ) ){
			remainingSeconds = 20 * 60;
		} else if ( pStatus.equals( DROP_PLUS1 ) ){
			remainingSeconds = 20 * 60;
		} else if ( pStatus.equals( CURSED ) ) {
			remainingSeconds = 60 * 60;
		} 
	}
	public void resetStatus(){
		configureStatus( statusId );
	}
}
