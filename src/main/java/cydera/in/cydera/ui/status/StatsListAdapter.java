/*
 * Turns Stats entries into rows of the listview_item layout, one row per entry in list order. Each
 * holder looks up its five text views once, and each bind only sets their text. The adapter holds
 * the caller's list by reference, so the caller's later changes appear after a notify, and
 * addTeamList swaps in a different list.
 */
package cydera.in.cydera.ui.status;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cydera.in.cydera.R;
import cydera.in.cydera.model.Stats;

public class StatsListAdapter extends RecyclerView.Adapter<StatsListAdapter.StatsListViewHolder> {
    private List<Stats> statsEntityList;

    /**
     * Caches the row's views so binding avoids a findViewById per field.
     */
    public class StatsListViewHolder extends RecyclerView.ViewHolder{

        public TextView session;
        public TextView open;
        public TextView close;
        public TextView low;
        public TextView high;
        public View layout;

        public StatsListViewHolder(View v){
            super(v);
            session =  v.findViewById(R.id.session);
            open =  v.findViewById(R.id.open);
            close =  v.findViewById(R.id.close);
            low =  v.findViewById(R.id.low);
            high =  v.findViewById(R.id.high);
        }
    }

    /**
     * The list must not be null, because getItemCount calls size on it.
     */
    public StatsListAdapter(ArrayList<Stats> inputArraylist) {
        this.statsEntityList = inputArraylist;
        System.out.println("value" + statsEntityList);
    }

    @NonNull
    @Override
    public StatsListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_item, viewGroup, false);
        return new StatsListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull StatsListViewHolder viewHolder, int i) {

        final Stats statsEntity = statsEntityList.get(i);
        // Appending "" turns any getter result into text; a null value is shown as "null".
        viewHolder.session.setText(statsEntity.getSession()+ "");
        viewHolder.high.setText(statsEntity.getOddshigh() + "");
        viewHolder.close.setText(statsEntity.getClose() + "");
        viewHolder.low.setText(statsEntity.getOddslow() + "");
        viewHolder.open.setText(statsEntity.getOpen() + "");
    }

    @Override
    public int getItemCount() {
        return statsEntityList.size();
    }

    /**
     * A null argument is ignored and the current rows stay; otherwise every row is redrawn from
     * the new list.
     */
    public void addTeamList(ArrayList<Stats> teamArraylist) {
        if (teamArraylist != null) {
            statsEntityList = teamArraylist;
            notifyDataSetChanged();
        }
    }
}
