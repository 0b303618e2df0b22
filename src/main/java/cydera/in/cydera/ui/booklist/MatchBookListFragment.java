/*
 * Shows the stored user's matches in a vertical list with win, loss and net totals, filtered by a
 * date range picked from a dropdown of text options or, for the custom option, a range date
 * picker. onCreateView wires the views and listeners. onActivityCreated runs after it, gets the
 * view model and observes an unfiltered "all" load. Each later filter choice goes through
 * handleCLick, which detaches earlier observers and observes a fresh load, so only the latest
 * filter feeds showMatchList. showMatchList keeps the list for row taps, fills the adapter and
 * recomputes the totals.
 */
package cydera.in.cydera.ui.booklist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.google.gson.Gson;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.Calendar;
import java.util.List;

import cydera.in.cydera.DashboardActivity;
import cydera.in.cydera.R;
import cydera.in.cydera.ui.book.BookFragment;
import cydera.in.cydera.utility.Logger;
import cydera.in.cydera.utility.Resource;
import cydera.in.cydera.utility.StoreManager;

public class MatchBookListFragment extends Fragment implements DatePickerDialog.OnDateSetListener {
    private TextView win_total_textview;
    private TextView loss_total_textview;
    private TextView net_total_textview;
    private DashboardActivity dashboardActivity;
    private RecyclerView matchRecyclerView;
    private MatchListAdapter matchListAdapter;
    private MatchBookListViewModel mViewModel;
    private MaterialSpinner spinner;
    /**
     * Last list passed to showMatchList; row clicks index into it by adapter position, so it must
     * stay in step with what the adapter shows.
     */
    private List<MatchEntity> matchEntityList;
    /**
     * Replaced in onCreateView by the id from StoreManager before any load is requested, because
     * onActivityCreated and handleCLick both run later.
     */
    private String userId = "assas";
    private StoreManager storeManager;
    private TextView dropdownText ;
    private LinearLayout date_dropDown ;
    private LinearLayout date_dropDownOption ;
    /**
     * Tracks whether the dropdown toggle last opened the date options panel; picking an option
     * does not change it.
     */
    private boolean isDropDownOpen;
    /**
     * Option currently in the accent colour; each option click resets it to black before
     * highlighting itself, so only one option stays highlighted.
     */
    private TextView prevSelecteTextview;
    /**
     * Initial unfiltered load from onActivityCreated; its observers are dropped on the first
     * filter choice.
     */
    private LiveData<Resource<List<MatchEntity>>> resourceLiveData;
    /**
     * Load for the most recent filter choice, paired with selectedObserver so the next choice can
     * detach exactly that observer.
     */
    private LiveData<Resource<List<MatchEntity>>> resourceLiveDataSelected ;
    private Observer selectedObserver;
    /**
     * Lifecycle owner used for every observe and removeObservers call, set to this fragment in
     * onCreateView.
     */
    private Fragment matchBookListFragment;

    Context context ;

    public static MatchBookListFragment newInstance() {
        return new MatchBookListFragment();
    }

    /**
     * Labels for the grid that getCustomView builds.
     */
    public String[] dateFilterList = {"Today","Yesterday","This Month","Last Month","Last 3 Month","Last 6 Month","All Match","Custom"};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflator, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = inflator.getContext() ;
        View view = inflator.inflate(R.layout.match_book_list_fragment, container, false);
        win_total_textview = view.findViewById(R.id.wining_total);
        loss_total_textview = view.findViewById(R.id.loss_total);
        net_total_textview = view.findViewById(R.id.net_total);
        matchBookListFragment = this ;

