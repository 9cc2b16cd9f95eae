/*
 * Shows a full-height bottom sheet listing the networks of an address book entry. setupViews
 * builds one row for each non-null item in the list given to the constructor and stores the item
 * as the row's tag. onViewClick reads that tag back and hands it to the listener, while the close
 * icon only dismisses. Rows with no icon URL fall back to a filled circle carrying the network
 * name.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevel.cn.mvp.model.entity.dtc.DtcAddressBookNetWork;

import app.binding.LoadingBinding;
import app.util2.DrawableFactory;
import app.util2.ImageLoader;

import java.util.List;

import com.dalrevel.cn.R;

/**
 * 网络地址选择
 */
public class AddressNetworkDialog extends BaseBindingDialog<LoadingBinding> {
    private final List<DtcAddressBookNetWork> addresses;
    private final OnAddressSelectListener listener;


    public AddressNetworkDialog(Context context, List<DtcAddressBookNetWork> addresses, OnAddressSelectListener listener) {
        super(context);
        this.addresses = addresses;
        this.listener = listener;
        if (null != binding)
            setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dtc_address_network;
    }

    @Override
    protected void setupViews() {
        binding.getRoot().setBackground(DrawableFactory.createRounded(Color.WHITE, new float[]{50, 50, 50, 50, 0, 0, 0, 0}, 0f));
        binding.messageText.setText(context.getResources().getString(R.string.select_network));
        // Clearing first lets setupViews run again without duplicating rows.
        binding.contentLayout.removeAllViews();
        // A null or empty list leaves the content area empty under the title.
        if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(addresses)) {
            for (DtcAddressBookNetWork item : addresses) {
                if (null == item) continue;
                View view = LayoutInflater.from(context).inflate(R.layout.item_dtc_address, binding.contentLayout, false);
                ImageView imgIcon = view.findViewById(R.id.iv_icon);
                TextView tvIcon = view.findViewById(R.id.tv_icon);
                // With an icon URL the image is loaded; otherwise the image view is hidden and the
                // text badge is shown in its place.
                if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(item.getIcon())) {
                    ImageLoader.loadImage(context, imgIcon, item.getIcon());
                } else {
                    imgIcon.setVisibility(View.GONE);
                    tvIcon.setVisibility(View.VISIBLE);
                    tvIcon.setBackground(DrawableFactory.createCircle(Color.parseColor("#5064FF")));
                    tvIcon.setText(item.getName());
                }
                ((TextView) view.findViewById(R.id.tv_name)).setText(item.getName());
                view.setOnClickListener(this);
                // The tag links a row to its data: onViewClick casts it back to
                // DtcAddressBookNetWork.
                view.setTag(item);
                binding.contentLayout.addView(view);
            }
        }
    }


    @Override
    protected void bindListeners() {
        binding.iconImage.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams lp) {
        applyBottomWindow(window, lp, 1f);
        // Height is forced to MATCH_PARENT after the shared bottom setup, and a dp_50 top padding
        // on the decor view keeps a strip above the sheet. setAttributes then applies the changed
        // lp.
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dp_50), 0, 0);
        window.setAttributes(lp);
    }

    @Override
    protected void onViewClick(View view, int id) {
        // Any id other than iv_close counts as a row click and its tag is passed on; every click
        // then dismisses.
        if (id != R.id.iv_close) {
            listener.onAddressSelected((DtcAddressBookNetWork) view.getTag());
        }
        dismiss();
    }

    public interface OnAddressSelectListener {
        void onAddressSelected(DtcAddressBookNetWork address);
    }
}
