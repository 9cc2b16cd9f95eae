package com.dalrevel.cn.mvp.model.entity.dtc;

import java.util.List;

/**
 * The wallet backups stored for the user, each an encrypted wallet description.
 */
public class DtcGetBackDto {

    private List<String> backups;

    public List<String> getBackups() {
        return backups;
    }
}
