// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager), not served here: only the members this app calls.
package me.jessyan.retrofiturlmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Changes the server of requests at run time. Add its interceptor with
 * {@code getInstance().with(okHttpClientBuilder)}; then
 * <ul>
 * <li>a request whose "Domain-Name" header names a domain given to putDomain goes to that domain;</li>
 * <li>a request whose "Domain-Name" header (or URL) holds "#url_ignore" is sent as it is;</li>
 * <li>any other request goes to the global domain once setGlobalDomain was called.</li>
 * </ul>
 * Going to a domain replaces the scheme, host and port of the URL; the path and query stay.
 * The "Domain-Name" header itself is never sent.
 */
public final class RetrofitUrlManager {

    public static final String DOMAIN_NAME = "Domain-Name";
    public static final String IDENTIFICATION_IGNORE = "#url_ignore";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> mDomainNameHub = new ConcurrentHashMap<>();
    private volatile HttpUrl mGlobalDomain;
    private final Interceptor mInterceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the rewriting interceptor to the builder. */
    public OkHttpClient.Builder with(@NonNull OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    /** Sends every request without its own domain to this server, e.g. "https://api.example.org". */
    public void setGlobalDomain(@NonNull String globalDomain) {
        mGlobalDomain = checkUrl(globalDomain);
    }

    /** Names a server for requests that carry the header "Domain-Name: name". */
    public void putDomain(@NonNull String domainName, @NonNull String domainUrl) {
        mDomainNameHub.put(domainName, checkUrl(domainUrl));
    }

    private Request processRequest(Request request) {
        String url = request.url().toString();
        String domainName = request.header(DOMAIN_NAME);
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        if (url.contains(IDENTIFICATION_IGNORE)) {
            return builder.url(url.replace(IDENTIFICATION_IGNORE, "")).build();
        }
        HttpUrl target;
        if (domainName != null) {
            if (domainName.contains(IDENTIFICATION_IGNORE)) {
                return builder.build();
            }
            target = mDomainNameHub.get(domainName.trim());
        } else {
            target = mGlobalDomain;
        }
        if (target == null) {
            return builder.build();
        }
        HttpUrl newUrl = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return builder.url(newUrl).build();
    }

    private static HttpUrl checkUrl(@Nullable String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url.trim());
        if (parsed == null) {
            throw new IllegalArgumentException("not an http(s) URL: " + url);
        }
        return parsed;
    }
}
