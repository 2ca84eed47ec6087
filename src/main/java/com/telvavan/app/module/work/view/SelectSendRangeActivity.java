/*
 * Takes the user through up to four selection steps (region, unit, department, staff), each shown
 * by its own fragment in one container, and returns the chosen send range to the caller. The
 * message type passed in decides the first step, and each later fragment is built from the IDs
 * picked in the step before it. Next copies the current fragment's picks into the activity's
 * lists, and previous clears the current step's lists and removes every later fragment. The
 * confirm button shows a count that comes from SendRangeManager and is later replaced by
 * UPDATE_SELECTED_COUNT events. It opens a dialog that either returns the range at once with
 * result 100 or saves it under a name with result 101.
 */
package com.telvavan.app.module.work.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;
import com.telvavan.app.module.addressbook.bean.RegionBean;
import com.telvavan.app.module.common.SendRangeManager;
import com.telvavan.app.module.work.bean.RangeBean;
import com.telvavan.app.module.work.bean.RangeDepBean;
import com.telvavan.app.module.work.bean.RangeStaffBean;
import com.telvavan.app.module.work.bean.RangeUnitBean;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.utils.StringUtils;
import com.telvavan.app.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 选择发送范围界面
 */

public class SelectSendRangeActivity extends BaseActivity {

    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Bound to btn_right; its label shows the selected count, and a click starts the save dialog.
     */
    @BindView(R.id.btn_right)
    TextView btnConfirm;
    @BindView(R.id.fragment_contains)
    FrameLayout fragmentContains;
    @BindView(R.id.btn_previous_step)
    AppCompatButton btnPreviousStep;
    @BindView(R.id.btn_next_step)
    AppCompatButton btnNextStep;
    @BindView(R.id.layout_button)
    LinearLayout layoutButton;

