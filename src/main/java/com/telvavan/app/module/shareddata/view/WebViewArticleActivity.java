/*
 * Shows one article in a WebView and lets the user collect or uncollect it. The ArticleBean passed
 * in the intent under "articleBean" supplies the URL, the publisher details and the collect state;
 * initView reads it before initData builds the collect request from its id. Page progress drives a
 * top bar that finishes with a timed run to 100 and then fades out. Page script can show or hide
 * the publisher bar and update the read count through a bridge. Leaving the screen returns the
 * possibly updated bean with result code 1001.
 */
package com.telvavan.app.module.shareddata.view;

import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.shareddata.CollectContract;
import com.telvavan.app.module.shareddata.CollectPresenterImpl;
import com.telvavan.app.module.shareddata.bean.ArticleBean;
import com.telvavan.app.module.shareddata.request.ArticleCollectRequest;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.utils.NetworkUtil;
import com.telvavan.app.widget.HProgressBarLoading;

public class WebViewArticleActivity extends BaseMvpActivity implements CollectContract.CollectView{

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.top_progress)
    HProgressBarLoading mTopProgress;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_publisher_name)
    TextView tvPublisherName;
    @BindView(R.id.tv_number_of_read)
    TextView tvNumberOfRead;
    @BindView(R.id.layout_publisher_info)
    LinearLayout layoutPublisherInfo;
    @BindView(R.id.layout_title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;

    private ArticleBean articleBean;
    /**
     * Mirrors articleBean.isCollect() and decides whether a tap on the icon collects or
     * uncollects.
     */
    private boolean collected = false;
    private CollectContract.CollectPresenter presenter;
    private ArticleCollectRequest collectRequest;
    /**
     * Set while the bar runs to 100, so later progress events at or above 80 don't restart that
     * run; cleared when it ends.
     */
    private boolean progressFinished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_article);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    @Override
    public void initView() {
        // Requires the caller to put a serializable ArticleBean in the intent; every later step
        // reads from it.
        articleBean = (ArticleBean) getIntent().getSerializableExtra("articleBean");
        collected = articleBean.isCollect();
        ivCollection.setImageResource(collected ? R.mipmap.icon_collection_s : R.mipmap.icon_collection_n);

        tvNumberOfRead.setText(String.format(getString(R.string.the_number_of_read_2), articleBean.getReadedCount()));
        tvPublisherName.setText(articleBean.getPublisher());
        Glide.with(mContext).load(articleBean.getPublisherPortrait())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(RequestOptions.errorOf(R.mipmap.icon_personal_default_avatar))
                .into(ivPortrait);
        // The publisher bar stays hidden until page script calls showTitle(true).
        layoutPublisherInfo.setVisibility(View.GONE);

        setupWebView();
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new CollectPresenterImpl(this, mContext);
        collectRequest = new ArticleCollectRequest();
        collectRequest.setArticleId(articleBean.getId());
        collectRequest.setCollectorId(CacheManager.getInstance().getCurrentUserId());

    }

    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js脚本
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(false);
        //开启调试页面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Log.e("WebViewAnnouncement", "sslError:" + error.toString());
                // cancel() stops the load instead of going on past the certificate error.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error reported here hides the page and plays the error progress
                // sequence.
                onLoadError();
            }
        });

        //设置加载进度监听
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress is drawn only while the network is reported both available and
                // connected.
                if (NetworkUtil.isNetworkAvailable(mContext) && NetworkUtil.isNetworkConnected(mContext)) {
                    if (View.INVISIBLE == mTopProgress.getVisibility()) {
                        mTopProgress.setVisibility(View.VISIBLE);
                    }
                    // Example: events at 30 and 60 set the bar directly; the first event at 80 or
                    // more starts a 1500 ms run to 100, and events at 90 and 100 after it return
                    // early.
                    if (newProgress >= 80) {
                        if (progressFinished) {
                            return;
                        }

                        mTopProgress.setCurProgress(100, 1500, new HProgressBarLoading.OnEndListener() {
                            @Override
                            public void onEnd() {
                                finishProgress();
                                // Cleared after the run so that a later load can animate again.
                                progressFinished = false;
                            }
                        });
                        progressFinished = true;
                    } else {
                        mTopProgress.setNormalProgress(newProgress);
                    }
                }
            }
        });

        webView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));

        //设置与JS交互的权限
        webView.addJavascriptInterface(new JsBridge(), "androidObject");

        // Posted to the UI thread to run after the current setup; the URL gets the current time in
        // milliseconds as t and the current user id as value, each appended with '&', so each load
        // has a distinct URL.
        webView.post(new Runnable() {
            @Override
            public void run() {
                Log.e("WebViewAnnouncement", "webViewUrl ===== " + articleBean.getShowUrl() + "&t=" + System.currentTimeMillis() +"&value=" + CacheManager.getInstance().getCurrentUserId());
                webView.loadUrl(articleBean.getShowUrl() + "&t=" + System.currentTimeMillis() +"&value=" + CacheManager.getInstance().getCurrentUserId());
            }
        });
    }

    /**
     * 加载网页出错的情况
     */
    private void onLoadError() {
        // Hides the page but keeps its space, then runs the bar to 80 and to 100, each over 1500
        // ms, before fading it out.
        webView.setVisibility(View.INVISIBLE);
        if (View.INVISIBLE == mTopProgress.getVisibility()) {
            mTopProgress.setVisibility(View.VISIBLE);
        }

        mTopProgress.setCurProgress(80, 1500, new HProgressBarLoading.OnEndListener() {
            @Override
            public void onEnd() {
                mTopProgress.setCurProgress(100, 1500, new HProgressBarLoading.OnEndListener() {
                    @Override
                    public void onEnd() {
                        finishProgress();
                    }
                });

            }
        });
    }


    /**
     * Fades the bar over one second and only then makes it invisible; INVISIBLE is the state that
     * onProgressChanged and onLoadError check before showing it again.
     */
    private void hideProgressAnimated() {

        AnimationSet animationSet = createFadeAnimation(mContext);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTopProgress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mTopProgress.startAnimation(animationSet);

    }

    private AnimationSet createFadeAnimation(Context mContext) {
        AnimationSet set = new AnimationSet(mContext, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        set.addAnimation(alphaAnimation);
        return set;
    }

    /**
     * Snaps the bar to 100 before fading it out.
     */
    private void finishProgress() {
        mTopProgress.setNormalProgress(100);
        hideProgressAnimated();
    }

    @OnClick({R.id.btn_back, R.id.iv_collection})
    public void onViewClicked(View view) {
        // Back returns the bean with result 1001. The collect icon is gated by isClicked and picks
        // uncollect or collect from the current state.
        switch (view.getId()) {
            case R.id.btn_back:
                // The bean carries any updated collect state, collect count and read count back to
                // the caller.
                setResult(1001, new Intent().putExtra("articleBean", articleBean));
                finish();
                break;
            case R.id.iv_collection:
                if(!isClicked()){
                    return;
                }
                if (collected)
                    presenter.uncollectArticle(collectRequest);
                else
                    presenter.collectArticle(collectRequest);
                break;
        }
    }

    @Override
    public void onCollectSuccess(String hint) {
        Toast.makeText(this, hint, Toast.LENGTH_SHORT).show();
        collected = true;
        articleBean.setCollect(true);
        articleBean.setCollectCount(articleBean.getCollectCount() + 1);
        ivCollection.setImageResource(R.mipmap.icon_collection_s);
    }

    @Override
    public void onUncollectSuccess(String hint) {
        Toast.makeText(this, hint, Toast.LENGTH_SHORT).show();
        collected = false;
        articleBean.setCollect(false);
        articleBean.setCollectCount(articleBean.getCollectCount() - 1);
        ivCollection.setImageResource(R.mipmap.icon_collection_n);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        closeLoadingDialog();
    }

    /**
     * 处理网页回退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history; only when there is none does it leave the screen, the
        // same way as the back button.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }else if(keyCode == KeyEvent.KEYCODE_BACK){
            setResult(1001, new Intent().putExtra("articleBean", articleBean));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Exposed to page script as androidObject. Its methods run on a WebView background thread, so
     * view changes are posted with runOnUiThread.
     */
    public class JsBridge {
        /**
         * 是否显示发布者信息
         */
        @JavascriptInterface
        public void showTitle(final boolean isShow) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("WebView", "JS调用了Android的showTitle方法=====" + isShow);
                    if (isShow) {
                        layoutPublisherInfo.setVisibility(View.VISIBLE);
                    } else {
                        layoutPublisherInfo.setVisibility(View.GONE);
                    }

                }
            });
        }

        @JavascriptInterface
        public void updateReadCount(int count){
            // Non-positive counts are ignored; the new count goes into the returned bean and, on
            // the UI thread, into the read-count text.
            if(count > 0){
                articleBean.setReadedCount(count);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvNumberOfRead.setText(String.format(getString(R.string.the_number_of_read_2), articleBean.getReadedCount()));
                    }
                });
            }
        }
    }
}
