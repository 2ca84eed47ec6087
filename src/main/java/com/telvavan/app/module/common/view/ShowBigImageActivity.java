/*
 * Binds its views with ButterKnife and then loads the image once, from onCreate. The progress bar
 * is hidden straight away, whether or not a URL was given.
 */
package com.telvavan.app.module.common.view;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.github.piasy.biv.view.BigImageView;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 查看大图: shows the image of the IMAGE_URL extra full screen; a tap closes it.
 */
public class ShowBigImageActivity extends BaseActivity {

    @BindView(R.id.iv_big)
    BigImageView ivBig;
    @BindView(R.id.pb_load_local)
    ProgressBar pbLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_big_image);
        // Binding must happen before initView, which uses ivBig and pbLoad; before the bind, both
        // fields would still be null.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        String url = getIntent().getStringExtra("IMAGE_URL");
        // A missing or empty extra skips loading and leaves the view blank, but the progress bar
        // below is still hidden.
        if (!TextUtils.isEmpty(url)) {
            ivBig.showImage(Uri.parse(url));
        }
        pbLoad.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_big)
    public void onViewClicked() {
        finish();
    }
}
