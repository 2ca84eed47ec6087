/*
 * Lets a user write a daily, monthly or yearly work report with pictures, work labels and up to
 * eight receivers, then submit it through the save presenter. In create mode every edit is
 * mirrored into a WorkReportBean draft and saved through CacheManager; in edit mode, set when the
 * launching intent carries "report_detail", no draft is kept. A picked picture is compressed and
 * saved to a file, added to pictureList, and then an upload token is requested. onTokenReceived
 * gives the newest picture its key and starts the upload, and onUploadSuccess records the key and
 * deletes the local file. Keys in uploadedKeys are sent for deletion when the user discards the
 * edit or draft.
 */
package com.telvavan.app.module.work.workreports.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.listener.OnSelectionListener;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.common.SendRangeManager;
import com.telvavan.app.module.common.UploadContract;
import com.telvavan.app.module.common.UploadPresenter;
import com.telvavan.app.module.common.result.GetUpTokenResult;
import com.telvavan.app.module.common.view.ShowBigImageActivity;
import com.telvavan.app.module.message.view.SelectContactActivity;
import com.telvavan.app.module.work.bean.RangeStaffBean;
import com.telvavan.app.module.work.request.SaveWorkReportRequest;
import com.telvavan.app.module.work.workreports.SaveWorkReportContract;
import com.telvavan.app.module.work.workreports.SaveWorkReportPresenterImpl;
import com.telvavan.app.module.work.workreports.adapter.SaveWorkReportReceiversAdapter;
import com.telvavan.app.module.work.workreports.adapter.WorkLabelsAdapter;
import com.telvavan.app.module.work.workreports.adapter.WorkReportsPictureUploadAdapter;
import com.telvavan.app.module.work.workreports.bean.ImageBean;
import com.telvavan.app.module.work.workreports.bean.ReceiverBean;
import com.telvavan.app.module.work.workreports.bean.WorkLabelBean;
import com.telvavan.app.module.work.workreports.bean.WorkReportBean;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.utils.AppManager;
import com.telvavan.app.utils.BitmapUtil;
import com.telvavan.app.utils.FileUtil;
import com.telvavan.app.utils.GsonUtil;
import com.telvavan.app.utils.SDCardUtils;
import com.telvavan.app.utils.SystemUtil;
import com.telvavan.app.widget.CustomDialog;
import com.telvavan.app.widget.FullyGridLayoutManager;
import com.telvavan.app.widget.SwsEditTextView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaveWorkReportActivity extends BaseMvpActivity implements UploadContract.UploadViewApi, SaveWorkReportContract.SaveWorkReportView {

    @BindView(R.id.layout_work_labels)
    LinearLayout layoutWorkLabels;
    // 已选工作标签
    @BindView(R.id.rv_work_daily_label)
    RecyclerView rvWorkLabels;
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;
    @BindView(R.id.tv_count_picture)
    TextView tvPictureCount;
    /**
     * Character counter target: contentWatcher writes "n/300" into tvContentCount on each change.
     */
    @BindView(R.id.edt_content)
    SwsEditTextView edtContent;
    /**
     * Only shown for month and year reports, where a non-blank title is required on submit.
     */
    @BindView(R.id.edt_report_title)
    SwsEditTextView edtReportTitle;
    // 照片行
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    //选中的接收人
    @BindView(R.id.rv_receivers)
    RecyclerView rvReceivers;
    @BindView(R.id.tv_receiver_count)
    TextView tvReceiverCount;
    //提交
    @BindView(R.id.tv_right)
    TextView btnRight;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_bar_title)
    TextView tvTitle;

    private SaveWorkReportContract.SaveWorkReportPresenter presenter;
    private UploadContract.UploadPresenterApi uploadPresenter;

    private WorkReportsPictureUploadAdapter pictureAdapter;
    private SaveWorkReportReceiversAdapter receiverAdapter;
    private WorkLabelsAdapter labelsAdapter;

    /**
     * Backing lists shared with the adapters by reference, so code mutates them in place and then
     * notifies the adapter instead of replacing them.
     */
    private List<ReceiverBean> receiverList;
    private List<ImageBean> pictureList;
    private List<WorkLabelBean> workLabels;
    /**
     * Keys of pictures already on the upload server that this screen may delete: those uploaded
     * during this session plus, in create mode, those restored from a draft.
     */
    private List<String> uploadedKeys;

    private long reporterId;//汇报人id
    /**
     * 0 selects a daily report with work labels, 1 a monthly report; any other value is shown as a
     * yearly report with a title field.
     */
    private int reportType;//汇报类型
    /**
     * Draft mirror; only kept up to date and persisted while isEditMode is false, and set to null
     * so that saveDraft clears the stored draft.
     */
    private WorkReportBean workReport;
    private String reportId;
    private boolean isEditMode;
    private String imageFileName;
    private String imageDir;
    private File imageFile;
    /**
     * Maps an upload key to the local compressed file, so onUploadSuccess can delete exactly the
     * file whose upload finished.
     */
    private final Map<String, File> uploadingFiles = new HashMap<>();

    /**
     * 内容长度监听器
     */
    private SimpleTextWatcher contentWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The text becomes the length over 300, for example "42/300"; the draft update below
            // runs on every keystroke.
            tvContentCount.setText(String.format("%s", s.length() + "/" + 300));
            if (!isEditMode) {
                workReport.setContent(s.toString());
                saveDraft();
            }
        }
    };

    /**
     * 标题监听器
     */
    private SimpleTextWatcher titleWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 保留草稿
            if (!isEditMode) {
                // Same draft rule as contentWatcher: in edit mode typing changes only the view,
                // not the cached draft.
                workReport.setTitle(s.toString());
                saveDraft();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_work_diary);
        ButterKnife.bind(this);
        // initView must run first: it creates the lists and adapters that initData and
        // populateFromReport fill.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the receivers published to SendRangeManager by saveSelectedStaff, so another
        // screen does not see this screen's selection.
        SendRangeManager.getInstance().setStaffs(null);

    }

    @Override
    protected void initView() {
        super.initView();
        btnBack.setVisibility(View.GONE);
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        btnLeft.setText(R.string.cancel);
        btnRight.setText(R.string.submit);
        // Missing extra defaults to 0, a daily report.
        reportType = getIntent().getIntExtra("report_type", 0);
        tvTitle.setText(reportType == 0 ? R.string.work_diary :
                reportType == 1 ? R.string.month_report : R.string.year_report);
        // Month and year reports swap the label section for the title field.
        if (reportType != 0) {
            layoutWorkLabels.setVisibility(View.GONE);
            edtReportTitle.setVisibility(View.VISIBLE);
        }
        // Shows 0 of a maximum of 8 until receivers are loaded.
        tvReceiverCount.setText(getString(R.string.selected_people_count,0,8));
        
        // 初始化文本
        edtContent.addTextChangedListener(contentWatcher);
        edtReportTitle.addTextChangedListener(titleWatcher);

        // Each init method builds its adapter over a fresh empty list; data is added later in
        // initData.
        initWorkLabels();
        initPictureList();
        initReceiverList();

    }


    @Override
    protected void initData() {
        super.initData();
        reporterId = CacheManager.getInstance().getCurrentUserId();
        presenter = new SaveWorkReportPresenterImpl(this, mContext);
        uploadPresenter = new UploadPresenter(this, mContext);
        uploadedKeys = new ArrayList<>();

        // A passed report means edit mode; otherwise a cached draft for this reportType is
        // restored, or a blank draft is started.
        WorkReportBean report = (WorkReportBean) getIntent().getSerializableExtra("report_detail");
        // 编辑状态，使用传递的工作日报/月报/年报 填充数据
        if (report != null) {
            isEditMode = true;
            populateFromReport(report);
        } else {
            // The draft is keyed by reportType, so daily, monthly and yearly drafts are stored
            // separately.
            workReport = CacheManager.getInstance().getWorkReportDraft(mContext, reportType);
            if (workReport != null) {
                populateFromReport(workReport);
            } else {
                // With no draft, receivers saved by a previous submit via
                // SendRangeManager.saveReceivers are preloaded and copied into the new draft.
                workReport = new WorkReportBean();
                //从全局变量中加载数据
                List<ReceiverBean> receivers = SendRangeManager.getInstance().getReceivers(mContext);
                if (receivers != null && receivers.size() > 0) {
                    receiverList.addAll(receivers);
                    receiverAdapter.notifyDataSetChanged();
                    tvReceiverCount.setText(getString(R.string.selected_people_count,receiverList.size(),8));
                    if (!isEditMode) {
                        workReport.setReceiverList(receiverList);
                        saveDraft();
                    }
                }
            }
            // Labels from the intent are added on top of any labels already restored from the
            // draft; edit mode never reads this extra.
            List<WorkLabelBean> labels = (List<WorkLabelBean>) getIntent().getSerializableExtra("labels");
            // 只有工作日报的时候使用工作标签
            if (reportType == 0 && labels != null && labels.size() > 0) {
                rvWorkLabels.setVisibility(View.VISIBLE);
                workLabels.addAll(labels);
                labelsAdapter.notifyDataSetChanged();
            }
        }

    }

    private void initWorkLabels() {
        workLabels = new ArrayList<>();
        // Four columns; the span lookup below lets long label names take two.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A name longer than four characters takes 2 of the 4 columns. For example, a
                // 6-character name spans 2 and a 3-character name spans 1.
                return workLabels.get(position).getName().length() > 4 ? 2 : 1;
            }
        });
        rvWorkLabels.setLayoutManager(layoutManager);
        labelsAdapter = new WorkLabelsAdapter();
        // The lookup reads the workLabels field when it runs, so it uses this second list, the
        // same one given to the adapter.
        workLabels = new ArrayList<>();
        labelsAdapter.setLabels(workLabels);
        rvWorkLabels.setAdapter(labelsAdapter);
    }

    private void initPictureList() {
        rvPicture.setHasFixedSize(true);
        // Five pictures per row.
        rvPicture.setLayoutManager(new FullyGridLayoutManager(mContext, 5));
        pictureAdapter = new WorkReportsPictureUploadAdapter(mContext);
        pictureList = new ArrayList<>();
        pictureAdapter.setPictures(pictureList);
        // Position pictureList.size() is the add slot after the last picture. With 3 pictures,
        // tapping 3 starts picking and tapping 0 to 2 opens the large view; at 8 pictures the add
        // branch cannot be taken.
        pictureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 当前数量少于最大数量 且点击的是最后一个时 选择图片
                if (pictureList.size() < 8 &&
                        position == pictureList.size()) {
                    if (!SDCardUtils.isSDCardEnable()) {
                        Toast.makeText(mContext, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The file name and directory are fixed here and used later when
                    // onActivityResult saves the compressed bitmap.
                    imageFileName = FormatUtils.withTimestamp(".jpg");
                    imageDir = FormatUtils.getAppDirectory();
                    File imageDirFile = new File(imageDir);
                    // The album is opened from openAlbum once SaveWorkReportPermissions has
                    // handled the storage permission.
                    SaveWorkReportPermissions.requestStorage(SaveWorkReportActivity.this);
                } else {
                    // 点击查看大图
                    startActivity(new Intent(mContext, ShowBigImageActivity.class)
                            .putExtra("IMAGE_URL", pictureList.get(position).getUrlPrefix() + pictureList.get(position).getUrlKey())
                    );
                }
            }
        });
        pictureAdapter.setOnItemRemoveListener(new OnSelectionListener() {
            @Override
            public void onSelected(final int position) {

                try {

                    // Removing a picture also has to stop its upload and remove it from the
                    // server.
                    final ImageBean bean = pictureList.get(position);
                    // Marks the bean cancelled; the UpCancellationSignal built in onTokenReceived
                    // returns this flag and so stops an upload that is still running.
                    bean.setCancelled(true);
                    int findItem = -1;
                    // If the picture's key is in uploadedKeys, the server copy is deleted through
                    // the presenter.
                    for (int i = 0; i < uploadedKeys.size(); i++) {
                        if (uploadedKeys.get(i).equals(bean.getUrlKey())) {
                            presenter.deleteImages(bean.getUrlKey());
                            findItem = i;
                        }
                    }

                    // The bean is removed only after it has been read above.
                    pictureList.remove(position);
                    if (findItem != -1) {
                        uploadedKeys.remove(bean.getUrlKey());
                    }

                    tvPictureCount.setText(getString(R.string.selected_count_2,
                            pictureList.size(),
                            8));
                    pictureAdapter.notifyItemRemoved(position);
                    // Rebinds from the removed position to the end, so the remaining items and the
                    // add slot refresh their positions.
                    pictureAdapter.notifyItemRangeChanged(position,pictureAdapter.getItemCount());
                    // In create mode the draft is saved with the shortened list.
                    if (!isEditMode) {
                        workReport.setImageList(pictureList);
                        saveDraft();
                    }

                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }
            }
        });
        pictureAdapter.setHasStableIds(true);
        rvPicture.setAdapter(pictureAdapter);
    }

    private void initReceiverList() {
        rvReceivers.setHasFixedSize(true);
        rvReceivers.setNestedScrollingEnabled(false);
        // Six receiver avatars per row.
        rvReceivers.setLayoutManager(new GridLayoutManager(mContext, 6));
        receiverAdapter = new SaveWorkReportReceiversAdapter();
        receiverList = new ArrayList<>();
        receiverAdapter.setReceivers(receiverList);
        receiverAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 点击最后一项时，添加联系人
                if (receiverList.size() <8 && position == receiverList.size()) {
                    // As with pictures, the position after the last receiver is the add item, and
                    // it only works while there are fewer than 8 receivers.
                    Intent intent = new Intent(mContext, SelectContactActivity.class);
                    intent.putExtra("PAGE_TITLE", tvTitle.getText().toString());
                    intent.putExtra("select_contact_uses", 2);
                    // The current receivers are published to SendRangeManager before the contact
                    // picker opens. The picker's answer is handled under result code 1013.
                    saveSelectedStaff(receiverList);
                    startActivityForResult(intent, 1013);
                }
            }
        });
        receiverAdapter.setOnItemRemoveListener(new OnSelectionListener() {
            @Override
            public void onSelected(int position) {
                receiverList.remove(position);
                receiverAdapter.notifyItemRemoved(position);
                // The count is the remaining receivers plus one, minus the position, so it covers
                // everything from the removed position through the trailing add item. For example,
                // 5 left after removing position 2 gives 4 items, positions 2 to 5.
                receiverAdapter.notifyItemRangeChanged(position,receiverList.size() + 1 - position);
                tvReceiverCount.setText(getString(R.string.selected_people_count,receiverList.size(),8));
                if (!isEditMode) {
                    workReport.setReceiverList(receiverList);
                    saveDraft();
                }
            }
        });
        receiverAdapter.setHasStableIds(true);
        rvReceivers.setAdapter(receiverAdapter);
    }

    /**
     * Fills the views from a server report (edit mode) or a cached draft (create mode). It only
     * appends to the lists, so it expects them to be empty.
     */
    private void populateFromReport(WorkReportBean report) {
        reportId = report.getId();
        // In create mode setText triggers contentWatcher, which writes the content back into the
        // draft.
        edtContent.setText(TextUtils.isEmpty(report.getContent()) ? "" : report.getContent());
        // The count is taken from getReceiverTotal, not from the size of the receiver list loaded
        // below.
        tvReceiverCount.setText(getString(R.string.selected_people_count,
                report.getReceiverTotal(),8));
        // Labels are used only for daily reports; month and year reports show the title instead.
        if (reportType == 0 && report.getWorkTypes() != null) {
            workLabels.addAll(report.getWorkTypes());
            labelsAdapter.notifyDataSetChanged();
            rvWorkLabels.setVisibility(View.VISIBLE);
        } else if (reportType == 1 || reportType == 2) {
            rvWorkLabels.setVisibility(View.GONE);
            edtReportTitle.setVisibility(View.VISIBLE);
            edtReportTitle.setText(TextUtils.isEmpty(report.getTitle()) ? "" : report.getTitle());
        }
        if (report.getImageList() != null) {
            pictureList.addAll(report.getImageList());
            tvPictureCount.setText(getString(R.string.selected_count_2,
                    report.getImageList().size(), 8));
            pictureAdapter.notifyDataSetChanged();
            // Draft pictures count as uploaded during this session, so discarding the draft
            // deletes them. In edit mode the report's existing pictures are not added, so
            // cancelling an edit deletes only newly uploaded pictures.
            if (!isEditMode) {
                for (ImageBean image : pictureList) {
                    uploadedKeys.add(image.getUrlKey());
                }
            }
        }
        if (report.getReceiverList() != null && report.getReceiverList().size() != 0) {
            receiverList.addAll(report.getReceiverList());
            receiverAdapter.notifyDataSetChanged();
            // The restored receivers are published to SendRangeManager.
            saveSelectedStaff(receiverList);
        }
    }

    /**
     * Persists workReport for the current reportType; with workReport null this is how the stored
     * draft is cleared.
     */
    private void saveDraft() {
        CacheManager.getInstance().saveWorkReportDraft(mContext, workReport, reportType);
    }

    /**
     * Converts receivers to RangeStaffBeans (id, name as realName, portrait) and publishes them
     * through SendRangeManager.
     */
    private void saveSelectedStaff(List<ReceiverBean> receiverBeans) {
        List<RangeStaffBean> staffBeans = new ArrayList<>();
        for (ReceiverBean receiverBean : receiverBeans) {
            RangeStaffBean staffBean = new RangeStaffBean();
            staffBean.setId(receiverBean.getId());
            staffBean.setRealName(receiverBean.getName());
            staffBean.setPortrait(receiverBean.getPortrait());
            staffBeans.add(staffBean);
        }
        SendRangeManager.getInstance().setStaffs(staffBeans);
    }

    /**
     * The meaning of the buttons depends on the mode. In edit mode "确认" leaves and deletes
     * pictures uploaded in this session, and "取消" stays. In create mode "保留" leaves and keeps the
     * draft and its pictures, and "不保留" clears the draft and deletes the uploaded pictures.
     */
    private void showExitDialog() {
        CustomDialog dialog = new CustomDialog.Builder(mContext)
                .setTitle(R.string.prompt)
                .setMessage(isEditMode ? "是否退出编辑？" : "将此次编辑保留？")
                .setPositiveButton(isEditMode ? "确认" : "保留", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(isEditMode) {
                            deleteUploadedImages();
                        }
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton(isEditMode ? "取消" : "不保留", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!isEditMode) {
                            // Nulling workReport before saveDraft clears the stored draft for this
                            // reportType.
                            workReport = null;
                            saveDraft();
                            deleteUploadedImages();
                            dialog.dismiss();
                            finish();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).create();
        dialog.show();
    }

    @OnClick({R.id.btn_left, R.id.btn_select_label})
    public void onViewClicked(View view) {
        // isClicked is checked first so that a repeated tap does nothing.
        if (!isClicked()) return;
        switch (view.getId()) {
            case R.id.btn_select_label:
                Intent intent = new Intent(mContext, WorkDailyLabelsActivity.class);
                // The current labels go to the label picker; the new selection comes back under
                // result code 1.
                intent.putExtra("labels", (Serializable) workLabels);
                startActivityForResult(intent, 0);
                break;

            case R.id.btn_left:
                showExitDialog();
                break;


            default:
                break;
        }
    }

    @OnClick(R.id.tv_right)
    public void submit() {
        // Receivers are saved on a background thread before validation, so they are remembered
        // even when validation fails. initData preloads them for the next new report.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SendRangeManager.getInstance().saveReceivers(mContext,receiverList);
            }
        }).start();
        // Checks run in this order: a label for daily reports, a title for other types, then
        // non-blank content, then at least one receiver. Only the first failure is reported.
        if  (reportType ==0 && workLabels.size()==0) {
            Toast.makeText(mContext, R.string.msg_required_task_label, Toast.LENGTH_SHORT).show();
        }else if (reportType!=0 && TextUtils.isEmpty(edtReportTitle.getText().toString().trim())) {
            edtReportTitle.onError();
            Toast.makeText(mContext, R.string.msg_required_title, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
            edtContent.onError();
            Toast.makeText(mContext, R.string.msg_required_work_content, Toast.LENGTH_SHORT).show();
        } else if (receiverList.size() == 0) {
            Toast.makeText(mContext, R.string.msg_required_receiver, Toast.LENGTH_SHORT).show();
        } else  {
            // Nothing is sent until the user confirms in showSubmitDialog.
            showSubmitDialog();
        }
    }

    /**
     * @Description:创建提交请求参数
     */
    private SaveWorkReportRequest buildRequest() {
        // reportId is null for a new report and the existing id when editing.
        SaveWorkReportRequest request = new SaveWorkReportRequest();
        request.setId(reportId);//汇报id
        // The title is read even for daily reports, where the field is hidden. Unlike the content,
        // it is not trimmed.
        request.setTitle(edtReportTitle.getText().toString());
        request.setContent(edtContent.getText().toString().trim());
        // Images are sent as the upload keys, in the order of pictureList.
        List<String> images = new ArrayList<>();
        for (ImageBean image : pictureList) {
            images.add(image.getUrlKey());
        }
        request.setImages(images);
        List<Long> receivers = new ArrayList<>();
        for (ReceiverBean receiver : receiverList) {
            receivers.add(receiver.getId());
        }
        request.setReceiverIds(receivers);
        request.setReporterId(reporterId);
        request.setReportType(reportType);
        List<String> workTypes = new ArrayList<>();
        for (WorkLabelBean label : workLabels) {
            workTypes.add(label.getId());
        }
        request.setWorkTypes(workTypes);
        Log.e("SaveWorkReportActivity", "buildRequestParam: ==========" + GsonUtil.toJsonWithNull(request));
        return request;
    }


    /**
     * @Description: 弹出提交确认框
     */
    private void showSubmitDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        // The confirm text differs by mode: a new report warns that it can be changed once, and an
        // edit warns that it cannot be changed again.
        int messageId = isEditMode ? R.string.msg_work_report_cannot_modified_again
                : R.string.msg_work_report_can_modified_once;
        CustomDialog dialog = builder
                .setTitle(R.string.prompt)
                .setMessage(messageId)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request is built at confirm time, so it reflects the fields as they
                        // are at that moment.
                        presenter.saveWorkReport(buildRequest());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).create();
        dialog.show();
    }

    private void deleteUploadedImages() {
        // Returns early when there is nothing to delete, so no empty request is sent.
        if (uploadedKeys == null || uploadedKeys.size() == 0) {
            return;
        }
        StringBuilder keys = new StringBuilder();
        // Joins the keys with commas and no trailing comma. For example, keys a, b, c give
        // "a,b,c", sent in one deleteImages call.
        for (int i = 0; i < uploadedKeys.size(); i++) {
            keys.append(i == uploadedKeys.size() - 1 ? uploadedKeys.get(i) : uploadedKeys.get(i) + ",");
        }
        Log.e("SaveWorkReportActivity", "callDeleteUploadedImg: ===========" + keys.toString());
        presenter.deleteImages(keys.toString());
    }

    /**
     * Album results are matched by request code. Contact and label results are matched by result
     * code, 1013 and 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // 图片选择后
        if (requestCode == SystemUtil.REQUEST_CODE_ALBUM && data != null &&
                data.getData() != null) {
            try {
                // Decoding and compressing run on the UI thread; only saving the file and
                // requesting the token move to a worker thread.
                InputStream inputStream = getContentResolver().openInputStream(data.getData());
                final Bitmap bitmap = BitmapUtil.compressForScaleFromBitmap(
                        BitmapFactory.decodeStream(inputStream)
                );
                inputStream.close();
                // 保存文件 上传
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // imageFile is a single field shared by every upload. onTokenReceived
                            // reads whatever file was saved last.
                            imageFile = BitmapUtil.saveFile(bitmap, imageDir + File.separator + imageFileName);
                            // The ImageBean is added on the UI thread and has no key yet.
                            // onTokenReceived looks for this keyless last entry.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ImageBean imageBean = new ImageBean();
                                    imageBean.setUri(data.getData());
                                    pictureList.add(imageBean);
                                    tvPictureCount.setText(getString(R.string.selected_count_2,
                                            pictureList.size(), 8));
                                    pictureAdapter.notifyDataSetChanged();
                                }
                            });
                            // The token is requested only after the compressed file has been
                            // written, so onTokenReceived has a file to upload.
                            uploadPresenter.requestUploadToken(3, reporterId);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == 1013) {
            // The picker's selection replaces the whole receiver list rather than adding to it.
            List<RangeStaffBean> staffs = (List<RangeStaffBean>) data.getSerializableExtra("selectedStaffList");
            receiverList.clear();
            for (RangeStaffBean staffBean : staffs) {
                ReceiverBean receiverBean = new ReceiverBean();
                receiverBean.setId(staffBean.getId());
                receiverBean.setPortrait(staffBean.getPortrait());
                receiverBean.setName(staffBean.getRealName());
                receiverList.add(receiverBean);
            }
            receiverAdapter.notifyDataSetChanged();
            tvReceiverCount.setText(getString(R.string.selected_people_count,
                    receiverList.size(), 8));
            if (!isEditMode) {
                workReport.setReceiverList(receiverList);
                saveDraft();
            }
        } else if (resultCode == 1) {
            rvWorkLabels.setVisibility(View.VISIBLE);
            // The returned labels replace the previous selection.
            workLabels.clear();
            List<WorkLabelBean> labels = (List<WorkLabelBean>) data.getSerializableExtra("labels");
            workLabels.addAll(labels);
            labelsAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press, not an auto-repeat, opens the exit dialog. Returning true keeps the
        // activity from closing without it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the system album; the chosen picture arrives in the album branch of onActivityResult.
     */
    void openAlbum() {
        SystemUtil.openAlbum(this);
    }

    void onAlbumPermissionDenied() {
        Toast.makeText(this, R.string.permission_album_never_ask_again,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result to SaveWorkReportPermissions, which decides whether the
        // album opens.
        SaveWorkReportPermissions.onRequestStorageResult(this, requestCode, grantResults);
    }


    @Override
    public void showError(String errMsg) {
        Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showErrorCode(String errMsg, int code) {
        Toast.makeText(mContext, errMsg, Toast.LENGTH_SHORT).show();
        // Only code 8888 closes the screen, and it sets result 1 like a successful edit. Other
        // codes just show the message.
        if (code == 8888) {
            setResult(1);
            finish();
        }
    }

    @Override
    public void onSaveSuccess(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        // Posts a refresh event so listening screens reload their report lists.
        EventBus.getDefault().post(new DataMap("ACTION_REFRESH_WORK_REPORT"));
        // An edit returns result 1 to its caller. A new report also closes
        // SelectWorkReportTypeActivity so the user goes past the type chooser.
        if(isEditMode) {
            setResult(1);
        } else {
            AppManager.getInstance().finishActivity(SelectWorkReportTypeActivity.class);
        }
        if (!isEditMode) {
            // After a successful create, the draft for this type is cleared.
            workReport = null;
            saveDraft();
        }
        finish();
    }


    @Override
    public void onUploadError(String message) {
        // Only shows the message. The picture stays in the list.
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUploadSuccess(String key) {
        Log.e("SaveWorkReportActivity", "uploadSuccess: key====" + key);
        // Recording the key lets removal and discard delete this picture on the server.
        uploadedKeys.add(key);
        // The local compressed copy of the uploaded picture is removed once its upload finishes.
        File uploadedFile = uploadingFiles.remove(key);
        if (uploadedFile != null) uploadedFile.delete();
        // In create mode the draft is saved again, so it now holds the picture's key.
        if (!isEditMode) {
            workReport.setImageList(pictureList);
            saveDraft();
        }
    }

    @Override
    public void onTokenReceived(GetUpTokenResult result) {
        // A newest entry that already has a key means the picture this token was for was removed.
        if (imageFile != null && imageFile.exists() && !pictureList.isEmpty()
                && pictureList.get(pictureList.size() - 1).getUrlKey() == null) {
            // The token is applied to the last entry in pictureList, which is the picture added in
            // onActivityResult just before the token was requested.
            final ImageBean imageBean = pictureList.get(pictureList.size() - 1);
            // The key is the server-given key plus the local file's suffix. The same value is
            // stored in uploadingFiles and passed to uploadFile below.
            imageBean.setUrlKey(result.getKey() + FileUtil.getSuffix(imageFile));
            // Links the key to the compressed file so that onUploadSuccess can delete it.
            uploadingFiles.put(imageBean.getUrlKey(), imageFile);
            imageBean.setToken(result.getToken());
            imageBean.setUrlPrefix(result.getImagePrefix());
            // index is the adapter position of the entry being uploaded.
            final int index = pictureList.size() - 1;
            // The UploadOptions carries the progress callback and the cancel check for this one
            // picture.
            UploadOptions options = new UploadOptions(null, null, false,
                    new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {
                    // percent runs from 0 to 1. For example, 0.42 becomes 42 and that one item is
                    // redrawn.
                    if (percent <= 1.0) {
                        double pct = percent * 100;
                        Log.e("SaveWorkReportActivity", "progress:=============== " + pct);
                        imageBean.setUploadProgress((int) pct);
                        pictureAdapter.notifyItemChanged(index);
                    }
                }
            }, new UpCancellationSignal() {
                @Override
                public boolean isCancelled() {
                    Log.e("SaveWorkReportActivity", "isCancelled: cancelled upload   " + imageBean.getUrlKey());
                    // True once the picture has been removed from the list, which stops the
                    // upload.
                    return imageBean.isCancelled();
                }
            });
            uploadPresenter.uploadFile(CacheManager.getInstance().getCurrentUserId(), imageFile,
                    result.getToken(), result.getKey() + FileUtil.getSuffix(imageFile), options);
        }
    }

    /**
     * Delete responses need no UI change, so this callback does nothing.
     */
    @Override
    public void onDeleteSuccess(String msg) {

    }
}
