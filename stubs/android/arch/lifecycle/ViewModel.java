// Stand-in for android.arch.lifecycle.ViewModel (viewmodel 1.1.x, not served here).
package android.arch.lifecycle;

/**
 * Data for a screen, kept in a ViewModelStore so that it outlives configuration changes.
 */
public abstract class ViewModel {
}
