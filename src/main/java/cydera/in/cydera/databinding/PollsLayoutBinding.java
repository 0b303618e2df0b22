package cydera.in.cydera.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cydera.in.cydera.model.Poll;

/**
 * Typed handle on the views of R.layout.polls_layout (the poll card before a vote): the radio
 * group with its three options, the submit button, and the bound Poll.
 */
public abstract class PollsLayoutBinding extends ViewDataBinding {
    /**
     * pollBtn, radioBtn3 and radioGroup are found by id only. radioBtn1 and radioBtn2 also carry
     * bound text.
     */
    @NonNull
    public final Button pollBtn;
    @NonNull
    public final RadioButton radioBtn1;
    @NonNull
    public final RadioButton radioBtn2;
    @NonNull
    public final RadioButton radioBtn3;
    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Null until setPolls is called.
     */
    @Bindable
    protected Poll mPolls;

    /**
     * The argument order must match what the implementation passes. The implementation takes these
     * from slots 11, 7, 8, 10 and 9.
     */
    protected PollsLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                 Button pollBtn, RadioButton radioBtn1, RadioButton radioBtn2, RadioButton radioBtn3, RadioGroup radioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pollBtn = pollBtn;
        this.radioBtn1 = radioBtn1;
        this.radioBtn2 = radioBtn2;
        this.radioBtn3 = radioBtn3;
        this.radioGroup = radioGroup;
    }

    /**
     * Implementations store the Poll, mark it dirty and schedule a rebind.
     */
    public abstract void setPolls(@Nullable Poll polls);
}
