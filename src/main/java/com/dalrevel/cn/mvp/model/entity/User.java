package com.dalrevel.cn.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A user of the user list (UserService.getUsers): id, login name and avatar picture.
 */
public class User {

    private final int id;
    private final String login;
    @SerializedName("avatar_url")
    private final String avatarUrl;

    public User(int id, String login, String avatarUrl) {
        this.id = id;
        this.login = login;
        this.avatarUrl = avatarUrl;
    }

    /**
     * The id the next page starts after (the "since" query of getUsers).
     */
    public int getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
