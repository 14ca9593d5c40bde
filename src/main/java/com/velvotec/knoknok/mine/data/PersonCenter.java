/*
 * Pairs an int image and an int title for one entry, with a friendBehaviourCount kept beside them.
 */
package com.velvotec.knoknok.mine.data;

/**
 * Data of the earlier Java screens (a server answer or request body).
 */
public class PersonCenter {
    private int image;
    private int title;
    private int friendBehaviourCount;

    public PersonCenter() {
    }

    /**
     * This constructor leaves friendBehaviourCount at 0; title has no setter, so it is fixed here.
     */
    public PersonCenter(int image, int title) {
        this.image = image;
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getTitle() {
        return title;
    }

    public int getFriendBehaviourCount() {
        return friendBehaviourCount;
    }

    public void setFriendBehaviourCount(int friendBehaviourCount) {
        this.friendBehaviourCount = friendBehaviourCount;
    }
}
