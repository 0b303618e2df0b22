/*
 * Fills one match book row from a MatchEntity. setMatchlist stores the entity, sets dirty bit 0x1
 * and schedules a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the
 * bits under the binding's lock, reads the five strings and writes them to the row's text views.
 * With no observed fields, only these two calls start a new pass.
 */
package cydera.in.cydera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cydera.in.cydera.BR;
import cydera.in.cydera.R;
import cydera.in.cydera.ui.booklist.MatchEntity;

/**
 * Binds one match book row: day, month, both team short names and the match type. The amount is
 * not bound; MatchListAdapter writes it after executePendingBindings.
 */
public class MatchBookListContentlayoutBindingImpl extends MatchBookListContentlayoutBinding {

    /**
     * The row has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // matchlist_amount carries no expression, so mapBindings finds it by id through this
        // table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.matchlist_amount, 6);
    }

    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public MatchBookListContentlayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 5 are the root and the tagged views, 6 is matchlist_amount by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MatchBookListContentlayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The amount view goes to the base class as matchlistAmount; a local field count of 0
        // means nothing is observed.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
        );
        this.mboundView0 = (CardView) bindings[0];
        // Binding tags are cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // invalidateAll runs last, after every view field is assigned, so the first scheduled pass
        // finds them all.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces earlier bits; any nonzero value means the next pass rewrites
            // every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no child bindings, the binding's own bits decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the binding id of the "matchlist" variable
        if (BR.matchlist == variableId) {
            setMatchlist((MatchEntity) variable);
        } else {
            // An id other than matchlist returns false, telling generic callers this layout lacks
            // that variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMatchlist(@Nullable MatchEntity Matchlist) {
        this.mMatchlist = Matchlist;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses, so an entity set during a
            // pass is picked up by the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.matchlist);
        // The rebind is deferred, so the texts change only on the next pass or on
        // executePendingBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits together keeps a change made during this pass from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The entity is read once, so all five strings come from the same entity even if
        // setMatchlist runs meanwhile.
        MatchEntity matchlist = mMatchlist;
        String matchlistDay = null;
        String matchlistMonth = null;
        String matchlistTeamASortname = null;
        String matchlistTeamBSortname = null;
        String matchlistMatchType = null;

        // A null entity leaves every string null, which clears the texts.
        if ((dirtyFlags & 0x3L) != 0) {
            if (matchlist != null) {
                // read matchlist.day
                matchlistDay = matchlist.getDay();
                // read matchlist.month
                matchlistMonth = matchlist.getMonth();
                // read matchlist.team_a_sortname
                matchlistTeamASortname = matchlist.getTeam_a_sortname();
                // read matchlist.team_b_sortname
                matchlistTeamBSortname = matchlist.getTeam_b_sortname();
                // read matchlist.matchType
                matchlistMatchType = matchlist.getMatchType();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Either bit under mask 0x3 rewrites all five texts. For example, invalidateAll alone
            // (0x2) rebinds the entity already set.
            TextViewBindingAdapter.setText(this.mboundView1, matchlistDay);
            TextViewBindingAdapter.setText(this.mboundView2, matchlistMonth);
            TextViewBindingAdapter.setText(this.mboundView3, matchlistTeamASortname);
            TextViewBindingAdapter.setText(this.mboundView4, matchlistTeamBSortname);
            TextViewBindingAdapter.setText(this.mboundView5, matchlistMatchType);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): matchlist
        flag 1 (0x2L): null
    flag mapping end*/
}
