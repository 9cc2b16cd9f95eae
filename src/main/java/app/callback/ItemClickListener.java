package app.callback;

import android.view.View;

/**
 * item 点击监听
 */
public interface ItemClickListener {

    /**
     * item 点击回调
     * @param position 位置
     */
    void onItemClick(View v, int id, int position);

}
