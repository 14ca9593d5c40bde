// Stand-in for Matisse (com.zhihu.matisse.Matisse): picks images through the system picker
// (ACTION_GET_CONTENT) instead of Matisse's own gallery screen.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    final Activity activity;
    final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.requireActivity(), fragment);
    }

    /**
     * The mime-type set is ignored in this stub, unlike Matisse, which limits the gallery to those
     * types.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this);
    }

    /** The picked items of a result Intent. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }
}
