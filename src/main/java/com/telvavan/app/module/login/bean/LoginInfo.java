/*
 * Plain mutable record of a login session: account number, password, login state, token, portrait,
 * staff id and a first-login flag, each with a getter and a setter and no checks or logic.
 */
package com.telvavan.app.module.login.bean;

/**
 * 登录信息: what a successful login (or registration) leaves in LoginHelper.
 */
public class LoginInfo {
    private String loginNum;
    /**
     * Holds whatever string the caller stores; nothing in this class hashes or clears it.
     */
    private String password;
    /**
     * Defaults to false until a setter runs, as firstLogin does, while staffId defaults to 0.
     */
    private boolean loginStatus;
    private String token;
    private String userPortrait;
    private long staffId;
    private boolean firstLogin;

    public String getLoginNum() {
        return loginNum;
    }

    public void setLoginNum(String loginNum) {
        this.loginNum = loginNum;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

    public long getStaffId() {
        return staffId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }
}
