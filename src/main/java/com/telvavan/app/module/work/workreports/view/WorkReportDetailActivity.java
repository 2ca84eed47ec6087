/*
 * Shows one daily, monthly or yearly work report, with its labels, images and reviewers' comments.
 * It lets a reviewer post a comment and lets the report be reopened for editing. initView reads
 * the report id, type and flag from the intent, builds the lists, and asks the presenter for the
 * detail. With flag 1 it calls loadReportDetail, answered by showReportDetail; otherwise it calls
 * loadReportDetailById, answered by showReportDetailById. The loaded report is kept in report and
 * returned with result code 1 when the page closes. Submitted comments come back in
 * onCommentSubmitted, which updates the local copy instead of reloading.
 */
package com.telvavan.app.module.work.workreports.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.NoticePoller;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.addressbook.view.ContactsDetailActivity;
import com.telvavan.app.module.common.view.ShowBigImageActivity;
import com.telvavan.app.module.work.workreports.adapter.ReviewCommentsAdapter;
import com.telvavan.app.module.work.workreports.adapter.WorkLabelsAdapter;
import com.telvavan.app.module.work.workreports.adapter.WorkReportsPictureAdapter;
import com.telvavan.app.module.work.workreports.bean.ImageBean;
import com.telvavan.app.module.work.workreports.bean.ReceiverBean;
import com.telvavan.app.module.work.workreports.bean.WorkLabelBean;
import com.telvavan.app.module.work.workreports.bean.WorkReportBean;
import com.telvavan.app.module.work.workreports.WorkReportDetailContract;
import com.telvavan.app.module.work.workreports.WorkReportDetailPresenterImpl;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @类的介绍 日报月报详情页面
 */
