/*
 * Plain request holder for the account number, password and captcha text, with no validation.
 */
package com.telvavan.app.module.login.bean;

/**
 * 登录请求: sent as JSON to staff/login.json.
 */
public class LoginReq {
    private String loginNum;
    /**
     * The re-login screen stores a SHA-1 Base64 digest of the typed password here, not the plain
     * text.
     */
    private String password;
    private String verifyCode;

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

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
