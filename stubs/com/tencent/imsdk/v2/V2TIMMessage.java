// Stand-in for Tencent IM V2 (com.tencent.imsdk.v2): a one-to-one message; the sender and the receiver
// each keep their own copy (isSelf differs).
package com.tencent.imsdk.v2;

public class V2TIMMessage implements Cloneable {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    private final int elemType;
    String msgID;
    String sender;
    boolean self;
    String faceUrl;
    long timestamp;
    V2TIMTextElem textElem;
    V2TIMImageElem imageElem;
    V2TIMSoundElem soundElem;
    V2TIMCustomElem customElem;

    V2TIMMessage(int elemType) { this.elemType = elemType; }

    public int getElemType() { return elemType; }

    public String getSender() { return sender; }

    public boolean isSelf() { return self; }

    public String getFaceUrl() { return faceUrl; }

    public V2TIMTextElem getTextElem() { return textElem; }

    public V2TIMImageElem getImageElem() { return imageElem; }

    public V2TIMSoundElem getSoundElem() { return soundElem; }

    public V2TIMCustomElem getCustomElem() { return customElem; }

    /** The receiver's copy: not self, and its sound has no local path yet. */
    V2TIMMessage received() {
        try {
            V2TIMMessage m = (V2TIMMessage) clone();
            m.self = false;
            if (soundElem != null) m.soundElem = new V2TIMSoundElem(soundElem.uuid, "", soundElem.getDuration());
            return m;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
