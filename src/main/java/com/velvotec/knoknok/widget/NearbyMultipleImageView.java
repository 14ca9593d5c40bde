/*
 * Shows image URLs as one row of rounded, center-cropped square tiles, each a third of the width
 * less two 8dp gaps. setImageUrls rebuilds one child per URL; tapping a child opens
 * PhotoBrowserActivity on that image. onMeasure sets the view's height to one tile side, and
 * onLayout places the tiles left to right and starts a Glide load into each. onLayout reads
 * imageUrls by child index, so setImageUrls must run before children exist.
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

public class NearbyMultipleImageView extends ViewGroup {

    private List<String> imageUrls;
    private int space = 20;
    private ImageOnClickListener imageOnClickListener;
    private RequestOptions mRequestOptions1;

    public interface ImageOnClickListener {
        public void OnClickListener(int position);
    }

    public NearbyMultipleImageView(Context context) {
        this(context, null);
    }

    public NearbyMultipleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearbyMultipleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mRequestOptions1 = RequestOptions
                .diskCacheStrategyOf(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.dynamic_defalut_pic);
        // Replaces the 20 from the field initializer; it is the gap between tiles.
        space = ScreenUtil.dip2px(getContext(), 8);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The height is one tile side whatever the count or the spec height, e.g. width 1000 with
        // a 24px gap gives (1000 - 48)/3 = 317.
        int childWidth = (selfWidth - space * 2) / 3;
        int childHeight = childWidth;

        // This is View's onMeasure, which only records the exact size; children get their bounds
        // from layout() alone.
        super.onMeasure(MeasureSpec.makeMeasureSpec(selfWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getWidth();
        int height = getHeight();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            RoundedImageView childView = (RoundedImageView) getChildAt(i);
            // Each index moves right by one tile plus one gap; for width 1000 and gap 24, index 1
            // spans 341 to 658 and index 2 spans 682 to 999.
            int left = i * (width - space * 2) / 3 + i  * space;
            int top = 0;
            int bottom =  getHeight();
            childView.layout(left, top, (i + 1) * ((width - space * 2) / 3) + i * space, bottom);
            // Called from onLayout, so every layout pass starts new Glide loads.
            setImage(childView, imageUrls.get(i), childView.getWidth(), childView.getHeight());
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
        for (int i = 0; i < imageUrls .size(); i++) {
            RoundedImageView childView = new RoundedImageView(getContext());
            childView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            childView.setCornerRadius(ScreenUtil.dip2px(getContext(), 8));//设置图片圆角对应的角度
            childView.setColorFilter(Color.parseColor("#05000000"));//设置遮罩颜色
            final int finalI = i;
            // The handler reads the list passed in at tap time, copies it into the "imageUrls"
            // array extra and sends the tapped URL as "curImageUrl".
            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] strings = new String[imageUrls.size()];
                    for (int i = 0;i< imageUrls.size();i++){
                        strings[i] = imageUrls.get(i);
                    }
                    getContext().startActivity(new Intent(getContext(), PhotoBrowserActivity.class)
                            .putExtra("curImageUrl",imageUrls.get(finalI))
                            .putExtra("imageUrls",strings));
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
