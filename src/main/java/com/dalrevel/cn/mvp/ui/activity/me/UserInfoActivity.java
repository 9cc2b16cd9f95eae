/*
 * Profile editing page that shows the current user's nickname and avatar and lets the user change
 * both. Tapping the avatar row opens a single-image gallery picker styled by selectionConfig and
 * cropped through CropStarter; its result arrives in onActivityResult, which previews the image
 * and asks the presenter for an upload credential. uploadPhoto then queues a background upload
 * job, whose callback stores the returned URL in UserInfoStore and passes it to the presenter.
 * Tapping the nickname row opens ModifyUserInfoActivity for a result, and the returned name is
 * written to the view and the store. selectionConfig must be built in initData before the picker
 * is opened, since both the picker and the crop options read it.
 */
package com.dalrevel.cn.mvp.ui.activity.me;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.debounce.TrackEvent;

import app.guard.ClickProxyHandler;

import app.inject.UserInfoComponentImpl;

import app.user.UserInfoStore;

import app.util2.ContextUtils;
import helper.GlideEngine;
import app.util2.ImageLoader;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.dalrevel.cn.base.SophixStubApplication;
import com.dalrevel.cn.job.UploadToAwsJob;
import com.dalrevel.cn.mvp.model.entity.card.UpLoadCredential;
import com.dalrevel.cn.mvp.model.entity.card.UploadImgInfo;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;
import com.dalrevel.cn.mvp.presenter.me.UserInfoPresenter;

import contract.ProfileView;

import com.yalantis.ucrop.UCropImageEngine;

import com.jess.arms.di.component.AppComponent;

import com.luck.picture.lib.engine.CropFileEngine;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;

import picker.EditMediaHandler;
import picker.ImageCompressEngine;
import picker.SandboxFileEngineImpl;
import picker.SelectLimitTipsHandler;

import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.TitleBarStyle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.luck.picture.lib.utils.StyleUtils;

import com.dalrevel.cn.R;

/**
 * 用户信息
 */
