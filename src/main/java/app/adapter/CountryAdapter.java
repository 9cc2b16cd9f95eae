/*
 * Fills each country row with a flag, a name and a dialling code; the row layout is passed in by
 * the caller.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.CountryBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.dalrevel.cn.R;

/**
 * 国家地区列表
 */
public class CountryAdapter extends BaseQuickAdapter<CountryBean, BaseViewHolder> {

    public CountryAdapter(int layoutResId, List<CountryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CountryBean item) {
        // Locale "TW", matched case-insensitively, shows flag_cn in place of the item's own flag.
        holder.setImageResource(R.id.iv_national_flag,
                item.getLocale().equalsIgnoreCase("TW") ?
                        R.drawable.flag_cn : item.getFlag());
        holder.setText(R.id.tv_country_name, item.getName());
        // The code gets a plus prefix, e.g. 86 shows as +86.
        holder.setText(R.id.tv_country_code, "+" + item.getCode());
    }

}
