/*
 * Shows a list of image URLs as rounded, center-cropped tiles whose arrangement depends on how
 * many there are. setImageUrls stores the URLs and a width and height that only matter for a
 * single tile, then rebuilds one child per URL; tapping a child opens PhotoBrowserActivity with
 * the whole list. onMeasure turns the child count, plus the aspect ratio when there is one tile,
 * into this view's exact height. onLayout places the children on a three-column grid and starts a
 * Glide load into each. onLayout reads imageUrls by child index, so setImageUrls must run before
 * any layout that has children.
 */
package com.velvotec.knoknok.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.utils.ImageUtils;
import com.velvotec.knoknok.common.utils.ScreenUtil;
import com.velvotec.knoknok.mine.ui.PhotoBrowserActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class DynamicMultipleImageView extends ViewGroup {

    private int imageHeight; //图片高度
    private int imageWidth; //图片宽度
    private List<String> imageUrls;
    /**
     * init overwrites this with 1dp, and every constructor reaches init through the chain; it is
     * the gap between tiles and between rows.
     */
    private int space = 20;
    private ImageOnClickListener imageOnClickListener;
    private RequestOptions mRequestOptions1;

    public interface ImageOnClickListener {
        public void OnClickListener(int position);
    }

    public DynamicMultipleImageView(Context context) {
        this(context, null);
    }

    public DynamicMultipleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicMultipleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Shared by every setImage call: Glide keeps original and transformed images in its disk
        // cache and shows the placeholder until a load completes.
        mRequestOptions1 = RequestOptions
                .diskCacheStrategyOf(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.dynamic_defalut_pic);
        space = ScreenUtil.dip2px(getContext(), 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        // For counts matched by no branch (zero, or above nine) the spec height is kept as it is.
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (childCount == 1) {
            // Width-to-height ratio, e.g. 1920/1080 ≈ 1.78. In double arithmetic a zero
            // imageHeight gives Infinity, which takes the wide branch; both zero give NaN, which
            // matches no branch and keeps the spec height.
            double bili = (double) imageWidth / imageHeight;
            // A single tile ignores the spec width and is fixed at 180dp; the height below follows
            // the ratio, clamped between 16:9 and 9:16.
            selfWidth = ScreenUtil.dip2px(getContext(), 180);
            //宽图
            if (bili >= 16.0 / 9) {
                // Ratios of 16:9 or wider are capped, e.g. a 540px width gives 540*9/16 = 303.
                selfHeight = selfWidth * 9 / 16;
            }
            //介于横图和方图之间
            else if (bili >= 1 && bili < 16.0 / 9) {
                // Between square and 16:9 the real ratio is kept, e.g. 540 / 1.5 = 360.
                selfHeight = (int) (selfWidth / bili);
            }
            //介于方图和竖图之间
            else if (bili > 9f / 16 && bili < 1) {
                // Between 9:16 and square the tile is taller than wide, e.g. 540 / 0.6 = 900.
                selfHeight = (int) (selfWidth / bili);
            }
            //竖图
            else if (bili <= 9f / 16) {
                // Ratios of 9:16 or narrower are capped, e.g. 540*16/9 = 960.
                selfHeight = selfWidth * 16 / 9;
            }
        } else if (childCount == 2 || childCount == 3) {
            // One row: the height is one tile side, a third of the width less two gaps, e.g. (1000
            // - 2*3)/3 = 331.
            selfHeight = (selfWidth - space * 2) / 3;
        } else if (childCount == 9 || childCount == 7 || childCount == 8) {
            // Three rows fit in a square: 3*331 + 2*3 = 999 for a 1000px width.
            selfHeight = selfWidth;
        } else if (childCount == 4 || childCount == 5 || childCount == 6) {
            selfHeight = selfWidth - space * 2;
            // Two rows plus one gap, e.g. 994/3*2 + 3 = 665; the integer division happens before
            // the doubling.
            selfHeight = selfHeight / 3 * 2 + space;
        }

        // ViewGroup does not override onMeasure, so this call only records the exact size;
        // children are not measured and get their bounds solely from layout() in onLayout.
        super.onMeasure(MeasureSpec.makeMeasureSpec(selfWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(selfHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getWidth();
        int height = getHeight();
        int childCount = getChildCount();
        // Branches use the same counts as onMeasure; zero or more than nine children leaves every
        // child unplaced.
        if (childCount == 1) {
            for (int i = 0; i < childCount; i++) {
                RoundedImageView childView = (RoundedImageView) getChildAt(i);
                childView.layout(0, 0, getWidth(), getHeight());
                // Loads start from onLayout, so each layout pass issues a new Glide request into
                // every tile.
                setImage(childView, imageUrls.get(i), childView.getWidth(), childView.getHeight());
            }
        } else if (childCount == 2 || childCount == 3) {
            for (int i = 0; i < childCount; i++) {
                RoundedImageView childView = (RoundedImageView) getChildAt(i);
                // Each column steps by a third of (width - space) plus one gap, e.g. for width
                // 1000 and space 3 the second tile spans 335 to 667.
                int left = i * (width - space) / 3 + i * space;
                int top = 0;
                int bottom = getHeight();
                childView.layout(left, top, (i + 1) * ((width - space) / 3) + i * space, bottom);
                setImage(childView, imageUrls.get(i), childView.getWidth(), childView.getHeight());
            }
        } else if (childCount == 4) {
            for (int i = 0; i < childCount; i++) {
                RoundedImageView childView = (RoundedImageView) getChildAt(i);
                // With four images the tiles keep the three-column size and form a 2x2 block in
                // the left two columns, e.g. with 331px tiles index 3 sits at (334, 334, 665,
                // 665).
                int childWidth = (getWidth() - space * 2) / 3;
                int childHeight = childWidth;
                if (i < 2) {
                    int left = childWidth * (i % 2) + (i % 2) * space;
                    int top = 0;
                    int right = left + childWidth;
                    int bottom = childHeight + top;
                    childView.layout(left, top, right, bottom);
                } else {
                    int left = childWidth * (i % 2) + (i % 2) * space;
                    int top = childHeight + space;
                    int right = left + childWidth;
                    int bottom = childHeight * 2 + space;
                    childView.layout(left, top, right, bottom);
                }
                setImage(childView, imageUrls.get(i), childView.getWidth(), childView.getHeight());

            }
        } else if (childCount == 5 || childCount == 6) {
            for (int i = 0; i < childCount; i++) {
                RoundedImageView childView = (RoundedImageView) getChildAt(i);
                int childWidth = (getWidth() - space * 2) / 3;
                int childHeight = childWidth;
                if (i < 3) {
                    int left = childWidth * (i % 3) + (i % 3) * space;
                    int top = 0;
                    int right = left + childWidth;
                    int bottom = childHeight + top;
                    childView.layout(left, top, right, bottom);
                } else {
                    int left = childWidth * (i % 3) + (i % 3) * space;
                    int top = childHeight + space;
                    int right = left + childWidth;
                    int bottom = childHeight * 2 + space;
                    childView.layout(left, top, right, bottom);
                }
                setImage(childView, imageUrls.get(i), childView.getWidth(), childView.getHeight());
            }
        } else if (childCount == 9 || childCount == 7 || childCount == 8) {
            for (int i = 0; i < childCount; i++) {
                RoundedImageView childView = (RoundedImageView) getChildAt(i);
                int childWidth = (getWidth() - space * 2) / 3;
                int childHeight = childWidth;
                // Rows come from the index ranges 0–2, 3–5 and 6–8, each offset by one tile plus
                // one gap, e.g. index 7 with 331px tiles sits at (334, 668, 665, 999).
                if (i < 3) {
                    int left = childWidth * (i % 3) + (i % 3) * space;
                    int top = 0;
                    int right = left + childWidth;
                    int bottom = childHeight + top;
                    childView.layout(left, top, right, bottom);
                } else if (3 <= i && i < 6) {
                    int left = childWidth * (i % 3) + (i % 3) * space;
                    int top = childHeight + space;
                    int right = left + childWidth;
                    int bottom = childHeight * 2 + space;
                    childView.layout(left, top, right, bottom);
                } else if (i >= 6) {
                    int left = childWidth * (i % 3) + (i % 3) * space;
                    int top = childHeight * 2 + (space * 2);
                    int right = left + childWidth;
                    int bottom = childHeight * 3 + (space * 2);
                    childView.layout(left, top, right, bottom);
                }
                setImage(childView, imageUrls.get(i), childView.getWidth(), childView.getHeight());
            }
        }
    }


    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec,
                                int parentHeightMeasureSpec) {
        final LayoutParams lp = child.getLayoutParams();

        final int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight(), lp.width);
        final int childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec,
                getPaddingLeft() + getPaddingRight(), lp.height);

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    /**
     * Height comes before width in the parameters.
     */
    public void setImageUrls(List<String> imageUrls, int imageHeight, int imageWidth) {
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
        this.imageUrls = imageUrls;
        // Old tiles are dropped first, so a null or empty list leaves the view with no children.
        removeAllViews();
        if (imageUrls == null || imageUrls.size() == 0)
            return;
        for (int i = 0; i < imageUrls.size(); i++) {
            // Tiles are added in list order, so child i shows imageUrls.get(i), which onLayout
            // relies on.
            RoundedImageView childView = new RoundedImageView(getContext());
            childView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            childView.setCornerRadius(ScreenUtil.dip2px(getContext(), 6));//设置图片圆角对应的角度
            childView.setColorFilter(Color.parseColor("#05000000"));//设置遮罩颜色
            final int finalI = i;
            // The handler captures the list passed in, not the field, and reads it at tap time.
            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the list into the "imageUrls" array extra; "curImageUrl" carries the
                    // tapped tile's URL.
                    String[] strings = new String[imageUrls.size()];
                    for (int i = 0; i < imageUrls.size(); i++) {
                        strings[i] = imageUrls.get(i);
                    }
                    getContext().startActivity(new Intent(getContext(), PhotoBrowserActivity.class)
                            .putExtra("curImageUrl", imageUrls.get(finalI))
                            .putExtra("imageUrls", strings));
                }
            });
            addView(childView);

        }
    }

    public void setImage(RoundedImageView imageView, String image, int imageWidth, int imageHeight) {
        Glide.with(getContext())
                .load(ImageUtils.getImageUrl(image))
                .apply(mRequestOptions1)
                .into(imageView);

    }

    public void setImageOnClickListener(ImageOnClickListener imageOnClickListener) {
        this.imageOnClickListener = imageOnClickListener;
    }
}
