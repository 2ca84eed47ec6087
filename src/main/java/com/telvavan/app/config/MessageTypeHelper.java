/*
 * Maps a notice type code to its display name.
 */
package com.telvavan.app.config;

public class MessageTypeHelper {
    public static String getNoticeTypeName(int noticeType) {
        String noticeTypeName = null;
        switch (noticeType) {
            case 0:
                noticeTypeName = "集团公告";
                break;
            case 1:
                noticeTypeName = "单位公告";
                break;
            case 2:
                noticeTypeName = "部门通知";
                break;
        }
        // Only codes 0, 1 and 2 have names. Any other code falls through the switch and returns
        // null, so callers must handle null.
        return noticeTypeName;
    }
}
