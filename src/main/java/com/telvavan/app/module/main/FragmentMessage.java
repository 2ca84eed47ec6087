package com.telvavan.app.module.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hyphenate.util.DateUtils;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseFragment;
import com.telvavan.app.module.common.bean.UserAuth;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.message.bean.TodoCountBean;
import com.telvavan.app.module.message.callback.TodoCountContract;
import com.telvavan.app.module.message.presenter.TodoCountPresenter;
import com.telvavan.app.module.message.view.AnnouncementChatActivity;
import com.telvavan.app.module.message.view.ScanQrCodeActivity;
import com.telvavan.app.module.message.view.TodoListMngActivity;
import com.telvavan.app.module.work.bean.AnnouncementBean;
import com.telvavan.app.module.work.view.CreateAnnouncementActivity;
import com.telvavan.app.session.AuthManager;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.SystemUtil;
import com.telvavan.app.widget.CustomDialog;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentMessage extends BaseFragment implements TodoCountContract.View {
    @BindView(R.id.btn_scan)
    ImageView btnScan;
    @BindView(R.id.btn_announcement)
    TextView btnAnnouncement;
    @BindView(R.id.tv_unread_msg_number)
    TextView tvAnnouncementUnreadMsgCount;
    @BindView(R.id.tv_msg_time)
    TextView tvAnnouncementLastMsgTime;
    @BindView(R.id.tv_content)
    TextView tvAnnouncementLastMsg;
    @BindView(R.id.tv_todo_msg_number)
    TextView tvTodoMsgCount;
    @BindView(R.id.item_todo)
    RelativeLayout layoutTodo;
    @BindView(R.id.scroll_view_normal)
    NestedScrollView scrollViewNormal;

    private int todoCount;
    /**
     * Unread announcements as read from CacheManager in updateAnnouncementMsg; 0 until that method
     * first succeeds.
     */
    private int announcementUnreadCount;

    Unbinder unbinder;
    private Context hostContext;
    private TodoCountContract.Presenter presenter;
    private String userId;
    /**
     * Mirrors the latest onHiddenChanged value; while true, handler message 2 and onResume skip
     * their refresh work.
     */
    private boolean hidden;
    /**
     * When true, onHiddenChanged skips refreshing and onSaveInstanceState writes the isConflict
     * flag.
     */
    private boolean conflict;
    private TodoCountBean todoCountBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and reused, and later calls only rebind, because onDestroyView
        // unbinds the previous binding. EventBus registration and initData also run just once
        // here, which matches the single unregister in onDestroy.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tab_main_fragment_message, null);
            unbinder = ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);
            initData();
            initEvents();
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        // A reused rootView may still be attached to its old container, and a View can have only
        // one parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        //申请存储权限
        SplashPermissions.requestStoragePermission(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // super runs first on every path, or the framework throws SuperNotCalledException; a saved
        // state carrying "isConflict" returns right after it.
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    onRefreshEnd();
                    break;
                case 1:
                    onRefreshStart();
                    break;
                case 2:
                    if (!hidden) {
                        refreshUnreadCount();
                    }
                    break;
            }
        }
    };

    @Override
    protected void initData() {
        // inputMethodManager is not declared here; it is an inherited field filled on first
        // inflation.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        hostContext = getContext();
        userId = String.valueOf(CacheManager.getInstance().getCurrentUserId());

        btnScan.setVisibility(View.VISIBLE);

        try {
            UserAuth userAuth = AuthManager.getInstance().getAuth();
            if (userAuth.getTodoAuth() != null && userAuth.getTodoAuth().size() > 0) {
                layoutTodo.setVisibility(View.VISIBLE);
                presenter = new TodoCountPresenter(this, hostContext);
                presenter.requestTodoCount(CacheManager.getInstance().getCurrentUserId());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initEvents() {
        super.initEvents();
    }

    /**
     * Renders one announcement and refreshes its badge. The content line is hidden when empty, and
     * the publish date is read as epoch millis and formatted by the Hyphenate DateUtils. The badge
     * uses a cap of 99: 0 hides it, 42 shows "42", and 150 shows "99+" on the wider bg_badge_99
     * background. A null announcement throws on the first getter and is caught, so the views and
     * the count stay unchanged.
     */
    private void updateAnnouncementMsg(AnnouncementBean announcementBean) throws NullPointerException {
        try {
            Log.e("FragmentMessage_v270", "updateAnnouncementMsg: " + announcementBean);
            tvAnnouncementLastMsg.setVisibility(TextUtils.isEmpty(announcementBean.getContent()) ? View.GONE : View.VISIBLE);
            tvAnnouncementLastMsg.setText(announcementBean.getContent());
            tvAnnouncementLastMsgTime.setText(DateUtils.getTimestampString(new Date(announcementBean.getPublishDate())));

            // The count comes from the cache, not from the bean, and the combined total is posted
            // before the badge is drawn.
            announcementUnreadCount = CacheManager.getInstance().getUnreadAnnouncementCount(getContext());
            postUnreadCount();

            tvAnnouncementUnreadMsgCount.setVisibility(announcementUnreadCount == 0 ? View.GONE : View.VISIBLE);
            tvAnnouncementUnreadMsgCount.setText(announcementUnreadCount > 99 ? "99+" : String.valueOf(announcementUnreadCount));
            tvAnnouncementUnreadMsgCount.setBackgroundResource(announcementUnreadCount > 99 ? R.drawable.bg_badge_99 : R.drawable.bg_badge);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void refreshUnreadCount() {
        postUnreadCount();
    }

    @Subscribe
    public void onEventMainThread(DataMap event) {
        if ("ACTION_REFRESH_CONVERSATION".equals(event.getName())) {
            refreshConversation();
        } else if ("ACTION_UPDATE_ANNOUNCEMENT_CONVERSATION".equals(event.getName())) {
            getActivity().runOnUiThread(() -> {
                Log.e("FragmentMessage_v270", "onEventMainThread: currentThread===" + Thread.currentThread().getName());
                AnnouncementBean announcementBean = (AnnouncementBean) event.getObject("announcement");
                updateAnnouncementMsg(announcementBean);
                postUnreadCount();
            });
        }
    }

    /**
     * Queues message 2 only if none is pending, so several refresh events that arrive before the
     * handler runs produce a single unread-count post.
     */
    public void refreshConversation() {
        if (!handler.hasMessages(2)) {
            handler.sendEmptyMessage(2);
        }
    }

    private void postUnreadCount() {
        DataMap dataMap = new DataMap("ACTION_REFRESH_UNREAD_COUNT");
        dataMap.putInt("unreadCount", todoCount + announcementUnreadCount);
        EventBus.getDefault().post(dataMap);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden && !conflict) {
            refreshConversation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            refreshConversation();
            if (presenter != null) {
                presenter.requestTodoCount(CacheManager.getInstance().getCurrentUserId());
            }
            AnnouncementBean latestAnnouncement = CacheManager.getInstance().getLatestAnnouncement(getContext());
            updateAnnouncementMsg(latestAnnouncement);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Only a conflicted state is recorded; onActivityCreated checks the same key.
        if (conflict) {
            bundle.putBoolean("isConflict", true);
        }
    }

    /**
     * Empty hook reached through handler message 1.
     */
    protected void onRefreshStart() {
    }

    /**
     * Empty hook reached through handler message 0.
     */
    protected void onRefreshEnd() {
    }

    @OnClick({R.id.btn_scan, R.id.item_todo, R.id.item_announcement, R.id.btn_announcement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_announcement:
                startActivity(new Intent(hostContext, CreateAnnouncementActivity.class));
                break;
            // Scanning goes through the camera permission request; the scanner itself opens from
            // onCameraPermissionGranted.
            case R.id.btn_scan:
                SplashPermissions.requestCameraPermission(this);
                break;
            case R.id.item_todo:
                startActivity(new Intent(hostContext, TodoListMngActivity.class)
                        .putExtra("todoCountBean", todoCountBean));
                break;
            case R.id.item_announcement:
                startActivity(new Intent(hostContext, AnnouncementChatActivity.class));
                break;
        }
    }

    private void openScanQrCode() {
        // The same accent color resource is used for the react color, frame line and scan line,
        // and the config reaches ScanQrCodeActivity as the zxingConfig extra.
        ZxingConfig zxingConfig = new ZxingConfig();
        zxingConfig.setReactColor(R.color.colorAccent);
        zxingConfig.setFrameLineColor(R.color.colorAccent);
        zxingConfig.setScanLineColor(R.color.colorAccent);

        // 启动二维码/条形码扫描
        Intent scanQrIntent = new Intent(hostContext, ScanQrCodeActivity.class);
        scanQrIntent.putExtra("zxingConfig", zxingConfig);
        startActivity(scanQrIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Delegates to SplashPermissions; onLocationPermissionGranted below has an empty body, so a
     * grant takes no action in this class.
     */
    void requestLocationPermission() {
        SplashPermissions.requestLocationPermission(this);
    }

    void onLocationPermissionGranted() {

    }

    /**
     * The dialog can't be closed by back or by an outside tap. The user must either open the app
     * settings or cancel, and cancel finishes the host activity.
     */
    void showStoragePermissionDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(hostContext);
        builder.setMessage(getString(R.string.permission_storage_never_ask_again));
        builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
            dialog.dismiss();
            SystemUtil.openAppSetting(hostContext);
        }).setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
            getActivity().finish();
        });
        CustomDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

    }

    void onCameraPermissionGranted() {
        // The only path in this class to openScanQrCode.
        openScanQrCode();
    }

    void showCameraPermissionDenied() {
        Toast.makeText(getActivity(), "相机权限被禁用，请到设置中开启", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and the grant results are passed on; the permission names are
        // dropped.
        SplashPermissions.onRequestPermissionsResult(this, requestCode,
                grantResults);
    }


    @Override
    public void showTodoCount(TodoCountBean todoCountBean) {
        try {
            this.todoCountBean = todoCountBean;
            todoCount = todoCountBean.getRepairOrderCount() + todoCountBean.getSaleOrderCount();
            tvTodoMsgCount.setText(todoCount > 99 ? "99+" : String.valueOf(todoCount));
            tvTodoMsgCount.setBackgroundResource(todoCount > 99 ? R.drawable.bg_badge_99 : R.drawable.bg_badge);
            tvTodoMsgCount.setVisibility(todoCount > 0 ? View.VISIBLE : View.GONE);

            postUnreadCount();

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(int code, String msg) {
        Toast.makeText(hostContext, msg, Toast.LENGTH_SHORT).show();
        // A 401 shows the message, then starts AlreadyLoggedInActivity with NEW_TASK and
        // CLEAR_TASK. That clears the current task, so back navigation can't return here.
        if (code == 401) {
            Intent intent = new Intent(hostContext, AlreadyLoggedInActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            hostContext.startActivity(intent);
        }
    }

}
