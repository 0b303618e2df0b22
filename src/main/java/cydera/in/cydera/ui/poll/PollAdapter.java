/*
 * Shows a list of polls and picks a layout for each one based on whether the poll's vote id is
 * among the ids that StoreManager records as submitted. Polls not yet voted on get the voting
 * layout, with a radio group and a button. Voted polls get the results layout, with three progress
 * bars. getItemViewType reads the stored ids on every call, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder binds the Poll to that layout's binding variable. For
 * results it also sets each bar to the option's percentage from PollFragment.Pollselected. Button
 * clicks go to one static OnItemClickListener with the adapter position.
 */
package cydera.in.cydera.ui.poll;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import com.daimajia.numberprogressbar.NumberProgressBar;

import java.util.ArrayList;

import cydera.in.cydera.BR;
import cydera.in.cydera.R;
import cydera.in.cydera.model.Poll;
import cydera.in.cydera.utility.Logger;
import cydera.in.cydera.utility.StoreManager;

public class PollAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so clearPollList empties the very list object that the constructor or
     * refreshPollListView received.
     */
    private ArrayList<Poll> pollArrayList;
    private Context context;
    /**
     * Only these two view types exist; onCreateViewHolder tests for pollNotSubmitted, so any other
     * value gets the results layout.
     */
    private static final int pollNotSubmitted =0;
    private static final int pollSubmitted=1;
    private int pollViewType=pollNotSubmitted;
    /**
     * Static, so one listener is shared by every PollAdapter instance and the last one set wins;
     * holders read it at click time.
     */
    public static OnItemClickListener mitemClickListener;
    /**
     * Overwritten each time a results holder is created, so these point at the bars of the newest
     * such holder only.
     */
    private NumberProgressBar Polloption_A;
    private NumberProgressBar Polloption_B;
    private NumberProgressBar Polloption_C;
    /**
     * Likewise overwritten by each newly created voting holder.
     */
    RadioGroup radioGroup;


    public   PollAdapter(ArrayList<Poll> pollArrayList, Context context) {
        this.pollArrayList = pollArrayList;
        this.context=context;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater= LayoutInflater.from(viewGroup.getContext());
                Logger.d("view type "+viewType);
                if (viewType==pollNotSubmitted) {
                    Logger.d("OptionNotSelected"+viewType);

                // attachToRoot is false because RecyclerView attaches item views itself.
                View view = inflater.inflate(R.layout.polls_layout, viewGroup, false);
                    radioGroup=view.findViewById(R.id.radio_group);
                PollViewHolder holder = new PollViewHolder(view);
                return holder;
            }
                else{

                    Logger.d("OptionSelected"+viewType);

                    View view = inflater.inflate(R.layout.pollsprogressbar, viewGroup, false);
                    Polloption_A= view.findViewById(R.id.poll_A);
                    Polloption_B= view.findViewById(R.id.poll_B);
                    Polloption_C= view.findViewById(R.id.poll_C);

                    PollProgressViewHolder holder = new PollProgressViewHolder(view);
                    return holder;
            }

    }
    /**
     * Static setter, so calling it on any instance replaces the listener for all adapters.
     */
    public static void SetOnitemClickListener(OnItemClickListener onItemClickListener){

        mitemClickListener =  onItemClickListener;

    }

    @Override
    public int getItemViewType(int position) {
        // Stored ids are read again for every position, so once submitPoll saves a vote id, the
        // next rebind of that poll switches it to the results layout.
        StoreManager storeManager = new StoreManager(context);
        ArrayList<String> pollArrayListById = storeManager.getsubmittedPollIds();
        Poll poll= pollArrayList.get(position);
        // No stored list means nothing has been submitted yet, so every poll shows the voting
        // layout.
        if (pollArrayListById==null){
            return pollNotSubmitted;
        }else if(pollArrayListById.contains(poll.getVoteId()) ){
            return pollSubmitted;
        }
        else{
            return  pollNotSubmitted;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Poll poll= pollArrayList.get(position);


        // The holder's own view type is the one it was created with, so the cast below always
        // matches the layout that was inflated.
        if (holder.getItemViewType()==pollSubmitted){
            Logger.d(" contain poll id ");
            pollViewType=pollSubmitted;
            PollProgressViewHolder pollProgressViewHolder= (PollProgressViewHolder)holder;
            // BR.pollsvalue and BR.polls are the binding variables that the pollsprogressbar and
            // polls_layout layouts declare.
            pollProgressViewHolder.getBinding().setVariable(BR.pollsvalue,poll);
            pollProgressViewHolder.getBinding().executePendingBindings();
            Logger.d("Vote value"+poll.getPoll_optionA().getVote());
            Logger.d("Totalvote"+poll.getTotalVote());
            // progress bars of the holder being bound, not of the last created one
            NumberProgressBar optionA = pollProgressViewHolder.itemView.findViewById(R.id.poll_A);
            NumberProgressBar optionB = pollProgressViewHolder.itemView.findViewById(R.id.poll_B);
            NumberProgressBar optionC = pollProgressViewHolder.itemView.findViewById(R.id.poll_C);
           // Each bar gets an integer percent; for example 3 votes out of 8 gives 300 / 8 = 37.
           optionA.setProgress(PollFragment.Pollselected(poll.getPoll_optionA().getVote(),poll.getTotalVote()));
            optionB.setProgress(PollFragment.Pollselected(poll.getPoll_optionB().getVote(),poll.getTotalVote()));
           optionC.setProgress(PollFragment.Pollselected(poll.getPoll_optionC().getVote(), poll.getTotalVote()));

        }else{
                pollViewType = pollNotSubmitted;
                Logger.d("NOT contain poll id ");
                PollViewHolder pollViewHolder= (PollViewHolder)holder;
                pollViewHolder.getBinding().setVariable(BR.polls,poll);
                pollViewHolder.getBinding().executePendingBindings();
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view instead of an exception.
        if(pollArrayList!=null){
            Logger.d( " no of poll "+pollArrayList.size());
            return pollArrayList.size();
        }else {
            return 0;
        }

    }
    /**
     * Swaps in the new list and redraws every item, so view types are recomputed from the stored
     * ids.
     */
    public void refreshPollListView( ArrayList<Poll> pollArrayList){
        Logger.d("Arraylistsize"+pollArrayList);
        this.pollArrayList=pollArrayList;
        Logger.d("Arraylistsize"+pollArrayList);
        notifyDataSetChanged();
    }
    public void clearPollList(){
        if(pollArrayList!=null){
            pollArrayList.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * Holder for the voting layout; DataBindingUtil.bind needs polls_layout to be a data binding
     * layout, and the poll_btn button forwards its clicks to the shared listener.
     */
    class PollViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ViewDataBinding binding;


        public PollViewHolder(View holderView) {
            super(holderView);
            binding = DataBindingUtil.bind(holderView);
            Button PollButton=binding.getRoot().findViewById(R.id.poll_btn);
            PollButton.setOnClickListener( this);

        }
        @Override
        public void onClick(View v) {
            if (mitemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION while an adapter change is
                // still pending layout.
                mitemClickListener.OnItemClick((getAdapterPosition()),v);
            }

        }


        public ViewDataBinding getBinding() {
            return binding;
        }



    }
    /**
     * Holder for the results layout; its onClick is never registered on a view, so it only carries
     * the binding.
     */
    class PollProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ViewDataBinding binding;

        public PollProgressViewHolder(View holderView) {
            super(holderView);
            binding = DataBindingUtil.bind(holderView);
            binding.getRoot();
        }

        @Override
        public void onClick(View v) {

        }
        public ViewDataBinding getBinding() {
            return binding;
        }

    }
    // we use this to get poll id, while saving poll option
    public interface OnItemClickListener {
        /**
         * position is the adapter position of the clicked item and view is its poll_btn button.
         */
        void OnItemClick(int position, View view);
    }
}
