/*
 * Links WorkReportDetailActivity's fields to views in its layout and forwards clicks from four
 * views to its single onViewClicked, which dispatches by view id. Each lookup is required: an id
 * not found, or a view of another type, throws during construction with the field name in the
 * message. The back and edit-comment buttons have no fields on the activity and are kept here only
 * so their listeners can be removed. unbind nulls every field, detaches all four listeners, and
 * throws if called again.
 */
package com.telvavan.app.module.work.workreports.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class WorkReportDetailActivity_ViewBinding implements Unbinder {
  private WorkReportDetailActivity target;

  private View rightClickView;

  private View reviewedClickView;

  private View backClickView;

  private View editCommentClickView;

  /**
   * Must run on the UI thread, since it reads views and sets their listeners.
   */
  @UiThread
  public WorkReportDetailActivity_ViewBinding(final WorkReportDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // tv_right is both a field and a click source, so it is looked up once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightClickView = view;
    // Debounced, so rapid repeat taps on edit are dropped before onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvWorkReportTitle = Utils.findRequiredViewAsType(source, R.id.tv_work_report_title, "field 'tvWorkReportTitle'", TextView.class);
    target.layoutReportTitle = Utils.findRequiredViewAsType(source, R.id.layout_report_title, "field 'layoutReportTitle'", LinearLayout.class);
    target.tvReviewCount = Utils.findRequiredViewAsType(source, R.id.tv_reviewed_count, "field 'tvReviewCount'", TextView.class);
    target.layoutWorkLabels = Utils.findRequiredViewAsType(source, R.id.layout_work_labels, "field 'layoutWorkLabels'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    target.tvCommentTextCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_text_count, "field 'tvCommentTextCount'", TextView.class);
    target.tvMsgNoReview = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_review, "field 'tvMsgNoReview'", TextView.class);
    // The reviewed button submits the comment, so debouncing here also limits duplicate
    // submissions from quick double taps.
    view = Utils.findRequiredView(source, R.id.btn_reviewed, "field 'btnReviewed' and method 'onViewClicked'");
    target.btnReviewed = Utils.castView(view, R.id.btn_reviewed, "field 'btnReviewed'", AppCompatButton.class);
    reviewedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvLabels = Utils.findRequiredViewAsType(source, R.id.rv_labels, "field 'rvLabels'", RecyclerView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.rvReviewComments = Utils.findRequiredViewAsType(source, R.id.rv_review_comments, "field 'rvReviewComments'", RecyclerView.class);
    target.layoutPicture = Utils.findRequiredViewAsType(source, R.id.layout_picture, "field 'layoutPicture'", LinearLayout.class);
    // Looked up without a cast because the activity has no btn_back field; only the click is
    // needed.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The edit-comment button likewise exists only as a click source.
    view = Utils.findRequiredView(source, R.id.btn_edit_comment, "method 'onViewClicked'");
    editCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkReportDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.tvPageTitle = null;
    target.tvDate = null;
    target.tvRight = null;
    target.tvContent = null;
    target.tvWorkReportTitle = null;
    target.layoutReportTitle = null;
    target.tvReviewCount = null;
    target.layoutWorkLabels = null;
    target.layoutBottom = null;
    target.layoutComment = null;
    target.edtComment = null;
    target.tvCommentTextCount = null;
    target.tvMsgNoReview = null;
    target.btnReviewed = null;
    target.rvLabels = null;
    target.rvPicture = null;
    target.rvReviewComments = null;
    target.layoutPicture = null;

    // Each anonymous listener captures target, so all four are detached to release it.
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    reviewedClickView.setOnClickListener(null);
    reviewedClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    editCommentClickView.setOnClickListener(null);
    editCommentClickView = null;
  }
}
