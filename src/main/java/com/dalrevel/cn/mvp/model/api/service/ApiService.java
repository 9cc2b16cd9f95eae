/*
 * Declares the app's HTTP calls as a Retrofit interface. Each method maps to one request whose
 * path starts with /api, /master2/api, /dtc/api or /udun. The request carries form-encoded fields
 * taken from the method's arguments, and the method returns an RxJava 2 Observable of the parsed
 * body. All methods are POSTs except getPledge, which is a GET. Most bodies are read into
 * BaseResponse with a typed payload; some are read as a bare bean or as a raw String. The
 * interface holds no state, and Retrofit.create builds its implementation, so each call stands
 * alone and any order between calls is up to the callers.
 */
package com.dalrevel.cn.mvp.model.api.service;

import com.dalrevel.cn.mvp.model.entity.AllFunctionBean;
import com.dalrevel.cn.mvp.model.entity.AvoidCloseToPayBean;
import com.dalrevel.cn.mvp.model.entity.BannerBean;
import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.ChainTransactionDto;
import com.dalrevel.cn.mvp.model.entity.CheckUserInfoBean;
import com.dalrevel.cn.mvp.model.entity.ConfigBean;
import com.dalrevel.cn.mvp.model.entity.DosStockInInfo;
import com.dalrevel.cn.mvp.model.entity.DtcBalancesBean;
import com.dalrevel.cn.mvp.model.entity.FunctionBean;
import com.dalrevel.cn.mvp.model.entity.MessageCenterBean;
import com.dalrevel.cn.mvp.model.entity.MsgBean;
import com.dalrevel.cn.mvp.model.entity.OpenNoSecretResult;
import com.dalrevel.cn.mvp.model.entity.PurchaseHistoryBean;
import com.dalrevel.cn.mvp.model.entity.PurseBean;
import com.dalrevel.cn.mvp.model.entity.PurseHistoryBean;
import com.dalrevel.cn.mvp.model.entity.TokenBean;
import com.dalrevel.cn.mvp.model.entity.TransferAccountsUserModel;
import com.dalrevel.cn.mvp.model.entity.UpDownBean;
import com.dalrevel.cn.mvp.model.entity.UsdtTransaction;
import com.dalrevel.cn.mvp.model.entity.barter.BarterFuturesRecord;
import com.dalrevel.cn.mvp.model.entity.barter.BarterProduct;
import com.dalrevel.cn.mvp.model.entity.barter.BarterRecord;
import com.dalrevel.cn.mvp.model.entity.barter.BarterUserInfo;
import com.dalrevel.cn.mvp.model.entity.barter.HhlSellInfo;
import com.dalrevel.cn.mvp.model.entity.barter.ProductDetailsBean;
import com.dalrevel.cn.mvp.model.entity.barter.UserTradingInfo;
import com.dalrevel.cn.mvp.model.entity.card.CardListInfoBean;
import com.dalrevel.cn.mvp.model.entity.card.CardLostInfoBean;
import com.dalrevel.cn.mvp.model.entity.card.CardPurseTypeListBean;
import com.dalrevel.cn.mvp.model.entity.card.CardRate;
import com.dalrevel.cn.mvp.model.entity.card.CardTransactionResult;
import com.dalrevel.cn.mvp.model.entity.card.IdentCardInfoBean;
import com.dalrevel.cn.mvp.model.entity.card.OccupationResult;
import com.dalrevel.cn.mvp.model.entity.card.TopUpResultBean;
import com.dalrevel.cn.mvp.model.entity.card.UpLoadCredential;
import com.dalrevel.cn.mvp.model.entity.card.UserCardInfoBean;
import com.dalrevel.cn.mvp.model.entity.cas.CASDesktopBean;
import com.dalrevel.cn.mvp.model.entity.dapp.DappBean;
import com.dalrevel.cn.mvp.model.entity.dapp.TdappInfosDto;
import com.dalrevel.cn.mvp.model.entity.dtc.ChainTokenDto;
import com.dalrevel.cn.mvp.model.entity.dtc.CoinDto;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcAddressBook;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcAddressTokenDto;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcBalanceBean;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcGetBackDto;
import com.dalrevel.cn.mvp.model.entity.dtc.DtcTransactionData;
import com.dalrevel.cn.mvp.model.entity.dtc.DttExchangeConfig;
import com.dalrevel.cn.mvp.model.entity.dtc.NetworksDto;
import com.dalrevel.cn.mvp.model.entity.dtc.PublicChainTransactions;
import com.dalrevel.cn.mvp.model.entity.dtc.QuickSwapRecordResult;
import com.dalrevel.cn.mvp.model.entity.dtc.SwapHistoryResult;
import com.dalrevel.cn.mvp.model.entity.dtc.SwapTrialBean;
import com.dalrevel.cn.mvp.model.entity.dtc.SwapTxnBean;
import com.dalrevel.cn.mvp.model.entity.dtc.TransferResult;
import com.dalrevel.cn.mvp.model.entity.dtc.UdunSwapResult;
import com.dalrevel.cn.mvp.model.entity.dtc.WalletInfoBean;
import com.dalrevel.cn.mvp.model.entity.dtc.WithDrawTransactionDto;
import com.dalrevel.cn.mvp.model.entity.dtc.WithdrawCancelBean;
import com.dalrevel.cn.mvp.model.entity.me.AtmHomeInfoDto;
import com.dalrevel.cn.mvp.model.entity.me.BankListBean;
import com.dalrevel.cn.mvp.model.entity.me.BanksInfo;
import com.dalrevel.cn.mvp.model.entity.me.BindYGInfoBean;
import com.dalrevel.cn.mvp.model.entity.me.BindYGPrepareBean;
import com.dalrevel.cn.mvp.model.entity.me.ChildShopBean;
import com.dalrevel.cn.mvp.model.entity.me.FeedBackListBean;
import com.dalrevel.cn.mvp.model.entity.me.MailsBean;
import com.dalrevel.cn.mvp.model.entity.me.MsgMeBean;
import com.dalrevel.cn.mvp.model.entity.me.PkAuthPartDto;
import com.dalrevel.cn.mvp.model.entity.me.ProductTypeBean;
import com.dalrevel.cn.mvp.model.entity.me.PurseInfoBean;
import com.dalrevel.cn.mvp.model.entity.me.ShippingAddressBean;
import com.dalrevel.cn.mvp.model.entity.me.UeSwapBean;
import com.dalrevel.cn.mvp.model.entity.me.UeSwapHistory;
import com.dalrevel.cn.mvp.model.entity.onekey.EvmGetAddressResult;
import com.dalrevel.cn.mvp.model.entity.pay.PaySuccessBean;
import com.dalrevel.cn.mvp.model.entity.pay.TblcCurrencyEntity;
import com.dalrevel.cn.mvp.model.entity.pay.TransferFee;
import com.dalrevel.cn.mvp.model.entity.pay.UePayPrepareBean;
import com.dalrevel.cn.mvp.model.entity.pay.UePayPrepareV1Bean;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Every path here starts with a slash, so Retrofit resolves it against the host of the base URL
 * and drops any path the base URL carries. For example, with a base path of /app/, register posts
 * to /api/Sys/Reg, not /app/api/Sys/Reg. No request is sent until the returned Observable is
 * subscribed, and with the usual RxJava 2 call adapter each new subscription sends a fresh
 * request.
 */
