/*
 * Address book search screen that asks the presenter for matches when the keyboard's search action
 * fires. It sends the current user id and the trimmed keyword. Results come back through showList
 * as a SparseArray and are copied into the two lists that the group and contact adapters share.
 * Tapping a group opens its group chat and closes this screen, while tapping a contact opens its
 * detail page. Emptying the field clears both lists and hides the results. A handler that holds
 * the activity weakly shows the keyboard half a second after setup.
 */
package com.telvavan.app.module.addressbook.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMMessage;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.addressbook.adapter.AddressBookStaffAdapter;
import com.telvavan.app.module.addressbook.adapter.WorkGroupAdapter;
import com.telvavan.app.module.addressbook.bean.GroupBean;
import com.telvavan.app.module.addressbook.bean.StaffBean;
import com.telvavan.app.module.addressbook.contract.ListContract;
import com.telvavan.app.module.addressbook.presenter.StaffIndexPresenter;
import com.telvavan.app.module.message.view.ChatActivity;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AddressBookSearchActivity extends BaseMvpActivity implements ListContract.ListView {
    @BindView(R.id.edt_search) ClearEditText edtSearch;
    @BindView(R.id.btn_cancel) TextView btnCancel;
    @BindView(R.id.layout_search) RelativeLayout layoutSearch;
    @BindView(R.id.rv_work_group) RecyclerView rvWorkGroup;
    @BindView(R.id.rv_contacts) RecyclerView rvContacts;
    @BindView(R.id.layout_search_result) LinearLayout layoutSearchResult;
    @BindView(R.id.tv_title_group) TextView tvTitleGroup;
    @BindView(R.id.tv_title_contact) TextView tvTitleContact;
    @BindView(R.id.tv_no_result) TextView tvNoResult;

    /**
     * Set to this in initView and used for decorations, layout managers, adapters, intents and
     * toasts.
     */
    private Context context;
    private WorkGroupAdapter groupAdapter;
    private AddressBookStaffAdapter staffAdapter;
    /**
     * These are the same list objects handed to the adapters and are only cleared and refilled in
     * place, never reassigned. That way notifyDataSetChanged sees the new content, and the click
     * listeners index the same data the rows show.
     */
    private List<GroupBean> groups;
    private List<StaffBean> staffs;

    private ListContract.ListUpdater presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_address_book_search);

        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        // Must be set before the two setup methods below, because they pass it to decorations,
        // layout managers and adapters.
        context = this;

        setupWorkGroupList();
        setupContactList();

        edtSearch.setOnCustomFocusChangeListener(focusListener);
        edtSearch.setOnEditorActionListener(editorActionListener);
        edtSearch.addTextChangedListener(textWatcher);

        // Queues the keyboard request 500 ms later; ActivityHandler runs showSoftInput only if the
        // activity is still reachable then.
        handler.sendEmptyMessageDelayed(0, 500);
        presenter = new StaffIndexPresenter(this, context);
    }

    @Override
    public void showSoftInput() {
        // Contract method, delegating to the base class overload with the search field as the
        // target.
        showSoftInput(edtSearch);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The keyboard is requested on every resume, so coming back from a contact's detail page
        // reopens it.
        showSoftInput(edtSearch);
    }

    private void setupWorkGroupList() {
        // create recycler view
        rvWorkGroup.addItemDecoration(new RecyclerViewDecoration(context, 0));
        rvWorkGroup.setHasFixedSize(true);
        // Nested scrolling is turned off for the group list only; the contact list keeps the
        // default.
        rvWorkGroup.setNestedScrollingEnabled(false);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        rvWorkGroup.setLayoutManager(mLayoutManager);

        // setup adapter
        groupAdapter = new WorkGroupAdapter(context);
        groups = new ArrayList<>();
        groupAdapter.setGroups(groups);
        groupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes groups directly, so it relies on the adapter showing rows
                // in list order.
                GroupBean group = groups.get(position);
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("REAL_NAME", group.getGroupName());
                intent.putExtra("CONVERSATION_ID", group.getGroupNum());
                // The chat type travels as the enum constant's name string, and the group number
                // serves as the conversation id.
                intent.putExtra("CHAT_TYPE", EMMessage.ChatType.GroupChat.name());
                startActivity(intent);
                // Finishing here means leaving the chat does not land back on this search screen.
                finish();
            }
        });
        rvWorkGroup.setAdapter(groupAdapter);
    }

    private void setupContactList() {
        // create recycler view
        rvContacts.addItemDecoration(new RecyclerViewDecoration(context, 0));
        rvContacts.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        rvContacts.setLayoutManager(mLayoutManager);

        // setup adapter
        staffAdapter = new AddressBookStaffAdapter(context);
        staffs = new ArrayList<>();
        staffAdapter.setStaffs(staffs);
        staffAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // No finish here, so going back from the detail page returns to the same results.
                StaffBean bean = staffs.get(position);
                Intent intent = new Intent(context, ContactsDetailActivity.class);
                intent.putExtra("STAFF_ID", bean.getStaffId());
                startActivity(intent);
            }
        });
        rvContacts.setAdapter(staffAdapter);
    }

    @OnClick(R.id.btn_cancel) public void onViewClicked() {
        finish();
    }

    private ClearEditText.OnCustomFocusChangeListener focusListener = new ClearEditText.OnCustomFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            // b is false when the field loses focus, and only then is the keyboard hidden.
            if (!b)
                hideSoftInput();
        }
    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            // Only the search action is handled; any other action returns false so the default
            // editor handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = edtSearch.getText().toString().trim();
                // The keyword is trimmed first, so input of only spaces, such as "  ", becomes ""
                // and shows the toast instead of searching.
                if (TextUtils.isEmpty(keyword)) {
                    Toast.makeText(context, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
                    return false;
                }

                hideSoftInput();
                // Results arrive through showList, and failures through showError.
                presenter.search(CacheManager.getInstance().getCurrentUserId(), keyword);
                return true;
            }
            return false;
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Only a fully empty field resets the screen; typing other text does not search, and
            // old results stay until the search action fires.
            if (charSequence.length() == 0) {
                groups.clear();
                staffs.clear();
                groupAdapter.notifyDataSetChanged();
                staffAdapter.notifyDataSetChanged();
                layoutSearchResult.setVisibility(View.GONE);
                tvNoResult.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void showList(SparseArray<List> results) {
        groups.clear();
        staffs.clear();
        // key 0 holds the matching groups, key 1 the matching contacts
        groups.addAll(results.get(0));
        staffs.addAll(results.get(1));

        // If both lists are empty, the whole result block is hidden and the no-result text is
        // shown. Otherwise each section title shows only when its list has rows; for example, 0
        // groups and 3 contacts hide the group title and show the contact title.
        if (groups.size() == 0 && staffs.size() == 0) {
            layoutSearchResult.setVisibility(View.GONE);
            tvNoResult.setVisibility(View.VISIBLE);
        } else {
            layoutSearchResult.setVisibility(View.VISIBLE);
            tvNoResult.setVisibility(View.GONE);
            tvTitleGroup.setVisibility(groups.size() == 0 ? View.GONE : View.VISIBLE);
            tvTitleContact.setVisibility(staffs.size() == 0 ? View.GONE : View.VISIBLE);
            groupAdapter.notifyDataSetChanged();
            staffAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String message) {
        // Errors are only shown as a short toast; the current lists and visibility stay as they
        // were.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The class is static and holds the activity through a WeakReference, so a queued message does
     * not keep a closed activity reachable. handleMessage skips the call once the reference is
     * cleared.
     */
    static class ActivityHandler extends Handler {
        WeakReference<AddressBookSearchActivity> activityRef;

        ActivityHandler(AddressBookSearchActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AddressBookSearchActivity activity = activityRef.get();
            if (activity != null)
                activity.showSoftInput();
        }
    }

    /**
     * A field initializer runs when the activity is constructed, before onCreate, so the handler
     * exists when initView queues its message. Android's no-argument Handler constructor binds it
     * to the looper of the thread creating the activity.
     */
    private ActivityHandler handler = new ActivityHandler(this);

}
