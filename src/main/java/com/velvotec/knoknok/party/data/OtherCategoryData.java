/*
 * Senders build one with a type number, optionally set data, then pass toString() as the command
 * text. Receivers parse that text with JSONObject, or with a Gson type token for the payload type.
 */
package com.velvotec.knoknok.party.data;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * A room message or command: "Type" says what it is, data carries its payload; toString() is its JSON.
 */
public class OtherCategoryData<T> {
    /**
     * The capital key is what receivers look up with getInt("Type"), so renaming it breaks every
     * handler.
     */
    @SerializedName("Type")
    private int type;
    private T data;

    public OtherCategoryData() {
    }

    public OtherCategoryData(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // A fresh Gson on every call; Gson drops null fields by default, so new
        // OtherCategoryData<Any>(9) prints {"Type":9} with no data key.
        return new Gson().toJson(this);
    }
}