public interface ApiService {
    //register
    @FormUrlEncoded
    @Headers({"rsafields: pwd"})
    @POST("/api/Sys/Reg")
    Observable<BaseResponse<Void>> register(@FieldMap Map<String,Object> param);

    @FormUrlEncoded
    @POST("/master2/api/cas/add")
    Observable<BaseResponse<Void>> addUserCas(@FieldMap Map<String,Object> param);

    @POST("/master2/api/Message/GetList")
    Observable<BaseResponse<List<MessageCenterBean>>> getMessageList();

    /**
     * The payload type is Object, so no bean type is given to the converter; callers get an
     * untyped value and must inspect it themselves to read the count.
     */
    @POST("/master2/api/Message/GetUnRead")
    Observable<BaseResponse<Object>> getMessageNoReadCount();

    /**
     * A Void payload type means the call gives callers only the BaseResponse envelope; there is no
     * data to read, so success or failure must be judged from the envelope alone.
     */
    @FormUrlEncoded
    @POST("/master2/api/Message/SetRead")
    Observable<BaseResponse<Void>> readMessage(@FieldMap Map<String,Object> param);

    @FormUrlEncoded
    @POST("/master2/api/Message/Delete")
    Observable<BaseResponse<Void>> deleteMessages(@FieldMap Map<String,Object> param);

    @FormUrlEncoded
    @POST("/master2/api/cas/manage")
    Observable<BaseResponse<Void>> updateUserCas(@FieldMap Map<String,Object> param);

    /**
     * Although the method name says purse, it posts to Home/UpdateUserToken; what the server
     * changes depends entirely on the keys the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("/master2/api/Home/UpdateUserToken")
    Observable<BaseResponse<Void>> updateUserPurse(@FieldMap Map<String,Object> param);

    @FormUrlEncoded
    @POST("/master2/api/Home/SetFunSort")
    Observable<BaseResponse<Void>> setHomeFunctions(@FieldMap Map<String,Object> param);

    /**
     * The reson argument is sent under the key resaon. The key string, not the Java parameter
     * name, is what reaches the server. getSendSMSUrl posts to the same endpoint with a
     * caller-built map instead.
     */
    @FormUrlEncoded
    @POST("/api/Sys/SendSms")
    Observable<BaseResponse<Void>> sendSms(@Field("mobileno") String mobileno,@Field("resaon") String reson,@Field("typeid") String type);

    //refreshToken
    @FormUrlEncoded
    @POST("/api/Auth/RefreshToken")
    Observable<BaseResponse<UserInfo>> refreshToken(@Header("refreshtoken") String refresh_token,@Header("accesstoken") String access_token,@Field("deviceid") String deviceid,@Field("longitude") String longitude,@Field("latitude") String latitude);

    //homePurses
    @POST("/master2/api/Home/GetPurses")
    Observable<BaseResponse<List<PurseBean>>> getHomePurses();

    /**
     * Returns the home function list as FunctionBean; getAllFunctions and getMyFunList read their
     * lists into AllFunctionBean instead.
     */
    @POST("/master2/api/Home/GetHomeFunList")
    Observable<BaseResponse<List<FunctionBean>>> getHomeFunList();

    //ObtainPurseCurrencyInformation
    @FormUrlEncoded
    @POST("/master2/api/purse/getpurse")
    Observable<BaseResponse<PurseBean>> getPurseDetail(@Field("purseid") int purseId);
    @FormUrlEncoded
    @POST("/api/Purse/SearchUser")
    Observable<BaseResponse<List<TransferAccountsUserModel>>> getPurseSearchUser(@Field("purseid") int purseId);
    /**
     * Shares the /api/User/GetUserInfo endpoint with getUserBaseInfoUrl. Here the body is parsed
     * as BaseResponse wrapping TransferAccountsUserModel, while that method parses the same
     * endpoint as a bare CheckUserInfoBean.
     */
    @FormUrlEncoded
    @POST("/api/User/GetUserInfo")
    Observable<BaseResponse<TransferAccountsUserModel>> getPurseUserById(@Field("purseid") int purseId, @Field("nodecode") String nodecode);
    @FormUrlEncoded
    @POST("/master2/api/purse/getpursestatistics")
    Observable<BaseResponse<List<PurseHistoryBean.Statistics>>> getPurseStatistics(@Field("purseid") int purseId);
    /**
     * Posts to the /master2 copy of GetPurseHis and reads PurseHistoryBean.Pursehis.
     * getPurseListHistoryUrl_MIAN_PURSE_HIS_CHILD_PURSE_HIS posts to the /api copy and reads
     * PurchaseHistoryBean.
     */
    @FormUrlEncoded
    @POST("/master2/api/Purse/GetPurseHis")
    Observable<BaseResponse<List<PurseHistoryBean.Pursehis>>> getPurseHistory(@FieldMap Map<String, Object> map);

    /**
     * The path segment Tansfer2 is spelled exactly as the server expects, so it must not be
     * changed on its own.
     */
    @FormUrlEncoded
    @POST("/api/Purse/Tansfer2")
    Observable<BaseResponse<Void>> ueTansfer(@FieldMap Map<String, Object> param);

    //me
    @POST("/master2/api/me/getmy")
    Observable<BaseResponse<UserInfo>> getMy();

    //获取用户自己的功能列表
    @POST("/master2/api/me/getmyfunlist")
    Observable<BaseResponse<List<AllFunctionBean>>> getMyFunList();

