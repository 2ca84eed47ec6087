/*
 * Base activity for list screens that switch between a tap-to-search bar and a search input mode.
 * onCreate sets the shared layout and binds the view fields, and every other method relies on
 * those fields. initView needs them too: it hooks keyboard hiding to focus loss and loads the
 * animated loading image. onSearchBtnClick enters search mode and onSearchCancelBtnClick restores
 * the list, then hands cleanup to the subclass's onSearchReset. The isSearching and
 * isSearchResultShown flags record the mode, and hideLoading ends pull-to-refresh and hides the
 * loading image.
 */
package com.telvavan.app.module.common.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.NoDataView;

/**
 * CLASS: 公共列表页面基类 实现 点击搜索，输入搜索
 */
public abstract class CommonListActivity extends BaseMvpActivity
{

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;        //下拉刷新
    @BindView(R.id.btn_back2top)
    public ImageButton btnBack2Top;

    @BindView(R.id.icon_loading)
    public ImageView iconLoading;     //加载数据进度(缓冲过程)
    @BindView(R.id.layout_search_click)
    public RelativeLayout layoutSearchClick;  //点击搜索布局
    @BindView(R.id.layout_search_input)
    public RelativeLayout layoutSearchInput;         //输入搜索布局
    @BindView(R.id.edt_search)
    public ClearEditText edtSearch;         //输入搜索内容
    @BindView(R.id.btn_search)
    public TextView btnSearch;           //搜索按钮
    @BindView(R.id.layout_search_result)
    public NestedScrollView layoutSearchResult; //搜索结果布局
    @BindView(R.id.view_no_data)
    public NoDataView viewNoData;              //无数据页面
    @BindView(R.id.rv_search_result)
    public RecyclerView rvSearchResult;      // 搜索结果
    @BindView(R.id.tv_no_search_result)
    public TextView tvNoSearchResult;             // 无搜索结果
    @BindView(R.id.rv_data)
    public RecyclerView rvData;
    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;


    //标题布局
    @BindView(R.id.tv_page_title)
    public TextView tvPageTitle;     //标题
    @BindView(R.id.btn_title_right)
    public TextView btnTitleRight;   //标题右侧按键
    @BindView(R.id.tv_page_title_search)
    public TextView tvPageTitleSearch;     //搜索结果页标题

    @BindView(R.id.tv_search_options)
    public TextView tvSearchOptions;
    /**
     * 初始可选择选项的默认index
     */
    protected int defaultIndex = -1;
    /**
     * Both indexes start at -1, which lies outside any valid list position.
     */
    protected int currentIndex = -1;  //当前选中 选项条目
    protected String searchText;

    /**
     * onSearchBtnClick sets isSearching, and onSearchCancelBtnClick clears it and
     * isSearchResultShown; isLoading is not changed by this class.
     */
    protected boolean isSearching = false;   //是否开启搜索 状态
    protected boolean isLoading = false;    //是否开启加载中状态
    protected boolean isSearchResultShown = false; // 是否显示搜索结果页面

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because bind looks up every annotated id in it and
        // fails if a required view is absent.
        setContentView(R.layout.common_activity_list_search);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView()
    {
        // Runs the base setup first. It then registers the focus listener so that leaving the
        // search box hides the keyboard. The loading GIF is loaded with both disk and memory
        // caching turned off.
        super.initView();

        // 设置 edtSearch 的 focusChange 监听
        edtSearch.setOnCustomFocusChangeListener(focusChangeListener);
        //载入默认缓冲图片
        Glide.with(mContext).asGif()
                .load(Integer.valueOf(R.mipmap.loading))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .into(iconLoading);
    }

    @OnClick(R.id.btn_back)
    public void onBack()
    {
        finish();
    }


    /**
     * ========
     * 搜索点击事件监听
     * ========
     */
    @OnClick(R.id.btn_search)
    public void onSearchBtnClick()
    {
        isSearching = true;

        // INVISIBLE still reserves the bar's space in the layout, unlike GONE, and the input
        // layout is shown in its place.
        layoutSearchClick.setVisibility(View.INVISIBLE);
        layoutSearchInput.setVisibility(View.VISIBLE);
        // The options label appears only when it already has text, so an empty label stays hidden
        // during search.
        if (!TextUtils.isEmpty(tvSearchOptions.getText().toString()))
        {
            tvSearchOptions.setVisibility(View.VISIBLE);
        }
        //禁用SwipeRefresh
        swipeRefreshLayout.setEnabled(false);
        // setForeground on an arbitrary view exists only from API 23. On older devices the list is
        // not dimmed. An alpha of 200 out of 255 makes the white overlay about 78% opaque over the
        // list behind the search.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            scrollView.getChildAt(0).setForeground(new ColorDrawable(Color.parseColor("#FFFFFF")));
            scrollView.getChildAt(0).getForeground().setAlpha(200);
        }
        // Focus has to be taken before showSoftInput so that the keyboard attaches to the search
        // box.
        edtSearch.setFocusable(true);
        edtSearch.requestFocus();
        // 弹出软键盘
        showSoftInput(edtSearch);
    }

    @OnClick(R.id.btn_search_cancel)
    public void onSearchCancelBtnClick()
    {
        // Hides the keyboard first, then undoes each step of onSearchBtnClick in reverse.
        hideSoftInput();
        isSearching = false;
        isSearchResultShown = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // Uses the same API 23 guard as when the overlay was added. It removes the white
            // dimming layer.
            scrollView.getChildAt(0).setForeground(null);
        }
        tvSearchOptions.setVisibility(View.GONE);
        layoutSearchInput.setVisibility(View.INVISIBLE);
        layoutSearchClick.setVisibility(View.VISIBLE);
        layoutSearchResult.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        // 恢复 swipeRefreshLayout
        swipeRefreshLayout.setEnabled(true);

        // reset
        edtSearch.setText("");
        // The text is cleared before onSearchReset, so the subclass already sees an empty search
        // box when it resets its data.
        onSearchReset();
    }

    @OnClick(R.id.btn_back2top)
    public void onBack2Top()
    {
        // Scrolls whichever container is visible. The zero-velocity fling replaces any running
        // fling so that the smooth scroll to the top is not fought by momentum.
        if (layoutSearchResult.getVisibility() == View.VISIBLE)
        {
            layoutSearchResult.fling(0);
            layoutSearchResult.smoothScrollTo(0, 0);
        } else
        {
            scrollView.fling(0);
            scrollView.smoothScrollTo(0, 0);
        }
    }

    /**
     * ==========
     * 搜索输入页面 焦点监听 焦点失去(隐藏软键盘)
     * ==========
     */
    private ClearEditText.OnCustomFocusChangeListener focusChangeListener = new ClearEditText.OnCustomFocusChangeListener()
    {
        @Override
        public void onFocusChange(View v, boolean hasFocus)
        {
            // Only a loss of focus acts; gaining focus leaves the keyboard as it is.
            if (!hasFocus)
            {
                hideSoftInput();
            }
        }
    };

    /**
     * ==========
     * 搜索重置等操作
     * ==========
     */
    public abstract void onSearchReset();


    /**
     * 隐藏加载进度条 及逻辑
     */
    public void hideLoading()
    {
        //结束下拉刷新状态
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
        {
            // Stops the refresh spinner only if a pull-to-refresh is actually running.
            swipeRefreshLayout.setRefreshing(false);
        }
        // Hides the GIF loading image, which is the indicator used for the initial load rather
        // than pull-to-refresh.
        if (iconLoading.getVisibility() == View.VISIBLE)
        {
            iconLoading.setVisibility(View.GONE);
        }
    }
}