        dashboardActivity = (DashboardActivity) getActivity();
        matchRecyclerView = view.findViewById(R.id.matchBook_recycle_view);
        date_dropDown = view.findViewById(R.id.custom_dropdownView);
        dropdownText = view.findViewById(R.id.custom_drop_down_text);
        date_dropDownOption = view.findViewById(R.id.date_dropdownOption);
        storeManager = new StoreManager(getActivity().getApplicationContext());
        // Must be set here, because onActivityCreated passes userId into the first load.
        userId = storeManager.getUserId();
          date_dropDown.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  Logger.d("clicked on custom dropdown view ");
                  // When open, the panel is hidden at once; otherwise it is animated in.
                  if(isDropDownOpen){
                      date_dropDownOption.setVisibility(View.GONE);
                      isDropDownOpen = false ;
                  }else {
                      showDropdownOption();
                      isDropDownOpen = true ;
                  }

              }
          });

        matchRecyclerView.setHasFixedSize(true);
        // Created without data; showMatchList supplies each list through addMatchList.
        matchListAdapter = new MatchListAdapter(null);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        matchRecyclerView.setLayoutManager(llm);
        matchListAdapter.SetOnItemClickListener(new MatchListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View itemView) {
                // pos is the adapter position, looked up in the list last given to showMatchList.
                MatchEntity matchEntity = matchEntityList.get(pos);
                Logger.d("Match list match id " + matchEntity.getMatchId());
                Gson gson = new Gson();
                // The entity is handed to BookFragment as a JSON string produced by Gson.
                dashboardActivity.switchFragment(BookFragment.newInstance(gson.toJson(matchEntity)));
                Logger.d("  click on link ");
            }
        });

        matchRecyclerView.setAdapter(matchListAdapter);

        TextView today_match = view.findViewById(R.id.today_match);
        TextView yesterday_match = view.findViewById(R.id.yesterday_match);
        TextView this_month_match = view.findViewById(R.id.this_month_match) ;
        TextView last_month_match = view.findViewById(R.id.last_month_match) ;
        TextView last_6_month_match = view.findViewById(R.id.last_6_month_match) ;
        TextView custom_match = view.findViewById(R.id.custom_match);

        // Today starts as the previous selection, so the first option click recolours it black,
        // even though the first load is unfiltered.
        prevSelecteTextview = today_match ;

        // Each option listener passes a keyword that the repository's loadFromDb matches on, with
        // empty from and to dates, and copies the option's label into the dropdown text.
        today_match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCLick("today","","");
                prevSelecteTextview.setTextColor(getResources().getColor(R.color.blackColor));
                today_match.setTextColor(getResources().getColor(R.color.colorAccentCydera));
                prevSelecteTextview = today_match ;
                dropdownText.setText(today_match.getText());
            }
        });

        yesterday_match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d(" clicked on yesterday ");
                prevSelecteTextview.setTextColor(getResources().getColor(R.color.blackColor));
                yesterday_match.setTextColor(getResources().getColor(R.color.colorAccentCydera));
                prevSelecteTextview = yesterday_match ;
                handleCLick("yesterday","","");
                dropdownText.setText(yesterday_match.getText());
            }
        });
        this_month_match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prevSelecteTextview.setTextColor(getResources().getColor(R.color.blackColor));
                prevSelecteTextview = this_month_match ;
                this_month_match.setTextColor(getResources().getColor(R.color.colorAccentCydera));
                Logger.d(" clicked on this_month_match ");
                dropdownText.setText(this_month_match.getText());
                handleCLick("this_month","","");
            }
        });

        last_month_match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d(" clicked on last_month_match ");
                prevSelecteTextview.setTextColor(getResources().getColor(R.color.blackColor));
                prevSelecteTextview = last_month_match ;
                last_month_match.setTextColor(getResources().getColor(R.color.colorAccentCydera));
                dropdownText.setText(last_month_match.getText());
                handleCLick("last_month","","");
            }
        });

        last_6_month_match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d(" clicked on last_6_month ");
                prevSelecteTextview.setTextColor(getResources().getColor(R.color.blackColor));
                prevSelecteTextview = last_6_month_match ;
                last_6_month_match.setTextColor(getResources().getColor(R.color.colorAccentCydera));
                dropdownText.setText(last_6_month_match.getText());
                handleCLick("last_6_month","","");
            }
        });

        custom_match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d(" clicked on custom_match ");
                prevSelecteTextview.setTextColor(getResources().getColor(R.color.blackColor));
                prevSelecteTextview = custom_match ;
                custom_match.setTextColor(getResources().getColor(R.color.colorAccentCydera));
                Calendar calendar = Calendar.getInstance();
                // Opens a range picker starting at today's date. The chosen range comes back
                // through onDateSet, which updates the dropdown text and starts the custom load.
                DatePickerDialog.newInstance(MatchBookListFragment.this,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH)).show(getActivity().getFragmentManager(),"Datepickerdialog");
            }
        });

        return view;
    }

    /**
     * Inflates a new row view on each call, holding a grid that lists the dateFilterList labels.
     */
    public View getCustomView(int index , View view , ViewGroup parent){
        View mSpinnerView = getLayoutInflater().inflate(R.layout.row,parent,false);
        GridView mGrid = mSpinnerView.findViewById(R.id.grid_view);
        ArrayAdapter<String> arrayDateFilterAdapter = new ArrayAdapter<String>(getActivity() , R.layout.spinner_item , dateFilterList) ;
        mGrid.setAdapter(arrayDateFilterAdapter);
        return  mSpinnerView ;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the same view model and its held LiveData are returned while
        // the fragment is kept.
        mViewModel = ViewModelProviders.of(this).get(MatchBookListViewModel.class);

        // get match book list
        mViewModel.init("all","","",userId);
        resourceLiveData = mViewModel.getMatchArrayList();
        resourceLiveData.observe(matchBookListFragment, new Observer<Resource<List<MatchEntity>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<MatchEntity>> listResource) {
                // Resources without data are skipped, so such an emission leaves the current list
                // and totals in place.
                if (listResource.data != null) {
                    Logger.d("onActivityCreated zzzzz");
                    showMatchList(listResource.data);
                }
            }
        });
    }

    /**
     * Switches the shown list to a new filter. keyword is one of the repository's date keywords,
     * and fromDate and toDate are yyyy-MM-dd strings only for "custom". Earlier LiveData keep
     * emitting when the table changes, so without detaching them an older filter's results could
     * overwrite the newer list.
     */
    public void handleCLick(String keyword ,String fromDate , String toDate){
        // Null until the first filter choice.
        if(resourceLiveDataSelected != null) {
            resourceLiveDataSelected.removeObserver(selectedObserver);
            Logger.d(" has observer before remove  "+ resourceLiveDataSelected.hasActiveObservers());
        }

        // Detaches the initial load's observers so its results stop reaching showMatchList.
        resourceLiveData.removeObservers(matchBookListFragment);
        // Each call starts a new network-bound load, so choosing the same keyword twice also
        // refetches when online.
        resourceLiveDataSelected = mViewModel.getSelectedMatchList(keyword,fromDate,toDate,userId);

        selectedObserver = new Observer<Resource<List<MatchEntity>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<MatchEntity>> listResource) {
                if (listResource.data != null) {
                    showMatchList(listResource.data);
                    System.out.println("Live "+ keyword+ " " + String.valueOf(listResource.data));
                    Logger.d(" handleCLick");
                }
            }
        };

        // Tied to the fragment's lifecycle, so delivery stops when the fragment is destroyed even
        // if no later choice removes this observer.
        resourceLiveDataSelected.observe(matchBookListFragment, selectedObserver);
    }

    public void showMatchList(List<MatchEntity> matchEntityList) {
        // update the list
        this.matchEntityList = matchEntityList;
        Logger.d("show match size "+ matchEntityList.size());
        matchListAdapter.addMatchList(matchEntityList);
        // Totals are recomputed from the full list each time, so an empty list shows 0.0 for all
        // three.
        setMatchSummary(matchEntityList);
    }

    /**
     * Sums amounts as doubles: negative amounts add to loss, zero and positive amounts add to win,
     * and every amount adds to net. For amounts 100, -40 and 0 it shows win 100.0, loss -40.0 and
     * net 60.0 in the gain colour.
     */
    public void setMatchSummary(List<MatchEntity> matchEntityList){
        double win = 0;
        double loss = 0;
        double net = 0;

        for(int i=0;i<matchEntityList.size();i++){
            double amount = matchEntityList.get(i).getAmount() ;
            net = net + amount;
            if(amount < 0){
                loss = loss + amount ;
            }else {
                win = win + amount ;
            }
        }
        // Concatenating with an empty string prints the Double.toString form, such as 100.0 or
        // -40.0.
        win_total_textview.setText(""+win);
        loss_total_textview.setText(""+loss);
        // Only the colour depends on the sign; a net of exactly zero uses the gain colour.
        if(net < 0){
            net_total_textview.setTextColor(context.getResources().getColor(R.color.netloss));
            net_total_textview.setText(""+net);
        }else {
            net_total_textview.setTextColor(context.getResources().getColor(R.color.netgain));
            net_total_textview.setText(""+net);
        }
    }

    /**
     * Receives both ends of the picked range with zero-based months and builds zero-padded
     * yyyy-MM-dd strings, so text comparison in the DAO's between query orders them by date. For
     * monthOfYear 2 and dayOfMonth 5, monthstart is 3 and daystart is "05", and the month check
     * rebuilds fromdate with "03", giving a value ending in "-03-05".
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        // get from date  and to date
        int monthstart = monthOfYear+1 ;
        String daystart = (dayOfMonth < 10 ? "0" : "") + dayOfMonth ;
        String fromdate = year+"-"+(monthstart)+"-"+daystart ;

        // Rebuilds the whole string with the month padded; months 10 to 12 keep the first form.
        if(monthstart < 10 ) {
            fromdate = year + "-0" + (monthstart) + "-" + daystart;
        }

        String dayend = (dayOfMonthEnd < 10 ? "0" : "") + dayOfMonthEnd ;
        String todate = yearEnd+"-"+(monthOfYearEnd+1)+"-"+dayend ;
        int monthend = monthOfYearEnd + 1 ;

        // Same padding for the end date; the first todate is kept only for months 10 to 12.
        if(monthend < 10){
            todate = yearEnd+"-0"+(monthend)+"-"+dayend ;
        }

         Logger.d(" date picker result "+ fromdate + " "+ todate);
         dropdownText.setText(fromdate+" - "+todate);
        // The end date is sent without a time; the repository appends 23:59:59 for the local
        // query.
        handleCLick("custom",fromdate,todate);

    }

    public void showDropdownOption(){
        // Fades the panel to full opacity over 1000 ms. The panel is made visible when the
        // animation starts, because the toggle hides it with GONE.
        date_dropDownOption.animate()
                .translationY(date_dropDownOption.getHeight())
                .translationYBy(0)
                .setDuration(1000)
                .alpha(1)
                .setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                date_dropDownOption.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hideDropdownOption(){

    }
}