    @POST("/master2/api/sys/getcurrencylist")
    Observable<BaseResponse<List<TblcCurrencyEntity>>> getcurrencylist();

    @FormUrlEncoded
    @POST("/api/User/CreateFeedbackV2")
    Observable<BaseResponse<String>> getCreateFeedBackUrl(@FieldMap Map<String,Object> param);

    /**
     * This body is parsed straight into MsgMeBean with no BaseResponse wrapper, so its fields are
     * not read the way the other calls read theirs.
     */
    @FormUrlEncoded
    @POST("/api/Stock/Stockout")
    Observable<MsgMeBean> getStockoutUrl(@FieldMap Map<String,Object> param);

    /**
     * This call and the next two all read a list of PurchaseHistoryBean from different history
     * endpoints, so callers can handle their results the same way. The suffix of each method name
     * matches its endpoint.
     */
    @FormUrlEncoded
    @POST("/api/Purse/DosStockInHis")
    Observable<BaseResponse<List<PurchaseHistoryBean>>> getPurseListHistoryUrl_CHARGE_DOSSTOCKINHIS(@FieldMap Map<String,Object> param);
    @FormUrlEncoded
    @POST("/api/Stock/GetStockOutHis")
    Observable<BaseResponse<List<PurchaseHistoryBean>>> getPurseListHistoryUrl_STOCK_OUT_HIS(@FieldMap Map<String,Object> param);
    @FormUrlEncoded
    @POST("/api/Purse/GetPurseHis")
    Observable<BaseResponse<List<PurchaseHistoryBean>>> getPurseListHistoryUrl_MIAN_PURSE_HIS_CHILD_PURSE_HIS(@FieldMap Map<String,Object> param);
    @POST("/api/User/GetFeedbackV2")
    Observable<BaseResponse<List<FeedBackListBean.DataBean>>> getFeedBackListUrl();
    @FormUrlEncoded
    @POST("/api/User/EditMailStatus")
    Observable<BaseResponse<String>> getEditMailStatusUrl(@FieldMap Map<String,Object> param);
    @FormUrlEncoded
    @POST("/api/User/GetMails")
    Observable<BaseResponse<List<MailsBean.DataBean>>> getMailsUrl(@FieldMap Map<String,Object> param);
    /**
     * Shares /api/User/EditUserInfoV2 with reSetPayPwd. This variant sends a free-form map without
     * the rsafields header and reads BaseResponse<String>, while reSetPayPwd adds the header and
     * reads a TokenBean.
     */
    @FormUrlEncoded
    @POST("/api/User/EditUserInfoV2")
    Observable<BaseResponse<String>> getModifyUserInfoUrl(@FieldMap Map<String,Object> param);

    @POST("/api/Purse/DosStockInInfo")
    Observable<BaseResponse<DosStockInInfo>> getDosStockInInfo();

    //GetMyV2
    @POST("/api/User/GetMyV2")
    Observable<BaseResponse<UserInfo>> getMyUrl();

    /**
     * This is the map-based form of sendSms on the same endpoint. The caller supplies the keys, so
     * the resaon spelling used by sendSms must be repeated here if the server needs it.
     */
    @FormUrlEncoded
    @POST("/api/Sys/SendSms")
    Observable<BaseResponse<String>> getSendSMSUrl(@FieldMap Map<String,Object> param);

    @FormUrlEncoded
    @POST("/api/Ucard/KycMasterApplyEV2")
    Observable<BaseResponse<String>> getUardApply(@FieldMap Map<String,Object> param);

    @FormUrlEncoded
    @POST("/api/Ucard/UCardChangePin")
    Observable<BaseResponse<String>> getUardChangPin(@FieldMap Map<String,Object> param);

    @FormUrlEncoded
    @POST("/api/Ucard/GetUCardApplyInfo")
    Observable<BaseResponse<UserCardInfoBean>> getUcardApplyInfo(@FieldMap Map<String,Object> param);

    @FormUrlEncoded
    @POST("/api/Ucard/CancelUCardApply")
    Observable<BaseResponse<String>> getUcardCancel(@FieldMap Map<String,Object> param);

    @FormUrlEncoded
    @POST("/api/Ucard/UCardTopUpHisByPage")
    Observable<BaseResponse<CardTransactionResult>> getUcardDepositeTransactionByPage(@FieldMap Map<String,Object> param);

    @FormUrlEncoded
    @POST("/api/Ucard/UcardCardIDCardImageIdentV2")
    Observable<BaseResponse<IdentCardInfoBean>> getUcardImageIdent(@FieldMap Map<String,Object> param);

    /**
     * Uses the same endpoint, map parameter and CardTransactionResult type as getCardTransaction,
     * so both calls produce the same request for the same map.
     */
    @FormUrlEncoded
    @POST("/api/Ucard/CardETransactionByPage")
    Observable<BaseResponse<CardTransactionResult>> getUcardTransactionByPage(@FieldMap Map<String,Object> param);

    @FormUrlEncoded
    @POST("/api/Ucard/UcardValidateMobile")
    Observable<BaseResponse<String>> getUcardValidateMobile(@FieldMap Map<String,Object> param);

    @POST("/api/Ucard/GetUCardOccupationInfo")
    Observable<BaseResponse<OccupationResult>> getUcardOccupationInfo();

    @POST("/master2/api/cas/getaddedlist")
    Observable<BaseResponse<List<CASDesktopBean>>> getCasList();

    @POST("/master2/api/cas/getnoaddlist")
    Observable<BaseResponse<List<CASDesktopBean>>> getNoAddCasList();

    @FormUrlEncoded
    @POST("/api/User/CreateUserOpen")
    Observable<BaseResponse<MsgBean>> createUserOpen(@Field("opentype") int opentype,@Field("openid") String openid);

    /**
     * The rsafields header lists pwd and smscode, which are two of the form fields this same call
     * sends. The body is parsed as a bare TokenBean, not a BaseResponse.
     */
    @FormUrlEncoded
    @Headers("rsafields: pwd,smscode")
    @POST("/api/Sys/EditLoginPwd")
    Observable<TokenBean> reSetPassword(@Field("mobileno") String mobileno, @Field("pwd") String pwd, @Field("smscode") String smscode, @Field("deviceid") String deviceid, @Field("devicemodel") String devicemodel);

