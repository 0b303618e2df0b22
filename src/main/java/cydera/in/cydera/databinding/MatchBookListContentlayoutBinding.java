package cydera.in.cydera.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cydera.in.cydera.ui.booklist.MatchEntity;

/**
 * Typed handle on the views of R.layout.match_book_list_contentlayout (one row of the match book
 * list): the amount view, which MatchListAdapter fills by hand, and the bound MatchEntity.
 */
public abstract class MatchBookListContentlayoutBinding extends ViewDataBinding {
    /**
     * Only looked up by id; no rebind ever writes its text.
     */
    @NonNull
    public final TextView matchlistAmount;

    /**
     * Null until setMatchlist is called.
     */
    @Bindable
    protected MatchEntity mMatchlist;

    /**
     * The count of observed fields for the base class. The implementation passes 0.
     */
    protected MatchBookListContentlayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                TextView matchlistAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.matchlistAmount = matchlistAmount;
    }

    /**
     * Implementations store the entity, mark it dirty and schedule a rebind.
     */
    public abstract void setMatchlist(@Nullable MatchEntity matchlist);
}
