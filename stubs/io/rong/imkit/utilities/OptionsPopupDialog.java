// Stand-in for RongCloud IMKit 2.x (io.rong.imkit.utilities.OptionsPopupDialog): a list of options
// in a dialog.
package io.rong.imkit.utilities;

import android.app.AlertDialog;
import android.content.Context;

public class OptionsPopupDialog {
    private final AlertDialog.Builder builder;
    private final String[] options;

    private OptionsPopupDialog(Context context, String[] options) {
        this.builder = new AlertDialog.Builder(context);
        this.options = options;
    }

    public static OptionsPopupDialog newInstance(Context context, String[] options) {
        return new OptionsPopupDialog(context, options);
    }

    /**
     * In this stub the options reach the dialog only through this call, so a dialog shown without
     * a listener lists none, unlike IMKit's.
     */
    public OptionsPopupDialog setOptionsPopupDialogListener(OnOptionsItemClickedListener listener) {
        builder.setItems(options, (dialog, which) -> listener.onOptionsItemClicked(which));
        return this;
    }

    public void show() {
        builder.show();
    }

    public interface OnOptionsItemClickedListener {
        void onOptionsItemClicked(int which);
    }
}
