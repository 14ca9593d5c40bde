// Stand-in for RongCloud IMKit 2.x (io.rong.imkit.mention.RongMentionManager): no @-mentions are typed here.
package io.rong.imkit.mention;

import io.rong.imlib.model.MentionedInfo;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Always null in this stub; IMKit builds the MentionedInfo from the @-mentions typed in the
     * input bar.
     */
    public MentionedInfo onSendButtonClick() {
        return null;
    }
}
