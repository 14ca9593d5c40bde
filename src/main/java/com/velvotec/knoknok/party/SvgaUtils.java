package com.velvotec.knoknok.party;

import android.content.Context;

import com.velvotec.common.utils.ImageLoader;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.orhanobut.logger.Logger;

import java.net.URL;
import java.util.ArrayList;

/**
 * Plays queued SVGA animations one after another on a single view; initAnimator must be called
 * before startAnimator.
 */
public class SvgaUtils {
    private Context context;
    private SVGAImageView svgaImage;
    private ArrayList<String> stringList;
    private SVGAParser parser;



    public SvgaUtils(Context context, SVGAImageView svgaImage) {
        this.context = context;
        this.svgaImage = svgaImage;

    }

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
                // The head of the queue is the animation that just finished, so it is removed
                // before starting the next.
                if (stringList != null && stringList.size() > 0) {
                    stringList.remove(0);
                    if (stringList != null && stringList.size() > 0) {
                        try {
                            parseSVGA();
                        } catch (Exception e) {
                        }
                    } else {
                        stopSVGA();
                    }
                } else {
                    stopSVGA();
                }
            }

            @Override
            public void onRepeat() {
                // A repeat means one pass has completed, so playback is stopped rather than
                // looped.
                stopSVGA();
            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    public void startAnimator(String url) {
        Logger.e(url);
        // Appends to the end of the queue; playback only starts here when the queue was empty,
        // otherwise onFinished picks it up.
        stringList.add(stringList.size(),ImageLoader.INSTANCE.getImageUrl(url));
        if (stringList.size() == 1) {
             parseSVGA();
        }
    }

    private void stopSVGA() {
        // Only stops when nothing is queued, so a pending animation is not cut off.
        if (svgaImage.isAnimating() && stringList.size() == 0) {
            svgaImage.stopAnimation();
        }

    }

    private void parseSVGA() {
        // Always decodes the queue head; it stays in the list until finished or failed.
        if (stringList.size() > 0) {
            try {
                parser.decodeFromURL(new URL(stringList.get(0)), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svgaImage.setImageDrawable(drawable);
                        svgaImage.startAnimation();
                        Logger.e("加载动画");
                    }

                    @Override
                    public void onError() {
                        Logger.e("错误");
                        // A failed URL is dropped and the next one tried, so one bad entry does
                        // not stall the queue.
                        if (stringList.size() > 0) {
                            stringList.remove(0);
                             parseSVGA();
                        } else {
                            stopSVGA();
                        }
                    }
                }, null);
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
