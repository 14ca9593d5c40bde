// Stand-in for RongCloud CallKit (io.rong.callkit.RongCallKit): a one-to-one call is started
// through the RongCallClient stand-in (no call screen of its own).
package io.rong.callkit;

import android.content.Context;

import java.util.Collections;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.imlib.model.Conversation;

public class RongCallKit {
    public static void startSingleCall(Context context, String targetId, CallMediaType mediaType) {
        RongCallClient.getInstance().startCall(Conversation.ConversationType.PRIVATE, targetId,
                Collections.singletonList(targetId), null,
                mediaType == CallMediaType.CALL_MEDIA_TYPE_VIDEO ? RongCallCommon.CallMediaType.VIDEO : RongCallCommon.CallMediaType.AUDIO, null);
    }

    public enum CallMediaType {
        CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO
    }
}
