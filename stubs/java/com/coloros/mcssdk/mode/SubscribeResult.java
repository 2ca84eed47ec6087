/* Stand-in for the OPPO push SDK mcssdk (vendor push service of OPPO phones): one alias/tag/account result. */
package com.coloros.mcssdk.mode;

public class SubscribeResult {
    private String content;

    public String getContent() {
        return content;
    }
}
