/*
 * Shows and edits the settings of one chat group whose id arrives in the "GROUP_ID" intent extra.
 * initView asks the group presenter for the group info. showGroupInfo then picks the owner or
 * member header, loads the avatar and requests the members. showGroupMembers copies those members
 * into the list the grid adapter shares. An avatar change runs as a chain: pick, crop to 1:1,
 * fetch an upload token, upload, save the returned URL, and finally showSaveSuccess, which
 * editMode tells apart from a rename. The do-not-disturb and pin-chat switches write straight to
 * the chat SDK push settings and the app's pinned-chat helper.
 */
package com.telvavan.app.module.message.view;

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
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.telvavan.app.R;
import com.telvavan.app.helper.AvatarTextUtils;
import com.telvavan.app.helper.ImagePicker;
import com.telvavan.app.helper.UserManager;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.base.SwsApplication;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.utils.FileBase64Utils;
import com.telvavan.app.utils.SystemUtil;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.addressbook.view.ContactsDetailActivity;
import com.telvavan.app.module.common.PortraitUploadContract;
import com.telvavan.app.module.common.PortraitUploadPresenter;
import com.telvavan.app.module.common.result.GetUpTokenResult;
import com.telvavan.app.module.common.view.ShowBigImageActivity;
import com.telvavan.app.module.message.adapter.GroupMemberAdapter;
import com.telvavan.app.module.message.bean.GroupInfoBean;
import com.telvavan.app.module.message.GroupInfoContract;
import com.telvavan.app.module.message.GroupInfoPresenter;
import com.telvavan.app.third.em.domain.TopUser;
import com.telvavan.app.widget.CustomDialog;
import com.telvavan.app.widget.GridSpacingItemDecoration;
import com.telvavan.app.widget.RoundImageView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupSettingsActivity extends BaseMvpActivity implements PortraitUploadContract.View,
        GroupInfoContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_group_portrait_common)
    RoundImageView imgGroupPortrait;
    @BindView(R.id.tv_group_name_common)
    TextView tvGroupName;
    @BindView(R.id.img_user_portrait_admin)
    RoundImageView imgGroupPortraitAdmin;
    @BindView(R.id.tv_group_name_admin)
    TextView tvGroupNameAdmin;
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
    @BindView(R.id.layout_group_img)
    RelativeLayout layoutGroupImg;
    @BindView(R.id.layout_group_name)
    RelativeLayout layoutGroupName;
    @BindView(R.id.layout_group_info)
    LinearLayout layoutGroupInfo;
    @BindView(R.id.layout_group_info_admin)
    LinearLayout layoutGroupInfoAdmin;
    @BindView(R.id.default_avatar_admin)
    TextView defaultAvatarAdmin;
    @BindView(R.id.default_avatar_common)
    TextView defaultAvatarCommon;

    /**
     * Set to this activity in initView and used for every intent, dialog, Toast and Glide call
     * here.
     */
    private Context context;
    private GroupMemberAdapter memberAdapter;
    /**
     * Null until showGroupInfo receives a non-null bean; until then record search passes no title,
     * the big image does nothing, and the avatar URL update depends on that load having finished.
     */
    private GroupInfoBean groupInfo;
    /**
     * The same instance is handed to the adapter in setupMemberList and is only mutated in place
     * afterwards, so the adapter keeps seeing the current members.
     */
    private List<StaffBean> staffList;
    private String groupId;
    private long currentUserId;
    private GroupInfoContract.Presenter groupPresenter;
    private PortraitUploadContract.Presenter avatarPresenter;
    private AlertDialog editNameDialog;
    /**
     * Set from getIsOwner() == 1; it decides whether grid positions 0 and 1 are add and remove
     * actions, and whether the adapter runs in manage mode.
     */
    private boolean isOwner = false;
    /**
     * The trimmed name last submitted from the dialog; showSaveSuccess displays it when editMode
     * is 0.
     */
    private String newGroupName;
    private int editMode; // 0 修改群名 1 修改群头像
    /**
     * Set once the crop succeeds and read by uploadAvatar; it is deleted after an avatar save
     * succeeds.
     */
    private File portraitFile; //群头像

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_settings);
        ButterKnife.bind(this);
        // Called after ButterKnife.bind so every bound view field is non-null when initView runs.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        this.context = this;
        tvTitle.setText(R.string.work_group_settings);
        // Shows a count of 0 until group info or the member list replaces it.
        tvNumberGroupMember.setText(String.format(getString(R.string.number_work_group_member), 0));
        setupMemberList();
        this.groupPresenter = new GroupInfoPresenter(this,
                this.context);
        this.avatarPresenter = new PortraitUploadPresenter(this,
                this.context);
        groupId = getIntent().getStringExtra("GROUP_ID");
        currentUserId = UserManager.getInstance().getUserId();
        // groupId and currentUserId must be read before this request, and both presenters already
        // exist, because the reply may call back into either view method.
        groupPresenter.getGroupInfo(groupId, currentUserId);
        // The loading dialog stays up until showGroupMembers or showError closes it.
        showLoadingDialog("正在加载...");

        // 消息免打扰
        List<String> list = EMClient.getInstance().pushManager().getNoPushGroups();
        // The switch is checked only when groupId appears in the SDK's no-push list; a null list
        // leaves it unchecked.
        if (list != null) {
            for (String id : list) {
                if (id.equals(groupId)) {
                    switchMessageFree.setChecked(true);
                }
            }
        }
        // The listener is attached after the initial setChecked, so restoring the saved state does
        // not send a push-setting update.
        switchMessageFree.setOnCheckedChangeListener(pushCheckListener);
        // 是否置顶聊天
        Map<String, TopUser> topUserMap = SwsApplication.getInstance().getTopUserMap();
        switchTopChat.setChecked(topUserMap.containsKey(groupId));
        // Attached after the checked state is restored from the pinned map; attaching it earlier
        // would flip the pin on every screen open.
        switchTopChat.setOnCheckedChangeListener(topChatCheckListener);
    }

    private void setupMemberList() {
        // 初始化成员列表
        rvGroupMember.addItemDecoration(new GridSpacingItemDecoration(5, com.telvavan.app.utils.DensityUtils.dp2px(this, 12), true));
        rvGroupMember.setHasFixedSize(true);
        // Nested scrolling is off so the grid scrolls together with the surrounding
        // NestedScrollView instead of on its own.
        rvGroupMember.setNestedScrollingEnabled(false);
        rvGroupMember.setLayoutManager(new GridLayoutManager(this.context, 5));
        memberAdapter = new GroupMemberAdapter();
        staffList = new ArrayList<>();
        memberAdapter.setStaffList(staffList);
        memberAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // For an owner, the first two cells are the add and remove actions, so members
                // start at position 2. For example, position 5 opens staffList.get(3).
                if (isOwner) {
                    if (position == 0) {
                        Intent intent = new Intent(context, SelectContactActivity.class);
                        intent.putExtra("GROUP_ID", groupId);
                        intent.putExtra("select_contact_uses", 0);
                        // Request codes 1009 for adding and 1008 for removing tell the two
                        // member-changing screens apart.
                        startActivityForResult(intent, 1009);
                    } else if (position == 1) {
                        Intent intent = new Intent(context, RemoveGroupMemberActivity.class);
                        intent.putExtra("GROUP_ID", groupId);
                        startActivityForResult(intent, 1008);
                    } else {
                        StaffBean staffBean = staffList.get(position - 2);
                        Intent intent = new Intent(context, ContactsDetailActivity.class);
                        intent.putExtra("STAFF_ID", staffBean.getStaffId());
                        startActivity(intent);
                    }
                } else {
                    // For a non-owner, positions map one-to-one onto staffList.
                    StaffBean staffBean = staffList.get(position);
                    Intent intent = new Intent(context, ContactsDetailActivity.class);
                    intent.putExtra("STAFF_ID", staffBean.getStaffId());
                    startActivity(intent);
                }

            }
        });
        memberAdapter.setHasStableIds(true);
        rvGroupMember.setAdapter(memberAdapter);

    }

    @OnClick({R.id.btn_back, R.id.btn_find_chatting_records, R.id.btn_clear_chatting_records,
            R.id.btn_view_all_member, R.id.img_group_portrait_common, R.id.layout_group_img, R.id.layout_group_name})
    public void onViewClicked(View view) {
        // Ids with no case, such as the common portrait, do nothing here; that view's enlarge
        // action runs through showBigImage.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_find_chatting_records:
                // The group name from groupInfo is passed as the title once the group info has
                // loaded.
                startActivity(new Intent(context, ChattingRecordsSearchActivity.class)
                        .putExtra("CONVERSATION_ID", groupId)
                        .putExtra("USER_NAME", groupInfo == null ? null : groupInfo.getGroupName()));
                break;
            case R.id.btn_clear_chatting_records:
                showClearHistoryDialog();
                break;
            case R.id.btn_view_all_member:
                Intent intent = new Intent(context, AllGroupMemberActivity.class);
                // staffList is created as an ArrayList, which is what lets the list itself pass
                // the Serializable cast.
                intent.putExtra("GROUP_ALL_MEMBER", (Serializable) staffList);
                intent.putExtra("GROUP_ID", groupId);
                startActivity(intent);
                break;
            case R.id.layout_group_img:
                // editMode is set before the picker starts, so the later showSaveSuccess is read
                // as an avatar save.
                this.editMode = 1;
                SystemUtil.openAlbum(this);
                break;
            case R.id.layout_group_name:
                // Marks the coming save as a rename for showSaveSuccess.
                this.editMode = 0;
                showEditNameDialog();
                break;
        }
    }

    @OnClick({R.id.img_group_portrait_common, R.id.img_user_portrait_admin})
    public void showBigImage() {
        // Does nothing before the group info has loaded, or when the group has no image URL, which
        // is the case where the text avatar is shown instead.
        if (groupInfo != null && !TextUtils.isEmpty(groupInfo.getImageUrl())) {
            Intent intent = new Intent(this.context, ShowBigImageActivity.class);
            intent.putExtra("IMAGE_URL", groupInfo.getImageUrl());
            startActivity(intent);
        }
    }

    // 清除群聊记录
    private void clearChatMessages() {
        // The conversation is looked up by the screen's group id as a group chat. When no local
        // conversation exists, nothing is cleared but the toast still appears.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId, EMConversation.EMConversationType.GroupChat);
        if (conversation != null) {
            conversation.clearAllMessages();
        }
        Toast.makeText(this, R.string.msg_messages_are_empty, Toast.LENGTH_SHORT).show();
    }

    private void showClearHistoryDialog() {
        // Messages are cleared only from the positive button; both buttons dismiss the dialog.
        CustomDialog dialog = new CustomDialog.Builder(context)
                .setTitle(R.string.prompt)
                .setMessage(R.string.msg_clear_group_chatting_history)
                .setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                clearChatMessages();
                                dialogInterface.dismiss();
                            }
                        }
                ).setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }
                ).create();
        dialog.show();
    }

    private void showEditNameDialog() {
        // A new dialog is built on each call and the field is overwritten, so the button listeners
        // always dismiss the latest one.
        editNameDialog = new AlertDialog.Builder(context,
                R.style.dialogStyle).create();
        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_contain_edittext, null);
        TextView title = dialogView.findViewById(R.id.tv_title);
        title.setText(R.string.msg_input_group_name);
        View message = dialogView.findViewById(R.id.tv_message);
        message.setVisibility(View.GONE);
        final EditText editText = dialogView.findViewById(R.id.edit_text);
        editText.setHint(R.string.name_2);
        View positiveButton = dialogView.findViewById(R.id.positiveButton);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input is rejected and the dialog stays open. For
                // example, "  Team  " is submitted as "Team".
                if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                    newGroupName = editText.getText().toString().trim();
                    // The null image argument makes this a rename only. The dialog closes before
                    // the server answers, and the outcome arrives through showSaveSuccess or
                    // showError.
                    groupPresenter.updateGroupInfo(groupId, newGroupName, null);
                    editNameDialog.dismiss();
                } else {
                    Toast.makeText(context, "请输入新的群聊名称", Toast.LENGTH_SHORT).show();
                }
            }
        });
        View negativeButton = dialogView.findViewById(R.id.negativeButton);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editNameDialog.dismiss();
            }
        });
        editNameDialog.setView(dialogView);

        Window window = editNameDialog.getWindow();
        window.setContentView(dialogView);
        editNameDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful crop is checked first. A crop error is then handled for any request.
        // Request 1000, the image picker, is next, and it starts a square crop that comes back
        // here as UCrop.REQUEST_CROP.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            try {
                // Opening and decoding the crop output throws FileNotFoundException when it is
                // unreadable, which stops the flow before any token is requested. The decoded
                // bitmap itself is discarded.
                BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                URI uri = new URI(resultUri.toString());
                // new File(URI) accepts only an absolute file: URI, so this relies on the crop
                // output being a file Uri.
                portraitFile = new File(uri);
                // The token reply continues in uploadAvatar, then updateGroupAvatarUrl, then
                // showSaveSuccess.
                avatarPresenter.getUploadToken(currentUserId);
            } catch (FileNotFoundException | URISyntaxException e) {
                e.printStackTrace();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Throwable cropError = UCrop.getError(data);
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (requestCode == 1000) {
            try {
                Uri imageUri = data.getData();
                ImagePicker.startCrop(this, imageUri, UCrop.REQUEST_CROP, 1, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == 1008 || resultCode == 1009) {
            // Reloads the member grid when either member screen returns result code 1008 or 1009.
            groupPresenter.getGroupMembers(groupId, currentUserId, 0);
        }
        // The superclass is called last, after every branch.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private CompoundButton.OnCheckedChangeListener pushCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            // The SDK call runs on a new thread, off the UI thread. Failures are only printed, so
            // the switch keeps its new position even if the update fails.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        List<String> list = new ArrayList<>();
                        list.add(groupId);
                        // isChecked is passed through as the flag for this one-element list
                        // holding only groupId.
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

    private CompoundButton.OnCheckedChangeListener topChatCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            // Only groupId is passed, not isChecked, so this toggles. The switch and the pinned
            // map stay in step because the switch's initial state was read from that map.
            AvatarTextUtils.toggleTopChat(groupId);
        }
    };

    @Override
    public void showError(String message) {
        // Every failed request ends here and closes the loading dialog.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        closeLoadingDialog();
    }

    @Override
    public void showGroupMembers(List<StaffBean> list) {
        // Manage mode is set before the data changes, so the redraw uses the owner layout when it
        // applies.
        this.memberAdapter.setManageMode(isOwner);
        // The list is cleared in place to keep the adapter's reference valid; an empty list skips
        // the clear.
        if (staffList.size() != 0) {
            staffList.clear();
        }
        staffList.addAll(list);
        memberAdapter.notifyDataSetChanged();
        // The label now shows the loaded list size and replaces the count taken from the group
        // info.
        tvNumberGroupMember.setText(String.format(getString(R.string.number_work_group_member),
                staffList.size()));
        closeLoadingDialog();
    }

    @Override
    public void showGroupInfo(GroupInfoBean groupInfo) {
        if (groupInfo != null) {
            this.groupInfo = groupInfo;
            // Only one of the owner and member header layouts is made visible here.
            this.isOwner = groupInfo.getIsOwner() == 1;
            if (groupInfo.getIsOwner() == 1) {
                layoutGroupInfoAdmin.setVisibility(View.VISIBLE);
                tvGroupNameAdmin.setText(groupInfo.getGroupName());
            } else {
                layoutGroupInfo.setVisibility(View.VISIBLE);
                tvGroupName.setText(groupInfo.getGroupName());
            }
            loadGroupAvatar();
            // A provisional count from getGroupCount is shown until the members arrive.
            tvNumberGroupMember.setText(String.format(getString(R.string.number_work_group_member),
                    groupInfo.getGroupCount()));
            // Members are requested only after group info, so isOwner is already known when
            // showGroupMembers sets manage mode.
            groupPresenter.getGroupMembers(groupId, UserManager.getInstance().getUserId(), 0);
        }
    }

    // 加载群聊头像
    private void loadGroupAvatar() {
        // Uses the same owner and member split as the header. An empty URL hides the image view
        // and shows text derived from the group name instead.
        if (groupInfo.getIsOwner() == 1) {// 是否是群主
            if (!TextUtils.isEmpty(groupInfo.getImageUrl())) {
                Glide.with(context)
                        .load(groupInfo.getImageUrl())
                        .into(imgGroupPortraitAdmin);
            } else {
                defaultAvatarAdmin.setVisibility(View.VISIBLE);
                imgGroupPortraitAdmin.setVisibility(View.GONE);
                defaultAvatarAdmin.setText(AvatarTextUtils.getAvatarText(groupInfo.getGroupName()));
            }
        } else {
            if (!TextUtils.isEmpty(groupInfo.getImageUrl())) {
                Glide.with(context)
                        .load(groupInfo.getImageUrl())
                        .into(imgGroupPortrait);
            } else {
                defaultAvatarCommon.setVisibility(View.VISIBLE);
                imgGroupPortrait.setVisibility(View.GONE);
                defaultAvatarCommon.setText(AvatarTextUtils.getAvatarText(groupInfo.getGroupName()));
            }
        }
    }

    @Override
    public void showSaveSuccess(String imgUrl) {
        Toast.makeText(context, R.string.msg_save_success, Toast.LENGTH_SHORT).show();
        // Rename and avatar saves both report here, and editMode picks which one it was. Both
        // branches update the owner header views.
        if (editMode == 0) {
            tvGroupNameAdmin.setText(newGroupName);
        } else {
            // A group that had no image shows the text avatar; the new image replaces it.
            defaultAvatarAdmin.setVisibility(View.GONE);
            imgGroupPortraitAdmin.setVisibility(View.VISIBLE);
            Glide.with(context).load(imgUrl).into(imgGroupPortraitAdmin);
            // The cropped file is deleted only after the URL save succeeds; a missing file is
            // skipped.
            if (portraitFile != null && portraitFile.exists())
                portraitFile.delete();
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateGroupAvatarUrl(String imgUrl) {
        // The null name makes this an image-only update, using the URL the upload produced.
        groupPresenter.updateGroupInfo(groupInfo.getGroupNum(), null, imgUrl);
    }

    @Override
    public void uploadAvatar(GetUpTokenResult tokenResult) {
        // The upload is skipped without notice when the file is gone. The storage key is the
        // token's key followed by getFileSuffix of the file.
        if (portraitFile != null && portraitFile.exists()) {
            avatarPresenter.uploadImage(currentUserId, portraitFile, tokenResult.getToken(),
                    tokenResult.getKey() + FileBase64Utils.getFileSuffix(portraitFile), null);
        }
    }
}
