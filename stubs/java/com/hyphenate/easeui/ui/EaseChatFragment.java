/*
 * Stand-in for EaseUI's chat screen (its served UI kit is AndroidX): a plain message list of one
 * conversation of the in-process chat store, a text input with send and voice, and a grid of
 * extra items (camera 1, album 2, video 11, file 12 plus what the app registers). Each outgoing
 * message goes through the helper's onSetMessageAttributes before the store sends it. Arguments:
 * chatType (1 single, 2 group, 3 room), userId, and for a search hit msgId / searchDate.
 */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class EaseChatFragment extends Fragment implements EMMessageListener {

    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(EMMessage message);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;
    protected static final int REQUEST_CODE_VIDEO = 11;

    protected Bundle fragmentArgs;
    protected int chatType;
    protected String toChatUsername;
    protected TextView titleBar;
    protected EaseChatMessageList messageList;
    protected EaseChatInputMenu inputMenu;
    protected EaseVoiceRecorderView voiceRecorderView;
    protected EMConversation conversation;
    protected EMMessage contextMenuMessage;
    protected ClipboardManager clipboard;
    protected File cameraFile;
    protected EaseChatFragmentHelper chatFragmentHelper;
    protected EaseChatExtendMenu.EaseChatExtendMenuItemClickListener extendMenuItemClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState, false);
    }

    /** roaming: whether older messages would be fetched from a server; the store keeps them all. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, boolean roaming) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TextView(context);
        titleBar.setId(R.id.chat_title_bar);
        titleBar.setPadding(16, 16, 16, 16);
        root.addView(titleBar);
        messageList = new EaseChatMessageList(context);
        messageList.setId(R.id.message_list);
        root.addView(messageList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        voiceRecorderView = new EaseVoiceRecorderView(context);
        voiceRecorderView.setId(R.id.voice_recorder);
        root.addView(voiceRecorderView);
        inputMenu = new EaseChatInputMenu(context);
        inputMenu.setId(R.id.input_menu);
        root.addView(inputMenu);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentArgs = getArguments();
        chatType = fragmentArgs.getInt("chatType", 1);
        toChatUsername = fragmentArgs.getString("userId");
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        extendMenuItemClickListener = new EaseChatExtendMenu.EaseChatExtendMenuItemClickListener() {
            @Override
            public void onClick(int itemId, View view) {
                if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view)) {
                    return;
                }
                // Album (2) and video (11) are handled here. Camera (1) and file (12) reach the
                // default branch and do nothing unless the helper took them, whereas EaseUI's
                // fragment opens the camera for item 1.
                switch (itemId) {
                    case 2:
                        selectPicFromLocal();
                        break;
                    case REQUEST_CODE_VIDEO:
                        startActivityForResult(new Intent(getActivity(), com.zhaoss.weixinrecorded.activity.RecordedActivity.class), REQUEST_CODE_VIDEO);
                        break;
                    default:
                        break;
                }
            }
        };
        setUpView();
    }

    protected void setUpView() {
        // The title is the raw id, while EaseUI's title bar shows the contact's nick or the
        // group's name.
        titleBar.setText(toChatUsername);
        EMConversation.EMConversationType type = chatType == 1 ? EMConversation.EMConversationType.Chat
                : chatType == 2 ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.ChatRoom;
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        conversation.markAllMessagesAsRead();
        messageList.init(toChatUsername, chatType,
                chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null);
        messageList.setItemClickListener(new EaseChatMessageList.MessageListItemClickListener() {
            @Override
            public boolean onBubbleClick(EMMessage message) {
                if (chatFragmentHelper != null && chatFragmentHelper.onMessageBubbleClick(message)) {
                    return true;
                }
                if (message.getType() == EMMessage.Type.IMAGE || message.getType() == EMMessage.Type.VIDEO) {
                    File file = new File(((EMImageMessageBody) message.getBody()).getLocalUrl());
                    startActivity(new Intent(getActivity(), EaseShowBigImageActivity.class).putExtra("uri", Uri.fromFile(file)));
                    return true;
                }
                return false;
            }

            @Override
            public void onBubbleLongClick(EMMessage message) {
                contextMenuMessage = message;
                if (chatFragmentHelper != null) chatFragmentHelper.onMessageBubbleLongClick(message);
            }

            @Override
            public void onUserAvatarClick(EMMessage message) {
                if (chatFragmentHelper != null) chatFragmentHelper.onAvatarClick(message);
            }

            @Override
            public void onUserAvatarLongClick(String username) {
                if (chatFragmentHelper != null) chatFragmentHelper.onAvatarLongClick(username);
            }
        });
        registerExtendMenuItem();
        inputMenu.init(null);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public void onVoiceButtonClick() {
                if (voiceRecorderView.isRecording()) {
                    int length = voiceRecorderView.stopRecoding();
                    sendVoiceMessage(voiceRecorderView.getVoiceFilePath(), length);
                } else {
                    voiceRecorderView.startRecording();
                }
            }
        });
        if (fragmentArgs.getBoolean("isMessageSingleSearch", false) || fragmentArgs.getBoolean("isMessageListSearch", false)) {
            messageList.select(fragmentArgs.getString("msgId"), fragmentArgs.getLong("searchDate"));
        }
    }

    protected void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper helper) {
        chatFragmentHelper = helper;
    }

    protected void registerExtendMenuItem() {
        inputMenu.registerExtendMenuItem("拍照", 0, 1, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem("相册", 0, 2, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem("视频", 0, REQUEST_CODE_VIDEO, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem("文件", 0, 12, extendMenuItemClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        messageList.refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    protected void inputAtUsername(String username) {
        inputAtUsername(username, true);
    }

    protected void inputAtUsername(String username, boolean autoAddAtSymbol) {
        if (chatType != 2 || username == null || username.equals(EMClient.getInstance().getCurrentUser())) {
            return;
        }
        inputMenu.insertText((autoAddAtSymbol ? "@" : "") + username + " ");
    }

    protected void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendVoiceMessage(String filePath, int length) {
        sendMessage(EMMessage.createVoiceSendMessage(filePath, length, toChatUsername));
    }

    protected void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, toChatUsername));
    }

    protected void sendVideoMessage(String videoPath, String thumbPath, int videoLength) {
        sendMessage(EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, toChatUsername));
    }

    protected void sendFileMessage(String filePath) {
        sendMessage(EMMessage.createFileSendMessage(filePath, toChatUsername));
    }

    protected void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                messageList.refresh();
            }

            @Override
            public void onError(int code, String error) {
                messageList.refresh();
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        messageList.refreshSelectLast();
    }

    /** Copies the picked content into the chat file folder and sends it as a file. */
    protected void sendFileByUri(Uri uri) {
        String path = copyToFile(uri);
        if (path == null) {
            Toast.makeText(getActivity(), "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        sendFileMessage(path);
    }

    private String copyToFile(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath()).exists() ? uri.getPath() : null;
        }
        String name = uri.getLastPathSegment() == null ? "file" + System.currentTimeMillis() : uri.getLastPathSegment();
        File file = new File(PathUtil.getInstance().getImagePath(), name);
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    protected void selectPicFromCamera() {
        // The camera writes through the app's FileProvider (the manifest, res/xml/file_paths): a file:// output fails when the activity starts.
        File dir = new File(getActivity().getCacheDir(), "camera");
        dir.mkdirs();
        cameraFile = new File(dir, EMClient.getInstance().getCurrentUser() + System.currentTimeMillis() + ".jpg");
        Uri output = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", cameraFile);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output), REQUEST_CODE_CAMERA);
    }

    protected void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only camera and album results are read here, so a REQUEST_CODE_VIDEO result falls
        // through. EaseUI's fragment also reads the map result to send a location message.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA) {
            if (cameraFile != null && cameraFile.exists()) {
                sendImageMessage(cameraFile.getAbsolutePath());
            }
        } else if (requestCode == REQUEST_CODE_LOCAL && data != null && data.getData() != null) {
            String path = copyToFile(data.getData());
            if (path != null) sendImageMessage(path);
        }
    }

    /** Closes the extra items, else leaves the chat. */
    public void onBackPressed() {
        if (!inputMenu.onBackPressed()) {
            getActivity().finish();
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Any received list scrolls this list to its end, whatever conversation it belongs to, and
        // the new messages stay unread. EaseUI's fragment reacts only to messages of this chat and
        // marks those read.
        messageList.refreshSelectLast();
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        messageList.refresh();
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
        messageList.refresh();
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        messageList.refresh();
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        messageList.refresh();
    }
}
