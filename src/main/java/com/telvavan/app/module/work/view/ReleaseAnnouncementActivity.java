/*
 * Builds and submits an announcement. The title and body arrive as intent extras; the user then
 * picks a message type, a send range and an optional cover image before tapping release. The type
 * picker's index becomes messageType, which selects the commonly used ranges loaded from
 * SendRangeManager and is passed on to the range chooser. A range is chosen either by checking a
 * commonly used one in the list or through results from another screen, and both paths set
 * selectedRange and selectedCount. A picked cover is compressed, saved and Base64-encoded on a
 * worker thread while coverEncoding blocks release. The presenter receives every field, and its
 * success callback clears the saved draft and closes the flow.
 */
package com.telvavan.app.module.work.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.telvavan.app.R;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.OnIndexChangedListener;
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.utils.AppManager;
import com.telvavan.app.utils.BitmapUtil;
import com.telvavan.app.utils.FileBase64Utils;
import com.telvavan.app.utils.SDCardUtils;
import com.telvavan.app.utils.SystemUtil;
import com.telvavan.app.module.common.SendRangeManager;
import com.telvavan.app.module.work.contract.ReleaseAnnouncementContract;
import com.telvavan.app.module.work.adapter.CommonlyRangeAdapter;
import com.telvavan.app.module.work.bean.RangeBean;
import com.telvavan.app.module.work.presenter.ReleaseAnnouncementPresenterImpl;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Describe: 发布公告  页面
 */

