/*
 * Renders card transaction rows: each row shows the description, the reformatted creation time, an
 * amount whose colour and icon depend on the transaction's intent, and a status label taken from
 * string resources. Only a "topup" intent gets the theme colour and a leading plus sign; every
 * other intent, whether listed, unknown or missing, shows the plain amount in black. The status
 * maps "posted", "declined" and "void" to the success, failure and cancel strings, and anything
 * else to the pending string.
 */
package app.ui.card;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.card.CardTransactionResultBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrevel.cn.R;

public class CardHomeRecordsAdapter extends BaseQuickAdapter<CardTransactionResultBean, BaseViewHolder> {


    public CardHomeRecordsAdapter(List<CardTransactionResultBean> data) {
        super(R.layout.card_home_records_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardTransactionResultBean item) {
        helper.setText(R.id.tv_title, item.getDescription());
        // The creation text is parsed to milliseconds with TimeUtils' default pattern and rendered
        // again as year/month/day with seconds.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(TimeUtils.string2Millis(item.getCreatedat()), "yyyy/MM/dd HH:mm:ss"));
        // A new buffer for each bind; exactly one branch below appends to it once, so the amount
        // text never carries text from another row.
        StringBuffer stringBuffer = new StringBuffer();

        // A null or empty intent skips the intent matching and takes the last else, which renders
        // like a charge.
        if (ObjectUtils.isNotEmpty(item.getIntent())) {
            // Matching ignores case, so "TopUp" and "topup" look the same. Example: amount 50 with
            // currency USD shows "+50 USD" in the theme colour with the top-up icon.
            if (item.getIntent().equalsIgnoreCase("topup")) {
                helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_app_theme));
                helper.setText(R.id.tv_amount, stringBuffer.append("+").append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_topup);
            } else if (item.getIntent().equalsIgnoreCase("charge")) {
                // No sign is added here; the amount is shown exactly as its value prints.
                helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuffer.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_charge);
            } else if (item.getIntent().equalsIgnoreCase("refund")) {
                helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuffer.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_refund);
            } else if (item.getIntent().equalsIgnoreCase("repay")) {
                helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuffer.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_charge);
            } else if (item.getIntent().equalsIgnoreCase("cashback")) {
                helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuffer.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_refund);
            } else if (item.getIntent().equalsIgnoreCase("interest")) {
                helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuffer.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_interest);
            } else if (item.getIntent().equalsIgnoreCase("fee")) {
                helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuffer.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_charge);
            } else if (item.getIntent().equalsIgnoreCase("other")) {
                helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuffer.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_other);
            } else {
                helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuffer.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_charge);
            }
        } else {
            helper.setTextColor(R.id.tv_amount, ColorUtils.getColor(R.color.color_000000));
            helper.setText(R.id.tv_amount, stringBuffer.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
            helper.setImageResource(R.id.image_type, R.mipmap.icon_charge);
        }


        // Every branch sets both the text and the colour of the status view, so a reused row never
        // keeps the previous row's status.
        if (ObjectUtils.isNotEmpty(item.getStatus()) && item.getStatus().equalsIgnoreCase("posted")) {
            // The labels come from resources rather than the item, so they follow the app's locale
            // whatever text the status field holds.
            helper.setText(R.id.tv_status, getContext().getResources().getString(R.string.str_transfer_succeed));
            helper.setTextColor(R.id.tv_status, ColorUtils.getColor(R.color.color_0E55E0));
        } else if (ObjectUtils.isNotEmpty(item.getStatus()) && item.getStatus().equalsIgnoreCase("declined")) {
            helper.setText(R.id.tv_status, getContext().getResources().getString(R.string.str_transfer_fail));
            helper.setTextColor(R.id.tv_status, ColorUtils.getColor(R.color.color_red_e02));
        } else if (ObjectUtils.isNotEmpty(item.getStatus()) && item.getStatus().equalsIgnoreCase("void")) {
            helper.setText(R.id.tv_status, getContext().getResources().getString(R.string.str_cancel));
            helper.setTextColor(R.id.tv_status, ColorUtils.getColor(R.color.color_B5B5B5));
        } else {
            // Unrecognised, null or empty statuses all show the pending string in the same grey
            // used for "void".
            helper.setText(R.id.tv_status, getContext().getResources().getString(R.string.str_usdt_history_pending));
            helper.setTextColor(R.id.tv_status, ColorUtils.getColor(R.color.color_B5B5B5));
        }


    }
}
