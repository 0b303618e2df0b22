// Stand-in for android.arch.lifecycle.LiveData (livedata-core 1.1.x, not served here).
// Written from its callers: the app, livedata 1.1.0 (MediatorLiveData, ComputableLiveData),
// Room 1.1.1 runtime and databinding library 9.3.2 (ViewDataBinding).
package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds a value and hands each new value to its observers. An observer tied to a lifecycle owner
 * is active only while the owner is at least STARTED and is removed when the owner is destroyed;
 * an observer added with observeForever is always active. Observers only ever see values that
 * were set after they last saw one, and never see a value until one has been set.
 */
public abstract class LiveData<T> {
    static final int START_VERSION = -1;
    private static final Object NOT_SET = new Object();

    private final Map<Observer<T>, ObserverWrapper> observers = new LinkedHashMap<>();
    private int activeCount = 0;
    private volatile Object data = NOT_SET;
    private int version = START_VERSION;

    private final Object pendingLock = new Object();
    private Object pendingData = NOT_SET;

    private boolean dispatching;
    private boolean dispatchInvalidated;

    private final Runnable postValueRunnable = new Runnable() {
        @Override
        @SuppressWarnings("unchecked")
        public void run() {
            Object value;
            synchronized (pendingLock) {
                value = pendingData;
                pendingData = NOT_SET;
            }
            setValue((T) value);
        }
    };

    /**
     * Adds an observer that receives values while the owner is at least STARTED. It is removed
     * when the owner is destroyed. Nothing happens if the owner is already destroyed.
     */
    public void observe(LifecycleOwner owner, Observer<T> observer) {
        assertMainThread("observe");
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        ObserverWrapper existing = observers.get(observer);
        if (existing != null) {
            if (!existing.isAttachedTo(owner)) {
                throw new IllegalArgumentException(
                        "Cannot add the same observer with different lifecycles");
            }
            return;
        }
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, observer);
        observers.put(observer, wrapper);
        // The lifecycle replays its events up to the current state, which activates the wrapper
        // (and delivers the current value) when the owner is already started.
        owner.getLifecycle().addObserver(wrapper);
    }

    /**
     * Adds an observer that is always active, until removed with removeObserver.
     */
    public void observeForever(Observer<T> observer) {
        assertMainThread("observeForever");
        ObserverWrapper existing = observers.get(observer);
        if (existing instanceof LiveData.LifecycleBoundObserver) {
            throw new IllegalArgumentException(
                    "Cannot add the same observer with different lifecycles");
        }
        if (existing != null) {
            return;
        }
        AlwaysActiveObserver wrapper = new AlwaysActiveObserver(observer);
        observers.put(observer, wrapper);
        wrapper.activeStateChanged(true);
    }

    public void removeObserver(Observer<T> observer) {
        assertMainThread("removeObserver");
        ObserverWrapper removed = observers.remove(observer);
        if (removed == null) {
            return;
        }
        removed.detachObserver();
        removed.activeStateChanged(false);
    }

    /**
     * Removes every observer that was added with the given owner.
     */
    public void removeObservers(LifecycleOwner owner) {
        assertMainThread("removeObservers");
        List<Map.Entry<Observer<T>, ObserverWrapper>> entries =
                new ArrayList<>(observers.entrySet());
        for (Map.Entry<Observer<T>, ObserverWrapper> entry : entries) {
            if (entry.getValue().isAttachedTo(owner)) {
                removeObserver(entry.getKey());
            }
        }
    }

    /**
     * Hands the value to the main thread, where it is set. When several values are posted before
     * the main thread runs, only the last one is set.
     */
    protected void postValue(T value) {
        boolean alreadyPosted;
        synchronized (pendingLock) {
            alreadyPosted = pendingData != NOT_SET;
            pendingData = value;
        }
        if (alreadyPosted) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(postValueRunnable);
    }

    /**
     * Sets the value and delivers it to the active observers. Must be called on the main thread.
     */
    protected void setValue(T value) {
        assertMainThread("setValue");
        version++;
        data = value;
        dispatchingValue(null);
    }

    /**
     * Returns the current value, or null if none has been set.
     */
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object value = data;
        if (value == NOT_SET) {
            return null;
        }
        return (T) value;
    }

    /**
     * Counts the values set so far, starting from -1 before the first one.
     */
    int getVersion() {
        return version;
    }

    /**
     * Called when the number of active observers goes from 0 to 1.
     */
    protected void onActive() {
    }

    /**
     * Called when the number of active observers goes from 1 to 0.
     */
    protected void onInactive() {
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }

    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    /**
     * Delivers the value to one observer, or to all of them when initiator is null. A setValue
     * made by an observer while values are being delivered restarts the delivery to all.
     */
    private void dispatchingValue(ObserverWrapper initiator) {
        if (dispatching) {
            dispatchInvalidated = true;
            return;
        }
        dispatching = true;
        do {
            dispatchInvalidated = false;
            if (initiator != null) {
                considerNotify(initiator);
                initiator = null;
            } else {
                // A copy, so observers may add or remove observers while being notified.
                List<ObserverWrapper> wrappers = new ArrayList<>(observers.values());
                for (ObserverWrapper wrapper : wrappers) {
                    considerNotify(wrapper);
                    if (dispatchInvalidated) {
                        break;
                    }
                }
            }
        } while (dispatchInvalidated);
        dispatching = false;
    }

    @SuppressWarnings("unchecked")
    private void considerNotify(ObserverWrapper wrapper) {
        if (!wrapper.active) {
            return;
        }
        // The owner may have stopped without this wrapper having heard of it yet.
        if (!wrapper.shouldBeActive()) {
            wrapper.activeStateChanged(false);
            return;
        }
        if (wrapper.lastVersion >= version) {
            return;
        }
        wrapper.lastVersion = version;
        wrapper.observer.onChanged((T) data);
    }

    private static void assertMainThread(String methodName) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException(
                    "Cannot invoke " + methodName + " on a background thread");
        }
    }

    private abstract class ObserverWrapper {
        final Observer<T> observer;
        boolean active;
        int lastVersion = START_VERSION;

        ObserverWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        abstract boolean shouldBeActive();

        boolean isAttachedTo(LifecycleOwner owner) {
            return false;
        }

        void detachObserver() {
        }

        void activeStateChanged(boolean newActive) {
            if (newActive == active) {
                return;
            }
            active = newActive;
            boolean wasInactive = activeCount == 0;
            activeCount += active ? 1 : -1;
            if (wasInactive && active) {
                onActive();
            }
            if (activeCount == 0 && !active) {
                onInactive();
            }
            if (active) {
                dispatchingValue(this);
            }
        }
    }

    private class LifecycleBoundObserver extends ObserverWrapper
            implements GenericLifecycleObserver {
        private final LifecycleOwner owner;

        LifecycleBoundObserver(LifecycleOwner owner, Observer<T> observer) {
            super(observer);
            this.owner = owner;
        }

        @Override
        boolean shouldBeActive() {
            return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            activeStateChanged(shouldBeActive());
        }

        @Override
        boolean isAttachedTo(LifecycleOwner owner) {
            return this.owner == owner;
        }

        @Override
        void detachObserver() {
            owner.getLifecycle().removeObserver(this);
        }
    }

    private class AlwaysActiveObserver extends ObserverWrapper {
        AlwaysActiveObserver(Observer<T> observer) {
            super(observer);
        }

        @Override
        boolean shouldBeActive() {
            return true;
        }
    }
}
