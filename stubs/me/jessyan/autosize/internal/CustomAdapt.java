// Stand-in for AndroidAutoSize (me.jessyan.autosize.internal.CustomAdapt): a screen's own design
// size. AutoSize itself is not used here, so nothing reads it.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
