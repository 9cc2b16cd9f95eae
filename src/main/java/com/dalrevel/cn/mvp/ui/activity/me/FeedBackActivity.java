/*
 * Feedback form screen: the user types a title and content, attaches up to five pictures or videos
 * through PictureSelector, and submits. Submitting checks the text, then either sends it straight
 * to the presenter or, when media is attached, first calls the presenter's uploadImage. The
 * uploadImage view callback passes the file paths to a background UploadToAwsJob, and
 * submitWithImages joins the uploaded URLs into one string and submits. Picker results arrive in
 * onActivityResult, where missing sizes are filled in before refreshAdapter replaces the grid's
 * contents. showFeedBackResult shows the server's message and clears the form on success.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import app.inject.FeedBackComponentImpl;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalrevel.cn.base.SophixStubApplication;
import com.dalrevel.cn.job.UploadToAwsJob;
import com.dalrevel.cn.mvp.model.entity.card.UpLoadCredential;
import com.dalrevel.cn.mvp.model.entity.card.UploadImgInfo;
import com.dalrevel.cn.mvp.model.entity.me.FeedBackListBean;
import com.dalrevel.cn.mvp.presenter.me.FeedBackPresenter;
import com.dalrevel.cn.mvp.ui.adapter.me.FullyGridLayoutManager;

import helper.GlideEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.MediaUtils;

import contract.FeedBackView;

import com.luck.picture.lib.entity.MediaExtraInfo;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;

import app.debounce.TrackEvent;

import app.ui.decor.GridSpacingItemDecoration;

import com.jess.arms.di.component.AppComponent;

import engine.CameraInterceptListener;
import picker.ImageCompressEngine;
import engine.ImageCropEngine;
import picker.SandboxFileEngineImpl;

import app.guard.ClickProxyHandler;

import com.luck.picture.lib.basic.IBridgeViewLifecycle;
import com.luck.picture.lib.basic.PictureSelector;

import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

import ui.adapter.GridImageAdapter;

import com.dalrevel.cn.R;

/**
 * 反馈
 */
