/*
 * Exposes the layout's ViewGroup and toggles refresh, returning itself for chaining.
 */
package app.refresh.api;

import android.view.ViewGroup;

public interface RefreshLayout {

    ViewGroup getLayout();

    RefreshLayout setEnableRefresh(boolean enabled);
}
