/*
 * Adds a location entry to the Rong IM chat extension bar. Clicking it asks for fine-location
 * permission and opens BaiDuLocationActivity for a result. The returned extras are turned into a
 * LocationMessage and sent to the current conversation. onClick stores the conversation type and
 * target id in fields that onActivityResult reads later, so onClick must run first.
 */
package com.velvotec.knoknok.im.extension;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.velvotec.knoknok.R;
import com.velvotec.knoknok.common.utils.ToastUtils;
import com.velvotec.knoknok.message.ui.BaiDuLocationActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

public class BaiDuLocationPlugin implements IPluginModule {

    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_ext_plugin_location_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getResources().getString(R.string.location);
    }

    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        // Saved here because onActivityResult receives only the intent, not the extension.
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();

        // The permission answer arrives asynchronously; on denial only a toast is shown and no
        // activity starts.
        new RxPermissions(currentFragment)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // Request code 5 goes to the extension, which routes the result back to
                        // this plugin's onActivityResult.
                        extension.startActivityForPluginResult(new Intent(currentFragment.getActivity(),
                                BaiDuLocationActivity.class), 5, BaiDuLocationPlugin.this);

                    } else {
                        ToastUtils.showToast(currentFragment.getString(R.string.toast_set_location_permission));
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a null intent skips sending; a missing coordinate extra defaults to 0.
        if (data != null) {
            LocationMessage locationMessage = LocationMessage.obtain(data.getDoubleExtra("latitude", 0), data
                    .getDoubleExtra("longitude", 0), data.getStringExtra("address"), Uri.parse(data.getStringExtra
                    ("locuri")));
            // Addressed with the targetId and conversationType saved by the latest onClick.
            RongIM.getInstance().sendLocationMessage(Message.obtain(targetId, conversationType, locationMessage), null, null, null);
        }
    }

}
