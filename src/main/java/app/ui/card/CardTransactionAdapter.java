package app.ui.card;

import com.blankj.utilcode.util.a0_2;
import com.blankj.utilcode.util.l_2;
import com.blankj.utilcode.util.n0_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.card.CardTransactionResultBean;

import java.util.Calendar;
import java.util.List;

import xyz.qhkv.uqnarf.R;

public class CardTransactionAdapter extends i2.d_2<CardTransactionResultBean, BaseViewHolder> {
    private static boolean isSameDay(long date1, long date2) {
        Calendar cale1 = Calendar.getInstance();
        Calendar cale2 = Calendar.getInstance();
        cale1.setTimeInMillis(date1);
        cale2.setTimeInMillis(date2);

        return cale1.get(Calendar.YEAR) == cale2.get(Calendar.YEAR)
                && cale1.get(Calendar.DAY_OF_YEAR) == cale2.get(Calendar.DAY_OF_YEAR);
    }
    
    public CardTransactionAdapter(List<CardTransactionResultBean> data) {
        super(R.layout.card_transaction_records_item, data);
    }
    
    @Override
    protected void W(BaseViewHolder helper, CardTransactionResultBean item) {
        helper.setText(R.id.tv_title, item.getDescription());
        helper.setText(R.id.tv_time, n0_2.e(n0_2.g(item.getCreatedat()), "yyyy/MM/dd HH:mm:ss"));
        StringBuffer stringBuilder = new StringBuffer();
        
        helper.setText(R.id.exchangeDate, n0_2.e(n0_2.g(item.getCreatedat()), "yyyy/MM/dd"));
        boolean gone = false;
        int exchangeDate = o0(item);
        
        // 与上一条同一天时隐藏日期头
        if (exchangeDate != 0) {
            CardTransactionResultBean date1 = n0(exchangeDate - 1);
            gone = isSameDay(n0_2.g(date1.getCreatedat()), n0_2.g(item.getCreatedat()));
        }
        
        helper.setGone(R.id.exchangeDate, gone);
        helper.setGone(R.id.line, gone);
        
        if (a0_2.e(item.getIntent())) {
            if (item.getIntent().equalsIgnoreCase("topup")) {
                helper.setTextColor(R.id.tv_amount, l_2.a(R.color.color_app_theme));
                helper.setText(R.id.tv_amount, stringBuilder.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_topup);
            } else if (item.getIntent().equalsIgnoreCase("charge")) {
                helper.setTextColor(R.id.tv_amount, l_2.a(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuilder.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_charge);
            } else if (item.getIntent().equalsIgnoreCase("refund")) {
                helper.setTextColor(R.id.tv_amount, l_2.a(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuilder.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_refund);
            } else if (item.getIntent().equalsIgnoreCase("repay")) {
                helper.setTextColor(R.id.tv_amount, l_2.a(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuilder.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_charge);
            } else if (item.getIntent().equalsIgnoreCase("cashback")) {
                helper.setTextColor(R.id.tv_amount, l_2.a(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuilder.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_refund);
            } else if (item.getIntent().equalsIgnoreCase("interest")) {
                helper.setTextColor(R.id.tv_amount, l_2.a(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuilder.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_interest);
            } else if (item.getIntent().equalsIgnoreCase("fee")) {
                helper.setTextColor(R.id.tv_amount, l_2.a(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuilder.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_charge);
            } else if (item.getIntent().equalsIgnoreCase("other")) {
                helper.setTextColor(R.id.tv_amount, l_2.a(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuilder.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_other);
            } else {
                helper.setTextColor(R.id.tv_amount, l_2.a(R.color.color_000000));
                helper.setText(R.id.tv_amount, stringBuilder.append(item.getAmount()).append(" ").append(item.getCurrency()).toString());
                helper.setImageResource(R.id.image_type, R.mipmap.icon_charge);
            }
        }
        int color;
        if (a0_2.e(item.getStatus()) && item.getStatus().equalsIgnoreCase("posted")) {
            helper.setText(R.id.tv_status, d0().getResources().getString(R.string.str_transfer_succeed));
            color = l_2.a(R.color.color_0E55E0);
        } else if (a0_2.e(item.getStatus()) && item.getStatus().equalsIgnoreCase("declined")) {
            helper.setText(R.id.tv_status, d0().getResources().getString(R.string.str_transfer_fail));
            color = l_2.a(R.color.color_red_e02);
        } else if (a0_2.e(item.getStatus()) && item.getStatus().equalsIgnoreCase("void")) {
            helper.setText(R.id.tv_status, d0().getResources().getString(R.string.str_cancel));
            color = l_2.a(R.color.color_B5B5B5);
        } else {
            helper.setText(R.id.tv_status, d0().getResources().getString(R.string.str_usdt_history_pending));
            color = l_2.a(R.color.color_B5B5B5);
        }
        helper.setTextColor(R.id.tv_status, color);
    }
}
