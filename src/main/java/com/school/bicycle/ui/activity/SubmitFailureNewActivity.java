/*
 * Lets a user report a broken bike: give its number, pick fault categories and fault types from
 * grids built from server data, attach up to two photos, and submit. The presenter delivers the
 * fault catalogue to getFailureList, which rebuilds all three grids. Tapping a fault type appends
 * its id to selproid and its name to the problem text, or removes both. Photos come from the
 * system camera, are compressed with Luban in onActivityResult, uploaded through the presenter,
 * and land in imglist via updateHeadImage. onViewClicked gathers the number, text, ids and photo
 * URLs for faultSubmitnew, whose callback closes the screen.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.FailBikeInfoBean;
import com.school.bicycle.model.net.bean.FailureListNewBean;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.UploadFileBean;
import com.school.bicycle.ui.adapter.AddFailureImgAdapter;
import com.school.bicycle.ui.adapter.FailureNewAdapter;
import com.school.bicycle.ui.adapter.FailurePictureAdapter;
import com.school.bicycle.ui.base.BaseActivity;
import com.school.bicycle.ui.iview.IPermissionResult;
import com.school.bicycle.ui.iview.ISubmitFailureNewView;
import com.school.bicycle.utils.FileUtils;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.ToastUtils;
import com.school.bicycle.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements ISubmitFailureNewView so the presenter can call back getFailureList, updateHeadImage
 * and faultSubmitnew once its requests finish.
 */
public class SubmitFailureNewActivity extends BaseActivity implements ISubmitFailureNewView {

    /**
     * Package-private so the ViewInjector can assign them; they are null before ButterKnife.inject
     * runs and after reset.
     */
    EditText etFailurecode;
    ImageView ivFailurescancode;
    RecyclerView rvFailtype;
    RecyclerView rvBikefail;
    RecyclerView rvSoftfail;
    RecyclerView rvFailimg;
    EditText etFailureproblem;
    Button btnFailuresubmit;

    private FailurePictureAdapter failurePictureAdapter;//故障图片适配器
    private FailureNewAdapter softfailureAdapter;//软件故障适配器
    private FailureNewAdapter hardfailureAdapter;//硬件故障适配器
    private AddFailureImgAdapter imageAdapter;//故障图片
    /**
     * softfail and hardfail are replaced with new lists on each getFailureList, and the grid click
     * handlers index into them by adapter position.
     */
    private List<FailureListNewBean.JsonsBean> softfail = new ArrayList<FailureListNewBean.JsonsBean>();//软件故障

    private List<FailureListNewBean.JsonsBean> hardfail = new ArrayList<FailureListNewBean.JsonsBean>();//硬件故障

    /**
     * The issel flags on these beans are the category selection that the submit handler reads.
     */
    private List<FailureListNewBean.PictureBean> PictureList = new ArrayList<FailureListNewBean.PictureBean>();//故障图片列表

