package com.dalrevel.cn.mvp.model;

import com.jess.arms.mvp.BaseModel;

import k5.j_2;

import app.view.PlainModel;

/**
 * Has no requests or state of its own beyond the base model.
 */
public class BindAccountModel extends BaseModel implements PlainModel {

    public BindAccountModel(j_2 repositoryManager) {
        super(repositoryManager);
    }
}
