/* Stand-in for the Huawei HMS Agent kit (needs Huawei Mobile Services on the device): token request result. */
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rst);
}
