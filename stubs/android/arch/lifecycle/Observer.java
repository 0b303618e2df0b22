// Stand-in for android.arch.lifecycle.Observer (livedata-core 1.1.x, not served here).
package android.arch.lifecycle;

/**
 * Receives the values of a LiveData.
 */
public interface Observer<T> {
    void onChanged(T t);
}
