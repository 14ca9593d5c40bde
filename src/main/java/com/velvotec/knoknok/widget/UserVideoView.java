/*
 * Stacks a camera TextureView, a blurred full-size avatar background, a DiffuseView, a round
 * avatar and an SVGA player, with each square child centered. init adds the children in a fixed
 * order, and onLayout fetches them back by index, so the two must change together.
 * setVideoUserData binds a user and picks camera or avatar mode. updateExtra later switches that
 * mode from a JSON stream extra and writes the flag back into the bound data, so it must come
 * after setVideoUserData. speak and showInteraction start the DiffuseView and the gift animation.
 */
package com.velvotec.knoknok.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.velvotec.common.utils.ImageLoader;
import com.velvotec.knoknok.party.SvgaUtils;
import com.velvotec.knoknok.party.data.GiftData;
import com.velvotec.knoknok.party.data.StreamExtraInfo;
import com.velvotec.knoknok.party.data.VideoUserData;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class UserVideoView extends ViewGroup {
    TextureView surfaceView;
    CircleImageView ivAvatar;

    SVGAImageView svga;
    private DiffuseView diffuseView;
    private ImageView ivAvatarBg;
    /**
     * Pixel sizes are computed once in init from dp values, and onLayout uses them in place of the
     * children's layout params.
     */
    private int avaterSize;
    private int svgaSize;
    private int diffuseViewSize;
    /**
     * Stays null until setVideoUserData runs, and getUserId, getStreamID and updateExtra
     * dereference it.
     */
    public VideoUserData mVideoUserData;
    private SvgaUtils svgaUtils;

    public UserVideoView(Context context) {
        this(context, null);
    }

    public UserVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child indices follow the addView order in init: 0 texture, 1 background, 2 DiffuseView,
        // 3 avatar, 4 SVGA. That order is also the drawing order, so the SVGA draws on top and the
        // avatar sits above the DiffuseView.
        TextureView surfaceView = (TextureView) getChildAt(0);
        surfaceView.layout(0, 0, getWidth(), getHeight());

        ImageView imageView = (ImageView) getChildAt(1);
        imageView.layout(0, 0, getWidth(), getHeight());

        CircleImageView ivAvatar = (CircleImageView) getChildAt(3);
        // Centers a square of avaterSize. For example, with a 1080x720 view and avaterSize 240,
        // the bounds are 420,240 to 660,480. The halves use integer division, so an odd size loses
        // a pixel.
        ivAvatar.layout(getWidth() / 2 - avaterSize / 2, getHeight() / 2 - avaterSize / 2, getWidth() / 2 + avaterSize / 2, getHeight() / 2 + avaterSize / 2);


        DiffuseView diffuseView = (DiffuseView) getChildAt(2);
        diffuseView.layout(getWidth() / 2 - diffuseViewSize / 2, getHeight() / 2 - diffuseViewSize / 2, getWidth() / 2 + diffuseViewSize / 2, getHeight() / 2 + diffuseViewSize / 2);

        SVGAImageView gif = (SVGAImageView) getChildAt(4);
        gif.layout(getWidth() / 2 - svgaSize / 2, getHeight() / 2 - svgaSize / 2, getWidth() / 2 + svgaSize / 2, getHeight() / 2 + svgaSize / 2);
    }

    private void init(Context context) {

        avaterSize = SizeUtils.dp2px(80);
        svgaSize = SizeUtils.dp2px(88);
        diffuseViewSize = SizeUtils.dp2px(100);

        surfaceView = new TextureView(getContext());
        surfaceView.setOpaque(true);
        // This class's onLayout never reads these params; it places each child from getWidth,
        // getHeight and the size fields.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        surfaceView.setLayoutParams(params);
        addView(surfaceView);

        // The local variable is named LayoutParams, which shadows the nested type name, so the
        // constants are qualified with ViewGroup.
        FrameLayout.LayoutParams LayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ivAvatarBg = new ImageView(getContext());
        ivAvatarBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivAvatarBg.setLayoutParams(LayoutParams);
        addView(ivAvatarBg);

        diffuseView = new DiffuseView(getContext());
        FrameLayout.LayoutParams diffuseViewParams = new FrameLayout.LayoutParams(diffuseViewSize, diffuseViewSize);
        diffuseView.setLayoutParams(diffuseViewParams);
        addView(diffuseView);


        ivAvatar = new CircleImageView(getContext());
        FrameLayout.LayoutParams avatarLayoutParams = new FrameLayout.LayoutParams(avaterSize, avaterSize);
        ivAvatar.setLayoutParams(avatarLayoutParams);
        addView(ivAvatar);


        svga = new SVGAImageView(getContext());
        // Set to one loop, and the player clears its frame after stopping, so a finished gift
        // animation leaves nothing on the avatar.
        svga.setLoops(1);
        svga.setClearsAfterStop(true);

        FrameLayout.LayoutParams svgalayoutParams = new FrameLayout.LayoutParams(svgaSize, svgaSize);
        svga.setLayoutParams(svgalayoutParams);
        addView(svga);


        // showInteraction relies on this helper being bound to svga and its animator being
        // initialized here.
        svgaUtils = new SvgaUtils(getContext(), svga);
        svgaUtils.initAnimator();


    }

    public TextureView getSurfaceView() {
        return surfaceView;
    }

    public void setVideoUserData(VideoUserData mVideoUserData) {
        this.mVideoUserData = mVideoUserData;
        // The same user URL feeds both the round avatar and, resolved through getImageUrl, the
        // blurred background.
        ImageLoader.INSTANCE.loadAvatar(getContext(), mVideoUserData.getUserUrl(), ivAvatar);

        RequestOptions requestOptions = new RequestOptions();
        // Center-crops first, then blurs with radius 23 at a sampling factor of 4.
        requestOptions.transform(new MultiTransformation<>(new CenterCrop(), new BlurTransformation(23, 4)));
        Glide.with(getContext()).load(ImageLoader.INSTANCE.getImageUrl(mVideoUserData.getUserUrl())).apply(requestOptions).into(ivAvatarBg);

        // Camera mode hides the avatar layers and shows the video. INVISIBLE keeps their bounds,
        // and onLayout ignores visibility anyway.
        if (mVideoUserData.isEnableCamera()) {
            ivAvatar.setVisibility(View.INVISIBLE);
            ivAvatarBg.setVisibility(View.INVISIBLE);
            diffuseView.setVisibility(View.INVISIBLE);
            surfaceView.setVisibility(View.VISIBLE);
        } else {
            ivAvatar.setVisibility(View.VISIBLE);
            ivAvatarBg.setVisibility(View.VISIBLE);
            diffuseView.setVisibility(View.VISIBLE);
            surfaceView.setVisibility(View.INVISIBLE);
        }
    }

    public VideoUserData getVideoUserData() {
        return mVideoUserData;
    }

    public int getUserId() {
        return mVideoUserData.getUserId();
    }

    public String getStreamID() {
        return mVideoUserData.getStreamID();
    }


    public void updateExtra(int type, String extra) {

        StreamExtraInfo streamExtraInfo;
        try {
            // Gson returns null for null or empty input and throws on malformed JSON. Both cases
            // leave the view and the data untouched. The type parameter is not read.
            streamExtraInfo = new Gson().fromJson(extra, StreamExtraInfo.class);
        } catch (JsonParseException e) {
            return;
        }
        if (streamExtraInfo == null) {
            return;
        }

        if (streamExtraInfo.isEnableCamera()) {
            ivAvatar.setVisibility(View.INVISIBLE);
            ivAvatarBg.setVisibility(View.INVISIBLE);
            diffuseView.setVisibility(View.INVISIBLE);
            surfaceView.setVisibility(View.VISIBLE);
        } else {
            ivAvatar.setVisibility(View.VISIBLE);
            ivAvatarBg.setVisibility(View.VISIBLE);
            diffuseView.setVisibility(View.VISIBLE);
            surfaceView.setVisibility(View.INVISIBLE);
        }

        // Storing the flag keeps getVideoUserData consistent with what is currently shown.
        mVideoUserData.setEnableCamera(streamExtraInfo.isEnableCamera());
    }

    public void speak() {
        // Only starts the DiffuseView; nothing in this class stops it.
        diffuseView.start();
    }

    public void showInteraction(GiftData giftData) {
        // The gift's getGif value is handed to the SvgaUtils helper built in init, which drives
        // the one-loop player.
        svgaUtils.startAnimator(giftData.getGif());
    }
}