public class ReleaseAnnouncementActivity extends BaseMvpActivity implements ReleaseAnnouncementContract.ReleaseAnnouncementView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_abstract)
    EditText edtAbstract;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.tv_select_range)
    TextView tvSelectRange;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.layout_select_range)
    LinearLayout layoutSelectRange;
    @BindView(R.id.btn_select_range)
    RelativeLayout btnSelectRange;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Set to this activity in initView and cleared in onDestroy.
     */
    private Context context;

    /**
     * Index into messageTypeNames; it stays -1 until the picker is used, and both the range button
     * and release refuse to proceed while it is -1.
     */
    private int messageType = -1;   // 消息类型
    private String announcementTitle; // 公告标题
    private String announcementContent; // 公告内容
    /**
     * imageFileName and imageDirectory are chosen when the cover is tapped and name the file the
     * compressed cover is saved to. coverBase64 holds that file encoded, or null when no cover was
     * picked or encoding failed.
     */
    private String coverBase64, imageFileName, imageDirectory;
    /**
     * Set on the UI thread before the worker starts, and cleared by the worker's result posted
     * back to the UI thread, so both writes happen on the UI thread.
     */
    private boolean coverEncoding; // 封面编码中，发布需等待

    /**
     * Recipient count of the current range; 0 means nothing is chosen and blocks release.
     */
    private int selectedCount;
    private CommonlyRangeAdapter commonlyRangeAdapter;
    /**
     * The list handed to the adapter. Deletes, type changes and added common ranges change it in
     * place, each followed by notifyDataSetChanged, rather than replacing it.
     */
    private LinkedList<RangeBean> rangeList;
    /**
     * The range sent with the announcement; release reads its type and send list once
     * selectedCount is non-zero.
     */
    private RangeBean selectedRange;
    private List<String> messageTypeNames;      // 公告类型名称列表


    ReleaseAnnouncementContract.ReleaseAnnouncementPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_announcement);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        context = this;
        tvTitle.setText(R.string.create_announcement);
        // Shows the recipient count, which is 0 at this point, through the number_of_people
        // format.
        tvSelectRange.setText(String.format(getResources().getString(R.string.number_of_people), selectedCount));

        tvRight.setText(R.string.release);
        tvRight.setVisibility(View.VISIBLE);

        // Runs while messageType is still -1, so the first list is what SendRangeManager returns
        // for type -1.
        initRangeList();

        announcementTitle = getIntent().getStringExtra("ANNOUNCEMENT_TITLE");
        announcementContent = getIntent().getStringExtra("ANNOUNCEMENT_CONTENT");
        // ANNOUNCEMENT_CONTENT must be present, because its length is read directly. Content of 15
        // characters or fewer is shown whole; longer content is cut to its first 15 characters
        // plus "...", so a 20-character body becomes an 18-character abstract.
        edtAbstract.setText(String.format("%s", (announcementContent.length() <= 15) ? announcementContent : announcementContent.substring(0, 15) + "..."));
        edtAbstract.setSelection(edtAbstract.getText().toString().trim().length()); //将光标移至文字末尾

        // Picker option i and messageType i refer to the same entry of this array.
        messageTypeNames = Arrays.asList(getResources().getStringArray(R.array.message_list_tab_title));
        presenter = new ReleaseAnnouncementPresenterImpl(this, context);
    }

    private void initRangeList() {
        recyclerView.addItemDecoration(new RecyclerViewDecoration(context, -1));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        commonlyRangeAdapter = new CommonlyRangeAdapter(context);

        rangeList = SendRangeManager.getInstance().getCommonlyUsedRanges(messageType, context);
        commonlyRangeAdapter.setItems(rangeList);

        commonlyRangeAdapter.setOnItemCheckedListener(new ToggleListener() {
            @Override
            public void onToggle(int position, boolean checked) {
                // Checking an item greys out and disables the Select Range button. Unchecking
                // re-enables the button and leaves selectedRange and selectedCount as they were.
                setRangeButtonEnabled(!checked);

                if (checked) {
                    // The adapter position indexes rangeList directly, so every change to the list
                    // must be followed by notifying the adapter.
                    selectedRange = rangeList.get(position);
                    selectedCount = selectedRange.getCount();
                }
            }
        });
        // 删除常用范围：从列表中移除并保存
        commonlyRangeAdapter.setOnItemDeleteListener(new OnIndexChangedListener() {
            @Override
            public void onIndexChanged(int position) {
                // If the deleted range was the checked one, the selection is cleared and the
                // Select Range button becomes usable again; deleting an unchecked item leaves the
                // selection alone.
                RangeBean removed = rangeList.remove(position);
                if (removed.isChecked()) {
                    selectedRange = null;
                    selectedCount = 0;
                    setRangeButtonEnabled(true);
                }
                commonlyRangeAdapter.notifyDataSetChanged();
                // The shortened list is saved under the current messageType. A JSON failure is
                // only logged, and the removal on screen stands.
                try {
                    SendRangeManager.getInstance().saveCommonlyUsedRanges(rangeList, messageType, context);
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerView.setAdapter(commonlyRangeAdapter);
    }

    /**
     * Description  设置"选择范围"按钮是否可用
     */
    private void setRangeButtonEnabled(boolean enable) {
        // Enabled shows a white background and disabled shows the pressed-item colour; clickable
        // is set as well, so the layout ignores taps while disabled.
        btnSelectRange.setBackgroundColor(getResources().getColor(enable ? R.color.white : R.color.bg_item_pressed));
        btnSelectRange.setEnabled(enable);
        btnSelectRange.setClickable(enable);
    }


    @OnClick({R.id.btn_back, R.id.iv_cover, R.id.btn_select_type, R.id.btn_select_range, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_cover:
                // Cover picking stops here when external storage is unavailable, before any file
                // name is chosen.
                if (!SDCardUtils.isSDCardEnable()) {
                    Toast.makeText(context, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The target file name and directory are fixed before the album opens;
                // onActivityResult later writes the compressed cover there.
                imageFileName = FormatUtils.withTimestamp(".jpg");
                imageDirectory = FormatUtils.getAppDirectory();
                Log.e("ReleaseAnnouncement", "onViewClicked: " + new File(imageDirectory).exists());
                AlbumPicker.open(this);

                break;
            case R.id.btn_select_type:
                showMessageTypePicker();
                break;
            case R.id.btn_select_range:
                if (messageType == -1) {
                    Toast.makeText(context, "请选择发送公告类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(context, SelectSendRangeActivity.class);
                intent.putExtra("MESSAGE_TYPE", messageType);
                // Results from this chooser are matched in onActivityResult by result code 100 or
                // 101, not by this request code.
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_right:
                if (!isClicked()) {
                    return;
                }
                // Release checks run in order: type chosen, recipients chosen, cover not still
                // encoding. The first check that fails shows a toast and stops the release.
                if (messageType == -1) {
                    Toast.makeText(context, "请选择发送公告类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectedCount == 0) {
                    Toast.makeText(context, "请选择发送公告范围", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (coverEncoding) {
                    Toast.makeText(context, "封面处理中，请稍后发布", Toast.LENGTH_SHORT).show();
                    return;
                }

                long userId = CacheManager.getInstance().getCurrentUserId();
                String abstractContent = edtAbstract.getText().toString().trim();
                Log.e("ReleaseAnnouncement", "onViewClicked: dataType: "+ selectedRange.getType() +"==sendList: "+ selectedRange.getSendList());
                // coverBase64 is passed as it is, so a release without an encoded cover sends null
                // for it.
                presenter.submit(userId, messageType, selectedRange.getType(), announcementTitle, announcementContent, abstractContent, coverBase64, imageFileName, selectedRange.getSendList());
                break;
        }
    }

    /**
     * Description  显示信息公告类型选择器
     */
    private void showMessageTypePicker() {
        OptionsPickerView optionsPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the chosen index into messageTypeNames and becomes messageType.
                String messageTypeName = messageTypeNames.get(options1);
                tvSelectType.setText(messageTypeName);

                // Picking the same type again keeps the current range. A different type resets the
                // count to 0, re-enables the range button and refills rangeList in place with that
                // type's common ranges.
                if (messageType != options1) {
                    messageType = options1;

                    // 重置发送范围
                    selectedCount = 0;
                    tvSelectRange.setText(String.format(getResources().getString(R.string.number_of_people), selectedCount));

                    // 重置选择的范围
                    setRangeButtonEnabled(true);
                    rangeList.clear();
                    List<RangeBean> rangeBeans = SendRangeManager.getInstance().getCommonlyUsedRanges(messageType, context);
                    rangeList.addAll(rangeBeans);
                    commonlyRangeAdapter.notifyDataSetChanged();

                }

                // 显示常用范围
                if (layoutSelectRange.getVisibility() == View.GONE | layoutSelectRange.getVisibility() == View.INVISIBLE) {
                    layoutSelectRange.setVisibility(View.VISIBLE);
                }
            }
        }).build();
        optionsPicker.setPicker(messageTypeNames);
        optionsPicker.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Album results are recognised by request code; the range results below are recognised
        // only by result code.
        if (requestCode == SystemUtil.REQUEST_CODE_ALBUM && data != null && data.getData() != null) {
            try {
                final Uri uri = data.getData();
                InputStream inputStream = getContentResolver().openInputStream(uri);
                // Decoding and compression run on the UI thread before the worker starts. A
                // failure here lands in the outer catch, and coverEncoding is not touched, because
                // it is set only after this step succeeds.
                final Bitmap bitmap = BitmapUtil.compressForScaleFromBitmap(BitmapFactory.decodeStream(inputStream));
                inputStream.close();

                coverEncoding = true;
                // The worker shows the picked image at once through Glide on the UI thread, then
                // saves the compressed bitmap and Base64-encodes the file off the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Glide.with(context).load(uri).into(ivCover);
                            }
                        });

                        String base64 = null;
                        try {
                            File picture = BitmapUtil.saveFile(bitmap, imageDirectory + File.separator + imageFileName);
                            Log.e("ReleaseAnnouncement", "run: "+ picture.exists() + "---" + imageDirectory + File.separator + imageFileName);
                            base64 = FileBase64Utils.encode(picture);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The result is posted to the UI thread, so coverBase64 and coverEncoding
                        // are only written there. A null result means the save or the encoding
                        // failed, and the toast asks for a new pick.
                        final String cover = base64;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                coverBase64 = cover;
                                coverEncoding = false;
                                if (cover == null) {
                                    Toast.makeText(ReleaseAnnouncementActivity.this, "封面处理失败，请重新选择", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }).start();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == 100) {
            // 选中的范围
            selectedRange = (RangeBean) data.getSerializableExtra("sendRange");
            // For result code 100, the count defaults to 0 when the selectedCount extra is absent,
            // which blocks release; only the label is refreshed, and the common-range list is
            // untouched.
            selectedCount = data.getIntExtra("selectedCount", 0);
            tvSelectRange.setText(String.format(getResources().getString(R.string.number_of_people), selectedCount));
        } else if (resultCode == 101){
            // Result code 101 returns a range to keep as a common one: it is marked checked,
            // inserted at the top of the list and becomes the selection, and the range button is
            // disabled as it is for a checked item.
            selectedRange = (RangeBean) data.getSerializableExtra("commonlyRange");
            selectedRange.setChecked(true);
            selectedCount = selectedRange.getCount();

            rangeList.add(0, selectedRange);
            commonlyRangeAdapter.notifyDataSetChanged();
            setRangeButtonEnabled(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        context = null;
        // Hands null to the shared SendRangeManager's setRange when this screen is destroyed.
        SendRangeManager.getInstance().setRange(null);
    }


    @Override
    public void onSubmitFailed(String errorMsg) {
        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubmitSuccess(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        CacheManager.getInstance().saveAnnouncementDraft(context, null); // 已发布，草稿不再保留
        // CreateAnnouncementActivity is closed through AppManager before this activity finishes,
        // so a successful release ends the whole creation flow.
        AppManager.getInstance().finishActivity(CreateAnnouncementActivity.class);
        finish();
    }


    /**
     * Package-private hooks for AlbumPicker: one asks for album permission, and the other shows
     * the permission_album_never_ask_again message.
     */
    void requestAlbumPermission() {
        AlbumPicker.requestPermission(ReleaseAnnouncementActivity.this);
    }

    void showPermissionDeniedToast() {
        Toast.makeText(this, R.string.permission_album_never_ask_again,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to AlbumPicker after the default handling.
        AlbumPicker.onPermissionResult(this, requestCode, grantResults);
    }
}
