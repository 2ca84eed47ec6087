/* Stand-in for the Aliyun push SDK (vendor push channel, not served here): result callback of the push calls. */
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
