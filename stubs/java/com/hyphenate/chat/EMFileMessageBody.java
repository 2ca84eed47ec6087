/* Stand-in for the Hyphenate chat SDK (served one needs its native library and the vendor's server): a file content, kept by its local path (there is no file server). */
package com.hyphenate.chat;

import java.io.File;

public class EMFileMessageBody extends EMMessageBody {
    private String localUrl;

    public EMFileMessageBody(File file) {
        this(file.getAbsolutePath());
    }

    EMFileMessageBody(String localPath) {
        localUrl = localPath;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getFileName() {
        return new File(localUrl).getName();
    }

    public long getFileSize() {
        return new File(localUrl).length();
    }
}
