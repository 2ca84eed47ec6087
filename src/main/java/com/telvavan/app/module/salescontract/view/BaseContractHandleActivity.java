/*
 * Base activity for contract-handling screens that supplies a shared photo grid: picking an album
 * image, compressing and saving it, uploading it with progress and cancellation, and deleting
 * server copies of images the user drops. initData must run first and initPictureGrid must be
 * called before any image is picked, because they create the presenters, uploadedKeys, imageList,
 * adapter and countView that the later steps use. A pick flows from the add cell through the
 * storage-permission helper to onActivityResult. That method saves the compressed file on a worker
 * thread, appends an ImageBean and requests an upload token. onTokenReceived then attaches key and
 * token to the newest entry and starts the upload, and onUploadSuccess records the key and deletes
 * the local copy. Leaving through back or the cancel dialog deletes every recorded key from the
 * server.
 */
package com.telvavan.app.module.salescontract.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseMvpActivity;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.listener.OnSelectionListener;
import com.telvavan.app.module.common.DeletePicContract;
import com.telvavan.app.module.common.DeletePicPresenterImpl;
import com.telvavan.app.module.common.UploadContract;
import com.telvavan.app.module.common.UploadPresenter;
import com.telvavan.app.module.common.result.GetUpTokenResult;
import com.telvavan.app.module.common.view.ShowBigImageActivity;
import com.telvavan.app.module.salescontract.bean.ContractBean;
import com.telvavan.app.module.salescontract.bean.FinancialOrgBean;
import com.telvavan.app.module.salescontract.ContractHandlePresenter;
import com.telvavan.app.module.salescontract.MortgageContract;
import com.telvavan.app.module.work.workreports.adapter.WorkReportsPictureUploadAdapter;
import com.telvavan.app.module.work.workreports.bean.ImageBean;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.utils.AppManager;
import com.telvavan.app.utils.BitmapUtil;
import com.telvavan.app.utils.FileUtil;
import com.telvavan.app.utils.SDCardUtils;
import com.telvavan.app.utils.SystemUtil;
import com.telvavan.app.widget.CustomDialog;
import com.telvavan.app.widget.FullyGridLayoutManager;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：合同处理模块基础类，主要用于公用图片选择功能
 */
