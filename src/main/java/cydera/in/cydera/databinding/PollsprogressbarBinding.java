package cydera.in.cydera.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.daimajia.numberprogressbar.NumberProgressBar;

import cydera.in.cydera.model.Poll;

/**
 * Typed handle on the views of R.layout.pollsprogressbar (the poll card shown once a vote is
 * stored): the three result bars by id, and the bound Poll.
 */
public abstract class PollsprogressbarBinding extends ViewDataBinding {
    @NonNull
    public final NumberProgressBar pollA;
    @NonNull
    public final NumberProgressBar pollB;
    @NonNull
    public final NumberProgressBar pollC;

    /**
     * Null until setPollsvalue is called.
     */
    @Bindable
    protected Poll mPollsvalue;

    /**
     * Argument order is pollA, pollB, pollC. A subclass must pass the views found for those ids in
     * that order.
     */
    protected PollsprogressbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                      NumberProgressBar pollA, NumberProgressBar pollB, NumberProgressBar pollC) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.pollA = pollA;
        this.pollB = pollB;
        this.pollC = pollC;
    }

    /**
     * Implementations store the Poll, mark it dirty and schedule a rebind.
     */
    public abstract void setPollsvalue(@Nullable Poll pollsvalue);
}
