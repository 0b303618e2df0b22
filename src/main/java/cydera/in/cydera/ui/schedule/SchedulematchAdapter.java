/*
 * Binds each MatchDetails in a list handed over by the schedule fragments to one card inflated
 * from fragment_testmatch, using data binding. Each holder binds its view once when it is created.
 * onBindViewHolder puts the entry at that position into the layout's data variable and flushes the
 * binding straight away.
 */
package cydera.in.cydera.ui.schedule;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cydera.in.cydera.BR;
import cydera.in.cydera.R;
import cydera.in.cydera.model.MatchDetails;
import cydera.in.cydera.utility.Logger;

public class SchedulematchAdapter extends RecyclerView.Adapter<SchedulematchAdapter.ScheduleViewHolder> {
    private ArrayList<MatchDetails> matchdata;
    /**
     * Holds whichever entry was bound last; each onBindViewHolder overwrites it.
     */
    private MatchDetails data;
    /**
     * Set by every holder's constructor, so it points at the match_data view of the most recently
     * created holder.
     */
    private LinearLayout match_data;

    /**
     * Stores the caller's list reference; getItemCount reads its size, so the list must not be
     * null.
     */
    public SchedulematchAdapter(ArrayList<MatchDetails> matchdata) {
        this.matchdata = matchdata;

    }


    @Override
    @NonNull
    public ScheduleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_testmatch, parent, false);
        return new ScheduleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleViewHolder holder, int position) {

        data = matchdata.get(position);
        Logger.d("data" + data.getMatchDate());
        holder.getBinding().setVariable(BR.data, data);
        // Applies the new variable at once rather than on the next frame, so a row shows its own
        // match when it is laid out.
        holder.getBinding().executePendingBindings();

    }

    @Override
    public int getItemCount() {
        return matchdata.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView reuses a holder only for the
        // position it was created for; row 3's holder never shows row 5.
        return position;
    }


    public class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        private ViewDataBinding binding;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            // bind returns the binding generated for the inflated layout; the view's tag then
            // holds that binding.
            binding = DataBindingUtil.bind(itemView);
            itemView.setTag(binding);
            match_data = itemView.findViewById(R.id.match_data);

        }

        public ViewDataBinding getBinding() {
            return binding;
        }


    }
}
