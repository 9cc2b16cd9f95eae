/*
 * Delivers confirmed text as a single string.
 */
package app.callback3;

public interface TextConfirmCallback {
	public void onTextConfirmed(String text) ;
}
