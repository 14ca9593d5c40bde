/*
 * Binds the meet_party_header layout, whose root is a RecyclerView. bind exposes that same root
 * twice, through getRoot and the public hotRv field, so both refer to one object. inflate builds
 * the tree and delegates to bind.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class MeetPartyHeaderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView hotRv;

  private MeetPartyHeaderBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView hotRv) {
    this.rootView = rootView;
    this.hotRv = hotRv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetPartyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetPartyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. Attaching is done by hand when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.meet_party_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetPartyHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done because the root view is itself hotRv. A root of another type fails this
    // cast with ClassCastException.
    RecyclerView hotRv = (RecyclerView) rootView;

    return new MeetPartyHeaderBinding((RecyclerView) rootView, hotRv);
  }
}
