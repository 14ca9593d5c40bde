/*
 * Binds the fragment_custom_avatar_face layout, a FrameLayout root holding two RecyclerViews and a
 * LinearLayout. The inflate overloads inflate the layout without attaching it, add it to the
 * parent on request, and pass the root to bind. bind looks up colorRecyclerView, llColor and
 * recyclerView in that order and throws on the first one that is absent.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class FragmentCustomAvatarFaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Argument order matches the order in which bind finds the views.
   */
  private FragmentCustomAvatarFaceBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView colorRecyclerView, @NonNull LinearLayout llColor,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.colorRecyclerView = colorRecyclerView;
    this.llColor = llColor;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomAvatarFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes yield no LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomAvatarFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_avatar_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomAvatarFaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Because id is updated before every lookup, an absent llColor after a found
      // colorRecyclerView leaves id equal to R.id.llColor, and recyclerView is not searched.
      id = R.id.colorRecyclerView;
      RecyclerView colorRecyclerView = rootView.findViewById(id);
      if (colorRecyclerView == null) {
        break missingId;
      }

      id = R.id.llColor;
      LinearLayout llColor = rootView.findViewById(id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // All three lookups succeeded by this point; the cast requires the root to be a FrameLayout.
      return new FragmentCustomAvatarFaceBinding((FrameLayout) rootView, colorRecyclerView, llColor,
          recyclerView);
    }
    // The message carries the full resource name of the saved id, not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
