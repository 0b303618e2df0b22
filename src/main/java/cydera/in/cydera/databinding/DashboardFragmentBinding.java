/*
 * Gives typed access to the views of the dashboard_fragment layout and to one bindable Match
 * value. Callers get an instance from an inflate overload, which inflates the layout, or from
 * bind, which attaches to a view tree already inflated from it. Both paths go through
 * DataBindingUtil, which returns the concrete subclass. That subclass passes the found views to
 * the protected constructor and implements setDashboardVm, so writes happen there while the public
 * fields and getDashboardVm read what is stored here.
 */
package cydera.in.cydera.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cydera.in.cydera.R;
import cydera.in.cydera.model.Match;

public abstract class DashboardFragmentBinding extends ViewDataBinding {


    @Bindable
    protected Match mDashboardVm;
    @NonNull
    public final TextView MyBook;
    @NonNull
    public final TextView Poll;
    @NonNull
    public final TextView RecentResult;
    @NonNull
    public final TextView Schedule;
    @NonNull
    public final CardView card1;
    @NonNull
    public final CardView card2;
    @NonNull
    public final CardView card4;
    @NonNull
    public final CardView card5;
    @NonNull
    public final CardView card6;
    @NonNull
    public final ConstraintLayout dashboard;
    @NonNull
    public final TextView liveMarket;
    @NonNull
    public final LinearLayout liveMarketLayout;
    @NonNull
    public final TextView matchCountdown;
    @NonNull
    public final LinearLayout recentresultlayout;
    @NonNull
    public final LinearLayout schedulelayout;
    @NonNull
    public final LinearLayout showMyBook;
    @NonNull
    public final LinearLayout showPolls;
    @NonNull
    public final LinearLayout winLoss;
    @NonNull
    public final CardView winLosscard;

    /**
     * Each view argument lands in the field of the same name and never changes afterwards.
     * Arguments are matched by position, so the subclass must pass them in exactly this parameter
     * order.
     */
    protected DashboardFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                       TextView MyBook, TextView Poll, TextView RecentResult, TextView Schedule, CardView card1, CardView card2, CardView card4, CardView card5, CardView card6, ConstraintLayout dashboard, TextView liveMarket, LinearLayout liveMarketLayout, TextView matchCountdown, LinearLayout recentresultlayout, LinearLayout schedulelayout, LinearLayout showMyBook, LinearLayout showPolls, LinearLayout winLoss, CardView winLosscard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.MyBook = MyBook;
        this.Poll = Poll;
        this.RecentResult = RecentResult;
        this.Schedule = Schedule;
        this.card1 = card1;
        this.card2 = card2;
        this.card4 = card4;
        this.card5 = card5;
        this.card6 = card6;
        this.dashboard = dashboard;
        this.liveMarket = liveMarket;
        this.liveMarketLayout = liveMarketLayout;
        this.matchCountdown = matchCountdown;
        this.recentresultlayout = recentresultlayout;
        this.schedulelayout = schedulelayout;
        this.showMyBook = showMyBook;
        this.showPolls = showPolls;
        this.winLoss = winLoss;
        this.winLosscard = winLosscard;
    }

    /**
     * Implemented by the subclass, which stores the value, marks it as changed and schedules a
     * rebind; null is accepted.
     */
    public abstract void setDashboardVm(@Nullable Match dashboardVm);

    @Nullable
    public Match getDashboardVm() {
        return mDashboardVm;
    }

    @NonNull
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DashboardFragmentBinding>inflate(inflater, R.layout.dashboard_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DashboardFragmentBinding>inflate(inflater, R.layout.dashboard_fragment, null, false, bindingComponent);
    }

    public static DashboardFragmentBinding bind(@NonNull View view) {
        // Binds an existing view tree, which must have been inflated from dashboard_fragment,
        // using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DashboardFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the layout id resolves to this binding class.
        return (DashboardFragmentBinding) bind(bindingComponent, view, R.layout.dashboard_fragment);
    }
}
