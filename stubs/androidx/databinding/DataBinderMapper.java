// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime): not served by
// Maven Central here; only the members this app calls.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns a layout resource id and its inflated view(s) into the binding class generated for that
 * layout. A module's mapper (com.dalrevel.cn.DataBinderMapperImpl) extends this; DataBindingUtil
 * asks it and the mappers it depends on.
 */
public abstract class DataBinderMapper {

    /** Returns the binding for a layout inflated as one root view, or null if the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** Returns the binding for a merge layout inflated as several root views, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** Maps a root tag ("layout/<name>_0") back to its layout resource id; 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /**
     * Names the bindable property with the given BR id. This module generates no BR table, so a
     * mapper that does not override this knows no names.
     */
    public String convertBrIdToString(int id) {
        return null;
    }

    /** Mappers of the libraries this module's layouts depend on; none unless overridden. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
