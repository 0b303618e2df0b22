package cydera.in.cydera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cydera.in.cydera.BR;
import cydera.in.cydera.R;
import cydera.in.cydera.model.Poll;
import cydera.in.cydera.model.Team;

/**
 * Binds the poll card shown before a vote: match date, team short names and logos, the question,
 * and the team names on the first two options. The logos are loaded from the team's url as given.
 */
public class PollsLayoutBindingImpl extends PollsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 8 come from the layout and binding tags; the views below are only looked up
        // by id, so they take the slots after the tagged ones.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_group, 9);
        sViewsWithIds.put(R.id.radio_btn3, 10);
        sViewsWithIds.put(R.id.poll_btn, 11);
    }

    // views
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

    public PollsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 to 8 are the root and the tagged views, 9 to 11 the views found only by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PollsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slots 7 and 8 are the
        // tagged option buttons.
        super(bindingComponent, root, 0
                , (Button) bindings[11]
                , (RadioButton) bindings[7]
                , (RadioButton) bindings[8]
                , (RadioButton) bindings[10]
                , (RadioGroup) bindings[9]
        );
        // The binding tags are cleared once the views are mapped.
        this.mboundView0 = (CardView) bindings[0];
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
        // Only the first two options carry binding tags, because their texts are bound. radioBtn3
        // has no tag to clear.
        this.radioBtn1.setTag(null);
        this.radioBtn2.setTag(null);
        setRootTag(root);
        // The card binds once at creation, with empty texts until setPolls is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 forces every view to be rewritten without marking polls as changed.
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
        // 6 is the binding id of the "polls" variable
        if (BR.polls == variableId) {
            // Returns false for any other id, so a shared variable set on the wrong layout is
            // reported as unused.
            setPolls((Poll) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPolls(@Nullable Poll Polls) {
        // The Poll is stored before the flag goes up, so the rebind reads it.
        this.mPolls = Polls;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.polls);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Poll fields are not observed. Changes inside a Poll need setPolls again to show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together means a setPolls during the pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Poll polls = mPolls;
        Team pollsTeamA = null;
        Team pollsTeamB = null;
        String pollsMatchDate = null;
        String pollsQuestion = null;
        String pollsTeamATeamShortName = null;
        String pollsTeamAImageUrl = null;
        String pollsTeamBTeamShortName = null;
        String pollsTeamBImageUrl = null;

        // A null poll or null team leaves its strings null, which blanks the texts and passes
        // null image urls.
        if ((dirtyFlags & 0x3L) != 0) {
            if (polls != null) {
                // read polls.teamA
                pollsTeamA = polls.getTeamA();
                // read polls.teamB
                pollsTeamB = polls.getTeamB();
                // read polls.matchDate
                pollsMatchDate = polls.getMatchDate();
                // read polls.question
                pollsQuestion = polls.getQuestion();
            }
            if (pollsTeamA != null) {
                // read polls.teamA.teamShortName
                pollsTeamATeamShortName = pollsTeamA.getTeamShortName();
                // read polls.teamA.imageUrl
                pollsTeamAImageUrl = pollsTeamA.getImageUrl();
            }
            if (pollsTeamB != null) {
                // read polls.teamB.teamShortName
                pollsTeamBTeamShortName = pollsTeamB.getTeamShortName();
                // read polls.teamB.imageUrl
                pollsTeamBImageUrl = pollsTeamB.getImageUrl();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, pollsMatchDate);
            TextViewBindingAdapter.setText(this.mboundView2, pollsTeamATeamShortName);
            Team.loadImage(this.mboundView3, pollsTeamAImageUrl);
            Team.loadImage(this.mboundView4, pollsTeamBImageUrl);
            TextViewBindingAdapter.setText(this.mboundView5, pollsTeamBTeamShortName);
            TextViewBindingAdapter.setText(this.mboundView6, pollsQuestion);
            // The first two option labels reuse the team short names. This binding never sets
            // radioBtn3.
            TextViewBindingAdapter.setText(this.radioBtn1, pollsTeamATeamShortName);
            TextViewBindingAdapter.setText(this.radioBtn2, pollsTeamBTeamShortName);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): polls
        flag 1 (0x2L): null
    flag mapping end*/
}
