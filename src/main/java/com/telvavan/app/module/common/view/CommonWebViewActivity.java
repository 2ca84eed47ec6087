/*
 * Shows a bundled or remote page in a WebView, picked by the PAGE_TYPE intent extra along with a
 * matching title. The back button closes the screen.
 */
package com.telvavan.app.module.common.view;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;

public class CommonWebViewActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_base);
        ButterKnife.bind(this);
        // initView is called directly here, after binding, because it uses the bound title and
        // WebView.
        initView();
    }

    @Override
    public void initView() {
        String url = "";
        // A missing extra reads as 0 and therefore shows the user agreement. For example,
        // PAGE_TYPE 2 shows the about page.
        int type = getIntent().getIntExtra("PAGE_TYPE", 0);

        // Type 0 loads a page packaged in the app's assets and type 2 loads a remote page. Any
        // other value leaves the layout's own title text in place.
        switch (type) {
            case 0:
                tvTitle.setText(R.string.user_agreement);
                url = "file:///android_asset/html/protocol.html";
                break;
            case 2:
                tvTitle.setText(R.string.about_us);
                url = "https://www.app-vendor.example/mobile/aboutUs.html";
                break;
            default:
                break;
        }
        Log.e("initView", "initView: " + url);
        webView.loadUrl(url);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
