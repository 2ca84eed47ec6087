/*
 * Shows the settings of one group chat, named by the GROUP_ID extra, and lets the current user
 * change them. initData asks the presenter for group info. showGroupInfo then stores it, sets
 * isOwner and only after that requests the member list, so the owner-only controls and the grid's
 * add and remove cells depend on that first reply. The mute and pin switches take their state from
 * EMClient before their listeners are attached. Name and avatar edits share showMessage as the
 * success callback, and editType tells the two apart. The avatar path runs album, crop, upload
 * token, upload and then update.
 */
package com.telvavan.app.module.addressbook.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.addressbook.contract.GroupMemberContract;
import com.telvavan.app.module.addressbook.presenter.GroupMemberPresenter;
import com.telvavan.app.module.addressbook.adapter.GroupMemberAdapter;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.addressbook.request.GroupMemberListRequest;
import com.telvavan.app.module.common.UploadContract;
import com.telvavan.app.module.common.UploadPresenter;
import com.telvavan.app.module.common.result.GetUpTokenResult;
import com.telvavan.app.module.common.view.ShowBigImageActivity;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.message.bean.GroupInfoBean;
import com.telvavan.app.module.message.view.ChattingRecordsSearchActivity;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.ImageCropper;
import com.telvavan.app.utils.FileUtil;
import com.telvavan.app.utils.SystemUtil;
import com.telvavan.app.widget.CustomDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 群聊设置界面
 */
