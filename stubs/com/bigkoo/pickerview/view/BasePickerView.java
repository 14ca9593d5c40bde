// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.BasePickerView): the custom layout,
// set up by the CustomListener, shown in a Dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public class BasePickerView {
    protected final PickerOptions options;
    protected final View contentView;
    private final Dialog dialog;

    BasePickerView(PickerOptions options) {
        this.options = options;
        contentView = LayoutInflater.from(options.context).inflate(options.layoutRes, null);
        if (options.customListener != null) options.customListener.customLayout(contentView);
        // Always a Dialog here; the library adds its view to the activity's decor view unless
        // isDialog was set.
        dialog = new Dialog(options.context);
        dialog.setContentView(contentView);
        dialog.setCancelable(options.cancelable);
    }

    /** The wheel with that id name in the custom layout, or null. */
    WheelView wheel(String idName) {
        int id = options.context.getResources().getIdentifier(idName, "id", options.context.getPackageName());
        View v = id == 0 ? null : contentView.findViewById(id);
        return v instanceof WheelView ? (WheelView) v : null;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