@SuppressLint("NonConstantResourceId")
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackView {


    @BindView(R.id.ry_activity_feed_back_img)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_activity_feed_back_commit)
    TextView mTvCommit;
    @BindView(R.id.iv_activity_feed_back_back)
    ImageView mIvBack;
    @BindView(R.id.tv_activity_feed_back_title)
    TextView mTvTitle;
    @BindView(R.id.tv_activity_feed_back_my)
    TextView mTvMy;
    @BindView(R.id.edt_activity_feed_back_title)
    EditText mEdtTitle;
    @BindView(R.id.edt_activity_feed_back_content)
    EditText mEdtContent;


    private String mTag = FeedBackActivity.class.getSimpleName();
    /**
     * Holds the media shown in the grid; initData caps it at five items and refreshAdapter
     * replaces its contents.
     */
    private GridImageAdapter mAdapter;
    /**
     * Built once in initData and shared by the gallery and the preview screens so both look the
     * same.
     */
    private PictureSelectorStyle mSelectorStyle;
    /**
     * Created on the first click and then reused, so any state it keeps between clicks lasts for
     * the life of the activity.
     */
    private ClickProxyHandler mClickChecker;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }


    @OnClick({R.id.iv_activity_feed_back_back, R.id.tv_activity_feed_back_commit, R.id.tv_activity_feed_back_my})
    public void onViewClicked(View view) {
        if (mClickChecker == null) {
            mClickChecker = new ClickProxyHandler();
        }
        // The event records this class path, the method name and the clicked view; when
        // handleClick returns true the click is dropped before any action runs.
        TrackEvent trackEvent = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/FeedBackActivity", "onViewClicked", new Object[]{view});
        if (mClickChecker.handleClick(trackEvent)) return;
        switch (view.getId()) {
            case R.id.iv_activity_feed_back_back:
                finish();
                break;
            case R.id.tv_activity_feed_back_commit:
                validateAndSubmit();
                break;
            // Opens the list of feedback already sent.
            case R.id.tv_activity_feed_back_my:
                Intent intent = new Intent(this, FeedBackListActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Injects the presenter through the feedback component, passing this activity as the module's
     * view; the list screen uses the same component through injectList.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        FeedBackComponentImpl.builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // White status bar with dark icons, matching the white title bar of the form.
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);

        mTvTitle.setText(getResources().getString(R.string.str_feed_back));


        // 全局样式
        mSelectorStyle = new PictureSelectorStyle();
        // 标题导航栏
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(
                mContext, R.color.ps_color_white));
        titleBarStyle.setTitleDrawableRightResource(R.mipmap.ic_orange_arrow_down);
        titleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back);
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(
                mContext, R.color.ps_color_black));
        titleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(
                mContext, R.color.ps_color_53575e));
        titleBarStyle.setDisplayTitleBarLine(true);
        // 底部导航栏
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomNavBarBackgroundColor(Color.parseColor("#EEEEEE"));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(
                mContext, R.color.ps_color_53575e));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(
                mContext, R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(
                mContext, R.color.ps_color_fa632d));
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomEditorTextColor(
                ContextCompat.getColor(mContext, R.color.ps_color_53575e));
        bottomNavBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(
                mContext, R.color.ps_color_53575e));
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setStatusBarColor(ContextCompat.getColor(
                mContext, R.color.ps_color_white));
        selectMainStyle.setDarkStatusBarBlack(true);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(
                mContext, R.color.ps_color_9b));
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(
                mContext, R.color.ps_color_fa632d));
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_white_preview_selector);
        selectMainStyle.setSelectBackground(R.drawable.ps_checkbox_selector);
        selectMainStyle.setSelectText(
                R.string.ps_done_front_num);
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(
                mContext, R.color.ps_color_white));

        mSelectorStyle.setTitleBarStyle(titleBarStyle);
        mSelectorStyle.setBottomBarStyle(bottomNavBarStyle);
        mSelectorStyle.setSelectMainStyle(selectMainStyle);

        // Four columns, which the four-column spacing decoration below matches.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Change animations are turned off so an updated cell redraws in place instead of
        // cross-fading.
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(mContext, mSelectedMedia);
        // One limit for both the adapter and the picker, so the grid and the gallery both stop at
        // five items.
        int maxSelectNum = 5;
        mAdapter.setMaxCount(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setPictureClickListener(new GridImageAdapter.OnPictureClickListener() {
            // Opens the gallery for every media type with the grid's current items preselected, so
            // reopening it edits the existing choice rather than adding to it; GIF and WEBP files
            // skip cropping, and the result returns to onActivityResult under request code 188.
            @Override
            public void onAddClick() {
                // 进入相册
                PictureSelector.create(mContext)
                        .openGallery(SelectMimeType.ofAll())
                        .setSelectorUIStyle(mSelectorStyle)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCameraInterceptListener(new CameraInterceptListener())
                        .setSelectionMode(2)
                        .setCropEngine(new ImageCropEngine())
                        .setCompressEngine(new ImageCompressEngine())
                        .setSandboxFileEngine(new SandboxFileEngineImpl())
                        .setLanguage(-1)
                        .isDisplayTimeAxis(true)
                        .isOnlyObtainSandboxDir(true)
                        .isPageStrategy(true)
                        .isOriginalControl(false)
                        .isDisplayCamera(true)
                        .isOpenClickSound(false)
                        .setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
                        .isFastSlidingSelect(true)
                        .isWithSelectVideoImage(true)
                        .isPreviewFullScreenMode(true)
                        .isPreviewZoomEffect(true)
                        .setGridItemSelectAnimListener((v, h) -> scaleAnimation(v, h))
                        .setSelectAnimListener((v) -> startPreviewAnimation(v))
                        .isPreviewImage(true)
                        .isPreviewVideo(true)
                        .setMaxSelectNum(maxSelectNum)
                        .setRecyclerAnimationMode(-1)
                        .isGif(false)
                        .setSelectedData(mAdapter.getMediaList())
                        .forResult(188);
            }

            // Opens a full-screen preview at the tapped position over the adapter's list; the zoom
            // effect uses mRecyclerView to find the cell to animate from.
            @Override
            public void onPictureClick(View v, int position) {
                PictureSelector.create(mContext)
                        .openPreview()
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setSelectorUIStyle(mSelectorStyle)
                        .setLanguage(-1)
                        .isPreviewFullScreenMode(true)
                        .isPreviewZoomEffect(true, mRecyclerView)
                        .setAttachViewLifecycle(new IBridgeViewLifecycle() {
                            @Override
                            public void onViewCreated(Fragment fragment, View rootView, Bundle savedInstanceState) {
                            }

                            @Override
                            public void onDestroy(Fragment fragment) {
                            }
                        })
                        .setInjectLayoutResourceListener((context, t) -> {
                            return 0;
                        })
                        .startActivityPreview(position, true, mAdapter.getMediaList());
            }

            // With hasFocus true the cell grows from 1.0 to 1.12 times its size over 350 ms; with
            // false it shrinks back from 1.12 to 1.0.
            private void scaleAnimation(View v, boolean hasFocus) {
                AnimatorSet set = new AnimatorSet();
                ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(v, "scaleX", hasFocus ? 1f : 1.12f,
                        hasFocus ? 1.12f : 1.0f);
                ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(v, "scaleY", hasFocus ? 1f : 1.12f,
                        hasFocus ? 1.12f : 1.0f);
                set.playTogether(scaleAnimatorX, scaleAnimatorY);
                set.setDuration(350);
                set.start();
            }

            // Plays the modal-in animation on the view and returns its length in milliseconds to
            // the picker.
            private long startPreviewAnimation(View view) {
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.ps_anim_modal_in);
                view.startAnimation(animation);
                return animation.getDuration();
            }
        });
    }


    /**
     * Called with an upload credential; the form text is read now and captured in the job's
     * callback, so that text is what gets submitted. When the credential is empty no job is
     * queued.
     */
    @Override
    public void uploadImage(UpLoadCredential credential, String typeUpload) {
        String title = mEdtTitle.getText().toString();
        String content = mEdtContent.getText().toString();
        if (ObjectUtils.isNotEmpty(credential)) {
            List<String> availableMediaPaths = mAdapter.getMediaList().stream().map(media -> PictureMimeType.isContent(media.getAvailablePath()) && !media.isCut() && !media.isCompressed() ? media.getRealPath() : media.getAvailablePath()).collect(Collectors.toList());
            // The upload runs as a background job; its callback receives the uploaded image info
            // and submits the feedback.
            SophixStubApplication.getInstance().getJobManager().addJobInBackground(
                    new UploadToAwsJob(availableMediaPaths, credential, mContext, list -> submitWithImages(title, content, list)));
        }
    }

    @Override
    public void showFeedBackList(List<FeedBackListBean.DataBean> list) {

    }

    /**
     * Shows the server message every time, but clears the title, content and media only when
     * result is positive; zero or a negative value leaves the form filled for another try. The
     * string must be a JSON object holding both keys.
     */
    @Override
    public void showFeedBackResult(String message) {
        // {"message":"","result": 0}
        JsonObject jsonObject = new JsonParser().parse(message).getAsJsonObject();
        String tip = jsonObject.get("message").getAsString();
        int result = jsonObject.get("result").getAsInt();
        ToastUtils.showShort(tip);
        if (result > 0) {
            mEdtTitle.setText("");
            mEdtContent.setText("");
            // Clearing the adapter's list and notifying the whole set empties the grid.
            mAdapter.getMediaList().clear();
            mAdapter.notifyDataSetChanged();
        }
    }



    /**
     * The title is checked before the content, so only one toast shows at a time, and loading
     * starts only after both pass.
     */
    private void validateAndSubmit() {
        String title = mEdtTitle.getText().toString();
        String content = mEdtContent.getText().toString();

        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort(getResources().getString(R.string.str_feed_back_title_not_empty));
        } else if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(getResources().getString(R.string.str_feed_back_content_not_empty));
        } else {
            showLoading();
            // With media attached, the presenter's uploadImage is called first and the text goes
            // out later through uploadImage and submitWithImages; without media the feedback is
            // sent at once with an empty image string.
            if (ObjectUtils.isNotEmpty(mAdapter.getMediaList())) {
                mPresenter.uploadImage("");
            } else {
                mPresenter.submitFeedBack(title, content, "");
            }
        }
    }

    /**
     * Handles picker results under request codes 188 and 909; a cancel is only logged and other
     * codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                case 909:
                    // 图片、视频、音频选择结果回调
                    ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    // 补全缺失的宽高
                    for (LocalMedia media : selectList) {
                        // A zero width or height means the size is unknown, so images and videos
                        // are measured from their path; other media types keep their values.
                        if (media.getWidth() == 0 || media.getHeight() ==
                                0) {
                            if (PictureMimeType.isHasImage(media.getMimeType())) {
                                MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(mContext, media.getPath());
                                media.setWidth(imageExtraInfo.getWidth());
                                media.setHeight(imageExtraInfo.getHeight());
                            } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                                MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(mContext, media.getPath());
                                media.setWidth(videoExtraInfo.getWidth());
                                media.setHeight(videoExtraInfo.getHeight());
                            }
                        }
                    }
                    // The adapter is updated on the UI thread.
                    runOnUiThread(() -> {
                        refreshAdapter(selectList);
                    });
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            LogUtils.w(FeedBackActivity.class.getSimpleName(), "onActivityResult PictureSelector Cancel");
        }

    }

    /**
     * Starting list handed to the adapter in initData.
     */
    private final List<LocalMedia> mSelectedMedia = new ArrayList<>();

    /**
     * Replaces the grid's items with the new selection. The removal range is the old count, plus
     * one when the new selection reaches the maximum; for example, 3 old items and 5 new ones with
     * a maximum of 5 remove positions 0 to 3 and then insert 5.
     */
    private void refreshAdapter(ArrayList<LocalMedia> arrayList) {
        boolean isMaxCount = arrayList.size() == mAdapter.getMaxCount();
        int lastCount = mAdapter.getMediaList().size();
        int adjustedCount = isMaxCount ? lastCount + 1 : lastCount;
        mAdapter.notifyItemRangeRemoved(0, adjustedCount);

        mAdapter.getMediaList().clear();
        mAdapter.getMediaList().addAll(arrayList);
        mAdapter.notifyItemRangeInserted(0, arrayList.size());
    }

    /**
     * Joins the uploaded URLs with commas, so two images give "url1,url2"; a null or empty list
     * leaves the string empty and the text is still submitted.
     */
    private void submitWithImages(String title, String content, List<UploadImgInfo> uploadList) {
        String imageUrls = "";
        if (ObjectUtils.isNotEmpty(uploadList)) {
            imageUrls = uploadList.stream().map(UploadImgInfo::getUrl).collect(Collectors.joining(","));
        }
        mPresenter.submitFeedBack(title, content, imageUrls);
    }
}
