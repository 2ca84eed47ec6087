/*
 * Screen for entering an announcement title and content, with live character counters and an
 * optional cover picked from the album and shown with Glide. A saved draft is restored on open. It
 * is written back on cancel and before moving on. The next step validates and trims the text, then
 * passes it as extras to ReleaseAnnouncementActivity. Storage-permission handling is delegated to
 * CreateAnnouncementPermissions, which also receives the permission results.
 */
package com.telvavan.app.module.work.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.work.request.CreateAnnouncementReq;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.utils.SystemUtil;
import com.telvavan.app.widget.SwsEditTextView;

/**
 * Describe: 新建公告 页面（标题、内容，可选封面）；下一步进入发布页选择类型与范围
 */
public class CreateAnnouncementActivity extends BaseActivity {

    /**
     * These limits only feed the counter text: 12 typed characters show "12/30".
     */
    private static final int MAX_TITLE = 30;
    private static final int MAX_CONTENT = 2000;

    TextView btnCancel;
    TextView tvTitle;
    TextView btnNext;
    SwsEditTextView edtTitle;
    SwsEditTextView edtContent;
    TextView tvContentCount;
    TextView tvTitleCount;
    LinearLayout layoutSelectType1;
    RelativeLayout layoutSelectType2;
    TextView btnSelectRange;
    TextView tvNewRangeNum;
    TextView tvSelectType;
    RelativeLayout itemNewRange;
    RadioButton rbNewRange;
    RecyclerView rvCommonlyRange;
    LinearLayout layoutSelectRange;
    ImageView ivCover;
    LinearLayout btnAddImage;
    LinearLayout layoutCommonlyRange;
    LinearLayout layoutParent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_announcement);
        // Binding has to happen before initView, which reads the view fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.create_announcement);
        btnCancel.setText(R.string.cancel);
        btnNext.setText(R.string.next_step);
        edtTitle.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The count is the full Editable length, spaces included, so "a b" shows "3/30".
                tvTitleCount.setText(s.length() + "/" + MAX_TITLE);
            }
        });
        edtContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                tvContentCount.setText(s.length() + "/" + MAX_CONTENT);
            }
        });
        // 恢复草稿
        CreateAnnouncementReq draft = CacheManager.getInstance().getAnnouncementDraft(this);
        // With no saved draft both fields stay empty.
        if (draft != null) {
            edtTitle.setText(draft.getTitle());
            edtContent.setText(draft.getContent());
        }
        // Set explicitly so the counters read "0/30" and "0/2000" even when no draft filled the
        // fields.
        tvTitleCount.setText(edtTitle.getText().length() + "/" + MAX_TITLE);
        tvContentCount.setText(edtContent.getText().length() + "/" + MAX_CONTENT);
    }

    /**
     * 取消时保存草稿；类型与范围在发布页选择，这里的入口进入下一步
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel saves whatever is typed, even empty text, before closing.
            case R.id.btn_left:
                saveDraft();
                finish();
                break;
            // Both range entries lead to submit, since type and range are chosen on the next page.
            case R.id.btn_select_range:
            case R.id.item_new_range:
                submit();
                break;
        }
    }

    /**
     * 下一步：标题与内容交给发布页
     */
    public void submit() {
        // Trimming makes whitespace-only input count as empty, so it is rejected by the checks
        // below.
        String title = edtTitle.getText().toString().trim();
        String content = edtContent.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入公告标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入公告内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The draft keeps the untrimmed text, while the extras below carry the trimmed values.
        saveDraft();
        Intent intent = new Intent(this, ReleaseAnnouncementActivity.class);
        // The next page must read these exact extra keys.
        intent.putExtra("ANNOUNCEMENT_TITLE", title);
        intent.putExtra("ANNOUNCEMENT_CONTENT", content);
        startActivity(intent);
    }

    public void selectType() {
        // Runs the same validation and navigation as the next-step entries.
        submit();
    }

    public void addCoverImage() {
        CreateAnnouncementPermissions.requestStoragePermission(this);
    }

    void openAlbum() {
        SystemUtil.openAlbum(this);
    }

    void onAlbumPermissionDenied() {
        Toast.makeText(this, R.string.permission_album_never_ask_again, Toast.LENGTH_SHORT).show();
    }

    private void saveDraft() {
        // The draft holds only title and content; the chosen cover is not stored.
        CreateAnnouncementReq draft = new CreateAnnouncementReq();
        draft.setTitle(edtTitle.getText().toString());
        draft.setContent(edtContent.getText().toString());
        CacheManager.getInstance().saveAnnouncementDraft(this, draft);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no data, so the cover stays as it was.
        if (requestCode == SystemUtil.REQUEST_CODE_ALBUM && data != null && data.getData() != null) {
            ivCover.setVisibility(View.VISIBLE);
            Glide.with(this).load(data.getData()).into(ivCover);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded after super so the helper can react to the storage request's result.
        CreateAnnouncementPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }
}