    /**
     * The rsafields value names info and smscode, both fields of this call. Which value type is
     * being edited is chosen by the type field.
     */
    @FormUrlEncoded
    @Headers("rsafields: info,smscode")
    @POST("/api/User/EditUserInfoV2")
    Observable<TokenBean> reSetPayPwd(@Field("type") String type,@Field("info") String info, @Field("smscode") String smscode, @Field("deviceid") String deviceid, @Field("devicemodel") String devicemodel);

    /**
     * Tokens come back inside UserInfo. logintype is an int, so it is always present in the body,
     * while a null publickey, deviceid or devicemodel is simply omitted by Retrofit.
     */
    @FormUrlEncoded
    @Headers("rsafields: pwd")
    @POST("/api/Auth/Login")
    Observable<BaseResponse<UserInfo>> login(@Field("nodecode") String nodecode, @Field("pwd") String pwd,
                                             @Field("logintype") int logintype, @Field("publickey") String publickey, @Field("deviceid") String deviceid, @Field("devicemodel") String devicemodel);

    /**
     * Raw BaseResponse with no type argument: no payload type is given to the converter, so
     * callers can use the envelope but not a typed payload.
     */
    @FormUrlEncoded
    @POST("/api/Auth/OpenSafeCheck")
    Observable<BaseResponse> openSafeCheck(@FieldMap Map<String,Object> param);

    /**
     * getAuthConfig posts to /api/Auth/GetConfig and returns the same ConfigBean type. It differs
     * by sending temporary app id and key fields and by adding the encryption and notempId
     * headers.
     */
    @FormUrlEncoded
    @POST("/api/Sys/GetConfig")
    Observable<BaseResponse<ConfigBean>> getConfig(@Field("updatetime") String updateTime,@Field("packagename") String packagename);

    @POST("/api/Atm/GetAtmHomePageInfo_V2")
    Observable<BaseResponse<List<AtmHomeInfoDto>>> getAtmHomePageInfoV2();

    /**
     * Page size and page number are sent as Strings under pagesize and pagenum. Other paged calls
     * here use pageindex, page, size, pageNum or pageSize, so each endpoint's own keys must be
     * kept.
     */
    @FormUrlEncoded
    @POST("/api/Sys/GetDappInfo")
    Observable<BaseResponse<TdappInfosDto>> getDappInfo(@Field("pagesize") String pagesize,@Field("pagenum") String pagenum);

    @FormUrlEncoded
    @POST("/api/Atm/His")
    Observable<BaseResponse<List<UeSwapHistory>>> his(@Field("pageindex") String pageindex,@Field("pagesize") String pageSize);

    /**
     * The needpwd and rsafields headers are fixed and added to every call of this method; paypwd,
     * named by rsafields, is one of its own fields. The atmtypeid argument is sent under the key
     * atmconfigid, and the amount under atmamout.
     */
    @FormUrlEncoded
    @Headers({"needpwd: 1","rsafields: paypwd"})
    @POST("/api/Atm/GenerateQrCode_V2")
    Observable<BaseResponse<UeSwapBean>> generateQrCodeV2(@Field("deviceid") String deviceid,@Field("isfaceorfingerprint") String isfaceorfingerprint,@Field("paypwd") String paypwd,
                                                          @Field("operatetypes") String operatetypes,@Field("atmamout") String atmamout, @Field("pursetype") String pursetype, @Field("atmconfigid") String atmtypeid);

    /**
     * Returns a bare Integer payload. Its meaning is set by the server, and callers must check it
     * for null before unboxing.
     */
    @FormUrlEncoded
    @POST("/api/Atm/ValidateQrCode")
    Observable<BaseResponse<Integer>> validateQrCode(@Field("applyid") String applyid);

    @GET
    @Headers({"Domain-Name: :#url_ignore"})
    Observable<BaseResponse<DappBean>> getPledge(@Url String url);

    @FormUrlEncoded
    @POST("/api/Auth/GetConfig")
    @Headers({"encryption: no","notempId: no"})
    Observable<BaseResponse<ConfigBean>> getAuthConfig(@Field("tmpappid") String tmpappid,@Field("tmppublickey") String tmppublickey,@Field("packagename") String packagename);

    /**
     * Both this call and getDTCToken send one address and read DtcBalancesBean, but they target
     * the v4 tokenList.getAll and v1.1 getBalance endpoints. getPublicToken reads the same type
     * from a third endpoint.
     */
    @FormUrlEncoded
    @POST("/dtc/api/v4/tokenList.getAll")
    Observable<BaseResponse<DtcBalancesBean>> getDTCTokenManager(@Field("address") String address);

    @FormUrlEncoded
    @POST("/dtc/api/v1.1/getBalance")
    Observable<BaseResponse<DtcBalancesBean>> getDTCToken(@Field("address") String address);

    @FormUrlEncoded
    @POST("/dtc/api/v4/tokenList.update")
    Observable<BaseResponse<Void>> updateTokens(@FieldMap Map<String,Object> param);

    @FormUrlEncoded
    @POST("/dtc/api/v2/getSwapHistory")
    Observable<BaseResponse<SwapHistoryResult>> getSwapHistory(@Field("address") String getSwapAddress);

    /**
     * Whatever string is passed as baseUrl1 is posted under the form key xxx; the result is a
     * plain list of pair strings.
     */
    @FormUrlEncoded
    @POST("/dtc/api/v2/getSwapPairs")
    Observable<BaseResponse<List<String>>> getSwapPairs(@Field("xxx") String baseUrl1);

    @POST("/api/NoSecret/GetAuthorizes")
    Observable<BaseResponse<List<AvoidCloseToPayBean>>> getAuthorizes();

    @FormUrlEncoded
    @POST("/api/NoSecret/Open")
    Observable<BaseResponse<OpenNoSecretResult>> openNoSecret(@FieldMap Map<String,Object> param);

    /**
     * With a Void payload, the open status can only be read from the BaseResponse envelope, not
     * from data.
     */
    @FormUrlEncoded
    @POST("/api/NoSecret/GetOpenStatus")
    Observable<BaseResponse<Void>> getAuthorizesState(@Field("opentype") String opentype);

    @FormUrlEncoded
    @POST("/api/NoSecret/Close")
    Observable<BaseResponse<Void>> getAuthorizesClose(@Field("opentype") String opentype,@Field("typeid") String typeid);

    @POST("/api/Ucard/GetUCardRate")
    Observable<BaseResponse<List<CardRate.CardRateDataBean>>> getUcardRate();

