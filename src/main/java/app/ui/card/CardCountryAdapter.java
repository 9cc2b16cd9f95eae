package app.ui.card;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.card.CardCountryBean;

import java.util.List;

import i2.d_2;
import xyz.mobile.app.R;

public class CardCountryAdapter extends d_2<CardCountryBean, BaseViewHolder> {
    public CardCountryAdapter(int layoutResId, List<CardCountryBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void W(BaseViewHolder helper, CardCountryBean item) {
        helper.setText(R.id.tv_country_name, item.getName());
        // The code is prefixed with a plus sign, so 86 is shown as "+86".
        helper.setText(R.id.tv_country_code, "+" + item.getCode());
    }
}
