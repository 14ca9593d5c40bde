/*
 * Arranges up to six image URLs as a gapless mosaic of half-width tiles, with a full-width square
 * on top when the count is odd. setImageUrls rebuilds one center-cropped child per URL and rounds
 * only the outer top corners of the top row; no tap handler is attached to the tiles. onMeasure
 * derives the view's height from the count alone, and onLayout places the children to fill that
 * height and starts a Glide load into each. Zero or more than six children match no branch, so the
 * spec height is kept and no child is placed.
 */
package com.velvotec.knoknok.widget;

import android.content.Context;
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
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PartyMultipleImageView extends ViewGroup {

    private List<String> imageUrls;
    private int space = 20;
    private ImageOnClickListener imageOnClickListener;
    private RequestOptions mRequestOptions1;

    public interface ImageOnClickListener {
        public void OnClickListener(int position);
    }

    public PartyMultipleImageView(Context context) {
        this(context, null);
    }

    public PartyMultipleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartyMultipleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mRequestOptions1 = RequestOptions
                .diskCacheStrategyOf(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.dynamic_defalut_pic);
        space = ScreenUtil.dip2px(getContext(), 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);

        // One image fills a square, and four images form a 2x2 square.
        if (childCount == 1 || childCount == 4) {
            selfHeight = selfWidth;
        } else if (childCount == 6 || childCount == 3) {
            // Three rows of half-width squares, e.g. width 1000 gives 500*3 = 1500; for three
            // images the top two rows hold one full-width square. Integer division comes first, so
            // width 1001 also gives 1500.
            selfHeight = selfWidth / 2 * 3;
        } else if (childCount == 2) {
            // One row of two half-width squares.
            selfHeight = selfWidth / 2;
        } else if (childCount == 5) {
            // A full-width square on top plus two rows of half-width squares: 1000 + 2*500 = 2000
            // for width 1000.
            selfHeight = selfWidth * 2;
        }

        super.onMeasure(MeasureSpec.makeMeasureSpec(selfWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(selfHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getWidth();
        int height = getHeight();
        int childCount = getChildCount();
        if (childCount == 1) {
            for (int i = 0; i < childCount; i++) {
                RoundedImageView childView = (RoundedImageView) getChildAt(i);
                childView.layout(0, 0, getWidth(), getHeight());
                setImage(childView, imageUrls.get(i), childView.getWidth(), childView.getHeight());
            }
        } else if (childCount == 2) {
            for (int i = 0; i < childCount; i++) {
                RoundedImageView childView = (RoundedImageView) getChildAt(i);
                // Halves are computed as i*width/2, so with an odd width the second tile takes the
                // extra pixel, e.g. 1001 gives 0–500 and 500–1001.
                int left = i * width / 2;
                int top = 0;
                int bottom = getHeight();
                childView.layout(left, top, (i + 1) * (width) / 2, bottom);
                setImage(childView, imageUrls.get(i), childView.getWidth(), childView.getHeight());
            }
        } else if (childCount == 3) {
            for (int i = 0; i < childCount; i++) {
                if (i == 0) {
                    RoundedImageView childView = (RoundedImageView) getChildAt(i);
                    // The first tile takes the top two thirds, which onMeasure made a full-width
                    // square, e.g. height 1500 gives 0–1000.
                    childView.layout(0, 0, getWidth(), getHeight() / 3 * 2);
                    setImage(childView, imageUrls.get(i), childView.getWidth(), childView.getHeight());
                } else {
                    RoundedImageView childView = (RoundedImageView) getChildAt(i);
                    // Indexes 1 and 2 split the bottom third into halves, e.g. (0, 1000, 500,
                    // 1500) and (500, 1000, 1000, 1500).
                    childView.layout((i - 1) * width / 2, getHeight() / 3 * 2, i * width / 2, getHeight());
                    setImage(childView, imageUrls.get(i), childView.getWidth(), childView.getHeight());
                }
            }
        } else if (childCount == 4) {
            for (int i = 0; i < childCount; i++) {
                RoundedImageView childView = (RoundedImageView) getChildAt(i);
                // A plain 2x2 grid of half-width squares: column i % 2, row chosen by i < 2.
                int childWidth = getWidth() / 2;
                int childHeight = childWidth;
                if (i < 2) {
                    int left = childWidth * (i % 2);
                    int top = 0;
                    int right = left + childWidth;
                    int bottom = childHeight + top;
                    childView.layout(left, top, right, bottom);
                } else {
                    int left = childWidth * (i % 2);
                    int top = childHeight;
                    int right = left + childWidth;
                    int bottom = childHeight * 2;
                    childView.layout(left, top, right, bottom);
                }
                setImage(childView, imageUrls.get(i), childView.getWidth(), childView.getHeight());

            }
        } else if (childCount == 5) {
            int childWidth = getWidth() / 2;
            int childHeight = childWidth;
            for (int i = 0; i < childCount; i++) {
                if (i == 0) {
                    RoundedImageView childView = (RoundedImageView) getChildAt(i);
                    // The top half of a view twice as tall as it is wide, so a full-width square.
                    childView.layout(0, 0, getWidth(), getHeight() / 2);
                    setImage(childView, imageUrls.get(i), childView.getWidth(), childView.getHeight());
                } else {
                    RoundedImageView childView = (RoundedImageView) getChildAt(i);
                    int left = childWidth * ((i - 1) % 2);
                    // The lower tiles start one width down and fill a 2x2 grid, e.g. index 4 lands
                    // at (500, 1500, 1000, 2000) for width 1000.
                    int top = getWidth() + childHeight * ((i - 1) / 2);
                    int right = left + childWidth;
                    int bottom = getWidth() + childHeight * (((i - 1) / 2) + 1);
                    childView.layout(left, top, right, bottom);
                    setImage(childView, imageUrls.get(i), childView.getWidth(), childView.getHeight());
                }

            }
        } else if (childCount == 6) {
            for (int i = 0; i < childCount; i++) {
                RoundedImageView childView = (RoundedImageView) getChildAt(i);
                int childWidth = getWidth() / 2;
                int left = childWidth * (i % 2);
                // Three rows of two: column i % 2, row i / 2, e.g. index 5 at (500, 1000, 1000,
                // 1500).
                int top = childWidth * (i / 2);
                int right = left + childWidth;
                int bottom = top + childWidth;
                childView.layout(left, top, right, bottom);
                setImage(childView, imageUrls.get(i), childView.getWidth(), childView.getHeight());
            }
        }
    }


    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec,
                                int parentHeightMeasureSpec) {
        final LayoutParams lp = child.getLayoutParams();

        // Builds the child spec from the parent spec, the left plus right padding and the child's
        // LayoutParams size.
        final int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight(), lp.width);
        final int childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec,
                getPaddingLeft() + getPaddingRight(), lp.height);

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        // Old tiles are removed first, so a null or empty list leaves no children.
        removeAllViews();
        if (imageUrls == null || imageUrls.size() == 0)
            return;
        for (int i = 0; i < imageUrls.size(); i++) {
            RoundedImageView childView = new RoundedImageView(getContext());
            childView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            childView.setColorFilter(Color.parseColor("#05000000"));//设置遮罩颜色
            // With an odd count only the full-width top tile is rounded, by 6dp on its top-left
            // and top-right corners; its bottom corners stay square.
            if (imageUrls.size() == 1 || imageUrls.size() == 3 || imageUrls.size() == 5) {
                if (i == 0) {
                    int radius = ScreenUtil.dip2px(getContext(), 6);
                    childView.setCornerRadius(radius, radius, 0, 0);
                }
            } else if (imageUrls.size() == 2 || imageUrls.size() == 4 || imageUrls.size() == 6) {
                // With an even count the top row holds two tiles, so index 0 gets the top-left
                // corner and index 1 the top-right; every other corner stays square.
                int radius = ScreenUtil.dip2px(getContext(), 6);
                if (i == 0) {
                    childView.setCornerRadius(radius, 0, 0, 0);
                } else if (i == 1) {
                    childView.setCornerRadius(0, radius, 0, 0);
                }
            }

            addView(childView);

        }
    }

    public void setImage(RoundedImageView imageView, String image, int imageWidth, int imageHeight) {
        // Loads the URL mapped by ImageUtils.getImageUrl into the tile, using the disk-cache and
        // placeholder options built in init.
        Glide.with(getContext())
                .load(ImageUtils.getImageUrl(image))
                .apply(mRequestOptions1)
                .into(imageView);

    }

    public void setImageOnClickListener(ImageOnClickListener imageOnClickListener) {
        this.imageOnClickListener = imageOnClickListener;
    }
}