public class BaseContractHandleActivity extends BaseMvpActivity implements DeletePicContract.DeletePicView,
        UploadContract.UploadViewApi, MortgageContract.MortgageView {
    /**
     * The three presenters are created in initData, so they are null before it runs.
     */
    protected UploadContract.UploadPresenterApi uploadTokenPresenter;
    protected MortgageContract.MortgagePresenter contractPresenter;
    protected DeletePicContract.DeletePicPresenter imageDeletePresenter;

    /**
     * Keys of images the server has confirmed as uploaded; they are removed from the server when
     * their entry is dropped or the edit is abandoned.
     */
    protected List<String> uploadedKeys;
    protected List<ImageBean> imageList;
    /**
     * imageFileName and imageDir are chosen when the add cell is tapped, and onActivityResult uses
     * them as the save path.
     */
    protected String imageFileName;
    protected String imageDir;
    /**
     * The most recently saved compressed file; each new pick overwrites it, and onTokenReceived
     * uploads whatever it holds.
     */
    protected File imageFile;
    /**
     * Maps an upload key to its local file until onUploadSuccess removes the entry and deletes the
     * file.
     */
    private final Map<String, File> uploadingFiles = new HashMap<>();

    protected ContractBean contract;

    WorkReportsPictureUploadAdapter pictureAdapter;
    TextView countView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens and resizes the layout when the keyboard
        // appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    @Override
    protected void initView() {
        super.initView();
        // Null if the starting intent carries no "contractBean" extra.
        contract = (ContractBean) getIntent().getSerializableExtra("contractBean");

    }

    @Override
    protected void initData() {
        super.initData();
        contractPresenter = new ContractHandlePresenter(this, mContext);
        uploadTokenPresenter = new UploadPresenter(this, mContext);
        imageDeletePresenter = new DeletePicPresenterImpl(this, mContext);

        // Created here rather than in initPictureGrid; the removal listener and
        // deleteUploadedImages both read it.
        uploadedKeys = new ArrayList<>();
    }


    /**
     * 初始化图片适配器
     */
    public void initPictureGrid(RecyclerView targetView, TextView textView) {
        countView = textView;
        targetView.setHasFixedSize(true);
        // Four columns, matching the four-image maximum shown in the counter.
        RecyclerView.LayoutManager lm = new FullyGridLayoutManager(mContext, 4);
        targetView.setLayoutManager(lm);

        pictureAdapter = new WorkReportsPictureUploadAdapter(mContext);
        pictureAdapter.setMaxCount(4);
        imageList = new ArrayList<>();
        pictureAdapter.setPictures(imageList);
        pictureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // A tap at index imageList.size() is the add cell after the last picture. For
                // example, with 2 images a tap at 2 starts a pick, while a tap at 0 previews the
                // first image.
                if (imageList.size() < 8 && position == imageList.size()) {
                    if (!SDCardUtils.isSDCardEnable()) {
                        Toast.makeText(mContext, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The name and directory are fixed now, before the permission request, so
                    // onActivityResult can save to imageDir/imageFileName.
                    imageFileName = FormatUtils.withTimestamp(".jpg");
                    imageDir = FormatUtils.getAppDirectory();
                    File dir = new File(imageDir);
                    //检查相册权限
                    BaseContractHandlePermissionHelper.requestStoragePermission(BaseContractHandleActivity.this);
                } else {
                    // The preview URL is the entry's prefix joined with its key; both are set in
                    // onTokenReceived.
                    startActivity(new Intent(mContext, ShowBigImageActivity.class)
                            .putExtra("IMAGE_URL",
                                    imageList.get(position).getUrlPrefix() + imageList.get(position).getUrlKey()));
                }
            }
        });
        pictureAdapter.setOnItemRemoveListener(new OnSelectionListener() {
            @Override
            public void onSelected(final int position) {
                try {
                    ImageBean image = imageList.get(position);
                    // Flags the entry before it is dropped, so the cancellation signal built in
                    // onTokenReceived stops any upload still in progress.
                    image.setCancelled(true);

                    int index = -1;
                    // Only a key already confirmed as uploaded triggers a server delete; the loop
                    // remembers the match so the key can also be dropped from uploadedKeys.
                    for (int i = 0; i < uploadedKeys.size(); i++) {
                        if (uploadedKeys.get(i).equals(image.getUrlKey())) {
                            imageDeletePresenter.deletePics(image.getUrlKey());
                            index = i;
                        }
                    }

                    imageList.remove(position);
                    if (index != -1) {
                        // Removes by value (the String key), not by index.
                        uploadedKeys.remove(image.getUrlKey());
                    }

                    countView.setText(getString(R.string.selected_count_2, imageList.size(), 4));
                    pictureAdapter.notifyItemRemoved(position);
                    // Rebinds the items after the removed one so their positions shift down by
                    // one.
                    pictureAdapter.notifyItemRangeChanged(position, pictureAdapter.getItemCount());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        pictureAdapter.setHasStableIds(true);
        targetView.setAdapter(pictureAdapter);
    }

    /**
     * 取消编辑对话框
     */
    public void showCancelEditDialog() {
        new CustomDialog.Builder(mContext).setTitle(R.string.prompt)
                .setMessage(R.string.msg_cancel_edit)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Server copies are deleted before finishing, so images from an abandoned
                        // edit are not left behind.
                        deleteUploadedImages();
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * 删除未提交的服务器中图片，重新编辑重置
     */
    public void deleteUploadedImages() {
        // Does nothing when no upload has succeeded, so no delete request is sent.
        if (uploadedKeys == null || uploadedKeys.size() == 0) return;

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < uploadedKeys.size(); i++) {
            // Joins the keys with commas and no trailing comma; for example, keys a, b and c
            // become "a,b,c".
            builder.append(i == uploadedKeys.size() - 1 ? uploadedKeys.get(i) : uploadedKeys.get(i) + ",");
        }
        Log.e("ContractHandleAct", "callDeleteUploadedImg: ===========" + builder.toString());
        imageDeletePresenter.deletePics(builder.toString());
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        switch (requestCode) {
            // picked from the album
            case SystemUtil.REQUEST_CODE_ALBUM:
                // Handles only album results that carry a content URI; a pick that returns no data
                // does nothing.
                if (null != data && null != data.getData()) {
                    try {
                        InputStream inputStream = getContentResolver().openInputStream(data.getData());

                        // Decoding and compression run on the calling thread, and the stream is
                        // closed before the save thread starts.
                        final Bitmap bitmap = BitmapUtil.compressForScaleFromBitmap(BitmapFactory.decodeStream(inputStream));
                        inputStream.close();

                        // Writing the file runs off the main thread, while the list and counter
                        // updates are posted back to it. The token request follows the save, so
                        // imageFile is set by the time the token is requested.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    imageFile = BitmapUtil.saveFile(bitmap, imageDir + File.separator + imageFileName);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ImageBean imageBean = new ImageBean();
                                            imageBean.setUri(data.getData());
                                            imageList.add(imageBean);
                                            countView.setText(getString(R.string.selected_count_2, imageList.size(), 4));
                                            pictureAdapter.notifyDataSetChanged();
                                        }
                                    });
                                    uploadTokenPresenter.requestUploadToken(4
                                            , CacheManager.getInstance().getCurrentUserId());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        // Passed to super for every request code, including the album one.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The first back press finishes the screen, deletes recorded server images and consumes
        // the event; a held key repeating adds nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            deleteUploadedImages();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 打开相册
     */
    void openAlbum() {
        SystemUtil.openAlbum(this);
    }

    /**
     * 显示拒绝相册访问的提示信息
     */
    void showAlbumPermissionDenied() {
        Toast.makeText(this, R.string.permission_album_never_ask_again, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Grant results are handed to the permission helper, which decides whether the pick can go
        // ahead.
        BaseContractHandlePermissionHelper.onStoragePermissionResult(this, requestCode, grantResults);

    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
        // For error code 2, the screen posts an "update_contract_list" event, closes any open
        // ContractDetailActivity, and finishes itself.
        if (errorCode == 2) {
            EventBus.getDefault().post(new DataMap("update_contract_list"));
            AppManager.getInstance().finishActivity(ContractDetailActivity.class);
            finish();
        }

    }

    @Override
    public void showSaveMessage(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Upload errors produce no message here; subclasses can override this.
     */
    @Override
    public void onUploadError(String msg) {

    }

    @Override
    public void showFinancialOrgs(List<FinancialOrgBean> mFinancialOrgs) {

    }

    @Override
    public void onUploadSuccess(String key) {
        Log.e("ContractHandleAct", "uploadSuccess: key====" + key);
        // Recording the key lets a later removal or cancel delete the server copy.
        uploadedKeys.add(key);
        // The local compressed copy of the uploaded image is removed once uploaded.
        File uploadedFile = uploadingFiles.remove(key);
        if (uploadedFile != null) uploadedFile.delete();
    }

    @Override
    public void showDeleteResult(String path) {

    }

    @Override
    public void onTokenReceived(GetUpTokenResult result) {
        // The token is ignored when no saved file exists.
        if (null == imageFile || !imageFile.exists()) return;
        // A newest entry that already has a key means the image this token was for was removed.
        if (imageList.isEmpty() || imageList.get(imageList.size() - 1).getUrlKey() != null) return;
        final ImageBean imageBean = imageList.get(imageList.size() - 1);
        // The key is the server key plus the file suffix from FileUtil.getSuffix. The same string
        // is used as the uploadingFiles key and as the upload key, so the key passed to
        // onUploadSuccess finds its file.
        imageBean.setUrlKey(result.getKey() + FileUtil.getSuffix(imageFile));
        uploadingFiles.put(imageBean.getUrlKey(), imageFile);
        imageBean.setToken(result.getToken());
        imageBean.setUrlPrefix(result.getImagePrefix());

        // Index of the new image, the last in the list.
        final int position = imageList.size() - 1;
        UpProgressHandler progressHandler = new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                // The fraction is scaled to a whole percent; for example, 0.42 shows as 42.
                if (percent <= 1) {
                    double v = percent * 100;
                    Log.e("ContractHandleAct", "progress:=============== " + v);
                    imageBean.setUploadProgress((int) v);
                    pictureAdapter.notifyItemChanged(position);
                }
            }
        };

        // The uploader polls the cancellation signal, which returns the entry's cancelled flag, so
        // removing the image from the grid stops its upload.
        UploadOptions options = new UploadOptions(null, null, false,
                progressHandler, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                Log.e("ContractHandleAct", "isCancelled: cancelled upload   " + imageBean.getUrlKey());
                return imageBean.isCancelled();
            }
        });
        uploadTokenPresenter.uploadFile(CacheManager.getInstance().getCurrentUserId(), imageFile, result.getToken()
                , result.getKey() + FileUtil.getSuffix(imageFile), options);
    }
}
