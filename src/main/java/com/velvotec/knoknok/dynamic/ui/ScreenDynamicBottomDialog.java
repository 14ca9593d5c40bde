package com.velvotec.knoknok.dynamic.ui;

import com.velvotec.knoknok.home.ui.ScreenBottomDialog;

/**
 * The posts filter: the same choices as the people filter.
 */
public class ScreenDynamicBottomDialog extends ScreenBottomDialog {
}
