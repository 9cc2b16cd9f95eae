/*
 * Runs a three-step card application form on one screen. Step one collects country, document type,
 * email, occupation, position and income; step two collects document images and personal details;
 * step three collects a PIN twice. stepState holds the current step: the single confirm button
 * validates it and moves forward, and the top-bar back button steps back or closes the screen.
 * Watchers, menus and callbacks copy widget changes into string fields, and each step has a gate
 * method that enables the button from them. Picked images are uploaded through the presenter and a
 * background job, and the final submit sends everything after a verification dialog.
 */
package com.dalrevel.cn.mvp.ui.activity.card;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrevel.cn.base.SophixStubApplication;
import com.dalrevel.cn.job.UploadToAwsJob;
import com.dalrevel.cn.mvp.model.entity.card.CardCountryBean;
import com.dalrevel.cn.mvp.model.entity.card.CardListInfoBean;
import com.dalrevel.cn.mvp.model.entity.card.FileTypeDataBean;
import com.dalrevel.cn.mvp.model.entity.card.IdentCardInfoBean;
import com.dalrevel.cn.mvp.model.entity.card.OccupationInfo;
import com.dalrevel.cn.mvp.model.entity.card.OccupationResult;
import com.dalrevel.cn.mvp.model.entity.card.UpLoadCredential;
import com.dalrevel.cn.mvp.model.entity.card.UploadImgInfo;
import com.dalrevel.cn.mvp.model.entity.card.UserCardInfoBean;
import com.dalrevel.cn.mvp.presenter.card.CardKycPresenter;
import com.dalrevel.cn.mvp.ui.fragment.card.CardFragment;
import com.yalantis.ucrop.UCrop;

import app.guard.ClickProxyHandler;

import com.luck.picture.lib.utils.StyleUtils;

import app.card.di.CardKycComponentImpl;

import app.ucard.contract.CardApplyView;

import com.luck.picture.lib.engine.CropFileEngine;

import com.yalantis.ucrop.UCropImageEngine;

import crypto.CryptoUtils;

import datepicker.DatePicker;

import com.jess.arms.di.component.AppComponent;

import app.dialog2.VerificationDialog;

import picker.EditMediaHandler;
import picker.ImageCompressEngine;
import picker.SandboxFileEngineImpl;
import picker.SelectLimitTipsHandler;

import app.util2.ContextUtils;
import app.util2.DeviceIdManager;
import app.util2.ImageLoader;
import helper.GlideEngine;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.basic.PictureSelectionModel;

import app.user.UserInfoStore;

import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

import app.debounce.TrackEvent;

import com.dalrevel.cn.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses the lint check on resource ids used as switch cases, which afterTextChanged in
 * addTextWatcher relies on to route each field.
 */
@SuppressLint("NonConstantResourceId")
public class CardKycActivity extends BaseActivity<CardKycPresenter> implements CardApplyView {

    /**
     * Request codes for activities started for a result. onActivityResult handles CHOOSE_REQUEST
     * and REQUEST_CAMERA in one shared branch and ignores any other code.
     */
    private static final int SELECT_COUNTRY = 111;
    private static final int CHOOSE_REQUEST = 188;
    private static final int REQUEST_CAMERA = 909;

    /**
     * Values of stepState. onBindClick and onTopBarBack switch on them, so a value other than
     * these three makes both do nothing.
     */
    private static final String STATE_STEP_ONE = "1";
    private static final String STATE_STEP_TWO = "2";
    private static final String STATE_STEP_THREE = "3";

    /**
     * Document type ids stored in certType. They must equal the ids that buildFileTypes gives each
     * menu entry and the certtype a reapply returns; the step-two code compares them
     * case-insensitively.
     */
    private static final String CERT_TYPE_IC = "0";
    private static final String CERT_TYPE_PASSPORT = "1";

    /**
     * pickMode values. A picker click sets pickMode before opening the picker, uploadImage keeps it
     * for the picked path, and onUploadResult reads that to choose which image slot the upload
     * fills.
     */
    private static final int MODE_IC_FRONT = 1;
    private static final int MODE_IC_BACK = 2;
    private static final int MODE_PASSPORT = 3;

