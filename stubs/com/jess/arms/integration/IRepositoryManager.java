// Stand-in for MVPArms (me.jessyan:arms), not served here: only the members this app calls.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

/** Hands out the Retrofit API services and the cache providers the models call. */
public interface IRepositoryManager {

    /** The Retrofit implementation of an API interface; one instance per interface. */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);

    /** An in-memory cache provider implementing the given cache-provider interface. */
    @NonNull
    <T> T obtainCacheService(@NonNull Class<T> cache);
}
