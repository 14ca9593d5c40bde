/*
 * Binds the activity's text views and recycler view into its fields, and routes taps on the rows
 * and the save view to the activity's single onClick through debounced listeners. The constructor
 * must run after the layout is set, because every lookup is required and fails on a missing id.
 * unbind undoes both jobs, clearing the activity's fields and detaching every listener, and it may
 * run only once.
 */
package com.velvotec.knoknok.mine.ui;

import android.view.View;

import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotec.knoknok.R;

/**
 * Binds EditUserInfoActivity's views and clicks (written by hand in ButterKnife's generated form).
 */
public class EditUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private EditUserInfoActivity target;
  /**
   * Each clickable view is kept so unbind can remove its listener; the text fields need no copy
   * here because they live on the activity.
   */
  private View viewLlNickname;
  private View viewRlBirthday;
  private View viewRlDatingOurpose;
  private View viewRlWhatapp;
  private View viewRlGender;
  private View viewRlEmotional;
  private View viewRlReligion;
  private View viewRlDrink;
  private View viewRlSmoke;
  private View viewRlHeight;
  private View viewRlWeight;
  private View viewRlCity;
  private View viewRlHomeTown;
  private View viewTvSave;
  private View viewRlOccupation;
  private View viewRlMonthlyIncome;
  private View viewRlWorkTime;
  private View viewRlUniversity;
  private View viewRlGraduation;
  private View viewRlCompany;

  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found. The layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value matters only until it is saved in the
    // matching field.
    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view is not of the given class, so a layout change shows up at bind time rather than as
    // a null later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCompletion = Utils.findRequiredViewAsType(source, R.id.tv_completion, "field 'tvCompletion'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvDatingOurpose = Utils.findRequiredViewAsType(source, R.id.tv_dating_ourpose, "field 'tvDatingOurpose'", TextView.class);
    target.tvWhatapp = Utils.findRequiredViewAsType(source, R.id.tv_whatapp, "field 'tvWhatapp'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvEmotional = Utils.findRequiredViewAsType(source, R.id.tv_emotional, "field 'tvEmotional'", TextView.class);
    target.tvReligion = Utils.findRequiredViewAsType(source, R.id.tv_religion, "field 'tvReligion'", TextView.class);
    target.tvDrink = Utils.findRequiredViewAsType(source, R.id.tv_drink, "field 'tvDrink'", TextView.class);
    target.tvSmoke = Utils.findRequiredViewAsType(source, R.id.tv_smoke, "field 'tvSmoke'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvHomeTown = Utils.findRequiredViewAsType(source, R.id.tv_home_town, "field 'tvHomeTown'", TextView.class);
    target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvMonthlyIncome = Utils.findRequiredViewAsType(source, R.id.tv_monthly_income, "field 'tvMonthlyIncome'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvUniversity = Utils.findRequiredViewAsType(source, R.id.tv_university, "field 'tvUniversity'", TextView.class);
    target.tvGraduation = Utils.findRequiredViewAsType(source, R.id.tv_graduation, "field 'tvGraduation'", TextView.class);
    // recycleview is the only field bound to a view that is not text, and unbind clears it with
    // the rest.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    // The third argument only names the handler in the failure message; all the listeners below
    // call the same onClick.
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onClick'");
    viewLlNickname = view;
    // The debouncing listener shares one enabled flag across all its instances and turns it back
    // on at the next main-thread pass. Two taps in quick succession, even on different rows,
    // therefore fire onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so the one onClick receives the view, and with it the
        // id, of whichever row was hit.
        target.onClick(p0);
      }
    });
    // Each row below repeats this pattern: find the required view, keep it, and attach a debounced
    // listener. The order matches the order in which unbind detaches them.
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onClick'");
    viewRlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dating_ourpose, "method 'onClick'");
    viewRlDatingOurpose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_whatapp, "method 'onClick'");
    viewRlWhatapp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onClick'");
    viewRlGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_emotional, "method 'onClick'");
    viewRlEmotional = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_religion, "method 'onClick'");
    viewRlReligion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drink, "method 'onClick'");
    viewRlDrink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_smoke, "method 'onClick'");
    viewRlSmoke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_height, "method 'onClick'");
    viewRlHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weight, "method 'onClick'");
    viewRlWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "method 'onClick'");
    viewRlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_town, "method 'onClick'");
    viewRlHomeTown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save view goes through the same debounced onClick as the rows, so a save tap that comes
    // right after a row tap, before the flag resets, is dropped.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_occupation, "method 'onClick'");
    viewRlOccupation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_monthly_income, "method 'onClick'");
    viewRlMonthlyIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every handler has the same one-line body. Adding a row means adding a field, a block here
    // and a matching pair in unbind; otherwise the new listener is never removed.
    view = Utils.findRequiredView(source, R.id.rl_work_time, "method 'onClick'");
    viewRlWorkTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_university, "method 'onClick'");
    viewRlUniversity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_graduation, "method 'onClick'");
    viewRlGraduation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last binding. Once the constructor returns, every field is set and every
    // listener attached; a missing id anywhere above stops the constructor at that point, with the
    // earlier fields already set.
    view = Utils.findRequiredView(source, R.id.rl_company, "method 'onClick'");
    viewRlCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local variable so the field can be cleared before the rest of the work.
    EditUserInfoActivity target = this.target;
    // A second call finds target null and throws, so unbind must run exactly once for each
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its hold on the views, so activity code that reads them
    // after unbind gets null.
    target.toolbar = null;
    target.tvCompletion = null;
    target.tvNickname = null;
    target.tvBirthday = null;
    target.tvDatingOurpose = null;
    target.tvWhatapp = null;
    target.tvGender = null;
    target.tvEmotional = null;
    target.tvReligion = null;
    target.tvDrink = null;
    target.tvSmoke = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvCity = null;
    target.tvHomeTown = null;
    target.tvOccupation = null;
    target.tvCompany = null;
    target.tvMonthlyIncome = null;
    target.tvWorkTime = null;
    target.tvUniversity = null;
    target.tvGraduation = null;
    // recycleview is cleared like the text views; its adapter is not touched here.
    target.recycleview = null;
    // Each listener's anonymous class holds the activity, so removing the listener from the view
    // breaks the link from view to activity before the kept reference is dropped.
    viewLlNickname.setOnClickListener(null);
    viewLlNickname = null;
    viewRlBirthday.setOnClickListener(null);
    viewRlBirthday = null;
    viewRlDatingOurpose.setOnClickListener(null);
    viewRlDatingOurpose = null;
    viewRlWhatapp.setOnClickListener(null);
    viewRlWhatapp = null;
    viewRlGender.setOnClickListener(null);
    viewRlGender = null;
    viewRlEmotional.setOnClickListener(null);
    viewRlEmotional = null;
    viewRlReligion.setOnClickListener(null);
    viewRlReligion = null;
    viewRlDrink.setOnClickListener(null);
    viewRlDrink = null;
    viewRlSmoke.setOnClickListener(null);
    viewRlSmoke = null;
    viewRlHeight.setOnClickListener(null);
    viewRlHeight = null;
    viewRlWeight.setOnClickListener(null);
    viewRlWeight = null;
    viewRlCity.setOnClickListener(null);
    viewRlCity = null;
    viewRlHomeTown.setOnClickListener(null);
    viewRlHomeTown = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewRlOccupation.setOnClickListener(null);
    viewRlOccupation = null;
    viewRlMonthlyIncome.setOnClickListener(null);
    viewRlMonthlyIncome = null;
    viewRlWorkTime.setOnClickListener(null);
    viewRlWorkTime = null;
    viewRlUniversity.setOnClickListener(null);
    viewRlUniversity = null;
    viewRlGraduation.setOnClickListener(null);
    viewRlGraduation = null;
    // This is the last view detached; after it the binding holds no views and no target.
    viewRlCompany.setOnClickListener(null);
    viewRlCompany = null;
  }
}
