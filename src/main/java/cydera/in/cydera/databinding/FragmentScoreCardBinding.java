/*
 * Gives typed access to the views of the fragment_score_card layout and to two bindable values, a
 * Score and a Match. Instances come from an inflate overload, which inflates the layout, or from
 * bind, which attaches to a tree already inflated from it. In both cases DataBindingUtil returns
 * the concrete subclass. That subclass supplies the views to the protected constructor and
 * implements setScoreCardVm and setMatchVm, while the public fields and the two getters read what
 * is stored here.
 */
package cydera.in.cydera.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hanks.htextview.rainbow.RainbowTextView;

import cydera.in.cydera.R;
import cydera.in.cydera.model.Match;
import cydera.in.cydera.model.Score;

public abstract class FragmentScoreCardBinding extends ViewDataBinding {


    @Bindable
    protected Score mScoreCardVm;
    /**
     * Last Match passed to setMatchVm, held separately from the Score so each can be replaced on
     * its own.
     */
    @Bindable
    protected Match mMatchVm;
    @NonNull
    public final TextView ballHeading;
    /**
     * Typed as CoordinatorLayout despite its name, so only CoordinatorLayout and ViewGroup methods
     * apply to it.
     */
    @NonNull
    public final CoordinatorLayout constraintLayout;
    @NonNull
    public final TextView dot;
    @NonNull
    public final LinearLayout dotlayout;
    @NonNull
    public final FloatingActionButton fabBook;
    @NonNull
    public final ImageView flag;
    @NonNull
    public final TextView live;
    @NonNull
    public final LinearLayout livelayout;
    @NonNull
    public final TextView playingTeam;
    @NonNull
    public final RecyclerView recyclerViewLast10ball;
    /**
     * Typed as RainbowTextView from the htextview library rather than as a plain TextView.
     */
    @NonNull
    public final RainbowTextView remarksNo;
    @NonNull
    public final TextView remarksText;
    @NonNull
    public final LinearLayout sessions;
    @NonNull
    public final TextView slidingText;
    @NonNull
    public final TextView teamA;
    @NonNull
    public final TextView teamAOdd1;
    @NonNull
    public final TextView teamAOdd2;
    @NonNull
    public final TextView teamB;
    @NonNull
    public final TextView teamBOdd1;
    @NonNull
    public final TextView teamBOdd2;
    @NonNull
    public final LinearLayout teamView;
    @NonNull
    public final LinearLayout tvBottom;
    @NonNull
    public final RelativeLayout tvId;
    @NonNull
    public final TextView txtTarget;

    /**
     * Stores each view in the field of the same name, and the fields never change afterwards.
     * Arguments are matched by position, so the subclass must pass them in exactly this order.
     */
    protected FragmentScoreCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                       TextView ballHeading, CoordinatorLayout constraintLayout, TextView dot, LinearLayout dotlayout, FloatingActionButton fabBook, ImageView flag, TextView live, LinearLayout livelayout, TextView playingTeam, RecyclerView recyclerViewLast10ball, RainbowTextView remarksNo, TextView remarksText, LinearLayout sessions, TextView slidingText, TextView teamA, TextView teamAOdd1, TextView teamAOdd2, TextView teamB, TextView teamBOdd1, TextView teamBOdd2, LinearLayout teamView, LinearLayout tvBottom, RelativeLayout tvId, TextView txtTarget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ballHeading = ballHeading;
        this.constraintLayout = constraintLayout;
        this.dot = dot;
        this.dotlayout = dotlayout;
        this.fabBook = fabBook;
        this.flag = flag;
        this.live = live;
        this.livelayout = livelayout;
        this.playingTeam = playingTeam;
        this.recyclerViewLast10ball = recyclerViewLast10ball;
        this.remarksNo = remarksNo;
        this.remarksText = remarksText;
        this.sessions = sessions;
        this.slidingText = slidingText;
        this.teamA = teamA;
        this.teamAOdd1 = teamAOdd1;
        this.teamAOdd2 = teamAOdd2;
        this.teamB = teamB;
        this.teamBOdd1 = teamBOdd1;
        this.teamBOdd2 = teamBOdd2;
        this.teamView = teamView;
        this.tvBottom = tvBottom;
        this.tvId = tvId;
        this.txtTarget = txtTarget;
    }

    /**
     * Implemented by the subclass; null is accepted, and getScoreCardVm returns whatever was set
     * last.
     */
    public abstract void setScoreCardVm(@Nullable Score scoreCardVm);

    @Nullable
    public Score getScoreCardVm() {
        return mScoreCardVm;
    }

    /**
     * Implemented by the subclass; null is accepted, and getMatchVm returns whatever was set last.
     */
    public abstract void setMatchVm(@Nullable Match matchVm);

    @Nullable
    public Match getMatchVm() {
        return mMatchVm;
    }

    @NonNull
    public static FragmentScoreCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScoreCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_score_card through DataBindingUtil, which builds the binding for that
        // layout.
        return DataBindingUtil.<FragmentScoreCardBinding>inflate(inflater, R.layout.fragment_score_card, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentScoreCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and attachToRoot is false, so the caller must add getRoot() to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentScoreCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentScoreCardBinding>inflate(inflater, R.layout.fragment_score_card, null, false, bindingComponent);
    }

    public static FragmentScoreCardBinding bind(@NonNull View view) {
        // Binds a tree already inflated from fragment_score_card, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentScoreCardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the layout id resolves to this binding class.
        return (FragmentScoreCardBinding) bind(bindingComponent, view, R.layout.fragment_score_card);
    }
}
