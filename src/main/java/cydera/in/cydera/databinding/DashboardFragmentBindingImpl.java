/*
 * Implements the dashboard binding: it locates every view of dashboard_fragment and fills five
 * unnamed ones from the Match in mDashboardVm. The constructor gets a 24-slot array from
 * mapBindings, passes the id-bearing views up to the base constructor, then calls invalidateAll. A
 * dirty-flag word guarded by this records pending work: bit 0 (0x1) is set by setDashboardVm and
 * setVariable, bit 1 (0x2) by invalidateAll. Each path calls requestRebind, and the later
 * executeBindings pass clears the flags and writes the team names, image URLs and series title.
 */
package cydera.in.cydera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import cydera.in.cydera.BR;
import cydera.in.cydera.R;
import cydera.in.cydera.model.Match;

public class DashboardFragmentBindingImpl extends DashboardFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, using slots 6 to 23. Slots 0 to 5 hold
     * the root and the five mboundView views, which have no entry here and are found through their
     * tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.match_countdown, 6);
        sViewsWithIds.put(R.id.card1, 7);
        sViewsWithIds.put(R.id.live_market_layout, 8);
        sViewsWithIds.put(R.id.live_Market, 9);
        sViewsWithIds.put(R.id.card2, 10);
        sViewsWithIds.put(R.id.showMyBook, 11);
        sViewsWithIds.put(R.id.MyBook, 12);
        sViewsWithIds.put(R.id.win_losscard, 13);
        sViewsWithIds.put(R.id.winLoss, 14);
        sViewsWithIds.put(R.id.card4, 15);
        sViewsWithIds.put(R.id.schedulelayout, 16);
        sViewsWithIds.put(R.id.Schedule, 17);
        sViewsWithIds.put(R.id.card5, 18);
        sViewsWithIds.put(R.id.showPolls, 19);
        sViewsWithIds.put(R.id.Poll, 20);
        sViewsWithIds.put(R.id.card6, 21);
        sViewsWithIds.put(R.id.recentresultlayout, 22);
        sViewsWithIds.put(R.id.Recent_Result, 23);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    /**
     * executeBindings writes team A's short name to mboundView1, the two team images to
     * mboundView2 and mboundView3, team B's short name to mboundView4 and the series title to
     * mboundView5.
     */
    @NonNull
    private final CircleImageView mboundView2;
    @NonNull
    private final CircleImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public DashboardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one past the highest slot index, 23, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Passes a local field count of 0, so no observable object inside a Match is watched.
     */
    private DashboardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order; for example MyBook comes first
        // and is read from slot 12, which sViewsWithIds assigns to R.id.MyBook.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.support.v7.widget.CardView) bindings[7]
            , (android.support.v7.widget.CardView) bindings[10]
            , (android.support.v7.widget.CardView) bindings[15]
            , (android.support.v7.widget.CardView) bindings[18]
            , (android.support.v7.widget.CardView) bindings[21]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.support.v7.widget.CardView) bindings[13]
            );
        // Clears the plain tags that mapBindings used to locate views; setRootTag below then
        // records this binding on the root.
        this.dashboard.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (de.hdodenhof.circleimageview.CircleImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass write every view even when no Match has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x2 drops bit 0, which does no harm because executeBindings tests both bits
        // together. The field starts as all ones, so it already counts as dirty before this.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.dashboardVm is the variable id that setDashboardVm also notifies; any other id leaves
        // this binding unchanged and returns false.
        if (BR.dashboardVm == variableId) {
            // A value for this id that is not a Match throws ClassCastException.
            setDashboardVm((Match) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDashboardVm(@Nullable Match DashboardVm) {
        // The field is written before the flag is raised, so the pass requested below sees the new
        // Match.
        this.mDashboardVm = DashboardVm;
        synchronized(this) {
            // ORing in bit 0 keeps bit 1 if an invalidateAll is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dashboardVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock the setters use, so a set arriving during this
        // pass raises fresh flags for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String DashboardVmTeamATeamShortName = null;
        java.lang.String DashboardVmTeamAImageUrl = null;
        java.lang.String DashboardVmSeriesTitle = null;
        java.lang.String DashboardVmTeamBTeamShortName = null;
        cydera.in.cydera.model.Team DashboardVmTeamB1 = null;
        cydera.in.cydera.model.Team DashboardVmTeamA = null;
        java.lang.String DashboardVmTeamBImageUrl = null;
        // Read once, so every value in this pass comes from the same Match even if the field is
        // replaced meanwhile.
        cydera.in.cydera.model.Match dashboardVm = mDashboardVm;
        java.lang.String mboundView2AndroidStringAppUrlDashboardVmTeamAImageUrl = null;
        java.lang.String mboundView3AndroidStringAppUrlDashboardVmTeamBImageUrl = null;

        // 0x3 covers both bits, so a new Match and a full invalidation run the same code.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null Match leaves every value null: the texts are cleared, and each image URL
                // becomes app_url followed by the text null, since Java string concatenation
                // renders a null reference that way.
                if (dashboardVm != null) {
                    // read DashboardVm.teamA
                    DashboardVmTeamA = dashboardVm.getTeamA();
                    // read DashboardVm.seriesTitle
                    DashboardVmSeriesTitle = dashboardVm.getSeriesTitle();
                    // read DashboardVm.teamB
                    DashboardVmTeamB1 = dashboardVm.getTeamB();
                }


                if (DashboardVmTeamA != null) {
                    // read DashboardVm.teamA.teamShortName
                    DashboardVmTeamATeamShortName = DashboardVmTeamA.getTeamShortName();
                    // read DashboardVm.teamA.imageUrl
                    DashboardVmTeamAImageUrl = DashboardVmTeamA.getImageUrl();
                }
                if (DashboardVmTeamB1 != null) {
                    // read DashboardVm.teamB.teamShortName
                    DashboardVmTeamBTeamShortName = DashboardVmTeamB1.getTeamShortName();
                    // read DashboardVm.teamB.imageUrl
                    DashboardVmTeamBImageUrl = DashboardVmTeamB1.getImageUrl();
                }


                // read @string/app_url
                mboundView2AndroidStringAppUrlDashboardVmTeamAImageUrl = mboundView2.getResources().getString(R.string.app_url)
                 + DashboardVmTeamAImageUrl;
                // read @string/app_url
                mboundView3AndroidStringAppUrlDashboardVmTeamBImageUrl = mboundView3.getResources().getString(R.string.app_url)
                 + DashboardVmTeamBImageUrl;

        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, DashboardVmTeamATeamShortName);
            // Team.loadImage receives the app_url string with imageUrl appended directly and no
            // separator added; for an imageUrl of img/1.png the argument is app_url's text
            // immediately followed by img/1.png.
            cydera.in.cydera.model.Team.loadImage(this.mboundView2, mboundView2AndroidStringAppUrlDashboardVmTeamAImageUrl);
            cydera.in.cydera.model.Team.loadImage(this.mboundView3, mboundView3AndroidStringAppUrlDashboardVmTeamBImageUrl);
            TextViewBindingAdapter.setText(this.mboundView4, DashboardVmTeamBTeamShortName);
            TextViewBindingAdapter.setText(this.mboundView5, DashboardVmSeriesTitle);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dashboardVm
        flag 1 (0x2L): null
    flag mapping end*/
}
