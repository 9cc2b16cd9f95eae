package picker;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.config.SelectLimitType;
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener;

/**
 * Shows the app's own toast when too many pictures are chosen; other limits are left to the
 * picker's default tip.
 */
public class SelectLimitTipsHandler implements OnSelectLimitTipsListener {

    @Override
    public boolean onSelectLimitTips(Context context, PictureSelectionConfig config, int limitType) {
        if (limitType == SelectLimitType.SELECT_MAX_SELECT_LIMIT) {
            ToastUtils.showShort("You can choose at most " + config.maxSelectNum + " pictures");
            return true;
        }
        return false;
    }
}
