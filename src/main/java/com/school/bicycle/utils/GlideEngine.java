/*
 * Implements the picture selector's ImageEngine with Glide, so its grid, folder, preview and GIF
 * views all load through one lazily created instance. Each method starts a new Glide request bound
 * to the given context. Thumbnails are downsampled and cross-faded, and folder covers get rounded
 * corners. Previews are decoded as bitmaps so that their shape decides between a normal ImageView
 * and a subsampling view for long images.
 */
package com.school.bicycle.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.school.bicycle.R;

/**
 * Glide加载引擎
 */
public class GlideEngine implements ImageEngine {

    /**
     * Private, so the only way to get an instance is createGlideEngine.
     */
    private GlideEngine() {
    }

    private static GlideEngine instance;

    /**
     * The first call creates the instance under a class lock, with the inner null check stopping
     * two threads from both creating it. Later calls return the same object.
     */
    public static GlideEngine createGlideEngine() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       资源url
     * @param imageView 图片承载控件
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // With cross-fade enabled, the previous drawable fades out while the new image fades in.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(imageView);
    }

    /**
     * 加载相册目录
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 承载图片ImageView
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // Loaded as a bitmap so setResource can wrap it in a rounded drawable. The 0.5 multiplier
        // on the 180×180 override means a decode of about 90×90 px.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .override(180, 180)
                //设置占位图loading效果
                .placeholder(R.drawable.picture_image_placeholder)
                //设置动画渐变效果
                .transition(BitmapTransitionOptions.withCrossFade(factory))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        //设置圆角
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The corner radius is in pixels.
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载gif
     *
     * @param context   上下文
     * @param url       图片存放路径
     * @param imageView 承载图片ImageView
     */
    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // Decoded as an animated GIF rather than a single still frame.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    /**
     * 加载网络图片，长图用SubsamplingScaleImageView显示
     *
     * @param context     上下文
     * @param url         图片url
     * @param bigImageView  image
     * @param longImageView subsamplingView
     */
    @Override
    public void loadImage(Context context, String url, ImageView bigImageView, final SubsamplingScaleImageView longImageView) {
        // Passes a null callback, so no loading indicator is shown or hidden.
        loadImage(context, url, bigImageView, longImageView, null);
    }

    /**
     * 加载网络图片，长图用SubsamplingScaleImageView显示，callback 显示/隐藏加载中
     *
     * @param callback may be null
     */
    @Override
    public void loadImage(Context context, String url, ImageView bigImageView, final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // Forced to a Bitmap so its width and height can decide which view shows it.
        Glide.with(context)
                //强制Glide返回一个Bitmap对象
                    .asBitmap()
                    .load(url)
                    .into(new ImageViewTarget<Bitmap>(bigImageView) {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            if (callback != null) {
                                callback.onShowLoading();
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // Hides the indicator on failure, so it is not left showing.
                            if (callback != null) {
                                callback.onHideLoading();
                            }
                        }

                        @Override
                        protected void setResource(Bitmap resource) {
                            // Hidden before the null check, so the indicator clears even when no
                            // bitmap arrives.
                            if (callback != null) {
                                callback.onHideLoading();
                            }
                            if (resource == null) {
                                return;
                            }
                            // The two visibilities are set as opposites, so only one of the two
                            // views is visible at a time.
                            boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            bigImageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            // 判断是否是长图
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                // A double-tap zoom lasts 100 ms.
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                // Starts the view at scale 0, centre point (0,0) and orientation
                                // 0.
                                longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                // 普通图片
                                bigImageView.setImageBitmap(resource);
                            }
                        }
                    });
                }

    /**
     * 加载网络图片适配imageView宽高(用于相册列表)
     *
     * @param context   上下文
     * @param url       图片url
     * @param imageView image
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells use the 200×200 override times 0.5, so about 100×100 px, center-cropped with
        // a placeholder while loading.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        Glide.with(context)
                .load(url)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .override(200, 200)
                .placeholder(R.drawable.picture_image_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(imageView);
    }
}