    /**
     * Starting row of the document type menu before the user taps any entry.
     */
    private static final int FILE_TYPE_DEFAULT = 0;

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    /**
     * Each step's layout is a stub inflated on first use. The inflated root is kept in
     * stepOneView, stepTwoView or stepThreeView and is only hidden or shown afterwards.
     */
    @BindView(R.id.view_stub_step_one)
    ViewStub view_stub_step_one;
    @BindView(R.id.view_stub_step_two)
    ViewStub view_stub_step_two;
    @BindView(R.id.view_stub_step_three)
    ViewStub view_stub_step_three;
    /**
     * One button serves all three steps. onBindClick acts on stepState, and the current step's
     * gate method sets whether the button is enabled.
     */
    @BindView(R.id.but_confirm)
    QMUIRoundButton butConfirm;
    /**
     * Step indicators. Moving forward or back enables the indicator of the step entered and
     * disables the one just left.
     */
    @BindView(R.id.but_step_one)
    QMUIRoundButton butStepOne;
    @BindView(R.id.but_step_two)
    QMUIRoundButton butStepTwo;
    @BindView(R.id.but_step_three)
    QMUIRoundButton butStepThree;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.stepTitle)
    AppCompatTextView stepTitle;
    @BindView(R.id.stepTitleDes)
    AppCompatTextView stepTitleDes;

    /**
     * Rows last tapped in the document type, profession and position menus. A tap only stores the
     * index; the menu's confirm button applies it, and the next opening preselects it.
     */
    private int fileTypeIndex = FILE_TYPE_DEFAULT;
    private int professionIndex = 0;
    private int positionIndex = 0;
    private int pickMode;
    /**
     * Mode for each picked path, so an upload that finishes late still fills the slot it was
     * picked for. Example: pick path A for the front (1), then path B for the back (2); when A's
     * upload returns, onUploadResult gets 1 from this map, not the current pickMode 2. Picking the
     * same path again overwrites its entry.
     */
    private final Map<String, Integer> pickModes = new HashMap<>();

    /**
     * Step-one and step-two widgets, found after their stubs inflate; the step-two ones are null
     * until the first move to step two.
     */
    private AppCompatTextView icText;
    private AppCompatTextView birthdayText;
    private AppCompatTextView expiryText;
    private AppCompatTextView certTypeText;
    private AppCompatTextView professionText;
    private AppCompatTextView countryText;
    private AppCompatTextView positionText;

    private AppCompatEditText postalEdit;
    private AppCompatEditText firstNameEdit;
    private AppCompatEditText lastNameEdit;
    private AppCompatEditText addressEdit;
    private AppCompatEditText icEdit;
    private AppCompatEditText incomeEdit;

    /**
     * PIN entry views of step three, looked up each time step three is entered.
     */
    private MNPasswordEditText pinEditText;
    private MNPasswordEditText pinConfirmEditText;

    /**
     * Image slots of step two. The front, back and passport layouts are placeholders hidden once
     * their slot has an image; icLayout and passportLayout hold the whole IC or passport section,
     * and certType decides which one shows.
     */
    private LinearLayout icFrontLayout;
    private LinearLayout icBackLayout;
    private LinearLayout icLayout;
    private LinearLayout passportLayout;
    private LinearLayout passportImageLayout;

    private ImageView icFrontImage;
    private ImageView icBackImage;
    private ImageView passportImage;

    /**
     * Inflated step roots. A null value means the step was never entered, which onBindClick uses
     * to tell a first entry from a return.
     */
    private View stepOneView;
    private View stepTwoView;
    private View stepThreeView;

    /**
     * Picker look built in initData. buildCropOptions reads its status bar and title colours and
     * falls back to fixed colours while it is null.
     */
    private PictureSelectorStyle pictureSelectorConfig;
    /**
     * Created on the first click by whichever handler runs first; when its handle method returns
     * true, the click is dropped before any work.
     */
    private ClickProxyHandler clickFilter;
    /**
     * Kept so onDestroy can dismiss the verification dialog if it is still showing; each
     * step-three submit replaces it.
     */
    private VerificationDialog fileUploadDialog;

    /**
     * Entries behind the three bottom menus, which the menu indexes point into. fileTypes is
     * rebuilt in initData, and the other two are replaced when occupations load.
     */
    ArrayList<FileTypeDataBean> fileTypes = new ArrayList<>();
    List<OccupationInfo> professions = new ArrayList<>();
    List<OccupationInfo> positions = new ArrayList<>();

    /**
     * Card list data shared through CardFragment. Its comma-separated cert type string decides
     * which document types buildFileTypes offers.
     */
    public CardListInfoBean cardListInfo;
    /**
     * Previous application stored by onApplyInfoLoaded. Step two copies its values in on its first
     * entry only.
     */
    private UserCardInfoBean userCardInfo;

    /**
     * Current step. It starts at one and changes only in onBindClick after validation passes and
     * in onTopBarBack.
     */
    private String stepState = STATE_STEP_ONE;
    /**
     * Extras read in initData. A nonempty reapplyId makes the screen load and prefill the earlier
     * application, and submitKyc sends it back; onApplyError passes uploadStatus on.
     */
    private String reapplyId;
    private String uploadStatus;

    /**
     * Form values copied from the widgets by watchers, menus and callbacks. The gates, the step
     * checks and submitKyc read these rather than the widgets, except birthday and expiry, which
     * they read from their text views.
     */
    String pin;
    String confirmPin;
    String countryCode;
    String countryIso;
    String countryName;
    String firstName;
    String lastName;
    String email;
    String icNumber;
    String address;
    String certType;
    String phone;
    String positionCode;
    String occupationCode;
    String annualIncome;
    /**
     * Uploaded image names: either the URL of an upload result or the name from reapply data.
     * submitKyc sends each one only when it is nonempty.
     */
    String faceImageName;
    String backImageName;
    String passImageName;

    /**
     * Date each date picker opens on. Leaving step one resets it to today's date, with a 1-based
     * month.
     */
    int year = 2021;
    int month = 9;
    int day = 15;

    /**
     * Country list read from the asset in initData; onApplyInfoLoaded matches the reapply country
     * code against it.
     */
    private final List<CardCountryBean> countries = new ArrayList<>();

    /**
     * Whatever the error text, opens CardFileUploadSuccessActivity with the status from the
     * starting intent and closes this screen.
     */
    @Override
    public void onApplyError(String msg) {
        CardFileUploadSuccessActivity.launch(this, uploadStatus);
        finish();
    }

    /**
     * Builds the injection component with this activity as its module's view and injects this
     * activity's fields, including the mPresenter used for every request here.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        CardKycComponentImpl.builder().appComponent(appComponent).kycModule(this).build().inject(this);
    }

    /**
     * Handles the recognition requested by uploadCardImage and fills step-two fields from it;
     * fields the result leaves empty keep their current values.
     */
    @Override
    public void onIdentResult(IdentCardInfoBean identCardInfo) {
        // No result, or a result without card info, changes nothing.
        if (!ObjectUtils.isNotEmpty(identCardInfo)) {
            return;
        }

        if (!ObjectUtils.isNotEmpty(identCardInfo.getIdentcardinfo())) {
            return;
        }

        IdentCardInfoBean.IdentCardInfo info = identCardInfo.getIdentcardinfo();

        // The side string picks which fields to fill; a side other than front or back is ignored.
        if (info.getSide().equalsIgnoreCase("front")) {

            // The first character of the name becomes the surname and the rest becomes the given
            // name; a three-character name ABC gives surname A and given name BC. setText fires
            // the watchers, which update lastName and firstName and re-run updateNextButton.
            if (ObjectUtils.isNotEmpty(info.getName())) {
                char symbol = info.getName().charAt(0);
                String firstName = info.getName().substring(1);
                firstNameEdit.setText(firstName);
                lastNameEdit.setText(String.valueOf(symbol));
            }

            if (ObjectUtils.isNotEmpty(info.getId_card_number())) {
                icEdit.setText(info.getId_card_number());
            }

            // The date text views have no watcher, so the gate is re-run here by hand; the expiry
            // date below works the same way.
            if (ObjectUtils.isNotEmpty(info.getBirthday())) {
                birthdayText.setText(info.getBirthday());
                updateNextButton();
            }

            if (ObjectUtils.isNotEmpty(info.getAddress())) {
                addressEdit.setText(info.getAddress());
            }

        } else if (info.getSide().equalsIgnoreCase("back")) {
            if (ObjectUtils.isNotEmpty(info.getIdexpirydate())) {
                expiryText.setText(info.getIdexpirydate());
                updateNextButton();
            }
        }
    }

    /**
     * Loads a remote image with a placeholder. It shows reapply images, whose stored names are
     * passed as the URL.
     */
    public void loadImage(ImageView imageView,String url){
        ImageLoader.loadImageWithPlaceholder(mContext,imageView,url,R.mipmap.ic_placeholder);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.color_4442FE));

        initTopBar();

        // Step one is inflated only once; a later initData call would find stepOneView already set
        // and skip the lookups and listeners.
        if (ObjectUtils.isEmpty(stepOneView)) {
            stepOneView = view_stub_step_one.inflate();

            certTypeText = stepOneView.findViewById(R.id.selectType);
            postalEdit = stepOneView.findViewById(R.id.edt_postal);
            countryText = stepOneView.findViewById(R.id.edt_country);
            positionText = stepOneView.findViewById(R.id.selectPosition);
            professionText = stepOneView.findViewById(R.id.selectProfession);
            incomeEdit = stepOneView.findViewById(R.id.edt_money);

            // postalEdit holds the email. The watcher stores it in email and the income in
            // annualIncome, and both re-run updateConfirmButton.
            addTextWatcher(postalEdit);
            addTextWatcher(incomeEdit);

            // Marks step one as the current step.
            butStepOne.setEnabled(true);

            countryText.setOnClickListener(this::onCountryClick);
            certTypeText.setOnClickListener(this::onCertTypeClick);
            professionText.setOnClickListener(this::onProfessionClick);
            positionText.setOnClickListener(this::onPositionClick);
        }

        // Must be read before buildFileTypes below, which builds the document types from it; with
        // no value the type menu is empty.
        cardListInfo = CardFragment.cardListData.getValue();

        // Starts a chain: the occupation list loads, onOccupationLoaded then requests reapply
        // info, and onApplyInfoLoaded fills in the form.
        loadOccupations();

        fileTypes = buildFileTypes();

        loadCountries();

        pictureSelectorConfig = new PictureSelectorStyle();

        // A missing extra leaves its field null; a null reapplyId skips the reapply load.
        phone = this.getIntent().getStringExtra("phone");

        reapplyId = this.getIntent().getStringExtra("reapplyid");

        uploadStatus = this.getIntent().getStringExtra("status");

        // Picker styling for the title bar, bottom bar and main list. buildCropOptions later reads
        // the status bar colour set on selectStyle and the title text colour set here.
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(mContext, R.color.ps_color_white));
        titleBarStyle.setTitleDrawableRightResource(R.mipmap.ic_orange_arrow_down);
        titleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back);
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(mContext, R.color.ps_color_black));
        titleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(mContext, R.color.ps_color_53575e));
        titleBarStyle.setDisplayTitleBarLine(true);

        BottomNavBarStyle bottomBarStyle = new BottomNavBarStyle();
        bottomBarStyle.setBottomNavBarBackgroundColor(Color.parseColor("#EEEEEE"));
        bottomBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(mContext, R.color.ps_color_53575e));
        bottomBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(mContext, R.color.ps_color_9b));
        bottomBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(mContext, R.color.ps_color_fa632d));
        bottomBarStyle.setCompleteCountTips(false);
        bottomBarStyle.setBottomEditorTextColor(ContextCompat.getColor(mContext, R.color.ps_color_53575e));
        bottomBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(mContext, R.color.ps_color_53575e));

        SelectMainStyle selectStyle = new SelectMainStyle();
        selectStyle.setStatusBarColor(ContextCompat.getColor(mContext, R.color.ps_color_white));
        selectStyle.setDarkStatusBarBlack(true);
        selectStyle.setSelectNormalTextColor(ContextCompat.getColor(mContext, R.color.ps_color_9b));

        selectStyle.setSelectTextColor(ContextCompat.getColor(mContext, R.color.ps_color_fa632d));
        selectStyle.setPreviewSelectBackground(R.drawable.ps_white_preview_selector);
        selectStyle.setSelectBackground(R.drawable.ps_checkbox_selector);
        selectStyle.setSelectText(R.string.ps_done_front_num);
        selectStyle.setMainListBackgroundColor(ContextCompat.getColor(mContext, R.color.ps_color_white));

        pictureSelectorConfig.setTitleBarStyle(titleBarStyle);
        pictureSelectorConfig.setBottomBarStyle(bottomBarStyle);
        pictureSelectorConfig.setSelectMainStyle(selectStyle);
    }

    /**
     * Completes the map that the verification dialog filled with device and password data, then
     * sends it. The names go under both the plain keys and the en keys, the dates come from their
     * text views, and the reapply id and image names are added only when present.
     */
    public void submitKyc(Map<String, Object> params) {
        String rsaPk = UserInfoStore.getInstance().getServerPublicKey();
        params.put("phone", phone);
        params.put("firstname", firstName);
        params.put("lastname", lastName);
        params.put("firstnameen", firstName);
        params.put("lastnameen", lastName);
        params.put("countryCode", countryCode);
        params.put("address", address);
        params.put("email", email);
        params.put("idnumber", icNumber);
        params.put("idexpirydate", expiryText.getText().toString());
        params.put("country", countryIso);
        params.put("birthday", birthdayText.getText().toString());
        params.put("certtype", certType);
        params.put("annualincome", annualIncome);
        params.put("occupation", occupationCode);
        params.put("position", positionCode);

        if (ObjectUtils.isNotEmpty(reapplyId)) {
            params.put("reapplyid", reapplyId);
        }

        if (ObjectUtils.isNotEmpty(faceImageName)) {
            params.put("faceimagename", faceImageName);
        }

        if (ObjectUtils.isNotEmpty(backImageName)) {
            params.put("backimagename", backImageName);
        }

        if (ObjectUtils.isNotEmpty(passImageName)) {
            params.put("passimagename", passImageName);
        }

        // Encrypts the PIN with the server public key held by UserInfoStore. Any failure is
        // rethrown unchecked, so submitApply is not reached.
        try {
            params.put("pin", CryptoUtils.encrypt(pin, rsaPk));
        } catch (Exception e) {
            throw new RuntimeException(e);

        }

        mPresenter.submitApply(params);
    }

    /**
     * Step-one gate. It enables the button only when country, document type, email, occupation and
     * income are all set. Position is not part of it, so onBindClick's toast reports a missing
     * position later.
     */
    public void updateConfirmButton() {
        if (ObjectUtils.isNotEmpty(countryName) &&
                ObjectUtils.isNotEmpty(certType) &&
                ObjectUtils.isNotEmpty(email) &&
                ObjectUtils.isNotEmpty(occupationCode) &&
                ObjectUtils.isNotEmpty(annualIncome)) {
            butConfirm.setEnabled(true);
        } else {
            butConfirm.setEnabled(false);
        }
    }

    /**
     * Runs once credentials for path arrive. The path is queued as a single-file job.
     * onUploadResult gets the pickMode kept for the path when it was picked.
     */
    @Override
    public void onUploadCredential(UpLoadCredential upLoadCredential, String path) {
        List<String> listFile = new ArrayList<>();
        listFile.add(path);
        SophixStubApplication.getInstance().getJobManager().addJobInBackground(new UploadToAwsJob(listFile, upLoadCredential, mContext, uploadImgInfos -> onUploadResult(path, pickModes.get(path), uploadImgInfos)));
    }

    /**
     * Step-three gate. Both PINs complete and equal enable the button. Unequal complete PINs
     * disable it and show a toast on every call, and an empty PIN just disables it.
     */
    public void checkPinMatch() {
        if (ObjectUtils.isNotEmpty(pin) && ObjectUtils.isNotEmpty(confirmPin)) {
            if (pin.equals(confirmPin)) {
                butConfirm.setEnabled(true);
            } else {
                butConfirm.setEnabled(false);
                ToastUtils.showShort(getResources().getString(R.string.str_two_input_pwd_different));
            }
        } else {
            butConfirm.setEnabled(false);
        }
    }

    /**
     * Step-two gate. Surname, given name, address, birthday, expiry and ID number must all be set,
     * then the images for the document type: front and back for IC, one page for passport.
     * Example: all fields set, certType 0, front image but no back image, so it falls through and
     * disables. With the fields set but certType empty or unknown, it returns without touching the
     * button.
     */
    public void updateNextButton() {
        if (ObjectUtils.isNotEmpty(lastName) && ObjectUtils.isNotEmpty(firstName) && ObjectUtils.isNotEmpty(address) && ObjectUtils.isNotEmpty(birthdayText.getText().toString()) && ObjectUtils.isNotEmpty(expiryText.getText().toString()) && (ObjectUtils.isNotEmpty(icNumber))) {

            if (ObjectUtils.isNotEmpty(certType) && certType.equalsIgnoreCase(CERT_TYPE_IC)
            ) {
                if (ObjectUtils.isNotEmpty(faceImageName) && ObjectUtils.isNotEmpty(backImageName)) {
                    butConfirm.setEnabled(true);
                    return;
                }
            } else if (ObjectUtils.isNotEmpty(certType) && certType.equalsIgnoreCase(CERT_TYPE_PASSPORT)) {
                if(ObjectUtils.isNotEmpty(passImageName)){
                    butConfirm.setEnabled(true);
                    return;
                }
            } else {
                return;
            }
        }
        butConfirm.setEnabled(false);
    }

    /**
     * Asks the presenter to recognise an uploaded card side; the answer arrives in onIdentResult.
     * Type 1 sends the front image name and type 2 the back one, and the action type always goes
     * along; any other value sends only the action type.
     */
    public void uploadCardImage(String fileActionType) {
        Map<String, Object> params = new HashMap<>();

        if (fileActionType.equalsIgnoreCase("1")) {
            params.put("faceimagename", faceImageName);
        } else if (fileActionType.equalsIgnoreCase("2")) {
            params.put("backimagename", backImageName);
        }

        params.put("fileactiontype", fileActionType);

        mPresenter.identifyCardImage(params);
    }

    /**
     * Layout that the stubs, buttons and other BindView fields belong to.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_card_kyc;
    }

    /**
     * Requests the earlier application only when a reapply id came with the intent; the answer
     * arrives in onApplyInfoLoaded.
     */
    public void loadReapplyInfo() {
        if (ObjectUtils.isNotEmpty(reapplyId)) {
            Map<String, Object> params = new HashMap<>();
            params.put("reapplyid", reapplyId);
            mPresenter.loadApplyInfo(params);
        }
    }

    /**
     * Replaces the profession and position lists before asking for reapply info, so
     * onApplyInfoLoaded can match the saved codes against the loaded lists. A null result skips
     * the reapply load.
     */
    @Override
    public void onOccupationLoaded(OccupationResult result) {
        if (ObjectUtils.isNotEmpty(result)) {
            professions = result.getOccupationtype();
            positions = result.getPositiontype();

            loadReapplyInfo();
        }
    }

    public void loadOccupations() {
        mPresenter.loadOccupationInfo();
    }

    /**
     * Fills step one from an earlier application and keeps the data for step two. Each saved code
     * is matched against its list, and a code that is not found leaves its field unset. The loops
     * do not stop at a match, so with duplicate entries the last match wins.
     */
    @Override
    public void onApplyInfoLoaded(UserCardInfoBean cardInfo) {
        if (!ObjectUtils.isNotEmpty(cardInfo)) {
            return;
        }

        userCardInfo = cardInfo;

        // Countries match by code; a match sets the name, code and ISO value together, as a
        // country pick does.
        if (ObjectUtils.isNotEmpty(countries)) {
            for (int i = 0; i < countries.size(); i++) {
                CardCountryBean countryBean = countries.get(i);
                if (countryBean.getCode().equals(userCardInfo.getCountrycode())) {
                    countryText.setText(countryBean.getName());
                    countryName = countryBean.getName();
                    countryCode = countryBean.getCode();
                    countryIso = countryBean.getCountry();
                    updateConfirmButton();
                }
            }
        }

        // Only a document type that buildFileTypes offered can be restored.
        if (ObjectUtils.isNotEmpty(userCardInfo.getCerttype())) {
            for (int i = 0; i < fileTypes.size(); i++) {
                if (userCardInfo.getCerttype().equals(fileTypes.get(i).getId())) {
                    certTypeText.setText(fileTypes.get(i).getType());
                    certType = userCardInfo.getCerttype();
                    updateConfirmButton();
                }
            }
        }

        // setText fires the email watcher, which stores email and re-runs updateConfirmButton; the
        // income below works the same way.
        if (ObjectUtils.isNotEmpty(userCardInfo.getEmail())) {
            postalEdit.setText(userCardInfo.getEmail());
        }

        if (ObjectUtils.isNotEmpty(userCardInfo.getOccupation())) {
            for (int i = 0; i < professions.size(); i++) {
                // Keys are turned into strings before they are compared with the saved occupation
                // code; positions below are matched the same way.
                if (String.valueOf(professions.get(i).getKey()).equals(userCardInfo.getOccupation())) {
                    professionText.setText(professions.get(i).getName());
                    occupationCode = userCardInfo.getOccupation();
                    updateConfirmButton();
                }
            }
        }

        if (ObjectUtils.isNotEmpty(userCardInfo.getPosition())) {
            for (int i = 0; i < positions.size(); i++) {
                if (String.valueOf(positions.get(i).getKey()).equals(userCardInfo.getPosition())) {
                    positionText.setText(positions.get(i).getName());
                    positionCode = userCardInfo.getPosition();
                    updateConfirmButton();
                }
            }
        }

        if (ObjectUtils.isNotEmpty(userCardInfo.getAnnualincome())) {
            incomeEdit.setText(userCardInfo.getAnnualincome());
        }

    }

    /**
     * Only successful results are handled; a cancelled country pick or picker keeps the current
     * values.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The country picker returns name, code and ISO value in extras, and all three
                // replace the current country.
                case SELECT_COUNTRY:
                    countryName = data.getStringExtra("intent_country_name");
                    countryCode = data.getStringExtra("intent_country_code");
                    countryIso = data.getStringExtra("intent_country_country");
                    countryText.setText(countryName);
                    updateConfirmButton();
                    break;
                case CHOOSE_REQUEST:
                case REQUEST_CAMERA:
                    // The picker allows one image, so only the first selected item is uploaded,
                    // through uploadImage with the current pickMode.
                    ArrayList<LocalMedia> selected = PictureSelector.obtainSelectorList(data);
                    if (ObjectUtils.isNotEmpty(selected)) {
                        uploadImage(selected.get(0).getAvailablePath());
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a verification dialog that is still showing, so it is not left attached to the
        // destroyed activity.
        if (fileUploadDialog != null) {
            fileUploadDialog.dismiss();
        }
        super.onDestroy();
    }

    @OnClick({R.id.but_confirm})
    public void onBindClick(View view) {
        // The click filter decides first whether this click is handled at all; a true result drops
        // it.
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardKycActivity", "onBindClick", new Object[]{view});
        if (clickFilter.handleButterKnifeClick(event)) {
            return;
        }
        // Each case checks the current step and then moves forward; a failed check shows a toast
        // and leaves the step unchanged.
        if (view.getId() == R.id.but_confirm) {
            switch (stepState) {
                case STATE_STEP_ONE:
                    // Today's date becomes the starting date of both step-two date pickers.
                    // Calendar months start at 0, so January is stored as 1.
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH) + 1;
                    day = calendar.get(Calendar.DAY_OF_MONTH);

                    // Checks run in form order, so only the first missing or invalid field is
                    // reported.
                    if (TextUtils.isEmpty(countryName)) {
                        ToastUtils.showShort(getResources().getString(R.string.str_card_country_not_empty));
                        return;
                    }

                    if (ObjectUtils.isEmpty(certType)) {
                        ToastUtils.showShort(getResources().getString(R.string.str_card_kyc_file_type));
                        return;
                    }

                    if (TextUtils.isEmpty(email)) {
                        ToastUtils.showShort(getResources().getString(R.string.str_card_email_not_empty));
                        return;
                    }

                    if (!RegexUtils.isEmail(email)) {
                        ToastUtils.showShort(getResources().getString(R.string.str_email_not_specification));
                        return;
                    }

                    if (ObjectUtils.isEmpty(occupationCode)) {
                        ToastUtils.showShort(getResources().getString(R.string.str_card_appply_profession));
                        return;
                    }

                    if (ObjectUtils.isEmpty(positionCode)) {
                        ToastUtils.showShort(getResources().getString(R.string.str_card_appply_position));
                        return;
                    }

                    // Income is only checked for emptiness; any text passes.
                    if (TextUtils.isEmpty(annualIncome)) {
                        ToastUtils.showShort(getResources().getString(R.string.str_card_appply_money_empty));
                        return;
                    }

                    stepState = STATE_STEP_TWO;

                    // Scrolls to the top so the new step shows from its start.
                    scrollView.smoothScrollTo(0, 0);

                    stepOneView.setVisibility(View.GONE);

                    // A null stepTwoView means step two is being entered for the first time.
                    boolean firstEntry = ObjectUtils.isEmpty(stepTwoView);
                    if (firstEntry) {
                        stepTwoView = view_stub_step_two.inflate();

                        // A fresh step two holds no values, so the button starts disabled. On a
                        // return the gate is re-run because step one may have changed certType.
                        butConfirm.setEnabled(false);
                    } else {
                        stepTwoView.setVisibility(View.VISIBLE);
                        updateNextButton();
                    }

                    // These lookups run on every entry and find the same views each time.
                    icLayout = stepTwoView.findViewById(R.id.linear_ic);
                    icFrontImage = stepTwoView.findViewById(R.id.image_ic_front);
                    icFrontLayout = stepTwoView.findViewById(R.id.linear_layout_ic_front);
                    icBackImage = stepTwoView.findViewById(R.id.image_ic_back);
                    icBackLayout = stepTwoView.findViewById(R.id.linear_layout_ic_back);
                    passportLayout = stepTwoView.findViewById(R.id.linear_passport);
                    passportImageLayout = stepTwoView.findViewById(R.id.linear_layout_passport);
                    passportImage = stepTwoView.findViewById(R.id.image_passport);
                    firstNameEdit = stepTwoView.findViewById(R.id.edt_name);
                    lastNameEdit = stepTwoView.findViewById(R.id.edt_surname);
                    addressEdit = stepTwoView.findViewById(R.id.edt_address);
                    icEdit = stepTwoView.findViewById(R.id.edt_ic);
                    birthdayText = stepTwoView.findViewById(R.id.selectBirth);
                    expiryText = stepTwoView.findViewById(R.id.selectDocument);
                    icText = stepTwoView.findViewById(R.id.tvIc);

                    // Title and subtitle switch to the step-two text.
                    stepTitle.setText(getResources().getString(R.string.str_card_kyc_upload_file));
                    stepTitleDes.setText(getResources().getString(R.string.str_card_kyc_upload_file_title));

                    butStepOne.setEnabled(false);
                    butStepTwo.setEnabled(true);

                    addTextWatcher(firstNameEdit);
                    addTextWatcher(lastNameEdit);
                    addTextWatcher(addressEdit);
                    addTextWatcher(icEdit);

                    icFrontImage.setOnClickListener(this::onIcFrontClick);
                    icBackImage.setOnClickListener(this::onIcBackClick);
                    passportImage.setOnClickListener(this::onPassportClick);
                    birthdayText.setOnClickListener(this::onBirthdayClick);
                    expiryText.setOnClickListener(this::onExpiryClick);

                    // certType decides which image section shows and whether the ID field is
                    // labelled and hinted for IC or passport.
                    if (ObjectUtils.isNotEmpty(certType) && certType.equalsIgnoreCase(CERT_TYPE_IC)) {
                        icLayout.setVisibility(View.VISIBLE);
                        passportLayout.setVisibility(View.GONE);
                        icEdit.setHint(getResources().getString(R.string.str_card_appply_ic_empty));
                        icText.setText(getResources().getString(R.string.str_card_appply_ic));

                    } else if (ObjectUtils.isNotEmpty(certType) && certType.equalsIgnoreCase(CERT_TYPE_PASSPORT)) {
                        icLayout.setVisibility(View.GONE);
                        passportLayout.setVisibility(View.VISIBLE);
                        icText.setText(getResources().getString(R.string.str_card_appply_passport));
                        icEdit.setHint(getResources().getString(R.string.str_card_appply_passport_empty));
                    }

                    // Applies reapply values on the first entry only, so later entries keep the
                    // user's edits, and only if onApplyInfoLoaded has stored them. setText on
                    // the edit fields fires their watchers.
                    if (firstEntry && ObjectUtils.isNotEmpty(userCardInfo)) {
                        if (ObjectUtils.isNotEmpty(userCardInfo.getLastname())) {
                            lastNameEdit.setText(userCardInfo.getLastname());
                        }

                        if (ObjectUtils.isNotEmpty(userCardInfo.getFirstname())) {
                            firstNameEdit.setText(userCardInfo.getFirstname());
                        }

                        if (ObjectUtils.isNotEmpty(userCardInfo.getIdnumber())) {
                            icEdit.setText(userCardInfo.getIdnumber());
                        }

                        if (ObjectUtils.isNotEmpty(userCardInfo.getBirthday())) {
                            birthdayText.setText(userCardInfo.getBirthday());

                            updateNextButton();
                        }

                        if (ObjectUtils.isNotEmpty(userCardInfo.getIdexpirydate())) {
                            expiryText.setText(userCardInfo.getIdexpirydate());
                            updateNextButton();
                        }

                        if (ObjectUtils.isNotEmpty(userCardInfo.getAddress())) {
                            addressEdit.setText(userCardInfo.getAddress());
                        }

                        // Reapply IC images are restored only as a pair; if one is missing, both
                        // slots stay empty and must be picked again. Setting the names here lets
                        // updateNextButton pass without a new upload.
                        if (ObjectUtils.isNotEmpty(certType) && certType.equalsIgnoreCase(CERT_TYPE_IC)) {
                            if (ObjectUtils.isNotEmpty(userCardInfo.getFaceimagename()) && ObjectUtils.isNotEmpty(userCardInfo.getBackimagename())) {
                                faceImageName = userCardInfo.getFaceimagename();
                                icFrontLayout.setVisibility(View.GONE);

                                loadImage(icFrontImage,faceImageName);

                                backImageName = userCardInfo.getBackimagename();

                                icBackLayout.setVisibility(View.GONE);

                                loadImage(icBackImage,backImageName);

                                updateNextButton();
                            }
                        } else if (ObjectUtils.isNotEmpty(certType) && certType.equalsIgnoreCase(CERT_TYPE_PASSPORT)) {
                            // The passport image is restored on its own, and its name is loaded as
                            // the image URL.
                            if (ObjectUtils.isNotEmpty(userCardInfo.getPassimagename())) {
                                passImageName = userCardInfo.getPassimagename();

                                passportImageLayout.setVisibility(View.GONE);

                                loadImage(passportImage,passImageName);

                                updateNextButton();
                            }

                        }
                    }

                    break;
                case STATE_STEP_TWO:

                    // Step-two checks run in this order: images for the document type, surname,
                    // given name, ID or passport number, address, birthday and expiry. The first
                    // one that fails shows its toast.
                    if (ObjectUtils.isNotEmpty(certType) && certType.equalsIgnoreCase(CERT_TYPE_IC)) {
                        if (TextUtils.isEmpty(faceImageName)) {
                            ToastUtils.showShort(getResources().getString(R.string.str_card_faceimage_not_empty));
                            return;
                        }

                        if (TextUtils.isEmpty(backImageName)) {
                            ToastUtils.showShort(getResources().getString(R.string.str_card_backimage_not_empty));
                            return;
                        }
                    } else if (ObjectUtils.isNotEmpty(certType) && certType.equalsIgnoreCase(CERT_TYPE_PASSPORT)) {
                        if (TextUtils.isEmpty(passImageName)) {
                            ToastUtils.showShort(getResources().getString(R.string.str_card_passimage_not_empty));
                            return;
                        }
                    }

                    if (TextUtils.isEmpty(lastName)) {
                        ToastUtils.showShort(getResources().getString(R.string.str_card_surname_not_empty));
                        return;
                    }

                    if (TextUtils.isEmpty(firstName)) {
                        ToastUtils.showShort(getResources().getString(R.string.str_card_name_not_empty));
                        return;
                    }

                    // The empty check is the same for both types; only the toast text differs.
                    if (ObjectUtils.isNotEmpty(certType) && certType.equalsIgnoreCase(CERT_TYPE_IC)) {
                        if (TextUtils.isEmpty(icNumber)) {
                            ToastUtils.showShort(getResources().getString(R.string.str_card_appply_ic_empty));
                            return;
                        }
                    } else if (ObjectUtils.isNotEmpty(certType) && certType.equalsIgnoreCase(CERT_TYPE_PASSPORT)) {
                        if (TextUtils.isEmpty(icNumber)) {
                            ToastUtils.showShort(getResources().getString(R.string.str_card_appply_passport_empty));
                            return;
                        }
                    }

                    if (TextUtils.isEmpty(address)) {
                        ToastUtils.showShort(getResources().getString(R.string.str_card_address_not_empty));
                        return;
                    }

                    if (TextUtils.isEmpty(birthdayText.getText().toString())) {
                        ToastUtils.showShort(getResources().getString(R.string.str_card_appply_birth_empty));
                        return;
                    }

                    if (TextUtils.isEmpty(expiryText.getText().toString())) {
                        ToastUtils.showShort(getResources().getString(R.string.str_card_appply_document_empty));
                        return;
                    }

                    // Passing every check moves to step three.
                    stepState = STATE_STEP_THREE;

                    stepTwoView.setVisibility(View.GONE);

                    // The first entry inflates step three with the button disabled until both PINs
                    // match; a return re-runs checkPinMatch with the PINs already entered.
                    if (ObjectUtils.isEmpty(stepThreeView)) {
                        stepThreeView = view_stub_step_three.inflate();

                        butConfirm.setEnabled(false);
                    } else {
                        stepThreeView.setVisibility(View.VISIBLE);
                        checkPinMatch();
                    }

                    pinEditText = stepThreeView.findViewById(R.id.mPinEditText);
                    pinConfirmEditText = stepThreeView.findViewById(R.id.mPinConfirmEditText);

                    stepTitle.setText(getResources().getString(R.string.str_card_kyc_pin));
                    stepTitleDes.setText(getResources().getString(R.string.str_card_kyc_pin_title));

                    butStepTwo.setEnabled(false);
                    butStepThree.setEnabled(true);

                    // Each listener stores its PIN and re-runs checkPinMatch.
                    pinEditText.setOnTextChangeListener(this::onPinChanged);
                    pinConfirmEditText.setOnTextChangeListener(this::onPinConfirmChanged);

                    break;
                case STATE_STEP_THREE:
                    // Both PINs must be present and equal before the verification dialog opens.
                    if (ObjectUtils.isEmpty(pin) || ObjectUtils.isEmpty(confirmPin)) {
                        ToastUtils.showShort(getResources().getString(R.string.toast_password_can_not_empty));
                        return;
                    }

                    if (!pin.equals(confirmPin)) {
                        ToastUtils.showShort(getResources().getString(R.string.str_two_input_pwd_different));
                        return;
                    }

                    // The map is filled only inside the dialog callback.
                    Map<String, Object> params = new HashMap<>();

                    // The dialog collects a verification type and pay password. A result builds
                    // the device part of the request and hands it to submitKyc; an error only
                    // shows its message.
                    fileUploadDialog = new VerificationDialog(this, new VerificationDialog.VerificationListener() {
                        @Override
                        public void onResult(int verificationType, String payPwd) {
                            // Cleared first so each result starts from an empty map before the
                            // device and password entries go in.
                            params.clear();
                            params.put("devicemodel", DeviceUtils.getModel());
                            params.put("deviceid", DeviceIdManager.getInstance().getDeviceId());
                            params.put("isfaceorfingerprint", String.valueOf(verificationType));
                            params.put("paypwd", payPwd);
                            submitKyc(params);
                        }

                        @Override
                        public void onError(String msg) {
                            ToastUtils.showShort(msg);
                        }
                    });
                    fileUploadDialog.show();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Static accessors let BirthdayPickListener, ExpiryPickListener, the menu listeners and
     * CropLauncher reach private state of a given activity.
     */
    static AppCompatTextView getBirthdayText(CardKycActivity activity) {
        return activity.birthdayText;
    }

    static AppCompatTextView getExpiryText(CardKycActivity activity) {
        return activity.expiryText;
    }

    /**
     * The menu tap listeners store the tapped row through these setters; the confirm handlers read
     * it later.
     */
    static void setFileTypeIndex(CardKycActivity activity, int index) {
        activity.fileTypeIndex = index;
    }

    static void setPositionIndex(CardKycActivity activity, int index) {
        activity.positionIndex = index;
    }

    static void setProfessionIndex(CardKycActivity activity, int index) {
        activity.professionIndex = index;
    }

    /**
     * CropLauncher calls this on every crop, so each crop gets freshly built options from the
     * current picker style.
     */
    static UCrop.Options getCropOptions(CardKycActivity activity) {
        return activity.buildCropOptions();
    }

    /**
     * Copies an edit field into its form value, routed by view id. The step-one fields, email and
     * income, re-run updateConfirmButton and return; the step-two fields fall through to
     * updateNextButton; any other id does nothing.
     */
    private void addTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editText.getId();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the stored value always holds the whole current text.
                switch (editText.getId()) {
                    case R.id.edt_name:
                        firstName = s.toString();
                        break;
                    case R.id.edt_address:
                        address = s.toString();
                        break;
                    case R.id.edt_postal:
                        email = s.toString();
                        updateConfirmButton();
                        return;
                    case R.id.edt_surname:
                        lastName = s.toString();
                        break;
                    case R.id.edt_money:
                        annualIncome = s.toString();
                        updateConfirmButton();
                        return;
                    case R.id.edt_ic:
                        icNumber = s.toString();
                        break;
                    default:
                        return;
                }
                updateNextButton();
            }
        });
    }

    /**
     * Crop options for CropLauncher. The check colour from the select style is used if it is
     * nonzero and valid; otherwise grey is used. The toolbar widgets take the title text colour,
     * falling back to white.
     */
    private UCrop.Options buildCropOptions() {
        // Free-style crop with visible frame and grid; the crop controls stay shown and zoom can
        // go up to 100 times.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        // Crop output goes into the Sandbox folder, which getSandboxPath creates if needed.
        options.setCropOutputPathDir(getSandboxPath());
        options.isCropDragSmoothToCenter(false);
        // GIF and WebP images are passed through without cropping.
        options.setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP());
        options.isForbidCropGifWebp(true);
        options.isForbidSkipMultipleCrop(true);
        options.setMaxScaleMultiplier(100f);
        if (pictureSelectorConfig != null && pictureSelectorConfig.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle selectorStyle = pictureSelectorConfig.getSelectMainStyle();
            boolean isCheckNumberMode = selectorStyle.isDarkStatusBarBlack();
            int checkNumberColor = selectorStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isCheckNumberMode);
            if (StyleUtils.checkStyleValidity(checkNumberColor)) {
                options.setStatusBarColor(checkNumberColor);
            } else {
                options.setStatusBarColor(ContextCompat.getColor(mContext, R.color.ps_color_grey));
                // The grey fallback is also used as the toolbar colour below.
                checkNumberColor = ContextCompat.getColor(mContext, R.color.ps_color_grey);
            }
            options.setToolbarColor(checkNumberColor);
            TitleBarStyle titleBarStyle = pictureSelectorConfig.getTitleBarStyle();
            int titleColor = titleBarStyle.getTitleTextColor();
            if (StyleUtils.checkStyleValidity(titleColor)) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ContextCompat.getColor(mContext, R.color.ps_color_white));
            }
        } else {
            // Without a usable picker style, fixed grey bars with white widgets are used.
            options.setStatusBarColor(ContextCompat.getColor(mContext, R.color.ps_color_grey));
            options.setToolbarColor(ContextCompat.getColor(mContext, R.color.ps_color_grey));
            options.setToolbarWidgetColor(ContextCompat.getColor(mContext, R.color.ps_color_white));
        }
        return options;
    }

    /**
     * Crop engine the picker calls for each image to crop. It starts UCrop from the picker's
     * fragment with options from buildCropOptions and gives UCrop an image engine backed by Glide.
     */
    private class CropLauncher implements CropFileEngine {
        @Override
        public void onStartCrop(Fragment fragment, Uri sourceUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = getCropOptions(CardKycActivity.this);

            UCrop uCrop = UCrop.of(sourceUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Skips the load when ContextUtils reports the context as not valid.
                    if (ContextUtils.isContextValid(context)) {
                        // Thumbnails are loaded at 180 by 180 pixels.
                        Glide.with(context)
                                .load(url)
                                .override(180, 180)
                                .into(imageView);
                    }
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> loadCallback) {
                    // Decodes the image as a bitmap within the given bounds and passes it to the
                    // callback; when Glide clears the target, the callback gets null.
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                    if (loadCallback != null) {
                                        loadCallback.onCall(null);
                                    }
                                }

                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (loadCallback != null) {
                                        loadCallback.onCall(resource);
                                    }
                                }
                            });
                }
            });
            // Started from the picker's fragment with its request code, so the crop result returns
            // to the picker.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * Selection feedback for grid items: a checked item grows from scale 1.0 to 1.12 on both axes
     * over 350 ms, and an unchecked one shrinks back from 1.12 to 1.0.
     */
    private static void animateScale(View view, boolean active) {
        AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", active ? 1.0f : 1.12f, active ? 1.12f : 1.0f),
                ObjectAnimator.ofFloat(view, "scaleY", active ? 1.0f : 1.12f, active ? 1.12f : 1.0f)
        );
        scaleSet.setDuration(350);
        scaleSet.start();
    }

    /**
     * Plays the modal-in animation on the view and returns its length in milliseconds to the
     * picker.
     */
    private long playModalIn(View view) {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.ps_anim_modal_in);
        view.startAnimation(anim);
        return anim.getDuration();
    }

    /**
     * Opens the picker with CHOOSE_REQUEST, so the chosen image comes back through
     * onActivityResult.
     */
    private void configurePicker(PictureSelectionModel selector) {
        selector.forResult(CHOOSE_REQUEST);
    }

    /**
     * Fills countries from the country.json asset. Each entry needs locale, country, code and a
     * name under the key from getLanguageCode, and entries with an empty locale are skipped. A
     * read or parse error is logged and keeps the entries added before it.
     */
    private void loadCountries() {
        try {
            AssetManager assetManager = getResources().getAssets();
            BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open("country.json")));
            StringBuilder jsonString = new StringBuilder();
            String line;

            while ((line = reader.readLine()) != null) {
                jsonString.append(line);
            }

            reader.close();

            JSONArray jsonArray = new JSONArray(jsonString.toString());

            String languageCode = getLanguageCode();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String locale = jsonObject.getString("locale");
                String country = jsonObject.getString("country");

                if (!TextUtils.isEmpty(locale)) {
                    // Looks up a flag drawable named flag_ plus the lowercase locale;
                    // getIdentifier returns 0 when no such drawable exists.
                    int flagResId = getResources().getIdentifier("flag_" + locale.toLowerCase(), "drawable", getPackageName());

                    // The name comes from the language key, so the same code is shown in the
                    // user's language.
                    countries.add(new CardCountryBean(jsonObject.getString("code"), jsonObject.getString(languageCode), locale, flagResId, country));
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the name key for country.json from the locale's region. CN gives zh, TW or HK give tw,
     * and any other region, including none, gives en.
     */
    private String getLanguageCode() {
        String countryLang = getResources().getConfiguration().locale.getCountry();

        String configuredLanguage;
        if ("CN".equalsIgnoreCase(countryLang)) {
            configuredLanguage = "zh";
        } else if ("TW".equalsIgnoreCase(countryLang) || "HK".equalsIgnoreCase(countryLang)) {
            configuredLanguage = "tw";
        } else {
            configuredLanguage = "en";
        }
        return configuredLanguage;
    }

    /**
     * Returns the Sandbox folder under the app's external files dir, ending in a separator so file
     * names can be appended; the folder is created when absent.
     */
    private String getSandboxPath() {
        File externalFilesDir = mContext.getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        return customFile.getAbsolutePath() + File.separator;
    }

    /**
     * Builds the document type menu from the comma-separated cert type string. Example: 0,1 gives
     * IC then passport, 1 gives passport only, and a missing string gives an empty list. Tokens
     * must match exactly, so a 0 with a leading space is not recognised.
     */
    private ArrayList<FileTypeDataBean> buildFileTypes() {
        ArrayList<FileTypeDataBean> fileTypeDataBeans = new ArrayList<>();

        if (ObjectUtils.isNotEmpty(cardListInfo) && ObjectUtils.isNotEmpty(cardListInfo.getUcardapplycerttype())) {
            String[] cardApplyCertTypeAry = cardListInfo.getUcardapplycerttype().split(",");

            if (Arrays.asList(cardApplyCertTypeAry).contains("0")) {
                fileTypeDataBeans.add(new FileTypeDataBean(getResources().getString(R.string.str_card_kyc_ic), CERT_TYPE_IC));
            }

            if (Arrays.asList(cardApplyCertTypeAry).contains("1")) {
                fileTypeDataBeans.add(new FileTypeDataBean(getResources().getString(R.string.str_card_kyc_passport), CERT_TYPE_PASSPORT));
            }
        }

        return fileTypeDataBeans;
    }

    /**
     * Stores the current pickMode for this path before asking for upload credentials;
     * onUploadCredential then uploads the path.
     */
    private void uploadImage(String path) {
        pickModes.put(path, pickMode);
        mPresenter.fetchS3Credentials(path);
    }

    /**
     * Opens the gallery for a single image, with a camera entry, crop, compression and sandbox
     * copying, and returns as soon as one image is chosen; GIFs are left out.
     */
    private void openPictureSelector() {
        PictureSelectionModel selector = PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setCropEngine(new CropLauncher())
                .setSelectorUIStyle(pictureSelectorConfig)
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
                .setGridItemSelectAnimListener((selectedView, isChecked) -> animateScale(selectedView, isChecked))
                .setSelectAnimListener(view -> playModalIn(view))
                .isMaxSelectEnabledMask(true)
                .isDirectReturnSingle(true)
                .setMaxSelectNum(1)
                .setRecyclerAnimationMode(-1)
                .isGif(false);
        // Starts the picker for a result; without this call nothing opens.
        configurePicker(selector);
    }

    private void showFileTypeMenu() {
        List<CharSequence> fileTypeNames = new ArrayList<>();
        for (FileTypeDataBean fileTypeDataBean : fileTypes) {
            fileTypeNames.add(fileTypeDataBean.getType());
        }

        // A tap only records the index. The confirm button, set as the cancel button, applies the
        // index through onFileTypeSelected, and setSelection highlights the last recorded row.
        BottomMenu.show(fileTypeNames).setShowSelectedBackgroundTips(true).setTitle(getResources().getString(R.string.str_card_kyc_file_type)).setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
            @Override
            public void onOneItemSelect(BottomMenu dialog, CharSequence bText, int bIndex, boolean isFilter) {
                setFileTypeIndex(CardKycActivity.this, bIndex);
            }
        }).setCancelButton(getResources().getString(R.string.confirm_txt), this::onFileTypeSelected).setSelection(fileTypeIndex);
    }

    private void showPositionMenu() {
        List<CharSequence> basicMenuNames = new ArrayList<>();
        for (OccupationInfo occupationInfo : positions) {
            basicMenuNames.add(occupationInfo.getName());
        }

        // Same pattern as the document type menu: a tap records positionIndex and confirm applies
        // it through onPositionSelected.
        BottomMenu.show(basicMenuNames).setShowSelectedBackgroundTips(true).setTitle(getResources().getString(R.string.str_card_appply_position)).setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
            @Override
            public void onOneItemSelect(BottomMenu dialog, CharSequence bText, int bIndex, boolean isFilter) {
                setPositionIndex(CardKycActivity.this, bIndex);
            }
        }).setCancelButton(getResources().getString(R.string.confirm_txt), this::onPositionSelected).setSelection(positionIndex);
    }

    private void showProfessionMenu() {
        List<CharSequence> basicMenuNames = new ArrayList<>();
        for (OccupationInfo occupationInfo : professions) {
            basicMenuNames.add(occupationInfo.getName());
        }

        // A tap records professionIndex and confirm applies it through onProfessionSelected.
        BottomMenu.show(basicMenuNames).setShowSelectedBackgroundTips(true).setTitle(getResources().getString(R.string.str_card_appply_profession)).setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
            @Override
            public void onOneItemSelect(BottomMenu dialog, CharSequence bText, int bIndex, boolean isFilter) {
                setProfessionIndex(CardKycActivity.this, bIndex);
            }
        }).setCancelButton(getResources().getString(R.string.confirm_txt), this::onProfessionSelected).setSelection(professionIndex);
    }

    /**
     * Entry point; initData reads the three extras back.
     */
    public static void start(Context context, String phone, String reapplyid, String status) {
        Intent intent = new Intent(context, CardKycActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("reapplyid", reapplyid);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    private void initTopBar() {
        // The top-bar back button steps back through the form through onTopBarBack.
        mTopbar.addLeftImageButton(R.mipmap.dtc_icon_back, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onTopBarBack);
    }

    /**
     * The URL of the first uploaded item becomes the image name sent with the application, while
     * the preview is decoded from the local path. An empty result changes nothing, and an unknown
     * mode returns before the gate is re-run.
     */
    private void onUploadResult(String path, int mode, List<UploadImgInfo> uploadImgInfoList) {
        if (ObjectUtils.isNotEmpty(uploadImgInfoList)) {
            String imgName = uploadImgInfoList.get(0).getUrl();

            switch (mode) {
                case MODE_IC_FRONT:
                    faceImageName = imgName;

                    icFrontLayout.setVisibility(View.GONE);

                    // The preview is decoded from the local file, while only the uploaded URL is
                    // kept as the image name.
                    icFrontImage.setImageBitmap(ImageUtils.getBitmap(path));
                    // ID card images with country code 86 are also sent for recognition
                    if (ObjectUtils.isNotEmpty(countryCode) && countryCode.equalsIgnoreCase("86")) {
                        uploadCardImage("1");
                    }
                    break;
                case MODE_IC_BACK:
                    backImageName = imgName;

                    icBackLayout.setVisibility(View.GONE);

                    icBackImage.setImageBitmap(ImageUtils.getBitmap(path));
                    if (ObjectUtils.isNotEmpty(countryCode) && countryCode.equalsIgnoreCase("86")) {
                        uploadCardImage("2");
                    }
                    break;
                case MODE_PASSPORT:
                    passImageName = imgName;

                    passportImageLayout.setVisibility(View.GONE);

                    // Passport images are not sent for recognition, unlike the IC sides above.
                    passportImage.setImageBitmap(ImageUtils.getBitmap(path));
                    break;
                default:
                    return;
            }

            // Re-runs the step-two gate now that an image name is set.
            updateNextButton();
        }
    }

    /**
     * Each click handler first asks the shared filter whether to drop the click; the event names
     * the class, the handler and the view.
     */
    private void onCountryClick(View view) {
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardKycActivity", "lambda$initData$0", new Object[]{view});
        if (clickFilter.handleClick(event)) {
            return;
        }

        // The chosen country comes back in onActivityResult under SELECT_COUNTRY.
        Intent intent = new Intent(CardKycActivity.this, CountrySelectActivity.class);
        startActivityForResult(intent, SELECT_COUNTRY);
    }

    private void onCertTypeClick(View view) {
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardKycActivity", "lambda$initData$1", new Object[]{view});
        if (clickFilter.handleClick(event)) {
            return;
        }
        showFileTypeMenu();
    }

    private void onProfessionClick(View view) {
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardKycActivity", "lambda$initData$2", new Object[]{view});
        if (clickFilter.handleClick(event)) {
            return;
        }
        showProfessionMenu();
    }

    private void onPositionClick(View view) {
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardKycActivity", "lambda$initData$3", new Object[]{view});
        if (clickFilter.handleClick(event)) {
            return;
        }
        showPositionMenu();
    }

    /**
     * Top-bar back: step one closes the screen, and a later step shows the previous one again and
     * re-runs that step's gate.
     */
    private void onTopBarBack(View view) {
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardKycActivity", "lambda$initTopBar$4", new Object[]{view});
        if (clickFilter.handleClick(event)) {
            return;
        }

        switch (stepState) {
            case STATE_STEP_ONE:
                finish();
                break;
            case STATE_STEP_TWO:
                // The swap happens only while step one is hidden, as it is in step two.
                if (stepOneView.getVisibility() == View.GONE) {
                    stepOneView.setVisibility(View.VISIBLE);
                    stepTwoView.setVisibility(View.GONE);
                    butStepOne.setEnabled(true);
                    butStepTwo.setEnabled(false);
                    stepState = STATE_STEP_ONE;
                    updateConfirmButton();
                }
                break;
            case STATE_STEP_THREE:
                if (stepTwoView.getVisibility() == View.GONE) {
                    stepTwoView.setVisibility(View.VISIBLE);
                    stepThreeView.setVisibility(View.GONE);
                    butStepTwo.setEnabled(true);
                    butStepThree.setEnabled(false);
                    stepState = STATE_STEP_TWO;
                    updateNextButton();
                }
                break;
        }
    }

    /**
     * An index outside its list (an empty menu) chooses nothing. The same rule applies to the
     * position and profession indexes below.
     */
    private boolean onFileTypeSelected(BottomMenu dialog, View v) {
        if (fileTypeIndex >= fileTypes.size()) {
            return false;
        }
        FileTypeDataBean selectedFileType = fileTypes.get(fileTypeIndex);
        // Changing the type here keeps any images already uploaded; step two shows the section for
        // the new type on its next entry.
        certType = selectedFileType.getId();
        showFileType(selectedFileType);
        updateConfirmButton();
        return false;
    }

    private boolean onPositionSelected(BottomMenu dialog, View v) {
        if (positionIndex >= positions.size()) {
            return false;
        }
        OccupationInfo selectedPosition = positions.get(positionIndex);
        // Keys are stored as strings, the form that onApplyInfoLoaded compares against.
        positionCode = String.valueOf(selectedPosition.getKey());
        showPosition(selectedPosition);
        updateConfirmButton();
        return false;
    }

    private boolean onProfessionSelected(BottomMenu dialog, View v) {
        if (professionIndex >= professions.size()) {
            return false;
        }
        OccupationInfo selectedProfession = professions.get(professionIndex);
        occupationCode = String.valueOf(selectedProfession.getKey());
        showProfession(selectedProfession);
        updateConfirmButton();
        return false;
    }

    private void showFileType(FileTypeDataBean fileTypeDataBean) {
        certTypeText.setText(fileTypeDataBean.getType());
    }

    private void showPosition(OccupationInfo occupationInfo) {
        positionText.setText(occupationInfo.getName());
    }

    private void showProfession(OccupationInfo professionInfo) {
        professionText.setText(professionInfo.getName());
    }

    private void onIcFrontClick(View view) {
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardKycActivity", "lambda$onBindClick$5", new Object[]{view});
        if (clickFilter.handleClick(event)) {
            return;
        }
        // Set before the picker opens; uploadImage copies it into pickModes for the chosen path.
        pickMode = MODE_IC_FRONT;
        openPictureSelector();
    }

    private void onIcBackClick(View view) {
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardKycActivity", "lambda$onBindClick$6", new Object[]{view});
        if (clickFilter.handleClick(event)) {
            return;
        }
        pickMode = MODE_IC_BACK;
        openPictureSelector();
    }

    private void onPassportClick(View view) {
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardKycActivity", "lambda$onBindClick$7", new Object[]{view});
        if (clickFilter.handleClick(event)) {
            return;
        }
        pickMode = MODE_PASSPORT;
        openPictureSelector();
    }

    private void onBirthdayClick(View view) {
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardKycActivity", "lambda$onBindClick$8", new Object[]{view});
        if (clickFilter.handleClick(event)) {
            return;
        }
        // Opens on the date set when leaving step one; BirthdayPickListener writes the chosen text
        // and re-runs the gate.
        DatePicker.builder().setCancelable(true).setDate(year, month, day).setListener(new BirthdayPickListener(CardKycActivity.this)).show();
    }

    private void onExpiryClick(View view) {
        if (clickFilter == null) {
            clickFilter = new ClickProxyHandler();
        }
        TrackEvent event = TrackEvent.of("com/dalrevel/cn/mvp/ui/activity/card/CardKycActivity", "lambda$onBindClick$9", new Object[]{view});
        if (clickFilter.handleClick(event)) {
            return;
        }
        // ExpiryPickListener writes the chosen text into the expiry view and re-runs the gate.
        DatePicker.builder().setCancelable(true).setDate(year, month, day).setListener(new ExpiryPickListener(CardKycActivity.this)).show();
    }

    /**
     * A complete PIN is stored and focus moves to the confirm field. An incomplete one clears pin,
     * so checkPinMatch disables the button while the user is still typing.
     */
    private void onPinChanged(String pin, boolean isCompleted) {
        if (isCompleted) {
            this.pin = pin;

            pinConfirmEditText.setShowCursor(true);
            pinConfirmEditText.requestFocus();
        } else {
            this.pin = "";

            pinConfirmEditText.setShowCursor(false);
        }
        this.checkPinMatch();
    }

    /**
     * Only a complete confirmation counts; anything shorter clears it.
     */
    private void onPinConfirmChanged(String confirmPin, boolean isCompleted) {
        if (isCompleted) {
            this.confirmPin = confirmPin;
        } else {
            this.confirmPin = "";
        }
        this.checkPinMatch();
    }
}
