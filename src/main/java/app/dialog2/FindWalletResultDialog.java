/*
 * Shows a bottom-anchored dialog that reports how many wallets a backup search found. The count is
 * highlighted inside the headline, and each address is listed as a row with a blockies identicon.
 * The constructor only stores the count and the list; setupViews styles the views, builds the
 * spanned headline and inflates the rows. The acknowledge button also triggers back on the current
 * activity before dismissing, while the close icon only dismisses.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nikhiljain.blockiesview.BlockiesIconView;

import app.binding.SuccessBaseBinding;
import app.AppContext;
import com.jess.arms.utils.ArmsUtils;
import app.util2.DrawableFactory;

import java.util.List;

import com.dalrevel.cn.R;

public class FindWalletResultDialog extends BaseBindingDialog<SuccessBaseBinding> {

    private List<String> addresses;
    private int walletCount;

    public FindWalletResultDialog(Context c, int count, List<String> addresses) {
        super(c);
        this.walletCount = count;
        this.addresses = addresses;
    }

    private void showAddresses() {
        // A null or empty list leaves the container with no rows.
        if (addresses == null || addresses.isEmpty()) return;
        for (int i = 0; i < addresses.size(); i++) {
            // Inflated with attachToRoot false so the row gets the container's layout params, then
            // added explicitly; the label is 1-based, so index 0 shows "Account #1", and the same
            // address also seeds the identicon.
            View v = LayoutInflater.from(context).inflate(
                    R.layout.item_select_restore_wallet, binding.llWallet, false
            );
            ((TextView) v.findViewById(R.id.tv_title)).setText("Account #" + (i + 1));
            ((TextView) v.findViewById(R.id.tv_address)).setText(addresses.get(i));
            ((BlockiesIconView) v.findViewById(R.id.block_icon)).setSeed(addresses.get(i));

            binding.llWallet.addView(v);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_find_cloud_wallet_backup_result;
    }

    @Override
    protected void setupViews() {
        float[] e = new float[]{50f, 50f, 50f, 50f, 0f, 0f, 0f, 0f};
        binding.getRoot().setBackground(
                DrawableFactory.createRounded(Color.WHITE, e, 0f)
        );

        binding.tvKnow.setBackground(
                DrawableFactory.createRounded(Color.parseColor("#526CFF"), null, 100f)
        );

        String string = ArmsUtils.getResources(context).getString(R.string.str_success_find_wallet);
        // Offset of the placeholder in the unformatted text; text before it is unchanged by
        // format, so with "Found %s wallets" and a count of 12, start is 6 and the span covers 6
        // to 8, that is "12".
        int start = string.indexOf("%s");
        // The count is turned into a string so its length gives the end of the highlighted span.
        SpannableString span = new SpannableString(String.format(string, walletCount + ""));
        span.setSpan(
                new ForegroundColorSpan(Color.parseColor("#4442FE")),
                start,
                start + (walletCount + "").length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        binding.tvSuccess.setText(span);

        showAddresses();
    }

    @Override
    protected void bindListeners() {
        binding.ibClose.setOnClickListener(this);
        binding.tvKnow.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window w, WindowManager.LayoutParams lp) {
        applyBottomWindow(w, lp, 1f);
    }

    @Override
    protected void onViewClick(View v, int id) {
        if (id == R.id.tv_know) {
            // Sends back to whatever activity is current, closing the screen behind the dialog as
            // well as the dialog itself.
            AppContext.getInstance().getCurrentActivity().onBackPressed();
        }
        dismiss();
    }
}
