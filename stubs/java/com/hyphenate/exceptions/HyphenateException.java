/* Stand-in for the Hyphenate chat SDK (served one needs its native library and the vendor's server): error thrown by the in-process chat store. */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
