/*
 * Drives a keyword search over articles: the search box feeds a most-recent-first history list
 * that is saved through CacheManager, and a paged request sent through the presenter, whose
 * callbacks fill the result list. initView must run before initData, because it creates the
 * adapters and lists, while initData builds searchRequest and presenter, which search() needs. The
 * history list and the result list are shared by reference with their adapters and listeners, so
 * each change to them is followed by notifyDataSetChanged. Visibility switches between the history
 * panel, the result panel and the no-result text, depending on the input and the results.
 */
package com.telvavan.app.module.shareddata.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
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

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.listener.OnIndexChangedListener;
import com.telvavan.app.listener.SimpleTextWatcher;
import com.telvavan.app.module.addressbook.bean.SearchHistoryBean;
import com.telvavan.app.module.common.adapter.SearchHistoryAdapter;
import com.telvavan.app.module.login.view.AlreadyLoggedInActivity;
import com.telvavan.app.module.shareddata.ArticleContract;
import com.telvavan.app.module.shareddata.ArticlePresenterImpl;
import com.telvavan.app.module.shareddata.adapter.ArticleAdapter;
import com.telvavan.app.module.shareddata.bean.ArticleBean;
import com.telvavan.app.module.shareddata.bean.ArticleTypeBean;
import com.telvavan.app.module.shareddata.request.ArticleRequest;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.CustomDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Acts as the view side of ArticleContract; the presenter created in initData reports back through
 * showArticleList and showError.
 */
public class ArticleSearchActivity extends BaseMvpActivity implements ArticleContract.ArticleView{

