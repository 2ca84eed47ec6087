/*
 * Shows and edits the current user's profile. initView prepares two four-column grids for hobbies
 * and specialties, starts a loading animation and asks the presenter for the cached current user.
 * showUserInfo later fills the text fields, hides the loader and stores the UserInfo that the
 * click handlers and onActivityResult depend on. Tapping the avatar goes through a
 * storage-permission helper, then the album, then a square crop, and the cropped file is uploaded;
 * showAvatarUrl then spreads the new portrait URL to the cache, the saved login fields and the
 * event bus. Hobbies and specialties are edited in separate activities whose returned
 * underscore-joined strings are split back into the grid lists.
 */
package com.telvavan.app.module.user.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.user.UserInfoContract;
import com.telvavan.app.module.user.UserInfoPresenterImpl;
import com.telvavan.app.module.user.adapter.StaffHobbiesSpecialtyAdapter;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.session.AlreadyLoggedInNavigator;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.ImageCropper;
import com.telvavan.app.session.LoginHelper;
import com.telvavan.app.utils.DateUtil;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.utils.SystemUtil;
import com.telvavan.app.widget.GridSpacingItemDecoration;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserInfoActivity extends BaseMvpActivity implements UserInfoContract.UserInfoView {
    @BindView(R.id.tv_bar_title)
    TextView tvTitle;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_departments)
    TextView tvDepartments;
    @BindView(R.id.tv_units)
    TextView tvUnits;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.switch_vibration)
    ToggleButton switchVibration;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_business_phone_number)
    TextView tvBusinessPhoneNumber;
    @BindView(R.id.rv_hobbies)
    RecyclerView rvHobbies;
    @BindView(R.id.rv_specialty)
    RecyclerView rvSpecialty;
    @BindView(R.id.icon_loading)
    ImageView iconLoading;

    /**
     * Null until showUserInfo receives a non-null user; onActivityResult ignores every result
     * while it is null.
     */
    private UserInfo userInfo;
    /**
     * The cropped image file last sent for upload; showAvatarUrl deletes it once the new URL has
     * been applied everywhere.
     */
    private File avatarFile;
    private StaffHobbiesSpecialtyAdapter specialtyAdapter;
    private StaffHobbiesSpecialtyAdapter hobbiesAdapter;
    /**
     * The adapters hold these same list instances, so showHobbies and showSpecialties change them
     * in place and notify the adapter instead of replacing them.
     */
    private List<String> specialtyList;
    private List<String> hobbyList;
    private UserInfoContract.UserInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Binding must happen before initView, because initView and the setup methods touch the
        // bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.personal_info);
        setupHobbiesList();
        setupSpecialtyList();
        // The loading image stays visible until showUserInfo hides it.
        Glide.with(mContext).asGif().load(R.mipmap.loading).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).apply(RequestOptions.skipMemoryCacheOf(true)).into(iconLoading);
        presenter = new UserInfoPresenterImpl(this, mContext);
        // The current user id is read from CacheManager as a long and sent as text; the answer
        // arrives in showUserInfo, or in showError or showFailure.
        presenter.getUserInfo(Long.toString(CacheManager.getInstance().getCurrentUserId()), "");
    }

    private void setupHobbiesList() {
        // The span count of 4 here has to match the GridLayoutManager below, and the 15 dp spacing
        // is converted to pixels for the screen density.
        rvHobbies.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dp2px(mContext, 15), true));
        rvHobbies.setHasFixedSize(true);
        // With nested scrolling off, the grid scrolls together with its parent screen instead of
        // on its own.
        rvHobbies.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        layoutManager.setSmoothScrollbarEnabled(false);
        rvHobbies.setLayoutManager(layoutManager);
        hobbiesAdapter = new StaffHobbiesSpecialtyAdapter();
        hobbyList = new ArrayList<>();
        // The adapter keeps a reference to hobbyList, which stays empty until showHobbies fills
        // it.
        hobbiesAdapter.setSpecialties(hobbyList);
        rvHobbies.setAdapter(hobbiesAdapter);
    }

    private void setupSpecialtyList() {
        rvSpecialty.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dp2px(mContext, 15), true));
        rvSpecialty.setHasFixedSize(true);
        rvSpecialty.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        layoutManager.setSmoothScrollbarEnabled(false);
        rvSpecialty.setLayoutManager(layoutManager);
        specialtyAdapter = new StaffHobbiesSpecialtyAdapter();
        specialtyList = new ArrayList<>();
        // Same shared-list arrangement as the hobbies grid, with specialtyList.
        specialtyAdapter.setSpecialties(specialtyList);
        rvSpecialty.setAdapter(specialtyAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mContext = null;
    }

    @OnClick({R.id.btn_back, R.id.iv_user_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_user_avatar:
                // The helper's answer comes back through onRequestPermissionsResult, which
                // forwards the request code and grant results to it.
                UserInfoStoragePermissions.requestStoragePermission(this);
                break;
            default:
                break;
        }
    }

    /**
     * Bound to both the grid and its button; the current hobby string is passed so the editor
     * starts from it, and its reply is handled in onActivityResult.
     */
    @OnClick({R.id.rv_hobbies, R.id.btn_hobbies})
    public void hobbies() {
        if (userInfo == null) return;
        Intent hobbiesIntent = new Intent(mContext, AddHobbiesActivity.class);
        hobbiesIntent.putExtra("userHobbies", userInfo.getHobby());
        startActivityForResult(hobbiesIntent, 1003);
    }

    /**
     * Works like hobbies() but for specialties; the editor's reply is also handled in
     * onActivityResult.
     */
    @OnClick({R.id.rv_specialty, R.id.btn_specialty})
    public void specialties() {
        if (userInfo == null) return;
        Intent specialtiesIntent = new Intent(mContext, AddSpecialitiesActivity.class);
        specialtiesIntent.putExtra("userSpecialities", userInfo.getSpecialty());
        startActivityForResult(specialtiesIntent, 1004);
    }

    void openAlbum() {
        SystemUtil.openAlbum(this);
    }

    void showAlbumPermissionDenied() {
        Toast.makeText(this, R.string.permission_album_never_ask_again, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first, then the helper matches requestCode against its own permission
        // request.
        UserInfoStoragePermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs both an Intent and a loaded user, so a pick cancelled without data,
        // or a result that arrives before showUserInfo, is ignored.
        if (null != data && userInfo != null) {
            Log.e("UserInfoActivity", "onActivityResult: " + data + " --requestCode-- " + requestCode + "  --resultCode--  " + resultCode);
            // The order of the tests matters: a crop result is matched on both codes first, a crop
            // error on resultCode alone next, then the album pick on requestCode, then the editor
            // replies on resultCode.
            if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                final Uri resultUri = UCrop.getOutput(data);
                try {
                    // UCrop returns a file Uri; converting it through java.net.URI lets File open
                    // it, and a malformed string is only logged, so no upload happens.
                    avatarFile = new File(new URI(resultUri.toString()));
                    presenter.uploadAvatar(userInfo.getId(), avatarFile);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                Log.e("UserInfoActivity", "crop error", UCrop.getError(data));
                Toast.makeText(mContext, "裁剪失败", Toast.LENGTH_SHORT).show();
            } else if (requestCode == SystemUtil.REQUEST_CODE_ALBUM) {
                // Photo picked from the album: crop it to a square
                try {
                    // The crop's reply comes back into this method under UCrop.REQUEST_CROP and
                    // then takes the upload branch above.
                    ImageCropper.startCrop(this, data.getData(), UCrop.REQUEST_CROP, 1f, 1f);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (resultCode == 1005) {
                // The editor's string replaces the stored hobby value and the grid is rebuilt from
                // it.
                userInfo.setHobby(data.getStringExtra("NEW_HOBBIES"));
                showHobbies(userInfo.getHobby());
            } else if (resultCode == 1006) {
                // Same as the hobby reply, using the NEW_SPECIALITIES extra.
                userInfo.setSpecialty(data.getStringExtra("NEW_SPECIALITIES"));
                showSpecialties(userInfo.getSpecialty());
            }
        }
    }

    @Override
    public void showError(String error) {
        try {
            // Any NullPointerException thrown while showing the toast is logged and swallowed.
            Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFailure(int code, String error) {
        Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT).show();
        // Code 401 adds a second toast and then hands off to AlreadyLoggedInNavigator.
        if (code == 401) {
            Toast.makeText(getApplicationContext(), R.string.msg_login_failure, Toast.LENGTH_SHORT).show();
            AlreadyLoggedInNavigator.getInstance(getApplicationContext()).navigateToAlreadyLoggedIn();
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // The loader is hidden even when userInfo is null; in that case the fields keep their
        // previous text and the stored user is unchanged.
        iconLoading.setVisibility(View.GONE);
        if (userInfo != null) {
            this.userInfo = userInfo;
            tvName.setText(userInfo.getRealName());
            tvPosition.setText(userInfo.getPosition());
            tvDepartments.setText(userInfo.getDepartmentName() != null ? userInfo.getDepartmentName() : "");
            tvUnits.setText(userInfo.getBusinessUnitName() != null ? userInfo.getBusinessUnitName() : "");
            tvRegion.setText(userInfo.getRegionInfo());
            // A sex value of 1 selects the first label; every other value, including 0, selects
            // the second.
            tvGender.setText(userInfo.getSex() == 1 ? "男" : "女");
            // A birthday of 0 leaves the field with whatever text the layout gave it.
            if (userInfo.getBirthday() != 0) {
                tvBirthday.setText(DateUtil.long2Str(userInfo.getBirthday(), "yyyy-MM-dd"));
            }
            tvBusinessPhoneNumber.setText(userInfo.getBusinessNum());
            tvPosition.setText(userInfo.getPosition());
            loadAvatar();
            // Both strings are split on underscores, so a value "a_b" becomes two grid cells.
            showHobbies(userInfo.getHobby());
            showSpecialties(userInfo.getSpecialty());
        }
    }

    @Override
    public void showAvatarUrl(String url) {
        // Runs after a successful upload: updates the in-memory user, reloads the avatar, then
        // writes the URL to the cached current user and to the saved login field, and hands a
        // DataMap to the default EventBus. A NullPointerException at any step skips all later
        // steps and is only logged.
        try {
            Toast.makeText(getApplicationContext(), R.string.msg_avatar_upload_success, Toast.LENGTH_SHORT).show();
            userInfo.setPortrait(url);
            loadAvatar();

            UserInfo currentUser = CacheManager.getInstance().getCurrentUser();
            if (currentUser != null) {
                currentUser.setPortrait(url);
                CacheManager.getInstance().saveCurrentUser(currentUser);
            }
            LoginHelper.getInstance(getApplicationContext()).updateLoginField("USER_PORTRAIT", url);

            DataMap dataMap = new DataMap("ACTION_UPDATE_USER_PORTRAIT");
            dataMap.putString("USER_PORTRAIT", url);
            org.greenrobot.eventbus.EventBus.getDefault().post(dataMap);
            // The cropped file is deleted only after every update above has completed without a
            // NullPointerException.
            avatarFile.delete();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void loadAvatar() {
        // Uses the application context, so Glide ties the request to the application's lifecycle
        // rather than this activity's.
        Glide.with(getApplicationContext())
                .load(userInfo.getPortrait())
                .apply(RequestOptions.errorOf(R.mipmap.icon_personal_default_avatar))
                .apply(RequestOptions.placeholderOf(R.mipmap.icon_personal_default_avatar))
                .into(ivUserAvatar);
    }

    /**
     * Clears the list before refilling it, so repeated calls don't append; an empty string leaves
     * the grid empty, and "reading_swimming" gives two cells. addAll copies the split array's
     * elements into the shared list.
     */
    private void showHobbies(@NonNull String hobbies) {
        hobbyList.clear();
        if (!TextUtils.isEmpty(hobbies)) {
            hobbyList.addAll(Arrays.asList(hobbies.split("_")));
        }
        hobbiesAdapter.notifyDataSetChanged();
    }

    /**
     * Same steps as showHobbies, applied to the specialty grid.
     */
    private void showSpecialties(@NonNull String specialties) {
        specialtyList.clear();
        if (!TextUtils.isEmpty(specialties)) {
            specialtyList.addAll(Arrays.asList(specialties.split("_")));
        }
        specialtyAdapter.notifyDataSetChanged();
    }

}
