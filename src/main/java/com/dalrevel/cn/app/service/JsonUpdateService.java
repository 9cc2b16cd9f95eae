package com.dalrevel.cn.app.service;

/**
 * Keeps the backend domains of the OSS configuration (OssConfigBean, cached by greenDAO); its
 * name is the log tag under which SplashPresenter reports the cached domains.
 */
public class JsonUpdateService {
}
