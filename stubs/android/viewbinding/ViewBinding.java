// Stand-in for android.viewbinding.ViewBinding (androidx viewbinding, not served here).
// databinding library 9.3.2's ViewDataBinding implements it.
package android.viewbinding;

import android.view.View;

/**
 * A class that holds the views of a layout.
 */
public interface ViewBinding {
    View getRoot();
}
