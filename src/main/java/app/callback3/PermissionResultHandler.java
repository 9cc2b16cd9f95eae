/*
 * Handles permission request outcomes. Permanently denied permissions raise a dialog that cannot
 * be cancelled; it names one permission group and offers to open the permission settings page
 * through XXPermissions. A partial denial shows only a short toast. The context passed to the
 * constructor serves both the string lookups and the dialog.
 */
package app.callback3;

import android.Manifest;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import com.hjq.permissions.XXPermissions;
import app.util2.PermissionRequester;

import java.util.List;

import com.dalrevel.cn.R;

public abstract class PermissionResultHandler implements PermissionRequester.PermissionCallback {

    /**
     * Used for string resources, for building the dialog and for launching the settings page.
     */
    public Context context;

    public PermissionResultHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onPermissionsDeniedForever(List<String> forever) {
        showMissingPermissionsDialog(context, forever);
    }

    @Override
    public void onPermissionsDenied(List<String> denied) {
        ToastUtils.showShort("获取部分权限成功，但部分权限未正常授予");
    }

    private static void dismissDialog(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

    /**
     * Passes on the permanently denied list so the settings page opens for those permissions.
     */
    private static void dismissAndOpenSettings(final Context context, List<String> list, QMUIDialog dialog, int index) {
        dialog.dismiss();
        XXPermissions.startPermissionActivity(context, list);
    }

    // Names the first recognised permission group in the dialog message
    private void showMissingPermissionsDialog(final Context context, final List<String> forever) {
        StringBuffer stringBuffer = new StringBuffer();
        // The break ends the scan at the first match, so [READ_CONTACTS, CAMERA] names contacts.
        // If no permission in the list is recognised, nothing is appended and no group name is
        // inserted into the action text.
        for (String permission : forever) {
            if (permission.equals(Manifest.permission.CAMERA)) {
                stringBuffer.append(context.getResources().getString(R.string.missing_permissions_camera));
                break;
            } else if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION) || permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                stringBuffer.append(context.getResources().getString(R.string.missing_permissions_location));
                break;
            } else if (permission.equals(Manifest.permission.READ_CONTACTS)) {
                stringBuffer.append(context.getResources().getString(R.string.missing_permissions_contacts));
                break;
            } else if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                stringBuffer.append(context.getResources().getString(R.string.missing_permissions_storage));
                break;
            } else if (permission.equals(Manifest.permission.BLUETOOTH_SCAN) || permission.equals(Manifest.permission.BLUETOOTH_CONNECT)) {
                stringBuffer.append(context.getResources().getString(R.string.missing_permissions_bluetooth));
                break;
            }
        }
        String s = context.getResources().getString(R.string.missing_permissions_action, stringBuffer.toString());
        // Back presses and outside touches are both disabled, so the dialog closes only through
        // cancel, which just dismisses it, or confirm, which dismisses it and opens settings.
        new QMUIDialog.MessageDialogBuilder(context)
                .setTitle(context.getResources().getString(R.string.missing_permissions))
                .setMessage(s)
                .addAction(R.string.str_cancel, (dialog1, which) -> dismissDialog(dialog1, which))
                .addAction(context.getResources().getString(R.string.str_confirm), (dialog1, which) -> dismissAndOpenSettings(context, forever, dialog1, which))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }
}
