/*
 * Shows an announcement page in a WebView together with its collected state and read counts, and
 * lets the user collect or uncollect it or open its read list. initView reads the user id from the
 * cache manager and the message id and page URL from the intent. It then configures the WebView,
 * queues the page load, and asks the presenter for the collect and read status, which comes back
 * through onCollectStatus. Page progress drives a top bar that eases to 100 and fades out, while a
 * load error hides the page and runs the bar to completion. The collected flag decides whether
 * leaving sets result code 2.
 */
package com.telvavan.app.module.message.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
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
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.message.CollectionContract;
import com.telvavan.app.module.message.CollectionPresenter;
import com.telvavan.app.module.message.result.IsCollectAndReadResult;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.utils.NetworkUtil;
import com.telvavan.app.widget.HProgressBarLoading;

public class WebViewAnnouncementActivity extends BaseMvpActivity implements CollectionContract.View {

  @BindView(R.id.webView)
  WebView webView;
  @BindView(R.id.top_progress)
  HProgressBarLoading mTopProgress;
  @BindView(R.id.layout_bottom)
  RelativeLayout layoutBottom;
  @BindView(R.id.iv_collection)
  ImageView ivCollection;
  @BindView(R.id.tv_number_of_read)
  TextView tvNumberOfRead;
  @BindView(R.id.tv_bar_title)
  TextView tvBarTitle;

