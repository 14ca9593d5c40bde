// Stand-in for RongCloud IMLib 2.x (io.rong.imlib.model.MentionedInfo): the @-mentions of a message.
package io.rong.imlib.model;

public class MentionedInfo {
}
