/*
 * Connects PersonalInfoFragment's view fields to its inflated layout and later clears them. The
 * constructor looks up each view by id inside source and assigns it to the matching field. unbind
 * nulls the same fields and may run only once per instance.
 */
package com.velvotec.knoknok.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.velvotec.knoknok.R;

public class PersonalInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PersonalInfoFragment target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from source or the view
   * is not of the given class, so the layout and the field types must stay in step. For example,
   * rl_career_info and tv_have_data must be LinearLayouts in the layout.
   */
  public PersonalInfoFragment_ViewBinding(PersonalInfoFragment target, View source) {
    this.target = target;

    target.tvIntroductions = Utils.findRequiredViewAsType(source, R.id.tv_introductions, "field 'tvIntroductions'", TextView.class);
    target.llIntroductions = Utils.findRequiredViewAsType(source, R.id.ll_introductions, "field 'llIntroductions'", LinearLayout.class);
    target.tvWhatapp = Utils.findRequiredViewAsType(source, R.id.tv_whatapp, "field 'tvWhatapp'", TextView.class);
    target.tvCareer = Utils.findRequiredViewAsType(source, R.id.tv_career, "field 'tvCareer'", TextView.class);
    target.rlWhatapp = Utils.findRequiredViewAsType(source, R.id.rl_whatapp, "field 'rlWhatapp'", RelativeLayout.class);
    target.flexbox = Utils.findRequiredViewAsType(source, R.id.flexbox, "field 'flexbox'", FlexboxLayout.class);
    target.rlCareerInfo = Utils.findRequiredViewAsType(source, R.id.rl_career_info, "field 'rlCareerInfo'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvHaveData = Utils.findRequiredViewAsType(source, R.id.tv_have_data, "field 'tvHaveData'", LinearLayout.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.llCareer = Utils.findRequiredViewAsType(source, R.id.ll_career, "field 'llCareer'", LinearLayout.class);
    target.llIncome = Utils.findRequiredViewAsType(source, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.llWorkTime = Utils.findRequiredViewAsType(source, R.id.ll_work_time, "field 'llWorkTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalInfoFragment target = this.target;
    // A second unbind call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the fragment outlive its view without keeping the view in
    // memory; a setData call after this would hit null fields.
    target.tvIntroductions = null;
    target.llIntroductions = null;
    target.tvWhatapp = null;
    target.tvCareer = null;
    target.rlWhatapp = null;
    target.flexbox = null;
    target.rlCareerInfo = null;
    target.llNoData = null;
    target.tvHaveData = null;
    target.tvIncome = null;
    target.tvCompany = null;
    target.tvWorkTime = null;
    target.llCareer = null;
    target.llIncome = null;
    target.llCompany = null;
    target.llWorkTime = null;
  }
}
