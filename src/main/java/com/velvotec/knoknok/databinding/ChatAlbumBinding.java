/*
 * Holds the views of the chat_album layout: a ConstraintLayout root, a RecyclerView and a
 * LinearLayout. The inflate methods produce the root and pass it to bind. bind looks each child up
 * by id in order and either returns a holder or throws, naming the first id it could not find.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

public final class ChatAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout tvOpenAlbum;

  private ChatAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull LinearLayout tvOpenAlbum) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.tvOpenAlbum = tvOpenAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root rather than parent.
    // Attaching happens afterwards with addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.chat_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAlbumBinding bind(@NonNull View rootView) {
    // After a break, id holds the resource id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so the code after the
    // block runs only when a view is missing.
    missingId: {
      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvOpenAlbum;
      LinearLayout tvOpenAlbum = rootView.findViewById(id);
      if (tvOpenAlbum == null) {
        break missingId;
      }

      return new ChatAlbumBinding((ConstraintLayout) rootView, recycleView, tvOpenAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
