/*
 * Fills the profile tab with the cached user's name, position and avatar, and opens the user,
 * collections, settings, feedback and about pages on taps. The avatar is replaced again whenever
 * an ACTION_UPDATE_USER_PORTRAIT event arrives over EventBus. The root view is inflated once and
 * reused. The ButterKnife binding and the EventBus subscription are both set up in onCreateView
 * and removed in onDestroyView, so they follow the view's lifetime rather than the fragment's.
 */
package com.telvavan.app.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseFragment;
import com.telvavan.app.module.common.view.CommonWebViewActivity;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.module.user.view.CollectionsActivity;
import com.telvavan.app.module.user.view.FeedbackActivity;
import com.telvavan.app.module.user.view.SettingsActivity;
import com.telvavan.app.module.user.view.UserInfoActivity;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentUser extends BaseFragment {
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_position)
    TextView tvUserPosition;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Only the first call inflates and fills the views; later calls rebind the kept view, so
        // the text from initData persists but is not reread from the cache.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tab_main_fragment_user, null);
            unbinder = ButterKnife.bind(this, rootView);
            initData();
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        // Detaches the reused view from its old container, since a View can have only one parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        //subscriber events.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    protected void initData() {
        // With no cached user, the views keep their layout defaults; otherwise Glide shows the
        // placeholder avatar until the portrait URL loads.
        UserInfo userInfo = CacheManager.getInstance().getCurrentUser();
        if (userInfo != null) {
            tvUserName.setText(userInfo.getRealName());
            tvUserPosition.setText(userInfo.getPosition());
            Glide.with(context).load(userInfo.getPortrait()).apply(RequestOptions.placeholderOf(R.mipmap.icon_personal_avatar_large)).into(ivUserAvatar);
        }
    }

    @Subscribe
    public void onEventHandleMessage(DataMap event) {
        // Only the portrait event is handled; the new image comes from the USER_PORTRAIT string
        // and loads with the same placeholder.
        if (event.getName().equals("ACTION_UPDATE_USER_PORTRAIT")) {
            Glide.with(context).load(event.getString("USER_PORTRAIT")).apply(RequestOptions.placeholderOf(R.mipmap.icon_personal_avatar_large)).into(ivUserAvatar);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.layout_user_info, R.id.item_collection, R.id.item_settings, R.id.item_feedback, R.id.item_about_us})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_user_info:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.item_collection:
                startActivity(new Intent(getActivity(), CollectionsActivity.class));
                break;
            case R.id.item_settings:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case R.id.item_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.item_about_us:
                // About us opens the shared web view page with PAGE_TYPE 2, started from the
                // inherited context rather than getActivity().
                startActivity(new Intent(context, CommonWebViewActivity.class).putExtra("PAGE_TYPE", 2));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
