package com.velvotec.knoknok.dialog;

import android.widget.PopupWindow;

/**
 * The chat's recent-picture popup (closed when the input extension folds).
 */
public class RencentPicturePopWindow extends PopupWindow {
}
