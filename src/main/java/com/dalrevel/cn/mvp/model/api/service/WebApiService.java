/*
 * Retrofit requests that target any full URL given at call time, plus the token refresh call. The
 * three @Url methods return the raw Response<ResponseBody>, so callers see the status code and
 * headers and do their own parsing. refreshToken sends both tokens as headers and the device and
 * location values as form fields.
 */
package com.dalrevel.cn.mvp.model.api.service;

import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.user.UserInfo;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface WebApiService {


    @Headers({"Domain-Name: :#url_ignore"})
    @GET
    Observable<Response<ResponseBody>> getWebContent(@Url String url, @HeaderMap Map<String, String> header);


    /**
     * Each map entry becomes a form field in the POST body. Values are Objects, so Retrofit turns
     * each into a string before encoding.
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: :#url_ignore"})
    @POST
    Observable<Response<ResponseBody>> postWebContent(@Url String url, @FieldMap Map<String, Object> param);


    /**
     * hasBody = true is needed because Retrofit refuses form fields on a method declared without a
     * request body.
     */
    @FormUrlEncoded
    @Headers({"Domain-Name: :#url_ignore"})
    @HTTP(method = "OPTIONS", hasBody = true)
    Observable<Response<ResponseBody>> options(@Url String url, @FieldMap Map<String, Object> param);


    /**
     * 刷新token
     */
    @FormUrlEncoded
    @POST("/api/Auth/RefreshToken")
    Observable<BaseResponse<UserInfo>> refreshToken(@Header("refreshtoken") String refreshtoken, @Header("accesstoken") String accesstoken, @Field("deviceid") String deviceid, @Field("longitude") String longitude, @Field("latitude") String latitude);

}
