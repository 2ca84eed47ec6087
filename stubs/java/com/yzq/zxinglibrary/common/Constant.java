/* Stand-in for the yzq zxing scanner library (a camera screen, a device): the extra key of the scan settings. */
package com.yzq.zxinglibrary.common;

public class Constant {
    public static final String INTENT_ZXING_CONFIG = "zxingConfig";
}
