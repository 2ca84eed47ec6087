/*
 * Wires UserInfoActivity's fields and clicks for ButterKnife. The constructor finds fourteen views
 * and stores them in the activity's fields; three of them, the avatar and the two grids, are also
 * click targets, and three buttons are click-only. Each click goes through a debounced listener:
 * the avatar and back button call onViewClicked, the hobbies grid and its button call hobbies(),
 * and the specialty grid and its button call specialties(). Every clickable view is also kept in a
 * field of this binding, so unbind, which may run only once, can remove its listener after nulling
 * the activity's fields.
 */
package com.telvavan.app.module.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.app.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Nulled first thing in unbind, which is how a repeated unbind call is caught.
     */
    private UserInfoActivity target;

    private View userAvatarView;
    private View hobbiesView;
    private View specialtyView;
    private View btnBackView;
    private View btnHobbiesView;
    private View btnSpecialtyView;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvTitle'", TextView.class);
        // A view that is both a field and a click target is looked up once: castView checks its
        // type for the field, and the same View then gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar' and method 'onViewClicked'");
        target.ivUserAvatar = Utils.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
        userAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view so onViewClicked can tell the avatar from the back
                // button by id.
                target.onViewClicked(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvDepartments = Utils.findRequiredViewAsType(source, R.id.tv_departments, "field 'tvDepartments'", TextView.class);
        target.tvUnits = Utils.findRequiredViewAsType(source, R.id.tv_units, "field 'tvUnits'", TextView.class);
        target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.switchVibration = Utils.findRequiredViewAsType(source, R.id.switch_vibration, "field 'switchVibration'", ToggleButton.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.tvBusinessPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_business_phone_number, "field 'tvBusinessPhoneNumber'", TextView.class);
        // The listener sits on the RecyclerView itself and calls hobbies() without passing the
        // view.
        view = Utils.findRequiredView(source, R.id.rv_hobbies, "field 'rvHobbies' and method 'hobbies'");
        target.rvHobbies = Utils.castView(view, R.id.rv_hobbies, "field 'rvHobbies'", RecyclerView.class);
        hobbiesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hobbies();
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_specialty, "field 'rvSpecialty' and method 'specialties'");
        target.rvSpecialty = Utils.castView(view, R.id.rv_specialty, "field 'rvSpecialty'", RecyclerView.class);
        specialtyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.specialties();
            }
        });
        target.iconLoading = Utils.findRequiredViewAsType(source, R.id.icon_loading, "field 'iconLoading'", ImageView.class);
        // btn_back, btn_hobbies and btn_specialty are not activity fields, so only this binding
        // keeps a reference to them.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_hobbies, "method 'hobbies'");
        btnHobbiesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hobbies();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_specialty, "method 'specialties'");
        btnSpecialtyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.specialties();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        // Throws on a second call because the first call set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every bound field in the activity is null, so activity code that runs
        // later must not touch these views.
        target.tvTitle = null;
        target.ivUserAvatar = null;
        target.tvName = null;
        target.tvPosition = null;
        target.tvDepartments = null;
        target.tvUnits = null;
        target.tvRegion = null;
        target.tvGender = null;
        target.switchVibration = null;
        target.tvBirthday = null;
        target.tvBusinessPhoneNumber = null;
        target.rvHobbies = null;
        target.rvSpecialty = null;
        target.iconLoading = null;

        // Listeners are removed from the views themselves because each anonymous listener holds
        // the activity.
        userAvatarView.setOnClickListener(null);
        userAvatarView = null;
        hobbiesView.setOnClickListener(null);
        hobbiesView = null;
        specialtyView.setOnClickListener(null);
        specialtyView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnHobbiesView.setOnClickListener(null);
        btnHobbiesView = null;
        btnSpecialtyView.setOnClickListener(null);
        btnSpecialtyView = null;
    }
}
