/*
 * Plays SVGA animations from URLs one after another on a single SVGAImageView, keeping the URLs in
 * a first-in, first-out list. initAnimator must run first, because it creates the parser and the
 * list and installs the view callback. startAnimator appends a URL and starts decoding only when
 * the list was empty. The head of the list is the animation currently loading or playing;
 * onFinished removes it and decodes the next one, and decode errors drop it and move on.
 */
package com.velvotec.knoknok.party.utils;

import android.content.Context;

import com.velvotec.knoknok.common.utils.ImageUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.orhanobut.logger.Logger;

import java.net.URL;
import java.util.ArrayList;

public class SvgaUtils {


    private Context context;
    private SVGAImageView svgaImage;
    private SVGAParser parser;
    /**
     * Pending animation URLs; index 0 is the one being decoded or shown.
     */
    private ArrayList<String> stringList;

    public SvgaUtils(Context context, SVGAImageView svgaImage) {
        this.context = context;
        this.svgaImage = svgaImage;
    }


    /**
     * 首先执行
     * 初始化动画
     */
    public void initAnimator() {
        parser = new SVGAParser(context);
        parser.init(context);
        stringList = new ArrayList<>();
        svgaImage.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // Removes the animation that just ended. The list is checked again afterwards so
                // that the next entry is decoded only if one remains.
                if (stringList != null && stringList.size() > 0) {
                    stringList.remove(0);
                    if (stringList != null && stringList.size() > 0) {
                        try {
                            //当list集合中还有字符串数据的时候继续调用当前方法进行动画显示
                            parseSVGA();
                        } catch (Exception e) {

                        }
                    } else {
                        //当没有字符串数据的时候停止当前动画
                        stopSVGA();
                    }
                } else {
                    //没有字符串数据的时候停止当前动画
                    stopSVGA();
                }
            }

            @Override
            public void onRepeat() {
                //重复执行的时候关闭当前执行的动画
                stopSVGA();
            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
    }

    /**
     * 开始动画
     *
     * @param url 动画资源的url
     */
    public void startAnimator(String url) {
        Logger.e(url);
        //将字符串数据添加list集合的尾部  用于多个需要显示动画数据添加
        stringList.add(stringList.size(), ImageUtils.getImageUrl(url));
        // Only the first queued entry starts decoding. Calls made while another animation is
        // loading or playing just wait until onFinished or onError advances the list.
        if (stringList.size() == 1) {
            //调用动画的方法
            parseSVGA();
        }
    }


    /**
     * 关闭当前执行的动画   每次不需要执行的时候调用
     */
    private void stopSVGA() {
        // Stops only when the view is animating and nothing is left in the list.
        if (svgaImage.isAnimating() && stringList.size() == 0) svgaImage.stopAnimation();

    }


    private void parseSVGA() {
        if (stringList.size() > 0) {
            try {
                // Invalid URLs are caught, and the bad entry is skipped like a failed download so
                // the next queued URL is tried.
                parser.decodeFromURL(new URL(stringList.get(0)), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onError() {
                        Logger.e("错误");
                        // Drops the failed head and tries the next entry. The recursion ends when
                        // the list becomes empty and parseSVGA falls through to stopSVGA.
                        if (stringList.size() > 0) {
                            stringList.remove(0);
                            parseSVGA();
                        } else {
                            stopSVGA();
                        }
                    }

                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        // The head is not removed here; it is removed in onFinished once playback
                        // ends.
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svgaImage.setImageDrawable(drawable);
                        svgaImage.startAnimation();
                        Logger.e("加载动画");
                    }
                });
            } catch (Exception e) {
                Logger.e("错误");
                stringList.remove(0);
                parseSVGA();
            }
        } else {
            stopSVGA();
        }
    }

}
