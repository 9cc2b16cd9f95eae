package app.user;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class VersionSyncLiveData<T> extends MutableLiveData<T> {
    // Copies this LiveData's version (field "mVersion") into the observer wrapper's mLastVersion
    private void syncVersion(Observer<? super T> observer) {
        try {
            // Field names "mObservers" and "mVersion" must match the LiveData class in use. Any lookup failure is
            // only printed, and the observer stays registered with its own version.
            Field field = LiveData.class.getDeclaredField("mObservers");
            field.setAccessible(true);
            Object map = field.get(this);
            Method get = map.getClass().getDeclaredMethod("get", Object.class);
            get.setAccessible(true);
            Object entry = get.invoke(map, observer);
            Method value = entry.getClass().getDeclaredMethod("getValue");
            value.setAccessible(true);
            Object wrapper = value.invoke(entry);
            // mLastVersion is declared on the wrapper's superclass, so the lookup climbs one
            // level.
            Field wrapperField = wrapper.getClass().getSuperclass().getDeclaredField("mLastVersion");
            wrapperField.setAccessible(true);
            Field liveDataField = LiveData.class.getDeclaredField("mVersion");
            liveDataField.setAccessible(true);
            wrapperField.set(wrapper, liveDataField.getInt(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, observer);
        // This runs after super.observe because the wrapper is in the map only once it has been
        // registered.
        syncVersion(observer);
    }
}
