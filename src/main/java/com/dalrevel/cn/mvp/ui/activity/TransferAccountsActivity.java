/*
 * Lets the user pick a transfer recipient for one purse and opens the transfer screen for them.
 * `initData` reads the purse id and asks the presenter for that purse's users, which arrive in
 * `showPurseUsers` and fill a list. Tapping a row writes its node code into the keyword field. The
 * Next button checks the typed account against the current user's node code, mobile number and
 * email, then asks the presenter to look it up. The answer comes back in `showPurseUser`, which
 * passes `purseId` and the `isPhoneAccount` flag set at click time to `UeTransferActivity.launch`.
 */
package com.dalrevel.cn.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.DataBindingBaseActivity;

import app.adapter.TransferUserAdapter;

import app.binding.SearchInputBinding;

import app.debounce.TrackEvent;

import app.di.TransferAccountsComponentImpl;

import app.guard.ClickProxyHandler;

import app.view.PurseUserView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.TransferAccountsUserModel;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;
import com.dalrevel.cn.mvp.presenter.TransferAccountPresenter;
import com.dalrevel.cn.view.SimpleTextWatcher;

import com.jess.arms.di.component.AppComponent;

import app.user.UserInfoStore;

import java.util.List;

import com.dalrevel.cn.R;

public class TransferAccountsActivity extends DataBindingBaseActivity<SearchInputBinding, TransferAccountPresenter> implements PurseUserView {
  /**
   * Read from the "purseid" extra and left at 0 when the extra is absent; passed to both presenter
   * requests and to the transfer screen.
   */
  int purseId;
  /**
   * Written just before each lookup and read later when the presenter answers in `showPurseUser`;
   * true only when the typed input matched the email pattern, and reset to false when a list row
   * is tapped.
   */
  boolean isPhoneAccount;

  /**
   * Looked up on the first paste and reused for later pastes.
   */
  private ClipboardManager clipboardManager;
  private ClickProxyHandler clickProxyHandler;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_search_users;
  }

  @Override
  protected void initView() {
    setClickListeners(R.id.iv_copy,R.id.butNext );
  }

  @SuppressLint("NonConstantResourceId")
  @Override
  protected void onViewClicked(View view, int viewId) {
    if (viewId == R.id.butNext) {
      String input = binding.etKeyword.getText().toString();
      UserInfo userInfo = UserInfoStore.getInstance().getCurrentUser();
      // The match is exact: the input is neither trimmed nor case-folded, so it must equal one of
      // the three stored values character for character.
      if (input.equals(userInfo.getNodecode()) || input.equals(userInfo.getMobileno()) || input.equals(userInfo.getEmail())) {
        ToastUtils.showShort(getResources().getString(R.string.can_not_transfer_money_to_myself));
      } else {
        // For a String this is false when the text is empty, so an empty field shows a prompt
        // instead of sending a request.
        if (ObjectUtils.isNotEmpty(input)) {
          // The flag is stored now because the lookup result arrives later, through
          // `showPurseUser`.
          isPhoneAccount = RegexUtils.isEmail(input);
          presenter.fetchUserById(purseId, input);
        }else {
          ToastUtils.showShort(getResources().getString(R.string.tv_please_input_account_or_phone));
        }
      }
    }else if (viewId == R.id.iv_copy) {

      pasteFromClipboard();
    }
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    // Builds the injector for this screen and supplies the presenter used by the clicks and by
    // `initData`.
    TransferAccountsComponentImpl.builder()
        .appComponent(appComponent)
        .module(this)
        .build()
        .inject(this);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    purseId = getIntent().getIntExtra("purseid", 0);
    binding.topBar.setTitle(getResources().getString(R.string.transfer_accounts_txt));
    binding.topBar.addLeftImageButton(R.drawable.back_black, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> {
      if (clickProxyHandler == null) {
        clickProxyHandler = new ClickProxyHandler();
      }
      // The click is dropped when the handler intercepts it
      TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/TransferAccountsActivity", "lambda$initData$0", new Object[]{v});
      if (clickProxyHandler.handleClick(event)) {
        return;
      }
      finish();
    });

    // Requests the users of this purse; the response is handled in `showPurseUsers`.
    presenter.searchUser(purseId);
    // Hides the error hint on any text change, including text set by a list tap or a paste.
    binding.etKeyword.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        binding.tvHint.setVisibility(View.GONE);
      }
    });
  }

  @Override
  public void showPurseUsers(BaseResponse<List<TransferAccountsUserModel>> response) {
    if (response.isSuccess()) {
      List<TransferAccountsUserModel> data = response.getData();
      if (ObjectUtils.isNotEmpty(data)) {
        // The adapter is created only once, so a later successful response with data keeps the
        // list from the first response.
        if (binding.rvResults.getAdapter() == null) {
          binding.rvResults.setLayoutManager(new LinearLayoutManager(context));
          // The row listener reads from the `data` list captured here by position.
          binding.rvResults.setAdapter(new TransferUserAdapter(data, (view, id, position) -> {
            isPhoneAccount = false;
            TransferAccountsUserModel transferUserBean = data.get(position);
            binding.etKeyword.setText(transferUserBean.getNodecode());
            // Runs the clear button's own click handling after the field has been filled with the
            // chosen node code.
            binding.btnClear.performClick();
          }));
        }

      } else {
        // An empty user list hides the result container and leaves only the search bar.
        binding.rrlContainer.setVisibility(View.GONE);
        binding.rlSearchBar.setVisibility(View.VISIBLE);
      }
    } else {
      // A failed response uses the same layout as an empty list and also shows the server message.
      binding.rrlContainer.setVisibility(View.GONE);
      binding.rlSearchBar.setVisibility(View.VISIBLE);
      ToastUtils.showShort(response.getMessage());
    }
  }

  @Override
  public void showPurseUser(BaseResponse<TransferAccountsUserModel> response) {
    if (response.isSuccess()) {
      TransferAccountsUserModel user = response.getData();
      // Uses the `isPhoneAccount` value recorded when Next was clicked.
      UeTransferActivity.launch(context, purseId, user, isPhoneAccount);

    } else {
      // The hint stays visible until the next edit of the keyword field.
      binding.tvHint.setVisibility(View.VISIBLE);
      binding.flResults.getBackgroundTintList();
      ToastUtils.showShort(response.getMessage());
    }

  }

  private void pasteFromClipboard() {
    if (clipboardManager == null) {
      clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }
    // When the service is missing or holds no text, a toast is shown; when `hasText` is true but
    // `getText` returns null, nothing changes.
    if (clipboardManager != null && clipboardManager.hasText()) {
      CharSequence copyText = clipboardManager.getText();
      if (copyText != null) {
        binding.etKeyword.setText(copyText.toString());
      }
    } else {
      ToastUtils.showShort(R.string.clipboard_is_null);
    }
  }



}
