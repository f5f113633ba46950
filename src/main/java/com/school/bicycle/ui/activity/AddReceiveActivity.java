/*
 * Lets the user claim an item by writing a description and attaching photos. init reads the item
 * id from the launching intent and shows an image grid whose empty entry opens a single-image
 * gallery picker once storage permission is granted. The picked image is compressed with Luban and
 * uploaded through the presenter, and updateHeadImage adds the returned URL to the grid. The
 * confirm button sends the id, the text and the image list to the presenter. submitClaim then
 * shows the server's message and closes the screen.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.school.bicycle.R;
import com.school.bicycle.dagger.component.activity.DaggerCommonComponent;
import com.school.bicycle.dagger.module.activity.PresenterModule;
import com.school.bicycle.model.net.bean.HttpResult;
import com.school.bicycle.model.net.bean.UploadFileBean;
import com.school.bicycle.ui.adapter.ImageAdapter;
import com.school.bicycle.ui.base.BaseActivity;
import com.school.bicycle.ui.iview.IAddReceiveView;
import com.school.bicycle.ui.iview.IPermissionResult;
import com.school.bicycle.utils.FileUtils;
import com.school.bicycle.utils.GlideEngine;
import com.school.bicycle.utils.LogUtils;
import com.school.bicycle.utils.ToastUtils;
import com.school.bicycle.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddReceiveActivity extends BaseActivity implements IAddReceiveView {

    EditText etContent;
    RecyclerView rvImg;
    private String goodsId;
    /**
     * Backs the image grid: each entry is an uploaded image URL, and an empty string marks the
     * tile that opens the picker.
     */
    private List<String> imglist = new ArrayList<>();
    private ImageAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //handle_description:输入键盘和现实内容自适应切换
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_add_receive);
        ButterKnife.inject(this);
        //注册当前的view
        DaggerCommonComponent.builder()
                .presenterModule(new PresenterModule(this))
                .build()
                .in(this);
        init();
    }

    private void init() {
        setTitleText("认领物品");
        // The id is read as a serializable extra and cast to String, so the launching intent must
        // put a String under this key. If the extra is absent, goodsId is null and is still sent
        // on submit.
        goodsId = (String) getIntent().getSerializableExtra("goodsId");
        // Seeds the list with one empty entry, which the click listener below treats as the
        // add-image tile.
        imglist.add("");
        // Four columns, so a full list of four entries fits in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvImg.setLayoutManager(gridLayoutManager);
        imageAdapter = new ImageAdapter(imglist, this);
        rvImg.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the empty entry reacts; tapping an uploaded image does nothing.
                if (TextUtils.isEmpty(imglist.get(position))) {
                    permissionRequest(1, new IPermissionResult() {
                        @Override
                        public void PermissionResultOk() {
                            // Opens the gallery for one image, with compression on and cropping,
                            // camera and preview off. The result comes back to onActivityResult
                            // under request code 188, the same code checked there.
                            PictureSelector.create(AddReceiveActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .theme(R.style.picture_default_style)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .selectionMode(PictureConfig.SINGLE)
                                    .isCamera(false)
                                    .isZoomAnim(false)
                                    .imageFormat(".png")
                                    .compress(true)
                                    .synOrAsy(true)// 同步true或异步false 压缩 默认同步
                                    .enableCrop(false)
                                    .rotateEnabled(false)
                                    .freeStyleCropEnabled(false)
                                    .scaleEnabled(false)
                                    .isDragFrame(false)
                                    .previewImage(false)
                                    .glideOverride(160, 160)
                                    .forResult(188);
                        }

                        @Override
                        public void PermissionResultFail() {
                            ToastUtils.showShort("请开启存储权限");
                        }
                    });
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_titleleft:
                finish();
                break;
            case R.id.btn_sure:
                // The trimmed description must not be empty. The image list is passed as it
                // stands, with the empty entry included while it is present.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请填写物品特征信息");
                    return;
                }
                // The loading indicator is hidden in submitClaim once the presenter reports back.
                showLoading();
                addReceivePresenter.submitClaim(goodsId, content, imglist);
                break;
        }
    }

    /**
     * Keep the last picked image and its compressed path between onActivityResult and the
     * compression callbacks.
     */
    String albumPath = "";
    LocalMedia localMedia = new LocalMedia();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does not return RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.get(0) != null) {
                        localMedia = selectList.get(0);
                        // Only an image the picker already compressed is processed; its compressed
                        // path is the source for the Luban pass.
                        if (localMedia.isCompressed()) {
                            showProgress();
                            albumPath = localMedia.getCompressPath();
                            final File photoFile = new File(albumPath);
                            // Decodes the file only to log its pixel width.
                            LogUtils.i("text", "bmp.getWidth()   " + Utils.readBitMap(photoFile.toString()).getWidth());
                            // Recompresses into the photo directory from FileUtils. Either way
                            // exactly one upload follows: the new file on success, the source file
                            // on error.
                            Luban.with(this).load(albumPath).ignoreBy(100)
                                    .setTargetDir(FileUtils.getPhotoFileDir()).setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // 压缩成功后调用，返回压缩后的图片文件
                                    LogUtils.i("text", "上传压缩后的图片");
                                    // The upload result arrives through updateHeadImage.
                                    addReceivePresenter.updateImage(file);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // 当压缩过程出现问题时调用，改为上传原文件
                                    addReceivePresenter.updateImage(photoFile);
                                }
                            }).launch();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Keeps at most four entries: when four are present, the first is dropped before the new URL
     * is appended. For example, starting from the empty tile, the third upload makes four entries.
     * The fourth upload removes the empty tile at index 0, leaving four images and no add tile;
     * any later upload would drop the oldest image.
     */
    @Override
    public void updateHeadImage(UploadFileBean uploadFileBean) {
        dismissLoading();
        if (imglist.size()==4){
            imglist.remove(0);
            imglist.add(uploadFileBean.getUrl());
        }else {
            imglist.add(uploadFileBean.getUrl());
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Runs after the claim is submitted. It shows the server's message, hides the loading
     * indicator and closes the screen, whatever the message says.
     */
    @Override
    public void submitClaim(HttpResult<String> httpResult) {
        ToastUtils.showShort(httpResult.getMsg());
        dismissLoading();
        finish();
    }
}
