// Stand-in for MVPArms (me.jessyan:arms), not served here: only the members this app calls.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

import com.jess.arms.utils.Preconditions;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import retrofit2.Retrofit;

/**
 * Creates the API services with the app's Retrofit and keeps one per interface.
 * <p>
 * Cache providers are interfaces whose methods take the source Observable plus key arguments and
 * return {@code Observable<Reply<T>>} (or {@code Observable<T>}). Each call is answered from
 * memory while a stored value is younger than the method's duration annotation (an annotation
 * with {@code duration()} and {@code timeUnit()}; none = kept until evicted), else from the
 * source, whose value is then stored. The key is the method plus the key arguments (read through
 * getValue()/getKey() when they have one); an argument with isEnabled() that answers true evicts.
 * The reply is built with the reply class's (data, source, encrypted) constructor.
 */
public class RepositoryManager implements IRepositoryManager {

    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mRetrofitServiceCache = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> mCacheServiceCache = new ConcurrentHashMap<>();
    private final Map<String, Entry> mCachedValues = new ConcurrentHashMap<>();

    public RepositoryManager(@NonNull Retrofit retrofit) {
        this.mRetrofit = Preconditions.checkNotNull(retrofit, "retrofit == null");
    }

    @NonNull
    @Override
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object instance = mRetrofitServiceCache.get(service);
        if (instance == null) {
            instance = mRetrofit.create(service);
            mRetrofitServiceCache.put(service, instance);
        }
        return service.cast(instance);
    }

    @NonNull
    @Override
    public synchronized <T> T obtainCacheService(@NonNull Class<T> cache) {
        Preconditions.checkState(cache.isInterface(), "%s is not an interface", cache.getName());
        Object instance = mCacheServiceCache.get(cache);
        if (instance == null) {
            instance = Proxy.newProxyInstance(cache.getClassLoader(), new Class<?>[]{cache}, new CacheHandler(cache));
            mCacheServiceCache.put(cache, instance);
        }
        return cache.cast(instance);
    }

    private static final class Entry {
        final Object value;
        final long expiresAt;

        Entry(Object value, long expiresAt) {
            this.value = value;
            this.expiresAt = expiresAt;
        }
    }

    private final class CacheHandler implements InvocationHandler {
        private final Class<?> cacheClass;

        CacheHandler(Class<?> cacheClass) {
            this.cacheClass = cacheClass;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return cacheClass.getName() + "@cache";
                }
            }
            Observable<?> source = null;
            boolean evict = false;
            StringBuilder key = new StringBuilder(cacheClass.getName()).append('#').append(method.getName());
            if (args != null) {
                for (Object arg : args) {
                    if (arg instanceof Observable && source == null) {
                        source = (Observable<?>) arg;
                    } else if (arg != null) {
                        Boolean flag = callNoArg(arg, Boolean.class, "isEnabled");
                        if (flag != null) {
                            evict |= flag;
                        } else {
                            Object value = callNoArg(arg, Object.class, "getValue", "getKey");
                            key.append('|').append(value != null ? value : arg);
                        }
                    }
                }
            }
            Preconditions.checkState(source != null, "%s.%s takes no source Observable",
                    cacheClass.getName(), method.getName());
            final String cacheKey = key.toString();
            final boolean evictNow = evict;
            final long lifeMillis = lifeMillis(method);
            final Observable<?> fromSource = source;
            return Observable.defer(() -> {
                Entry entry = mCachedValues.get(cacheKey);
                if (evictNow || entry == null || entry.expiresAt < System.currentTimeMillis()) {
                    if (evictNow) {
                        mCachedValues.remove(cacheKey);
                    }
                    return fromSource.map(value -> {
                        long expiresAt = lifeMillis < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + lifeMillis;
                        mCachedValues.put(cacheKey, new Entry(value, expiresAt));
                        return wrap(method, value, true);
                    });
                }
                return Observable.just(wrap(method, entry.value, false));
            });
        }
    }

    /** Milliseconds from the method's duration annotation, -1 when it has none. */
    private static long lifeMillis(Method method) {
        for (Annotation annotation : method.getAnnotations()) {
            Object duration = callNoArg(annotation, Object.class, "duration");
            Object unit = callNoArg(annotation, Object.class, "timeUnit");
            if (duration instanceof Number && unit instanceof TimeUnit) {
                return ((TimeUnit) unit).toMillis(((Number) duration).longValue());
            }
        }
        return -1;
    }

    /** Puts the value in the reply type the method declares, or returns it as it is. */
    private static Object wrap(Method method, Object value, boolean fromSource) throws Exception {
        Type returnType = method.getGenericReturnType();
        if (!(returnType instanceof ParameterizedType)) {
            return value;
        }
        Type inner = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        Type rawInner = inner instanceof ParameterizedType ? ((ParameterizedType) inner).getRawType() : inner;
        if (!(rawInner instanceof Class) || ((Class<?>) rawInner).isInstance(value)) {
            return value;
        }
        for (Constructor<?> constructor : ((Class<?>) rawInner).getConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length == 0 || !types[0].isInstance(value)) {
                continue;
            }
            Object[] params = new Object[types.length];
            params[0] = value;
            for (int i = 1; i < types.length; i++) {
                params[i] = defaultFor(types[i], fromSource);
            }
            return constructor.newInstance(params);
        }
        return value;
    }

    private static Object defaultFor(Class<?> type, boolean fromSource) {
        if (type.isEnum()) {
            Object[] constants = type.getEnumConstants();
            String wanted = fromSource ? "CLOUD" : "MEMORY";
            for (Object constant : constants) {
                if (((Enum<?>) constant).name().equals(wanted)) {
                    return constant;
                }
            }
            return constants.length > 0 ? constants[0] : null;
        }
        // false / 0 for primitives, null for the rest
        return type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0) : null;
    }

    /** Calls the first public no-argument method of the given names whose result has the type. */
    private static <R> R callNoArg(Object target, Class<R> resultType, String... names) {
        for (String name : names) {
            try {
                Method method = target.getClass().getMethod(name);
                Object result = method.invoke(target);
                if (resultType.isInstance(result)) {
                    return resultType.cast(result);
                }
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // not a method of this argument
            }
        }
        return null;
    }
}
