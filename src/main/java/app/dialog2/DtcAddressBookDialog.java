/*
 * Bottom-sheet form for adding an address book entry. The user picks a chain network from a list
 * stored in preferences, types a note and an address (or pastes it, or asks the listener to scan),
 * and submits. Submission checks network, note and address in turn and stops at the first failure,
 * marking that field with error text and a red-stroked background. It then checks the address
 * format for the chosen network before dismissing and passing the values to onSubmit.
 * selectedNetwork is set only by the network dialog's callback.
 */
package app.dialog2;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcAddressBookNetWork;

import app.util2.AddressValidator;
import app.util2.DrawableFactory;

import java.util.List;

import app.binding.BaseTransferInputBinding;

import com.dalrevel.cn.R;

public class DtcAddressBookDialog extends BaseBindingDialog<BaseTransferInputBinding> {

    private final AddressBookListener listener;
    private ClipboardManager clipboard;
    private DtcAddressBookNetWork selectedNetwork;
    private AddressNetworkDialog networkDialog;

    public DtcAddressBookDialog(Context context, AddressBookListener listener) {
        super(context);
        this.listener = listener;

        // binding is filled by the base onCreate, so at construction it is still null and styling
        // happens there.
        if (binding != null) {
            setupViews();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dtc_address_book;
    }

    @Override
    protected void setupViews() {
        binding.getRoot().setBackground(DrawableFactory.createRounded(Color.WHITE, new float[]{50,50,50,50,0,0,0,0},0));
    }

    @Override
    protected void bindListeners() {
        binding.ivClose.setOnClickListener(this);
        binding.ivCopy.setOnClickListener(this);
        binding.confirmBtn.setOnClickListener(this);
        binding.ivScan.setOnClickListener(this);
        binding.sleNetWork.setOnClickListener(this);
    }

    @Override
    protected void configureWindow(Window window, WindowManager.LayoutParams attributes) {
        applyBottomWindow(window, attributes, 1);
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Unlike plain applyBottomWindow, this sheet fills the height and leaves a dp_50 top
        // padding on the decor view. setAttributes is repeated because the height is changed after
        // applyBottomWindow has already applied the attributes.
        window.getDecorView().setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.dp_50), 0, 0);
        window.setAttributes(attributes);
    }

    @Override
    protected void onViewClick(View v, int id) {
        if (id == R.id.butAdd) {
            // Each of the three checks either shows its error and returns, or hides the error and
            // restores the plain rounded background. A field fixed since the last attempt
            // therefore loses its red outline.
            if (ObjectUtils.isEmpty(selectedNetwork)) {
                binding.networkErrorTv.setVisibility(View.VISIBLE);
                binding.sleNetWork.setBackground(DrawableFactory.createRoundedWithStrokeAndFill(4, 2, Color.parseColor("#FF3E41"), Color.parseColor("#F3F6F8")));
                return;
            } else {
                binding.networkErrorTv.setVisibility(View.GONE);
                binding.sleNetWork.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null,4));
            }

            String note = binding.noteEt.getText().toString();
            if (ObjectUtils.isEmpty(note)) {
                binding.noteErrorTv.setVisibility(View.VISIBLE);
                binding.noteFrameLayout.setBackground(DrawableFactory.createRoundedWithStrokeAndFill(4, 2, Color.parseColor("#FF3E41"), Color.parseColor("#F3F6F8")));

                return;
            } else {
                binding.noteErrorTv.setVisibility(View.GONE);
                binding.noteFrameLayout.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 4));
            }

            String address = binding.addressEt.getText().toString();
            if (ObjectUtils.isEmpty(address)) {
                binding.addressErrorTv.setVisibility(View.VISIBLE);
                binding.relativeLayout.setBackground(DrawableFactory.createRoundedWithStrokeAndFill(4, 2, Color.parseColor("#FF3E41"), Color.parseColor("#F3F6F8")));
                return;
            } else {
                binding.addressErrorTv.setVisibility(View.GONE);
                binding.relativeLayout.setBackground(DrawableFactory.createRounded(Color.parseColor("#F3F6F8"), null, 4));
            }

            // Always true here, because the first check already returned on an empty network.
            if (ObjectUtils.isNotEmpty(selectedNetwork)) {
                String toAddress = binding.addressEt.getText().toString();
                boolean isValid = false;
                // Names are compared case-insensitively, so "tron" and "TRON" both take the TRON
                // check.
                if (selectedNetwork.getName().equalsIgnoreCase("TRON")) {
                    isValid = AddressValidator.isTronAddress(toAddress);
                } else if (selectedNetwork.getName().equalsIgnoreCase("Bitcoin")) {
                    isValid = AddressValidator.isBitcoinAddress(toAddress);
                } else {
                    // 默认以太坊
                    isValid = AddressValidator.isEthereumAddress(toAddress);
                }

                if (!isValid) {
                    binding.addressErrorTv.setVisibility(View.VISIBLE);
                    // The error text is replaced here and stays replaced: a later empty-address
                    // failure only toggles visibility, so it shows this format message.
                    binding.addressErrorTv.setText(context.getResources().getString(R.string.str_address_error));
                    binding.relativeLayout.setBackground(DrawableFactory.createRoundedWithStrokeAndFill(4, 2, Color.parseColor("#FF3E41"), Color.parseColor("#F3F6F8")));
                    return;
                }
            }

            this.dismiss();
            // Runs after dismissing and reads the fields again. The network is sent as its id and
            // getAbridge value, and the coin name goes through without any check.
            listener.onSubmit(selectedNetwork.getId(), selectedNetwork.getAbridge(), binding.noteEt.getText().toString(), binding.addressEt.getText().toString(), binding.coinNameEt.getText().toString());
        } else if (id == R.id.iv_copy) {
            pasteFromClipboard();
        } else if (id == R.id.sleNetWork) {
            String addressBookList = SPUtils.getInstance("ue_token_preference_other_info").getString("chainnetworkaddresslist");
            // A missing preference key gives an empty string, which Gson parses to null, so no
            // chooser opens.
            List<DtcAddressBookNetWork> list = new com.google.gson.Gson().fromJson(addressBookList, new com.google.gson.reflect.TypeToken<List<DtcAddressBookNetWork>>() {
            }.getType());
            if (ObjectUtils.isNotEmpty(list)) {
                // Created once with the list read on the first tap; later taps reuse it, so
                // changes to the stored list after that are not shown.
                if (networkDialog == null) {
                    networkDialog = new AddressNetworkDialog(context, list, work -> {
                        selectNetwork(work);
                    });
                }

                if (!networkDialog.isShowing()) {
                    networkDialog.show();
                }
            }
        } else if (id == R.id.iv_scan) {
            listener.onScan();
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

    private void pasteFromClipboard() {
        if (clipboard == null)
            clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // A missing clipboard service and an empty clipboard both show the clipboard_is_null
        // toast.
        if (clipboard != null && clipboard.hasText()) {
            CharSequence charSequence = clipboard.getText();
            if (charSequence != null) {
                binding.addressEt.setText(charSequence.toString());
            }
        } else {
            ToastUtils.showShort(R.string.clipboard_is_null);
        }
    }

    private void selectNetwork(DtcAddressBookNetWork net) {
        this.selectedNetwork = net;
        binding.networkTv.setText(net.getName());
    }

    /**
     * Lets the caller fill the address field; null or empty input leaves it unchanged. binding
     * must exist, so call this only after the dialog has been shown.
     */
    public void setAddress(String address) {
        if (ObjectUtils.isNotEmpty(address)) {
            binding.addressEt.setText(address);
        }
    }

    /**
     * onScan fires when the scan icon is tapped; onSubmit fires only after every check above
     * passes.
     */
    public interface AddressBookListener {
        void onSubmit(int netWorkId, String netWorkName, String note, String address, String coinName);
        void onScan();
    }
}
