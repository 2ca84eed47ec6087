/*
 * Lets the user pick staff for a chat group. Contacts are loaded through ContactsPresenter with
 * one shared SelectContactsRequest whose type and idStr are rewritten before each load, and
 * showContacts handles the reply according to that type. Types 3 to 6 fill the staff list, while
 * 0, 1 and 2 fill the region, unit and department menus of SelectGroupMemberMenuView, whose
 * selections then narrow the next staff load. Checked staff are tracked in selectedIds,
 * selectedStaffs and selectedCount, which the item toggle and select-all handlers keep in step. On
 * completion the selection goes to RemarkPresenter to add members to an existing group, or to
 * CreateGroupActivity when no group id was passed.
 */
package com.telvavan.app.module.addressbook.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.module.addressbook.contract.GroupContract;
import com.telvavan.app.module.addressbook.adapter.SelectContactsAdapter;
import com.telvavan.app.module.addressbook.presenter.RemarkPresenter;
import com.telvavan.app.module.addressbook.request.SelectContactsRequest;
import com.telvavan.app.module.addressbook.widget.SelectGroupMemberMenuView;
import com.telvavan.app.module.message.ContactsContract;
import com.telvavan.app.module.message.ContactsPresenter;
import com.telvavan.app.module.message.view.CreateGroupActivity;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.module.work.bean.RangeDepBean;
import com.telvavan.app.module.work.bean.RangeStaffBean;
import com.telvavan.app.module.work.bean.RangeUnitBean;
import com.telvavan.app.widget.ClearEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择成员
 */

