/* Stand-in for the com.zhaoss WeiXinRecorded video recorder (a camera device screen, not served): says that no camera records here and closes without a result. */
package com.zhaoss.weixinrecorded.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class RecordedActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("此设备无法录像，点击返回");
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(text);
        setResult(RESULT_CANCELED);
    }
}
