/*
 * Customizes the Easemob chat screen: it hides the title bar, makes itself the chat helper, adds
 * video and voice call items to the extend menu, and stamps every outgoing message with the
 * sender's name, portrait, id and push payload. Long-pressing a text bubble opens
 * ContextMenuActivity under request code 14. In onActivityResult its result code picks copy,
 * delete or recall, and the same method also handles picked files and recorded videos. Camera and
 * call menu items go through ChatPermissions first, and the granted or never-ask-again callbacks
 * start the action or show a settings dialog. A private row provider maps call and recall messages
 * to custom row presenters.
 */
package com.telvavan.app.module.message.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.PathUtil;
import com.telvavan.app.R;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.module.addressbook.view.ContactsDetailActivity;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.third.em.ui.ContextMenuActivity;
import com.telvavan.app.third.em.ui.VideoCallActivity;
import com.telvavan.app.third.em.ui.VoiceCallActivity;
import com.telvavan.app.third.em.widget.EaseChatRecallPresenter;
import com.telvavan.app.third.em.widget.EaseChatVoiceCallPresenter;
import com.telvavan.app.utils.SystemUtil;
import com.telvavan.app.widget.CustomDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 聊天会话界面
 */
public class FragmentChat extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {

    /**
     * When true, onSetMessageAttributes copies it onto each outgoing message as the
     * em_robot_message attribute.
     */
    private boolean robotMessage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroyView, so the fragment receives
        // events only while its view exists; EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setUpView() {
        hideTitleBar();
        // The fragment is its own helper, so the base class routes avatar, bubble, menu and
        // message-attribute callbacks to the overrides below.
        setChatFragmentHelper(this);
        super.setUpView();

