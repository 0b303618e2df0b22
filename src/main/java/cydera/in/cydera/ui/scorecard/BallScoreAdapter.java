/*
 * Shows a row of balls, one coloured circle for each string code in scorelist. Each code is split
 * into its letters and its digits. The letters choose the text size, the background colour and the
 * text shown, and for "RN" codes the digits are shown alone. onCreateViewHolder captures the
 * context, and onBindViewHolder uses it to look up colours. The list can be replaced through
 * addItem, which refreshes the rows, or through setScoreList, which does not.
 */
package cydera.in.cydera.ui.scorecard;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import cydera.in.cydera.R;
import cydera.in.cydera.utility.Logger;

public class BallScoreAdapter extends RecyclerView.Adapter<BallScoreAdapter.BallViewHolder> {

    /**
     * The code of the row being bound; every bind overwrites it.
     */
    private String scoreBall;
    /**
     * Refers to the text view of the row bound last; each bind looks it up again from the holder's
     * own view.
     */
    private TextView ball_text;
    private GradientDrawable bg;
    private View view;
    private ArrayList<String> scorelist;
    /**
     * Captured from the parent in onCreateViewHolder; ContextCompat.getColor in onBindViewHolder
     * depends on it having been set there first.
     */
    private Context context;

    public BallScoreAdapter(ArrayList<String> scorelist) {
        this.scorelist = scorelist;
    }

    /**
     * Replaces the list without notifying, so the RecyclerView keeps showing the old rows until a
     * change is notified; addItem does both steps.
     */
    public void setScoreList(ArrayList<String> scores) {
        scorelist = scores;
    }

    @Override
    @NonNull
    public BallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        context = parent.getContext();
        view = inflater.inflate(R.layout.runs_ball, parent, false);
        bg = (GradientDrawable) view.getBackground().getCurrent();

        return new BallScoreAdapter.BallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BallViewHolder holder, int position) {
        // RecyclerView passes a position below getItemCount, so this reads from the same list
        // whose size was last reported.
        scoreBall = scorelist.get(position);

        View view = holder.itemView;


        // getCurrent() takes the active layer of a state drawable, and the cast requires it to be
        // a GradientDrawable; mutate() keeps each ball's colour its own.
        GradientDrawable bgShape = (GradientDrawable) view.getBackground().getCurrent().mutate();
        ball_text = view.findViewById(R.id.ball_text);


        System.out.println("balls" + scoreBall);
        // split the ball code into its letter kind and its run count
        String ballKind = scoreBall.replaceAll("[0-9]", "");
        // Both replaceAll calls drop one whole class of characters, so order does not matter:
        // "RN4" gives kind "RN" and runs "4", and "WD1" gives "WD" and "1".
        String ballRuns = scoreBall.replaceAll("[^0-9]", "");

        System.out.println(ballRuns + "+++++++++++" + ballKind);

        // Every branch sets the text size, the colour and the text, because a recycled view would
        // otherwise keep the values of the row it showed before.
        if (ballKind.equals("RN")) {
            if (ballRuns.equals("4")) {
                Logger.d("4 run");
                ball_text.setTextSize(15.0f);
                bgShape.setColor(ContextCompat.getColor(context, R.color.netgain));
                Logger.d("position" + position);
                ball_text.setText(ballRuns);
            } else if (ballRuns.equals("6")) {
                Logger.d("6 runs");
                ball_text.setTextSize(15.0f);
                bgShape.setColor(ContextCompat.getColor(context, R.color.purple));
                Logger.d("position" + position);
                ball_text.setText(ballRuns);
            } else if ((ballRuns.equals("0"))) {
                Logger.d("0 run");
                ball_text.setTextSize(15.0f);
                bgShape.setColor(ContextCompat.getColor(context, R.color.add_button_plus_icon));
                Logger.d("position" + position);
                ball_text.setText("" + ballRuns);
            } else {
                Logger.d("other runs");
                ball_text.setTextSize(15.0f);
                bgShape.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                Logger.d("position" + position);
                ball_text.setText("" + ballRuns);
            }
        } else {
            // Kinds other than RN show the whole code, so "WD1" shows "WD1", at size 8, the
            // smallest text set in any branch.
            if (ballKind.equals("WD")) {
                Logger.d("WD ball");
                ball_text.setTextSize(8.0f);
                bgShape.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                Logger.d("position" + position);
                ball_text.setText(scoreBall);
            } else {
                // Any digits are ignored here; "WI" and "WI2" both show just "W" at size 15.
                if (ballKind.equals("WI")) {
                    Logger.d("WI ball");
                    ball_text.setTextSize(15.0f);
                    bgShape.setColor(ContextCompat.getColor(context, R.color.netloss));
                    Logger.d("position" + position);
                    ball_text.setText("W");
                } else {
                    // NB and BY codes are handled like WD but at size 9, for example "NB1" shows
                    // "NB1".
                    if (ballKind.equals("NB")) {
                        Logger.d("WD ball");
                        ball_text.setTextSize(9.0f);
                        bgShape.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                        Logger.d("position" + position);
                        ball_text.setText(scoreBall);
                    } else {
                        if (ballKind.equals("BY")) {
                            ball_text.setTextSize(9.0f);
                            bgShape.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                            Logger.d("position" + position);
                            ball_text.setText(scoreBall);
                        } else {
                            // An unknown kind gets the extras' colour, so a recycled view does
                            // not keep its earlier one.
                            ball_text.setTextSize(9.0f);
                            bgShape.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                            // An empty code reaches this branch, because stripping gives an empty
                            // kind, and it shows empty text.
                            ball_text.setText(scoreBall);
                        }
                    }
                }
            }
        }
        // Nothing is set through the binding in this method; the call only flushes binding work
        // that is already pending, before the row is drawn.
        holder.getBinding().executePendingBindings();
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built with null and filled later
        // through addItem.
        if (scorelist != null) return scorelist.size();
        return 0;

    }

    /**
     * Swaps in the whole list rather than appending to it; notifyDataSetChanged then rebinds every
     * visible row against the new list.
     */
    public void addItem(ArrayList<String> run) {
        scorelist = run;
        notifyDataSetChanged();
    }


    public class BallViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;
        public ConstraintLayout ball;

        public BallViewHolder(View ballView) {
            super(ballView);
            // The binding is created once for each holder; onBindViewHolder changes the views
            // directly and only uses the binding to flush pending work.
            binding = DataBindingUtil.bind(ballView);
            ball = ballView.findViewById(R.id.run_ball);

        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
