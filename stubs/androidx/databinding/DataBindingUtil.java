// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime): not served by
// Maven Central here; only the members this app calls.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Inflates layouts and hands back their generated bindings. Bindings come from the app's mapper,
 * com.dalrevel.cn.DataBinderMapperImpl, and from the mappers it lists as dependencies.
 */
public class DataBindingUtil {

    /** The app's mapper; it is compiled into the same build but looked up by name. */
    private static final String APP_MAPPER = "com.dalrevel.cn.DataBinderMapperImpl";

    private static volatile List<DataBinderMapper> mappers;

    private DataBindingUtil() {
    }

    /**
     * Inflates layoutId and returns its binding. With attachToParent the new views are added to
     * parent and the binding is made for the views added; otherwise for the inflated root.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(parent, startChildren, layoutId);
        }
        return bind(null, view, layoutId);
    }

    /** Sets layoutId as the activity's content and returns the binding of the views it added. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        View decorView = activity.getWindow().getDecorView();
        ViewGroup contentView = (ViewGroup) decorView.findViewById(android.R.id.content);
        return bindToAddedViews(contentView, 0, layoutId);
    }

    /** Binding of one inflated root: the one already made for it, else a new one from the mappers. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    /** Binding of a merge layout's several roots. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, roots, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(ViewGroup parent, int startChildren, int layoutId) {
        int endChildren = parent.getChildCount();
        int childrenAdded = endChildren - startChildren;
        if (childrenAdded == 1) {
            return bind(null, parent.getChildAt(endChildren - 1), layoutId);
        }
        View[] children = new View[childrenAdded];
        for (int i = 0; i < childrenAdded; i++) {
            children[i] = parent.getChildAt(i + startChildren);
        }
        return bind(null, children, layoutId);
    }

    /** The app's mapper followed by its dependencies, each mapper once, found on first use. */
    private static List<DataBinderMapper> mappers() {
        List<DataBinderMapper> result = mappers;
        if (result == null) {
            synchronized (DataBindingUtil.class) {
                result = mappers;
                if (result == null) {
                    result = new ArrayList<>();
                    DataBinderMapper appMapper;
                    try {
                        appMapper = (DataBinderMapper) Class.forName(APP_MAPPER)
                                .getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot load " + APP_MAPPER, e);
                    }
                    addWithDependencies(appMapper, result, new HashSet<Class<?>>());
                    mappers = result;
                }
            }
        }
        return result;
    }

    private static void addWithDependencies(DataBinderMapper mapper, List<DataBinderMapper> into,
                                            Set<Class<?>> seen) {
        if (!seen.add(mapper.getClass())) {
            return;
        }
        into.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addWithDependencies(dependency, into, seen);
        }
    }
}
