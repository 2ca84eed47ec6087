/*
 * Connects the login view to LoginModelImpl by turning model callbacks into view calls. A
 * successful login first reports the first-login flag and then calls onLoginSuccess. Login and
 * captcha errors both go straight to showError with the model's code and message.
 */
package com.telvavan.app.module.login;

import android.content.Context;
import android.graphics.Bitmap;

import com.telvavan.app.api.CodedCallback;
import com.telvavan.app.module.login.bean.LoginReq;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenterImpl implements LoginContract.LoginPresenter{
    private LoginContract.LoginView view;

    private Context context;
    private LoginContract.LoginModel model;

    public LoginPresenterImpl(LoginContract.LoginView view, Context context) {
        this.context = context;
        attachView(view);
    }

    /**
     * Each call builds a fresh model and replaces the view. The constructor calls it, so model is
     * set before any request.
     */
    public void attachView(LoginContract.LoginView view){
        model = new LoginModelImpl(context);
        this.view = view;
    }


    @Override
    public void login(LoginReq loginReq) {
        model.login(loginReq, new CodedCallback() {
            @Override
            public void onSuccess(Object data) {
                try {
                    // The model passes the user JSON object, so this cast holds. isFirstLogin 0
                    // gives showFirstLogin(true).
                    JSONObject userJson = (JSONObject)data;
                    int isFirstLogin = userJson.getInt("isFirstLogin");
                    view.showFirstLogin(isFirstLogin == 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs even when isFirstLogin is missing, in which case showFirstLogin is skipped.
                view.onLoginSuccess();
            }

            @Override
            public void onError(int code, String error) {
                view.showError(code,error);
            }
        });
    }

    @Override
    public void getCaptcha(String loginNum) {
        model.getCaptcha(loginNum, new CodedCallback<Bitmap>(){
            @Override
            public void onSuccess(Bitmap data) {
                view.showCaptcha(data);
            }

            @Override
            public void onError(int code, String error) {
                view.showError(code,error);
            }
        });
    }

}
