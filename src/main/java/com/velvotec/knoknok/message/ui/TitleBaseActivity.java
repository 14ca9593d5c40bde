/*
 * Gives subclasses a shared layout with a title bar above a content area. onCreate installs the
 * base layout, and afterwards both setContentView overrides add the subclass's view into the
 * ViewFlipper container instead of replacing the screen. Subclasses must therefore call
 * super.onCreate before setting their content. The title bar's left button finishes the activity.
 */
package com.velvotec.knoknok.message.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.base.BaseActivity;
import com.velvotec.knoknok.widget.SealTitleBar;

/**
 * 带有统一标题的Activity
 */
public abstract class TitleBaseActivity extends BaseActivity {
  private SealTitleBar titleBar;
  private ViewFlipper contentContainer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The superclass method is called here because this class's own overrides add into
    // contentContainer, which is still null at this point.
    super.setContentView(R.layout.activity_base);
    titleBar = findViewById(R.id.title_bar);
    contentContainer = findViewById(R.id.layout_container);
    setTitleBarType(SealTitleBar.Type.NORMAL);

    getTitleBar().setOnBtnLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override
  public void setContentView(View view) {
    // The content is added to fill the container in both directions.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
    contentContainer.addView(view, params);
  }

  @Override
  public void setContentView(int layoutResID) {
    // Because the layout is inflated without a parent, its root layout attributes are dropped and
    // the params above apply instead.
    setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
  }

  public SealTitleBar getTitleBar() {
    return titleBar;
  }

  public void setTitleBarType(SealTitleBar.Type type) {
    titleBar.setType(type);
  }

  @Override
  public void finish() {
    super.finish();
    // The keyboard is hidden on every finish, including the one triggered by the title bar's left
    // button.
    hideInputKeyboard();
  }

  public void setDistance(String distance) {
    titleBar.setDistance(distance);
  }

  public void setTime(long time) {
    titleBar.setTime(time);
  }

}
