/*
 * Shows a list of MatchEntity rows in a RecyclerView. Each row is inflated from
 * match_book_list_contentlayout and bound through data binding to the variable matchlist; then the
 * amount view is given a sign and a gain, loss or neutral colour. addMatchList swaps the list in
 * and clearAll empties it, each followed by a full refresh. A tap on a row goes to the registered
 * OnItemClickListener with the row's adapter position.
 */
package cydera.in.cydera.ui.booklist;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import cydera.in.cydera.BR;
import cydera.in.cydera.R;
import cydera.in.cydera.utility.Logger;

public class MatchListAdapter extends RecyclerView.Adapter<MatchListAdapter.MatchListViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder. RecyclerView creates a holder before binding
     * it, so the colour lookups in onBindViewHolder always have this set.
     */
    private Context context;
    /**
     * Reassigned on every bind, so it only points at the most recently bound row's view.
     */
    private TextView matchlist_amount;
    private String matchamount;
    private List<MatchEntity> matchEntityList;
    public OnItemClickListener mItemClickListener;

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * The list is kept by reference, not copied, so clearAll empties the caller's list object as
     * well.
     */
    public MatchListAdapter(List<MatchEntity> matchEntityList ){
        this.matchEntityList=matchEntityList;
    }

    @Override
    public int getItemCount() {

        // A null list shows zero rows instead of throwing.
        if (matchEntityList!=null){
            return matchEntityList.size();
        }
        else{
            return 0;
        }
    }

    @NonNull
    @Override
    public MatchListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        context=parent.getContext();
        View contenview = layoutInflater.inflate(R.layout.match_book_list_contentlayout, parent, false);
        return new MatchListViewHolder(contenview);
    }

    @Override
    public void onBindViewHolder(@NonNull MatchListViewHolder holder, int position) {

        MatchEntity matchEntity= matchEntityList.get(position);
        View itemView=holder.itemView;
        // Boxed to Double so toString can produce the text. For example, 25.0 shows as "+25.0" and
        // -10.5 as "-10.5", since toString already carries the minus sign.
        Double amount=matchEntity.getAmount();
        matchlist_amount=itemView.findViewById(R.id.matchlist_amount);
        Logger.d("match amount"+amount);

        // Pending bindings are flushed before the amount view is styled below. Any text the
        // binding writes is applied first, so the styled text is what stays visible.
        holder.getBinding().setVariable(BR.matchlist,matchEntity);
        holder.getBinding().executePendingBindings();

        // NaN fails all three comparisons, leaving the recycled view's earlier text and colour in
        // place.
        if(amount>0){
             matchamount=  amount.toString();
            matchlist_amount.setText("+"+matchamount);
            matchlist_amount.setTextColor(ContextCompat.getColor(context,R.color.netgain));
        }
        else if (amount<0) {
             matchamount=  amount.toString();
            matchlist_amount.setText(matchamount);
            matchlist_amount.setTextColor(ContextCompat.getColor(context,R.color.netloss));

        }
        else if (amount==0) {
            matchamount=  amount.toString();
            matchlist_amount.setText(matchamount);
            matchlist_amount.setTextColor(ContextCompat.getColor(context,R.color.white));

        }


    }

    public void addMatchList(List<MatchEntity> matchEntityList){

        // A null argument is ignored and the current list stays shown.
        if (matchEntityList!=null){

            this.matchEntityList=matchEntityList;
            notifyDataSetChanged();

        }
    }

    public void clearAll() {

        // Clears the shared list in place, so any other holder of that list object sees it empty
        // too.
        if (matchEntityList!=null){
            matchEntityList.clear();
            notifyDataSetChanged();
        }

    }

    class MatchListViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener {

        private ViewDataBinding binding;

        public MatchListViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // Clicks are taken on the binding's root view, which is the whole row.
            binding.getRoot().setOnClickListener(MatchListViewHolder.this);
        }

        @Override
        public void onClick(View view) {
            if(mItemClickListener!=null){
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a data change is
                // still pending layout, and it is passed on unchanged.
                mItemClickListener.onItemClick(getAdapterPosition(),view);
            }
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

    }
}
