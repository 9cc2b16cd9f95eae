/*
 * Rewrites outgoing requests and decodes incoming bodies as a GlobalHttpHandler. GET query strings
 * are AES-encrypted under a random 16-character IV and RSA-signed, and the IV and signature are
 * sent as headers. POST form fields are merged with common device parameters into one JSON object,
 * which is encrypted and signed the same way. Response bodies that arrive with an aesiv header are
 * decrypted with the current key, falling back to a cached older key. The result code then drives
 * session handling: -3, -7 and -9 send the user to login, and -8 refreshes the token under
 * syncLock and resends the request once.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.CacheDoubleStaticUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dalrevel.cn.base.SophixStubApplication;
import com.dalrevel.cn.greendao.OnekeyAddressResultDao;
import com.dalrevel.cn.greendao.UserInfoDao;
import com.dalrevel.cn.mvp.model.api.service.ApiService;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.ConfigBean;
import com.dalrevel.cn.mvp.model.entity.onekey.OnekeyAddressResult;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;
import com.dalrevel.cn.mvp.presenter.SplashPresenter;
import com.dalrevel.cn.mvp.ui.activity.login.UELoginActivity;

import db.DaoManager;
import com.dalrevel.cn.BuildConfig;
import app.AppContext;
import crypto.AesCipher;
import crypto.CryptoUtils;
import com.jess.arms.di.component.AppComponent;
import app.dialog2.SpecialTipsDialog;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.utils.ArmsUtils;
import com.google.gson.reflect.TypeToken;
import app.session.TokenHolder;
import app.cache.store.UserInfoDao2;
import app.user.UserInfoStore;
import app.util2.AppConfigSaver;
import app.util2.JsonUtils;
import app.util2.LanguageUtils;
import app.util2.StringUtils;
import app.util2.UrlUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class EncryptionInterceptor implements GlobalHttpHandler {

    /**
     * Read and written only inside synchronized(syncLock) in handleResult. While it is true, other
     * threads that get -8 wait rather than start their own refresh.
     */
    private volatile boolean refreshing = false; // Flag to track if refreshing is in progress
    /**
     * Static, so waits and notifications on it span every instance of this class.
     */
    private static final Object syncLock = new Object();
    /**
     * Content type of every rebuilt POST body, whether it is encrypted or plain JSON.
     */
    MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    /**
     * Used to reach the AppComponent for the Retrofit services, Gson and the Rx error handler.
     */
    private final Context context;

    public EncryptionInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        if ("POST".equals(request.method())) {
            request = encryptPostRequest(request);
        } else if ("GET".equals(request.method())) {
            request = signGetRequest(request);
        }
        return request;
    }

    /**
     * Replaces the raw query with its URL-encoded ciphertext and adds the signquery and aesiv
     * headers. The key comes only from UserInfoStore, without the cache fallback that POST uses.
     * Example: for /a?x=1, "x=1" is encrypted with a fresh IV, the signature of that ciphertext
     * goes into signquery and the IV into aesiv.
     */
    private Request signGetRequest(Request request) {
        // url starts as the original, so a URL without "?" is rebuilt unchanged and only the auth
        // headers may be added.
        String url = request.url().toString();
        String originalUrl = request.url().toString();
        Map<String, String> headers = new HashMap<>();

        // signQuery
        if (originalUrl.contains("?")) {
            // Everything after the first "?" is taken as the plaintext.
            String queryParams = originalUrl.substring(originalUrl.indexOf("?") + 1);
            String aeskey = UserInfoStore.getInstance().getAesKey();
            String randomStr = StringUtils.randomAlphanumeric(16);
            String encrypedQueryParams = AesCipher.encrypt(queryParams, aeskey, randomStr);
            // The signature covers the ciphertext before URL-encoding, while the URL carries the
            // encoded form.
            String sign = CryptoUtils.sign(encrypedQueryParams, UserInfoStore.getInstance().getRsaPrivateKey());
            try {
                url = originalUrl.replace(queryParams, UrlUtils.encode(encrypedQueryParams));
            } catch (UnsupportedEncodingException e) {
                // Wraps the checked encoding exception so the request hook does not have to
                // declare it.
                throw new RuntimeException(e);
            }
            headers.put("signquery", sign);
            headers.put("aesiv", randomStr);
        }

        // Token and language headers are added only when ObjectUtils.isNotEmpty accepts the current user, whether
        // or not a query was present.
        UserInfo userInfo = UserInfoStore.getInstance().getCurrentUser();
        String currentLanguage = LanguageUtils.getLanguageTag(SophixStubApplication.getInstance()).first;
        if (ObjectUtils.isNotEmpty(userInfo)) {
            String accessToken = TokenHolder.getToken();
            headers.put("accesstoken", accessToken);
            headers.put("Accept-Language", currentLanguage);
        }

        // Build and return the modified request
        return withUrlAndHeaders(request, url, headers);
    }

    /**
     * The body is encrypted only when the request's "encryption" header passes ObjectUtils.isEmpty. If either
     * key from the store passes ObjectUtils.isEmpty, both are reread from CacheDoubleStaticUtils. If the signature fails ObjectUtils.isNotEmpty, a
     * plain JSON body is sent instead.
     */
    private Request buildEncryptedRequest(Request request, String paramJson) {
        // 判断参数是否需要加密
        Request.Builder newRequestBuilder;
        if (ObjectUtils.isEmpty(request.header("encryption"))) {
            //需要加密的接口
            UserInfoStore userInfoStore = UserInfoStore.getInstance();
            String aesKey = userInfoStore.getAesKey();
            String rsaPrivateKey = userInfoStore.getRsaPrivateKey();
            // Falls back to the cache entries used by the tmpappid flow in addAuthHeaders, where a
            // config reply stores "aeskey" before any user is logged in.
            if (ObjectUtils.isEmpty(aesKey) || ObjectUtils.isEmpty(rsaPrivateKey)) {
                aesKey = CacheDoubleStaticUtils.getString("aeskey");
                rsaPrivateKey = CacheDoubleStaticUtils.getString("rsa_privatekey");
                LogUtils.dTag("SplashModel");
            }
            // A fresh IV is made for each request and sent in the aesiv header so the other side
            // can decrypt with the same key.
            String randomStr = StringUtils.randomAlphanumeric(16);
            String encrypedParams = AesCipher.encrypt(paramJson, aesKey, randomStr);
            String signBody = CryptoUtils.sign(encrypedParams, rsaPrivateKey);
            if (ObjectUtils.isNotEmpty(signBody)) {
                // addHeader appends, so a request that already had Accept ends up with a second
                // value.
                newRequestBuilder = request.newBuilder().post(RequestBody.create(jsonMediaType, encrypedParams))
                        .addHeader("Accept", "application/json")
                        .addHeader("aesiv", randomStr)
                        .addHeader("signbody", signBody);
                return newRequestBuilder.build();
            }
        }
        // Reached when the encryption header is present or signing produced an empty result; the
        // body is then the plain JSON.
        newRequestBuilder = request.newBuilder()
                .post(RequestBody.create(jsonMediaType, paramJson))
                .addHeader("Accept", "application/json");

        return newRequestBuilder.build();
    }

    /**
     * Headers are added first so the rest works on the rebuilt request. A body that is not a
     * FormBody, such as a JSON RequestBody, contributes no fields and is replaced by one built
     * from the common parameters alone.
     */
    private Request encryptPostRequest(Request request) {
        Request newRequest = addAuthHeaders(request);

        FormBody.Builder builder = new FormBody.Builder();

        if (newRequest.body() instanceof FormBody) {
            FormBody sourceBody = (FormBody) newRequest.body();
            for (int i = 0; i < sourceBody.size(); i++) {
                // Fields whose value fails ObjectUtils.isNotEmpty are dropped.
                if (ObjectUtils.isNotEmpty(sourceBody.value(i))) {
                    builder.add(sourceBody.name(i), sourceBody.value(i));
                }
            }
        }

        // A duplicate name keeps only the last value put. Because the common parameters come after
        // the caller's fields, a caller field named like one of them (say "lang") is overwritten.
        Map<String, Object> paramsMap = new HashMap<>();
        FormBody newFormBody = addCommonParams(builder);

        for (int i = 0; i < newFormBody.size(); i++) {
            String key;
            Object value;
            // "[" is tested before "{", so a value such as [{"a":1}] becomes an array. A value
            // containing either character anywhere is parsed as JSON, and kept as text if it
            // does not parse.
            if (newFormBody.value(i).contains("[")) {
                key = newFormBody.name(i);
                value = parseJsonOrText(newFormBody.value(i), true);
            } else if (newFormBody.value(i).contains("{")) {
                key = newFormBody.name(i);
                value = parseJsonOrText(newFormBody.value(i), false);
            } else {
                key = newFormBody.name(i);
                value = newFormBody.value(i);
            }
            paramsMap.put(key, value);
        }

        // The values that were parsed as arrays and objects serialize as nested JSON rather than
        // as quoted strings.
        JSONObject paramsJson = new JSONObject(paramsMap);
        LogUtils.dTag("LoggingI", newRequest.url().toString(), "requestParams:", paramsJson.toString());

        return buildEncryptedRequest(newRequest, paramsJson.toString());
    }

    /**
     * Three outcomes. With a current user, accesstoken is set. Otherwise, when the "notempId"
     * header fails ObjectUtils.isNotEmpty, tmpappid is set. In all other cases the request is returned untouched,
     * without Accept-Language.
     */
    private Request addAuthHeaders(Request request) {
        UserInfo userInfo = UserInfoStore.getInstance().getCurrentUser();
        String currentLanguage = LanguageUtils.getLanguageTag(SophixStubApplication.getInstance()).first;
        Request requestWithHeaders;

        if (ObjectUtils.isNotEmpty(userInfo)) {
            String accessToken = TokenHolder.getToken();
            requestWithHeaders = request.newBuilder()
                    .header("accesstoken", accessToken)
                    .build();
        } else if (!ObjectUtils.isNotEmpty(request.header("notempId"))) {
            String tmpAppId = CacheDoubleStaticUtils.getString("tmpappid");
            if (ObjectUtils.isNotEmpty(tmpAppId)) {
                requestWithHeaders = request.newBuilder()
                        .header("tmpappid", tmpAppId)
                        .build();
            } else {
                // No stored tmpappid yet: new parameters plus a random 32-character tmpappid are
                // stored through CacheDoubleStaticUtils.put before the config call reads them back.
                try {
                    Map<String, String> keyValues = CryptoUtils.generateKeyPair();
                    String splashTmpAppId = StringUtils.randomAlphanumeric(32);
                    keyValues.put("tmpappid", splashTmpAppId);
                    LogUtils.dTag(SplashPresenter.class.getSimpleName(), splashTmpAppId);
                    for (Map.Entry<String, String> entry : keyValues.entrySet()) {
                        CacheDoubleStaticUtils.put(entry.getKey(), entry.getValue());
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // subscribe returns before the reply arrives, so the tmpappid read below is the
                // one written by the put loop above and not one from the reply.
                AppComponent appComponentTemp = ArmsUtils.obtainAppComponentFromContext(context);

                appComponentTemp.repositoryManager().obtainRetrofitService(ApiService.class)
                        .getAuthConfig(CacheDoubleStaticUtils.getString("tmpappid"),
                                (CacheDoubleStaticUtils.getString("rsa_publickey")),
                                com.blankj.utilcode.util.AppUtils.getAppPackageName())
                        .retryWhen(new RetryWithDelay(3, 2))
                        .subscribe(new ErrorHandleSubscriber<BaseResponse<ConfigBean>>(appComponentTemp.rxErrorHandler()) {
                            @Override
                            public void onNext(BaseResponse<ConfigBean> configBeanBaseResponse) {
                                LogUtils.dTag(EncryptionInterceptor.class.getSimpleName(), "configBeanBaseResponse", configBeanBaseResponse.toString());
                                // Only a reply whose data passes ObjectUtils.isNotEmpty updates
                                // the cache; otherwise the stored values stay as they are.
                                ConfigBean configBean = configBeanBaseResponse.getData();
                                if (ObjectUtils.isNotEmpty(configBean)) {
                                    try {
                                        AppConfigSaver.saveConfig(configBean);
                                        // The AES key in the reply is decrypted with the cached
                                        // private key before it is stored, so later encryption can
                                        // use it directly.
                                        String aesKey = CryptoUtils.decrypt(configBean.getAeskey(), CacheDoubleStaticUtils.getString("rsa_privatekey"));
                                        // Each value is stored with a lifetime of 9 * 60 = 540, in
                                        // whatever unit CacheDoubleStaticUtils.put uses.
                                        CacheDoubleStaticUtils.put("aeskey", aesKey, 9 * 60);
                                        CacheDoubleStaticUtils.put("serverpublickey", configBean.getServerpublickey(), 9 * 60);
                                        // Writes tmpappid again with the same value so it gets the
                                        // same lifetime as the two keys.
                                        CacheDoubleStaticUtils.put("tmpappid", CacheDoubleStaticUtils.getString("tmpappid"), 9 * 60);
                                    } catch (Exception e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            }
                        });
                tmpAppId = CacheDoubleStaticUtils.getString("tmpappid");
                LogUtils.a(EncryptionInterceptor.class.getSimpleName(), "getAuthConfig", tmpAppId);
                requestWithHeaders = request.newBuilder()
                        .header("tmpappid", tmpAppId)
                        .build();
            }
        } else {
            return request;
        }
        // Accept-Language is added only on the two branches that set an auth header.
        return requestWithHeaders.newBuilder().header("Accept-Language", currentLanguage).build();
    }

    /**
     * Appends fixed and device fields after the caller's fields. The loop builds a name=value&
     * string only for logging, and deleteCharAt drops the trailing "&", giving for example
     * "sid=81126&clientid=2&...". The string is never empty here because eight fields are always
     * added.
     */
    private FormBody addCommonParams(FormBody.Builder paramsMap) {
        paramsMap.add("sid", "81126")
                .add("clientid", 2 + "")
                .add("hardid", DeviceUtils.getAndroidID())
                .add("lang", LanguageUtils.getLanguageTag(SophixStubApplication.getInstance()).first)
                .add("version", BuildConfig.VERSION_NAME)
                .add("packagename", com.blankj.utilcode.util.AppUtils.getAppPackageName())
                .add("devicemodel", DeviceUtils.getModel())
                .add("systemversion", DeviceUtils.getSDKVersionName());
        FormBody formBody = paramsMap.build();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < formBody.size(); i++) {
            builder.append(formBody.name(i));
            builder.append("=");
            builder.append(formBody.value(i));
            builder.append("&");
        }
        builder.deleteCharAt(builder.lastIndexOf("&"));
        LogUtils.e("params:" + builder);
        return formBody;
    }

    /**
     * Returns the fastjson array or object. When fastjson throws on text that does not parse, the
     * original string is returned instead.
     */
    private static Object parseJsonOrText(String text, boolean array) {
        try {
            return array ? com.alibaba.fastjson.JSON.parseArray(text) : com.alibaba.fastjson.JSON.parseObject(text);
        } catch (RuntimeException e) {
            return text;
        }
    }

    /**
     * addHeader appends rather than replaces, so signquery, aesiv and accesstoken are added next
     * to any existing values. A null map leaves only the URL change.
     */
    private Request withUrlAndHeaders(Request request, String url, Map<String, String> headers) {
        Request.Builder requestBuilder = request.newBuilder().url(url);

        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                requestBuilder.addHeader(header.getKey(), header.getValue());
            }
        }

        return requestBuilder.build();
    }

    /**
     * On success it swaps in the new user and stores its access token. On result -4 it deletes the
     * stored user and its address records and sends the app to login. It returns whatever token
     * TokenHolder holds afterwards, so a failed refresh that is not -4 still returns the old
     * token.
     */
    private String refreshAccessToken() {
        // Refreshes the access token with a blocking request

        UserInfo userInfo = UserInfoStore.getInstance().getCurrentUser();
        // Location values come from a separate preference file; each is an empty string when
        // absent.
        String longitude = com.blankj.utilcode.util.SPUtils.getInstance("ue_token_preference_other_info").getString("longitude", "");
        String latitude = com.blankj.utilcode.util.SPUtils.getInstance("ue_token_preference_other_info").getString("latitude", "");
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        // retryWhen resubscribes on errors before blockingFirst yields the first emission.
        BaseResponse<UserInfo> baseResponse = (BaseResponse) appComponent.repositoryManager().obtainRetrofitService(ApiService.class).refreshToken(userInfo.getRefreshtoken(), userInfo.getAccesstoken(), userInfo.getMUniqueID(), longitude, latitude).retryWhen(new RetryWithDelay(3, 2)).blockingFirst();
        if (ObjectUtils.isNotEmpty(baseResponse) && baseResponse.isSuccess()) {
            UserInfo userInfoWebSdk = baseResponse.getData();
            if (userInfoWebSdk != null) {
                try {
                    // The returned AES key is decrypted with the stored RSA private key. It
                    // replaces the field only if the result passes ObjectUtils.isNotEmpty.
                    if (ObjectUtils.isNotEmpty(userInfoWebSdk.getAeskey())) {
                        String aesKey = CryptoUtils.decrypt(userInfoWebSdk.getAeskey(), UserInfoStore.getInstance().getRsaPrivateKey());
                        if (ObjectUtils.isNotEmpty(aesKey)) {
                            userInfoWebSdk.setAeskey(aesKey);
                        }
                        LogUtils.dTag("更新aesKey");
                    }
                    // The store is updated before TokenHolder. The -8 resend reads the new token
                    // from TokenHolder through onHttpRequestBefore.
                    UserInfoStore.getInstance().replaceCurrentUser(userInfoWebSdk);
                    TokenHolder.saveToken(userInfoWebSdk.getAccesstoken());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        } else if (ObjectUtils.isNotEmpty(baseResponse) && baseResponse.getResult() == -4) {
            LogUtils.dTag("刷新token 环境不安全");
            ToastUtils.showShort((baseResponse.getMessage()));
            if (ObjectUtils.isNotEmpty(userInfo)) {
                // Clears the in-memory user, then deletes its row and every address record with
                // the same node code. Errors during the address cleanup are ignored.
                UserInfoStore.getInstance().setCurrentUser(null);

                DaoManager.getInstance().getUserInfoDao().delete(userInfo);
                try {
                    List<OnekeyAddressResult> onekeyAddressResultList = DaoManager.getInstance().getOnekeyAddressResultDao().queryBuilder().where(OnekeyAddressResultDao.Properties.Nodecode.eq(userInfo.getNodecode())).list();
                    if (ObjectUtils.isNotEmpty(onekeyAddressResultList)) {
                        DaoManager.getInstance().getOnekeyAddressResultDao().deleteInTx(onekeyAddressResultList);
                    }
                } catch (Exception e) {

                }
            }
            // Prefills the login screen with the mobile number, or with the email when the number
            // is empty.
            String phone = userInfo.getMobileno();
            if (ObjectUtils.isEmpty(phone)) {
                phone = userInfo.getEmail();
            }
            Intent intent = new Intent(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), UELoginActivity.class);
            intent.putExtra("phone", phone);
            com.blankj.utilcode.util.ActivityUtils.getTopActivity().startActivity(intent);
            // Leaves only the login activity on the back stack.
            com.blankj.utilcode.util.ActivityUtils.finishOtherActivities(UELoginActivity.class);
        }
        return TokenHolder.getToken();
    }

    @Override
    public Response onHttpResultResponse(String parseMsg, Interceptor.Chain chain, Response response) {
        // Starts with retried false. The -8 path calls handleResult again with true, so a second
        // -8 is not refreshed again.
        return handleResult(parseMsg, chain, response, false);
    }

    private Response handleResult(String parseMsg, Interceptor.Chain chain, Response response, boolean retried) {
        // The content type is read before the body is replaced, so the new body keeps the original
        // type.
        MediaType mediaType = response.body().contentType();
        // An empty message leaves the response untouched.
        if (!TextUtils.isEmpty(parseMsg)) {
            String aesIv = response.header("aesiv");
            if (ObjectUtils.isNotEmpty(aesIv)) {
                //安全header存在 内容需要解密
                String aesKey = UserInfoStore.getInstance().getAesKey();

                // Falling back to the cache key lets replies sent before login, which are
                // encrypted with the config-flow key, still decrypt.
                if (ObjectUtils.isEmpty(aesKey)) {
                    aesKey = CacheDoubleStaticUtils.getString("aeskey");
                }

                // Without any key the body is handed on still encrypted.
                if (ObjectUtils.isNotEmpty(aesKey)) {
                    String encryptedMsg = parseMsg;
                    parseMsg = AesCipher.decrypt(parseMsg, aesKey, aesIv);
                    if (ObjectUtils.isEmpty(parseMsg)) {
                        // Retry with the previous key
                        parseMsg = AesCipher.decrypt(encryptedMsg, CacheDoubleStaticUtils.getString("old_aeskey"), aesIv);
                        // If both keys fail, a synthetic -9 response replaces the body, and the
                        // switch below then handles it as a logout.
                        if (ObjectUtils.isEmpty(parseMsg)) {
                            BaseResponse baseResponse = new BaseResponse<>();
                            baseResponse.setResult(-9);
                            baseResponse.setMessage("数据异常");
                            parseMsg = GsonUtils.toJson(baseResponse);
                        }

                        LogUtils.dTag(EncryptionInterceptor.class.getSimpleName(), parseMsg);
                    }
                }
            }
            try {
                // Text that is not JSON skips all result handling and is returned in a rebuilt
                // body.
                if (!JsonUtils.isValidJson(parseMsg)) {
                    ResponseBody responseBody = ResponseBody.create(mediaType, parseMsg);
                    // Content-Encoding identity marks the new body as not compressed for later
                    // layers.
                    return response.newBuilder().body(responseBody).addHeader("Content-Encoding", "identity").build();
                }
                UserInfoStore userInfoStore = UserInfoStore.getInstance();
                // Parsed with the app's Gson only to read the result code and message; the caller
                // still receives the text.
                final BaseResponse<Object> baseResponse = ArmsUtils.obtainAppComponentFromContext(context).gson().fromJson(parseMsg, new TypeToken<BaseResponse<Object>>() {
                }.getType());

                // -99 shows a dialog over the top activity through ThreadUtils.runOnUiThread. -1, or isError
                // with a message that passes ObjectUtils.isNotEmpty, shows a toast.
                if (ObjectUtils.isNotEmpty(baseResponse) && !baseResponse.isSuccess()) {
                    if (baseResponse.getResult() == -99) {
                        ThreadUtils.runOnUiThread(() -> showErrorDialog(baseResponse));
                    } else if ((baseResponse.getResult() == -1 || baseResponse.isError()) && ObjectUtils.isNotEmpty(baseResponse.getMessage())) {
                        ToastUtils.showShort((baseResponse.getMessage()));
                    }
                }
                String currentUserNodeCode;
                UserInfoDao2 userInfoDao;
                // A null parse result throws here and is caught below, leaving the decrypted text
                // as the body.
                switch (baseResponse.getResult()) {
                    case -3:
                        // -3 marks the stored user as not current instead of deleting it, and
                        // passes the server message to login as userIsFrozen.
                        if (ObjectUtils.isNotEmpty(UserInfoStore.getInstance().getNodeCode())) {
                            userInfoDao = DaoManager.getInstance().getUserInfoDao();
                            UserInfo userInfo = userInfoDao.queryBuilder().where(UserInfoDao.Properties.Nodecode.eq(UserInfoStore.getInstance().getNodeCode())).build().unique();
                            userInfo.setIsCurrent(false);
                            userInfoDao.update(userInfo);
                            UserInfoStore.getInstance().setCurrentUser(null);
                            Intent intent = new Intent(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), UELoginActivity.class);
                            intent.putExtra("userIsFrozen", baseResponse.getMessage());
                            com.blankj.utilcode.util.ActivityUtils.getTopActivity().startActivity(intent);
                            com.blankj.utilcode.util.ActivityUtils.finishOtherActivities(UELoginActivity.class);
                        }
                        break;
                    // -7 and -9 delete the current user and its address records, then open login
                    // whether or not a user was found.
                    case -7:
                    case -9:
                        LogUtils.dTag("LoggingI", baseResponse.getMessage());
                        ToastUtils.showShort(baseResponse.getMessage());
                        //清除用户缓存
                        currentUserNodeCode = UserInfoStore.getInstance().getNodeCode();

                        if (ObjectUtils.isNotEmpty(currentUserNodeCode)) {
                            userInfoDao = DaoManager.getInstance().getUserInfoDao();
                            UserInfo userInfo = userInfoDao.queryBuilder().where(UserInfoDao.Properties.Nodecode.eq(currentUserNodeCode)).build().unique();
                            if (ObjectUtils.isNotEmpty(userInfo)) {
                                userInfoDao.delete(userInfo);
                                UserInfoStore.getInstance().setCurrentUser(null);
                                try {
                                    List<OnekeyAddressResult> onekeyAddressResultList = DaoManager.getInstance().getOnekeyAddressResultDao().queryBuilder().where(OnekeyAddressResultDao.Properties.Nodecode.eq(userInfo.getNodecode())).list();
                                    if (ObjectUtils.isNotEmpty(onekeyAddressResultList)) {
                                        DaoManager.getInstance().getOnekeyAddressResultDao().deleteInTx(onekeyAddressResultList);
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }

                        Intent intent = new Intent(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), UELoginActivity.class);
                        com.blankj.utilcode.util.ActivityUtils.getTopActivity().startActivity(intent);
                        com.blankj.utilcode.util.ActivityUtils.finishOtherActivities(UELoginActivity.class);

                        break;
                    // -8 means the token must be refreshed. The first thread refreshes while
                    // holding syncLock; later threads wait until notified. The refresh call's own
                    // -8 is returned as it is.
                    case -8:
                        LogUtils.dTag("LoggingI", baseResponse.getMessage());
                        // retried stops a second -8 on the resent request from starting another
                        // refresh loop.
                        if (retried || chain.request().header("refreshtoken") != null) {
                            break;
                        }
                        // The first response is closed before waiting or resending, since the
                        // retry's body replaces it.
                        response.close();
                        synchronized (syncLock) {
                            // Check if refreshing is already in progress
                            if (!refreshing) {
                                refreshing = true;
                                try {
                                    String newAccessToken = refreshAccessToken();
                                    if (ObjectUtils.isNotEmpty(newAccessToken)) {
                                        refreshing = false;
                                        syncLock.notifyAll(); // Notify waiting threads that refresh is complete
                                    } else {
                                        // Refresh failed
                                        refreshing = false; // Reset refreshing flag
                                        syncLock.notifyAll(); // Notify waiting threads that refresh is complete

                                        // break inside the synchronized block still runs the
                                        // finally, then leaves the switch and returns the -8 body.
                                        break;
                                    }
                                } finally {
                                    // The finally resets the flag and wakes waiters even when
                                    // refreshAccessToken throws. That exception is then caught
                                    // below, and the -8 body is returned.
                                    refreshing = false; // Reset refreshing flag
                                    syncLock.notifyAll(); // Notify waiting threads that refresh is complete
                                }
                            } else {
                                // Wait until refresh is complete
                                try {
                                    // wait releases syncLock until the refreshing thread calls
                                    // notifyAll.
                                    syncLock.wait();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                    // On interruption the -8 body is returned below.
                                    break; // Handle interruption
                                }
                            }
                        }

                        // Both a completed refresh and a finished wait end here and resend the
                        // request with the current token.
                        Response retriedResponse = chain.proceed(onHttpRequestBefore(chain, chain.request()));
                        // body().string() consumes the retry's body, and handleResult wraps that
                        // text in a new body again.
                        return handleResult(retriedResponse.body().string(), chain, retriedResponse, true);
                    case -10:
                        // -10 clears the stored fingerprint keys; the body still passes on.
                        userInfoStore.clearFingerprintKeys();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // Any failure during parsing or handling falls through to return the decrypted
                // text.
                e.printStackTrace();
            }

            // Returns the decrypted or synthetic text with the original headers plus identity
            // encoding.
            ResponseBody responseBody = ResponseBody.create(mediaType, parseMsg);
            return response.newBuilder().body(responseBody).addHeader("Content-Encoding", "identity").build();
        }
        return response;
    }

    /**
     * Runs on the UI thread and builds the dialog over whichever activity is on top at that
     * moment, with the server message as its text.
     */
    private static void showErrorDialog(BaseResponse baseResponse) {
        Activity activity = AppContext.getInstance().getTopActivity();
        Dialog dialog = new SpecialTipsDialog(activity, baseResponse.getMessage());
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
