/*
 * Holds no requests or constants, so nothing here can be called.
 */
package com.dalrevel.cn.mvp.model.api.service;

public interface CommonService {


}
