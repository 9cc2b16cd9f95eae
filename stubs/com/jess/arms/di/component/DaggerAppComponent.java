// Stand-in for MVPArms (me.jessyan:arms), not served here: only the members this app calls.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.utils.Preconditions;

import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Plain, hand-written AppComponent (no annotation processing here):
 * {@code DaggerAppComponent.builder().application(app).globalConfigModule(config).build()}.
 * It builds one Gson, one OkHttpClient (the GlobalHttpHandler's interceptor first, then the added
 * interceptors, then the okhttp configuration), a Retrofit on the base URL with RxJava2 calls and
 * Gson bodies, the repository manager, the error handler and a Glide image loader, and starts the
 * AppManager's activity tracking on the application.
 */
public final class DaggerAppComponent implements AppComponent {

    private static final int TIME_OUT_SECONDS = 10;

    private final Application application;
    private final AppManager appManager;
    private final Gson gson;
    /**
     * The client is stored only to give it to Retrofit; unlike the AppComponent generated by
     * MVPArms, this component has no okHttpClient() getter.
     */
    private final OkHttpClient okHttpClient;
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader;

    private DaggerAppComponent(Application application, GlobalConfigModule config) {
        this.application = application;
        this.appManager = AppManager.getAppManager().init(application);
        this.gson = new GsonBuilder().create();

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor(config.provideGlobalHttpHandler()));
        for (Interceptor interceptor : config.provideInterceptors()) {
            clientBuilder.addInterceptor(interceptor);
        }
        if (config.provideOkhttpConfiguration() != null) {
            config.provideOkhttpConfiguration().configOkhttp(application, clientBuilder);
        }
        this.okHttpClient = clientBuilder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(config.provideBaseUrl())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // ApiService declares some replies as a bare String (the raw JSON, parsed by the caller).
                .addConverterFactory(new retrofit2.Converter.Factory() {
                    @Override
                    public retrofit2.Converter<okhttp3.ResponseBody, ?> responseBodyConverter(
                            java.lang.reflect.Type type, java.lang.annotation.Annotation[] annotations, Retrofit retrofit) {
                        return type == String.class ? (retrofit2.Converter<okhttp3.ResponseBody, String>) okhttp3.ResponseBody::string : null;
                    }
                })
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        this.repositoryManager = new RepositoryManager(retrofit);
        this.rxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(config.provideResponseErrorListener())
                .build();
        // The Glide strategy is fixed here. MVPArms instead takes the image loader strategy from
        // the GlobalConfigModule, and this stub's config has no such setting.
        this.imageLoader = new ImageLoader(new GlideImageLoaderStrategy());
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public AppManager appManager() {
        return appManager;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    public static final class Builder {
        private Application application;
        private GlobalConfigModule globalConfigModule;

        private Builder() {
        }

        public Builder application(Application application) {
            this.application = Preconditions.checkNotNull(application, "application == null");
            return this;
        }

        public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
            this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule, "globalConfigModule == null");
            return this;
        }

        public AppComponent build() {
            Preconditions.checkState(application != null, "%s must be set", Application.class.getName());
            Preconditions.checkState(globalConfigModule != null, "%s must be set", GlobalConfigModule.class.getName());
            return new DaggerAppComponent(application, globalConfigModule);
        }
    }
}
