package com.dalrevel.cn.mvp.model.entity.me;

/**
 * A location fix posted on the event bus: longitude and latitude as text.
 */
public class LocationBean {

    private final String logitude;
    private final String latitude;

    public LocationBean(String logitude, String latitude) {
        this.logitude = logitude;
        this.latitude = latitude;
    }

    public String getLogitude() {
        return logitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