public class WorkReportDetailActivity extends BaseMvpActivity implements
        WorkReportDetailContract.WorkReportDetailView {

    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_work_report_title)
    TextView tvWorkReportTitle;

    @BindView(R.id.layout_report_title)
    LinearLayout layoutReportTitle;

    @BindView(R.id.tv_reviewed_count)
    TextView tvReviewCount;

    @BindView(R.id.layout_work_labels)
    LinearLayout layoutWorkLabels;

    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;

    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;

    @BindView(R.id.edt_comment)
    EditText edtComment;

    @BindView(R.id.tv_comment_text_count)
    TextView tvCommentTextCount;

    @BindView(R.id.tv_msg_no_review)
    TextView tvMsgNoReview;

    @BindView(R.id.btn_reviewed)
    AppCompatButton btnReviewed;

    @BindView(R.id.rv_labels)
    RecyclerView rvLabels;

    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;

    @BindView(R.id.rv_review_comments)
    RecyclerView rvReviewComments;

    @BindView(R.id.layout_picture)
    LinearLayout layoutPicture;

    /**
     * initView picks the daily title for reportType 0, monthly for 1 and yearly for 2. flag
     * chooses the presenter call, and at 0 also lets closing mark a new check as read.
     */
    private int reportType, flag;
    private List<WorkLabelBean> labelList;
    private List<ImageBean> imageList;
    private List<ReceiverBean> reviewerList;
    WorkReportsPictureAdapter pictureAdapter;
    ReviewCommentsAdapter reviewCommentsAdapter;
    WorkLabelsAdapter labelsAdapter;
    /**
     * Holds the text last submitted, so onCommentSubmitted can write it onto the receiver entry.
     */
    private String comment, reportId;
    /**
     * Null until a detail callback runs; back and saveReportState pass it on as it is.
     */
    private WorkReportBean report;
    private long currentUserId;

    WorkReportDetailContract.WorkReportDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_RESIZE shrinks the layout above the keyboard, so the comment box at the bottom
        // stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_work_report_detail);
        ButterKnife.bind(this);

        initView();
    }

    private SimpleTextWatcher commentWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the current length against 300 (12 characters read "12/300"). This watcher
            // does not itself stop input at 300.
            tvCommentTextCount.setText(String.format("%s", s.length() + "/300"));
        }
    };

    @Override
    protected void initView() {
        super.initView();
        currentUserId = CacheManager.getInstance().getCurrentUserId();
        reportId = getIntent().getStringExtra("report_id");
        reportType = getIntent().getIntExtra("report_type", 0);
        // flag defaults to 1 when the caller passes none.
        flag = getIntent().getIntExtra("flag", 1);
        String whoseReport = getIntent().getStringExtra("PAGE_TITLE");

        switch (reportType) {
            case 0:
                tvPageTitle.setText(getString(R.string.whose_work_diary, whoseReport));
                // Only daily reports hide the title row and show labels. setupLabelList runs only
                // here, so labelList and labelsAdapter stay null for other types.
                layoutReportTitle.setVisibility(View.GONE);
                layoutWorkLabels.setVisibility(View.VISIBLE);
                setupLabelList();
                break;
            case 1:
                tvPageTitle.setText(getString(R.string.whose_month_report, whoseReport));
                break;
            case 2:
                tvPageTitle.setText(getString(R.string.whose_year_report, whoseReport));
                break;
            default:
                break;
        }

        setupPictureList();
        setupReviewCommentList();
        edtComment.addTextChangedListener(commentWatcher);
        presenter = new WorkReportDetailPresenterImpl(this, mContext);

        // Flag 1 hides the reviewed count and loads by current user plus report id; any other flag
        // loads by id alone.
        if (flag == 1) {
            tvReviewCount.setVisibility(View.GONE);
            presenter.loadReportDetail(currentUserId, reportId);
        } else {
            presenter.loadReportDetailById(reportId);
        }
    }

    //设置标签列表
    private void setupLabelList() {
        labelList = new ArrayList<>();

        // Same rule as the label picker: names over four characters take two of the four columns.
        final GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (labelList.get(position).getName().length() > 4) {
                    return 2;
                } else
                    return 1;
            }
        });

        rvLabels.setLayoutManager(manager);
        labelsAdapter = new WorkLabelsAdapter();
        labelsAdapter.setLabels(labelList);
        rvLabels.setAdapter(labelsAdapter);
    }

    //设置图片列表
    private void setupPictureList() {
        // Fixed size and disabled nested scrolling keep this five-column grid from scrolling on
        // its own inside the page.
        rvPicture.setHasFixedSize(true);
        rvPicture.setNestedScrollingEnabled(false);
        rvPicture.setLayoutManager(new FullyGridLayoutManager(mContext, 5));
        pictureAdapter = new WorkReportsPictureAdapter(mContext);
        imageList = new ArrayList<>();
        pictureAdapter.setPictures(imageList);

        pictureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The full image address is the prefix and key joined together.
                startActivity(new Intent(mContext, ShowBigImageActivity.class)
                        .putExtra("IMAGE_URL", imageList.get(position).getUrlPrefix() +
                                imageList.get(position).getUrlKey()));
            }
        });
        // RecyclerView rejects a change to stable ids once the adapter has observers, so this must
        // come before setAdapter.
        pictureAdapter.setHasStableIds(true);
        rvPicture.setAdapter(pictureAdapter);
    }


    //设置评论列表
    private void setupReviewCommentList() {
        rvReviewComments.setHasFixedSize(true);
        rvReviewComments.setNestedScrollingEnabled(false);
        rvReviewComments.setLayoutManager(new LinearLayoutManager(mContext));
        reviewCommentsAdapter = new ReviewCommentsAdapter(mContext);
        reviewerList = new ArrayList<>();
        reviewCommentsAdapter.setReceivers(reviewerList);
        reviewCommentsAdapter.setOnAvatarClickListener(new ReviewCommentsAdapter.OnAvatarClickListener() {
            @Override
            public void onAvatarClick(int position) {
                // The tapped reviewer's id is passed as STAFF_ID to open their contact page.
                startActivity(new Intent(mContext, ContactsDetailActivity.class)
                        .putExtra("STAFF_ID", reviewerList.get(position).getId()));
            }
        });
        rvReviewComments.setAdapter(reviewCommentsAdapter);
    }

    @OnClick({R.id.btn_back, R.id.btn_edit_comment, R.id.tv_right, R.id.btn_reviewed})
    public void onViewClicked(View view) {
        if (!isClicked()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                // Back returns whatever report is loaded, which may still be null, under result
                // code 1.
                setResult(1, new Intent()
                        .putExtra("report_detail", report));
                saveReportState();
                finish();
                break;
            case R.id.btn_edit_comment:
                layoutBottom.setVisibility(View.GONE);
                layoutComment.setVisibility(View.VISIBLE);
                // Adds STATE_VISIBLE so the keyboard opens with the comment box, while keeping
                // ADJUST_RESIZE.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                edtComment.requestFocus();
                showSoftInput(edtComment);
                break;
            case R.id.btn_reviewed:
                comment = edtComment.getText().toString().trim();
                // The trimmed text is stored in comment before submitting. No empty check happens
                // here, so an empty string is sent as it is.
                presenter.submitComment(currentUserId, reportId, comment);
                break;
            case R.id.tv_right:
                startActivityForResult(new Intent(mContext, SaveWorkReportActivity.class)
                        .putExtra("report_type", reportType)
                        .putExtra("report_detail", report), 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //重新编辑报告提交成功后执行刷新操作
        if (resultCode == 1) {
            // Hides edit after a successful re-edit and reloads by id. That reply goes to
            // showReportDetailById, which clears its lists first, so the reload does not duplicate
            // rows.
            tvRight.setVisibility(View.GONE);
            presenter.loadReportDetailById(reportId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //回退时，重置未读气泡
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs on every key press, not only back, and leaves the key handling to super.
        saveReportState();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 保存当前日报信息状态
     */
    private void saveReportState() {
        // report is null if the page closes before the detail loads. The catch logs that
        // NullPointerException, so closing goes on, but no result is set.
        try {
            // 设置提醒消息为已读
            if (flag == 0 && report.getIsNewCheck() == 0) {
                // Only for flag 0 and a still-unseen check: the local copy becomes 1 and notices
                // are fetched again so their counts refresh. Later calls skip this because the
                // value is then 1.
                report.setIsNewCheck(1);
                NoticePoller.getInstance().fetchNotices();
            }
            // The caller gets both the report and the flag to decide how to refresh.
            setResult(1, new Intent()
                    .putExtra("report_detail", report)
                    .putExtra("reportFlag", flag));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showErrorCode(String msg, int errorCode) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        // The error code goes back under result_code and the page closes.
        setResult(1, new Intent().putExtra("result_code", errorCode));
        finish();
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showReportDetailById(WorkReportBean detailBean) {
        this.report = detailBean;
        tvContent.setText(this.report.getContent());
        tvDate.setText(DateUtil.long2Str(this.report.getCreateDate(), "yyyy/MM/dd  HH:mm"));
        // Fills the count text with checks done and receivers in total, for example 2 and 5.
        tvReviewCount.setText(getString(R.string.text_people_count_of_reviewed,
                this.report.getCheckCount(), this.report.getReceiverTotal()));

        // Edit is offered only when isModify is 0; it is never hidden here, only later by
        // onActivityResult.
        if (this.report.getIsModify() == 0) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(R.string.edit);
        }
        // reportType 0 is required before labelList is touched, since the list exists only for
        // that type.
        if (reportType == 0 && this.report.getWorkTypes() != null) {
            if (labelList.size() > 0) {
                labelList.clear();
            }
            labelList.addAll(this.report.getWorkTypes());
            labelsAdapter.notifyDataSetChanged();
        } else
            tvWorkReportTitle.setText(this.report.getTitle());

        // With a nonzero check count, only receivers with isCheck 0 are listed; receivers flagged
        // 0, 1, 0 give two comment rows. With no checks, the placeholder message shows instead.
        if (this.report.getCheckCount() != 0) {
            if (reviewerList.size() > 0) {
                reviewerList.clear();
            }
            for (ReceiverBean bean : this.report.getReceiverList()) {
                if (bean.getIsCheck() == 0) reviewerList.add(bean);
            }
            reviewCommentsAdapter.notifyDataSetChanged();
        } else {
            tvMsgNoReview.setVisibility(View.VISIBLE);
            tvMsgNoReview.setText("\u8be5\u62a5\u544a\u8fd8\u6ca1\u6709\u76f8\u5173\u5ba1\u9605\u610f\u89c1");
        }

        // Clearing first stops repeated reloads from onActivityResult from stacking images.
        if (imageList.size() > 0) {
            imageList.clear();
        }
        imageList.addAll(this.report.getImageList());
        pictureAdapter.notifyDataSetChanged();
        // The picture section is hidden when the report has no images.
        layoutPicture.setVisibility(this.report.getImageList().size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showReportDetail(WorkReportBean detailBean) {
        // A null detail returns early, leaving the page empty and report still null.
        if(detailBean == null){
            return;
        }
        this.report = detailBean;
        tvContent.setText(this.report.getContent());
        tvDate.setText(DateUtil.long2Str(this.report.getCreateDate(), "yyyy/MM/dd  HH:mm"));

        // Unlike showReportDetailById, this path appends without clearing; the shown code requests
        // it only from initView.
        if (reportType == 0 && this.report.getWorkTypes() != null) {
            labelList.addAll(this.report.getWorkTypes());
            labelsAdapter.notifyDataSetChanged();
        } else
            tvWorkReportTitle.setText(this.report.getTitle());

        if (this.report.getCheckCount() != 0) {
            reviewerList.addAll(this.report.getReceiverList());
            reviewCommentsAdapter.notifyDataSetChanged();
        }


        imageList.addAll(this.report.getImageList());
        pictureAdapter.notifyDataSetChanged();
        layoutPicture.setVisibility(this.report.getImageList().size() > 0 ? View.VISIBLE : View.GONE);


        // isCheck 0 means this user has already reviewed, the same value onCommentSubmitted sets,
        // so the comment box is hidden. Otherwise the box and a prompt are shown.
        if (this.report.getIsCheck() == 0) {
            reviewerList.addAll(this.report.getReceiverList());
            reviewCommentsAdapter.notifyDataSetChanged();
            layoutComment.setVisibility(View.GONE);
        } else {
            layoutComment.setVisibility(View.VISIBLE);
            tvMsgNoReview.setVisibility(View.VISIBLE);
            tvMsgNoReview.setText("\u60a8\u8fd8\u6ca1\u6709\u53d1\u8868\u76f8\u5173\u5ba1\u9605\u610f\u89c1");
        }
    }

    @Override
    public void onCommentSubmitted(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        hideSoftInput();
        layoutComment.setVisibility(View.GONE);
        layoutBottom.setVisibility(View.GONE);
        tvMsgNoReview.setVisibility(View.GONE);
        // Updates the local report and the first receiver entry instead of reloading; the receiver
        // list must not be empty.
        report.setIsCheck(0);
        ReceiverBean receiver = report.getReceiverList().get(0);
        receiver.setIsCheck(0);
        receiver.setComment(comment);
        // The check date is the device's current time in milliseconds.
        receiver.setCheckDate(System.currentTimeMillis());
        reviewerList.add(receiver);
        reviewCommentsAdapter.notifyDataSetChanged();
        //更新通知列表数据
        NoticePoller.getInstance().fetchNotices();
    }
}
