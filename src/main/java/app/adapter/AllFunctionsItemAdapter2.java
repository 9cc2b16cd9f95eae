/*
 * Binds a list of strings into item_all_functions_item rows, hiding the left icon and giving the
 * right icon a stroked circle background. One drawable is built in the constructor, and the same
 * instance is set on every row's right icon. No click targets are registered here.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.binding.IconTextLayout;
import app.callback.ItemClickListener;
import app.util2.DrawableFactory;

import java.util.List;

import com.dalrevel.cn.R;

public class AllFunctionsItemAdapter2 extends BindingAdapter<IconTextLayout, String> {

    private Drawable background;

    public AllFunctionsItemAdapter2(List<String> data, ItemClickListener itemClickListener) {
        super(data, itemClickListener);
        background = DrawableFactory.createCircleWithStroke(2, Color.parseColor("#EAEAEA"), 0);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_all_functions_item;
    }

    @Override
    protected void bindListeners(BindingViewHolder holder) {

    }

    @Override
    protected void bindItem(IconTextLayout binding, String item, int position, int viewType) {
        // GONE rather than INVISIBLE, so the left icon takes no space in the row.
        binding.leftIcon.setVisibility(View.GONE);
        binding.rightIcon.setBackground(background);
    }
}
