/*
 * Shows one image or a swipeable set of images, chosen by the "type" extra. init reads type, path
 * and imglist from the intent. "path" and any unknown type load path into the big image with
 * Glide. "pathlist" either builds one ImageView per entry for a ViewPager with two dot indicators,
 * or loads a single entry into the big image. Tapping the back icon or the big-image container
 * finishes the activity.
 */
package com.school.bicycle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.school.bicycle.R;
import com.school.bicycle.ui.adapter.MyImagePagerAdapter;
import com.school.bicycle.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageActivity extends BaseActivity {
    ImageView ivBig;
    RelativeLayout llBigimg;
    ViewPager vpImg;
    ImageView ivImg1;
    ImageView ivImg2;
    LinearLayout llImg;
    private String type;
    private String path;
    private List<String> imglist = new ArrayList<>();
    private List<ImageView> images = new ArrayList<>();

    private MyImagePagerAdapter myImagePagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        type = (String) intent.getSerializableExtra("type");
        path = (String) intent.getSerializableExtra("path");
        // Replaces the empty list set at declaration, so imglist is null here when the extra is
        // absent; the branches below check for that.
        imglist = (List<String>) intent.getSerializableExtra("imglist");

        switch (type) {
            case "path":
                Glide.with(activity).load(path).into(ivBig);
                break;
            case "pathlist":
                if (imglist != null && imglist.size() > 1) {//viewpager
                    vpImg.setVisibility(View.VISIBLE);
                    llImg.setVisibility(View.VISIBLE);
                    // Each entry gets its own ImageView, filled by Glide as its load completes,
                    // and the adapter pages through that list in order, so three images give three
                    // pages.
                    for (int i = 0; i < imglist.size(); i++) {
                        ImageView imageView = new ImageView(this);
                        Glide.with(this).load(imglist.get(i)).into(imageView);
                        images.add(imageView);
                    }
                    myImagePagerAdapter = new MyImagePagerAdapter(images);
                    vpImg.setAdapter(myImagePagerAdapter);
                    vpImg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Only positions 0 and 1 change the dots: 0 fills the first and clears
                            // the second, and 1 does the reverse. Later pages leave the dots as
                            // last set.
                            switch (position) {
                                case 0:
                                    ivImg1.setImageResource(R.drawable.oval_write);
                                    ivImg2.setImageResource(R.drawable.oval_write_tran);
                                    break;
                                case 1:
                                    ivImg1.setImageResource(R.drawable.oval_write_tran);
                                    ivImg2.setImageResource(R.drawable.oval_write);
                                    break;
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                } else if (imglist != null && !imglist.isEmpty()) {
                    // A one-entry list skips the pager and shows its image in ivBig; an empty or
                    // null list loads nothing.
                    Glide.with(activity).load(imglist.get(0)).into(ivBig);
                }
                break;
            default:
                // Any type other than the two named ones is handled the same as "path".
                Glide.with(activity).load(path).into(ivBig);
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_bigimg:
                finish();
                break;
        }
    }
}
