package com.dalrevel.cn.mvp.model.entity.me;

import java.util.List;

/**
 * The flat area list (provinces, cities, districts); each entry names its parent by pareaid,
 * provinces have pareaid 1.
 */
public class NewAddAddressBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int areaid;
        private int pareaid;
        private String areaname;

        public int getAreaid() {
            return areaid;
        }

        public int getPareaid() {
            return pareaid;
        }

        public String getAreaname() {
            return areaname;
        }
    }
}
