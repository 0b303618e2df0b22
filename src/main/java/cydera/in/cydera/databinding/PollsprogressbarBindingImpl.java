/*
 * Binds one Poll onto a card layout: the match date, both teams' short names and image URLs, and
 * the poll question go into six child views, while the three progress bars are handed to the
 * superclass. setPollsvalue stores the poll, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the bits under the instance
 * lock, reads the values with null guards, and pushes them to the views when either bit is set.
 * mDirtyFlags is the only mutable state shared between these methods, and every access to it is
 * inside synchronized(this).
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
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;

import cydera.in.cydera.BR;
import cydera.in.cydera.R;
import cydera.in.cydera.model.Poll;
import cydera.in.cydera.model.Team;

public class PollsprogressbarBindingImpl extends PollsprogressbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Puts the three progress-bar ids in slots 7, 8 and 9 of the bindings array; mapBindings
        // fills slots 0 to 6 with the root card and the six bound child views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.poll_A, 7);
        sViewsWithIds.put(R.id.poll_B, 8);
        sViewsWithIds.put(R.id.poll_C, 9);
    }

    @NonNull
    private final CardView mboundView0;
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
    /**
     * Bit 0x1 means a new poll was set and bit 0x2 means a full invalidation; the constructor's
     * call to invalidateAll replaces the starting value of -1 with 0x2.
     */
    private long mDirtyFlags = -1;

    public PollsprogressbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array, one slot for each index from 0 to 9 used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PollsprogressbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (NumberProgressBar) bindings[7]
                , (NumberProgressBar) bindings[8]
                , (NumberProgressBar) bindings[9]
        );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the tag that mapBindings used to find this view, so it no longer carries binding
        // markers.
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 is dropped; that is harmless because 0x2
            // also falls in the 0x3 mask and causes all six views to be rewritten.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 7 is the binding id of the "pollsvalue" variable
        if (BR.pollsvalue == variableId) {
            setPollsvalue((Poll) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPollsvalue(@Nullable Poll Pollsvalue) {
        // The field is written before the dirty bit is set and the rebind is requested, so the
        // pass that follows sees the new poll.
        this.mPollsvalue = Pollsvalue;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pollsvalue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a setPollsvalue call during this pass
        // sets a fresh bit and schedules another pass, and the update is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String questionPolls = null;
        String MatchTime = null;
        String teamAImageUrl = null;
        String teamBImageUrl = null;
        String teamAShortName = null;
        String teamBShortName = null;
        Poll pollsvalue = mPollsvalue;
        Team teamB = null;
        Team teamA = null;

        // The mask 0x3 covers both bits: after only setPollsvalue, dirtyFlags is 0x1, and 0x1 &
        // 0x3 = 1, which is nonzero, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null poll, every local stays null and each view is given null below.
            if (pollsvalue != null) {
                // read pollsvalue.teamB
                teamB = pollsvalue.getTeamB();
                // read pollsvalue.teamA
                teamA = pollsvalue.getTeamA();
                // read pollsvalue.matchDate
                MatchTime = pollsvalue.getMatchDate();
                // read pollsvalue.question
                questionPolls = pollsvalue.getQuestion();
            }
            // Each team is checked separately, so a poll missing teamB still shows teamA's name
            // and image.
            if (teamB != null) {
                // read pollsvalue.teamB.teamShortName
                teamBShortName = teamB.getTeamShortName();
                // read pollsvalue.teamB.imageUrl
                teamBImageUrl = teamB.getImageUrl();
            }
            if (teamA != null) {
                // read pollsvalue.teamA.imageUrl
                teamAImageUrl = teamA.getImageUrl();
                // read pollsvalue.teamA.teamShortName
                teamAShortName = teamA.getTeamShortName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, MatchTime);
            TextViewBindingAdapter.setText(this.mboundView2, teamAShortName);
            // Both images go through the static Team.loadImage, and it receives a null URL when
            // the poll or that team is null.
            Team.loadImage(this.mboundView3, teamAImageUrl);
            Team.loadImage(this.mboundView4, teamBImageUrl);
            TextViewBindingAdapter.setText(this.mboundView5, teamBShortName);
            TextViewBindingAdapter.setText(this.mboundView6, questionPolls);
        }
    }
    /* flag mapping
        flag 0 (0x1L): pollsvalue
        flag 1 (0x2L): null
    flag mapping end*/
}
