// Stand-in for RongCloud CallKit (io.rong.callkit.util.BluetoothUtil): no Bluetooth headset here.
package io.rong.callkit.util;

import android.content.Context;

public class BluetoothUtil {
    public static boolean hasBluetoothA2dpConnected() {
        return false;
    }

    /**
     * Does nothing here, whereas CallKit's version stops Bluetooth SCO audio.
     */
    public static void stopBlueToothSco(Context context) {
    }
}
