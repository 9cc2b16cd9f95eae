/*
 * View contract that receives fragments, a position to display and a URL to open.
 */
package app.view;

import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface FragmentListView extends IView {
    void setFragments(List<Fragment> fragments);

    void showPosition(int position);

    void openUrl(String url);
}
