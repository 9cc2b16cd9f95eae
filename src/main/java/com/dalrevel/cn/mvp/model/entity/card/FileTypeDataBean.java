package com.dalrevel.cn.mvp.model.entity.card;

/**
 * A certificate type offered on the KYC form: its shown label and the certtype id sent for it.
 */
public class FileTypeDataBean {

    private String type;
    private String id;

    public FileTypeDataBean(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
