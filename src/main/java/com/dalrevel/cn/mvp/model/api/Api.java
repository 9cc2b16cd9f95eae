/*
 * Constants for the official, test and public API hosts, the two JSON config URLs, and
 * REQUEST_SUCCESS, the response code 0 that marks success.
 */
package com.dalrevel.cn.mvp.model.api;

public interface Api {
    String APP_DOMAIN = "https://api.github.com";

    String APP_DOMAIN_OFFICIAL = "https://api.official.example";

    String APP_DOMAIN_TEST = "http://api.test.example";

    String URL_HOST = "https://cdn.config.example/v2/0.json";


    String URL_HOST_TEST = "https://cdn.config.example/v2/0_test.json";


    /**
     * 请求成功
     */
    int REQUEST_SUCCESS = 0;
}