    @BindView(R.id.edt_search)
    ClearEditText edtSearch;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;
    @BindView(R.id.rv_search_history)
    RecyclerView rvSearchHistory;
    @BindView(R.id.layout_search_history)
    RelativeLayout layoutSearchHistory;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.layout_search_result)
    LinearLayout layoutSearchResult;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    private ArticleAdapter articleAdapter;
    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Backing list handed to ArticleAdapter by reference; it is cleared and refilled in place
     * rather than replaced, so the adapter keeps seeing the same list.
     */
    private List<ArticleBean> articles;
    /**
     * Newest keyword first, capped at 20 entries by the editor action listener, and saved through
     * CacheManager after searches, deletions and clearing.
     */
    private ArrayList<SearchHistoryBean> searchHistory;
    private ArticleContract.ArticlePresenter presenter;
    /**
     * Built once in initData with page size 30 and offset 0; search only changes its keyword, so
     * in this class every request asks for the first page.
     */
    private ArticleRequest searchRequest;
    private boolean reachedEnd = false;
    private int clickedPosition = -1;

    /**
     * Last searched word, kept so showArticleList can put it in the no-result message.
     */
    private String keyword;

    /**
     * Keeps the soft keyboard in step with the focus of the search box.
     */
    private ClearEditText.OnCustomFocusChangeListener focusChangeListener = new ClearEditText.OnCustomFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (!hasFocus) {
                hideSoftInput();
            } else {
                showSoftInput();
            }
        }
    };

    /**
     * Runs a search when the IME search action fires or Enter is pressed. Empty or whitespace-only
     * input shows a toast and returns false, so the event isn't consumed. Otherwise the word goes
     * to the head of the history, the history is saved and the search is sent.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // keyEvent can be null for IME actions, so it is checked before its key code is read.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                String searchWord = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchWord)) {
                    Toast.makeText(mContext, R.string.msg_input_search_keyword, Toast.LENGTH_SHORT).show();
                    return false;
                }
                hideSoftInput();
                SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
                searchHistoryBean.setKeyword(searchWord);
                boolean hasSameWord = false;
                // an existing keyword moves to the top instead of being duplicated
                for (ListIterator<SearchHistoryBean> iterator = searchHistory.listIterator();
                     iterator.hasNext(); ) {
                    SearchHistoryBean bean = iterator.next();
                    if (bean.getKeyword().equals(searchWord)) {
                        hasSameWord = true;
                        // The break right after this is required, since changing the list while
                        // the iterator keeps running would throw ConcurrentModificationException.
                        // Example: history [a, b, c] and search "b" gives [b, a, c], with the size
                        // unchanged, so nothing is trimmed.
                        searchHistory.remove(bean);
                        searchHistory.add(0, searchHistoryBean);
                        break;
                    }
                }
                if (!hasSameWord) {
                    searchHistory.add(0, searchHistoryBean);
                    // keep at most 20 history entries
                    if (searchHistory.size() > 20) {
                        // Example: with 20 entries, a new word makes 21, and the oldest one, now
                        // at index 20, is dropped.
                        searchHistory.remove(searchHistory.size() - 1);
                    }
                }
                // The adapter holds this same list, so a notify is enough to redraw it; the saved
                // copy is what initView reloads next time.
                searchHistoryAdapter.notifyDataSetChanged();
                CacheManager.getInstance().saveArticleSearchHistory(searchHistory, mContext);
                search(searchWord);
                return true;
            }
            return false;
        }
    };

    /**
     * Clearing the box resets the screen to its history state: the results are emptied and the
     * result panel and no-result text are hidden. Non-empty edits change nothing until a search is
     * submitted.
     */
    private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 0) {
                articles.clear();
                articleAdapter.notifyDataSetChanged();
                layoutSearchResult.setVisibility(View.GONE);
                layoutSearchHistory.setVisibility(View.VISIBLE);
                tvNoResult.setVisibility(View.GONE);
            }
        }
    };

    /**
     * initView posts a message to this handler so the keyboard opens 300 ms after setup.
     */
    private ActivityHandler handler = new ActivityHandler(this);
    /**
     * Static and holding only a WeakReference, so a pending message does not keep a finished
     * activity alive; if the activity is gone, the message is ignored.
     */
    static class ActivityHandler extends Handler {
        WeakReference<ArticleSearchActivity> activityRef;
        ActivityHandler(ArticleSearchActivity activity) {
            activityRef = new WeakReference<ArticleSearchActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ArticleSearchActivity activity = activityRef.get();
            if (activity != null) {
                activity.showSoftInput();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_search);
        // Views must be bound before initView, which uses them.
        ButterKnife.bind(this);

        // Order matters: initView creates the lists and adapters, and initData creates the request
        // and presenter that searches need.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // Set before the list setup, which passes mContext to the layout managers and adapters.
        mContext = this;

        setupHistoryList();
        setupResultList();

        edtSearch.setOnCustomFocusChangeListener(focusChangeListener);
        edtSearch.setOnEditorActionListener(editorActionListener);
        edtSearch.addTextChangedListener(textWatcher);
        handler.sendEmptyMessageDelayed(0, 300);

        // Restores the saved history; when there is none, the history panel is hidden from the
        // start.
        List<SearchHistoryBean> list = CacheManager.getInstance().getArticleSearchHistory(mContext);
        if (list != null && list.size() != 0) {
            searchHistory.addAll(list);
        } else  {
            layoutSearchHistory.setVisibility(View.GONE);
        }
        searchHistoryAdapter.notifyDataSetChanged();


    }

    @Override
    protected void initData() {
        super.initData();
        // Needs a cached current user; its id goes into every search request.
        UserInfo currentUser = CacheManager.getInstance().getCurrentUser();
        searchRequest = new ArticleRequest();
        searchRequest.setStaffId(currentUser.getId());
        searchRequest.setCurStaffId(currentUser.getId());
        searchRequest.setCollectorId(currentUser.getId());
        // Page size 30; showArticleList compares the size of each page with this value to detect
        // the last page.
        searchRequest.setMax(30);
        searchRequest.setOffset(0);
        searchRequest.setKeyWord("");
        presenter = new ArticlePresenterImpl(this, mContext);
    }

    @Override
    public void showSoftInput() {
        showSoftInput(edtSearch);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for the keyboard again each time the screen comes back, for example after returning
        // from an article.
        showSoftInput();
    }

    private void setupResultList() {
        rvSearchResult.setHasFixedSize(true);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the list scrolls together with the surrounding
        // NestedScrollView.
        rvSearchResult.setNestedScrollingEnabled(false);

        articleAdapter = new ArticleAdapter();
        articles = new ArrayList<>();
        articleAdapter.setArticles(articles);
        // Opens the tapped article in WebViewArticleActivity with request code 1000, passing the
        // bean under "articleBean" and remembering the position.
        articleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                clickedPosition = position;
                ArticleBean articleBean = articles.get(position);
                Intent intent = new Intent(mContext, WebViewArticleActivity.class);
                intent.putExtra("articleBean", articleBean);
                startActivityForResult(intent, 1000);
            }
        });
        rvSearchResult.setAdapter(articleAdapter);
    }

    private void setupHistoryList() {
        rvSearchHistory.setHasFixedSize(true);
        rvSearchHistory.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearchHistory.setNestedScrollingEnabled(false);

        searchHistoryAdapter = new SearchHistoryAdapter(mContext);
        searchHistory = new ArrayList<>();
        searchHistoryAdapter.setHistoryList(searchHistory);
        // Tapping an entry fills the box and searches it, then moves that entry to the top if it
        // wasn't there already.
        searchHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SearchHistoryBean item = searchHistory.get(position);
                // setText fires the text watcher, but a non-empty keyword leaves the results as
                // they are.
                edtSearch.setText(item.getKeyword());
                search(item.getKeyword());
                if (position != 0) {
                    searchHistory.remove(position);
                    searchHistory.add(0, item);
                    searchHistoryAdapter.notifyDataSetChanged();
                    CacheManager.getInstance().saveArticleSearchHistory(searchHistory, mContext);
                }
            }
        });
        // Deleting one entry removes it, saves the shorter list and hides the panel once the list
        // is empty.
        searchHistoryAdapter.setOnItemDeleteListener(new OnIndexChangedListener() {
            @Override
            public void onIndexChanged(int index) {
                searchHistory.remove(index);
                searchHistoryAdapter.notifyDataSetChanged();
                CacheManager.getInstance().saveArticleSearchHistory(searchHistory, mContext);
                if (searchHistory.size() == 0) {
                    layoutSearchHistory.setVisibility(View.GONE);
                }
            }
        });
        rvSearchHistory.setAdapter(searchHistoryAdapter);
    }

    @OnClick({R.id.btn_back, R.id.btn_clear_search_history})
    public void onViewClicked(View view) {
        // isClicked from the base class gates both buttons; when it returns false the click is
        // dropped.
        if (!isClicked()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_clear_search_history:
                showClearHistoryDialog();
                break;
        }
    }

    /**
     * Only the keyword changes between searches; the results arrive later through showArticleList.
     */
    private void search(String word) {
        keyword = word;

        searchRequest.setKeyWord(word);

        presenter.loadArticleList(searchRequest);

    }

    /**
     * Asks before wiping the history; confirming clears both the cached copy and the in-memory
     * list, then hides the panel.
     */
    private void showClearHistoryDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setMessage("确定删除全部历史记录？")
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CacheManager.getInstance().clearArticleSearchHistory(mContext);
                        searchHistory.clear();
                        searchHistoryAdapter.notifyDataSetChanged();
                        layoutSearchHistory.setVisibility(View.GONE);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        CustomDialog dialog = builder.create();
        // Only the two buttons can close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void showError(int errorCode, String error) {
        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
        // A 401 shows the toast and then opens AlreadyLoggedInActivity in a new task that replaces
        // the current one.
        if (errorCode == 401) {
            Intent intent = new Intent(mContext, AlreadyLoggedInActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void showArticleList(List<ArticleBean> articlesList) {
        // Null results are ignored and the screen stays as it was.
        if (articlesList == null) {
            return;
        }
        // Offset 0 means a fresh search, so the page replaces the old results; any other offset
        // appends to them.
        if (searchRequest.getOffset() == 0) {
            articles.clear();
            articles.addAll(articlesList);
            articleAdapter.notifyDataSetChanged();
        } else {
            articles.addAll(articlesList);
            articleAdapter.notifyDataSetChanged();
        }

        // A page shorter than max marks the end; for example, 12 results with max 30 sets
        // reachedEnd.
        if (articlesList.size() < searchRequest.getMax()) {
            reachedEnd = true;
        }

        // After any result the history panel hides; an empty result shows the no-result text
        // instead of the list.
        layoutSearchHistory.setVisibility(View.GONE);
        layoutSearchResult.setVisibility(articles.size() > 0 ? View.VISIBLE : View.GONE);
        if (articles.size() == 0) {
            tvNoResult.setVisibility(View.VISIBLE);
            // The keyword is formatted into an HTML string resource and rendered through
            // Html.fromHtml.
            String html = getString(R.string.msg_no_search_result_2, TextUtils.htmlEncode(keyword));
            tvNoResult.setText(Html.fromHtml(html));
        } else {
            hideSoftInput();
        }

    }

    @Override
    public void showArticleTypes(List<ArticleTypeBean> types) {

    }
}
