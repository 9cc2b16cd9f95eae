package app.callback3;

/**
 * onAccept takes nothing, while onReject carries the start and end time.
 */
public interface DualActionCallback {
	public void onAccept() ;
	public void onReject(String startTime, String endTime) ;
}
