/*
 * Holds two lists of OccupationInfo, one under occupationtype and one under positiontype; the
 * getters return the stored references, which are null until set.
 */
package com.dalrevel.cn.mvp.model.entity.card;

import java.io.Serializable;
import java.util.List;

public class OccupationResult implements Serializable {
    private List<OccupationInfo> occupationtype ;
    private List<OccupationInfo> positiontype ;

    public List<OccupationInfo> getOccupationtype() {
        return occupationtype;
    }

    public List<OccupationInfo> getPositiontype() {
        return positiontype;
    }

    public void setOccupationtype(List<OccupationInfo> occupationtype) {
        this.occupationtype = occupationtype;
    }

    public void setPositiontype(List<OccupationInfo> positiontype) {
        this.positiontype = positiontype;
    }
}
