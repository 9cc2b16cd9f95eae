// Stand-in for MVPArms (me.jessyan:arms), not served here: only the members this app calls.
package com.jess.arms.http.log;

import androidx.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The OkHttp interceptor of the GlobalHttpHandler: lets it change each request, then hands it the
 * response with its body read as text (read from a copy, so the response stays readable).
 */
public class RequestInterceptor implements Interceptor {

    @Nullable
    private final GlobalHttpHandler mHandler;

    public RequestInterceptor(@Nullable GlobalHttpHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        Response response = chain.proceed(request);
        if (mHandler == null) {
            return response;
        }
        return mHandler.onHttpResultResponse(readText(response), chain, response);
    }

    @Nullable
    private static String readText(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null || !isText(body.contentType())) {
            return null;
        }
        return response.peekBody(Long.MAX_VALUE).string();
    }

    private static boolean isText(@Nullable MediaType type) {
        if (type == null) {
            return true;
        }
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("plain") || subtype.contains("html") || subtype.contains("x-www-form-urlencoded");
    }
}
