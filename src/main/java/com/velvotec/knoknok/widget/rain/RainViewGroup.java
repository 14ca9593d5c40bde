/*
 * Each start call adds DROPS new image children to this frame and moves them straight down, each
 * with a random x position, delay and speed. Every child removes itself in its end action, so
 * repeated calls overlap without leaving views behind.
 */
package com.velvotec.knoknok.widget.rain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velvotec.knoknok.R;

import java.util.Random;

/**
 * Emoji rain over the chat: start drops a shower of imgResId images from the top edge to the
 * bottom; each image removes itself when it lands.
 */
public class RainViewGroup extends FrameLayout {
    private static final int DROPS = 20;
    private final Random random = new Random();
    private int imgResId = R.mipmap.chat_rain;

    public RainViewGroup(Context context) {
        this(context, null);
    }

    public RainViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public void start() {
        // Nothing happens before layout (width 0) or with no image set; the height is read once
        // here, so the drops fall to the height the view has at start.
        if (imgResId == 0 || getWidth() == 0) {
            return;
        }
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < DROPS; i++) {
            ImageView drop = new ImageView(getContext());
            drop.setImageResource(imgResId);
            addView(drop, new LayoutParams(size, size));
            // The bound is clamped to at least 1 because nextInt rejects 0; with width 1080 and
            // density 3 (size 120), x runs from 0 to 959, so each drop stays inside.
            drop.setTranslationX(random.nextInt(Math.max(1, getWidth() - size)));
            drop.setTranslationY(-size);
            // Starting at -size puts the drop just above the top; it ends with its top at the
            // bottom edge, after a 0–1499 ms delay and a fall of 1500–2499 ms.
            drop.animate().translationY(getHeight())
                    .setStartDelay(random.nextInt(1500))
                    .setDuration(1500 + random.nextInt(1000))
                    .setInterpolator(new LinearInterpolator())
                    .withEndAction(() -> removeView(drop))
                    .start();
        }
    }
}
