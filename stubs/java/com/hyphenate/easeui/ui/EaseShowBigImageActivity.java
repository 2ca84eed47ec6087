/* Stand-in for EaseUI's picture screen (its served UI kit is AndroidX): shows the picture of extra "uri" (or "localUrl") through Glide; a tap closes it. */
package com.hyphenate.easeui.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.R;

public class EaseShowBigImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setId(R.id.iv_big_image);
        setContentView(image);
        Uri uri = getIntent().getParcelableExtra("uri");
        Object source = uri != null ? uri : getIntent().getStringExtra("localUrl");
        Glide.with(this).load(source).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
