// Stand-in for RongCloud IMKit 2.x (io.rong.imkit.activity.PicturePagerActivity): the picture
// viewer of image messages; this stand-in shows an empty screen (no message pictures here).
package io.rong.imkit.activity;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public class PicturePagerActivity extends FragmentActivity {
    public boolean onPictureLongClick(View view, Uri thumbUri, Uri largeImageUri) {
        return false;
    }
}
