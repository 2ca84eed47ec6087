/*
 * Receives push callbacks from the Aliyun push SDK. Notification events are only logged, while a
 * custom message with non-empty content is parsed as JSON and dispatched on its integer "type"
 * field. Types 1 to 3 post a DataMap event on the default EventBus for a group-state update, the
 * end of a customer access, or the start of the access service. Type 4 caches an announcement
 * through CacheManager and then posts it. Type 5 logs the current user out and opens the
 * already-logged-in screen, but only when the staff id matches.
 */
package com.telvavan.app.push.cloudpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.telvavan.app.module.addressbook.bean.GroupBean;
import com.telvavan.app.module.customerrelations.bean.CustomerAccessingBean;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.work.bean.AnnouncementBean;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.LoginHelper;
import com.telvavan.app.utils.GsonUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义的 IntentService
 */
public class MyMessageIntentService extends AliyunMessageIntentService {

    @Override
    protected void onNotification(Context context, String title, String summary,
                                    Map<String, String> extraMap) {
        Log.i("MyMessageIntentService", "收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        Log.i("MyMessageIntentService", "收到一条推送消息 ： " + cPushMessage.getTitle()
                + ", content:" + cPushMessage.getContent());
        // Null or empty content is skipped, so handlePayload never hands JSONObject an empty
        // string.
        if (!TextUtils.isEmpty(cPushMessage.getContent())) {
            handlePayload(cPushMessage.getContent());
        }
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap){
        Log.i("MyMessageIntentService", "onNotificationOpened ："+ "  : " + title + " : "  + summary + " : " + extraMap);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.i("MyMessageIntentService", "onNotificationClickedWithNoAction ："+ "  : " + title + " : "  + summary + " : " + extraMap);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.i("MyMessageIntentService", "onNotificationRemoved ： " + messageId);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.i("MyMessageIntentService", "onNotificationReceivedInApp ："+ "  : " + title + " : "  + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }

    /**
     * 处理自定义消息
     *
     * @param payloadStr 1：讨论组状态更新
     *                   2：客户关系 结束客户接入
     *                   3：客户关系 开启服务
     *                   4：公告消息
     *                   5：当前账号在其他设备登录，强制下线
     */
    private void handlePayload(String payloadStr) {
        try {
            JSONObject jsonObject = new JSONObject(payloadStr);
            // optInt gives 0 when "type" is missing or not numeric, and 0 reaches the default
            // branch, which does nothing.
            int type = jsonObject.optInt("type"); // 判断是哪种类型
            // getJSONObject throws when "data" is absent or not an object, so even unknown types
            // go to the catch block without it; every branch below reads from the data object, not
            // the outer one. Example: {"type":3,"data":{}} posts start_access_server_system.
            jsonObject = jsonObject.getJSONObject("data");
            switch (type) {
                case 1:
                    // The data object is turned back into a string so that Gson can build the
                    // GroupBean from it.
                    GroupBean groupBean = (GroupBean) GsonUtil.toObject(jsonObject.toString(), GroupBean.class);
                    DataMap dataMap = new DataMap("update_group_state");
                    dataMap.putObject("groupBean", groupBean);
                    EventBus.getDefault().post(dataMap);
                    break;
                case 2:
                    dataMap = new DataMap("finish_access_system");
                    CustomerAccessingBean cusAccessBean = new CustomerAccessingBean();
                    // getString throws when customerId or accessCustomerRecordId is missing, and
                    // that aborts before the event is posted; a missing lastAccessDate becomes 0
                    // through optLong.
                    cusAccessBean.setCustomerId(jsonObject.getString("customerId"));
                    cusAccessBean.setAccessCustomerRecordId(jsonObject.getString("accessCustomerRecordId"));
                    cusAccessBean.setEndDate(jsonObject.optLong("lastAccessDate"));
                    dataMap.putObject("cusAccessBean", cusAccessBean);
                    EventBus.getDefault().post(dataMap);
                    break;
                case 3:
                    dataMap = new DataMap("start_access_server_system");
                    EventBus.getDefault().post(dataMap);
                    break;
                case 4:
                    handleAnnouncement(jsonObject);
                    break;
                case 5:
                    // Only the matching account is logged out: with staffId 42 and current user 42
                    // the logout runs, while with current user 43 nothing happens. getLong throws
                    // when staffId is absent.
                    if (CacheManager.getInstance().getCurrentUserId() == jsonObject.getLong("staffId")) {
                        handleForceLogout();
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理公告消息
     *
     * @param jsonObject 消息对象
     */
    private void handleAnnouncement(JSONObject jsonObject) {
        AnnouncementBean announcement = new AnnouncementBean();
        // Only opt getters are used here, so missing keys yield 0 or an empty string instead of an
        // exception.
        announcement.setId(jsonObject.optLong("msgId"));
        announcement.setMsgTypeId(jsonObject.optInt("msgTypeId"));
        announcement.setContent(jsonObject.optString("content"));
        announcement.setTitle(jsonObject.optString("title"));
        announcement.setPublishDate(jsonObject.optLong("publishDate"));
        announcement.setCoverImg(jsonObject.optString("coverImg"));
        announcement.setShowUrl(jsonObject.optString("showUrl"));
        // Each pushed announcement starts as unread.
        announcement.setUnread(true);
        // The announcement is stored first, and then the same object travels in the event to
        // subscribers.
        CacheManager.getInstance().saveAnnouncement(getApplicationContext(), announcement);
        DataMap dataMap = new DataMap("ACTION_UPDATE_ANNOUNCEMENT_CONVERSATION");
        dataMap.putObject("announcement", announcement);
        EventBus.getDefault().post(dataMap);
    }

    /**
     * 处理强制下线
     */
    private void handleForceLogout() {
        // The session is cleared before the screen is shown.
        LoginHelper.getInstance(getApplicationContext()).logout();
        Intent intent = new Intent(getApplicationContext(), AlreadyLoggedInActivity.class);
        // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK drops the
        // existing task so the back stack holds no earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // This flag tells the target screen that the logout happened because of a login on another
        // device.
        intent.putExtra("USER_LOGIN_ANOTHER_DEVICE", true);
        startActivity(intent);
    }

}
