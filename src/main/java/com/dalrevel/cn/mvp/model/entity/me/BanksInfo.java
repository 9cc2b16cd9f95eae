/*
 * Describes one bank choice with an int id, a name string and two image strings, exposed through
 * getters and setters that store values without checks.
 */
package com.dalrevel.cn.mvp.model.entity.me;

public class BanksInfo {
    private String bankchinaname;
    /**
     * An int that defaults to 0 when never set, so 0 cannot be told apart from a missing id.
     */
    private int bankinfoid;
    private String logo;
    private String pic;

    public String getBankchinaname() {
        return this.bankchinaname;
    }

    public int getBankinfoid() {
        return this.bankinfoid;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getPic() {
        return this.pic;
    }

    public void setBankchinaname(String bankchinaname) {
        this.bankchinaname = bankchinaname;
    }

    public void setBankinfoid(int bankinfoid) {
        this.bankinfoid = bankinfoid;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
