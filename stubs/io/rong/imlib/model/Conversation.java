// Stand-in for RongCloud IMLib 2.x (io.rong.imlib.model.Conversation).
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        /**
         * Fewer types than IMLib's, which also has chat rooms.
         */
        PRIVATE, GROUP, SYSTEM, CUSTOMER_SERVICE
    }
}
