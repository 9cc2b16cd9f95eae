/*
 * View contract to refresh the selection state and report the chosen position.
 */
package app.view;

import com.jess.arms.mvp.IView;

public interface SelectionView extends IView {

    void refreshSelection();

    void onItemSelected(int position);

}
