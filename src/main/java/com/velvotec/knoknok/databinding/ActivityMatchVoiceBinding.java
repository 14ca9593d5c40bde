/*
 * Binds the twelve child views of the activity_match_voice layout to typed final fields, so
 * callers can reach them without calling findViewById themselves. A caller either inflates the
 * layout through one of the two inflate methods or passes an already inflated tree to bind. Both
 * inflate paths end in bind, the only caller of the private constructor. bind looks each view up
 * in field order and either returns a binding with every field filled or throws, naming the first
 * view it could not find. The root must be a LinearLayout.
 */
package com.velvotec.knoknok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotec.knoknok.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMatchVoiceBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Chronometer chronometer;

    @NonNull
    public final ImageView hangUp;

    @NonNull
    public final CircleImageView ivPeerAvatar;

    @NonNull
    public final CircleImageView ivSelfAvatar;

    @NonNull
    public final RelativeLayout rl1;

    @NonNull
    public final ImageView rlMute;

    @NonNull
    public final ImageView rlMuteMic;

    @NonNull
    public final RelativeLayout rlTopicNext;

    @NonNull
    public final CircleImageView toolbarAvatar;

    @NonNull
    public final ImageView toolbarHangUp;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvTopic;

    /**
     * Reached only from bind after every lookup succeeded, so each argument is non-null and
     * rootView is the tree that bind searched.
     */
    private ActivityMatchVoiceBinding(@NonNull LinearLayout rootView,
          @NonNull Chronometer chronometer, @NonNull ImageView hangUp,
          @NonNull CircleImageView ivPeerAvatar, @NonNull CircleImageView ivSelfAvatar,
          @NonNull RelativeLayout rl1, @NonNull ImageView rlMute, @NonNull ImageView rlMuteMic,
          @NonNull RelativeLayout rlTopicNext, @NonNull CircleImageView toolbarAvatar,
          @NonNull ImageView toolbarHangUp, @NonNull TextView tvNickname,
          @NonNull TextView tvTopic) {
        this.rootView = rootView;
        this.chronometer = chronometer;
        this.hangUp = hangUp;
        this.ivPeerAvatar = ivPeerAvatar;
        this.ivSelfAvatar = ivSelfAvatar;
        this.rl1 = rl1;
        this.rlMute = rlMute;
        this.rlMuteMic = rlMuteMic;
        this.rlTopicNext = rlTopicNext;
        this.toolbarAvatar = toolbarAvatar;
        this.toolbarHangUp = toolbarHangUp;
        this.tvNickname = tvNickname;
        this.tvTopic = tvTopic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must place getRoot() into a window
     * or container itself.
     */
    @NonNull
    public static ActivityMatchVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMatchVoiceBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because LayoutInflater.inflate returns the parent, not the
        // layout root, when it attaches. Adding the view by hand afterwards keeps root pointing at
        // the layout's own root, which bind needs. Passing parent still lets the inflater build
        // layout parameters for it.
        View root = inflater.inflate(R.layout.activity_match_voice, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent; with a null parent this call
            // throws NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMatchVoiceBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this labeled block while id still holds the id just tried,
        // and only a full pass reaches the return inside it. For example, if chronometer and
        // hangUp are found but ivPeerAvatar is not, id is R.id.ivPeerAvatar at the break and the
        // remaining nine lookups are skipped.
        missingId: {
            id = R.id.chronometer;
            Chronometer chronometer = rootView.findViewById(id);
            if (chronometer == null) {
                break missingId;
            }

            id = R.id.hangUp;
            ImageView hangUp = rootView.findViewById(id);
            if (hangUp == null) {
                break missingId;
            }

            id = R.id.ivPeerAvatar;
            CircleImageView ivPeerAvatar = rootView.findViewById(id);
            if (ivPeerAvatar == null) {
                break missingId;
            }

            id = R.id.ivSelfAvatar;
            CircleImageView ivSelfAvatar = rootView.findViewById(id);
            if (ivSelfAvatar == null) {
                break missingId;
            }

            id = R.id.rl1;
            RelativeLayout rl1 = rootView.findViewById(id);
            if (rl1 == null) {
                break missingId;
            }

            id = R.id.rlMute;
            ImageView rlMute = rootView.findViewById(id);
            if (rlMute == null) {
                break missingId;
            }

            id = R.id.rlMuteMic;
            ImageView rlMuteMic = rootView.findViewById(id);
            if (rlMuteMic == null) {
                break missingId;
            }

            id = R.id.rlTopicNext;
            RelativeLayout rlTopicNext = rootView.findViewById(id);
            if (rlTopicNext == null) {
                break missingId;
            }

            id = R.id.toolbarAvatar;
            CircleImageView toolbarAvatar = rootView.findViewById(id);
            if (toolbarAvatar == null) {
                break missingId;
            }

            id = R.id.toolbarHangUp;
            ImageView toolbarHangUp = rootView.findViewById(id);
            if (toolbarHangUp == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tvTopic;
            TextView tvTopic = rootView.findViewById(id);
            if (tvTopic == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the tree's root is not a LinearLayout, even
            // when every child was found.
            return new ActivityMatchVoiceBinding((LinearLayout) rootView, chronometer, hangUp,
                    ivPeerAvatar, ivSelfAvatar, rl1, rlMute, rlMuteMic, rlTopicNext, toolbarAvatar,
                    toolbarHangUp, tvNickname, tvTopic);
        }
        // Turns the numeric id into its full resource name, in package:type/entry form, so the
        // message names the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
