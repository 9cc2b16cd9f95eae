/*
 * Callbacks through which a card application screen receives results. Four of them carry the same
 * entity types that CardApplyModel2 emits, and onApplyError carries only a message.
 */
package app.ucard.contract;

import com.jess.arms.mvp.IView;
import com.dalrevel.cn.mvp.model.entity.card.IdentCardInfoBean;
import com.dalrevel.cn.mvp.model.entity.card.OccupationResult;
import com.dalrevel.cn.mvp.model.entity.card.UpLoadCredential;
import com.dalrevel.cn.mvp.model.entity.card.UserCardInfoBean;

/**
 * Description 银行卡申请
 */
public interface CardApplyView extends IView {

    void onIdentResult(IdentCardInfoBean infoBean);


    /**
     * The path arrives beside the credential, not inside it.
     */
    void onUploadCredential(UpLoadCredential upLoadCredential, String path);


    void onOccupationLoaded(OccupationResult result);


    void onApplyInfoLoaded(UserCardInfoBean infoBean);

    void onApplyError(String msg);
}
