/*
 * Retrofit declaration of a paged user listing. getUsers sends GET /users with the since and
 * per_page query values and the fixed Accept header.
 */
package com.dalrevel.cn.mvp.model.api.service;

import com.dalrevel.cn.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface UserService {
    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";


    /**
     * @param lastIdQueried 用来定位页码
     * @param perPage       每页个数
     */
    @Headers(HEADER_API_VERSION)
    @GET("/users")
    Observable<List<User>> getUsers(@Query("since") int lastIdQueried, @Query("per_page") int perPage);
}