  private long userId;
  private long messageId;
  private CollectionContract.Presenter presenter;
  /**
   * Changed only by the presenter callbacks, never by the click that sends a request.
   */
  private boolean collected = false;
  /**
   * Guards the final progress animation so that repeated progress reports at or above 80 start it
   * only once; it is reset when that animation ends.
   */
  private boolean progressCompleting = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_view_announcement);
    ButterKnife.bind(this);
    initView();

  }

  @Override
  public void initView() {
    userId = CacheManager.getInstance().getCurrentUserId();
    // A missing MSG_ID extra leaves messageId at 0, and that value is still sent to the presenter.
    messageId = getIntent().getLongExtra("MSG_ID", 0);
    tvBarTitle.setText(R.string.announcement_detail);
    tvBarTitle.setVisibility(View.VISIBLE);
    tvNumberOfRead.setText(String.format(getString(R.string.the_number_of_read), 0, 0));

    final String url = getIntent().getStringExtra("ANNOUNCEMENT_URL");

    final WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setSupportMultipleWindows(true);  //支持开启新窗口
    settings.setLoadsImagesAutomatically(true);  //支持自动加载图片
    settings.setDatabaseEnabled(true);      //开启数据库形式存储
    settings.setDomStorageEnabled(true);     //开启 DOM storage API 功能（可以使用 H5 的本地存储功能）
    settings.setAppCacheEnabled(false);
    // Remote debugging of page content is turned on only on API 19 or later, and only when the app
    // is built debuggable.
    if (Build.VERSION.SDK_INT >= 19
        && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
      WebView.setWebContentsDebuggingEnabled(true);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    //WebViewClient主要用来处理各种通知和请求事件,如下：
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Log.e("WebViewAnnouncement", "sslError:" + error.toString());
        // Any certificate error is logged and then cancels the load.
        handler.cancel();
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        showLoadError();
      }
    });

    webView.setWebChromeClient(new WebChromeClient() {
      //获得网页的加载进度
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        // Progress is drawn only while the network is both available and connected; otherwise
        // these reports leave the bar untouched.
        if (NetworkUtil.isNetworkAvailable(mContext) && NetworkUtil.isNetworkConnected(mContext)) {
          if (View.INVISIBLE == mTopProgress.getVisibility()) {
            mTopProgress.setVisibility(View.VISIBLE);
          }
          // For example, reports of 30 and 60 set the bar directly, while the first report of 85
          // starts a 1500 ms animation to 100. Its end listener completes and fades the bar and
          // then clears the flag, and reports of 80 or above that arrive in the meantime are
          // ignored.
          if (newProgress >= 80) {
            if (!progressCompleting) {
              mTopProgress.setCurProgress(100, 1500, new HProgressBarLoading.OnEndListener() {
                @Override
                public void onEnd() {
                  completeProgress();
                  progressCompleting = false;
                }
              });
              progressCompleting = true;
            }
          } else {
            mTopProgress.setNormalProgress(newProgress);
          }
        }
      }

    });

    webView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
    // The load is posted to the view's queue, so it runs after initView has returned and the
    // status request has been issued.
    webView.post(new Runnable() {
      @Override
      public void run() {
        webView.loadUrl(url);
      }
    });
    presenter = new CollectionPresenter(this, this);
    presenter.checkCollectAndRead(messageId, userId);

  }

  /**
   * Hides the page and animates the bar to 80 and then to 100, taking 1500 ms for each step,
   * before the same completion and fade used by a normal load.
   */
  private void showLoadError() {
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
            completeProgress();
          }
        });
      }
    });

  }

  private void fadeOutProgress() {
    AnimationSet fadeOut = createFadeAnimation(mContext);
    fadeOut.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        mTopProgress.setVisibility(View.INVISIBLE);
      }
    });
    mTopProgress.startAnimation(fadeOut);
  }

  /**
   * A one-second alpha fade from fully opaque to transparent; the listener in fadeOutProgress then
   * hides the bar, so it stays gone once the animation ends.
   */
  private AnimationSet createFadeAnimation(Context cxt) {
    AnimationSet as = new AnimationSet(cxt, null);
    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
    alphaAnimation.setDuration(1 * 1000);
    as.addAnimation(alphaAnimation);
    return as;
  }

  private void completeProgress() {
    mTopProgress.setNormalProgress(100);
    fadeOutProgress();
  }

  @OnClick({R.id.btn_back, R.id.iv_collection,R.id.btn_read_record })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_back:
        // Result code 2 is set only when the announcement is not collected at the moment of
        // leaving, and the same rule applies to the hardware back key in onKeyDown.
        if (!collected) {
          setResult(2);
        }
        finish();
        break;
      case R.id.iv_collection:
        if (isClicked()) {
          // The request is chosen from the current flag; the icon and the flag change only when
          // onCollectSuccess or onDisCollectSuccess arrives.
          if (collected) {
            presenter.disCollect(messageId, userId);
          } else {
            presenter.collect(messageId, userId);
          }
          break;
        }
        // a rejected click on the collection icon continues into the read record case
      case R.id.btn_read_record:
        if(!isClicked()){
          break;
        }
        // The message id is passed as a String under the key id, not as a long.
        startActivity(new Intent(mContext, AnnouncementReadListActivity.class)
            .putExtra("id", String.valueOf(messageId)));
        break;
    }
  }

  @Override
  public void onCollectSuccess(String msg) {
    Toast.makeText(WebViewAnnouncementActivity.this, msg, Toast.LENGTH_SHORT).show();
    collected = true;
    ivCollection.setImageResource(R.mipmap.icon_collection_s);
  }

  @Override
  public void onDisCollectSuccess(String msg) {
    Toast.makeText(WebViewAnnouncementActivity.this, msg, Toast.LENGTH_SHORT).show();
    collected = false;
    ivCollection.setImageResource(R.mipmap.icon_collection_n);
  }

  @Override
  public void onCollectStatus(IsCollectAndReadResult result) {
    // Only an isCollected value of 1 counts as collected; any other value shows the empty icon.
    collected = result.getIsCollected() == 1;
    ivCollection.setImageResource(collected ? R.mipmap.icon_collection_s : R.mipmap.icon_collection_n);
    tvNumberOfRead.setText(String.format(getString(R.string.the_number_of_read), result.getReadedCount(),
        result.getAcceptCount()));
  }

  @Override
  public void onCollectError(String msg) {
    Toast.makeText(WebViewAnnouncementActivity.this, msg, Toast.LENGTH_SHORT).show();
    // An error leaves both the collected flag and the icon unchanged.
    closeLoadingDialog();

  }


  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    // Back first walks the page's own history; only when there is none does it fall through to the
    // result code check and the superclass handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {  //表示按返回键 时的操作
      webView.goBack();   //后退
      return true;    //已处理
    }

    if (keyCode == KeyEvent.KEYCODE_BACK && !collected) {
      setResult(2);
    }
    return super.onKeyDown(keyCode, event);
  }
}
