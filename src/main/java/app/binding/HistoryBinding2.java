/*
 * Holds final references to six views: a QMUIRoundButton, an ImageView, a LinearLayout, an
 * XRecyclerView, a QMUITopBar and a TextView. Each is assigned once in the constructor, and
 * HistoryBindingImpl supplies them from its mapped slot array.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class HistoryBinding2 extends ViewDataBinding {
  public final QMUIRoundButton butAdd;

  public final ImageView ivNoData;

  public final LinearLayout llNoData;

  public final XRecyclerView rvHistory;

  public final QMUITopBar topBar;

  public final TextView tvNoData;

  /**
   * Parameters are filled by position. HistoryBindingImpl passes slot 6 first as butAdd and slot 4
   * last as tvNoData, so the order here and there must stay in step.
   */
  protected HistoryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton butAdd, ImageView ivNoData, LinearLayout llNoData,
      XRecyclerView rvHistory, QMUITopBar topBar, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.butAdd = butAdd;
    this.ivNoData = ivNoData;
    this.llNoData = llNoData;
    this.rvHistory = rvHistory;
    this.topBar = topBar;
    this.tvNoData = tvNoData;
  }
}
