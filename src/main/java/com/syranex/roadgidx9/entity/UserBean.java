package com.syranex.roadgidx9.entity;

import org.litepal.crud.LitePalSupport;

/** A registered user (table userbean); password holds the MD5 of the password. */
public class UserBean extends LitePalSupport {

    private String userName;
    private String password;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
