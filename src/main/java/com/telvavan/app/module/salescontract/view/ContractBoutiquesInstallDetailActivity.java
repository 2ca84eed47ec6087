/*
 * Shows one sales contract's boutique install detail and records a new install against it. The
 * contract id and read-only flags arrive as intent extras; the presenter loads the detail and
 * calls showBoutiqueInstallDetail, which fills the header views and the adapter's shared list.
 * Tapping complete install builds one request from the rows with a positive count, asks for
 * confirmation, then saves through the presenter. On success, showBoutiqueInstallSaved sets result
 * 1000 when the whole out-stock quantity is now installed, which tells the calling list to reload.
 */
package com.telvavan.app.module.salescontract.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.salescontract.BoutiqueInstallContract;
import com.telvavan.app.module.salescontract.BoutiqueInstallPresenterImpl;
import com.telvavan.app.module.salescontract.adapter.BoutiquesInstallAdapter;
import com.telvavan.app.module.salescontract.bean.ContractBoutiqueInstall;
import com.telvavan.app.module.salescontract.request.BoutiquesInstallReq;
import com.telvavan.app.module.warehouse.bean.BoutiqueBean;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.utils.ToastUtil;
import com.telvavan.app.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class ContractBoutiquesInstallDetailActivity extends BaseMvpActivity implements BoutiqueInstallContract.BoutiqueInstallView {

    @BindView(R.id.tv_contract_no)
    TextView tvContractNo;
    @BindView(R.id.tv_sales_consultant)
    TextView tvSalesConsultant;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.rv_boutiques_list)
    RecyclerView rvBoutiques;
    @BindView(R.id.btn_complete_install)
    Button btnCompleteInstall;

    /**
     * The adapter holds a reference to boutiqueList, so rows are added to this same list object,
     * never replaced, and then the adapter is notified.
     */
    private BoutiquesInstallAdapter adapter;
    private List<BoutiqueBean> boutiqueList;
    /**
     * Created on the first complete-install tap and reused after that; each tap replaces its
     * install list.
     */
    private BoutiquesInstallReq installRequest;
    private BoutiqueInstallContract.BoutiqueInstallPresenter presenter;
    /**
     * Both totals are rebuilt on each complete-install tap and read back in
     * showBoutiqueInstallSaved, so they describe the request that was just saved.
     */
    private double inputCountTotal;//本次装潢数量总和
    private double concreteOutStockTotal;//车型出库装潢总数

    /**
     * Kept so showBoutiqueInstallSaved can add the already-installed count to this round's total.
     */
    private ContractBoutiqueInstall contractInstall;

    private String contractId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salescon_activity_boutiques_install);
        ButterKnife.bind(this);
        // initView must run before initData: the adapter and boutiqueList have to exist before the
        // presenter's load can deliver rows into them.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();

        // A missing extra defaults to 1, so the screen is editable unless the caller marks it
        // otherwise.
        int isInstall = getIntent().getIntExtra("isInstall", 1);
        boolean isInvalid = getIntent().getBooleanExtra("isInvalid", false);//是否作废
        // Example: isInstall 2 with isInvalid false is read-only and hides the button; isInstall 1
        // with isInvalid false stays editable.
        boolean isReadOnly = isInstall == 2 || isInvalid;//true:不是待安装状态或者是作废，不能再操作
        if (isReadOnly) btnCompleteInstall.setVisibility(View.GONE);
        // The read-only flag goes to the adapter as well, so row input follows the same rule as
        // the button.
        initAdapter(isReadOnly);
    }

    @Override
    protected void initData() {
        super.initData();

        contractId = getIntent().getStringExtra("contractId");
        presenter = new BoutiqueInstallPresenterImpl(this, getApplicationContext());
        presenter.loadBoutiqueInstallDetail(contractId);
    }

    private void initAdapter(boolean isRead) {
        rvBoutiques.setLayoutManager(new LinearLayoutManager(mContext));
        rvBoutiques.setNestedScrollingEnabled(false);
        boutiqueList = new ArrayList<>();
        adapter = new BoutiquesInstallAdapter(mContext, this, isRead);
        adapter.setBoutiques(boutiqueList);
        adapter.setHasStableIds(true);
        rvBoutiques.setAdapter(adapter);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 确认安装
     */
    @OnClick(R.id.btn_complete_install)
    public void onBtnCompleteInstall() {

        if (installRequest == null) {
            // Must exist before the loop, because each item is an inner-class instance created
            // through installRequest.new.
            installRequest = new BoutiquesInstallReq();
        }
        inputCountTotal = 0;
        concreteOutStockTotal = 0;
        List<BoutiquesInstallReq.BoutiquesInstallItem> installList = new ArrayList<>();
        boolean isHasNum = false;
        for (BoutiqueBean bean : boutiqueList) {
            // The out-stock total covers every row, as the installed count does, so the
            // completeness check compares like with like. Example: rows 2 of 3 and 1 of 1 give
            // concreteOutStockTotal 4 whatever is entered this round.
            concreteOutStockTotal += bean.getConcreteOutStockNum();
            // Only rows with a positive count are sent; zero or negative entries are dropped from
            // the request and the input total.
            if (bean.getInputCount() > 0.0) {
                isHasNum = true;
                inputCountTotal += bean.getInputCount();
                BoutiquesInstallReq.BoutiquesInstallItem item = installRequest.new BoutiquesInstallItem();
                item.setBoutiqueStockId(bean.getBoutiqueStockId());
                item.setBoutiqueContractId(bean.getBoutiqueContractId());
                item.setCount(bean.getInputCount());
                installList.add(item);
            }
        }
        // Example: if every row has input 0, nothing is sent and a toast asks for at least one
        // count.
        if (!isHasNum) {//所有装潢安装数都为0时不能提交
            ToastUtil.showShort(mContext, "必须填写至少一条本次安装数量才能完成安装!");
            return;
        }
        installRequest.setInstallList(installList);
        // The current staff id is read from the session cache each time, not stored on the screen.
        installRequest.setCurStaffId(CacheManager.getInstance().getCurrentUserId());
        installRequest.setCarSalesContractId(contractId);
        // Nothing is saved yet; saving happens only from the dialog's positive button.
        showConfirmDialog();
    }

    private void showConfirmDialog() {
        new CustomDialog.Builder(this)
                .setMessage("是否完成安装?")
                .setPositiveButton(R.string.determine, (dialog, which) -> {
                    // Uses the request already filled by onBtnCompleteInstall; cancelling leaves
                    // it unsent.
                    presenter.saveBoutiqueInstall(installRequest);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    @Override
    public void showBoutiqueInstallDetail(ContractBoutiqueInstall contractInstall) {
        try {
            // Stored before any view is touched, so it is kept even if a later step throws.
            this.contractInstall = contractInstall;
            tvContractNo.setText(contractInstall.getContractNum());
            tvSalesConsultant.setText(contractInstall.getSaleName());
            tvVin.setText(contractInstall.getVin());
            tvRemark.setText(contractInstall.getRemark());
            tvCarModel.setText(getString(R.string.text_car_info,
                    contractInstall.getCarBrand(), contractInstall.getCarSeries(), contractInstall.getCarModel(), contractInstall.getCarColor()));

            // Rows are appended, not replaced, so a second delivery would add duplicates.
            boutiqueList.addAll(contractInstall.getBoutiqueContractList());
            adapter.notifyDataSetChanged();

            // With no boutique rows there is nothing to install, so the button is hidden even on
            // an editable screen.
            if (boutiqueList.size() == 0) btnCompleteInstall.setVisibility(View.GONE);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showBoutiqueInstallSaved(String successMsg) {
        ToastUtil.showShort(mContext, successMsg);
        // Result 1000 is only set when this install plus earlier installs exactly matches the
        // out-stock total of all rows. Example: 3 now plus 1 before equals 4, so the list
        // reloads; 2 plus 1 would not. Exact double equality means fractional counts must sum
        // precisely.
        if (inputCountTotal + contractInstall.getBoutiqueInstallCount() == concreteOutStockTotal) {//本次安装总数加上已安装总数等于出库总数时通知列表刷新
            setResult(1000);
        }
        // The screen closes after any successful save, whether or not the result was set.
        finish();
    }

    @Override
    public void showError(int code, String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        if (code == 401) {//用户重复登录
            // NEW_TASK with CLEAR_TASK clears the current task, so this screen and its caller are
            // removed when the login-conflict screen opens.
            Intent intent = new Intent(mContext, AlreadyLoggedInActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        }
    }
}
