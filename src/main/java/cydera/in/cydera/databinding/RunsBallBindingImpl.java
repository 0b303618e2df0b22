/*
 * Concrete binding for the runs_ball layout that has no variables and no expressions. The
 * constructor uses mapBindings to place the root ConstraintLayout in slot 0 and ball_text in slot
 * 1, then hands both to the superclass. The dirty-flag methods keep the usual lock-guarded
 * protocol, but executeBindings only takes and clears the flags and never touches a view.
 */
package cydera.in.cydera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cydera.in.cydera.R;

public class RunsBallBindingImpl extends RunsBallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only ball_text needs an id entry; the root always occupies slot 0, so the array of size
        // 2 below covers both.
        sViewsWithIds.put(R.id.ball_text, 1);
    }
    private long mDirtyFlags = -1;

    public RunsBallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RunsBallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        // Clears the binding tag on the root layout that mapBindings relied on.
        this.runBall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; setting it makes hasPendingBindings report true until
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are checked, so this returns true whatever id or value is passed, and
        // nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, but no view updates follow because the
        // layout binds no data.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
