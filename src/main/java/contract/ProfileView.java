/*
 * View callbacks for profile editing; uploadPhoto takes the credentials and a local image path,
 * and the error and dialog callbacks cover that upload.
 */
package contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.card.UpLoadCredential;

/**
 * ClassName ProfileView
 */
public interface ProfileView extends IView {
    void showUserNameResult(String msg);
    void showPhotoResult(String msg);
    void uploadPhoto(UpLoadCredential credentialData, String capturedImagePath);
    void showUploadError(String msg);
    void hideUploadDialog();

}
