/*
 * Describes one category of functions, with its id and name, and holds the entries listed under it
 * as SubsetBean objects. Each class here is a plain holder whose getters and setters read and
 * write fields directly, and nothing checks or derives values.
 */
package com.dalrevel.cn.mvp.model.entity;

import java.util.List;

public class AllFunctionBean {

    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<SubsetBean> subset;
    //        typeid	int	类型id
//        typename	string	类型名称
    private int typeid;
    /**
     * typeid and typename stay 0 and null when they are absent.
     */
    private String typename;

    public List<SubsetBean> getSubset() {
        return subset;
    }

    public int getTypeid() {
        return typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setSubset(List<SubsetBean> subset) {
        this.subset = subset;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    /**
     * One function entry: a display name, an icon, a jump URL, flags for showing it and placing it
     * on home, and two int codes, optype and jumptype, that this class does not interpret.
     */
    public static class SubsetBean {
        /**
         * typeid : 1
         * funid : 1
         * name : 转账
         * jumpurl : https://www.baidu.com/
         * isShow : true
         * isHome : true
         * optype : 1
         * jumptype : 0
         */

        private int typeid;
        private int funid;
        private String name;
        private String icon;
        private String jumpurl;
        /**
         * Unset flags stay false and unset int codes stay 0. The setters drop the "is" prefix
         * (setShow, setHome).
         */
        private boolean isShow;
        private boolean isHome;
        private int optype;
        private int jumptype;

        public int getFunid() {
            return funid;
        }

        public String getIcon() {
            return icon;
        }

        public int getJumptype() {
            return jumptype;
        }

        public String getJumpurl() {
            return jumpurl;
        }

        public String getName() {
            return name;
        }

        public int getOptype() {
            return optype;
        }

        public int getTypeid() {
            return typeid;
        }

        public boolean isHome() {
            return isHome;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setFunid(int funid) {
            this.funid = funid;
        }

        public void setHome(boolean home) {
            isHome = home;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setJumptype(int jumptype) {
            this.jumptype = jumptype;
        }

        public void setJumpurl(String jumpurl) {
            this.jumpurl = jumpurl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOptype(int optype) {
            this.optype = optype;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        @Override
        public String toString() {
            return "SubsetBean{" +
                    "typeid=" + typeid +
                    ", funid=" + funid +
                    ", name='" + name + '\'' +
                    ", icon='" + icon + '\'' +
                    ", jumpurl='" + jumpurl + '\'' +
                    ", isShow=" + isShow +
                    ", isHome=" + isHome +
                    ", optype=" + optype +
                    ", jumptype=" + jumptype +
                    '}';
        }
    }
}
