/*
 * Runs a two-step network flow through one FileUploadPresenter: an optional picture upload, then
 * the group save. The results of both steps arrive on the same onUploadSuccess callback, and the
 * saving flag tells the two successes apart, so saveGroup must set it before it calls the
 * presenter. A picked picture is first copied from its content Uri into a cache File, because the
 * upload takes a File. A successful save closes both this screen and the member picker behind it.
 */
package com.telvavan.app.module.message.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;
import com.telvavan.app.module.addressbook.view.SelectGroupMemberActivity;
import com.telvavan.app.module.message.FileUploadContract;
import com.telvavan.app.module.message.FileUploadPresenter;
import com.telvavan.app.module.work.bean.RangeStaffBean;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.utils.AppManager;
import com.telvavan.app.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Creates a work group from the staff chosen in SelectGroupMemberActivity ("selectedStaffList").
 * The user names the group and may pick a picture; the picture is uploaded first, and its key
 * goes with the name and the member ids into group/save.
 */
public class CreateGroupActivity extends BaseActivity implements FileUploadContract.Listener {

    /**
     * This request code is matched in onActivityResult to recognise the gallery result.
     */
    private static final int REQUEST_PICK_IMAGE = 1000;

    private EditText edtGroupName;
    private ImageView ivGroupAvatar;
    /**
     * The starting intent must carry this extra, because initView and saveGroup iterate over it
     * without a null check.
     */
    private List<RangeStaffBean> members;
    private FileUploadPresenter presenter;
    /**
     * This stays null until a picture has been picked and copied, and null means the group is
     * saved with no image key.
     */
    private File avatarFile;
    /** Set once the group itself is being saved, so the next upload success is the group's. */
    private boolean saving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        presenter = new FileUploadPresenter(this, mContext);
        initView();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        super.initView();
        members = (List<RangeStaffBean>) getIntent().getSerializableExtra("selectedStaffList");
        edtGroupName = findViewById(R.id.edt_group_name);
        ivGroupAvatar = findViewById(R.id.iv_group_avatar);
        StringBuilder names = new StringBuilder();
        for (RangeStaffBean member : members) {
            // The first name gets no prefix and each later name is prefixed with "、", so members
            // A, B and C show as "A、B、C".
            names.append(names.length() == 0 ? "" : "、").append(member.getRealName());
        }
        ((TextView) findViewById(R.id.tv_group_members)).setText(names);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivGroupAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens the system image picker, and its result comes back to
                // onActivityResult under REQUEST_PICK_IMAGE.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_IMAGE);
            }
        });
        findViewById(R.id.btn_create_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createGroup();
            }
        });
    }

    private void createGroup() {
        // When isClicked returns false, the tap is ignored and nothing is sent.
        if (!isClicked()) {
            return;
        }
        // The name is trimmed before the check, so a name made only of spaces counts as empty.
        if (TextUtils.isEmpty(edtGroupName.getText().toString().trim())) {
            ToastUtil.showShort(mContext, getString(R.string.msg_input_group_name));
            return;
        }
        showLoadingDialog(null);
        if (avatarFile != null) {
            presenter.uploadFile(CacheManager.getInstance().getCurrentUserId(), avatarFile);
        } else {
            saveGroup(null);
        }
    }

    private void saveGroup(String imageKey) {
        saving = true;
        // Member ids are copied in list order into a boxed array for FormatUtils.joinIds.
        Long[] ids = new Long[members.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = members.get(i).getId();
        }
        presenter.saveGroup(CacheManager.getInstance().getCurrentUserId(),
                edtGroupName.getText().toString().trim(), FormatUtils.joinIds(ids), imageKey);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // A failed copy sets avatarFile back to null, so a picture picked earlier is dropped
            // and the group is then saved without one.
            avatarFile = copyToCache(data.getData());
            if (avatarFile != null) {
                Glide.with(this).load(avatarFile).into(ivGroupAvatar);
            }
        }
    }

    private File copyToCache(Uri uri) {
        // The timestamp in the name gives each pick its own file in the app's cache directory.
        File file = new File(getCacheDir(), "group_avatar_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null, and in that case no file is returned;
            // try-with-resources still closes the output stream.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            // The loop copies in chunks of 8192 bytes until read returns -1 at end of stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onUploadSuccess(String msg) {
        if (!saving) {
            // The picture is stored; msg is its key.
            saveGroup(msg);
            return;
        }
        // In the saving phase, msg is the server's reply and is shown as a toast before the
        // screens close.
        closeLoadingDialog();
        ToastUtil.showShort(mContext, msg);
        // The member picker is finished as well, so going back does not return to it once the
        // group exists.
        AppManager.getInstance().finishActivity(SelectGroupMemberActivity.class);
        finish();
    }

    @Override
    public void onUploadFailure(String msg) {
        // Clearing the flag means the next attempt starts again from the upload step.
        saving = false;
        closeLoadingDialog();
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void onUploadError(String msg) {
        closeLoadingDialog();
        ToastUtil.showShort(mContext, msg);
    }
}
