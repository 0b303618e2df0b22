// Stand-in for android.arch.lifecycle.ViewModelStoreOwner (viewmodel 1.1.x, not served here).
package android.arch.lifecycle;

/**
 * Something that keeps a ViewModelStore, such as extensions' HolderFragment.
 */
public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
