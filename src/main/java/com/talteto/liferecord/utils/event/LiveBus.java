/*
 * Keeps one LiveData per key in a process-wide singleton. with() fetches or creates a channel,
 * setValue publishes, and remove() drops the channel from the map. Each channel counts its
 * setValue calls and wraps every observer so it fires only once that count has passed the value it
 * had when observing began.
 */
package com.talteto.liferecord.utils.event;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * App-wide event channels by key. An observer only receives values set after it subscribed, so a
 * past "auth_failed" does not send every new screen back to the login screen.
 */
public class LiveBus {
    private static final LiveBus INSTANCE = new LiveBus();
    private final Map<String, BusLiveData<?>> bus = new ConcurrentHashMap<>();

    public static LiveBus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> with(String key, Class<T> type) {
        // The same key always returns the same instance whatever type is passed; type only fixes
        // T, and the cast is unchecked.
        return (MutableLiveData<T>) bus.computeIfAbsent(key, k -> new BusLiveData<T>());
    }

    /**
     * Observers already attached to the removed instance stay on it, and a later with() for the
     * key creates a new channel they never see.
     */
    public void remove(String key) {
        bus.remove(key);
    }

    private static class BusLiveData<T> extends MutableLiveData<T> {
        //已设置值的次数
        private int version;

        @Override
        public void setValue(T value) {
            // The count rises before dispatch, so the wrappers compare against the new number.
            version++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            // For example, if version is 3 here, the stored value that LiveData replays on start
            // fails the check 3 > 3 and is dropped, while the next setValue makes version 4 and is
            // delivered.
            int start = version;
            super.observe(owner, new Observer<T>() {
                private int seen = start;

                @Override
                public void onChanged(T value) {
                    if (version > seen) {
                        seen = version;
                        observer.onChanged(value);
                    }
                }
            });
        }
    }
}