    /**
     * Sends the amount, pair and address under the keys input_amount, pair and address, and
     * returns a SwapTrialBean. swap and swapTxn take these values plus a min_output_amount.
     */
    @FormUrlEncoded
    @POST("/dtc/api/v2/swapTrial")
    Observable<BaseResponse<SwapTrialBean>> swapTrial(@Field("input_amount") String input_amount, @Field("pair") String swapPair, @Field("address") String address);

    /**
     * Carries the same fields as swapTxn plus shard, but targets /dtc/api/v2/swap and reads
     * TransferResult instead of SwapTxnBean.
     */
    @FormUrlEncoded
    @Headers({"needpwd: 1","rsafields: paypwd"})
    @POST("/dtc/api/v2/swap")
    Observable<BaseResponse<TransferResult>> swap(@Field("req_id") String req_id, @Field("input_amount") String input_amount, @Field("min_output_amount") String min_output_amount, @Field("pair") String pair,
                                                  @Field("dtc_address") String dtc_address, @Field("devicemodel") String devicemodel, @Field("deviceid") String deviceid, @Field("isfaceorfingerprint") String isfaceorfingerprint,
                                                  @Field("paypwd") String paypwd,@Field("shard") String shard);

    /**
     * Unlike swap and swapTxn, this call carries no needpwd or rsafields header and sends only the
     * address and a txns string.
     */
    @FormUrlEncoded
    @POST("/dtc/api/v2/swap.onekey")
    Observable<BaseResponse<TransferResult>> oneKeySwap(@Field("dtc_address") String dtc_address, @Field("txns") String txns);

    @FormUrlEncoded
    @Headers({"needpwd: 1","rsafields: paypwd"})
    @POST("/dtc/api/v2/swap.txn")
    Observable<BaseResponse<SwapTxnBean>> swapTxn(@Field("req_id") String req_id, @Field("input_amount") String input_amount, @Field("min_output_amount") String min_output_amount, @Field("pair") String pair,
                                                  @Field("dtc_address") String dtc_address, @Field("devicemodel") String devicemodel, @Field("deviceid") String deviceid, @Field("isfaceorfingerprint") String isfaceorfingerprint,
                                                  @Field("paypwd") String paypwd);

    /**
     * The first prepare call reads a list of UePayPrepareV1Bean from a caller-built map.
     * getPayPrepareV2 reads one UePayPrepareBean from paycode and orderno.
     */
    @FormUrlEncoded
    @POST("/api/Purse/PayPrepare")
    Observable<BaseResponse<List<UePayPrepareV1Bean>>> getPayPrepare(@FieldMap Map<String, Object> param);