        // The watcher is only attached when chatType is 2, and it only looks at edits that insert
        // exactly one character (count == 1), reading that character at start.
        if (chatType == 2) {
            // set listeners
            inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (count == 1) {
                        "@".equals(String.valueOf(s.charAt(start)));
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    @Override
    protected void registerExtendMenuItem() {
        super.registerExtendMenuItem();
        // Call items are added only when chatType is 1; ids 14 and 13 are the video and voice
        // cases that onExtendMenuItemClick switches on.
        if (chatType == 1) {
            inputMenu.registerExtendMenuItem(R.string.attach_video_call, R.drawable.em_chat_video_call_selector, 14, extendMenuItemClickListener);
            inputMenu.registerExtendMenuItem(R.string.attach_voice_call, R.drawable.em_chat_voice_call_selector, 13, extendMenuItemClickListener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are examined twice: first request code 14 by its own result codes, then every
        // request whose result is RESULT_OK by request code.
        super.onActivityResult(requestCode, resultCode, data);

        // Code 14 is the ContextMenuActivity started from onMessageBubbleLongClick; its result
        // codes 1, 2 and 4 select copy, delete and recall of contextMenuMessage.
        if (requestCode == 14) {
            switch (resultCode) {
                case 1:
                    // The cast to a text body holds because onMessageBubbleLongClick only opens
                    // this menu for text messages.
                    clipboard.setPrimaryClip(ClipData.newPlainText(null,
                            ((EMTextMessageBody) contextMenuMessage
                                    .getBody()).getMessage()));
                    break;
                case 2:
                    // Deletion is local: the message leaves the conversation, the list is redrawn,
                    // and its ding record is dropped.
                    conversation.removeMessage(contextMenuMessage.getMsgId());
                    messageList.refresh();
                    EaseDingMessageHelper.get().delete(contextMenuMessage);
                    break;

                case 4:
                    // The recall runs on a new thread. On HyphenateException the error text is
                    // shown through runOnUiThread, because the failure arrives off the UI thread.
                    Runnable recallSelfRunnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A local notice stands in for the recalled message. It copies the
                                // original's message time into both its message and local time so
                                // it sorts in the same place. It carries message_recall, so
                                // CallRecallRowProvider gives it row type 9, and it is marked
                                // SUCCESS before being saved.
                                EMMessage msgNotification = EMMessage.createTxtSendMessage(" ", contextMenuMessage.getTo());
                                EMTextMessageBody txtBody = new EMTextMessageBody(getResources().getString(R.string.msg_recall_by_self));
                                msgNotification.addBody(txtBody);
                                msgNotification.setMsgTime(contextMenuMessage.getMsgTime());
                                msgNotification.setLocalTime(contextMenuMessage.getMsgTime());
                                msgNotification.setAttribute("message_recall", true);
                                msgNotification.setStatus(EMMessage.Status.SUCCESS);
                                EMClient.getInstance().chatManager().recallMessage(contextMenuMessage);
                                EMClient.getInstance().chatManager().saveMessage(msgNotification);
                                // refresh to make sure have recall message
                                messageList.refresh();
                            } catch (final HyphenateException e) {
                                e.printStackTrace();

                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    };
                    new Thread(recallSelfRunnable).start();
                    // The ding record is deleted at once on the calling thread, without waiting
                    // for the recall thread to finish.
                    EaseDingMessageHelper.get().delete(contextMenuMessage);
                    break;

                default:
                    break;
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 15:
                    if (data != null) {
                        // Inserts an @mention for the returned username with false as the second
                        // argument, while onAvatarLongClick uses the one-argument form.
                        String username = data.getStringExtra("username");
                        inputAtUsername(username, false);
                    }
                    break;
                case 11:
                    if (data != null) {
                        // Writes a JPEG thumbnail at quality 100 of the recorded video into the
                        // image path, named "thvideo" plus the current millis, then sends the
                        // video with that thumbnail and the returned duration (0 when absent). If
                        // any step throws, for example when no thumbnail bitmap is produced, the
                        // exception is printed and no video message is sent.
                        int duration = data.getIntExtra("dur", 0);
                        String videoPath = data.getStringExtra("path");
                        File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
                        try {
                            try (FileOutputStream fos = new FileOutputStream(file)) {
                                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, 3);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            }
                            sendVideoMessage(videoPath, file.getAbsolutePath(), duration);
                        } catch (Exception e) {
                            e.printStackTrace();
                            file.delete();
                        }

                    }
                    break;
                case 12:
                    if (data != null) {
                        // This is the result of pickFile; a null Uri sends nothing.
                        Uri uri = data.getData();
                        if (uri != null) {
                            sendFileByUri(uri);
                        }
                    }
                    break;

                default:
                    break;
            }
        }

    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {

        // Runs for each outgoing message before it is sent, so every message carries the sender
        // fields below.
        if (robotMessage) {
            message.setAttribute("em_robot_message", robotMessage);
        }
        //环信推送扩展字段
        UserInfo bean = CacheManager.getInstance().getCurrentUser();
        // REAL_NAME is the staff_name_position string formatted with the user's real name and
        // position.
        message.setAttribute("REAL_NAME", getString(R.string.staff_name_position, bean.getRealName(), bean.getPosition()));
        message.setAttribute("STAFF_PORTRAIT", bean.getPortrait());
        message.setAttribute("STAFF_ID", bean.getId());
        // 是否为强制推送
        message.setAttribute("em_force_notification", true);

        String strEmApns = "em_apns_ext";
        String strEmPusName = "em_push_name";
        String strEmPusContent = "em_push_content";
        try {
            // Builds the em_apns_ext JSON from a fixed push name and a push content of real name,
            // full-width colon and message digest; for example, name "A" with digest "hello" gives
            // "A：hello". On JSONException this attribute is skipped, but the attributes already
            // set stay.
            JSONObject extObject = new JSONObject();
            extObject.put(strEmPusName, "\u6548\u7387+");
            String pushBrief = bean.getRealName() + "：" + EaseCommonUtils.getMessageDigest(message, getContext());
            extObject.put(strEmPusContent, pushBrief);
            // 将扩展后的字段添加到消息体
            message.setAttribute(strEmApns, extObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new CallRecallRowProvider();
    }


    @Override
    public void onAvatarClick(EMMessage message) {
        try {
            Log.e("EaseChatFragment", "onAvatarClick: " + message.ext());
            // STAFF_ID may come back as an Integer, which is widened (42 becomes 42L), or
            // otherwise as a Long that is unboxed. Any other type throws and is caught, so the
            // click does nothing. A missing attribute or an id of 0 also opens nothing.
            Object staffId = message.ext().get("STAFF_ID");
            if (staffId != null) {
                long userId = 0;
                if (staffId instanceof Integer) {
                    userId = ((Integer) staffId).longValue();
                } else {
                    userId = (long) staffId;
                }

                if (userId != 0) {
                    Intent intent = new Intent(getActivity(), ContactsDetailActivity.class);
                    intent.putExtra("STAFF_ID", userId);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAvatarLongClick(String username) {
        inputAtUsername(username);
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        super.onCmdMessageReceived(messages);
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        EMMessage.Type type = message.getType();
        // Comparing ordinals matches comparing the enum values; only text bubbles get the menu,
        // and ischatroom is true when chatType is 3.
        if (type.ordinal() == EMMessage.Type.TXT.ordinal()) {
            startActivityForResult((new Intent(getActivity(), ContextMenuActivity.class)).putExtra("message", message)
                    .putExtra("ischatroom", chatType == 3), 14);
        }

    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // Item 1 (camera) and items 13 and 14 (calls) go through ChatPermissions, while 12 opens
        // the picker directly; false is returned for every item.
        switch (itemId) {
            case 1:
                ChatPermissions.requestCameraPermission(this);
                break;
            case 12:
                pickFile();
                break;
            case 13://语音
                ChatPermissions.requestAudioPermission(this);
                break;
            case 14://视频
                ChatPermissions.requestCameraAndAudioPermission(this);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * select file
     */
    protected void pickFile() {
        Intent intent;
        // Below API 19, the picker accepts any openable file type through ACTION_GET_CONTENT. From
        // 19 on, it picks only from external MediaStore images. Either way the result comes back
        // as request code 12.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, 12);
    }

    protected void startVoiceCall() {
        // Without a server connection only a toast appears. Otherwise the call starts with display
        // fields read from the fragment arguments, so getArguments() must be non-null, and absent
        // keys travel as null extras. isComingCall false marks the call as outgoing, and the
        // extend menu is hidden after launch.
        if (!EMClient.getInstance().isConnected()) {
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        } else {
            // 语音通话
            startActivity(new Intent(getActivity(), VoiceCallActivity.class).putExtra("username", toChatUsername)
                    .putExtra("isComingCall", false)
                    .putExtra("realName", getArguments().getString("realName"))
                    .putExtra("portrait", getArguments().getString("portrait"))
                    .putExtra("position", getArguments().getString("position"))
                    .putExtra("regionStr", getArguments().getString("regionStr")));
            inputMenu.hideExtendMenuContainer();
        }
    }

    /**
     * make a video call
     */
    protected void startVideoCall() {
        // Same flow as startVoiceCall, with the same connection check and argument extras, but it
        // opens VideoCallActivity.
        if (!EMClient.getInstance().isConnected())
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        else {
            //环信-视频通话
            startActivity(new Intent(getActivity(), VideoCallActivity.class).putExtra("username", toChatUsername).putExtra("isComingCall", false)
                    .putExtra("realName", getArguments().getString("realName"))
                    .putExtra("portrait", getArguments().getString("portrait"))
                    .putExtra("position", getArguments().getString("position"))
                    .putExtra("regionStr", getArguments().getString("regionStr")));
            inputMenu.hideExtendMenuContainer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    void withRecordAudioPermission() {
        startVoiceCall();
    }

    void onRecordAudioNeverAskAgain() {
        showNeverAskAgainDialog(R.string.permission_audio_never_ask_again);
    }

    void withCameraPermission() {
        selectPicFromCamera();
    }

    void onCameraNeverAskAgain() {
        Log.e("EaseChatFragment", "onCameraNeverAskAgain: ");
        showNeverAskAgainDialog(R.string.permission_camera_never_ask_again);
    }

    void withCameraAndAudioPermission() {
        startVideoCall();
    }

    void onCameraAndAudioNeverAskAgain() {
        showNeverAskAgainDialog(R.string.permission_video_never_ask_again);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base class handles the result first; the grant results are then passed to
        // ChatPermissions together with this fragment.
        ChatPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    public void showNeverAskAgainDialog(int id) {
        // Back presses and outside taps cannot close the dialog, so the user must pick a button;
        // confirm dismisses it and then opens the app's system settings.
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setMessage(getString(id));

        builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
            dialog.dismiss();
            SystemUtil.openAppSetting(getContext());
        })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());

        CustomDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /*******************EventBus********************/

    @Subscribe
    public void onEventHandle(DataMap data) {
        data.getName();
    }

    @Override
    public void onEnterToChatDetails() {
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        //消息框点击事件
        return false;
    }

    /**
     * Row type ids: a voice call is 2 when received and 1 when sent, a video call is 4 received
     * and 3 sent, and a recall notice is 9. Anything else is 0, and for those messages
     * getCustomChatRow returns null. The attributes are tested in the order voice, video, recall.
     */
    private final class CallRecallRowProvider implements EaseCustomChatRowProvider {

        @Override
        public int getCustomChatRowType(EMMessage message) {
            //语音通话
            //视频通话
            if (message.getType() == EMMessage.Type.TXT) {
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? 2 : 1;
                } else if (message.getBooleanAttribute("is_video_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? 4 : 3;
                } else if (message.getBooleanAttribute("message_recall", false)) {
                    return 9;
                }
            }

            return 0;
        }

        @Override
        public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            if (message.getType() == EMMessage.Type.TXT) {
                if (message.getBooleanAttribute("is_voice_call", false) || message.getBooleanAttribute("is_video_call", false)) {
                    // Voice and video calls share one presenter; sent and received rows differ
                    // only by the type id from getCustomChatRowType.
                    return new EaseChatVoiceCallPresenter();
                } else if (message.getBooleanAttribute("message_recall", false)) {
                    return new EaseChatRecallPresenter();
                }
            }
            return null;
        }

        @Override
        public int getCustomChatRowTypeCount() {
            // Reports 11 custom row types, more than the highest id (9) that getCustomChatRowType
            // returns.
            return 11;
        }
    }
}