@SuppressLint("NonConstantResourceId")
public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements ProfileView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_activity_user_info_nickname)
    TextView mTvActivityUserInfoNickname;
    @BindView(R.id.rl_activity_user_info_nickname)
    RelativeLayout mRlUserInfoNickname;
    @BindView(R.id.tv_activity_user_info_name)
    TextView mTvActivityUserInfoName;
    @BindView(R.id.rl_activity_user_info_name)
    RelativeLayout mRlUserInfoName;
    @BindView(R.id.iv_activity_user_info_head_photo)
    QMUIRadiusImageView mIvActivityUserInfoHeadPhoto;
    @BindView(R.id.iv_activity_user_info_head_certification_status)
    ImageView mIvActivityUserInfoHeadCertificationStatus;
    @BindView(R.id.iv_activity_user_info_arrow_right)
    ImageView mIvActivityUserInfoArrowRight;
    @BindView(R.id.rl_activity_user_info_head_photo)
    RelativeLayout mRlUserInfoHeadPhoto;

    // 相册选择器样式
    private PictureSelectorStyle selectionConfig;
    /**
     * Holds the URL returned by the most recent avatar upload.
     */
    private String avatarUrl;

    /**
     * Created on the first click and kept for later ones.
     */
    private ClickProxyHandler fastClickGuard;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

        // Registers this activity as the ProfileView, so presenter results such as uploadPhoto are
        // delivered to it.
        UserInfoComponentImpl.builder().appComponent(appComponent).profileView(this).build().injectUserInfo(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    @Override
    public void showUploadError(String error) {
    }

    @Override
    public void hideUploadDialog() {
    }

    /**
     * 照片编辑处理
     */
    private class CropStarter implements CropFileEngine {
        /**
         * Called by the picker when a chosen image needs cropping; the request code it passes in
         * is handed on to UCrop, so the crop result returns through the same request code.
         */
        @Override
        public void onStartCrop(Fragment currentFragment, Uri source, Uri destination, ArrayList<String> dataSource, int requestCode) {
            // Options are built at crop time, so they pick up whatever selectionConfig holds at
            // that moment.
            com.yalantis.ucrop.UCrop.Options options = createCropOptions();
            com.yalantis.ucrop.UCrop uCrop = com.yalantis.ucrop.UCrop.of(source, destination, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Small previews are loaded at 180 by 180 and only while the context is still
                    // usable.
                    if (ContextUtils.isContextValid(context)) {
                        ((RequestBuilder) Glide.with(context).load(url)
                                .override(180, 180))
                                .into(imageView);
                    }
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {
                    // Full bitmaps are loaded no larger than the size UCrop asks for.
                    Glide.with(context).asBitmap()
                            .load(url)
                            .override(maxWidth, maxHeight)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // The callback gets the bitmap when it is ready and null when
                                    // the load is cleared, so UCrop is answered in both cases.
                                    if (call != null) {
                                        call.onCall(resource);
                                    }
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                    if (call != null) {
                                        call.onCall(null);
                                    }
                                }
                            });
                }
            });
            // The crop screen is started from the fragment's activity with the fragment as result
            // target.
            uCrop.start(currentFragment.requireActivity(), currentFragment, requestCode);
        }
    }

    /**
     * 裁剪接口设置
     */
    private com.yalantis.ucrop.UCrop.Options createCropOptions() {
        com.yalantis.ucrop.UCrop.Options options = new com.yalantis.ucrop.UCrop.Options();
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        // A 1:1 aspect ratio keeps the avatar square while free-style cropping is still allowed.
        options.withAspectRatio(1, 1);
        // Cropped files are written to the Sandbox directory made by getSandboxPath.
        options.setCropOutputPathDir(getSandboxPath());
        options.isCropDragSmoothToCenter(false);
        // GIF and WEBP images skip cropping, matching the skip list set on the picker.
        options.setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP());
        options.isForbidCropGifWebp(true);
        options.isForbidSkipMultipleCrop(true);
        options.setMaxScaleMultiplier(100f);

        int toolbarColor;
        // Grey bars with white widgets are used when there is no style yet or its status bar
        // colour is 0.
        if (selectionConfig == null || selectionConfig.getSelectMainStyle().getStatusBarColor() == 0) {
            options.setStatusBarColor(ContextCompat.getColor(mContext, R.color.ps_color_grey));
            options.setToolbarColor(ContextCompat.getColor(mContext, R.color.ps_color_grey));
            toolbarColor = ContextCompat.getColor(mContext, R.color.ps_color_white);
        } else {
            SelectMainStyle mainStyle = selectionConfig.getSelectMainStyle();
            boolean isChangeStatusBarFontColor = mainStyle.isDarkStatusBarBlack();

            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isChangeStatusBarFontColor);
            // A status bar colour that fails StyleUtils' check is replaced by grey, and the
            // toolbar always uses the same colour as the status bar.
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
            } else {
                options.setStatusBarColor(ContextCompat.getColor(mContext, R.color.ps_color_grey));
                statusBarColor = ContextCompat.getColor(mContext, R.color.ps_color_grey);
            }
            options.setToolbarColor(statusBarColor);

            TitleBarStyle titleBarStyle = selectionConfig.getTitleBarStyle();
            // Toolbar icons and text take the picker's title text colour when it passes the check,
            // otherwise white.
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                toolbarColor = titleBarStyle.getTitleTextColor();
            } else {
                toolbarColor = ContextCompat.getColor(mContext, R.color.ps_color_white);
            }
        }
        options.setToolbarWidgetColor(toolbarColor);
        return options;
    }

    /**
     * 启动选择器
     */
    private void launchPicker(PictureSelectionModel ucrop) {
        // 188 is the request code onActivityResult treats as a picker result.
        ucrop.forResult(188);
    }

    /**
     * 处理截图缓存
     */
    private String getSandboxPath() {
        // The path is the Sandbox folder under the app's external files directory, created on
        // first use, and it ends with a separator, e.g. "<external files dir>/Sandbox/".
        File externalFilesDir = mContext.getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }


    /**
     * 获取头像，上传图片资源
     */
    private void onAvatarUploaded(List data) {
        // Runs as the upload job's callback; an empty result list changes nothing.
        if (ObjectUtils.isNotEmpty(data)) {
            // Only the first uploaded item is used, since a single avatar file was queued.
            UploadImgInfo item = (UploadImgInfo) data.get(0);
            this.avatarUrl = item.getUrl();
            // The URL is written to the local user store before the presenter is asked to save it
            // as the user's photo.
            UserInfoStore.getInstance().setPic(avatarUrl);
            hideLoading();
            mPresenter.uploadUserPhoto(avatarUrl);
        }
    }


    @Override
    public void showPhotoResult(String result) {
    }

    /**
     * 照片编辑后回调结果，用户头像上传
     */
    @Override
    public void uploadPhoto(UpLoadCredential data, String avatarPath) {
        // Nothing is queued or shown when the credential is empty; otherwise the single avatar
        // path is uploaded in the background with this credential.
        if (ObjectUtils.isNotEmpty(data)) {
            List<String> file_list = new ArrayList<>();
            file_list.add(avatarPath);
            com.birbit.android.jobqueue.JobManager jobManager = SophixStubApplication.getInstance().getJobManager();
            // The loading view shown here is hidden in onAvatarUploaded once the job returns a
            // non-empty result.
            showLoading();
            jobManager.addJobInBackground(new UploadToAwsJob(file_list, data, mContext, this::onAvatarUploaded));
        }
    }

    /**
     * 用户名称设置，相关回调结果
     */
    @Override
    public void showUserNameResult(String result) {

    }

    /**
     * 选中时的缩放动画
     */
    private static void animateScale(View view, boolean start) {
        AnimatorSet scale = new AnimatorSet();
        // true grows the view from 1 to 1.12 times its size, false shrinks it back, over 350 ms on
        // both axes.
        ObjectAnimator bounceX = ObjectAnimator.ofFloat(view, "scaleX", start ? 1f : 1.12f, start ? 1.12f : 1f);
        ObjectAnimator bounceY = ObjectAnimator.ofFloat(view, "scaleY", start ? 1f : 1.12f, start ? 1.12f : 1f);
        scale.playTogether(bounceX, bounceY);
        scale.setDuration(350);
        scale.start();
    }

    private long animateIn(View view) {
        // Plays the picker's modal-in animation on the view and returns its duration to the
        // caller.
        Animation bottomInAnima = AnimationUtils.loadAnimation(mContext, R.anim.ps_anim_modal_in);
        view.startAnimation(bottomInAnima);
        return bottomInAnima.getDuration();
    }

    /**
     * 处理选图与昵称修改结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            // 188 is the code launchPicker uses; 909 is handled the same way.
            if (requestCode == 909 || requestCode == 188) {
                // 选择的图片集合
                ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                if (ObjectUtils.isNotEmpty(selectList)) {
                    // Only the first selected item is used; its available path is shown at once as
                    // a preview and then sent for upload.
                    String cutPath = selectList.get(0).getAvailablePath();
                    GlideEngine.createGlideEngine().loadImage(mContext, cutPath, mIvActivityUserInfoHeadPhoto);
                    uploadAvatar(cutPath);
                }
            } else if (requestCode == 300) {
                // 300 is the request code used when opening ModifyUserInfoActivity for the
                // nickname.
                String updatePresonalNickname = data.getStringExtra("nickname");
                mTvActivityUserInfoNickname.setText(updatePresonalNickname);
                UserInfoStore.getInstance().setNodeName(updatePresonalNickname);
            }
        }
    }

    private void uploadAvatar(String avatarPath) {
        // The presenter fetches an upload credential for this path; uploadPhoto is the callback
        // that receives a credential and an avatar path.
        mPresenter.requestUploadCredential(avatarPath);
    }

    /**
     * 用户头像等信息编辑，页面初始化相关操作
     *
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        // White status bar with dark icons for this page.
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true);

        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText(getString(R.string.str_use_info));
        // Nickname and avatar come from the current user in UserInfoStore, with a default head
        // image as placeholder.
        UserInfo data = UserInfoStore.getInstance().getCurrentUser();
        mTvActivityUserInfoNickname.setText(data.getNodename());
        ImageLoader.loadImageWithPlaceholder(this, mIvActivityUserInfoHeadPhoto, data.getPic(), R.mipmap.icon_default_head);


        // Built here so the picker and createCropOptions can read it once the user opens the
        // picker.
        selectionConfig = new PictureSelectorStyle();
        //顶部容器样式
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor((ContextCompat.getColor(mContext, R.color.ps_color_white)));
        titleBarStyle.setTitleDrawableRightResource(R.mipmap.ic_orange_arrow_down);
        titleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back);
        // This title colour becomes the crop toolbar's widget colour when it passes the style
        // check.
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(mContext, R.color.ps_color_black));
        titleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(mContext, R.color.ps_color_53575e));
        titleBarStyle.setDisplayTitleBarLine(true);
        //底部导航栏样式
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomNavBarBackgroundColor(Color.parseColor("#EEEEEE"));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(mContext, R.color.ps_color_53575e));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(mContext, R.color.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(mContext, R.color.ps_color_fa632d));
        bottomNavBarStyle.setCompleteCountTips(false);
        bottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(mContext, R.color.ps_color_53575e));
        bottomNavBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(mContext, R.color.ps_color_53575e));

        //主界面样式
        SelectMainStyle mainStyle = new SelectMainStyle();
        // This colour becomes the crop screen's status bar and toolbar colour when
        // createCropOptions accepts it.
        mainStyle.setStatusBarColor(ContextCompat.getColor(mContext, R.color.ps_color_white));
        mainStyle.setDarkStatusBarBlack(true);
        mainStyle.setSelectNormalTextColor(ContextCompat.getColor(mContext, R.color.ps_color_9b));
        mainStyle.setSelectTextColor(ContextCompat.getColor(mContext, R.color.ps_color_fa632d));
        mainStyle.setPreviewSelectBackground(R.drawable.ps_white_preview_selector);
        mainStyle.setSelectBackground(R.drawable.ps_checkbox_selector);
        mainStyle.setSelectText(R.string.ps_done_front_num);
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(mContext, R.color.ps_color_white));


        //切换应用风格，和编辑样式
        selectionConfig.setTitleBarStyle(titleBarStyle);
        selectionConfig.setBottomBarStyle(bottomNavBarStyle);
        selectionConfig.setSelectMainStyle(mainStyle);
    }


    @OnClick({R.id.iv_back, R.id.rl_activity_user_info_nickname,
            R.id.rl_activity_user_info_head_photo,R.id.rl_activity_user_info_name})
    public void onViewClicked(View view) {
        if (fastClickGuard == null) {
            fastClickGuard = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/me/UserInfoActivity", "onViewClicked", new Object[]{view});
        // When the guard's handleButterKnifeClick returns true the tap is dropped.
        if (fastClickGuard.handleButterKnifeClick(event)) {
            return;
        }

        int vi = view.getId();
        // Back closes the page, the avatar row opens the picker and the nickname row opens the
        // editor; other bound views take no action here.
        if (vi == R.id.iv_back) {
            finish();
        } else if (vi == R.id.rl_activity_user_info_head_photo) {
            pickAvatar();
        } else if (vi == R.id.rl_activity_user_info_nickname) {
            String actionResult = "modify_user_info";
            String nodeName = "nickname";
            int setActionRequestCode = 300;
            Intent intent = new Intent(this, ModifyUserInfoActivity.class);
            // The editor receives a flag of 1 and the current nickname, and returns the new name
            // under the "nickname" extra.
            intent.putExtra(actionResult, 1);
            intent.putExtra(nodeName, mTvActivityUserInfoNickname.getText().toString());
            startActivityForResult(intent, setActionRequestCode);
        }
    }

    /**
     * 用户头像编辑
     *
     */
    private void pickAvatar() {

        // The picker opens the gallery for images only, with camera entry, preview and zoom; GIF
        // images and cropping of GIF and WEBP are excluded.
        PictureSelectionModel ucrop = PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setCropEngine(new UserInfoActivity.CropStarter())
                .setSelectorUIStyle(selectionConfig)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageCompressEngine())
                .setSelectionMode(2)
                .setSandboxFileEngine(new SandboxFileEngineImpl())
                .setSelectLimitTipsListener(new SelectLimitTipsHandler())
                .setEditMediaInterceptListener(new EditMediaHandler())
                .setLanguage(-1)
                .isDisplayTimeAxis(true)
                .isOnlyObtainSandboxDir(true)
                .isPageStrategy(true)
                .isOriginalControl(false)
                .isDisplayCamera(true)
                .isOpenClickSound(false)
                .setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
                .isFastSlidingSelect(true)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .setGridItemSelectAnimListener((view, isChecked) -> UserInfoActivity.animateScale(view, isChecked))
                .setSelectAnimListener(view -> animateIn(view))
                .isMaxSelectEnabledMask(true)
                .isDirectReturnSingle(true)
                .setMaxSelectNum(1)
                .setRecyclerAnimationMode(-1)
                .isGif(false);
        this.launchPicker(ucrop);
    }
}
