/*
 * Binds wallet history rows: an optional day header, a type icon, the title, a colored amount with
 * the wallet name, a time line with the node, and a balance line. The type id drives most of the
 * choices. Ids 1 and -1 get the receive and send icons and colors and show the node and balance.
 * Every other value gets the freeze icon and a neutral color, with no node or balance text.
 * Timestamps are in seconds and are multiplied by 1000 before formatting.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.dalrevel.cn.mvp.model.entity.PurseHistoryBean;

import java.util.List;

import app.binding.FiveTextBinding;
import app.callback.ItemClickListener;
import app.util2.DateUtils;
import app.util2.ImageLoader;

import com.dalrevel.cn.R;

public class PurseHistoryAdapter extends BindingAdapter<FiveTextBinding, PurseHistoryBean.Pursehis> {

    public PurseHistoryAdapter(List<PurseHistoryBean.Pursehis> data, ItemClickListener itemClickListener) {
        super(data, itemClickListener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_main_repositories_transaction_history;
    }

    @Override
    protected void bindListeners(BindingViewHolder holder) {
        holder.itemView.setOnClickListener(holder);
    }

    @Override
    protected void bindItem(FiveTextBinding binding, PurseHistoryBean.Pursehis item, int position, int viewType) {
        binding.managerText.setVisibility(item.isShowTime() ? View.VISIBLE : View.GONE);
        ImageLoader.loadResourceImage(binding.iconImage.getContext(),binding.iconImage,item.getTypeid()==1?R.mipmap.icon_transaction_type_receive:
                item.getTypeid()==-1?R.mipmap.icon_transaction_type_send:R.mipmap.icon_transaction_type_freeze);
        binding.extraText.setText(item.getTitle());
        binding.moneyText.setTextColor(Color.parseColor(item.getTypeid()==1?"#24AE0B":item.getTypeid()==-1?"#F56A14":"#6B788E"));
        binding.moneyText.setText(item.getAmountformat()+" "+item.getPursename());
        // For type ids other than 1 and -1 the node is an empty string, so the time line ends in
        // two spaces.
        String node = item.getTypeid() == 1 || item.getTypeid() == -1 ? item.getNode() : "";
        binding.freezeText.setText(DateUtils.formatDateWithPattern(item.getCreatetime() * 1000L,
                "HH:mm:ss")+"  "+node);
        binding.titleText.setText(item.getTypeid() == 1 || item.getTypeid() == -1 ?
                binding.titleText.getContext().getResources().getString(R.string.str_balance_)+item.getBalanceformat() : "");
        // These checks read back and trim the text just set, so they must stay after the setText
        // calls above.
        binding.freezeText.setVisibility(ObjectUtils.isNotEmpty(binding.freezeText.getText().toString().trim()) ? View.VISIBLE : View.GONE);
        binding.moneyText.setVisibility(ObjectUtils.isNotEmpty(binding.moneyText.getText().toString().trim()) ? View.VISIBLE : View.GONE);
        if (item.isShowTime()) {
            String today = DateUtils.formatDateWithPattern(item.getCreatetime() * 1000L,
                    "yyyy-MM-dd");
            String dateWithPattern = DateUtils.formatDateWithPattern(System.currentTimeMillis(), "yyyy-MM-dd");
            // The header shows the today string when the item's yyyy-MM-dd date equals the current
            // date. Otherwise it shows that date.
            binding.managerText.setText(today.equals(dateWithPattern) ? binding.managerText.getContext().getResources().getString(R.string.str_today)
                    : DateUtils.formatDateWithPattern(item.getCreatetime() * 1000L, "yyyy-MM-dd"));
        }
    }
}
