/*
 * Binds the views of the R.layout.activity_language tree to typed fields. Either inflate builds
 * the tree and hands its root to bind. bind looks up nine required views by id and passes them,
 * with the root, to the private constructor. An instance exists only when every lookup succeeded,
 * so callers can read getRoot and the public final fields without null checks.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbAr;

  @NonNull
  public final RadioButton rbAuto;

  @NonNull
  public final RadioButton rbChinese;

  @NonNull
  public final RadioButton rbEnglish;

  @NonNull
  public final RadioButton rbIn;

  @NonNull
  public final RadioButton rbPt;

  @NonNull
  public final RadioButton rbTraditionalChinese;

  @NonNull
  public final RadioGroup rgLanguage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are positional, and seven of them share the RadioButton type, so swapping two of
   * them would still compile but bind the wrong buttons.
   */
  private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbAr,
      @NonNull RadioButton rbAuto, @NonNull RadioButton rbChinese, @NonNull RadioButton rbEnglish,
      @NonNull RadioButton rbIn, @NonNull RadioButton rbPt,
      @NonNull RadioButton rbTraditionalChinese, @NonNull RadioGroup rgLanguage,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rbAr = rbAr;
    this.rbAuto = rbAuto;
    this.rbChinese = rbChinese;
    this.rbEnglish = rbEnglish;
    this.rbIn = rbIn;
    this.rbPt = rbPt;
    this.rbTraditionalChinese = rbTraditionalChinese;
    this.rgLanguage = rgLanguage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent.
    // parent, when given, still supplies the root's layout params, and attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, so only the first
    // missing view in this order is named. If rb_chinese and toolbar were both absent, the message
    // would name rb_chinese.
    missingId: {
      id = R.id.rb_ar;
      // findViewById searches rootView and every descendant. Its type is inferred from the local,
      // so a view of another class under this id throws ClassCastException here.
      RadioButton rbAr = rootView.findViewById(id);
      if (rbAr == null) {
        break missingId;
      }

      id = R.id.rbAuto;
      RadioButton rbAuto = rootView.findViewById(id);
      if (rbAuto == null) {
        break missingId;
      }

      id = R.id.rb_chinese;
      RadioButton rbChinese = rootView.findViewById(id);
      if (rbChinese == null) {
        break missingId;
      }

      id = R.id.rb_english;
      RadioButton rbEnglish = rootView.findViewById(id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rb_in;
      RadioButton rbIn = rootView.findViewById(id);
      if (rbIn == null) {
        break missingId;
      }

      id = R.id.rb_pt;
      RadioButton rbPt = rootView.findViewById(id);
      if (rbPt == null) {
        break missingId;
      }

      id = R.id.rb_traditional_chinese;
      RadioButton rbTraditionalChinese = rootView.findViewById(id);
      if (rbTraditionalChinese == null) {
        break missingId;
      }

      id = R.id.rgLanguage;
      RadioGroup rgLanguage = rootView.findViewById(id);
      if (rgLanguage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the given root is a LinearLayout.
      return new ActivityLanguageBinding((LinearLayout) rootView, rbAr, rbAuto, rbChinese,
          rbEnglish, rbIn, rbPt, rbTraditionalChinese, rgLanguage, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
