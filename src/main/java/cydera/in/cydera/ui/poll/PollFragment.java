/*
 * Builds the polls screen. onActivityCreated gets PollViewModel, starts the load with init and
 * observes the poll list. Each emitted list creates a new horizontal PollAdapter, adds another
 * CirclePagerIndicatorDecoration and registers the vote click handler. A click reads the checked
 * radio button from the clicked button's parent layout, maps it to option "A", "B" or "C" and
 * calls submitPoll, which sends the vote through Retrofit. On a successful reply the vote id is
 * saved in StoreManager and that poll's counts are replaced from the reply, so
 * notifyDataSetChanged redraws it as results. Pollselected turns a vote count into the integer
 * percentage the adapter's bars show.
 */
package cydera.in.cydera.ui.poll;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.numberprogressbar.NumberProgressBar;

import java.util.ArrayList;

import cydera.in.cydera.R;
import cydera.in.cydera.model.Poll;
import cydera.in.cydera.model.PollResponse;
import cydera.in.cydera.model.PollsOption;
import cydera.in.cydera.utility.ApiClient;
import cydera.in.cydera.utility.ApiInterface;
import cydera.in.cydera.utility.Logger;
import cydera.in.cydera.utility.StoreManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PollFragment extends Fragment {

    private PollViewModel mViewModel;
    private RecyclerView recyclerView;
    private TextView poll_text;
    PollAdapter pollAdapter;
    private ArrayList<Poll> pollArrayList;
    /**
     * Static, so every PollFragment shares it; it is assigned again on each onCreateView.
     */
    private static ApiInterface mApiClient;
    StoreManager storeManager;
    /**
     * Total from the most recent reply that took the sum-checked branch.
     */
    int  totalVote;
    private NumberProgressBar polloption_A;
    private NumberProgressBar polloption_B;
    private NumberProgressBar polloption_C;
    View view;
    View progressbarview;
    /**
     * First poll of the most recent successful vote reply.
     */
    Poll pollObject;
    ViewGroup placeholder;
    private RadioGroup radioGroup;


    public static PollFragment newInstance() {
        return new PollFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.poll_fragment, container, false);
        // This layout is inflated but never attached to the screen; the shown bars are those of
        // the list's pollsprogressbar items, set by PollAdapter.
        progressbarview =inflater.inflate(R.layout.pollsprogressbar, container, false);
        recyclerView= view.findViewById(R.id.polls_recycler_view) ;
        polloption_A= progressbarview.findViewById(R.id.poll_A);
        polloption_B= progressbarview.findViewById(R.id.poll_B);
        polloption_C= progressbarview.findViewById(R.id.poll_C);
        poll_text=view.findViewById(R.id.poll_text);
        mApiClient = ApiClient.getClient(getContext());
        // getActivity() is attached during onCreateView, so StoreManager gets the application
        // context.
        storeManager = new StoreManager(getActivity().getApplicationContext());
        placeholder = (ViewGroup) view;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the ViewModel outlives configuration changes and init skips
        // reloading once its LiveData exists.
        mViewModel = ViewModelProviders.of(this).get(PollViewModel.class);
         mViewModel.init();

        final Observer<ArrayList<Poll>> observer = new Observer<ArrayList<Poll>>() {
            @Override
            public void onChanged(@Nullable final ArrayList<Poll> polls) {
                // The repository only publishes non-null lists, so size() here is safe to call,
                // and an error arrives as an empty list.
                pollArrayList= mViewModel.getPoll().getValue();
                Logger.d(" size of poll "+pollArrayList.size());
                // An empty list comes from no polls or from any failed load; both show the same
                // message.
                if(pollArrayList.size()==0){
                    poll_text.setText("No poll created at the moment");
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager );
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                // A fresh adapter per emission; the activity is the context its StoreManager reads
                // submitted ids from.
                pollAdapter = new PollAdapter(pollArrayList,getActivity());
                recyclerView.setAdapter(pollAdapter);
                recyclerView.addItemDecoration(new CirclePagerIndicatorDecoration());
                // Called through an instance, but the setter is static and replaces the listener
                // for every adapter.
                pollAdapter.SetOnitemClickListener(new PollAdapter.OnItemClickListener() {
                            @Override
                            public void OnItemClick(int position, View view) {


                                // The clicked view is poll_btn; the cast chain needs its parent to
                                // be a LinearLayout whose first child is the RadioGroup, or a
                                // ClassCastException is thrown.
                                Button button= (Button) view;
                                LinearLayout linearLayout=(LinearLayout) button.getParent();
                                radioGroup= (RadioGroup) linearLayout.getChildAt(0);
                                // -1 when no button is checked, so none of the branches below
                                // matches and no vote is sent.
                                int  selectedId = radioGroup.getCheckedRadioButtonId();
                                System.out.println("SelectedId"+selectedId);
                                System.out.println("Id"+R.id.radio_btn1);

                                // polls is the list from this emission, the same object stored in
                                // pollArrayList.
                                Poll poll= polls.get(position);
                                String vote_id= poll.getVoteId().toString();
                                System.out.println("VoteId"+vote_id);

                                // Each radio button id maps to the option letter the server
                                // receives; any other id sends nothing.
                                if (selectedId == R.id.radio_btn1){
                                    System.out.println("VoteId"+vote_id);
                                    submitPoll(vote_id,"A",position);
                                }
                                else if(selectedId==R.id.radio_btn2){
                                    submitPoll(vote_id,"B",position);}
                                else if (selectedId==R.id.radio_btn3){
                                    submitPoll(vote_id,"C",position);}

                            }
                        });




            }
        };
        mViewModel.getPoll().observe(this, observer);
    }
        // this is used for poll submission, click listener of button
        public void submitPoll(String  Vote_id, final String option,final int postion) {

            // postion is the adapter position from the click, used later to find the poll in
            // pollArrayList to update.
            Call<PollResponse> call = mApiClient.savePollsDetails(Vote_id, option);

            // Retrofit on Android runs these callbacks on the main thread, which lets them update
            // views and the adapter directly.
            call.enqueue(new Callback<PollResponse>() {

                @Override

                public void onResponse(Call<PollResponse> call, Response<PollResponse> response) {


                    // Only 2xx replies are parsed; others show the generic message.
                    if (response.isSuccessful()) {
                        System.out.println("ResponseObject" + Vote_id);
                        PollResponse pollResponse = response.body();
                        // Unboxed by !error below, so the reply must carry the error flag.
                        Boolean error = pollResponse.getError();
                        System.out.println("Msg" + pollResponse.getMsg());
                        String msg = pollResponse.getMsg();
                        if (!error) {
                            // Saved before the counts are checked, so the poll moves to the
                            // results layout on the next rebind even if the count check below
                            // fails.
                            storeManager.setsubmittedPollIds(Vote_id);
                            ArrayList<Poll> list = pollResponse.getData();
                            // The reply's data must hold the updated poll as its first element.
                            pollObject = list.get(0);
                            Logger.d("Listsizevalue" + pollObject);
                            Logger.d("Listsize" + pollArrayList.size());

                            // A total of 1 is copied as is, without comparing it to the option
                            // sum; for example counts 0, 1, 0 with total 1 show 0%, 100%, 0%.
                            if(pollObject.getTotalVote()==1){
                                Poll poll = pollArrayList.get(postion);
                                poll.getPoll_optionA().setVote(pollObject.getPoll_optionA().getVote());
                                poll.getPoll_optionC().setVote(pollObject.getPoll_optionC().getVote());
                                poll.getPoll_optionB().setVote(pollObject.getPoll_optionB().getVote());
                                poll.setTotalVote(pollObject.getTotalVote());

                                pollAdapter.notifyDataSetChanged();

                            }
                            else{
                            PollsOption pollObjectA = pollObject.getPoll_optionA();
                            PollsOption pollObjectB = pollObject.getPoll_optionB();

                            PollsOption pollObjectC = pollObject.getPoll_optionC();
                            // Example: counts A=2, B=1, C=1 sum to 4, so a total of 4 updates the
                            // poll and a total of 5 only logs.
                            totalVote=pollObject.getTotalVote();
                            System.out.println("pollvalue" + pollObjectA);


                            // For other totals the shown poll is updated and the list redrawn only
                            // when the total matches the sum of the three options; otherwise
                            // nothing changes.
                            int totalvoteSum = pollObjectA.getVote() + pollObjectB.getVote() + pollObjectC.getVote();

                            // if total votes are not equals then sum of postion A,B,C
                            if (totalVote != totalvoteSum) {
                                // The vote id stays saved, so the item still redraws as results on
                                // its next bind, but with the old counts.
                                System.out.println("Value of totalvotes must be equal to Sum of Votes");

                            }
                            // in this case when both values must be equal
                            else {
                                System.out.println("Response" + pollObjectA);
                                Poll poll = pollArrayList.get(postion);
                                poll.getPoll_optionA().setVote(pollObjectA.getVote());
                                poll.getPoll_optionB().setVote(pollObjectB.getVote());
                                poll.getPoll_optionC().setVote(pollObjectC.getVote());
                                poll.setTotalVote(totalVote);
                                pollAdapter.notifyDataSetChanged();
                            }
                        }
                        }
                            else{
                            System.out.println("Error" + msg);
                            // A reply that arrives after the fragment is detached has no context
                            // for a Toast.
                            if (isAdded()) {
                                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                            }
                        }


                    }
                    // A reply that arrives after the user left this screen has no context to show.
                    else if (isAdded()) {
                        Toast.makeText(getContext(), "Something went wrong,Try again", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override

                public void onFailure(Call<PollResponse> call, Throwable t) {
                    // Called for network errors or a reply that cannot be converted; no vote id is
                    // stored.
                    if (isAdded()) {
                        Toast.makeText(getContext(), "Request could not be completed", Toast.LENGTH_LONG).show();
                    }

                }

            });


        }


        // FOR PROGRESSBAR value calculation
    public  static int Pollselected(int vote, int total) {
        // Integer division truncates, so 2 of 3 gives 66; a total of 0 throws ArithmeticException,
        // which is caught and gives 0.
        try {
            return (vote * 100 / total);
        }catch (Exception e){
            Logger.d(" Exception generated while calculating vote percentage "+e.getMessage());
            return 0;
        }
    }
}
