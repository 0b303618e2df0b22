// Stand-in for android.arch.lifecycle.ViewModelStore (viewmodel 1.1.x, not served here).
package android.arch.lifecycle;

import java.util.HashMap;
import java.util.Map;

/**
 * The ViewModels of one screen, by key. Cleared when the screen is finally destroyed.
 */
public class ViewModelStore {
    private final Map<String, ViewModel> viewModels = new HashMap<>();

    final void put(String key, ViewModel viewModel) {
        viewModels.put(key, viewModel);
    }

    final ViewModel get(String key) {
        return viewModels.get(key);
    }

    public final void clear() {
        // Unlike the library, this never calls any ViewModel's onCleared.
        viewModels.clear();
    }
}
