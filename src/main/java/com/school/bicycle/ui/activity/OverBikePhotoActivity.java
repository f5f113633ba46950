/*
 * Lets the rider photograph the returned bike, up to four shots, uploading each one as soon as it
 * is compressed, and then submits the return with the uploaded URLs. A camera result is compressed
 * on a worker thread; the handler then adds the local path to photolis and asks the presenter to
 * upload that file. uploadPhoto appends the returned URL to photoUplis, so the two lists share
 * indexes, and photoUplis is shorter while an upload is pending. isUpload, set by the progress and
 * result callbacks, blocks deletes and submission during a transfer. After submission the server's
 * fault flag decides between the failure-list screen and payment or closing.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.FailureListBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.OrderDetailBean;
import com.school.bicycle.model.net.bean.OverUseBikeBean;
import com.school.bicycle.model.net.bean.UploadFileBean;
import com.school.bicycle.model.net.bean.UploadProgressBean;
import com.school.bicycle.ui.adapter.OverBikePhoneAdapter;
import com.school.bicycle.ui.base.BaseActivity;
import com.school.bicycle.ui.iview.IOverBikePhotoView;
import com.school.bicycle.utils.ActivityManager;
import com.school.bicycle.utils.FileUtils;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.SpUtils;
import com.school.bicycle.utils.ToastUtils;
import com.school.bicycle.utils.Utils;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class OverBikePhotoActivity extends BaseActivity implements IOverBikePhotoView {


    Button btnSure;
    LinearLayout llCamero;
    RecyclerView rvImg;
    TextView tvBikenumber;
    TextView tvFeeDescribe;
    /**
     * Holds the photo directory after init, then the file each camera shot is written to, then the
     * compressed file that the handler uploads.
     */
    private File cameraSavePath;//拍照照片路径
    private Uri uri;
    private Bitmap bitmap; // 声明拍照图片对象
    private String path;
    private OverBikePhoneAdapter overBikePhoneAdapter;
    /**
     * Local paths of the photos in capture order; this is the list the grid adapter shows.
     */
    private ArrayList<String> photolis = new ArrayList<>();
    /**
     * Server URLs of finished uploads, in the same order as photolis.
     */
    private ArrayList<String> photoUplis = new ArrayList<>();
    private String bikeNumber;//车编号
    private String location;//坐标位置
    private String orderNo;//订单号
    /**
     * True while a progress callback reports bytes still to send; cleared by completion, success
     * or error.
     */
    private boolean isUpload = false;
    private String dispatchFeeDescribe;//调度费说明
    private Lock lock = new ReentrantLock();//锁对象
    /**
     * The order passed in by the caller; its appointment status, type id and big type decide where
     * shotOverUseBike goes next.
     */
    private OrderDetailBean orderDetailBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_bike_photo);
        // Views must be bound before init, because init writes to tvBikenumber, tvFeeDescribe and
        // rvImg.
        ButterKnife.inject(this);
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build()
                .in(this);
        init();
    }

    private void init() {
        setTitleText("拍照还车");
        Intent intent = getIntent();
        // Each extra is cast straight to its type, so an extra of another type throws
        // ClassCastException here.
        bikeNumber = (String) intent.getSerializableExtra("bikeNumber");
        location = (String) intent.getSerializableExtra("location");
        orderNo = (String) intent.getSerializableExtra("orderNo");
        dispatchFeeDescribe = (String) intent.getSerializableExtra("dispatchFeeDescribe");
        orderDetailBean = (OrderDetailBean) intent.getSerializableExtra("orderDetailBean");
        tvBikenumber.setText("车辆编号:" + bikeNumber);
        tvFeeDescribe.setText(dispatchFeeDescribe);
        // Creates the photo directory if needed before the camera is ever asked to write into it.
        cameraSavePath=new File(FileUtils.setPhotoFileDir());
        if (!cameraSavePath.exists()){
            cameraSavePath.mkdirs();
        }


        // Four columns, matching the four-photo cap checked in onViewClicked.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvImg.setLayoutManager(gridLayoutManager);

        overBikePhoneAdapter = new OverBikePhoneAdapter(photolis, this);

        rvImg.setAdapter(overBikePhoneAdapter);
        overBikePhoneAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // During an upload, or at any position at or past photoUplis.size(), which
                        // belongs to a photo whose URL has not arrived yet, the delete is refused.
                        if (isUpload || photoUplis.size()-1<position){
                            ToastUtils.showShort("请等待图片上传后再操作");
                            return;
                        }
                        LogUtils.i("text:","delete  position  "+position);
                        // Removing the same index from both lists keeps each URL paired with its
                        // local path.
                        photoUplis.remove(position);
                        photolis.remove(position);
                        overBikePhoneAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_photo:
                        intent.setClass(OverBikePhotoActivity.this, ImageActivity.class);
                        intent.putExtra("type","path");
                        // ImageActivity receives the local file path, not the uploaded URL.
                        intent.putExtra("path", photolis.get(position));
                        startActivity(intent);
                        break;
                }

            }
        });

    }

    /**
     * One handler for the title-bar back area, the camera row and the confirm button, all wired by
     * the view injector.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.ll_camero:
                // With four photos already in the list, the camera is not launched.
                if (photolis.size()==4){
                    ToastUtils.showShort("最多可上传四张照片");
                    return;
                }
                LogUtils.i("cameraSavePath:",cameraSavePath.toString());

                // cameraSavePath is replaced with the path from FileUtils.getPhotoFileDir, which
                // the camera writes to and which onActivityResult and the handler read back later.
                cameraSavePath=new File(FileUtils.getPhotoFileDir());
                // 启动相机程序
                Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, "xyx", cameraSavePath);
                    intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(cameraSavePath);
                }
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Request code 1 is the one matched in onActivityResult.
                startActivityForResult(intentCamera, 1);

                
                break;
            case R.id.btn_sure:
                if (photolis.size()==0){
                    ToastUtils.showShort("请至少上传一张照片");
                    return;
                }
                // Submission waits until every photo has a URL; for example, 3 photos with 2 URLs
                // is refused.
                if (isUpload || photoUplis.size()<photolis.size()){
                    ToastUtils.showShort("当前有照片正在上传，请耐心等待");
                    return;
                }
                LogUtils.i("text:","btn_sure  "+photolis.size());
                LogUtils.i("text:","photoUplis  "+photoUplis.size());

                // Joins the URLs with ';' and no trailing separator, e.g. ["a","b"] becomes "a;b".
                // Every photo in photolis has a finished upload by this point.
                String pathstr="";
                for (String  photo:photoUplis){
                    if (TextUtils.isEmpty(pathstr)){
                        pathstr=photo;
                    }else{
                        pathstr=pathstr+";"+photo;
                    }
                }
                LogUtils.i("text:","pathstr  "+pathstr);
                // The loading indicator stays up until shotOverUseBike or getFailureList dismisses
                // it.
                showLoading();
                overBikePhotoPresenter.shotOverUseBike(bikeNumber,location,orderNo,pathstr);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera returns something other than RESULT_OK, so no photo is added.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://拍照
                    // The bitmap is decoded on the main thread from the file the camera wrote.
                    bitmap = Utils.readBitMap(cameraSavePath + "");
                    // path is what the grid shows: the file path on API 24 and later, the URI's
                    // encoded path before that.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        path = String.valueOf(cameraSavePath);
                    } else {
                        path = uri.getEncodedPath();
                    }

                    showLoading();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Compression runs off the main thread, and its result replaces
                            // cameraSavePath, the file the handler uploads.
                            cameraSavePath = Utils.compressBmpToFile(bitmap, cameraSavePath, 500/2);

                            Message message=new Message();
                            message.what=1;
                            // The handler finishes the work on the main thread, where views and
                            // photolis may be touched.
                            handler.sendMessage(message);

                        }
                    }).start();


                    LogUtils.i("拍照返回图片路径:  uploadPho to", path);

                    break;

            }

        }
    }

    @Override
    public void uploadPhoto(UploadFileBean uploadFileBean) {
        LogUtils.i("text", "UploadFileBean" + uploadFileBean.getUrl());
        isUpload = false;
        // The URL is appended at the end, matching the photo that the handler added at the end of
        // photolis.
        photoUplis.add(uploadFileBean.getUrl());
    }

    @Override
    public void uploadPhotoError() {
        isUpload = false;
        ToastUtils.showShort("图片上传失败，请重新拍照上传");
        // Removes the last grid item, the photo whose upload just failed, through the adapter.
        overBikePhoneAdapter.remove(photolis.size() - 1);
    }

    /**
     * position is the grid index the handler passed to uploadPhoto, and message.obj carries an
     * UploadProgressBean with the total and written byte counts.
     */
    @Override
    public void uploadPhotoProgress(Message message, int position) {
        LogUtils.i("uploadPhotoProgress", "getTotalBytes  " + ((UploadProgressBean) message.obj).getTotalBytes());
        LogUtils.i("uploadPhotoProgress", "getBytesWriting  " + ((UploadProgressBean) message.obj).getBytesWriting());
        long totalBytes = ((UploadProgressBean) message.obj).getTotalBytes();
        long bytesWriting = ((UploadProgressBean) message.obj).getBytesWriting();

        TextView tvProgress = (TextView) overBikePhoneAdapter.getViewByPosition(rvImg, position, R.id.tv_progress);
        ImageView imageView = (ImageView) overBikePhoneAdapter.getViewByPosition(rvImg, position, R.id.iv_delete);
        // The delete icon is hidden while progress shows, so a photo cannot be removed mid-upload
        // from its own cell.
        imageView.setVisibility(View.GONE);

        // While bytes remain, for example 512 of 2048 written, if Utils.div returns 0.25 the value
        // times 100 formatted as "0.0" shows 25.0%.
        if (totalBytes > bytesWriting){
            isUpload = true;

            //上传进度百分比
            DecimalFormat df = new DecimalFormat("0.0");

            String s = df.format(Utils.div(bytesWriting, totalBytes, 2) * 100.0);

            tvProgress.setText(s+"%");
            tvProgress.setBackgroundColor(Color.parseColor("#aa646464"));
        }else{
            // Once the written bytes reach the total, the overlay is hidden and the delete icon
            // shows again.
            isUpload = false;
            tvProgress.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void shotOverUseBike(HttpResult<OverUseBikeBean> result) {
        // Two stored flags are reset before the result is acted on.
        SpUtils.saveData(this, "BIKELOWBATTERY", "0");
        SpUtils.saveData(this, "BUSINESSOLEDID", 0);
        dismissLoading();
//        isFault 0:无障碍，1:有障碍
        if (result.getData().getIsFault()==1){
            overBikePhotoPresenter.getFailureList(2,orderDetailBean.getTypeBig());
        }else{
            hideProgress();
            // The payment screen opens only for orders whose appointment status is not 1 and whose
            // type id is 1; every other order just shows the message.
            if (orderDetailBean.getAppointStatus()!=1&&orderDetailBean.getTypeId()==1){
                ToastUtils.showShort(result.getMsg());
                Intent intent = new Intent();
                intent.putExtra("leaseType", 1);
                intent.putExtra("no", orderNo);
                intent.setClass(this, PayActivity.class);
                startActivity(intent);
            } else {
                ToastUtils.showShort(result.getMsg());
            }
            // Closes the ByBikeActivity instance found by ActivityManager and then this screen.
            ActivityManager.getActivityByClass(ByBikeActivity.class).finish();
            finish();
        }

    }

    @Override
    public void getFailureList(List<FailureListBean> failureListBeans) {
        dismissLoading();
        Intent intent=new Intent();
        intent.setClass(this,OverBikeFailActivity.class);
        intent.putExtra("failureList",(Serializable) failureListBeans);
        intent.putExtra("bikenumber",orderDetailBean.getBikeNumber());
        intent.putExtra("no",orderNo);
        startActivityForResult(intent,1011);
        finish();
    }

    /**
     * Created with the no-argument constructor while the activity is built, so messages run on the
     * main thread; what 1 means a compressed photo is ready.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                dismissLoading();
                // The photo joins the grid before its upload starts, so its index is
                // photolis.size()-1, which the progress callback uses to find the cell.
                photolis.add(path);
                overBikePhoneAdapter.notifyDataSetChanged();
                overBikePhotoPresenter.uploadPhoto(cameraSavePath,photolis.size()-1);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending message 1 so the handler does not touch the views after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
