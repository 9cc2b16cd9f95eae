/*
 * Groups the two TdappInfoDto lists, bannerinfo and dappinfo, reachable both as public fields and
 * through accessors. The setters keep the list passed in, not a copy.
 */
package com.dalrevel.cn.mvp.model.entity.dapp;

import java.io.Serializable;
import java.util.List;

public class TdappInfosDto implements Serializable {
    public List<TdappInfoDto> getBannerinfo() {
        return bannerinfo;
    }

    public void setBannerinfo(List<TdappInfoDto> bannerinfo) {
        this.bannerinfo = bannerinfo;
    }

    public List<TdappInfoDto> getDappinfo() {
        return dappinfo;
    }

    public void setDappinfo(List<TdappInfoDto> dappinfo) {
        this.dappinfo = dappinfo;
    }

    public  List<TdappInfoDto> bannerinfo;
    public List<TdappInfoDto> dappinfo;
}
