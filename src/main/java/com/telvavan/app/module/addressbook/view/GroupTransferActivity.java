/*
 * Lets the user pick one member of a group and hand group ownership to that member. initView
 * builds the list, wires the search box, and asks the presenter for up to 500 members of the group
 * named by the "groupNum" extra; the presenter answers through showStaffs or showMessage. The
 * adapter's toggle callback keeps the single checked row in selectedPosition, and the Complete
 * button calls transferOwner only once a row is checked. Submitting a search, cancelling it and
 * clearing the box all reuse the same memberRequest, so its keyword and offset carry over from one
 * request to the next.
 */
package com.telvavan.app.module.addressbook.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.filter.TextInputFilter;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.module.addressbook.adapter.GroupTransferAdapter;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.addressbook.contract.GroupStaffContract;
import com.telvavan.app.module.addressbook.presenter.GroupMemberEditPresenter;
import com.telvavan.app.module.addressbook.request.GroupMemberListRequest;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择新群主
 */
public class GroupTransferActivity extends BaseMvpActivity implements GroupStaffContract.GroupStaffView {
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_right)
    TextView tvComplete;
    @BindView(R.id.layout_search_click)
    RelativeLayout layoutSearchClick;
    @BindView(R.id.edt_search)
    ClearEditText edtSearch;
    @BindView(R.id.layout_search_input)
    RelativeLayout layoutSearchInput;
    @BindView(R.id.rv_group_member)
    RecyclerView rvGroupMember;

    /**
     * Read from the launching intent in initView; it is null when the extra is absent, and it is
     * sent both in the member request and in transferOwner.
     */
    private String groupNum;
    private GroupStaffContract.GroupStaffRequester presenter;
    private GroupMemberListRequest memberRequest;
    private GroupTransferAdapter adapter;
    private List<StaffBean> staffList;
    /**
     * Index into staffList, or -1 when no row is checked; it must be reset whenever staffList is
     * replaced, because the old index may point at a different member.
     */
    protected int selectedPosition = -1;// 单选按钮选中的条目
    protected boolean searchMode = false;
    protected boolean keyboardPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addrbook_activity_group_transfer);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tvBarTitle.setVisibility(View.VISIBLE);
        tvBarTitle.setText("选择新群主");
        tvComplete.setVisibility(View.VISIBLE);
        tvComplete.setText(R.string.complete);
        // Complete starts in the same colour that onToggle restores when the selection is cleared,
        // marking it as having nothing to act on yet.
        tvComplete.setTextColor(0xFFCCCCCC);
        initViewPager();
        edtSearch.addTextChangedListener(searchTextWatcher);
        edtSearch.setOnCustomFocusChangeListener(searchFocusListener);
        edtSearch.setOnEditorActionListener(searchEditorActionListener);
        edtSearch.setFilters(new InputFilter[]{new TextInputFilter()});

        groupNum = getIntent().getStringExtra("groupNum");
        presenter = new GroupMemberEditPresenter(this, mContext);
        memberRequest = new GroupMemberListRequest();
        memberRequest.setOffset(0);
        // Offset 0 with max 500 fetches a single page; no later page is requested anywhere in this
        // class, so only these members can be chosen.
        memberRequest.setMax(500);
        memberRequest.setStaffId(CacheManager.getInstance().getCurrentUserId());
        memberRequest.setGroupNum(groupNum);
        memberRequest.setType(1);
        // The reply arrives later through showStaffs, which fills the list, or through showMessage,
        // which shows the failure.
        presenter.requestMembers(memberRequest);
    }

    private void initViewPager() {
        rvGroupMember.setHasFixedSize(true);
        rvGroupMember.setNestedScrollingEnabled(false);
        rvGroupMember.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new GroupTransferAdapter();
        // The adapter is given this exact list instance, so showStaffs refills it in place instead
        // of assigning a new list.
        staffList = new ArrayList<>();
        adapter.setStaffList(staffList);
        adapter.setOnItemCheckedListener(new ToggleListener() {
            @Override
            public void onToggle(int position, boolean isToggled) {
                try {
                    // Checking a row always records it as the selection and switches Complete to
                    // its active colour.
                    if (isToggled) {
                        selectedPosition = position;
                        tvComplete.setTextColor(0xFF333333);
                    }
                    // An uncheck clears the selection only when it is for the recorded row. For
                    // example, if row 2 is checked, then row 5 is checked and the adapter reports
                    // row 2 as unchecked, selectedPosition stays 5.
                    if (selectedPosition == position && !isToggled) {
                        selectedPosition = -1;
                        tvComplete.setTextColor(0xFFCCCCCC);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        rvGroupMember.setAdapter(adapter);
    }

    @OnClick(value = {R.id.btn_back, R.id.tv_right, R.id.btn_search, R.id.btn_search_cancel})
    public void onViewClicked(View view) {
        // Search, cancel, back and Complete all arrive here; the search button also runs
        // onSearchBtnClick after this method, through the view binding.
        switch (view.getId()) {
            case R.id.btn_back://返回
                finish();
                break;
            case R.id.btn_search: //搜索按钮
                onSearchBtnClick();
                break;
            case R.id.btn_search_cancel: //搜索－取消按钮
                hideSoftInput();
                searchMode = false;
                layoutSearchInput.setVisibility(View.INVISIBLE);
                layoutSearchClick.setVisibility(View.VISIBLE);
                // Emptying the box fires searchTextWatcher, which resets the offset and keyword
                // and reloads the full member list, so this case makes no request itself.
                edtSearch.setText("");
                memberRequest.setKeyWord("");
                break;
            case R.id.tv_right://完成
                // With nothing checked, tapping Complete does nothing.
                if (selectedPosition == -1) {
                    return;
                }
                // selectedPosition can be used as an index here because showStaffs resets it every
                // time the list contents change.
                presenter.transferOwner(groupNum, staffList.get(selectedPosition).getStaffId());
                break;
        }
    }


    //点击搜索
    @OnClick(R.id.btn_search)
    public void onSearchBtnClick() {
        // Swaps the tappable search bar for the input bar, then focuses the field and opens the
        // keyboard.
        searchMode = true;
        layoutSearchClick.setVisibility(View.INVISIBLE);
        layoutSearchInput.setVisibility(View.VISIBLE);
        edtSearch.setFocusable(true);
        edtSearch.requestFocus();
        showSoftInput(edtSearch);
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showStaffs(List<StaffBean> staffs) {
        // The list is cleared and refilled rather than replaced, because the adapter holds this
        // same instance.
        staffList.clear();
        staffList.addAll(staffs);
        // The selection is cleared both here and in the adapter, so the activity and the checked
        // row stay in step after a reload.
        selectedPosition = -1;
        adapter.setCheckedPosition(-1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onOwnerTransferred(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        // The result code 1002 is set before finishing, so the launching screen can tell that the
        // owner was transferred.
        setResult(1002);
        finish();
    }

    private ClearEditText.OnCustomFocusChangeListener searchFocusListener = new ClearEditText.OnCustomFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Losing focus, for example after a search is submitted or cancelled, hides the
            // keyboard.
            if (!hasFocus) {
                hideSoftInput();
            }
        }
    };

    private TextView.OnEditorActionListener searchEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action is handled; returning false for other actions
            // leaves them to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索按钮
                searchMode = true;
                String keyword = edtSearch.getText().toString().trim();
                // An empty or whitespace-only keyword shows a prompt and leaves memberRequest
                // unchanged.
                if (TextUtils.isEmpty(keyword)) {
                    Toast.makeText(mContext,
                            R.string.msg_input_search_keyword, Toast.LENGTH_SHORT)
                            .show();
                    return false;
                }
                hideSoftInput();//隐藏软键盘
                // The offset is reset so that results for the new keyword start from the first
                // member.
                memberRequest.setOffset(0);
                memberRequest.setKeyWord(keyword);
                presenter.requestMembers(memberRequest);
                return true;
            }
            return false;
        }
    };

    private SimpleTextWatcher searchTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This runs on every edit, but it requests only when the box becomes empty, as happens
            // with the clear button or with the cancel button's setText("").
            if (s.length() == 0) {//点击文本框内的清除按钮
                memberRequest.setOffset(0);
                memberRequest.setKeyWord("");
                presenter.requestMembers(memberRequest);
            }
        }
    };
}
