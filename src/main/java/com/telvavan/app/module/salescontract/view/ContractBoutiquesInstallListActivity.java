/*
 * Lists sales contracts for boutique installation in two paged lists: the main list, filtered by a
 * radio group of install and void states, and a keyword search list shown in a separate layer.
 * Both share one presenter; loadContracts picks the request by isSearching and records that choice
 * in lastLoadIsSearch, so showContractList knows which list a response belongs to. Paging sets the
 * request offset to the current list size, with page size 30, and a page shorter than that marks
 * the list as finished. Tapping a row opens the install detail with request code 1000; a result of
 * 1000 reloads the visible list from its first page.
 */
package com.telvavan.app.module.salescontract.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.salescontract.ContractListContract;
import com.telvavan.app.module.salescontract.ContractListPresenter;
import com.telvavan.app.module.salescontract.adapter.BoutiquesInstallContractAdapter;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.bean.SalesContractConstant;
import com.telvavan.app.module.salescontract.request.ContractListRequest;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.DensityUtils;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.NoDataView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 装潢安装
 */
public class ContractBoutiquesInstallListActivity extends BaseMvpActivity implements ContractListContract.ContractListViewApi {

  @BindView(R.id.tv_no_search_result)
  TextView tvNoSearchResult;
  @BindView(R.id.rv_data)
  RecyclerView rvData;
  @BindView(R.id.swipe_refreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.scrollView)
  NestedScrollView scrollView;
  @BindView(R.id.view_no_data)
  NoDataView viewNoData;
  @BindView(R.id.edt_search)
  ClearEditText edtSearch;
  @BindView(R.id.layout_search_input)
  RelativeLayout layoutSearchInput;
  @BindView(R.id.layout_search_click)
  RelativeLayout layoutSearchClick;
  @BindView(R.id.btn_back_to_top)
  ImageButton btnBack2Top;
  @BindView(R.id.icon_loading)
  ImageView iconLoading;
  @BindView(R.id.rv_search_result)
  RecyclerView rvSearchResult;
  @BindView(R.id.layout_search_result)
  NestedScrollView layoutSearchResult;
  @BindView(R.id.rg_select_box)
  RadioGroup rgSelectBox;
  @BindView(R.id.rb_all)
  RadioButton rbAll;
  @BindView(R.id.rb_not_install)
  RadioButton rbNotInstall;
  @BindView(R.id.rb_installed)
  RadioButton rbInstalled;
  @BindView(R.id.rb_invalid)
  RadioButton rbInvalid;