public class GroupSettingsActivity extends BaseMvpActivity implements GroupMemberContract.GroupMemberView, UploadContract.UploadViewApi {

    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_number_group_member)
    TextView tvNumberGroupMember;
    @BindView(R.id.rv_group_member)
    RecyclerView rvGroupMember;
    @BindView(R.id.switch_top_chat)
    ToggleButton switchTopChat;
    @BindView(R.id.switch_message_free)
    ToggleButton switchMessageFree;
    @BindView(R.id.btn_view_all_member)
    RelativeLayout btnViewAllMember;
    @BindView(R.id.layout_container)
    NestedScrollView layoutContainer;
    @BindView(R.id.iv_camera_avatar_edit)
    ImageView ivCameraAvatarEdit;
    @BindView(R.id.btn_edit_group_name)
    Button btnEditGroupName;
    @BindView(R.id.layout_group_name)
    RelativeLayout layoutGroupName;
    @BindView(R.id.iv_group_portrait)
    ImageView ivGroupPortrait;
    @BindView(R.id.tv_group_desc)
    TextView tvGroupDesc;
    @BindView(R.id.ll_group_transfer)
    RelativeLayout llGroupTransfer;
    @BindView(R.id.tv_group_transfer)
    TextView tvGroupTransfer;

    /**
     * Set to this activity in initView. initData builds both presenters with it, so initView must
     * run first.
     */
    private Context context;
    /**
     * Stays null until showGroupInfo receives a non-null bean. The description and name edits then
     * update this copy in place.
     */
    private GroupInfoBean groupInfo; // 群聊信息
    private GroupMemberAdapter memberAdapter;
    /**
     * The same list object is handed to memberAdapter, so showMembers edits it in place and
     * notifies the adapter rather than replacing it.
     */
    private List<StaffBean> members; // 群成员列表
    private String groupId; // 群ID
    private long staffId; // 员工ID
    private GroupMemberContract.GroupMemberRequester presenter;
    private GroupMemberListRequest memberListRequest;
    /**
     * Set from getIsOwner() == 1 in showGroupInfo. It decides the grid click mapping, the
     * adapter's invite mode, and whether tapping the portrait edits it or opens it.
     */
    private boolean isOwner = false; // 是否是群主
    /**
     * Runs the push-setting call on a new thread, off the UI thread. Any exception is only
     * printed, so the switch keeps showing the new state either way.
     */
    private CompoundButton.OnCheckedChangeListener messageFreeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, final boolean isChecked) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The push call takes a list, so the single group id is wrapped in one.
                        List<String> list = new ArrayList<>();
                        list.add(groupId);
                        if (isChecked) {
                            EMClient.getInstance().pushManager().updatePushServiceForGroup(list, true);
                        } else {
                            EMClient.getInstance().pushManager().updatePushServiceForGroup(list, false);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    };
    /**
     * Pinning is stored in the conversation's ext field: "isTop" when checked and "toTop"
     * otherwise. initData treats only an exact "isTop" as pinned.
     */
    private CompoundButton.OnCheckedChangeListener topChatListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            try {
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId, EMConversation.EMConversationType.GroupChat, true);
                if (isChecked) {
                    conversation.setExtField("isTop");
                } else {
                    conversation.setExtField("toTop");
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    };

    private UploadContract.UploadPresenterApi uploadPresenter;
    /**
     * Set from the crop output in onActivityResult and read when the upload token arrives.
     * showMessage deletes it after the avatar update succeeds.
     */
    private File avatarFile; // 待上传的图片
    private String newGroupName; // 新的群名
    /**
     * Must be set before each update request, because showMessage reads it to decide which field
     * the success belongs to.
     */
    private int editType; // 更改类型  0为群名 1为群头像

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_settings);
        // Fields must be bound before initView and initData use them, so this call stays ahead of
        // both.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        context = this;
        // Shows a count of 0 until group info or the member list arrives.
        tvNumberGroupMember.setText(String.format(getString(R.string.number_work_group_member), 0));
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new GroupMemberPresenter(this, context);
        uploadPresenter = new UploadPresenter(this, context);
        groupId = getIntent().getStringExtra("GROUP_ID");
        staffId = CacheManager.getInstance().getCurrentUserId();
        initMemberRequest();
        // Only group info is requested here; the member list follows from showGroupInfo. The
        // loading dialog is closed by showMembers or showError.
        presenter.requestGroupInfo(groupId, staffId);
        showLoadingDialog("正在加载...");
        // The mute switch is checked here before its listener is attached below, so this initial
        // sync sends no push-setting update.
        List<String> noPushGroups = EMClient.getInstance().pushManager().getNoPushGroups();
        if (noPushGroups != null) {
            for (String id : noPushGroups) {
                if (id.equals(groupId)) {
                    switchMessageFree.setChecked(true); // 免打扰
                }
            }
        }

        switchMessageFree.setOnCheckedChangeListener(messageFreeListener);
        // The pin switch follows the same order: its state is restored first and its listener is
        // attached after.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId, EMConversation.EMConversationType.GroupChat, true);
        if (!TextUtils.isEmpty(conversation.getExtField()) && conversation.getExtField().equals("isTop")) {
            switchTopChat.setChecked(true); // 置顶
        }
        switchTopChat.setOnCheckedChangeListener(topChatListener);
    }

    /**
     * Builds the member request only once. Every later reload reuses this object, so it always
     * asks for offset 0, at most 15 members and type 0.
     */
    private void initMemberRequest() {
        if (memberListRequest == null) {
            memberListRequest = new GroupMemberListRequest();
            memberListRequest.setOffset(0);
            memberListRequest.setMax(15);
            memberListRequest.setStaffId(staffId);
            memberListRequest.setCurStaffId(staffId);
            memberListRequest.setGroupNum(groupId);
            memberListRequest.setType(0);
        }
    }

    private void initRecyclerView() {
        rvGroupMember.setHasFixedSize(true);
        rvGroupMember.setNestedScrollingEnabled(false);
        // The grid has five columns.
        rvGroupMember.setLayoutManager(new GridLayoutManager(context, 5));
        memberAdapter = new GroupMemberAdapter();
        members = new ArrayList<>();
        memberAdapter.setMembers(members);
        // For an owner, cells 0 and 1 are the add and remove buttons, so member indices are
        // shifted by 2. For example, position 4 opens members.get(2). For other users the position
        // maps directly to the list.
        memberAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (isOwner) {
                    if (position == 0) { // + 进入添加人界面
                        Intent intent = new Intent(context, SelectGroupMemberActivity.class);
                        intent.putExtra("GROUP_ID", groupId);
                        // onActivityResult reloads the member list when the returned result code
                        // is 1008 or 1009.
                        startActivityForResult(intent, 1009);
                    } else if (position == 1) { // - 进入移除人界面
                        Intent intent = new Intent(context, RemoveGroupMemberActivity.class);
                        intent.putExtra("GROUP_ID", groupId);
                        startActivityForResult(intent, 1008);
                    } else { // 进入更多资料界面
                        StaffBean member = members.get(position - 2);
                        Intent intent = new Intent(context, ContactsDetailActivity.class);
                        intent.putExtra("STAFF_ID", member.getStaffId());
                        startActivity(intent);
                    }
                } else {
                    StaffBean member = members.get(position);
                    Intent intent = new Intent(context, ContactsDetailActivity.class);
                    intent.putExtra("STAFF_ID", member.getStaffId());
                    startActivity(intent);
                }
            }
        });

        memberAdapter.setHasStableIds(true);
        rvGroupMember.setAdapter(memberAdapter);
    }

    /**
     * One handler serves all these bound clicks and dispatches on the view id. Ids not listed in
     * the switch do nothing.
     */
    @OnClick({R.id.btn_back, R.id.btn_find_chatting_records, R.id.btn_clear_chatting_records, R.id.btn_send_msg, R.id.btn_view_all_member,
            R.id.layout_group_name, R.id.ll_group_desc, R.id.ll_group_transfer})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_find_chatting_records: // 查找聊天记录
                // Passes the group id as the conversation id, the GroupChat type name as the chat
                // type, and the group name, once group info has loaded, as the display name.
                startActivity(new Intent(context, ChattingRecordsSearchActivity.class)
                        .putExtra("CONVERSATION_ID", groupId)
                        .putExtra("CHAT_TYPE", EMMessage.ChatType.GroupChat.name()).putExtra("REAL_NAME", groupInfo == null ? null : groupInfo.getGroupName()));
                break;
            case R.id.btn_clear_chatting_records: // 清空聊天记录
                showClearHistoryDialog();
                break;
            case R.id.btn_send_msg: // 发消息 -> finish
                // Going back to the chat simply means finishing this screen, and only once group
                // info has loaded.
                if (groupInfo != null) {
                    finish();
                }
                break;
            case R.id.btn_view_all_member: // 查看所有群成员
                intent = new Intent(context, AllGroupMemberActivity.class);
                intent.putExtra("GROUP_ID", groupId);
                intent.putExtra("isGroupOwner", isOwner);
                startActivityForResult(intent, 1009);
                break;
            case R.id.layout_group_name: // 点击修改群聊昵称
                // showGroupInfo disables this row for non-owners.
                editType = 0;
                showEditNameDialog();
                break;
            case R.id.ll_group_desc: //　跳转到群描述
                // The description screen shows the loaded group info, so it opens only once that
                // has arrived.
                if (groupInfo != null) {
                    intent = new Intent(context, GroupDescActivity.class);
                    // The edited remark comes back to onActivityResult under newGroupRemark, with
                    // both request and result code 1001.
                    intent.putExtra("groupBean", groupInfo);
                    startActivityForResult(intent, 1001);
                }
                break;
            case R.id.ll_group_transfer: //　跳转到群转让
                intent = new Intent(context, GroupTransferActivity.class);
                intent.putExtra("groupNum", groupId);
                startActivityForResult(intent, 1002);
                break;
        }
    }

    /**
     * 编辑群聊名
     */
    private void showEditNameDialog() {
        // The custom layout replaces the window content, so its own positive and negative buttons
        // handle confirm and cancel.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialogStyle).create();
        View mEditNameDialog = LayoutInflater.from(context).inflate(R.layout.dialog_contain_edittext, null);
        TextView dialogTitle = mEditNameDialog.findViewById(R.id.tv_title);
        dialogTitle.setText(R.string.msg_input_group_name);
        TextView tvMessage = mEditNameDialog.findViewById(R.id.tv_message);
        tvMessage.setVisibility(View.GONE);
        final EditText editText = mEditNameDialog.findViewById(R.id.edit_text);
        editText.setHint(R.string.name_2);
        mEditNameDialog.findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed. Empty or whitespace-only input shows a toast and leaves the
                // dialog open.
                if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                    // The name is held in newGroupName because showMessage applies it only after
                    // the server confirms.
                    newGroupName = editText.getText().toString().trim();
                    // A null avatar argument means only the name is updated.
                    presenter.requestUpdate(groupId, newGroupName, null);
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, "请输入新的群聊名称", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mEditNameDialog.findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(mEditNameDialog);
        dialog.getWindow().setContentView(mEditNameDialog);
        dialog.show();
    }

    /**
     * 群主更换群聊头像，其他成员查看大图
     */
    @OnClick(R.id.iv_group_portrait)
    public void avatarEdit() {
        if (isOwner) {
            // Setting editType here makes the later showMessage treat success as an avatar change.
            // onActivityResult handles request code 1000 as the album pick.
            editType = 1;
            SystemUtil.openAlbum(this);
        } else {
            if (groupInfo != null && !TextUtils.isEmpty(groupInfo.getImageUrl())) {
                Intent intent = new Intent(context, ShowBigImageActivity.class);
                intent.putExtra("IMAGE_URL", groupInfo.getImageUrl());
                startActivity(intent);
            }
        }
    }

    private void clearChatHistory() {
        // Looks up the conversation without the create flag. If none exists there is nothing to
        // clear, and the toast is shown either way.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId, EMConversation.EMConversationType.GroupChat);
        if (conversation != null) {
            conversation.clearAllMessages();
        }
        Toast.makeText(this, R.string.msg_messages_are_empty, Toast.LENGTH_SHORT).show();
    }

    private void showClearHistoryDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(R.string.prompt);
        builder.setMessage(R.string.msg_clear_group_chatting_history);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clearChatHistory();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches are tested in order, so a successful crop is handled before the generic
        // result-code checks below.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) { //　裁剪图片
            Uri resultUri = UCrop.getOutput(data);
            try {
                // Opening the stream throws FileNotFoundException for a missing crop output before
                // any upload begins. The decoded bitmap is not kept.
                InputStream inputStream = getContentResolver().openInputStream(resultUri);
                BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                avatarFile = new File(new URI(resultUri.toString()));
                // The upload itself waits for onTokenReceived.
                uploadPresenter.requestUploadToken(1, staffId);
            } catch (IOException | URISyntaxException e) {
                e.printStackTrace();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) { // 裁切图片失败
            Toast.makeText(this, UCrop.getError(data).getMessage(), Toast.LENGTH_SHORT).show();
        } else if (requestCode == SystemUtil.REQUEST_CODE_ALBUM) { // 从相册选中图片
            try {
                // The crop result returns to this method under UCrop.REQUEST_CROP.
                ImageCropper.startCrop(this, data.getData(), UCrop.REQUEST_CROP, 1, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == 1008 || resultCode == 1009) { // 移除群成员 或者 添加群成员
            // The group info brings the new member count, and showGroupInfo then reloads the
            // members.
            presenter.requestGroupInfo(groupId, staffId); // 重新加载群成员
        } else if (requestCode == 1001 && resultCode == 1001) { //　修改群描述
            // 更新群描述
            groupInfo.setRemark(data.getStringExtra("newGroupRemark"));
            tvGroupDesc.setText(groupInfo.getRemark());

        } else if (requestCode == 1002 && resultCode == 1002) {
            //　群转让成功后，刷新重新请求群资料数据
            presenter.requestGroupInfo(groupId, staffId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
        closeLoadingDialog();
        if (errorCode == 401) { // 已在其他设备登录
            Intent intent = new Intent(context, AlreadyLoggedInActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void showMembers(List<StaffBean> mList) {
        // Invite mode follows isOwner, which is why members are only requested after showGroupInfo
        // has set it.
        memberAdapter.setInviteMode(isOwner);
        if (members.size() != 0) {
            members.clear();
        }
        members.addAll(mList);
        // Moves the member whose memberType is 0 to the front; if several match, the last one
        // wins. For example, [A(1), B(0), C(1)] becomes [B, A, C]. With no match, remove(null)
        // finds nothing and the server order stays.
        StaffBean owner = null;
        for (StaffBean member : members) {
            if (member.getMemberType() == 0) {
                owner = member;
            }
        }
        members.remove(owner);
        if (owner != null) {
            members.add(0, owner);
        }
        memberAdapter.notifyDataSetChanged();
        // Shows the group's whole count from the group info, not the number loaded here, which the
        // request caps at 15.
        tvNumberGroupMember.setText(String.format(getString(R.string.number_work_group_member), groupInfo.getGroupCount()));
        closeLoadingDialog();
    }

    @Override
    public void showGroupInfo(GroupInfoBean groupInfo) {
        if (groupInfo != null) {
            this.groupInfo = groupInfo;
            // The controls below are shown or enabled only for the owner.
            isOwner = groupInfo.getIsOwner() == 1;
            ivCameraAvatarEdit.setVisibility(isOwner ? View.VISIBLE : View.GONE);
            btnEditGroupName.setVisibility(isOwner ? View.VISIBLE : View.GONE);
            layoutGroupName.setEnabled(isOwner);
            llGroupTransfer.setVisibility(isOwner ? View.VISIBLE : View.GONE);
            tvGroupName.setText(groupInfo.getGroupName());          // 显示群聊昵称
            // An empty remark is shown as 未设置.
            tvGroupDesc.setText(TextUtils.isEmpty(groupInfo.getRemark()) ? "未设置" : groupInfo.getRemark()); //  设置群描述
            tvGroupTransfer.setText(groupInfo.getGroupName());      // 显示群转让

            // 获取群聊头像
            Glide.with(context)
                    .load(this.groupInfo.getImageUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .apply(RequestOptions.placeholderOf(R.mipmap.icon_group_avatar))
                    .apply(RequestOptions.errorOf(R.mipmap.icon_group_avatar))
                    .into(ivGroupPortrait);

            tvNumberGroupMember.setText(String.format(getString(R.string.number_work_group_member), groupInfo.getGroupCount())); // 显示群成员数量
            // Members are requested only here, after isOwner is set, so the grid mapping and
            // invite mode match the owner state.
            presenter.requestMembers(memberListRequest); // 获取群成员
        }
    }

    @Override
    public void showMessage(String url) { // 群名或群头像修改成功
        Toast.makeText(context, R.string.msg_save_success, Toast.LENGTH_SHORT).show();
        if (editType == 0) {
            groupInfo.setGroupName(newGroupName);
            tvGroupName.setText(newGroupName);
        } else {
            Glide.with(context)
                    .load(url)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .apply(RequestOptions.errorOf(R.mipmap.icon_group_avatar))
                    .into(ivGroupPortrait);
            if (avatarFile != null && avatarFile.exists()) {
                avatarFile.delete();
            }
        }
    }

    @Override
    public void onUploadError(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUploadSuccess(String hash) {
        // Sends the uploaded hash as the new avatar with a null name, the mirror of the name edit,
        // which sends a null avatar.
        presenter.requestUpdate(groupInfo.getGroupNum(), null, hash); // 请求更换的群头像
    }

    @Override
    public void onTokenReceived(GetUpTokenResult result) {
        if (avatarFile != null && avatarFile.exists()) {
            // The object key is the server-given key plus the file's suffix. Without an existing
            // cropped file nothing is uploaded.
            uploadPresenter.uploadFile(staffId, avatarFile, result.getToken(), result.getKey() + FileUtil.getSuffix(avatarFile), null);
        }
    }
}
