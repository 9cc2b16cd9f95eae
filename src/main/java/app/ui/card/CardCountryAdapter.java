/*
 * Binds each country item into a list row, showing its name and its code with a leading plus sign,
 * e.g. a code of 44 shows as +44; the layout passed to the constructor must contain both text
 * views.
 */
package app.ui.card;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.card.CardCountryBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrevel.cn.R;

public class CardCountryAdapter extends BaseQuickAdapter<CardCountryBean, BaseViewHolder> {
    public CardCountryAdapter(int layoutResId, List<CardCountryBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CardCountryBean item) {
        helper.setText(R.id.tv_country_name, item.getName());
        helper.setText(R.id.tv_country_code, "+" + item.getCode());
    }
}
