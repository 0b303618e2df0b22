/*
 * Fills the views of one scheduled-match card from a MatchDetails. setData stores the match, sets
 * dirty bit 0x1 and schedules a rebind, and invalidateAll sets bit 0x2. executeBindings later
 * takes and clears the bits under the binding's lock, reads the match and its teams, then writes
 * every text and both logos in one pass. Nothing is observed, so only these calls start a new
 * pass.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cydera.in.cydera.BR;
import cydera.in.cydera.R;
import cydera.in.cydera.model.MatchDetails;
import cydera.in.cydera.model.Team;

/**
 * Binds one scheduled match: series title, team short names and logos, match date and type. Like
 * the dashboard, the logos are loaded from @string/app_url followed by the team's logo path.
 */
public class FragmentTestmatchBindingImpl extends FragmentTestmatchBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // card_view and match_data carry no expressions, so mapBindings finds them by id through
        // this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 8);
        sViewsWithIds.put(R.id.match_data, 9);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The tagged views hold the bound values; the two views found by id go to the base constructor
     * instead.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;

    public FragmentTestmatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 7 are the root and the tagged views, 8 and 9 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentTestmatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (CardView) bindings[8]
                , (LinearLayout) bindings[9]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each binding tag has done its job once the view is mapped, so it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        // setRootTag links the root to this binding. invalidateAll comes last so every field is
        // set before the first rebind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any earlier bits; any nonzero value makes
            // executeBindings rewrite everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no child bindings, the binding's own dirty bits are the whole answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the binding id of the "data" variable
        if (BR.data == variableId) {
            setData((MatchDetails) variable);
        } else {
            // Unknown ids return false so generic callers can tell the variable is not in this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable MatchDetails Data) {
        this.mData = Data;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings takes, so a match set
            // mid-pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners of the binding itself; requestRebind then defers
        // the view update rather than binding at once.
        notifyPropertyChanged(BR.data);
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
            // Taking and zeroing the bits together means a setData arriving during this pass sets
            // a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once so the whole pass uses one match.
        MatchDetails data = mData;
        Team dataTeamA = null;
        Team dataTeamB = null;
        String dataSeriesTitle = null;
        String dataMatchDate = null;
        String dataMatchType = null;
        String dataTeamATeamShortName = null;
        String dataTeamAImageUrl = null;
        String dataTeamBTeamShortName = null;
        String dataTeamBImageUrl = null;
        String mboundView3AndroidStringAppUrlDataTeamAImageUrl = null;
        String mboundView4AndroidStringAppUrlDataTeamBImageUrl = null;

        // A null match or team leaves its strings null, which clears the texts.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.seriesTitle
                dataSeriesTitle = data.getSeriesTitle();
                // read data.teamA
                dataTeamA = data.getTeamA();
                // read data.teamB
                dataTeamB = data.getTeamB();
                // read data.matchDate
                dataMatchDate = data.getMatchDate();
                // read data.matchType
                dataMatchType = data.getMatchType();
            }
            if (dataTeamA != null) {
                // read data.teamA.teamShortName
                dataTeamATeamShortName = dataTeamA.getTeamShortName();
                // read data.teamA.imageUrl
                dataTeamAImageUrl = dataTeamA.getImageUrl();
            }
            if (dataTeamB != null) {
                // read data.teamB.teamShortName
                dataTeamBTeamShortName = dataTeamB.getTeamShortName();
                // read data.teamB.imageUrl
                dataTeamBImageUrl = dataTeamB.getImageUrl();
            }
            // read @string/app_url + data.teamA.imageUrl
            mboundView3AndroidStringAppUrlDataTeamAImageUrl = mboundView3.getResources().getString(R.string.app_url)
                    + dataTeamAImageUrl;
            // read @string/app_url + data.teamB.imageUrl
            mboundView4AndroidStringAppUrlDataTeamBImageUrl = mboundView4.getResources().getString(R.string.app_url)
                    + dataTeamBImageUrl;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both checks test mask 0x3, so bit 0x1 from setData or 0x2 from invalidateAll
            // rewrites all seven views together. For example, dirty 0x2 with a match already set
            // rebinds its current values.
            TextViewBindingAdapter.setText(this.mboundView1, dataSeriesTitle);
            TextViewBindingAdapter.setText(this.mboundView2, dataTeamATeamShortName);
            Team.loadImage(this.mboundView3, mboundView3AndroidStringAppUrlDataTeamAImageUrl);
            Team.loadImage(this.mboundView4, mboundView4AndroidStringAppUrlDataTeamBImageUrl);
            TextViewBindingAdapter.setText(this.mboundView5, dataTeamBTeamShortName);
            TextViewBindingAdapter.setText(this.mboundView6, dataMatchDate);
            TextViewBindingAdapter.setText(this.mboundView7, dataMatchType);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
