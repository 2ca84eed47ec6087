/* Stand-in for the Hyphenate chat SDK (served one needs its native library and the vendor's server): callback of login and send in the in-process chat store. */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
