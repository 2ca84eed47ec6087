package com.telvavan.app.session;

import com.telvavan.app.module.common.bean.ModuleAuthBean;
import com.telvavan.app.module.common.bean.UserAuth;

import java.util.List;

/**
 * 用户权限: the UserAuth saved at login or token check, kept in CacheManager.
 */
public class AuthManager {

    private static AuthManager instance;

    private AuthManager() {
    }

    public static AuthManager getInstance() {
        if (instance == null) {
            synchronized (AuthManager.class) {
                if (instance == null) {
                    instance = new AuthManager();
                }
            }
        }
        return instance;
    }

    public void setAuth(UserAuth auth) {
        CacheManager.getInstance().saveUserAuth(auth);
    }

    /**
     * Never null: an empty UserAuth (no rights) when none is saved.
     */
    public UserAuth getAuth() {
        UserAuth auth = CacheManager.getInstance().getUserAuth();
        return auth == null ? new UserAuth() : auth;
    }

    /** 通讯录权限 (customers, repair customers); null when the user has none. */
    public List<ModuleAuthBean> getContactsAuth() {
        return getAuth().getAddressBookAuth();
    }

    public List<ModuleAuthBean> getStatisticsAuthList() {
        return getAuth().getStatisticsAuth();
    }

    public List<ModuleAuthBean> getMessageAuthList() {
        return getAuth().getMessageAuth();
    }
}
