/*
 * Mirrors whichever LiveData was most recently passed to setSource, re-emitting its values through
 * this MutableLiveData. The forwarding observer is attached to the source only while this object
 * has active observers; onActive, onInactive and setSource attach or detach it as that state
 * changes.
 */
package com.velvotec.knoknok.im.livedata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class SingleSourceLiveData<T> extends MutableLiveData<T> {

    private LiveData<T> lastSource;

    private T lastData;

    private final Observer<T> observer = new Observer<T>() {

        @Override
        public void onChanged(@Nullable T t) {
            // Skips a non-null value that is the same instance as the last one forwarded, while
            // null is always passed on; lastData is not cleared when the source changes, so a new
            // source emitting that same instance is skipped too.
            if (t != null && t == lastData) {
                return;
            }

            lastData = t;
            setValue(t);
        }
    };

    public void setSource(@NonNull LiveData<T> source) {
        if (lastSource == source) {
            return;
        }

        if (lastSource != null) {
            lastSource.removeObserver(observer);
        }

        lastSource = source;

        if (hasActiveObservers()) {
            lastSource.observeForever(observer);
        }
    }

    @Override
    protected void onActive() {
        super.onActive();

        if (lastSource != null) {
            lastSource.observeForever(observer);
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();

        if (lastSource != null) {
            lastSource.removeObserver(observer);
        }
    }
}
