/*
 * Abstract binding for the runs_ball layout that exposes its TextView ballText and its root
 * ConstraintLayout runBall as final fields. The inflate overloads all resolve to
 * DataBindingUtil.inflate with R.layout.runs_ball, and those without a component argument pass the
 * default component. The two bind overloads attach to an existing view in the same way, and each
 * casts the result to this type.
 */
package cydera.in.cydera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cydera.in.cydera.R;

public abstract class RunsBallBinding extends ViewDataBinding {

    @NonNull
    public final TextView ballText;

    @NonNull
    public final ConstraintLayout runBall;

    /**
     * The subclass passes in the views it takes from its bindings array, and they are stored here
     * as the public final fields.
     */
    protected RunsBallBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView ballText, ConstraintLayout runBall
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ballText = ballText;
        this.runBall = runBall;
    }

    @NonNull
    public static RunsBallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RunsBallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RunsBallBinding) DataBindingUtil.inflate(inflater, R.layout.runs_ball, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RunsBallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RunsBallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (RunsBallBinding)DataBindingUtil.inflate(inflater, R.layout.runs_ball, null, false, bindingComponent);
    }

    public static RunsBallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from runs_ball, and the layout id is passed so
        // the binding is matched to that layout.
        return (RunsBallBinding)bind(bindingComponent, view, R.layout.runs_ball);
    }

    public static RunsBallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
