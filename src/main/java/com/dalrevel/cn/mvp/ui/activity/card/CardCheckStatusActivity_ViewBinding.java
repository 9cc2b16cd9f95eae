/*
 * Connects the status screen's top bar, two icons, two status texts and failure text to the
 * activity's fields by id, and clears them in unbind. It registers no listeners. Each lookup fails
 * at once if the id is missing or the view has a different type.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import com.dalrevel.cn.R;

public class CardCheckStatusActivity_ViewBinding implements Unbinder {
  private CardCheckStatusActivity target;

  public CardCheckStatusActivity_ViewBinding(CardCheckStatusActivity target, View source) {
    this.target = target;

    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", QMUITopBar.class);
    target.iconIcStatus = Utils.findRequiredViewAsType(source, R.id.icon_ic_status, "field 'iconIcStatus'", ImageView.class);
    target.tvIcStatus = Utils.findRequiredViewAsType(source, R.id.tv_ic_status, "field 'tvIcStatus'", TextView.class);
    target.iconPayStatus = Utils.findRequiredViewAsType(source, R.id.icon_pay_status, "field 'iconPayStatus'", ImageView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvFail = Utils.findRequiredViewAsType(source, R.id.tvFail, "field 'tvFail'", TextView.class);
  }

  @Override
  public void unbind() {
    CardCheckStatusActivity target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any activity code that touches the views sees null.
    target.mTopbar = null;
    target.iconIcStatus = null;
    target.tvIcStatus = null;
    target.iconPayStatus = null;
    target.tvPayStatus = null;
    target.tvFail = null;
  }
}
