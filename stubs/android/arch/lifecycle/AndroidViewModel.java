// Stand-in for android.arch.lifecycle.AndroidViewModel (viewmodel 1.1.x, not served here).
package android.arch.lifecycle;

import android.app.Application;

/**
 * A ViewModel made with the Application, by ViewModelProvider.AndroidViewModelFactory.
 */
public class AndroidViewModel extends ViewModel {
    /**
     * The application is dropped here; the library's AndroidViewModel keeps it for
     * getApplication(), which this stub lacks.
     */
    public AndroidViewModel(Application application) {
    }
}
