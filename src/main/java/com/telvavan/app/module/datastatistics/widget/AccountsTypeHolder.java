/*
 * Shows a popup panel with a three-column grid of account types, taken from one entry of the
 * statistics permission list held by AuthManager, and reports the choice through
 * OnAccountsTypeSelectedListener. initView builds the grid and fills it from entry 0.
 * setStatisticsPos swaps in another entry's types and resets the choice to the first one. Grid
 * taps only record a position, and nothing is reported until confirm is pressed. Cancel and the
 * mask forward to their own listeners, which must be set before those views are tapped.
 */
package com.telvavan.app.module.datastatistics.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.listener.OnMaskClickListener;
import com.telvavan.app.module.common.bean.ModuleAuthBean;
import com.telvavan.app.module.datastatistics.adapter.DataTypeMenuAdapter;
import com.telvavan.app.module.datastatistics.bean.SelectMenuBean;
import com.telvavan.app.session.AuthManager;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AccountsTypeHolder extends BaseWidgetHolder<List<SelectMenuBean>> {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Backing list handed to the adapter in initView; it is cleared and refilled in place and
     * never replaced, so the adapter keeps seeing the same instance.
     */
    private List<SelectMenuBean> accountTypes;

    /**
     * Position last tapped in the grid; it is 0 to match the bean fillAccountTypes flags as
     * selected, and setStatisticsPos sets it back to 0 whenever the list is rebuilt.
     */
    private int selectedPos = 0;
    /**
     * Index of the statistics entry whose account types are listed; initView builds the list from
     * entry 0 and setStatisticsPos rebuilds it.
     */
    private int statisticsPos = 0;
    private DataTypeMenuAdapter accountTypeAdapter;

    private OnAccountsTypeSelectedListener onAccountsTypeSelectedListener;
    private OnMaskClickListener onMaskViewClickListener;

    public AccountsTypeHolder(Context context) {
        super(context);
    }


    public interface OnAccountsTypeSelectedListener {
        void onSelected(SelectMenuBean menuBean);

        void onCancel();
    }

    @Override
    public View initView() {
        View holderView = View.inflate(mContext, R.layout.pw_data_menu_2, null);
        ButterKnife.bind(this, holderView);

        recyclerView.setNestedScrollingEnabled(false);
        // The decoration gets the same span count of 3 as the layout manager below, and an 8dp gap
        // converted to pixels for this screen.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dp2px(mContext, 8.0f), true));
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        accountTypes = new ArrayList<>();
        // Filling needs statisticsPos, which is still its default 0 here because initView runs
        // from the superclass constructor, before this class's field initializers.
        fillAccountTypes();

        accountTypeAdapter = new DataTypeMenuAdapter(mContext);
        accountTypeAdapter.setItems(accountTypes);
        accountTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Only the index is kept; the listener hears nothing until confirm is pressed.
                selectedPos = pos;
            }
        });
        recyclerView.setAdapter(accountTypeAdapter);

        return holderView;
    }

    @Override
    public void refreshView(List<SelectMenuBean> data) {

    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                onAccountsTypeSelectedListener.onCancel();
                break;

            case R.id.btn_confirm:
                // With an empty list there is nothing to report; the listener must be
                // set before the button is pressed.
                if (selectedPos < accountTypes.size()) {
                    onAccountsTypeSelectedListener.onSelected(accountTypes.get(selectedPos));
                }
                break;
        }
    }

    @OnClick(R.id.mask)
    public void onMaskViewClicked() {
        onMaskViewClickListener.onMaskViewClicked();
    }

    public int getStatisticsPos() {
        return statisticsPos;
    }

    /**
     * Rebuilds the grid for another statistics entry. For example, passing 2 loads entry 2's auth
     * details, flags its first type and sets selectedPos back to 0, so confirm without a new tap
     * reports that first type. It uses the adapter made in initView, and an index outside the
     * permission list throws from List.get.
     */
    public void setStatisticsPos(int statisticsPos) {
        this.statisticsPos = statisticsPos;
        selectedPos = 0;
        fillAccountTypes();
        accountTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Turns each AuthDetail of the chosen entry into a SelectMenuBean with its name and type,
     * flagging only index 0; three details give beans 0, 1 and 2 with only bean 0 selected.
     * Clearing first stops repeated calls from appending duplicates.
     */
    private void fillAccountTypes() {
        accountTypes.clear();
        List<ModuleAuthBean.AuthDetail> authDetails = AuthManager.getInstance().getStatisticsAuthList().get(statisticsPos).getAuthDetails();

        for (int i = 0; i < authDetails.size(); i++) {
            ModuleAuthBean.AuthDetail authDetail = authDetails.get(i);
            SelectMenuBean bean = new SelectMenuBean();
            bean.setName(authDetail.getName());
            bean.setSelected(i == 0);
            bean.setType(authDetail.getType());
            accountTypes.add(bean);
        }
    }

    public void setOnAccountsTypeSelectedListener(OnAccountsTypeSelectedListener onAccountsTypeSelectedListener) {
        this.onAccountsTypeSelectedListener = onAccountsTypeSelectedListener;
    }

    public void setOnMaskViewClickListener(OnMaskClickListener onMaskViewClickListener) {
        this.onMaskViewClickListener = onMaskViewClickListener;
    }
}
