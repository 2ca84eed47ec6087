/*
 * Lets the user photograph a signed test-drive agreement, uploads the photo, and passes the
 * resulting image URL on to the start-test-drive screen. The chain runs from camera permission to
 * openCamera, then to onActivityResult, which writes the photo to a cache JPEG and asks
 * UploadPresenter for a token. onTokenReceived uploads the file, and onUploadSuccess builds
 * imageUrl and enables Next. Next starts disabled and is disabled again for each new photo, so it
 * is enabled only after the latest photo's upload succeeded. The customer id and sales-reception
 * record id from the incoming intent are forwarded unchanged.
 */
package com.telvavan.app.module.customerrelations.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.module.common.UploadContract;
import com.telvavan.app.module.common.UploadPresenter;
import com.telvavan.app.module.common.result.GetUpTokenResult;
import com.telvavan.app.session.CacheManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 试乘试驾协议：拍摄客户签字的试驾协议并上传七牛，上传成功后进入开始试驾页面（IMAGE_URL）
 */
public class TakeAndUploadTestDriveProtocolActivity extends BaseMvpActivity implements UploadContract.UploadViewApi {

    private static final int REQUEST_TAKE_PHOTO = 21;
    /**
     * UploadPresenter 的上传类型：试驾协议
     */
    private static final int UPLOAD_TYPE_TEST_DRIVE = 2;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_protocol)
    ImageView ivProtocol;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Created in initView with this activity passed as its view.
     */
    private UploadPresenter uploadPresenter;
    private File protocolFile;
    /**
     * Null until an upload succeeds, and Next stays disabled until then.
     */
    private String imageUrl;
    /**
     * Set from the token response and used once the upload finishes, as the prefix of the stored
     * key.
     */
    private String imagePrefix;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_activity_test_drive_protocol);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.title_test_drive_protocol);
        btnNext.setEnabled(false);
        uploadPresenter = new UploadPresenter(this, mContext);
    }

    @OnClick({R.id.btn_back, R.id.btn_take_photo, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_take_photo:
                TestDriveProtocolPermissions.requestCamera(this);
                break;
            case R.id.btn_next:
                // Both ids are read back from this activity's own launching intent.
                startActivity(new Intent(mContext, StartTestDriveActivity.class)
                        .putExtra("IMAGE_URL", imageUrl)
                        .putExtra("customer_id", getIntent().getStringExtra("customer_id"))
                        .putExtra("testDriveSaleReceptionRecordId", getIntent().getStringExtra("testDriveSaleReceptionRecordId")));
                break;
        }
    }

    /**
     * Without EXTRA_OUTPUT the camera app returns only a small bitmap under the data extra, which
     * onActivityResult reads. With no camera app installed, a toast replaces the crash.
     */
    void openCamera() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    void onCameraPermissionDeniedForever() {
        Toast.makeText(mContext, R.string.permission_camera_never_ask_again, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TestDriveProtocolPermissions.onCameraPermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        // This small returned bitmap is what gets saved and uploaded.
        Bitmap photo = (Bitmap) data.getExtras().get("data");
        if (photo == null) {
            return;
        }
        // Fixed cache file name, so each new photo overwrites the previous one.
        protocolFile = new File(getCacheDir(), "test_drive_protocol.jpg");
        try (FileOutputStream out = new FileOutputStream(protocolFile)) {
            // JPEG at quality 90. On a write failure the method returns before the preview and the
            // upload, leaving Next as it was.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        ivProtocol.setImageBitmap(photo);
        // Disabled again so Next cannot forward the previous photo's URL while this one uploads.
        btnNext.setEnabled(false);
        uploadPresenter.requestUploadToken(UPLOAD_TYPE_TEST_DRIVE, CacheManager.getInstance().getCurrentUserId());
    }

    @Override
    public void onTokenReceived(GetUpTokenResult result) {
        imagePrefix = result.getImagePrefix();
        // The key from the token response plus .jpg becomes the uploaded file's name; the last
        // argument is passed as null.
        uploadPresenter.uploadFile(CacheManager.getInstance().getCurrentUserId(), protocolFile, result.getToken(),
                result.getKey() + ".jpg", null);
    }

    @Override
    public void onUploadError(String msg) {
        // Next stays disabled after a failed upload, so the user has to take another photo to
        // retry.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUploadSuccess(String key) {
        // A null prefix counts as empty: with prefix null and key k.jpg, imageUrl is k.jpg.
        imageUrl = (imagePrefix == null ? "" : imagePrefix) + key;
        btnNext.setEnabled(true);
        Toast.makeText(mContext, R.string.msg_upload_success, Toast.LENGTH_SHORT).show();
    }
}