public class SelectGroupMemberActivity extends BaseMvpActivity
    implements GroupContract.GroupListener, SelectGroupMemberMenuView.MenuClickListener,
    SelectGroupMemberMenuView.MenuSelectionListener,
    ContactsContract.MessageView {
  @BindView(R.id.tv_bar_title)
  TextView tvBarTitle;
  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.rv_contacts)
  RecyclerView rvContacts;
  @BindView(R.id.tv_selected_count)
  TextView tvSelectedCount;
  @BindView(R.id.btn_select_all)
  CheckBox btnSelectAll;
  @BindView(R.id.menu_view)
  SelectGroupMemberMenuView menuView;
  @BindView(R.id.edt_search)
  ClearEditText edtSearch;
  private SelectContactsAdapter staffAdapter;
  /**
   * Backing list handed to staffAdapter; it is cleared and refilled in place so the adapter keeps
   * the same reference.
   */
  private List<RangeStaffBean> staffList;
  private ContactsContract.MessagePresenter presenter;
  private String groupId;
  /**
   * Checked staff ids, kept parallel to selectedStaffs; they survive list reloads, so reloaded
   * items with these ids are checked again.
   */
  private List<Long> selectedIds = new ArrayList<>();
  private List<RangeStaffBean> selectedStaffs = new ArrayList<>();
  /**
   * Mirrors btnSelectAll's checked state and is set only by its checked-change listener.
   */
  private boolean selectAll;
  /**
   * 已经选择的人数
   */
  private int selectedCount;
  /**
   * The single request reused for every load; its type decides how showContacts treats the reply.
   */
  private SelectContactsRequest request;
  private UserInfo userInfo;
  /**
   * Current menu selections used to build idStr; initData seeds regionIds and units with the
   * current user's region and unit.
   */
  private List<Long> regionIds = new ArrayList<>();
  private List<RangeUnitBean> units = new ArrayList<>();
  private List<RangeDepBean> depts = new ArrayList<>();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_group_member);
    ButterKnife.bind(this);
    initView();
    initData();
  }

  @Override protected void initView() {
    super.initView();
    tvBarTitle.setText(R.string.select_search_contacts);
    tvRight.setText(R.string.complete);
    tvBarTitle.setVisibility(View.VISIBLE);
    tvRight.setVisibility(View.VISIBLE);
    tvSelectedCount.setVisibility(View.INVISIBLE);
    setupRecyclerView();
    edtSearch.setOnEditorActionListener(editorActionListener);
    edtSearch.setOnCustomFocusChangeListener(focusChangeListener);
    edtSearch.addTextChangedListener(textChangedListener);
    menuView.setOnMenuItemSelectedListener(this);
    menuView.setOnMenuItemClickListener(this);

    btnSelectAll.setOnClickListener(new View.OnClickListener() {

      // CompoundButton toggles its checked state before it dispatches the click, so selectAll
      // already holds the new state here. Example: with 3 staff shown and the box now checked, the
      // count becomes 3 and all 3 ids are selected; unchecking sets the count to 0. Either way,
      // selections made in earlier lists are dropped.
      @Override public void onClick(View v) {
        //每次成员有变化  点全选按钮后再执行
        if (staffList != null && staffList.size() != 0) {
          selectedCount = selectAll ? staffList.size() : 0;
          updateSelectedCount();
          selectedIds.clear();
          selectedStaffs.clear();
          for (int i = 0; i < staffList.size(); i++) {
            RangeStaffBean bean = staffList.get(i);
            bean.setChecked(selectAll);
            if (selectAll) {
              selectedIds.add(bean.getId());
              selectedStaffs.add(bean);
            }
          }
          staffAdapter.notifyDataSetChanged();
        }
      }
    });
    // Keeps selectAll and the button label in step for both user taps and programmatic setChecked
    // calls.
    btnSelectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
      selectAll = isChecked;
      btnSelectAll.setText(selectAll ? R.string.cancel_select_all : R.string.select_all);
    });
  }

  @Override protected void initData() {
    super.initData();
    userInfo = CacheManager.getInstance().getCurrentUser();
    // Pair format "regionId_unitId": region 3 and unit 12 give "3_12", the same format
    // onUnitSelected builds for type 4.
    String idStr = userInfo.getRegionInfoId() + "_" + userInfo.getBusinessUnitId();
    groupId = getIntent().getStringExtra("GROUP_ID");
    regionIds.add(userInfo.getRegionInfoId());
    RangeUnitBean unitBean = new RangeUnitBean();
    unitBean.setId(userInfo.getBusinessUnitId());
    unitBean.setRegId(userInfo.getRegionInfoId());
    // The seeded unit gives onDeptDataRequired and onDeptSelected a default when the user has
    // picked no unit.
    units.add(unitBean);

    request = new SelectContactsRequest();
    request.setIdStr(idStr);
    request.setGroupNum(groupId);
    request.setStaffId(userInfo.getId());
    request.setKeyWord("");
    // The first load is type 4, a staff list, so showContacts fills staffList and then requests
    // regions.
    request.setType(4);
    presenter = new ContactsPresenter(this, mContext);
    presenter.loadContacts(request);
  }

  private void setupRecyclerView() {
    rvContacts.setHasFixedSize(true);
    rvContacts.setNestedScrollingEnabled(false);
    rvContacts.setLayoutManager(new LinearLayoutManager(mContext));
    staffAdapter = new SelectContactsAdapter();
    staffList = new ArrayList<>();
    staffAdapter.setStaffBeans(staffList);
    staffAdapter.setOnItemCheckedListener(new ToggleListener() {
      @Override public void onToggle(int position, boolean isChecked) {
        RangeStaffBean bean = staffList.get(position);
        // The else branch handles unchecking, and also a check whose id is already selected, which
        // leaves the count unchanged.
        if (isChecked && !selectedIds.contains(bean.getId())) {
          selectedIds.add(bean.getId());
          selectedStaffs.add(bean);
          selectedCount++;
        } else {
          // setChecked(false) also fires the checked listener, so selectAll becomes false together
          // with the label.
          if (btnSelectAll.isChecked()) {
            btnSelectAll.setChecked(false);
            btnSelectAll.setText(R.string.select_all);
          }
          if (selectedIds.contains(bean.getId())) {
            selectedIds.remove(bean.getId());
            selectedStaffs.remove(bean);
            selectedCount--;
          }
        }
        updateSelectedCount();
      }
    });
    rvContacts.setAdapter(staffAdapter);
  }

  @OnClick({ R.id.btn_back, R.id.tv_right })
  public void onViewClicked(View view) {
    // Returns early when isClicked() is false, so repeated taps don't start a second add or a
    // second activity.
    if (!isClicked()) {
      return;
    }
    switch (view.getId()) {
      case R.id.btn_back:
        finish();
        break;
      case R.id.tv_right:
        if (selectedStaffs.size() == 0) {
          Toast.makeText(mContext, R.string.msg_add_member, Toast.LENGTH_SHORT).show();
          return;
        }
        // With a group id the selected ids go to joinIdsWithSeparator with "_" and are added to
        // that group; otherwise the selected beans are passed on for a new group.
        if (!TextUtils.isEmpty(groupId)) {
          String ids = FormatUtils.joinIdsWithSeparator(selectedIds.toArray(new Long[0]), "_");
          new RemarkPresenter(this, mContext).addGroupMembers(groupId, ids);
        } else {
          Intent intent = new Intent(mContext, CreateGroupActivity.class);
          intent.putExtra("selectedStaffList", (Serializable) selectedStaffs);
          startActivity(intent);
        }
        break;
      default:
        break;
    }
  }

  private void updateSelectedCount() {
    // The label is hidden when the count is zero.
    tvSelectedCount.setText(getString(R.string.number_of_people_2, selectedCount));
    tvSelectedCount.setVisibility(selectedCount > 0 ? View.VISIBLE : View.INVISIBLE);
  }

  /**
   * Only changes the type; the caller sets idStr first, and showContacts reads this type back from
   * the request when the reply arrives.
   */
  private void requestList(int type) {
    request.setType(type);
    presenter.loadContacts(request);
  }

  @Override public void showError(String error) {
    Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
  }

  @Override public void showContacts(List data) {
    Log.e("SelectGroupMemberActivi", "showContacts: " + request.getType());
    // data is a raw List, so a list of the wrong element type fails with a ClassCastException
    // while being iterated; it is caught and logged.
    try {
      switch (request.getType()) {
        case 4:
        case 5:
        case 6:
        case 3:
          staffList.clear();
          staffList.addAll(data);
          Log.e("SelectGroupMemberActivi", "showContacts: " + staffList.size());
          // Earlier selections stay in selectedIds and are re-checked below, so the count is theirs.
          selectedCount = selectedIds.size();
          updateSelectedCount();
          // Restores the checked flag on reloaded staff whose ids were selected earlier, so
          // selections survive filtering.
          for (RangeStaffBean staffBean : staffList) {
            for (Long selectedId : selectedIds) {
              if (selectedId == staffBean.getId()) {
                staffBean.setChecked(true);
              }
            }
          }
          staffAdapter.notifyDataSetChanged();
          // A fresh list is never shown as all selected.
          if (btnSelectAll.isChecked()) {
            btnSelectAll.setChecked(false);
            btnSelectAll.setText(R.string.select_all);
          }
          // The first staff load triggers one region load. It reuses the idStr left by the staff
          // request and leaves type 0 in the request, which the search action maps back to type 6.
          if (menuView.getRegionList().size() == 0) {
            requestList(0);
          }
          break;
        case 0:
          menuView.setRegionList(data);
          break;
        case 1:
          menuView.setUnitList(data);
          break;
        case 2:
          menuView.setDeptList(data);
          break;
        default:
          break;
      }
    } catch (ClassCastException | NullPointerException e) {
      e.printStackTrace();
    }
  }


  @Override public void onAddMembersFailed(String msg) {
    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
  }

  @Override public void onMembersAdded(String message) {
    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    // Result code 1009 tells the caller that members were added before the screen closes.
    setResult(1009);
    finish();
  }

  @Override public void onRegionDataRequired() {
    // Regions are requested with an empty idStr.
    request.setIdStr("");
    requestList(0);
  }

  @Override public void onUnitDataRequired() {
    // Units are requested for the currently selected regions.
    request.setIdStr(FormatUtils.joinIds(regionIds.toArray(new Long[0])));
    Log.e("SelectGroupMemberActivi", "onUnitClicked: " + request.getIdStr());
    requestList(1);
  }

  @Override public void onDeptDataRequired() {
    List<Long> unitIdList = new ArrayList<>();
    for (RangeUnitBean unit : units) {
      unitIdList.add(unit.getId());
    }
    // If no unit is selected, the user's own business unit is used.
    if (unitIdList.size() == 0) {
      unitIdList.add(userInfo.getBusinessUnitId());
    }
    request.setIdStr(FormatUtils.joinIds(unitIdList.toArray(new Long[0])));
    requestList(2);
  }

  @Override public void onRegionSelected(List<Long> regionList) {
    regionIds.clear();
    regionIds.addAll(regionList);
    int type = 5;
    // Clearing every region sends [0] with type 6; a non-empty selection such as [3, 4] loads
    // staff of type 5 for those regions.
    if (regionIds.size() == 0) {
      regionIds.add(0L);
      type = 6;
    }
    String idStr = FormatUtils.joinIds(regionIds.toArray(new Long[0]));
    request.setIdStr(idStr);
    requestList(type);
  }

  @Override public void onUnitSelected(List<RangeUnitBean> unitList) {
    units.clear();
    units.addAll(unitList);
    // With no units picked, staff are reloaded for the selected regions with type 5.
    if (unitList.size() == 0) {
      String idStr = FormatUtils.joinIds(regionIds.toArray(new Long[0]));
      request.setIdStr(idStr);
      requestList(5);
    } else {
      // Example: units (reg 3, id 12) and (reg 3, id 15) give "3_12,3_15", loaded as type 4.
      StringBuilder idStr = new StringBuilder();
      for (int i = 0; i < units.size(); i++) {
        RangeUnitBean unit = units.get(i);
        idStr.append(unit.getRegId() + "_" + unit.getId());
        if (i != units.size() - 1) {
          idStr.append(",");
        }
      }
      request.setIdStr(idStr.toString());
      requestList(4);
    }
  }

  @Override public void onDeptSelected(List<RangeDepBean> deptList) {
    depts.clear();
    depts.addAll(deptList);
    // With no departments picked, staff are reloaded for the selected units with type 4, in the
    // same pair format as onUnitSelected.
    if (deptList.size() == 0) {
      StringBuilder idStr = new StringBuilder();
      for (int i = 0; i < units.size(); i++) {
        RangeUnitBean unit = units.get(i);
        idStr.append(unit.getRegId() + "_" + unit.getId());
        if (i != units.size() - 1) {
          idStr.append(",");
        }
      }
      request.setIdStr(idStr.toString());
      requestList(4);
    } else {
      // Department pairs are "busId_depId", comma-separated, and are loaded as type 3.
      StringBuilder idStr = new StringBuilder();
      for (int i = 0; i < depts.size(); i++) {
        RangeDepBean dept = depts.get(i);
        idStr.append(dept.getBusId() + "_" + dept.getDepId());
        if (i != depts.size() - 1) {
          idStr.append(",");
        }
      }
      request.setIdStr(idStr.toString());
      requestList(3);
    }
  }

  private ClearEditText.OnCustomFocusChangeListener focusChangeListener =
      new ClearEditText.OnCustomFocusChangeListener() {

        // Hides the keyboard whenever the search box loses focus.
        @Override public void onFocusChange(View v, boolean hasFocus) {
          Log.e("SelectGroupMemberActivi", "onFocusChange: ======" + hasFocus);
          if (!hasFocus) {
            hideSoftInput();
          }
        }
      };

  private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {

    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      // An empty keyword shows a hint and returns false, so the editor action is not consumed.
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        String keyword = edtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
          Toast.makeText(mContext, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
          return false;
        }
        hideSoftInput();
        request.setKeyWord(keyword);
        // If the last request was a menu list (0, 1 or 2), it is mapped to the matching staff type
        // (6, 5 or 4) with the current selection, so a search always returns staff.
        int type = request.getType();
        if (request.getType() == 0) {
          type = 6;
          request.setIdStr("");
        } else if (request.getType() == 1) {
          type = 5;
          String idStr = FormatUtils.joinIds(regionIds.toArray(new Long[0]));
          request.setIdStr(idStr);
        } else if (request.getType() == 2) {
          type = 4;
          StringBuilder idStr = new StringBuilder();
          for (int i = 0; i < depts.size(); i++) {
            RangeDepBean dept = depts.get(i);
            idStr.append(dept.getBusId());
            idStr.append("_");
            idStr.append(dept.getDepId());
            if (i != depts.size() - 1) {
              idStr.append(",");
            }
          }
          request.setIdStr(idStr.toString());
        }
        requestList(type);
        return true;
      }
      return false;
    }
  };

  private SimpleTextWatcher textChangedListener = new SimpleTextWatcher() {

    // Clearing the search box reloads with a blank keyword and whatever type the request last
    // used.
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (s.length() == 0) {
        request.setKeyWord("");
        requestList(request.getType());
      }
    }
  };

}
