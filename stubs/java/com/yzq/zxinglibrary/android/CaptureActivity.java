/* Stand-in for the yzq zxing scanner library's CaptureActivity (the camera preview and decoder are a device): a plain
 * screen (layout activity_capture of the app) where the code to "scan" is typed; the decode button hands it to
 * handleDecode as a zxing Result, as a camera decode would. The manual-input button calls onManualInput. */
package com.yzq.zxinglibrary.android;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.telvavan.app.R;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.yzq.zxinglibrary.common.Constant;

public class CaptureActivity extends AppCompatActivity {
    protected ZxingConfig config;
    protected CaptureActivityHandler handler;
    protected View bottomLayout;
    private TextView tvTitle;
    private EditText etCode;
    private View btnDecode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ZxingConfig) getIntent().getSerializableExtra(Constant.INTENT_ZXING_CONFIG);
        if (config == null) config = new ZxingConfig();
        setContentView(R.layout.activity_capture);
        handler = new CaptureActivityHandler(this);
        tvTitle = findViewById(R.id.tv_scan_title);
        etCode = findViewById(R.id.et_scan_code);
        btnDecode = findViewById(R.id.btn_scan_decode);
        bottomLayout = findViewById(R.id.layout_scan_bottom);
        findViewById(R.id.btn_scan_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_scan_manual_input).setOnClickListener(v -> onManualInput());
        btnDecode.setOnClickListener(v -> {
            String text = etCode.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                handleDecode(new Result(text, null, null, BarcodeFormat.QR_CODE));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeDecode();
    }

    /** Title of the scan screen. */
    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    /** A code was read; decoding pauses until handler.restartPreviewAndDecode() or onResume. */
    public void handleDecode(Result rawResult) {
        btnDecode.setEnabled(false);
    }

    /** The manual-input button was tapped. */
    public void onManualInput() {
    }

    void resumeDecode() {
        if (btnDecode != null) {
            etCode.setText("");
            btnDecode.setEnabled(true);
        }
    }
}
