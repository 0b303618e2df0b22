/*
 * Shows one match's book entries for the current user in two tables, a match table and a session
 * table, each with running totals. It lets the user add entries, delete them and submit a final
 * summary. The match arrives as JSON in the fragment arguments and is parsed in onCreate.
 * onCreateView fills the header and wires three buttons that each open showPopup with a different
 * form, and onActivityCreated starts BookViewModel for this match and user and rebuilds both
 * tables whenever its entry list changes. The order of lifecycle calls matters: onCreate sets
 * matchEntity and storeManager for onCreateView, and onCreateView sets userId before
 * onActivityCreated hands it to the view model.
 */
package cydera.in.cydera.ui.book;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import cydera.in.cydera.R;
import cydera.in.cydera.ui.booklist.MatchEntity;
import cydera.in.cydera.utility.Logger;
import cydera.in.cydera.utility.Resource;
import cydera.in.cydera.utility.StoreManager;

public class BookFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores the match JSON that onCreate reads back.
     */
    private static final String keymatchEntity = "keyMatchEntity";
    private static final String keyTeamA = "team_a";
    private static final String keyTeamB = "team_b";
    private static final String keymatchId = "keymatchId";

    /**
     * Popup type codes passed to showPopup; its submit handler compares against them to choose
     * submitMatchBook, submitSessionBook or submitFinalBook.
     */
    private final int matchBook = 1;
    private final int sessionBook = 2;
    private final int submitBook = 3;

    /**
     * Written into each new entry's book type; createBookList compares against them ignoring case
     * to route an entry to the match or the session table.
     */
    private static final String MATCHBOOKTYPE = "match";
    private static final String SESSIONBOOKTYPE = "session";

    private final String matchBookTitle = "Add Match Session";
    private final String sessionBookTitle = "Add Session";

    /**
     * Parsed in onCreate; its getters fill the header, and submitFinalBook writes the computed
     * amount into it before saving the summary.
     */
    private MatchEntity matchEntity;

    private String matchId;
    private String teamAId;
    private String teamBId;

    /**
     * Team names in the fixed order team A, team B, so index 0 and index 1 are what spinner
     * selections are compared against to tell which side was picked.
     */
    private String[] teamArray;

    /**
     * Replaced by the stored user id in onCreateView before onActivityCreated passes it to the
     * view model.
     */
    private String userId = "assas";

    /**
     * Holds the switch's configured on or off text as read by submitSessionBook; it is compared
     * with "yes" to choose the sign of the session amount.
     */
    private String statusSwitch;

    /**
     * Over choices offered by the spinner in the session popup.
     */
    private String[] SessionList = new String[]{"6", "10", "15", "20", "25", "30", "35", "40", "50"};

    private ArrayList<String> favTeam = new ArrayList<String>();

    private BookViewModel mViewModel;
    private View view;

    StoreManager storeManager;


    /**
     * Running sums built by createMatchBookType and createSessionBookType. createBookList zeroes
     * them before a rebuild, the delete handlers subtract from them, and submitFinalBook reads
     * them.
     */
    private double match_book_total_a = 0;
    private double match_book_total_b = 0;
    private double session_book_total = 0;


    private TextView session_mybook_total_textview;
    private TextView team_a_total_TextView;
    private TextView team_b_total_TextView;

    /**
     * The most recently shown popup; the submit methods dismiss it once an entry has been built or
     * a summary saved.
     */
    AlertDialog dialog;
    /**
     * The argument is a MatchEntity serialised as JSON; onCreate parses it back with Gson, so the
     * string must match that class's shape.
     */
    public static BookFragment newInstance(String matchEntity) {
        Bundle args = new Bundle();
        args.putString(keymatchEntity, matchEntity);
        BookFragment fragment = new BookFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public BookFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView and onActivityCreated both read matchEntity and storeManager, which are set
        // only here, so the fragment has to be created through newInstance.
        if (getArguments() != null) {

            String match = getArguments().getString(keymatchEntity);
            matchEntity = new Gson().fromJson(match, MatchEntity.class);

            matchId = matchEntity.getMatchId();
            Logger.d("matchid will be " + matchId);

            favTeam.add(matchEntity.getTeamA());
            favTeam.add(matchEntity.getTeamB());


            teamAId = matchEntity.getTeamA_id();
            teamBId = matchEntity.getTeamB_id();


            // Built from favTeam after both names are added, so index 0 is always team A and index
            // 1 team B.
            teamArray = favTeam.toArray(new String[favTeam.size()]);

            storeManager = new StoreManager(getActivity().getApplicationContext());
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.book_fragment, container, false);

        FloatingActionButton sessionBook = view.findViewById(R.id.session_book);
        FloatingActionButton matchbook = view.findViewById(R.id.match_book);
        FloatingActionButton submit_fab = view.findViewById(R.id.submit_book_summury);

        TextView teamName = view.findViewById(R.id.team_name);
        TextView matchDate = view.findViewById(R.id.match_date);

        // The header uses the short team names, while the totals row below uses the full names
        // from favTeam.
        String setTeamName = matchEntity.getTeam_a_sortname() + " VS " + matchEntity.getTeam_b_sortname();
        teamName.setText(setTeamName);

        String date = matchEntity.getDay() + " " + matchEntity.getMonth();
        matchDate.setText(date);

        team_a_total_TextView = view.findViewById(R.id.team_a_total);
        team_b_total_TextView = view.findViewById(R.id.team_b_total);
        session_mybook_total_textview = view.findViewById(R.id.session_mybook_total_textview);

        TextView book_team_a = view.findViewById(R.id.mybook_team_a);
        System.out.println("amount"+book_team_a);

        // favTeam index 0 is team A and index 1 is team B, in the order onCreate added them.
        book_team_a.setText(favTeam.get(0).toString());


        TextView book_team_b = view.findViewById(R.id.mybook_team_b);
        book_team_b.setText(favTeam.get(1).toString());


        // Must run before onActivityCreated, which passes userId to BookViewModel.init.
        userId = storeManager.getUserId();
        Logger.d(" userid is equal to  ++++++++++++++++++++++" + userId);
        System.out.println("Uservalue"+userId);

        sessionBook.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Each click inflates a fresh form, so values typed into an earlier popup never
                // carry over.
                View alertLayout = getLayoutInflater().inflate(R.layout.session_book_popup, null);

                MaterialSpinner sessionSpinner = alertLayout.findViewById(R.id.session_over);

                ArrayAdapter<String> sessionAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, SessionList);
                sessionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                sessionSpinner.setAdapter(sessionAdapter);

                // The local button named sessionBook hides the int field, so the qualified name is
                // needed to pass the popup type code rather than the view.
                showPopup(BookFragment.this.sessionBook, alertLayout, sessionBookTitle);


            }
        });


        matchbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                View alertLayout = getLayoutInflater().inflate(R.layout.match_book_popup_layout, null);
                MaterialSpinner favSpinner = alertLayout.findViewById(R.id.fav_spinner);

                // The spinner lists teamArray, so submitMatchBook can match the selection back to
                // index 0 or 1.
                ArrayAdapter<String> favAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, teamArray);
                favAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                favSpinner.setAdapter(favAdapter);

                showPopup(matchBook, alertLayout, matchBookTitle);
            }
        });

        submit_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                View alertLayout = getLayoutInflater().inflate(R.layout.submit_book_layout, null);
                MaterialSpinner winingTeamSpinner = alertLayout.findViewById(R.id.team_list_spinner);

                ArrayAdapter<String> favAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, teamArray);
                favAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                winingTeamSpinner.setAdapter(favAdapter);

                // The submitBook code makes the popup's own button call submitFinalBook; the
                // winner spinner lists the same two team names.
                showPopup(submitBook, alertLayout, matchBookTitle);


            }
        });


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // ViewModelProviders scopes the model to this fragment, and init receives the match id
        // together with the user id read in onCreateView.
        mViewModel = ViewModelProviders.of(this).get(BookViewModel.class);
        mViewModel.init(matchEntity.getMatchId(), userId);

        mViewModel.getMyBook().observe(BookFragment.this, new Observer<Resource<List<MatchBookEntity>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<MatchBookEntity>> listResource) {
                // Only a non-empty list triggers a rebuild; a null or empty list leaves the tables
                // and the totals as they were.
                List<MatchBookEntity> mybookList = listResource.data;

                if (mybookList != null) {

                    Logger.d(" matchlist " + mybookList.size());

                    if (mybookList.size() > 0) {
                        createBookList(mybookList);
                    }
                }
            }
        });
    }


    public void createBookList(List<MatchBookEntity> matchBooks) {


        // Clearing both tables and zeroing all three totals before re-adding rows keeps a repeated
        // emission from duplicating rows or counting amounts twice.
        TableLayout match_book_table_layout = view.findViewById(R.id.match_book_table);
        match_book_table_layout.removeAllViews();

        TableLayout session_book_table_layout = view.findViewById(R.id.session_book_table);
        session_book_table_layout.removeAllViews();

        match_book_total_a = 0;
        match_book_total_b = 0;
        session_book_total = 0;


        // An entry whose type matches neither constant is skipped; getBookType has to be non-null
        // for the equalsIgnoreCase call.
        for (int i = 0; i < matchBooks.size(); i++) {

            MatchBookEntity bookEntity = matchBooks.get(i);

            if (bookEntity.getBookType().equalsIgnoreCase(MATCHBOOKTYPE)) {
                createMatchBookType(bookEntity);

            } else if (bookEntity.getBookType().equalsIgnoreCase(SESSIONBOOKTYPE)) {
                createSessionBookType(bookEntity);
            }

        }


    }


    /**
     * Shows the given form in a themed dialog. setCancelable(false) stops back presses and outside
     * touches from closing it, so it closes only through Cancel or a submit method.
     */
    public void showPopup(final int mybookType, final View alertLayout, String title) {
        AlertDialog.Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.myDialog));

        alert.setView(alertLayout);
        alert.setCancelable(false);
        // The listener does nothing; AlertDialog dismisses itself after a button click, so Cancel
        // just closes the form.
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        // The form's own submit button is used instead of a dialog positive button, which would
        // close the dialog on every click; this way a failed validation leaves the form open.
        Button submitButton = alertLayout.findViewById(R.id.submit_mybook);

        // the popup type decides which form is submitted
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mybookType == matchBook) {
                    submitMatchBook(alertLayout);
                } else if (mybookType == sessionBook) {
                    submitSessionBook(alertLayout);
                }else if(mybookType == submitBook){
                    submitFinalBook(alertLayout);
                }


            }
        });

       // Kept in the field so the submit methods, which run later from the button listener, can
       // dismiss it.
       dialog = alert.create();
        dialog.show();

    }


    /**
     * Saves the match with an amount equal to the chosen winner's match total plus the session
     * total. Example: team A total +80, team B total -30 and session total -20 save 60 when team A
     * is picked, or -50 when team B is picked.
     */
    public void submitFinalBook(View view) {

        MaterialSpinner spinnerValue = view.findViewById(R.id.team_list_spinner);

        String teamName = (String) spinnerValue.getSelectedItem();

        if (teamName != null) {

            // The spinner holds teamArray itself, so a selection normally matches one of the two
            // indexes.
            if (teamName.equalsIgnoreCase(teamArray[0])) {

                 double match_session_book = (match_book_total_a + session_book_total);

                matchEntity.setAmount(match_session_book);
                mViewModel.saveBookSummary(matchEntity);


            } else if (teamName.equalsIgnoreCase(teamArray[1])) {

                double match_session_book = (match_book_total_b + session_book_total);

                matchEntity.setAmount(match_session_book);
                mViewModel.saveBookSummary(matchEntity);

            } else {
                Toast.makeText(getActivity(), "something went wrong ", Toast.LENGTH_SHORT).show();
            }
            // Reached after either team branch and after the mismatch toast, but not when no team
            // is selected.
            dialog.dismiss();

        } else {
            Logger.d("show toast ");
            Toast.makeText(getActivity(), "Select wining team  ", Toast.LENGTH_SHORT).show();
        }

        Logger.d("already saved");
        Toast.makeText(getActivity(), "Summary has already been calculated", Toast.LENGTH_SHORT).show();

    }


    /**
     * Fields are checked in order: at least one of the two rate fields, then the amount, then a
     * selected team. Each failure marks its field and returns with the dialog still open.
     */
    public void submitMatchBook(View view) {

        MatchBookEntity matchbookEntity = new MatchBookEntity();

        MaterialSpinner favTeamView = view.findViewById(R.id.fav_spinner);

        EditText matchLgai = view.findViewById(R.id.match_lgai);

        EditText matchKhai = view.findViewById(R.id.match_khai);

        EditText match_amount = view.findViewById(R.id.match_amount);

        String favTeam = (String) favTeamView.getSelectedItem();

        String matchLga = matchLgai.getText().toString().trim();
        String matchkhai = matchKhai.getText().toString().trim();
        String matchAmount = match_amount.getText().toString().trim();

        Logger.d("matchAmount" + matchAmount);

        if (matchLga.isEmpty() && matchkhai.isEmpty()) {
            matchLgai.setError("Required  field");
            return;
        } else if (matchAmount.isEmpty()) {
            match_amount.setError("Amount is required");
            return;
        } else if (favTeam == null) {
            favTeamView.setError("Select Favourite Teams");
            Toast.makeText(getActivity(), "Select Favourite Team", Toast.LENGTH_SHORT).show();
            return;
        }

        // Both team ids are stored on every match entry whichever side is favourite.
        matchbookEntity.setTeam_a_id(teamAId);
        matchbookEntity.setTeam_b_id(teamBId);

        // When both rate fields are filled, this first branch wins and the second is ignored.
        if (!matchLga.isEmpty()) {


                // The division by 100.0 keeps the fraction: a rate of 45 with an amount of 150
                // gives 67.5. parseInt throws NumberFormatException on non-numeric or decimal
                // input.
                double amtToWinBTeam = ((Integer.parseInt(matchLga) * Integer.parseInt(matchAmount)) / 100.0);

                // Here team A loses the whole stake and team B gains the rate share, before the
                // possible swap below.
                matchbookEntity.setAmtATeam(-Integer.parseInt(matchAmount));
                matchbookEntity.setAmtBTeam(amtToWinBTeam);
                matchbookEntity.setRate(Integer.parseInt(matchLga));

        } else if (!matchkhai.isEmpty()) {

            Logger.d("match Khai " + Integer.parseInt(matchkhai) + "  " + Integer.parseInt(matchAmount));


            // In this branch team A gains the stake and team B loses the rate share. Example: rate
            // 40 and amount 200 give A = 200 and B = -80.0.
            double amtToWinKhai = ((Integer.parseInt(matchkhai) * Integer.parseInt(matchAmount) * (-1)) / 100.0);

            matchbookEntity.setAmtATeam(Integer.parseInt(matchAmount));
            matchbookEntity.setAmtBTeam(amtToWinKhai);
            matchbookEntity.setRate(Integer.parseInt(matchkhai));

        }

        // The amounts above are for team A as favourite; with team B as favourite the sides swap.
        if (favTeam.equalsIgnoreCase(teamArray[1])) {
            // Example: with team B as favourite, rate 45 and amount 150 end as A = 67.5 and B =
            // -150.0.
            double amtATeam = matchbookEntity.getAmtATeam();
            matchbookEntity.setAmtATeam(matchbookEntity.getAmtBTeam());
            matchbookEntity.setAmtBTeam(amtATeam);
        }

        matchbookEntity.setMatchId(matchId);
        matchbookEntity.setFavTeam(favTeam);
        matchbookEntity.setBookType(MATCHBOOKTYPE);
        matchbookEntity.setUserId(userId);

        // saveBook forwards to the view model; the dialog is dismissed only once the entry has
        // been built.
        saveBook(matchbookEntity);


        dialog.dismiss();

    }


    /**
     * Builds a session entry from the over spinner, run and amount fields, and the yes/no switch.
     * The amount is stored positive or negative by the switch.
     */
    public void submitSessionBook(View view) {


        MaterialSpinner sessionOver = view.findViewById(R.id.session_over);
        EditText sessionRun = view.findViewById(R.id.session_run);
        EditText sessionAmount = view.findViewById(R.id.session_amount);

        Switch statusView = view.findViewById(R.id.session_switch);

        // The visible label is changed to Yes or NO, while statusSwitch takes the switch's
        // configured on or off text, not this label.
        if (statusView.isChecked()) {
            statusSwitch = statusView.getTextOn().toString();
            statusView.setText("Yes");
        } else {
            statusSwitch = statusView.getTextOff().toString();
            statusView.setText("NO");
        }


        String sessionOverValue = (String) sessionOver.getSelectedItem();

        // Fields are checked in order: over, amount, run, switch text. Each failure returns with
        // the dialog open.
        if (sessionOverValue == null) {
            sessionOver.setError("Select Favorite Teams");
            Toast.makeText(getActivity(), "Select Session ", Toast.LENGTH_SHORT).show();
            return;

        }

        String sessionRunValue = sessionRun.getText().toString().trim();
        String sessionAmountValue = sessionAmount.getText().toString().trim();


        if (sessionAmountValue.isEmpty()) {
            sessionAmount.setError("Required field ");
            return;
        } else if (sessionRunValue.isEmpty()) {
            sessionRun.setError("Required Field");
            return;
        } else if (statusSwitch.isEmpty()) {
            statusView.setError("Required field  ");
            return;
        }


        MatchBookEntity sessionEntity = new MatchBookEntity();

        sessionEntity.setMatchId(matchId);
        sessionEntity.setOver(sessionOverValue);
        // The run value goes through parseInt and throws NumberFormatException on non-integer
        // input; the amount goes through parseDouble, so decimals are accepted there.
        sessionEntity.setSessionRun(Integer.parseInt(sessionRunValue));
        sessionEntity.setBookType(SESSIONBOOKTYPE);
        sessionEntity.setUserId(userId);
        sessionEntity.setSessionWin(statusSwitch);
        sessionEntity.setTeam_a_id(teamAId);
        sessionEntity.setTeam_b_id(teamBId);


        // Example: amount 250 with switch text "yes" stores 250.0; any other text stores -250.0.
        double sessionAmountToBook = Double.parseDouble(sessionAmountValue);

        Logger.d("switch status" + statusSwitch);

        // A won session adds the amount, a lost one takes it off.
        if (statusSwitch.equalsIgnoreCase("yes")) {
            Logger.d("switch status is yes +++++++");
            sessionEntity.setSessionAmount(sessionAmountToBook);
            Logger.d(" session amount " + sessionAmountToBook);
        } else {
            sessionEntity.setSessionAmount(-sessionAmountToBook);
        }

        saveBook(sessionEntity);

        dialog.dismiss();


    }


    // adds one match book row and updates the team totals

    public void createMatchBookType(final MatchBookEntity matchBookEntity) {


        // The row is inflated with no parent and appended to the table only after the totals are
        // updated.
        TableLayout matchSessionTable = view.findViewById(R.id.match_book_table);

        final View matchRow = getLayoutInflater().inflate(R.layout.match_book_layout, null);

        TextView favTeamBook = matchRow.findViewById(R.id.book_fab_team);
        TextView rate_view = matchRow.findViewById(R.id.book_rate);

        TextView team_a_amt = matchRow.findViewById(R.id.book_team_a_amt);
        TextView team_b_amt = matchRow.findViewById(R.id.book_team_b_amt);

        ImageView delete_book_match = matchRow.findViewById(R.id.delete_book);

        Logger.d(" book id " + matchBookEntity.getBookId());
        delete_book_match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Logger.d("logger clicked" + matchBookEntity.getBookId());


                // The delete icon's parent LinearLayout is emptied at once, before the view model
                // answers, so the row's contents disappear right away while the empty row stays in
                // the table.
                final LinearLayout matchLayout = (LinearLayout) view.getParent();

                matchLayout.removeAllViews();




                // Removal is keyed by match id, user id and book id taken from the entry this row
                // was built from.
                LiveData<Boolean> myBookLiveData =  mViewModel.removeMyBook(matchBookEntity.getMatchId(), matchBookEntity.getUserId(), matchBookEntity.getBookId());


                // The observer is tied to this fragment's lifecycle, so it is dropped with the
                // fragment.
                myBookLiveData.observe(BookFragment.this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {

                        System.out.println("boolean value"+aBoolean);
                        // The totals drop by this row's amounts only when the emitted value is
                        // false. The labels are then written without the "+" prefix the row
                        // builder adds.
                        if(!aBoolean){

                            System.out.println("match book value"+match_book_total_a+" "+matchBookEntity.getAmtATeam()+" "+match_book_total_b+" "+matchBookEntity.getAmtBTeam());

                            match_book_total_a =  match_book_total_a - matchBookEntity.getAmtATeam();
                            match_book_total_b =  match_book_total_b - matchBookEntity.getAmtBTeam();

                            System.out.println("changed match book value"+match_book_total_a+" "+match_book_total_b);

                            team_a_total_TextView.setText(Double.toString(match_book_total_a));
                            team_b_total_TextView.setText(Double.toString(match_book_total_b));


                        }
                        
                    }
                });

            }


        });


        // Positive amounts get an explicit "+"; zero and negative values print as they are, and
        // negatives already carry their minus sign.
        if (matchBookEntity.getAmtATeam() > 0) {
            team_a_amt.setText("+" + matchBookEntity.getAmtATeam());
        } else {
            team_a_amt.setText("" + matchBookEntity.getAmtATeam());
        }

        if (matchBookEntity.getAmtBTeam() > 0) {
            team_b_amt.setText("+" + matchBookEntity.getAmtBTeam());
        } else {
            team_b_amt.setText("" + matchBookEntity.getAmtBTeam());
        }


        favTeamBook.setText(matchBookEntity.getFavTeam());
        rate_view.setText(Integer.toString(matchBookEntity.getRate()));

        Logger.d("match total_a " + match_book_total_a);
        Logger.d("match total_b " + match_book_total_b + " " + matchBookEntity.getAmtBTeam());

        // Adds into the shared fields, so the totals cover every row added since createBookList
        // last zeroed them. Example: rows with A = -150.0 and A = 200.0 give a team A total of
        // +50.0.
        match_book_total_a = match_book_total_a + matchBookEntity.getAmtATeam();
        match_book_total_b = match_book_total_b + matchBookEntity.getAmtBTeam();

        Logger.d("match total_a " + match_book_total_a);
        Logger.d("match total_b " + match_book_total_b);

        // Same sign rule as the row amounts: only a total above zero gets the "+" prefix.
        if (match_book_total_a > 0) {
            team_a_total_TextView.setText("+" + Double.toString(match_book_total_a));
        } else {
            team_a_total_TextView.setText(Double.toString(match_book_total_a));
        }


        if (match_book_total_b > 0) {
            team_b_total_TextView.setText("+" + Double.toString(match_book_total_b));
        } else {
            team_b_total_TextView.setText(Double.toString(match_book_total_b));
        }


        matchSessionTable.addView(matchRow);

    }


    /**
     * Builds one session row that shows the over, run, win text and signed amount, and adds that
     * amount into session_book_total.
     */
    public void createSessionBookType(final MatchBookEntity matchBookEntity) {

        TableLayout sessionTableLayout = view.findViewById(R.id.session_book_table);
        final View sessionRow = getLayoutInflater().inflate(R.layout.session_book_layout, null);

        ImageView delete_book_session = sessionRow.findViewById(R.id.delete_book);


        delete_book_session.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Logger.d("logger clicked");

                Logger.d("logger clicked" + matchBookEntity.getBookId());

                // As in the match row, the delete icon's parent is emptied immediately and the row
                // view itself stays in the table.
                final LinearLayout matchLayout = (LinearLayout) view.getParent();

                matchLayout.removeAllViews();


                System.out.println("session book" + session_book_total);
                LiveData<Boolean> myBookLiveData = mViewModel.removeMyBook(matchBookEntity.getMatchId(), matchBookEntity.getUserId(), matchBookEntity.getBookId());

                myBookLiveData.observe(BookFragment.this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {

                        System.out.println("boolean" + aBoolean);

                        if(!aBoolean){

                            System.out.println("session book" + session_book_total+" "+matchBookEntity.getSessionAmount());

                            // Subtracts the row's signed amount, so removing a lost session of
                            // -250.0 raises the total by 250.
                            session_book_total =  session_book_total - matchBookEntity.getSessionAmount();

                            System.out.println("changed session book value" + session_book_total);

                            session_mybook_total_textview.setText(Double.toString(session_book_total));

                        }

                    }
                });


            }

        });


        TextView session_book_over = sessionRow.findViewById(R.id.session_book_over);
        // The over value is stored as the spinner's text, so it prints as chosen, for example
        // "Over 15".
        String over = "Over " + matchBookEntity.getOver();
        session_book_over.setText(over);


        TextView session_book_run = sessionRow.findViewById(R.id.session_book_run);
        session_book_run.setText("" + matchBookEntity.getSessionRun());


        TextView session_book_flag = sessionRow.findViewById(R.id.session_book_flag);
        session_book_flag.setText(matchBookEntity.getSessionWin());


        TextView session_book_amt = sessionRow.findViewById(R.id.session_book_amount);
        // Boxed Double, unboxed when added to the total, so a null amount would throw there.
        Double sessionBookAmount = matchBookEntity.getSessionAmount();

        Logger.d(" session amount " + sessionBookAmount);

        session_book_amt.setText(sessionBookAmount + "");
        // Accumulates across rows like the match totals and is zeroed only by createBookList.
        session_book_total = session_book_total + sessionBookAmount;

        session_mybook_total_textview.setText(Double.toString(session_book_total));


        sessionTableLayout.addView(sessionRow);


    }


    /**
     * Thin pass-through so the submit methods hand entries to the view model in one place.
     */
    public void saveBook(MatchBookEntity matchBookEntity) {
        mViewModel.saveBook(matchBookEntity);
    }


}
