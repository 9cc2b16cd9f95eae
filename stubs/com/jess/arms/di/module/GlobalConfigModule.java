// Stand-in for MVPArms (me.jessyan:arms), not served here: only the members this app calls.
package com.jess.arms.di.module;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The app's settings for DaggerAppComponent: the backend's base URL (required), the handler that
 * sees every request and response body, extra interceptors, the error listener of RxErrorHandler
 * and a last hook on the OkHttpClient.Builder (e.g. RetrofitUrlManager.getInstance().with(b)).
 */
public final class GlobalConfigModule {

    /** Last changes to the OkHttp client before it is built. */
    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    private final HttpUrl mApiUrl;
    private final GlobalHttpHandler mHandler;
    private final List<Interceptor> mInterceptors;
    private final ResponseErrorListener mErrorListener;
    private final OkhttpConfiguration mOkhttpConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        this.mHandler = builder.handler;
        this.mInterceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        this.mErrorListener = builder.responseErrorListener;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    public HttpUrl provideBaseUrl() {
        return mApiUrl;
    }

    /** Null when the app set none. */
    public GlobalHttpHandler provideGlobalHttpHandler() {
        return mHandler;
    }

    public List<Interceptor> provideInterceptors() {
        return mInterceptors;
    }

    public ResponseErrorListener provideResponseErrorListener() {
        return mErrorListener == null ? ResponseErrorListener.EMPTY : mErrorListener;
    }

    /** Null when the app set none. */
    public OkhttpConfiguration provideOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    public static final class Builder {
        private HttpUrl apiUrl;
        private GlobalHttpHandler handler;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private ResponseErrorListener responseErrorListener;
        private OkhttpConfiguration okhttpConfiguration;

        private Builder() {
        }

        /** The backend's base URL, e.g. "http://127.0.0.1:8080/". */
        public Builder baseurl(String baseUrl) {
            HttpUrl url = HttpUrl.parse(Preconditions.checkNotNull(baseUrl, "baseUrl == null"));
            Preconditions.checkState(url != null, "not an http(s) URL: %s", baseUrl);
            this.apiUrl = url;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            this.interceptors.add(Preconditions.checkNotNull(interceptor, "interceptor == null"));
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            Preconditions.checkState(apiUrl != null, "baseurl is required");
            return new GlobalConfigModule(this);
        }
    }
}