    /**
     * Starts as the photo directory, then is reassigned to the file handed to the camera, which
     * onActivityResult compresses.
     */
    private File cameraSavePath;//拍照照片路径
    private Uri uri;//获取照片路径
    private String path;
    private Bitmap bitmap;
    private String bikenumber;//车辆编号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_failure_new);
        // Must come before init, which reads and configures the bound views.
        ButterKnife.inject(this);
        // Registered here and unregistered in onDestroy, so getbikenumber only receives events
        // while the activity is alive.
        EventBus.getDefault().register(this);
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build().in(this);
        // init calls submitFailureNewPresenter, so it has to follow the Dagger injection on the
        // line above.
        init();
    }

    /**
     * Comma-separated proIds in the order they were tapped, e.g. "3,7". It stays null until the
     * first selection and is reset by a refetch.
     */
    private String selproid;//选中故障code

    /**
     * Photo tiles for the image grid: an empty string is the add-photo tile and any other entry is
     * an uploaded URL.
     */
    private List<String> imglist = new ArrayList<String>();


    private void init() {
        setTitleText("故障申报");
        cameraSavePath = new File(FileUtils.setPhotoFileDir());
        if (!cameraSavePath.exists()) {
            cameraSavePath.mkdirs();
        }
        bikenumber = (String) getIntent().getSerializableExtra("bikenumber");

        // Seeds the single add-photo tile; updateHeadImage later drops it once two photos exist.
        imglist.add("");
        GridLayoutManager manager = new GridLayoutManager(SubmitFailureNewActivity.this, 4);
        rvFailimg.setLayoutManager(manager);
        imageAdapter = new AddFailureImgAdapter(imglist, SubmitFailureNewActivity.this);
        rvFailimg.setAdapter(imageAdapter);

        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the tapped tile; when one real URL is left, the add tile is put back in
                // front, e.g. [url1, url2] less url2 becomes ["", url1], while ["", url1] less
                // url1 leaves [""].
                if (view.getId() == R.id.iv_delete) {
                    imglist.remove(position);
                    imageAdapter.notifyDataSetChanged();
                    if (imglist.size() == 1 && !TextUtils.isEmpty(imglist.get(0))) {
                        imglist.add(0, "");
                    }
                }

            }
        });

        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the empty add tile opens the camera; taps on photo tiles do nothing here.
                if (TextUtils.isEmpty(imglist.get(position))) {
                    permissionRequest(2, new IPermissionResult() {
                        @Override
                        public void PermissionResultOk() {
                            //创建File对象，用于存储拍照后的图片
                            cameraSavePath = new File(FileUtils.getPhotoFileDir());
                            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                //7.0及以上
                                uri = FileProvider.getUriForFile(SubmitFailureNewActivity.this, "xyx", cameraSavePath);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            } else {
                                //7.0以下
                                uri = Uri.fromFile(cameraSavePath);
                            }

                            //设置系统相机拍摄照片完成后图片文件的存放地址
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            // Request code 1 is handled in onActivityResult, which reads the photo
                            // back from cameraSavePath.
                            startActivityForResult(intent, 1);

                        }

                        @Override
                        public void PermissionResultFail() {
                            ToastUtils.showShort("请开启相机权限后再次操作");
                        }
                    });

                }
            }
        });

        // With a bike number passed in, the number field and the scan icon are locked and the
        // catalogue is fetched for that bike; otherwise it is fetched with an empty number.
        if (!TextUtils.isEmpty(bikenumber)) {
            etFailurecode.setText(bikenumber);
            etFailurecode.setFocusable(false);
            etFailureproblem.setFocusable(true);
            ivFailurescancode.setClickable(false);
            submitFailureNewPresenter.getFailureList(1, bikenumber);
        } else {
            showProgress();
            submitFailureNewPresenter.getFailureList(1, "");
        }

        etFailurecode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The catalogue is refetched only when the text is exactly six characters long,
                // and each refetch clears earlier selections through getFailureList.
                if (editable.length() == 6) {
                    showProgress();
                    submitFailureNewPresenter.getFailureList(1, editable.toString());
                }

            }
        });


    }

    /**
     * Runs on the main thread when a FailBikeInfoBean is posted; setText fires the TextWatcher, so
     * a six-character number also reloads the catalogue. onActivityResult has no case for request
     * code 1003, so a scanned number reaches the field only through such an event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getbikenumber(FailBikeInfoBean failBikeInfoBean) {
        LogUtils.i("text", "getbikenumber  : " + failBikeInfoBean.getBikeInfoBean().getBikeNumber());
        etFailurecode.setText(failBikeInfoBean.getBikeInfoBean().getBikeNumber());
    }


    /**
     * The one click callback for the three views wired in the ViewInjector, dispatched on the view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_failurescancode:
                Intent intent = new Intent();
                intent.putExtra("type", 2);
                intent.setClass(SubmitFailureNewActivity.this, ScanCodeNewActivity.class);
                startActivityForResult(intent, 1003);
                break;
            case R.id.btn_failuresubmit:


                String failcode = etFailurecode.getText().toString().trim();
                String proble = etFailureproblem.getText().toString().trim();

                // Only the bike number is required; the text, fault types, categories and photos
                // may all be empty.
                if (TextUtils.isEmpty(failcode)) {
                    ToastUtils.showShort("提供故障车辆车辆编号");
                    return;
                }

                // url1 takes the first non-empty tile and url2 the last one after it, so [url1,
                // url2] gives both, and ["", url1] gives url1 with url2 left as "".
                String url1 = "";
                String url2 = "";
                for (int i = 0; i < imglist.size(); i++) {
                    if (!TextUtils.isEmpty(imglist.get(i))) {
                        if (TextUtils.isEmpty(url1)) {
                            url1 = imglist.get(i);
                        } else {
                            url2 = imglist.get(i);
                        }
                    }
                }

                // Joins the pIds of the selected categories in list order, e.g. selected pIds 2
                // and 5 give "2,5"; with none selected it stays "".
                String pids = "";
                for (int i = 0; i < PictureList.size(); i++) {
                    LogUtils.i("text", "isIssel  :" + PictureList.get(i).isIssel());
                    if (PictureList.get(i).isIssel()) {
                        if (TextUtils.isEmpty(pids)) {
                            pids = pids + PictureList.get(i).getpId();
                        } else {
                            pids = pids + "," + PictureList.get(i).getpId();
                        }
                    }
                }

                LogUtils.i("text", "pids  :" + pids);
                LogUtils.i("text", "url1 " + url1 + " url2 " + url2);
                LogUtils.i("text", "selproid  :" + selproid);
                LogUtils.i("text", "problem  :" + proble);
                // Paired with dismissLoading in faultSubmitnew.
                showLoading();
                // selproid is still null here if no fault type was chosen since the last catalogue
                // load.
                submitFailureNewPresenter.faultSubmitnew(failcode, proble, selproid, pids, url1, url2);
                break;
            case R.id.ll_titleleft:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Recreates all three adapters from fresh beans, so earlier grid selections are dropped, and
     * selproid with them. The problem text is not cleared.
     */
    @Override
    public void getFailureList(FailureListNewBean result) {
        dismissLoading();
        selproid = null;
        // The submit loop and the category click handler both read this field, so they always see
        // the beans from the latest result.
        PictureList = result.getPicture();
        GridLayoutManager pictureManager = new GridLayoutManager(SubmitFailureNewActivity.this, 3);
        rvFailtype.setLayoutManager(pictureManager);
        failurePictureAdapter = new FailurePictureAdapter(PictureList, SubmitFailureNewActivity.this);
        rvFailtype.setAdapter(failurePictureAdapter);
        failurePictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //支持多选
                PictureList.get(position).setIssel(!PictureList.get(position).isIssel());
                failurePictureAdapter.notifyDataSetChanged();
            }
        });
        softfail = new ArrayList();
        hardfail = new ArrayList();

        // Entries with problemType 1 go to the software grid and every other type to the hardware
        // grid.
        for (int i = 0; i < result.getJsons().size(); i++) {
            if (result.getJsons().get(i).getProblemType() == 1) {
                softfail.add(result.getJsons().get(i));
            } else {
                hardfail.add(result.getJsons().get(i));
            }
        }

        GridLayoutManager softmanager = new GridLayoutManager(SubmitFailureNewActivity.this, 3);
        rvSoftfail.setLayoutManager(softmanager);
        softfailureAdapter = new FailureNewAdapter(softfail, SubmitFailureNewActivity.this);
        rvSoftfail.setAdapter(softfailureAdapter);
        softfailureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {//软件故障类型选择
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox textView = (CheckBox) adapter.getViewByPosition(rvSoftfail, position, R.id.tv_failurepro);
                // The trimmed current text is the base, so whatever the user typed stays ahead of
                // the appended fault names.
                String problems = etFailureproblem.getText().toString().trim();

                // isIsselect is only read here, never changed; when true, the id and the name are
                // appended with a comma, e.g. selproid "3" plus proId 7 gives "3,7" and text "A"
                // plus "B" gives "A,B".
                if (softfail.get(position).isIsselect()) {
                    if (TextUtils.isEmpty(selproid)) {
                        selproid = "" + softfail.get(position).getProId();
                    } else {
                        selproid = selproid + "," + softfail.get(position).getProId();
                    }

                    if (TextUtils.isEmpty(problems)) {
                        etFailureproblem.setText(problems + softfail.get(position).getProblem());
                    } else {
                        etFailureproblem.setText(problems + "," + softfail.get(position).getProblem());
                    }


                } else {
                    // Removal drops the whole entry with its separator. Example: in "A,B,C",
                    // removing B gives "A,C", and an entry that only contains B stays.
                    etFailureproblem.setText(Utils.removeItem(problems, softfail.get(position).getProblem()));

                    // Same removal for the id string: "1,21" less 1 is "21".
                    selproid = Utils.removeItem(selproid, "" + softfail.get(position).getProId());
                }
            }
        });

        GridLayoutManager harddmanager = new GridLayoutManager(SubmitFailureNewActivity.this, 3);
        rvBikefail.setLayoutManager(harddmanager);
        hardfailureAdapter = new FailureNewAdapter(hardfail, SubmitFailureNewActivity.this);
        rvBikefail.setAdapter(hardfailureAdapter);
        // Same append-or-remove logic as the software grid, applied to hardfail; both grids write
        // to the same selproid and problem text, so ids from either grid are mixed in tap order.
        hardfailureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {//硬件故障类型选择
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox textView = (CheckBox) adapter.getViewByPosition(rvSoftfail, position, R.id.tv_failurepro);
                String problems = etFailureproblem.getText().toString().trim();

                if (hardfail.get(position).isIsselect()) {
                    if (TextUtils.isEmpty(selproid)) {
                        selproid = "" + hardfail.get(position).getProId();
                    } else {
                        selproid = selproid + "," + hardfail.get(position).getProId();
                    }

                    if (TextUtils.isEmpty(problems)) {
                        etFailureproblem.setText(problems + hardfail.get(position).getProblem());
                    } else {
                        etFailureproblem.setText(problems + "," + hardfail.get(position).getProblem());
                    }

                } else {
                    etFailureproblem.setText(Utils.removeItem(problems, hardfail.get(position).getProblem()));

                    selproid = Utils.removeItem(selproid, "" + hardfail.get(position).getProId());
                }

            }
        });


    }

    @Override
    public void updateHeadImage(UploadFileBean result) {
        // Ends the loading shown in onActivityResult before the camera photo was compressed.
        dismissLoading();
        LogUtils.i("text", "reult " + result.getUrl());
        // Appends the URL and drops index 0 once there are more than two entries: [""] becomes
        // ["", u1], then ["", u1, u2] becomes [u1, u2], so the add tile disappears at two photos.
        imglist.add(result.getUrl());
        if (imglist.size() > 2) {
            imglist.remove(0);
        }
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void faultSubmitnew(HttpResult<String> result) {
        dismissLoading();
        // Closes the screen whatever the HttpResult holds; its contents are not inspected.
        finish();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The camera result only signals success; the photo itself is read from
            // cameraSavePath, where the camera was told to write it.
            case 1:
                if (resultCode == RESULT_OK) {
                    LogUtils.i("text", "cameraSavePath  " + cameraSavePath.toString());
                    LogUtils.i("text", "getPhotoFileDir  " + FileUtils.getPhotoFileDir());
                    showLoading();
                    // ignoreBy(100) is Luban's size threshold below which an image is left
                    // uncompressed; either callback then uploads a file, and the URL returns
                    // through updateHeadImage.
                    Luban.with(this)
                            .load(cameraSavePath.toString())
                            .ignoreBy(100)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    //上传压缩后的图片
                                    LogUtils.i("text", "上传压缩后的图片" + com.blankj.utilcode.util.FileUtils.getSize(file));
                                    submitFailureNewPresenter.updateImage(file);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // If compression fails, the original photo is uploaded
                                    // instead, so the upload still happens.
                                    File file = new File(cameraSavePath.toString());
                                    //压缩过程出现问题上传压缩前图片
                                    LogUtils.i("text", "压缩过程出现问题 上传压缩后的图片" + com.blankj.utilcode.util.FileUtils.getSize(file));
                                    LogUtils.i("text", "压缩过程出现问题" + e.toString());
                                    submitFailureNewPresenter.updateImage(file);
                                }
                            }).launch();


                }
                break;
            // Request code 2 is the number used for the camera permission request in init, and no
            // handling follows for it here.
            case 2:
                break;
        }
    }
}
