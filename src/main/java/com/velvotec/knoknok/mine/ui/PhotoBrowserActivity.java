/*
 * Full-screen viewer that pages through an array of image addresses passed in the intent and can
 * save the current one. onCreate builds a ViewPager adapter that creates one zoomable PhotoView
 * per page and loads it with Glide. initialedPositions records which pages have finished loading,
 * so a page change can pick the loading state. The page listener keeps curPosition and the
 * "n/total" counter in step. The save action reads curPosition on a worker thread, gets a bitmap
 * through ImageUtils and writes it as a PNG to external storage and the media store, while tapping
 * an image or saveTv closes the screen.
 */
package com.velvotec.knoknok.mine.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.gyf.barlibrary.ImmersionBar;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.base.BaseActivity;
import com.velvotec.knoknok.common.utils.ImageUtils;
import com.velvotec.knoknok.common.utils.ToastUtils;
import com.velvotec.knoknok.widget.ViewPagerFixed;

import io.rong.photoview.PhotoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Describe 图片查看 保存图片
 */
public class PhotoBrowserActivity extends BaseActivity implements View.OnClickListener {
    private ViewPagerFixed mPager;
    private TextView photoOrderTv;
    private TextView saveTv;
    private ImageView savePhoto;
    private View mLayerView;
    /**
     * Address of the image the viewer opens on; it is matched against imageUrls to find the
     * starting page.
     */
    private String curImageUrl = "";
    private String[] imageUrls = new String[0];
    /**
     * Index of the page on screen; it is -1 only until onCreate sets it.
     */
    private int curPosition = -1;
    /**
     * One slot per image. A slot holds its own index once that page's image has loaded and -1
     * otherwise, so slot 3 holding 3 means page 3 is ready.
     */
    private int[] initialedPositions = null;
    private Bitmap bitmap;
    boolean down = false;
    boolean move = false;
    /**
     * Shared by every page: memory cache allowed, all disk caching on, high priority.
     */
    private RequestOptions mRequestOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browser);
        // Both extras come from the launching intent. imageUrls must be non-null, because its
        // length sizes initialedPositions right away.
        imageUrls = getIntent().getStringArrayExtra("imageUrls");
        curImageUrl = getIntent().getStringExtra("curImageUrl");
        initialedPositions = new int[imageUrls.length];
        mRequestOptions = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        // Must run before the adapter is set, since an array of zeros would make page 0 look
        // loaded.
        initInitialedPositions();
        photoOrderTv = (TextView) findViewById(R.id.photoOrderTv);
        saveTv = (TextView) findViewById(R.id.saveTv);
        savePhoto = (ImageView) findViewById(R.id.save_photo);
        mPager = (ViewPagerFixed) findViewById(R.id.pager);
        // Sets 15dp between pages, e.g. 45px at a density of 3.
        mPager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.length;
            }

            @Override
            public Object instantiateItem(final ViewGroup container, final int position) {
                if (imageUrls[position] == null || "".equals(imageUrls[position])) {
                    return null;
                }
                final PhotoView img = new PhotoView(PhotoBrowserActivity.this);
                img.setEnabled(true);
                img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                String url;
                // Addresses starting with "http" load as they are; anything else is resolved by
                // ImageUtils.getImageUrl. The save action applies the same rule.
                if (imageUrls[position].startsWith("http")) {
                    url = imageUrls[position];
                } else {
                    url = ImageUtils.getImageUrl(imageUrls[position]);
                }
                // thumbnail(0.5f) shows a half-size version first. Both callbacks return false, so
                // Glide still places the image or the error into the PhotoView itself.
                Glide.with(PhotoBrowserActivity.this).load(url).apply(mRequestOptions).thumbnail(0.5f).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Only the page on screen touches the loading state; a failed page stays
                        // unmarked, so revisiting it shows the loading state again.
                        if (position == curPosition) {
                            hideLoadingAnimation();
                        }
                        showErrorLoading();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Marks the page loaded, so selecting it later skips the loading state
                        // until destroyItem releases it.
                        occupyOnePosition(position);
                        if (position == curPosition) {
                            hideLoadingAnimation();
                        }
                        return false;
                    }
                }).into(img);
                container.addView(img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onQuit();
                    }
                });
                return img;
            }

            @Override
            public void destroyItem(final ViewGroup container, int position, final Object object) {
                // Reset to -1 because the view and its image go away; paging back loads the image
                // again.
                releaseOnePosition(position);
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(final View view, final Object object) {
                return view == object;
            }
        });
        // Opens on the first page whose address equals curImageUrl, or on page 0 when none
        // matches. With curImageUrl equal to the third of five addresses, the pager opens on index
        // 2 and shows "3/5".
        curPosition = returnClickedPosition() != -1 ? returnClickedPosition() : 0;
        mPager.setCurrentItem(curPosition);
        mPager.setTag(curPosition);
        // Nothing has loaded yet at this point, so the start page begins in the loading state.
        if (initialedPositions[curPosition] != curPosition) {
            showLoadingAnimation();
        }
        photoOrderTv.setText((curPosition + 1) + "/" + imageUrls.length);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // The loaded state is checked first, then curPosition, the counter and the tag
                // move to the new page.
                if (initialedPositions[position] != position) {
                    showLoadingAnimation();
                } else {
                    hideLoadingAnimation();
                }
                curPosition = position;
                photoOrderTv.setText((position + 1) + "/" + imageUrls.length);
                mPager.setTag(position);
            }
        });

        saveTv.setOnClickListener(this);
        savePhoto.setOnClickListener(this);
    }

    private void saveImage(Bitmap bitmap) {
        // Saves under dope/sharePic in external storage, named by the current time in
        // milliseconds, so each save makes a new file.
        final File imageFile = new File(Environment.getExternalStorageDirectory() + File.separator + "dope" + File.separator + "sharePic", System.currentTimeMillis() + ".png");

        if (!imageFile.getParentFile().exists()) {
            imageFile.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        boolean saved = false;
        try {
            imageFile.createNewFile();
            out = new FileOutputStream(imageFile);

            // PNG is lossless, so Android ignores the quality value 100. A null bitmap throws
            // inside this try and is caught, leaving saved false.
            saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed flush or close also counts as not saved. An unsaved image returns quietly, with
        // no toast and no media entry.
        try {
            if (out != null) {
                out.flush();
                out.close();
            }
        } catch (IOException e) {
            saved = false;
            e.printStackTrace();
        }
        if (!saved) {
            return;
        }
        try {
            // Copies the file into the system image store so gallery apps list it. A missing file
            // only prints the trace, and the toast still shows.
            MediaStore.Images.Media.insertImage(getContentResolver(), imageFile.getAbsolutePath(), imageFile.getName(), "dope");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // saveImage runs on the worker thread started in onClick, so the toast is posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("已经保存至" + imageFile.getPath());
            }
        });
    }

    @Override
    public void setStatusBarColor() {
        ImmersionBar.with(this).init();
    }

    private void onQuit() {
        // From API 21, finishAfterTransition lets a shared-element return transition play before
        // the screen closes.
        if (Build.VERSION.SDK_INT >= 21) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    /**
     * Returns the index of the first entry equal to curImageUrl, or -1 when either value is null
     * or nothing matches.
     */
    private int returnClickedPosition() {
        if (imageUrls == null || curImageUrl == null) return -1;
        for (int i = 0; i < imageUrls.length; i++) {
            if (curImageUrl.equals(imageUrls[i])) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.saveTv:
                onQuit();
                break;
            case R.id.save_photo:
                // Fetching the bitmap and writing the file both run on a new thread, off the main
                // thread. The thread reads curPosition when it runs, so a swipe just before can
                // change which image is saved.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (imageUrls[curPosition].startsWith("http")) {
                            saveImage(ImageUtils.getBitmap(imageUrls[curPosition]));
                        } else {
                            saveImage(ImageUtils.getBitmap(ImageUtils.getImageUrl(imageUrls[curPosition])));
                        }
                    }
                }).start();
                break;
            default:
                break;
        }
    }

    private void hideLoadingAnimation() {
        releaseResource();
    }

    private void showErrorLoading() {
        releaseResource();
    }

    /**
     * Together with releaseOnePosition, this is the only code that writes initialedPositions after
     * setup.
     */
    private void occupyOnePosition(final int position) {
        initialedPositions[position] = position;
    }

    private void releaseOnePosition(final int position) {
        initialedPositions[position] = -1;
    }

    private void initInitialedPositions() {
        for (int i = 0; i < initialedPositions.length; i++) {
            initialedPositions[i] = -1;
        }
    }

    private void showLoadingAnimation() {
    }

    private void savePhotoToLocal() {
        ViewGroup pager = (ViewGroup) mPager.findViewWithTag(mPager.getCurrentItem());
        if (pager == null) return;
        PhotoView photoView = (PhotoView) pager.getChildAt(0);
        if (photoView != null) {
            Drawable drawable = photoView.getDrawable();
            if (drawable == null) {
                return;
            }
        }
    }

    private void releaseResource() {
    }

    @Override
    protected void onDestroy() {
        releaseResource();
        super.onDestroy();
    }
}
