// Stand-in for android.arch.lifecycle.MutableLiveData (livedata-core 1.1.x, not served here).
package android.arch.lifecycle;

/**
 * A LiveData whose value anyone may set or post.
 */
public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
