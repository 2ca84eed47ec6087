/*
 * Receives HMS push tokens and forwards each non-empty one to the server through EMClient. The
 * Bundle overload also saves the token through PushIdProvider and under "HUAWEI_PUSH_TOKEN" in the
 * "SP_LOGIN" preferences. The two-argument overload calls the superclass first and only forwards
 * the token.
 */
package com.telvavan.app.receiver;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.android.hms.agent.common.HMSAgentLog;
import com.huawei.hms.support.api.push.PushReceiver;
import com.hyphenate.chat.EMClient;
import com.telvavan.app.push.PushIdProvider;
import com.telvavan.app.utils.SPUtils;

public class HuaweiPushReceiver extends PushReceiver {

    @Override
    public void onToken(Context context, String token, Bundle bundle) {
        HMSAgentLog.d("onToken: register huawei hms push token:" + token);
        PushIdProvider.getInstance(context).saveToken(token);
        // TextUtils.isEmpty treats null as empty too, so only a real token is sent and copied into
        // the login preferences.
        if (!TextUtils.isEmpty(token)) {
            EMClient.getInstance().sendHMSPushTokenToServer("YOUR_HMS_APP_ID",token);
            SPUtils.getInstance(context,"SP_LOGIN").put("HUAWEI_PUSH_TOKEN",token);
        } else {
            HMSAgentLog.d("register huawei hms push token fail!");
        }
    }


    @Override
    public void onToken(Context context, String token) {
        super.onToken(context, token);
        // HMS sdk会通过此方法返回push token，再将token设置给环信服务器
        if (token != null && !token.equals("")) {
            HMSAgentLog.d("register huawei hms push token success token:" + token);
            EMClient.getInstance().sendHMSPushTokenToServer("YOUR_HMS_APP_ID",token);
        } else {
            HMSAgentLog.d("register huawei hms push token fail!");
        }
    }

}
