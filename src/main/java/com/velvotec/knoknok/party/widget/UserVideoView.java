/*
 * Shows one participant's tile: a TextureView for live video, stacked under a blurred copy of the
 * user's avatar, a DiffuseView and a round avatar. setVideoUserData stores the user data, loads
 * both images and picks which layer is visible. updateExtra parses JSON stream info and flips the
 * same visibility later. onLayout finds each layer by child index, so it depends on the add order
 * in init. setPip resizes the avatar and ripple in proportion to the window width.
 */
package com.velvotec.knoknok.party.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.velvotec.knoknok.common.ImageLoader;
import com.velvotec.knoknok.common.utils.ImageUtils;
import com.velvotec.knoknok.common.utils.ScreenUtil;
import com.velvotec.knoknok.party.data.StreamExtraInfo;
import com.velvotec.knoknok.party.data.VideoUserData;
import com.velvotec.knoknok.widget.DiffuseView;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class UserVideoView extends ViewGroup {

    /**
     * Child 0, filled by the whole tile; callers reach it through getSurfaceView to render the
     * stream.
     */
    TextureView surfaceView;
    CircleImageView ivAvatar;
    private ImageView ivAvatarBg;
    private DiffuseView diffuseView;
    /**
     * Set only by setVideoUserData; getUserId, getStreamID and updateExtra dereference it, so that
     * call must come first.
     */
    public VideoUserData mVideoUserData;
    /**
     * Avatar and ripple side lengths in pixels; onLayout reads these fields rather than the
     * children's layout params.
     */
    private int avaterSize;
    private int diffuseViewSize;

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
        // Indexes match the addView order in init: 0 texture, 1 blurred background, 2 diffuse
        // view, 3 avatar; reordering those calls breaks these casts.
        TextureView width = (TextureView) getChildAt(0);
        ImageView imageView = (ImageView) getChildAt(1);
        width.layout(0, 0, getWidth(), getHeight());
        // The video and background fill the tile, while the avatar and ripple are centred squares,
        // e.g. width 400 and avaterSize 240 give avatar left 200 - 120 = 80 and right 320.
        imageView.layout(0, 0, getWidth(), getHeight());
        ((CircleImageView)getChildAt(3)).layout(getWidth()/2-avaterSize/2,getHeight()/2-avaterSize/2,getWidth()/2+avaterSize/2,getHeight()/2+avaterSize/2);
        ((DiffuseView)getChildAt(2)).layout(getWidth()/2-diffuseViewSize/2,getHeight()/2-diffuseViewSize/2,
                getWidth()/2+diffuseViewSize/2,getHeight()/2+diffuseViewSize/2);
    }

    private void init(Context context) {
        // 80 dp avatar inside a 100 dp ripple, converted to pixels for the current screen density.
        avaterSize = ScreenUtil.dip2px(getContext(),80);
        diffuseViewSize = ScreenUtil.dip2px(getContext(),100);

        surfaceView = new TextureView(getContext());
        surfaceView.setOpaque(true);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        surfaceView.setLayoutParams(lp);
        addView(surfaceView);


        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        ivAvatarBg = new ImageView(getContext());
        ivAvatarBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivAvatarBg.setLayoutParams(params);
        addView(ivAvatarBg);

        // Added before the avatar so it is drawn beneath it and the ripple shows only around the
        // avatar's edge.
        diffuseView = new DiffuseView(getContext());
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(diffuseViewSize, diffuseViewSize);
        diffuseView.setLayoutParams(params2);
        addView(diffuseView);

        ivAvatar = new CircleImageView(getContext());
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(avaterSize,avaterSize);
        ivAvatar.setLayoutParams(params1);
        addView(ivAvatar);


    }
    public TextureView getSurfaceView(){
        return surfaceView;
    }
    public void setVideoUserData(VideoUserData data){
        mVideoUserData = data;
        ImageLoader.loadAvater(getContext(),data.getUserUrl(),ivAvatar);

        RequestOptions requestOptions = new RequestOptions();
        // Crop to fill, then blur with radius 23 after downsampling by 4, so the avatar becomes a
        // soft full-tile backdrop.
        requestOptions.transform( new MultiTransformation( new CenterCrop(),new BlurTransformation(23,4)));

        Glide.with(getContext())
                .load(ImageUtils.getImageUrl(data.getUserUrl()))
                .apply(requestOptions)
                .into(ivAvatarBg);
        // INVISIBLE rather than GONE keeps every layer in place; only the video or only the avatar
        // layers are seen.
        if(data.isEnableCamera()){
            ivAvatar.setVisibility(INVISIBLE);
            ivAvatarBg.setVisibility(INVISIBLE);
            diffuseView.setVisibility(INVISIBLE);
            surfaceView.setVisibility(VISIBLE);
        }else {
            ivAvatar.setVisibility(VISIBLE);
            ivAvatarBg.setVisibility(VISIBLE);
            diffuseView.setVisibility(VISIBLE);
            surfaceView.setVisibility(INVISIBLE);
        }

    }

    public VideoUserData getVideoUserData(){
        return mVideoUserData;
    }
    /**
     * Throws if setVideoUserData has not been called yet.
     */
    public String getUserId(){
        return mVideoUserData.getUserId();
    }
    public String getStreamID(){
        return mVideoUserData.getStreamID();
    }

    public void updateExtra(String streamID,String extra){
        StreamExtraInfo userData;
        try {
            // Malformed JSON or a null result leaves the tile and stored data unchanged.
            userData = new Gson().fromJson(extra,StreamExtraInfo.class);
        } catch (JsonParseException e) {
            return;
        }
        if (userData == null) {
            return;
        }
        if(userData.isEnableCamera()){
            ivAvatar.setVisibility(INVISIBLE);
            ivAvatarBg.setVisibility(INVISIBLE);
            diffuseView.setVisibility(INVISIBLE);
            surfaceView.setVisibility(VISIBLE);
        }else {
            ivAvatar.setVisibility(VISIBLE);
            ivAvatarBg.setVisibility(VISIBLE);
            diffuseView.setVisibility(VISIBLE);
            surfaceView.setVisibility(INVISIBLE);
        }
        // Keeps the stored flag in step with what is shown, so getVideoUserData reports the
        // current camera state.
        mVideoUserData.setEnableCamera(userData.isEnableCamera());
    }

    public void speak() {
        diffuseView.start();
    }

    public void setPip() {
        // Scales from a 375-wide design: a 750 px window gives an 80 * 750 / 375 = 160 px avatar
        // and 200 px ripple; setLayoutParams requests a new layout that picks these up.
        avaterSize = ScreenUtil.getWindowWidth(getContext())*80/375;
        diffuseViewSize = ScreenUtil.getWindowWidth(getContext())*100/375;
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(diffuseViewSize, diffuseViewSize);
        diffuseView.setLayoutParams(params2);

        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(avaterSize,avaterSize);
        ivAvatar.setLayoutParams(params1);

    }
}
