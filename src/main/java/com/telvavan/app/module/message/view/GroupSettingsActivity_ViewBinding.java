/*
 * Connects GroupSettingsActivity to its inflated layout. The constructor looks up each required
 * view in source, casts it, and stores it in the activity's fields. Some views also get click
 * listeners that forward to onViewClicked or showBigImage. Views given listeners are kept in
 * fields of their own so unbind can detach them. unbind then nulls every field, and it throws if
 * called a second time.
 */
package com.telvavan.app.module.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;
import com.telvavan.app.widget.RoundImageView;

public class GroupSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already cleared.
     */
    private GroupSettingsActivity target;

    /**
     * These references exist only so unbind can remove the click listeners; the activity has no
     * fields for back, find or clear.
     */
    private View imgGroupPortraitClick;
    private View imgGroupPortraitAdminClick;
    private View btnViewAllMemberClick;
    private View layoutGroupImgClick;
    private View layoutGroupNameClick;
    private View btnBackClick;
    private View btnFindRecordsClick;
    private View btnClearRecordsClick;

    @UiThread
    public GroupSettingsActivity_ViewBinding(GroupSettingsActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The common portrait is bound both as a field and as the trigger for two handlers.
        View view = Utils.findRequiredView(source, R.id.img_group_portrait_common, "field 'imgGroupPortrait', method " +
                "'onViewClicked', and method 'showBigImage'");
        target.imgGroupPortrait = Utils.castView(view, R.id.img_group_portrait_common, "field 'imgGroupPortrait'",
                RoundImageView.class);
        imgGroupPortraitClick = view;
        // One listener calls onViewClicked and then showBigImage, in that order.
        // DebouncingOnClickListener drops taps that arrive while an earlier click is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
                target.showBigImage();
            }
        });
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name_common, "field 'tvGroupName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_user_portrait_admin, "field 'imgGroupPortraitAdmin' and method" +
                " 'showBigImage'");
        target.imgGroupPortraitAdmin = Utils.castView(view, R.id.img_user_portrait_admin, "field 'imgGroupPortraitAdmin'"
                , RoundImageView.class);
        imgGroupPortraitAdminClick = view;
        // The owner portrait only opens the big image.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showBigImage();
            }
        });
        target.tvGroupNameAdmin = Utils.findRequiredViewAsType(source, R.id.tv_group_name_admin, "field 'tvGroupNameAdmin'", TextView.class);
        target.tvNumberGroupMember = Utils.findRequiredViewAsType(source, R.id.tv_number_group_member, "field 'tvNumberGroupMember'", TextView.class);
        target.rvGroupMember = Utils.findRequiredViewAsType(source, R.id.rv_group_member, "field 'rvGroupMember'", RecyclerView.class);
        target.switchTopChat = Utils.findRequiredViewAsType(source, R.id.switch_top_chat, "field 'switchTopChat'", ToggleButton.class);
        target.switchMessageFree = Utils.findRequiredViewAsType(source, R.id.switch_message_free, "field 'switchMessageFree'", ToggleButton.class);
        // The local view variable is reused for each clickable view, and its reference is copied
        // into the matching click field before the next lookup.
        view = Utils.findRequiredView(source, R.id.btn_view_all_member, "field 'btnViewAllMember' and method 'onViewClicked'");
        target.btnViewAllMember = Utils.castView(view, R.id.btn_view_all_member, "field 'btnViewAllMember'",
                RelativeLayout.class);
        btnViewAllMemberClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.layout_group_img, "field 'layoutGroupImg' and method 'onViewClicked'");
        target.layoutGroupImg = Utils.castView(view, R.id.layout_group_img, "field 'layoutGroupImg'",
                RelativeLayout.class);
        layoutGroupImgClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_group_name, "field 'layoutGroupName' and method 'onViewClicked'");
        target.layoutGroupName = Utils.castView(view, R.id.layout_group_name, "field 'layoutGroupName'",
                RelativeLayout.class);
        layoutGroupNameClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutGroupInfo = Utils.findRequiredViewAsType(source, R.id.layout_group_info, "field 'layoutGroupInfo'", LinearLayout.class);
        target.layoutGroupInfoAdmin = Utils.findRequiredViewAsType(source, R.id.layout_group_info_admin, "field 'layoutGroupInfoAdmin'", LinearLayout.class);
        target.defaultAvatarAdmin = Utils.findRequiredViewAsType(source, R.id.default_avatar_admin, "field 'defaultAvatarAdmin'", TextView.class);
        target.defaultAvatarCommon = Utils.findRequiredViewAsType(source, R.id.default_avatar_common, "field 'defaultAvatarCommon'", TextView.class);
        // Back, find records and clear records are bound for their listeners only, with no
        // activity field.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        btnBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_find_chatting_records, "method 'onViewClicked'");
        btnFindRecordsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_clear_chatting_records, "method 'onViewClicked'");
        btnClearRecordsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupSettingsActivity target = this.target;
        // A second call throws IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields stops the activity from holding views after unbinding.
        target.tvTitle = null;
        target.imgGroupPortrait = null;
        target.tvGroupName = null;
        target.imgGroupPortraitAdmin = null;
        target.tvGroupNameAdmin = null;
        target.tvNumberGroupMember = null;
        target.rvGroupMember = null;
        target.switchTopChat = null;
        target.switchMessageFree = null;
        target.btnViewAllMember = null;
        target.layoutContainer = null;
        target.layoutGroupImg = null;
        target.layoutGroupName = null;
        target.layoutGroupInfo = null;
        target.layoutGroupInfoAdmin = null;
        target.defaultAvatarAdmin = null;
        target.defaultAvatarCommon = null;

        // Each listener is removed from its view before the reference to that view is dropped.
        imgGroupPortraitClick.setOnClickListener(null);
        imgGroupPortraitClick = null;
        imgGroupPortraitAdminClick.setOnClickListener(null);
        imgGroupPortraitAdminClick = null;
        btnViewAllMemberClick.setOnClickListener(null);
        btnViewAllMemberClick = null;
        layoutGroupImgClick.setOnClickListener(null);
        layoutGroupImgClick = null;
        layoutGroupNameClick.setOnClickListener(null);
        layoutGroupNameClick = null;
        btnBackClick.setOnClickListener(null);
        btnBackClick = null;
        btnFindRecordsClick.setOnClickListener(null);
        btnFindRecordsClick = null;
        btnClearRecordsClick.setOnClickListener(null);
        btnClearRecordsClick = null;
    }
}
