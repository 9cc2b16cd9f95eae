package app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jess.arms.base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.mvp.IPresenter;

import org.greenrobot.eventbus.EventBus;

import app.debounce.TrackEvent;
import app.guard.ClickProxyHandler;

import com.dalrevel.cn.R;

/**
 * DataBinding 基础Activity
 * @param <B> 布局对应的DataBinding类型
 * @param <P> Presenter类型
 */
public abstract class DataBindingBaseActivity<B extends ViewDataBinding, P extends IPresenter> extends BaseActivity<P> implements View.OnClickListener {

    private ClickProxyHandler clickGuard;
    public B binding;
    /** The injected presenter (MVPArms' mPresenter) under the name the screens use; set in initView(Bundle). */
    protected P presenter;
    /** This activity, as the screens' context (MVPArms' mContext). */
    protected Activity context = this;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColorInt(-1)
                .navigationBarColorInt(-1)
                .autoDarkModeEnable(true)
                .init();
        initStatusBar();
    }

    /**
     * A screen's own status bar styling, run after the default one above; nothing by default.
     */
    protected void initStatusBar() {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Runs after setupActivityComponent has injected mPresenter and before initData.
        presenter = mPresenter;
        return 0;
    }


    /**
     * 获取布局ID,使用DataBinding必须实现此方法
     * @return 布局ID
     */
    protected abstract int getLayoutId();

    @Override
    public void onClick(View v) {
        if(clickGuard == null) {
            clickGuard = new ClickProxyHandler();
        }
        TrackEvent event=TrackEvent.of(
                "com/dalrevel/cn/mvp/ui/activity/DataBindingBaseActivity","onClick",
                new Object[]{v}
        );
        if (clickGuard.handleClick(event)) {
            return;
        }
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
            return;
        }
        onViewClicked(v, v.getId());
    }

    protected abstract void onViewClicked(View v, int id);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 初始化DataBinding
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            binding = DataBindingUtil.setContentView(this, layoutId);
            setContentView(binding.getRoot());
        }
        super.onCreate(savedInstanceState);
        // 初始化视图
        initView();
    }

    @Override
    protected void onDestroy() {
        // 释放资源
        releaseResources();
        super.onDestroy();
    }

    /**
     * 初始化视图
     */
    protected abstract void initView();

    /**
     * 为视图设置点击监听
     */
    protected void setClickListeners(int... viewIds) {
        for (int id : viewIds) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * 获取去除空格的文本
     */
    protected String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * 获取去除空格的文本
     */
    protected String getTrimmedText(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * The text of a TextView as shown (not trimmed).
     */
    protected String getTextViewText(TextView textView) {
        return textView.getText().toString();
    }

    /**
     * 释放资源（在onDestroy中调用）
     */
    protected void releaseResources() {
        // 子类可以重写此方法释放其他资源
    }

    /**
     * 发布事件
     */
    protected void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 设置标题
     */
    protected void setToolbarTitle(String title) {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
    }
}
