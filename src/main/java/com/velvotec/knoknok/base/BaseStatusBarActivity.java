package com.velvotec.knoknok.base;

/**
 * Base of the earlier Java screens that draw under the status bar (the base sets the bar).
 */
public abstract class BaseStatusBarActivity extends BaseActivity {
}