    private Context context;
    private FragmentManager fragmentManager;
    private FragmentSelectRegion regionFragment;
    private FragmentSelectUnit unitFragment;
    private FragmentSelectDep depFragment;
    private FragmentSelectStaff staffFragment;
    /**
     * Picks the starting step, the button layout and the JSON builder: 0 starts at regions, 1 at
     * departments, and any other value at staff.
     */
    private int messageType;
    /**
     * Set by buildRange from the step in view and read again by buildSelectedRange and
     * createCommonlyRange; it stays -1 until buildRange runs.
     */
    private int rangeType = -1;
    /**
     * IDs picked at each step, copied from the fragments; department keys are strings while the
     * other three levels use longs.
     */
    private List<Long> selectedRegionIds = new ArrayList<>();
    private List<Long> selectedUnitIds = new ArrayList<>();
    private List<String> selectedDepIds = new ArrayList<>();
    private List<Long> selectedStaffIds = new ArrayList<>();
    /**
     * Bean forms of the same picks, which buildFullRangeJson passes to the SendRangeManager JSON
     * builders.
     */
    private List<RegionBean> regionBeans = new ArrayList<>();
    private List<RangeUnitBean> unitBeans = new ArrayList<>();
    private List<RangeDepBean> depBeans = new ArrayList<>();
    private List<RangeStaffBean> staffBeans = new ArrayList<>();
    /**
     * Index of the step in view: 0 region, 1 unit, 2 department, 3 staff.
     */
    private int currentStep;
    /**
     * Number of chosen recipients; confirm refuses to go on while it is zero.
     */
    private int selectedCount;
    /**
     * Set by the step buttons; it tells showFragment to remove later fragments instead of hiding
     * them.
     */
    private boolean backward;
    /**
     * Held in a field so the name dialog's anonymous button listeners can dismiss it.
     */
    private AlertDialog saveDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_send_range);
        ButterKnife.bind(this);
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        context = this;
        btnLeft.setText(R.string.cancel);
        tvTitle.setText(R.string.title_send_range);
        btnConfirm.setVisibility(View.VISIBLE);
        // Only the label is zeroed when isMessageTypeChanged is true; the selectedCount field
        // keeps the stored count that the confirm check reads.
        selectedCount = SendRangeManager.getInstance().getRangeCount();
        btnConfirm.setText(String.format(getResources().getString(R.string.selected_count),
                getIntent().getBooleanExtra("isMessageTypeChanged", false) ? 0 : selectedCount));
        messageType = getIntent().getIntExtra("MESSAGE_TYPE", 0);
        // Type 0 opens at regions and type 1 skips ahead to departments; every other value goes
        // straight to staff.
        switch (messageType) {
            case 0:
                currentStep = 0;
                break;
            case 1:
                currentStep = 2;
                break;
            default:
                currentStep = 3;
                break;
        }
        fragmentManager = getSupportFragmentManager();
        // backward is still false at this point, so this first call only hides (nothing yet) and
        // adds the starting fragment.
        showFragment(currentStep);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        context = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread so the label can be set directly; events with any other key are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DataMap dataMap) {
        if (dataMap.getKey().equals("UPDATE_SELECTED_COUNT")) {
            selectedCount = dataMap.getInt("selectedCount");
            btnConfirm.setText(String.format(getResources().getString(R.string.selected_count), selectedCount));
        }
    }

    /**
     * Creates a step's fragment on first use, passing the parent step's picks as its argument; a
     * fragment that already exists is shown again unchanged.
     */
    private void showFragment(int step) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Going back removes the fragments after currentStep, so the next forward move rebuilds
        // them from the new parent picks, while going forward only hides them. Example: previous
        // at step 2 sets currentStep to 1, drops the department and staff fragments, and then
        // shows units.
        if (backward) removeFragments(transaction);
        else hideFragments(transaction);
        // Reads currentStep, which the click handler has already updated before calling here.
        updateButtons();
        switch (step) {
            case 0:
                if (regionFragment == null) {
                    regionFragment = new FragmentSelectRegion();
                    transaction.add(R.id.fragment_contains, regionFragment);
                }
                transaction.show(regionFragment);
                break;
            case 1:
                if (unitFragment == null) {
                    unitFragment = FragmentSelectUnit
                            .newInstance(FormatUtils.joinIds(selectedRegionIds.toArray(new Long[0])));
                    transaction.add(R.id.fragment_contains, unitFragment);
                }
                transaction.show(unitFragment);
                break;
            case 2:
                if (depFragment == null) {
                    depFragment = FragmentSelectDep
                            .newInstance(FormatUtils.joinIds(selectedUnitIds.toArray(new Long[0])));
                    transaction.add(R.id.fragment_contains, depFragment);
                }
                transaction.show(depFragment);
                break;
            case 3:
                if (staffFragment == null) {
                    staffFragment = FragmentSelectStaff
                            .newInstance(StringUtils.join(selectedDepIds.toArray(new String[0]), ","));
                    transaction.add(R.id.fragment_contains, staffFragment);
                }
                transaction.show(staffFragment);
                break;
            default:break;
        }
        // Step changes are not pushed onto the back stack, so the system back key leaves the
        // screen instead of popping fragment transactions behind the step counter.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (regionFragment != null) transaction.hide(regionFragment);
        if (unitFragment != null) transaction.hide(unitFragment);
        if (depFragment != null) transaction.hide(depFragment);
        if (staffFragment != null) transaction.hide(staffFragment);
    }

    /**
     * Removes and nulls every fragment later than currentStep; at step 3 no later fragment exists,
     * so nothing is removed.
     */
    private void removeFragments(FragmentTransaction transaction) {
        switch (currentStep) {
            case 0:
                if (unitFragment != null) {
                    transaction.remove(unitFragment);
                    unitFragment = null;
                }
                if (depFragment != null) {
                    transaction.remove(depFragment);
                    depFragment = null;
                }
                if (staffFragment != null) {
                    transaction.remove(staffFragment);
                    staffFragment = null;
                }
                break;
            case 1:
                if (depFragment != null) {
                    transaction.remove(depFragment);
                    depFragment = null;
                }
                if (staffFragment != null) {
                    transaction.remove(staffFragment);
                    staffFragment = null;
                }
                break;
            case 2:
                if (staffFragment != null) {
                    transaction.remove(staffFragment);
                    staffFragment = null;
                }
                break;
            default:break;
        }
    }

    @OnClick({R.id.btn_left, R.id.btn_previous_step, R.id.btn_next_step, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_previous_step:
                backward = true;
                // Stepping back discards the picks of the step being left, and the earlier step
                // keeps its own lists; at step 0 no branch runs and the same fragment is shown
                // again.
                if (currentStep == 3) {
                    staffBeans.clear();
                    selectedStaffIds.clear();
                    currentStep--;
                } else if (currentStep == 2) {
                    selectedDepIds.clear();
                    depBeans.clear();
                    currentStep--;
                } else if (currentStep == 1) {
                    selectedUnitIds.clear();
                    unitBeans.clear();
                    currentStep--;
                }
                showFragment(currentStep);
                break;
            case R.id.btn_next_step:
                // Only steps 0 to 2 advance; at step 3 a press just shows the staff fragment
                // again.
                backward = false;
                if (currentStep == 0) {
                    if (selectedRegionIds.size() != 0) {
                        selectedRegionIds.clear();
                    }
                    if (regionBeans.size() != 0) {
                        regionBeans.clear();
                    }
                    // The lists are refilled from the fragment on each press, so picks changed
                    // since the last visit replace the old ones.
                    selectedRegionIds.addAll(regionFragment.getSelectedIds());
                    regionBeans.addAll(regionFragment.getSelectedBeans());
                    // An empty pick keeps the user on this step with a prompt, and currentStep is
                    // not advanced.
                    if (selectedRegionIds.size() == 0) {
                        Toast.makeText(context, "请选择分区", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    currentStep++;
                } else if (currentStep == 1) {
                    if (selectedUnitIds.size() != 0) {
                        selectedUnitIds.clear();
                    }
                    if (unitBeans.size() != 0) {
                        unitBeans.clear();
                    }
                    selectedUnitIds.addAll(unitFragment.getCheckedIds());
                    unitBeans.addAll(unitFragment.getCheckedUnits());
                    Log.e("SelectSendRangeActivity", "onViewClicked: 选中的单位：" + selectedUnitIds);
                    if (selectedUnitIds.size() == 0) {
                        Toast.makeText(context, "请选择单位", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    currentStep++;
                } else if (currentStep == 2) {
                    if (selectedDepIds.size() != 0) {
                        selectedDepIds.clear();
                    }
                    if (depBeans.size() != 0) {
                        depBeans.clear();
                    }
                    selectedDepIds.addAll(depFragment.getSelectedKeys());
                    depBeans.addAll(depFragment.getSelectedBeans());
                    if (selectedDepIds.size() == 0) {
                        Toast.makeText(context, "请选择部门", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    currentStep++;
                }
                showFragment(currentStep);
                break;
            case R.id.btn_right:
                // selectedCount comes from SendRangeManager or from the latest count event, not
                // from the step lists.
                if (selectedCount == 0) {
                    Toast.makeText(context, "请选择发送范围", Toast.LENGTH_SHORT).show();
                    return;
                }
                showSaveDialog();
                break;
            default:break;
        }
    }

    /**
     * Type 0 can go back as far as step 0 and type 1 only as far as step 2, while type 2 hides
     * both buttons; any other type leaves them as laid out.
     */
    private void updateButtons() {
        switch (messageType) {
            case 0:
                btnPreviousStep.setVisibility(currentStep == 0 ? View.INVISIBLE : View.VISIBLE);
                btnNextStep.setVisibility(currentStep == 3 ? View.INVISIBLE : View.VISIBLE);
                break;
            case 1:
                btnPreviousStep.setVisibility(currentStep == 2 ? View.INVISIBLE : View.VISIBLE);
                btnNextStep.setVisibility(currentStep == 3 ? View.INVISIBLE : View.VISIBLE);
                break;
            case 2:
                btnPreviousStep.setVisibility(View.INVISIBLE);
                btnNextStep.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * Refreshes the picks of every live fragment, then lets the step in view choose which IDs form
     * the send list and the range type. Example: a type 0 user confirming on step 1 with units 5
     * and 8 gets type 1 and a send list joined from [5, 8].
     */
    private RangeBean buildRange() {
        if (regionFragment != null) {
            selectedRegionIds.clear();
            selectedRegionIds.addAll(regionFragment.getSelectedIds());
        }
        if (unitFragment != null) {
            selectedUnitIds.clear();
            selectedUnitIds.addAll(unitFragment.getCheckedIds());
        }
        if (depFragment != null) {
            selectedDepIds.clear();
            selectedDepIds.addAll(depFragment.getSelectedKeys());
        }
        if (staffFragment != null) {
            selectedStaffIds.clear();
            selectedStaffIds.addAll(staffFragment.getSelectedIds());
        }
        String sendIdList = null;
        // Reset on each call; a step outside 0 to 3 leaves the type at -1 and the send list null.
        rangeType = -1;
        switch (currentStep) {
            case 0: // 分区
                sendIdList = FormatUtils.joinIds(selectedRegionIds.toArray(new Long[0]));
                rangeType = 0;
                break;
            case 1: // 单位
                sendIdList = FormatUtils.joinIds(selectedUnitIds.toArray(new Long[0]));
                rangeType = 1;
                break;
            case 2: // 部门
                sendIdList = StringUtils.join(selectedDepIds.toArray(new String[0]), ",");
                rangeType = 2;
                break;
            case 3: // 员工
                sendIdList = FormatUtils.joinIds(selectedStaffIds.toArray(new Long[0]));
                rangeType = 3;
                break;
            default:break;
        }
        RangeBean range = new RangeBean();
        // A new random ID is made on each call, so separate calls give different IDs.
        range.setId(UUID.randomUUID().toString());
        range.setType(rangeType);
        range.setMessageType(messageType);
        range.setSendList(sendIdList);
        range.setCount(selectedCount);
        range.setFullRangeJson(buildFullRangeJson());
        Log.e("SelectSendRangeActivity", "getSendIdList: " + range);
        return range;
    }

    /**
     * Refreshes the bean lists from the live fragments and serialises them: type 0 sends all four
     * levels, type 1 departments and staff, type 2 staff only, and any other type gives null.
     */
    private String buildFullRangeJson() {
        if (regionFragment != null) {
            regionBeans.clear();
            regionBeans.addAll(regionFragment.getSelectedBeans());
        }
        if (unitFragment != null) {
            unitBeans.clear();
            unitBeans.addAll(unitFragment.getCheckedUnits());
        }
        if (depFragment != null) {
            depBeans.clear();
            depBeans.addAll(depFragment.getSelectedBeans());
        }
        if (staffFragment != null) {
            staffBeans.clear();
            staffBeans.addAll(staffFragment.getSelectedBeans());
        }
        String data = null;
        switch (messageType) {
            case 0:
                data = SendRangeManager.getInstance().buildFullRangeJson(regionBeans, unitBeans,
                        depBeans, staffBeans);
                break;
            case 1:
                data = SendRangeManager.getInstance().buildUnitRangeJson(depBeans, staffBeans);
                break;
            case 2:
                data = SendRangeManager.getInstance().buildDepRangeJson(staffBeans);
                break;
            default:break;
        }
        Log.e("SelectSendRangeActivity", "buildData: " + data);
        return data;
    }

    private void showSaveDialog() {
        new CustomDialog.Builder(context)
                .setMessage("\r\n将所选范围保存到常用发送范围\r\n")
                .setNegativeButton(R.string.send, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        // buildRange runs before buildSelectedRange here, so it sets the rangeType
                        // that buildSelectedRange copies.
                        intent.putExtra("sendRange", buildRange());
                        intent.putExtra("selectedCount", selectedCount);
                        SendRangeManager.getInstance().setRange(buildSelectedRange());
                        // Result 100 carries a one-time send range, while the name dialog finishes
                        // with 101 and a saved common range.
                        setResult(100, intent);
                        finish();
                        dialogInterface.dismiss();
                    }
                })
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showSaveNameDialog();
                        dialogInterface.dismiss();
                    }
                }).create().show();
    }

    /**
     * Asks for a name, then saves the range and finishes with result 101; cancel only closes the
     * dialog and leaves the activity open.
     */
    private void showSaveNameDialog() {
        saveDialog = new AlertDialog.Builder(context, R.style.dialogStyle).create();
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_contain_edittext, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        tvTitle.setText("请输入您添加的常用范围名称");
        View nullTv = dialogView.findViewById(R.id.tv_message);
        // The shared layout's message line is not used in this dialog.
        nullTv.setVisibility(View.GONE);
        final EditText editText = (EditText) dialogView.findViewById(R.id.edit_text);
        editText.setHint(R.string.name_2);
        dialogView.findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness check uses the trimmed text, so a name of only spaces is rejected.
                if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
                    RangeBean rangeBean = createCommonlyRange(editText.getText().toString().trim());
                    // 返回选择的常用发送范围
                    Intent intent = new Intent();
                    intent.putExtra("commonlyRange", rangeBean);
                    setResult(101, intent);
                    finish();
                    saveDialog.dismiss();
                } else {
                    Toast.makeText(context, "请输入您添加的常用范围名称", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialogView.findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDialog.dismiss();
            }
        });
        saveDialog.setView(dialogView);
        saveDialog.getWindow().setContentView(dialogView);
        saveDialog.show();
    }

    /**
     * Builds the copy stored in SendRangeManager: count, full JSON, message type and the rangeType
     * left by the latest buildRange, with no ID or send list.
     */
    private RangeBean buildSelectedRange() {
        RangeBean range = new RangeBean();
        range.setCount(selectedCount);
        range.setFullRangeJson(buildFullRangeJson());
        range.setMessageType(messageType);
        range.setType(rangeType);
        return range;
    }

    /**
     * Returns null when a JSONException is thrown in the block, and that null is then put into the
     * result intent.
     */
    @Nullable
    private RangeBean createCommonlyRange(String name) {
        RangeBean range;
        try {
            range = new RangeBean();
            range.setId(UUID.randomUUID().toString());
            range.setName(name);
            range.setCount(selectedCount);
            range.setFullRangeJson(buildFullRangeJson());
            // buildRange must run before setType below because it recomputes rangeType; it also
            // re-reads every fragment's picks.
            range.setSendList(buildRange().getSendList());
            range.setMessageType(messageType);
            range.setType(rangeType);
            range.setChecked(true);
            // The range is saved before it is returned to the caller.
            SendRangeManager.getInstance().saveCommonlyUsedRange(range, context);
        } catch (JSONException e) {
            e.printStackTrace();
            range = null;
        }
        return range;
    }

}