    /**
     * pay and payV2 carry rsafields: paypwd but no needpwd header, unlike the other calls that
     * name paypwd. They share the PaySuccessBean result and differ only in path.
     */
    @FormUrlEncoded
    @Headers("rsafields: paypwd")
    @POST("/api/Purse/PayV2")
    Observable<BaseResponse<PaySuccessBean>> payV2(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @Headers("rsafields: paypwd")
    @POST("/api/Purse/Pay")
    Observable<BaseResponse<PaySuccessBean>> pay(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/api/Purse/PayPrepareV2")
    Observable<BaseResponse<UePayPrepareBean>> getPayPrepareV2(@Field("paycode") String paycode, @Field("orderno") String orderno);

    /**
     * These four rpc calls read the body as a raw String, so callers parse the reply themselves.
     * Only sign and send add the needpwd and paypwd header pair; verify and plain rpc carry no
     * headers.
     */
    @FormUrlEncoded
    @Headers({"needpwd: 1","rsafields: paypwd"})
    @POST("/dtc/api/v3/rpc.sign")
    Observable<String> dtcRpcSign(@FieldMap Map<String,Object> param);

    @FormUrlEncoded
    @POST("/dtc/api/v3/rpc.verify")
    Observable<String> dtcRpcVerify(@FieldMap Map<String,Object> param);

    @FormUrlEncoded
    @POST("/dtc/api/v3/rpc")
    Observable<String> dtcRpc(@FieldMap Map<String,Object> param);

    @FormUrlEncoded
    @Headers({"needpwd: 1","rsafields: paypwd"})
    @POST("/dtc/api/v3/rpc.send")
    Observable<String> dtcRpcSend(@FieldMap Map<String,Object> param);

    @FormUrlEncoded
    @Headers({"needpwd: 1","rsafields: paypwd"})
    @POST("/api/Yht/OpenYht")
    Observable<BaseResponse<String>> openYht(@Field("deviceid") String deviceid, @Field("isfaceorfingerprint") String isfaceorfingerprint, @Field("paypwd") String paypwd);

    /**
     * Uses Map<String,String> rather than Map<String,Object>, so every value must already be a
     * String before the call; hhlSell and getYhtTradingMarket follow the same rule.
     */
    @FormUrlEncoded
    @POST("/api/Yht/GetHhlSellInfo")
    Observable<BaseResponse<HhlSellInfo>> getHhlSellInfo(@FieldMap Map<String,String> param);

    @FormUrlEncoded
    @Headers({"needpwd: 1","rsafields: paypwd"})
    @POST("/api/Yht/HhlSell")
    Observable<BaseResponse<Object>> hhlSell(@FieldMap Map<String,String> param);

    @FormUrlEncoded
    @POST("/api/Yht/HhlCancelSell")
    Observable<BaseResponse<Object>> hhlCancelSell(@Field("yhtinfoid") String yhtinfoid);

    @FormUrlEncoded
    @Headers({"needpwd: 1","rsafields: paypwd"})
    @POST("/api/Yht/YhtBuy")
    Observable<BaseResponse<Object>> yhtBuy(@Field("deviceid") String deviceid, @Field("isfaceorfingerprint") String isfaceorfingerprint, @Field("paypwd") String paypwd, @Field("infoid") String infoid);

    @POST("/api/Purse/GetSynInfo")
    Observable<BaseResponse<BindYGInfoBean.DataBean>> getBindYGInfoUrl();

    /**
     * Raw BaseResponse with no payload type, so only the envelope is usable.
     * bingYGAccountPrepareUrl posts to SynPursePrepare and returns a typed
     * BindYGPrepareBean.DataBean.
     */
    @FormUrlEncoded
    @POST("/api/Purse/SynPurse2")
    Observable<BaseResponse> synYgPurseToUe(@FieldMap Map<String,Object> param);

    @FormUrlEncoded
    @POST("/api/Purse/SynPursePrepare")
    Observable<BaseResponse<BindYGPrepareBean.DataBean>> bingYGAccountPrepareUrl(@FieldMap Map<String,Object> param);

    @POST("/api/Ucard/GetUcardList")
    Observable<BaseResponse<CardListInfoBean>> getCardList();

    @POST("/api/Ucard/GetUCardLockInfo")
    Observable<BaseResponse<CardLostInfoBean>> getCardLostInfo();

    @FormUrlEncoded
    @POST("/api/Ucard/UCardLock")
    Observable<BaseResponse<String>> getCardLost(@FieldMap Map<String,Object> param);

    @FormUrlEncoded
    @POST("/api/Ucard/CardTopUp")
    Observable<BaseResponse<TopUpResultBean>> getCardTopUp(@FieldMap Map<String,Object> param);

    /**
     * Same endpoint and types as getUcardTransactionByPage.
     */
    @FormUrlEncoded
    @POST("/api/Ucard/CardETransactionByPage")
    Observable<BaseResponse<CardTransactionResult>> getCardTransaction(@FieldMap Map<String,Object> param);

    @POST("/api/Ucard/GetPurseTypeList")
    Observable<BaseResponse<CardPurseTypeListBean.UcardPursebean>> getPurseTypeList();

    @FormUrlEncoded
    @POST("/api/User/EditMobileno")
    Observable<BaseResponse<String>> getModifyUserPhoneUrl(@FieldMap Map<String,Object> param);

    @FormUrlEncoded
    @POST("/api/Purse/getPurseBySymbol")
    Observable<BaseResponse<UpDownBean>> getPurseBySymbol(@Field("token") String token);

    /**
     * Posts to /api/Purse/DtcChain under the needpwd and paypwd header pair and reads a
     * TransferResult, the same result type used by the /dtc transfer and publicize calls.
     */
    @FormUrlEncoded
    @Headers({"needpwd: 1","rsafields: paypwd"})
    @POST("/api/Purse/DtcChain")
    Observable<BaseResponse<TransferResult>> getUpDownChain(@FieldMap Map<String, Object> param);

    /**
     * Parses /api/User/GetUserInfo as a bare CheckUserInfoBean, while getPurseUserById reads the
     * same endpoint wrapped in BaseResponse.
     */
    @FormUrlEncoded
    @POST("/api/User/GetUserInfo")
    Observable<CheckUserInfoBean> getUserBaseInfoUrl(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/api/Yht/GetYhtDetailList")
    Observable<BaseResponse<List<BarterRecord>>> getYhtDetailList(@Field("yhttype") String yhttype,@Field("yhtdetailtag") String yhtdetailtag);

    @POST("/api/Yht/GetYhtUserTradingInfo")
    Observable<BaseResponse<UserTradingInfo>> getYhtUserTradingInfo();

    /**
     * The path segment GerYhtInfo is spelled exactly as the server expects.
     */
    @FormUrlEncoded
    @POST("/api/Yht/GerYhtInfo")
    Observable<BaseResponse<ProductDetailsBean>> gerYhtInfo(@Field("infoid") String infoid);

    @POST("/api/Yht/GetHltFuturesRecord")
    Observable<BaseResponse<BarterFuturesRecord>> getHltFuturesRecord();

    @FormUrlEncoded
    @POST("/api/TokenShop/GetProductTypeList")
    Observable<BaseResponse<List<ProductTypeBean>>> getProductTypeList(@Field("typelevel") String typelevel);

    @FormUrlEncoded
    @POST("/api/Yht/GetYhtTradingMarket")
    Observable<BaseResponse<List<BarterProduct>>> getYhtTradingMarket(@FieldMap Map<String,String> param);

    @POST("/api/User/GetBanks")
    Observable<BaseResponse<List<BanksInfo>>> getBanks();

    @POST("/api/User/GetUserBanks")
    Observable<BaseResponse<List<BankListBean>>> getUserBanks();

    /**
     * These bank and address writes read the body as a plain String rather than a BaseResponse, so
     * callers must parse the reply text to learn the outcome.
     */
    @FormUrlEncoded
    @POST("/api/User/CreateBank")
    Observable<String> createBank(@Field("accountname")String accountname,@Field("account") String account,
                                  @Field("bankinfoid") String bankinfoid,@Field("bankcity") String bankcity,@Field("branchbank") String branchbank,@Field("mobileno") String mobileno);

    @POST("/api/User/GetAddress")
    Observable<BaseResponse<List<ShippingAddressBean>>> getAddress();

    @FormUrlEncoded
    @POST("/api/User/CreateAddress")
    Observable<String> createAddress(@Field("regionid") String regionid,@Field("address") String address,@Field("consigneename") String consigneename,@Field("mobile") String mobile,
                                     @Field("consigneeid") String consigneeid,@Field("postcode") String postcode,@Field("isdefault") String isdefault);

    /**
     * The bankaccountid argument is sent under the form key bankaccoutid; the key string is what
     * the server receives.
     */
    @FormUrlEncoded
    @POST("/api/User/DeleteBank")
    Observable<String> deleteBank(@Field("bankaccoutid") String bankaccountid);

    @FormUrlEncoded
    @POST("/api/User/DeleteAddress")
    Observable<String> deleteAddress(@Field("consigneeid") String consigneeid);

    /**
     * getHomeBanner sends type as an int to /master2/api/Home/GetBannerList, while getBannerList
     * sends a String to /api/TokenShop/GetBannerList. The two are separate endpoints.
     */
    @FormUrlEncoded
    @POST("/master2/api/Home/GetBannerList")
    Observable<BaseResponse<List<BannerBean>>> getHomeBanner(@Field("type") int type);

    @FormUrlEncoded
    @POST("/api/TokenShop/GetBannerList")
    Observable<BaseResponse<List<BannerBean>>> getBannerList(@Field("type") String type);

    /**
     * Takes purseid as a String, so a null id drops the field. getPurseDetail sends an int purseid
     * to the /master2 purse endpoint.
     */
    @FormUrlEncoded
    @POST("/api/Purse/GetPurse")
    Observable<BaseResponse<PurseInfoBean.DataBean>> getPurse(@Field("purseid") String purseid);

    @POST("/api/Yht/GetMyYHTInfo")
    Observable<BaseResponse<BarterUserInfo>> getMyYHTInfo();

    /**
     * The area data arrives as a raw String that callers must parse.
     */
    @POST("/api/Sys/GetAreas")
    Observable<String> getAreas();

    @FormUrlEncoded
    @POST("/api/Cas/CreateCas")
    Observable<BaseResponse<Void>> createCas(@Field("casappid") String casappid);

    /**
     * A single String carries all ids under casappids, while createCas takes one casappid.
     */
    @FormUrlEncoded
    @POST("/api/Cas/DeleteCas")
    Observable<BaseResponse<Void>> deleteCas(@Field("casappids") String casappids);

    /**
     * Uses the camel-case key casAppId with an int value, which is always sent, and reads the
     * reply as a raw String.
     */
    @FormUrlEncoded
    @POST("/api/Cas/GetUserInfo")
    Observable<String> getUserInfo(@Field("casAppId") int casappid);

    /**
     * transfer, transferTxn and transferOnekey form a group on the v1.1 transfer paths. Only the
     * first two add the needpwd and paypwd header pair, and only transferTxn reads a raw
     * BaseResponse.
     */
    @FormUrlEncoded
    @Headers({"needpwd: 1","rsafields: paypwd"})
    @POST("/dtc/api/v1.1/transfer")
    Observable<BaseResponse<TransferResult>> transfer(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @Headers({"needpwd: 1","rsafields: paypwd"})
    @POST("/dtc/api/v1.1/transfer.txn")
    Observable<BaseResponse> transferTxn(@FieldMap Map<String, Object> param);

    /**
     * The publicize group follows the same pattern as transfer: upPublicChain and publicizeTxn
     * carry the header pair, while onekeyPublicize does not and reads a TransferResult.
     */
    @FormUrlEncoded
    @Headers({"needpwd: 1","rsafields: paypwd"})
    @POST("/dtc/api/v3/token.publicize")
    Observable<BaseResponse<TransferResult>> upPublicChain(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/dtc/api/v3/token.getPublicableTokens")
    Observable<BaseResponse<DtcBalancesBean>> getPublicToken(@Field("address") String address);

    @FormUrlEncoded
    @POST("/dtc/api/v3/token.getPublicizeHistory")
    Observable<BaseResponse<PublicChainTransactions>> getPublicizeHistory(@Field("address") String address);

    @POST("/api/Sys/GetTemporaryS3Credentials")
    Observable<BaseResponse<UpLoadCredential>> getTemporaryS3credentials();

    @POST("/api/TokenShop/GetHomeProList")
    Observable<BaseResponse<List<ChildShopBean>>> getHomeProList();

    @FormUrlEncoded
    @POST("/dtc/api/v1.1/getTransactions")
    Observable<BaseResponse<DtcTransactionData>> getTransactions(@FieldMap Map<String, Object> param);

    /**
     * updatetime is a String, so passing null leaves it out of the body entirely.
     */
    @FormUrlEncoded
    @POST("/api/Cas/GetCas")
    Observable<BaseResponse<List<CASDesktopBean>>> getCas(@Field("updatetime") String updatetime);

    @POST("/api/Cas/GetCurrentUserCas")
    Observable<BaseResponse<List<CASDesktopBean>>> getCurrentUserCas();

    @FormUrlEncoded
    @POST("/dtc/api/v1.1/transfer.onekey")
    Observable<BaseResponse<TransferResult>> transferOnekey(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @Headers({"needpwd: 1","rsafields: paypwd"})
    @POST("/api/Purse/DosStockIn")
    Observable<BaseResponse> getDosStockIn(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @Headers({"needpwd: 1","rsafields: paypwd"})
    @POST("/dtc/api/v3/token.publicize.txn")
    Observable<BaseResponse> publicizeTxn(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/dtc/api/v3/token.publicize.onekey")
    Observable<BaseResponse<TransferResult>> onekeyPublicize(@FieldMap Map<String, Object> param);

    /**
     * No headers and a raw BaseResponse, on the v1 moveDtt.txn path.
     */
    @FormUrlEncoded
    @POST("/dtc/api/v1/moveDtt.txn")
    Observable<BaseResponse> dtcChainTxn(@FieldMap Map<String, Object> param);

    @FormUrlEncoded
    @POST("/master2/api/me/edituserphoto")
    Observable<BaseResponse<Void>> editUserPhoto(@Field("photo") String photo);

    @FormUrlEncoded
    @POST("/master2/api/me/editusername")
    Observable<BaseResponse<Void>> editUserName(@Field("username") String username);

    /**
     * All three values, including the page numbers, are Strings, so the caller formats the
     * numbers.
     */
    @FormUrlEncoded
    @POST("/api/Purse/GetUserUsdtTransactionHis")
    Observable<BaseResponse<List<UsdtTransaction>>> getUeDepositHistory(@Field("userid") String userid, @Field("pagesize") String pagesize, @Field("pagenum") String pagenum);

    /**
     * Sends the sender address, symbol, amount and target to_address, and reads the fee into
     * TransferFee before a transfer.
     */
    @FormUrlEncoded
    @POST("/dtc/api/v3/vendor.transfer.fee")
    Observable<BaseResponse<TransferFee>> getTransferFee(@Field("address") String address, @Field("symbol") String symbol, @Field("amount") String amount, @Field("to_address") String to_address);

    /**
     * Posts address, path and user_id to onekey.register and reads an
     * EvmGetAddressResult.EvmGetAddressBean.
     */
    @FormUrlEncoded
    @POST("/dtc/api/v3/onekey.register")
    Observable<BaseResponse<EvmGetAddressResult.EvmGetAddressBean>> oneKeyRegister(@Field("address") String address, @Field("path") String path, @Field("user_id") String user_id);

    //获取dtc钱包信息
    //getDTCWallet
    @FormUrlEncoded
    @Headers({"needpwd: 1","rsafields: paypwd"})
    @POST("/api/Sys/GetDtcAddress")
    Observable<BaseResponse<DtcAddressTokenDto>> getDtcWallet(@Field("isfaceorfingerprint") int isfaceorfingerprint,@Field("devicemodel") String devicemodel,
                                                              @Field("deviceid") String deviceid,@Field("paypwd") String paypwd);
    //dtc钱包恢复
    @FormUrlEncoded
    @Headers({"needpwd: 1","rsafields: paypwd"})
    @POST("/api/Sys/GetBackDtcCloudBackupInfo")
    Observable<BaseResponse<DtcGetBackDto>> findDtcWalletBackup(@FieldMap Map<String,Object> param);

    /**
     * isfaceorfingerprint is an int here, as it is in getDtcWallet, so it is always sent; the
     * other password calls pass it as a String.
     */
    @FormUrlEncoded
    @Headers({"needpwd: 1","rsafields: paypwd"})
    @POST("/dtc/api/v1.1/createWallet")
    Observable<BaseResponse<WalletInfoBean>> createDtcWallet(@Field("user_id") String user_id, @Field("isfaceorfingerprint") int isfaceorfingerprint,
                                                             @Field("deviceid") String deviceid, @Field("paypwd") String paypwd);
    //getBalanceOf
    @FormUrlEncoded
    @POST("/dtc/api/v1.1/getBalanceOf")
    Observable<BaseResponse<DtcBalanceBean>> getBalanceOf(@Field("address") String address, @Field("symbol") String symbol);

    //----getDtcRechargeHistory
    @FormUrlEncoded
    @POST("/udun/uDunController/getDetail")
    Observable<BaseResponse<ChainTransactionDto>> getDtcRechargeHistory(@Field("userId") String userId, @Field("size") String size, @Field("page") String page);

    /**
     * The /udun calls use camel-case keys such as dtcAddress, coinName, pageNum and ueId, unlike
     * the lower-case keys of the /api calls.
     */
    @FormUrlEncoded
    @POST("/udun/uDunController/exchangeDetail")
    Observable<BaseResponse<QuickSwapRecordResult>> getExchangeHistory(@Field("dtcAddress") String dtcAddress, @Field("size") String size, @Field("page") String page);

    @FormUrlEncoded
    @POST("/udun/uDunController/getAddress")
    Observable<BaseResponse<ChainTokenDto>> getTopUpAddress(@FieldMap Map<String,Object> param);

    /**
     * The networks for a coin come from getchainV2 for top-up and from getWithdrawal for
     * withdrawal; both take type and coinName and return NetworksDto lists.
     */
    @FormUrlEncoded
    @POST("/udun/uDunController/getchainV2")
    Observable<BaseResponse<List<NetworksDto>>> getTopUpNetWork(@Field("type") String type, @Field("coinName") String coinName);

    @FormUrlEncoded
    @POST("/udun/uDunController/listSupportCoinV2")
    Observable<BaseResponse<List<CoinDto>>> getTopUpCoin(@Field("type") String type);

    @FormUrlEncoded
    @POST("/udun/uDunController/getWithdrawalCoin")
    Observable<BaseResponse<List<CoinDto>>> getWithdrawalCoin(@Field("type") String type);

    @FormUrlEncoded
    @POST("/udun/uDunController/getWithdrawal")
    Observable<BaseResponse<List<NetworksDto>>> getWithdrawalNetWork(@Field("type") String type, @Field("coinName") String coinName);

    /**
     * Withdraw and cancel both carry the needpwd and paypwd header pair and take caller-built
     * maps, so every map value must be non-null.
     */
    @FormUrlEncoded
    @Headers({"needpwd: 1","rsafields: paypwd"})
    @POST("/udun/uDunController/withdraw")
    Observable<BaseResponse<TransferResult>> getWithdrawApply(@FieldMap Map<String,Object> param);

    @FormUrlEncoded
    @Headers({"needpwd: 1","rsafields: paypwd"})
    @POST("/udun/uDunController/cancelWithdraw")
    Observable<BaseResponse<WithdrawCancelBean>> getWithdrawCancel(@FieldMap Map<String,Object> param);

    /**
     * The dtcAddress argument is sent under the key fromAddress, with pageNum and pageSize as
     * Strings.
     */
    @FormUrlEncoded
    @POST("/udun/uDunController/getWithdrawList")
    Observable<BaseResponse<WithDrawTransactionDto>> getWithdrawList(@Field("fromAddress") String dtcAddress, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    /**
     * Sends the same ueId, dtcAddress and amount as quickSwapTrial, plus deviceid,
     * isfaceorfingerprint and paypwd under the header pair. The result is read as UdunSwapResult,
     * while the trial reads DttExchangeConfig.
     */
    @FormUrlEncoded
    @Headers({"needpwd: 1","rsafields: paypwd"})
    @POST("/udun/uDunController/exchange")
    Observable<BaseResponse<UdunSwapResult>> quickSwap(@Field("deviceid") String deviceId, @Field("isfaceorfingerprint") String isfaceorfingerprint,
                                                       @Field("paypwd") String paypwd, @Field("ueId") String ueId, @Field("dtcAddress") String dtcAddress, @Field("amount") String amount);

    @FormUrlEncoded
    @POST("/udun/uDunController/getExchageConfig")
    Observable<BaseResponse<DttExchangeConfig>> quickSwapTrial(@Field("ueId") String ueId, @Field("dtcAddress") String dtcAddress, @Field("amount") String amount);

    /**
     * getPkAuthUrl and getUeAuthUrl both read PkAuthPartDto from separate endpoints, and
     * confirmPkAuth sends no body.
     */
    @POST("/master2/api/me/getpkauth")
    Observable<BaseResponse<PkAuthPartDto>> getPkAuthUrl();

    @POST("/master2/api/me/getueauth")
    Observable<BaseResponse<PkAuthPartDto>> getUeAuthUrl();

    @POST("/master2/api/me/confirmpkauth")
    Observable<BaseResponse<String>> confirmPkAuth();

    @POST("/master2/api/Home/GetAllFunList")
    Observable<BaseResponse<List<AllFunctionBean>>> getAllFunctions();

    /**
     * The address book is paged with String pagesize and pagenum values and read as a list of
     * DtcAddressBook.
     */
    @FormUrlEncoded
    @POST("/master2/api/user/getchainaddresslist")
    Observable<BaseResponse<List<DtcAddressBook>>> getDtcAddressList(@Field("pagesize") String pagesize, @Field("pagenum") String pagenum);

    /**
     * Returns a raw BaseResponse, as deleteDtcAddress does, so only the envelope can be checked
     * after creating or deleting an entry.
     */
    @FormUrlEncoded
    @POST("/master2/api/user/createchainaddress")
    Observable<BaseResponse> createchainaddress(@Field("networkid") String networkid, @Field("network") String network,
                                           @Field("name") String name, @Field("address") String address, @Field("remarks") String remarks);

    @FormUrlEncoded
    @POST("/master2/api/user/chainaddressdelete")
    Observable<BaseResponse> deleteDtcAddress(@Field("id") String id);
}
