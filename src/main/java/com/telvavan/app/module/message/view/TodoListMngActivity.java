package com.telvavan.app.module.message.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.common.bean.ModuleAuthBean;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.message.adapter.TodoTabAdapter;
import com.telvavan.app.module.message.bean.TodoCountBean;
import com.telvavan.app.module.message.bean.TodoTabBean;
import com.telvavan.app.module.message.callback.TodoCountContract;
import com.telvavan.app.module.message.presenter.TodoCountPresenter;
import com.telvavan.app.session.AuthManager;
import com.telvavan.app.session.CacheManager;

import java.util.ArrayList;
import java.util.List;

public class TodoListMngActivity extends BaseMvpActivity implements TodoCountContract.View {

    @BindView(R.id.rv_tab_list)
    RecyclerView rvTabList;

    private TodoTabAdapter adapter;
    private List<TodoTabBean> tabs;
    private TodoCountContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity_todo_list_mng);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initView on first start and again after each return from a list screen, so
        // the counts are refreshed.
        presenter.requestTodoCount(CacheManager.getInstance().getCurrentUserId());
    }

    @Override
    public void initView() {
        super.initView();
        initTabList();

        // The presenter is created after initTabList, so tabs and adapter exist before any count
        // is applied.
        presenter = new TodoCountPresenter(this, mContext);
        TodoCountBean bean = (TodoCountBean) getIntent().getSerializableExtra("todoCountBean");
        if (bean != null) {
            applyTodoCount(bean);
        } else {
            presenter.requestTodoCount(CacheManager.getInstance().getCurrentUserId());
        }
    }

    private void initTabList() {
        rvTabList.setHasFixedSize(true);
        rvTabList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TodoTabAdapter();
        tabs = buildTabs();
        adapter.setItems(tabs);
        adapter.setOnItemClickListener(position -> {
            TodoTabBean tab = tabs.get(position);
            startActivity(new Intent(mContext, tab.getCls())
                    .putExtra("data_type", tab.getDataType())
                    .putExtra("PAGE_TITLE", tab.getTabName()));
        });
        rvTabList.setAdapter(adapter);
    }

    /**
     * Auth type 23 adds a data type 1 tab and type 24 a data type 4 tab, in auth order; other
     * types add nothing, and duplicate entries add duplicate tabs. A NullPointerException is
     * caught, and the tabs added so far are returned, which may be none.
     */
    private List<TodoTabBean> buildTabs() {
        List<TodoTabBean> info = new ArrayList<>();
        try {
            List<ModuleAuthBean> authBeans = AuthManager.getInstance().getAuth().getTodoAuth();
            if (authBeans != null && authBeans.size() >0) {
                for (ModuleAuthBean authBean : authBeans) {
                    switch (authBean.getType()) {
                        case 23: // 销售合同
                            info.add(new TodoTabBean(getString(R.string.sales_contract_audit), 1, TodoListActivity.class));
                            break;
                        case 24: // 维修单
                            info.add(new TodoTabBean(getString(R.string.repair_order_audit), 4, TodoListActivity.class));
                            break;
                        default: break;
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return info;
    }

    @OnClick(R.id.btn_back)
    public void onBack(View view) {
        finish();
    }

    @Override
    public void showError(int code, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        // After the toast, a 401 opens AlreadyLoggedInActivity in a new task and clears the
        // current one.
        if (code == 401) {
            Intent intent = new Intent(mContext, AlreadyLoggedInActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void showTodoCount(TodoCountBean info) {
        applyTodoCount(info);
    }

    /**
     * Null info changes nothing. Each tab takes the count field for its data type; buildTabs
     * creates only types 1 and 4, so in practice only those two are set before the whole list
     * redraws.
     */
    private void applyTodoCount(TodoCountBean info) {
        if (info != null) {
            for (TodoTabBean tab : tabs) {
                if (tab.getDataType() == 1) tab.setTodoCount(info.getSaleOrderCount());
                if (tab.getDataType() == 2) tab.setTodoCount(info.getInsuranceContractCount());
                if (tab.getDataType() == 3) tab.setTodoCount(info.getInsuranceOrderCount());
                if (tab.getDataType() == 4) tab.setTodoCount(info.getRepairOrderCount());
            }
            adapter.notifyDataSetChanged();
        }
    }
}
