// Stand-in for MaterialDrawer's icon font (not served by Maven Central): only the members this app calls.
package com.mikepenz.materialdrawer.icons;

import com.mikepenz.iconics.typeface.IIcon;

/** The drawer's icon font; the app names only its person icon. */
public final class MaterialDrawerFont {
    private MaterialDrawerFont() {
    }

    public enum Icon implements IIcon {
        mdf_person;

        @Override
        public String getName() {
            return name();
        }
    }
}