  /**
   * The adapters hold these same list objects, so responses clear and append into them instead of
   * assigning new lists.
   */
  List<ContractBean> contractList;
  List<ContractBean> searchResultList;
  BoutiquesInstallContractAdapter contractAdapter;
  BoutiquesInstallContractAdapter searchAdapter;
  ContractListContract.ContractListPresenterApi presenter;
  /**
   * Each list keeps its own request, so filter, keyword and offset of one list do not disturb the
   * other.
   */
  ContractListRequest contractRequest;
  ContractListRequest searchRequest;
  /**
   * Decides which request loadContracts sends.
   */
  private boolean isSearching = false;//是否在搜索状态点
  /**
   * Needed because isSearching can change while a request is in flight; showContractList routes by
   * this flag and drops a search response that arrives after the search is cancelled.
   */
  private boolean lastLoadIsSearch = false;//最近发出的请求是否为搜索
  /**
   * Set when a page comes back shorter than the page size and cleared by loadContracts on an
   * offset-0 load; while set, scrolling to the bottom requests nothing.
   */
  private boolean noMoreContracts = false;//是否已无更多下页
  private boolean noMoreSearchResults = false;//是否已无更多搜索结果

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.salescon_activity_contract_boutiques_list);
    ButterKnife.bind(this);
    initView();
    initData();


  }

  @Override
  protected void initView() {
    super.initView();

    TextView tvHint = (TextView) findViewById(R.id.btn_search);
    tvHint.setText("搜索合同编号/客户名称/手机号/车架号");
    edtSearch.setHint("搜索合同编号/客户名称/手机号/车架号");

    setupContractList();
    setupSearchList();

    // 合同选框，全部、未安装、已安装、已作废
    rgSelectBox.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Example mapping: rb_not_install sends isInvalid 0 and isInstall 1; rb_invalid sends
        // isInvalid 1 and isInstall 0; rb_all sends 0 for both.
        switch (checkedId) {
          case R.id.rb_all:
            contractRequest.setIsInvalid(0);
            contractRequest.setIsInstall(0);
            break;
          case R.id.rb_not_install:
            contractRequest.setIsInvalid(0);
            contractRequest.setIsInstall(1);
            break;
          case R.id.rb_installed:
            contractRequest.setIsInvalid(0);
            contractRequest.setIsInstall(2);
            break;
          case R.id.rb_invalid:
            contractRequest.setIsInvalid(1);
            contractRequest.setIsInstall(0);
            break;
        }
        // A new filter always restarts at the first page, which also clears noMoreContracts in
        // loadContracts and makes showContractList replace the list.
        contractRequest.setOffset(0);
        iconLoading.setVisibility(View.VISIBLE);
        loadContracts();
      }
    });

    edtSearch.setOnEditorActionListener(editorActionListener);
    edtSearch.addTextChangedListener(textWatcher);
    // These listeners use contractRequest, which initData creates; onCreate runs initView first,
    // so the listeners are only registered here and fire after both steps are done.
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Ignored while searching; onSearch also disables the layout, so a pull cannot reload the
        // hidden main list.
        if (!isSearching) {
          contractRequest.setOffset(0);
          loadContracts();
        }
      }
    });

    /**
     * NestedScrollView上拉加载获取下页数据
     */
    scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override
      public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The back-to-top button appears once the scroll position passes 300 dp.
        btnBack2Top.setVisibility(DensityUtils.px2dp(mContext, scrollY) > 300 ? View.VISIBLE : View.GONE);
        // Only an exact match with the bottom position counts. Example: content 2000 px tall in a
        // 1200 px viewport loads the next page at scrollY 800.
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !noMoreContracts) {
          // The offset is the number of rows already held. Example: after one full page of 30
          // rows, the next request starts at offset 30.
          contractRequest.setOffset(contractList.size());
          loadContracts();
        }
      }
    });

    /**
     * 搜索结果上拉加载更多下页数据
     */
    layoutSearchResult.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override
      public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        btnBack2Top.setVisibility(DensityUtils.px2dp(mContext, scrollY) > 300 ? View.VISIBLE : View.GONE);
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !noMoreSearchResults) {
          // Same paging rule for the search layer, using searchResultList and noMoreSearchResults.
          searchRequest.setOffset(searchResultList.size());
          loadContracts();
        }
      }
    });
    // Starts the animated loading image in iconLoading; hideLoading hides it when a response or an
    // error arrives.
    showLoadingIcon();
  }

  private void setupContractList() {
    rvData.setLayoutManager(new LinearLayoutManager(mContext));
    rvData.setNestedScrollingEnabled(false);
    rvData.setHasFixedSize(true);
    contractList = new ArrayList<>();
    contractAdapter = new BoutiquesInstallContractAdapter(mContext);
    contractAdapter.setContracts(contractList);
    contractAdapter.setOnItemClickListener(position -> {
      ContractBean contract = contractList.get(position);
      // Request code 1000 pairs with onActivityResult, where only result code 1000 reloads the
      // list.
      startActivityForResult(new Intent(mContext, ContractBoutiquesInstallDetailActivity.class)
              .putExtra("contractId", contract.getContractId())//传递合同Id到详情页用于请求详情
              .putExtra("isInvalid", contract.getInvalidAuditState() == SalesContractConstant.INVALID_STATUS_PASSED)//是否作废状态，true:作废
              .putExtra("isInstall", contract.getIsInstall()), 1000);//装潢安装状态,1:待安装,2:确认安装

    });
    contractAdapter.setHasStableIds(true);
    rvData.setAdapter(contractAdapter);
  }

  private void setupSearchList() {
    rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
    rvSearchResult.setNestedScrollingEnabled(false);
    searchResultList = new ArrayList<>();
    searchAdapter = new BoutiquesInstallContractAdapter(mContext);
    searchAdapter.setContracts(searchResultList);
    searchAdapter.setOnItemClickListener(position -> {
      // Same launch as the main list, but the position indexes searchResultList, since the search
      // adapter shows that list.
      ContractBean contract = searchResultList.get(position);
      startActivityForResult(new Intent(mContext, ContractBoutiquesInstallDetailActivity.class)
              .putExtra("contractId", searchResultList.get(position).getContractId())
              .putExtra("isInvalid", contract.getInvalidAuditState() == SalesContractConstant.INVALID_STATUS_PASSED)//是否作废状态，true:作废
              .putExtra("isInstall", contract.getIsInstall()), 1000);//装潢安装状态,1:待安装,2:确认安装
    });
    searchAdapter.setHasStableIds(true);
    rvSearchResult.setAdapter(searchAdapter);
  }

  @Override
  protected void initData() {
    super.initData();

    // Staff, region and business unit come from the cached current user; with no cached user, the
    // calls below fail.
    UserInfo user = CacheManager.getInstance().getCurrentUser();
    contractRequest = new ContractListRequest();
    contractRequest.setCurStaffId(user.getId());
    contractRequest.setRegionId(user.getRegionInfoId());
    contractRequest.setbUnitId(user.getBusinessUnitId());
    // Page size 30, which showContractList compares against to detect the last page.
    contractRequest.setMax(30);
    contractRequest.setIsInvalid(0);//是否作废状态，1:作废
    // The first load shows contracts pending install.
    contractRequest.setIsInstall(1);//安装状态,1:待安装,2:确认安装
    contractRequest.setDataType(SalesContractConstant.DATA_TYPE_CONTRACT_BOUTIQUES_INSTALL);

    try {
      // searchRequest is taken from contractRequest.clone(); the catch branch builds one by hand
      // with the same staff, region, unit, page size and data type.
      searchRequest = (ContractListRequest) contractRequest.clone();
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
      searchRequest = new ContractListRequest();
      searchRequest.setCurStaffId(user.getId());
      searchRequest.setRegionId(user.getRegionInfoId());
      searchRequest.setbUnitId(user.getBusinessUnitId());
      searchRequest.setMax(30);
      contractRequest.setIsInvalid(0);//是否作废状态，1:作废
      contractRequest.setIsInstall(1);//安装状态,1:待安装,2:确认安装
      searchRequest.setDataType(SalesContractConstant.DATA_TYPE_CONTRACT_BOUTIQUES_INSTALL);
    }

    presenter = new ContractListPresenter(this, mContext);
    // The first load runs with isSearching false, so it fills the main list.
    loadContracts();
  }

  private void loadContracts() {
    // Any load from offset 0 clears the finished flag of the request it belongs to. Example: a
    // finished list reloaded by a pull to refresh can page again.
    if (contractRequest.getOffset() == 0) noMoreContracts = false;
    if (searchRequest.getOffset() == 0) noMoreSearchResults = false;
    // Recorded before sending, so the response is routed by the mode in effect when it was
    // requested.
    lastLoadIsSearch = isSearching;
    presenter.getContractList(isSearching ? searchRequest : contractRequest);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    //装潢安装完成返回时刷新列表
    if (resultCode == 1000) {
      // Reloads whichever list is on screen from its first page; the request code is not checked.
      if (isSearching) {
        searchRequest.setOffset(0);
      } else {
        contractRequest.setOffset(0);
      }
      loadContracts();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Subscribe
  public void onEventHandle(DataMap dm) {

  }

  //----- 事件及其操作 -----------------------------------------------

  /**
   * 返回
   */
  @OnClick(R.id.btn_back)
  public void onBtnBackClicked() {
    finish();
  }


  /**
   * 设置输入框的完成动作(用户没输入完就搜索时)
   * EditorInfo.IME_ACTION_SEARCH： 表示搜索键，搜索通常用于软键盘，不用于纯键盘，安卓默认图标是一个放大镜。
   * EditorInfo.IME_ACTION_GO ： 表示前往键， 主要用于地址输入的场合，安卓默认图标是一个箭头。
   * EditorInfo.IME_ACTION_SEND ： 表示发送键， 安卓默认图标是一个纸飞机。
   * EditorInfo.IME_ACTION_NEXT ： 表示下一步， 安卓默认图标是右向箭头，意味着用于多步骤的一条输入信息， 它可能会自动的跳到下一个输入框，对键盘一对多的输入形式而言。
   * EditorInfo.IME_ACTION_DONE ： 表示完成键， 安卓默认图标是一个打钩符号，表示后台会隐藏键盘。
   */
  private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {//软键盘搜索键
        // isSearching is already true here, because the input row only becomes visible through
        // onSearch.
        String keyword = edtSearch.getText().toString().trim();
        // An empty or blank keyword sends nothing and returns false, so the key event is not
        // consumed.
        if (TextUtils.isEmpty(keyword)) {
          Toast.makeText(mContext, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
          return false;
        }
        hideSoftInput();
        // A new keyword always starts from offset 0, so showContractList replaces the old results
        // instead of appending.
        searchRequest.setAppKeyWord(keyword);
        searchRequest.setOffset(0);
        loadContracts();
        return true;
      }
      return false;
    }
  };

  /**
   * 设置清空按钮事件
   */
  private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Emptying the box, for example with the clear button, empties the result list and hides the
      // no-result message; the request keyword stays until cancel or the next search.
      if (s.length() == 0) {
        searchResultList.clear();
        searchAdapter.notifyDataSetChanged();
        tvNoSearchResult.setVisibility(View.GONE);
      }
    }
  };

  /**
   * 设置输入框失去焦点时隐藏键盘
   */
  private ClearEditText.OnCustomFocusChangeListener focusChangeListener = new ClearEditText.OnCustomFocusChangeListener() {
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
      if (!hasFocus) hideSoftInput();
    }
  };

  /**
   * 点击搜索框进入编辑状态
   */
  @OnClick(R.id.layout_search_click)
  public void onSearch() {
    // From here loadContracts sends searchRequest; results stay hidden until the first search
    // response shows the search layer.
    isSearching = true;
    layoutSearchClick.setVisibility(View.INVISIBLE);
    layoutSearchInput.setVisibility(View.VISIBLE);
    swipeRefreshLayout.setEnabled(false);

    //给下面内容添加阴影遮罩层
    if (Build.VERSION.SDK_INT >= 23) {
      scrollView.getChildAt(0).setForeground(new ColorDrawable(Color.parseColor("#FFFFFF")));
      // Alpha 200 of 255 leaves the list faintly visible under the white layer.
      scrollView.getChildAt(0).getForeground().setAlpha(200);
    }

    edtSearch.setFocusable(true);
    edtSearch.requestFocus();
    showSoftInput(edtSearch);
  }

  /**
   * 取消搜索编辑，复位(隐藏搜索结果列表层)
   */
  @OnClick(R.id.btn_search_cancel)
  public void onBtnSearchCancelClicked() {
    hideSoftInput();
    // Leaving search mode makes any search response still in flight be dropped by
    // showContractList.
    isSearching = false;
    noMoreSearchResults = false;
    //取消下面内容的阴影遮罩层
    if (Build.VERSION.SDK_INT >= 23) {
      scrollView.getChildAt(0).setForeground(null);
    }

    layoutSearchInput.setVisibility(View.INVISIBLE);
    layoutSearchClick.setVisibility(View.VISIBLE);
    layoutSearchResult.setVisibility(View.GONE);
    scrollView.setVisibility(View.VISIBLE);
    swipeRefreshLayout.setEnabled(true);
    // Clearing the text also triggers textWatcher, which hides the no-result message.
    edtSearch.setText("");
    searchResultList.clear();
    // The keyword is cleared so the next search cannot reuse the old one.
    searchRequest.setAppKeyWord("");
  }

  @OnClick(R.id.btn_back_to_top)
  public void onBtnBack2topClicked() {
    // Scrolls whichever container is visible in the current mode.
    if (isSearching) {
      // fling(0) stops any running fling before the smooth scroll, so the two motions do not
      // fight.
      layoutSearchResult.fling(0);
      layoutSearchResult.smoothScrollTo(0, 0);
    } else {
      scrollView.fling(0);
      scrollView.smoothScrollTo(0, 0);
    }
  }

  //----- 实现接口 -------------------------------------------

  private void showLoadingIcon() {
    // Disk and memory caching are both turned off for this animated image.
    Glide.with(mContext)
            .asGif()
            .load(Integer.valueOf(R.mipmap.loading))
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).apply(RequestOptions.skipMemoryCacheOf(true))
            .into(iconLoading);
  }

  public void hideLoading() {
    // The refresh layout is null-checked because this can run after views are cleared; iconLoading
    // is used without a check.
    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
    if (iconLoading.getVisibility() == View.VISIBLE) iconLoading.setVisibility(View.GONE);
  }


  @Override
  public void showContractList(List<ContractBean> list) {
    try {
      // Called before the routing below, so the loading indicators clear even when a stale search
      // response is dropped.
      hideLoading();
      if (lastLoadIsSearch) {
        // A search response that arrives after cancelling is discarded, so the search layer does
        // not open again.
        if (!isSearching) return;
        // Example: 12 rows against a page size of 30 marks the last page; exactly 30 leaves paging
        // open, and the next empty page closes it.
        if (list.size() < searchRequest.getMax()) noMoreSearchResults = true;
        layoutSearchResult.setVisibility(View.VISIBLE); //显示搜索结果层
        scrollView.setVisibility(View.GONE);
        // Offset 0 means a new search or a reload, so old rows are replaced; otherwise the page is
        // appended.
        if (searchRequest.getOffset() == 0) {
          searchResultList.clear();
        }
        searchResultList.addAll(list);
        searchAdapter.notifyDataSetChanged();
        rvSearchResult.setVisibility(searchResultList.size() > 0 ? View.VISIBLE : View.GONE);
        tvNoSearchResult.setVisibility(searchResultList.size() > 0 ? View.GONE : View.VISIBLE);
      } else {
        // Same paging rule for the main list, with contractRequest's page size.
        if (list.size() < contractRequest.getMax()) noMoreContracts = true;
        if (contractRequest.getOffset() == 0) {
          contractList.clear();
        }
        contractList.addAll(list);
        contractAdapter.notifyDataSetChanged();
        //显示无数据图标
        viewNoData.setVisibility(contractList.size() == 0 ? View.VISIBLE : View.GONE);
        rvData.setVisibility(contractList.size() == 0 ? View.GONE : View.VISIBLE);
      }
    } catch (NullPointerException e) {
      e.printStackTrace();
    }

  }


  @Override
  public void showError(int code, String msg) {
    // Clears the refresh spinner and loading image so a failed load does not leave them showing.
    hideLoading();
    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    if (code == 401) {//用户重复登录
      // NEW_TASK with CLEAR_TASK clears the current task, so this screen is removed when the
      // login-conflict screen opens.
      Intent intent = new Intent(mContext, AlreadyLoggedInActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      mContext.startActivity(intent);
    }
  }


}
