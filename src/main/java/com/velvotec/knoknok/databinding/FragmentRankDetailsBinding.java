/*
 * Holds typed references to the views of the fragment_rank_details layout, so callers read fields
 * instead of repeating findViewById. Both inflate overloads end in bind, which looks up thirteen
 * child views by id in a fixed order and passes them, with the root, to the private constructor.
 * The root must be a CoordinatorLayout because bind casts it to one. A layout missing any of the
 * ids gives no binding at all: bind throws a NullPointerException naming the first id it could not
 * find.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRankDetailsBinding implements ViewBinding {
  /**
   * The inflated layout root itself, returned by getRoot; it is not one of the thirteen lookups,
   * only a cast of the view passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar1;

  @NonNull
  public final CircleImageView ivAvatar2;

  @NonNull
  public final CircleImageView ivAvatar3;

  @NonNull
  public final AppCompatImageView ivGold1;

  @NonNull
  public final AppCompatImageView ivGold2;

  @NonNull
  public final AppCompatImageView ivGold3;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvGold1;

  @NonNull
  public final TextView tvGold2;

  @NonNull
  public final TextView tvGold3;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  private FragmentRankDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircleImageView ivAvatar1, @NonNull CircleImageView ivAvatar2,
      @NonNull CircleImageView ivAvatar3, @NonNull AppCompatImageView ivGold1,
      @NonNull AppCompatImageView ivGold2, @NonNull AppCompatImageView ivGold3,
      @NonNull RecyclerView recycleView, @NonNull TextView tvGold1, @NonNull TextView tvGold2,
      @NonNull TextView tvGold3, @NonNull TextView tvName1, @NonNull TextView tvName2,
      @NonNull TextView tvName3) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivGold1 = ivGold1;
    this.ivGold2 = ivGold2;
    this.ivGold3 = ivGold3;
    this.recycleView = recycleView;
    this.tvGold1 = tvGold1;
    this.tvGold2 = tvGold2;
    this.tvGold3 = tvGold3;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static FragmentRankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
    // parent while leaving the attach step to the next lines; with attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_rank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same subtree whether or not the root was just added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. findViewById searches rootView and its descendants
   * and returns the first match, so if an id occurs twice in the tree, the first view found is the
   * one bound.
   */
  @NonNull
  public static FragmentRankDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed;
    // reaching the return means all thirteen lookups succeeded.
    missingId: {
      id = R.id.ivAvatar1;
      CircleImageView ivAvatar1 = rootView.findViewById(id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      CircleImageView ivAvatar2 = rootView.findViewById(id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      CircleImageView ivAvatar3 = rootView.findViewById(id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivGold1;
      AppCompatImageView ivGold1 = rootView.findViewById(id);
      if (ivGold1 == null) {
        break missingId;
      }

      id = R.id.ivGold2;
      AppCompatImageView ivGold2 = rootView.findViewById(id);
      if (ivGold2 == null) {
        break missingId;
      }

      id = R.id.ivGold3;
      AppCompatImageView ivGold3 = rootView.findViewById(id);
      if (ivGold3 == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvGold1;
      TextView tvGold1 = rootView.findViewById(id);
      if (tvGold1 == null) {
        break missingId;
      }

      id = R.id.tvGold2;
      TextView tvGold2 = rootView.findViewById(id);
      if (tvGold2 == null) {
        break missingId;
      }

      id = R.id.tvGold3;
      TextView tvGold3 = rootView.findViewById(id);
      if (tvGold3 == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvName3;
      TextView tvName3 = rootView.findViewById(id);
      if (tvName3 == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after all lookups
      // have already passed.
      return new FragmentRankDetailsBinding((CoordinatorLayout) rootView, ivAvatar1, ivAvatar2,
          ivAvatar3, ivGold1, ivGold2, ivGold3, recycleView, tvGold1, tvGold2, tvGold3, tvName1,
          tvName2, tvName3);
    }
    // Turns the numeric id back into its full resource name, for example one ending in id/tvName2,
    // so the message names the layout element rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
