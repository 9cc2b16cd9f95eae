/*
 * Binds a futures record row: it shows the prenum balance and the release time. When the record
 * has sale entries, it also builds a nested list of them with a dashed divider and a sold label
 * that sums their quantities. A tap on a nested entry's status view becomes an onInfoSelected call
 * with that entry's info id. Swap button visibility and enablement come from swapMode and the
 * unsold remainder, and the item's expand flag switches between showing the nested list and the
 * sold label.
 */
package app.barter;

import android.content.res.Resources;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalrevel.cn.mvp.model.entity.barter.BarterFuturesRecord;

import app.widget.divider.ListDividerDecoration;

import java.util.List;

import com.dalrevel.cn.R;

public class BarterFuturesAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<BarterFuturesRecord.TzrecordDTO, BaseViewHolder> {
    /**
     * Fixed per adapter; the value 1 hides the swap button on every row.
     */
    private int swapMode;

    public BarterFuturesAdapter(List<BarterFuturesRecord.TzrecordDTO> data, OnInfoIdClickListener listener,
        int swapMode) {
        super(R.layout.barter_futures_item, data);
        addChildClickViewIds(R.id.barterSwap);
        addChildClickViewIds(R.id.expand);
        clickListener = listener;
        this.swapMode = swapMode;

    }

    public interface OnInfoIdClickListener {
        void onInfoSelected(String infoId);
    }

    private OnInfoIdClickListener clickListener;

    @Override
    protected void convert(BaseViewHolder helper, BarterFuturesRecord.TzrecordDTO item) {
        Resources res = getContext().getResources();
        List<BarterFuturesRecord.TzrecordDTO.YhtinfoDTO> yhtinfo = item.getYhtinfo();
        helper.setText(R.id.balance, item.getPrenum() + "");
        helper.setText(R.id.times, res.getString(R.string.str_release_time_futures, item.getDaytime()));
        // Null or empty yhtinfo shows a sold count of "0" in grey and hides the expand toggle.
        if (ObjectUtils.isNotEmpty(yhtinfo)) {
            helper.setGone(R.id.expand, false);
            helper.setText(R.id.expand, res.getString(R.string.str_expand_list));
            RecyclerView productListView = helper.getView(R.id.saleRecordList);
            BarterSaleRecordAdapter adapter = new BarterSaleRecordAdapter(yhtinfo);
            productListView.setLayoutManager(new LinearLayoutManager(getContext()));
            ListDividerDecoration divider = new ListDividerDecoration(getContext(), LinearLayoutManager.VERTICAL);
            divider.setDividerSize(2);
            divider.setPaintColor(ColorUtils.getColor(R.color.color_D1D2D6));
            divider.setBackColor(ColorUtils.getColor(R.color.color_F6F7FB));
            divider.setPaddingValues(SizeUtils.dp2px(16), SizeUtils.dp2px(16));
            divider.setDrawBeforeFirst(false);
            divider.setDrawAfterLast(false);
            // Each dash is drawn for 20 px and then skipped for 10 px, starting 16 px into the
            // pattern; the STROKE style set below draws the divider as a dashed line.
            DashPathEffect pathEffect = new DashPathEffect(new float[]{20, 10}, 16);
            divider.getPaint().setPathEffect(pathEffect);
            divider.getPaint().setStyle(Paint.Style.STROKE);
            // Rows are recycled and convert runs on every bind, so without this check another
            // divider would be stacked on the same RecyclerView each time.
            if (productListView.getItemDecorationCount() == 0) {
                productListView.addItemDecoration(divider);
            }
            adapter.onAttachedToRecyclerView(productListView);
            productListView.setAdapter(adapter);
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                BarterFuturesRecord.TzrecordDTO.YhtinfoDTO regular = (BarterFuturesRecord.TzrecordDTO.YhtinfoDTO) adapter1.getItem(position);
                clickListener.onInfoSelected(regular.getInfoid());
            });
            // Quantities are summed as a double, so entries with nums 3 and 2 show "5.0", while
            // the empty branch shows "0".
            double saleSum = 0;
            for (BarterFuturesRecord.TzrecordDTO.YhtinfoDTO saleInfo : yhtinfo) {
                saleSum += saleInfo.getNum();
            }
            helper.setText(R.id.sales, res.getString(R.string.str_quantity_sold, String.valueOf(saleSum)));
            helper.setTextColor(R.id.sales, ColorUtils.getColor(R.color.color_E30101));
        } else {
            helper.setText(R.id.sales, res.getString(R.string.str_quantity_sold, String.valueOf(0)));
            helper.setTextColor(R.id.sales, ColorUtils.getColor(R.color.color_868A8D));
            helper.setGone(R.id.expand, true);
        }
        helper.setGone(R.id.barterSwap, swapMode == 1);
        // Swap stays enabled only while some quantity is unsold; prenum 10 with selltotalnum 10
        // gives 0 and disables it.
        helper.setEnabled(R.id.barterSwap, item.getPrenum() - item.getSelltotalnum() > 0);
        // These run after both branches: an expanded item shows the nested list and hides the sold
        // label, a collapsed one does the reverse, and the toggle text switches between close and
        // expand.
        helper.setGone(R.id.saleRecordList, !item.isExpand());
        helper.setGone(R.id.sales, item.isExpand());
        helper.setText(R.id.expand, res.getString(item.isExpand() ? R.string.str_close_list : R.string.str_expand_list));
    }
}
