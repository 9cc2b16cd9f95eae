package app.callback3;

/**
 * onAccept takes nothing, while onReject carries two strings, s1 then s2.
 */
public interface DualActionCallback {
	public void onAccept() ;
	public void onReject(String s1, String s2) ;
}
