package contract;

import com.dalrevel.cn.mvp.model.entity.BaseResponse;
import com.dalrevel.cn.mvp.model.entity.dapp.TdappInfoDto;
import com.dalrevel.cn.mvp.model.entity.dapp.TdappInfosDto;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * The requests and kept state of the DApp list screen, as its presenter uses them.
 */
public interface DappListModel2 extends IModel {

    List<TdappInfoDto> getBannerList();

    Observable<BaseResponse<TdappInfosDto>> getDappInfo(String page);

    void updateBannerList(List<TdappInfoDto> bannerList);
}
