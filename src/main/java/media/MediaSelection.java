/*
 * Plain carrier pairing a list of picked LocalMedia items with an original flag; the constructor
 * stores the list reference as passed.
 */
package media;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class MediaSelection {

    public boolean original;

    public ArrayList<LocalMedia> selectedMedia;

    public MediaSelection() {
    }

    public MediaSelection(boolean original, ArrayList<LocalMedia> selectedMedia) {
        this.original = original;
        this.selectedMedia = selectedMedia;
    }
}
