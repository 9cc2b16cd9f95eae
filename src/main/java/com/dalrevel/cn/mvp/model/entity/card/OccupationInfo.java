package com.dalrevel.cn.mvp.model.entity.card;

import java.io.Serializable;

/**
 * One occupation or position choice of the card application: shown name and the key sent back.
 */
public class OccupationInfo implements Serializable {

    private String name;
    private String key;

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
