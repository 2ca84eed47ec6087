/*
 * Shows a staff member's gender, birthday, hobbies and specialties in the personal information
 * tab. bindUserInfo writes the views only after onActivityCreated has run initData and set loaded;
 * before that it keeps the record in userInfo, and onActivityCreated replays it. The inflated view
 * is cached and bound again with ButterKnife on each onCreateView, and onDestroyView unbinds it.
 */
package com.telvavan.app.module.addressbook.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseFragment;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.utils.DateUtil;

public class FragmentStaffPersonalInfo extends BaseFragment {
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_hobbies)
    TextView tvHobbies;
    @BindView(R.id.tv_specialties)
    TextView tvSpecialties;
    Unbinder unbinder;
    protected boolean loaded;
    private UserInfo userInfo;

    public void bindUserInfo(UserInfo userInfo) {
        try {
            // A null record also takes the else branch and overwrites any kept record with null.
            if (userInfo != null && loaded) {
                // A sex value of 1 shows one label; any other value, including 0, shows the other.
                this.tvGender.setText(userInfo.getSex() == 1 ? "男" : "女");
                // A birthday of 0 counts as unset and leaves the previous text in place.
                if (userInfo.getBirthday() != 0) {
                    this.tvBirthday.setText(DateUtil.long2Str(userInfo.getBirthday(), "yyyy-MM-dd"));
                }
                // Underscores separate entries, so "reading_swimming" becomes "reading
                // swimming"; a null hobby or specialty throws, and the catch below prints it.
                this.tvHobbies.setText(userInfo.getHobby().replace("_", "   "));
                this.tvSpecialties.setText(userInfo.getSpecialty().replace("_", "   "));
            } else {
                this.userInfo = userInfo;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public FragmentStaffPersonalInfo() {
    }

    public static FragmentStaffPersonalInfo newInstance() {
        Bundle args = new Bundle();
        FragmentStaffPersonalInfo fragment = new FragmentStaffPersonalInfo();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_staff_personal_info, null);
        }
        unbinder = ButterKnife.bind(FragmentStaffPersonalInfo.this, view);
        // A cached view may still sit in its old container, and adding a View that already has a
        // parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loaded is never reset, so initData and the replay run once per instance even if the view
        // is recreated.
        if (!loaded) {
            initData();
            loaded = true;
            if (userInfo != null) bindUserInfo(userInfo);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        context = this.getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
