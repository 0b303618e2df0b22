/*
 * Binds a score-card layout to two variables, a Score and a Match, by copying their fields into
 * text views. Each setter stores its variable, ORs a bit into mDirtyFlags (0x1 for the score, 0x2
 * for the match) and asks for a rebind; invalidateAll sets 0x4 instead. executeBindings later
 * takes and clears those bits under the same lock and refreshes only the views whose source bit is
 * set. Views with binding expressions are found by tag and views listed in sViewsWithIds by id,
 * and both land in one array indexed 0 to 44. No observable fields are tracked, so an edited model
 * shows up only after its setter or invalidateAll is called again.
 */
package cydera.in.cydera.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hanks.htextview.rainbow.RainbowTextView;

import cydera.in.cydera.BR;
import cydera.in.cydera.R;
import cydera.in.cydera.model.Match;
import cydera.in.cydera.model.Score;
import cydera.in.cydera.model.ScoreOdds;
import cydera.in.cydera.model.ScorePlayer;
import cydera.in.cydera.model.Team;

public class FragmentScoreCardBindingImpl extends FragmentScoreCardBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that have no binding expression to slots 30 to 44 of the
     * bindings array; slots 0 to 29 are filled from view tags instead. The constructor casts by
     * these slot numbers, for example flag at 31 as an ImageView and fab_book at 44 as a
     * FloatingActionButton, so a slot changed here must change there too.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_id, 30);
        sViewsWithIds.put(R.id.flag, 31);
        sViewsWithIds.put(R.id.livelayout, 32);
        sViewsWithIds.put(R.id.live, 33);
        sViewsWithIds.put(R.id.dotlayout, 34);
        sViewsWithIds.put(R.id.dot, 35);
        sViewsWithIds.put(R.id.teamView, 36);
        sViewsWithIds.put(R.id.sessions, 37);
        sViewsWithIds.put(R.id.remarks_no, 38);
        sViewsWithIds.put(R.id.remarks_text, 39);
        sViewsWithIds.put(R.id.tv_bottom, 40);
        sViewsWithIds.put(R.id.ball_heading, 41);
        sViewsWithIds.put(R.id.recycler_view_last10ball, 42);
        sViewsWithIds.put(R.id.sliding_text, 43);
        sViewsWithIds.put(R.id.fab_book, 44);
    }
    // views
    @NonNull
    private final TextView mboundView11;
    /**
     * The mboundView fields are named by their slot in the bindings array and are only written in
     * executeBindings; for example mboundView12 and mboundView13 receive sessionOddsA's odd1 and
     * odd2 as text.
     */
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final TextView mboundView24;
    @NonNull
    private final TextView mboundView25;
    @NonNull
    private final TextView mboundView26;
    @NonNull
    private final TextView mboundView27;
    @NonNull
    private final TextView mboundView28;
    @NonNull
    private final TextView mboundView29;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    /**
     * mapBindings walks root once and returns a 45-slot array in which each view sits at its tag
     * index (0 to 29) or at the index sViewsWithIds gives its id (30 to 44); the private
     * constructor then unpacks that array.
     */
    public FragmentScoreCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentScoreCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super is the number of observed local fields, which is why onFieldChange
        // never has anything to handle. Each cast must match the view type at that slot of the
        // layout, or it throws ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[41]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[35]
            , (LinearLayout) bindings[34]
            , (FloatingActionButton) bindings[44]
            , (ImageView) bindings[31]
            , (TextView) bindings[33]
            , (LinearLayout) bindings[32]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[42]
            , (RainbowTextView) bindings[38]
            , (TextView) bindings[39]
            , (LinearLayout) bindings[37]
            , (TextView) bindings[43]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[40]
            , (RelativeLayout) bindings[30]
            , (TextView) bindings[5]
            );
        // Each tagged view's lookup tag is cleared once the view is held in a field, for the root
        // layout and for every mboundView and superclass view alike.
        this.constraintLayout.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.playingTeam.setTag(null);
        this.teamA.setTag(null);
        this.teamAOdd1.setTag(null);
        this.teamAOdd2.setTag(null);
        this.teamB.setTag(null);
        this.teamBOdd1.setTag(null);
        this.teamBOdd2.setTag(null);
        this.txtTarget.setTag(null);
        // setRootTag ties root to this binding so the library can find the binding from the view.
        // invalidateAll runs last because the first pass writes into every field assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones value the field starts with, means a change has not
        // yet been consumed by executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the ones the setters pass to notifyPropertyChanged; any other id returns
        // false so the caller can try a different binding.
        if (BR.scoreCardVm == variableId) {
            setScoreCardVm((Score) variable);
        }
        else if (BR.matchVm == variableId) {
            setMatchVm((Match) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScoreCardVm(@Nullable Score ScoreCardVm) {
        this.mScoreCardVm = ScoreCardVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.scoreCardVm);
        super.requestRebind();
    }
    @Override
    public void setMatchVm(@Nullable Match MatchVm) {
        this.mMatchVm = MatchVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.matchVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The shared flags are read and cleared in one locked step. A setter called while this
        // pass runs sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied to locals once, so every read in this pass uses the same
        // objects even if a setter replaces them meanwhile.
        Score scoreCardVm = mScoreCardVm;
        Match matchVm = mMatchVm;
        // Every derived value starts as null, false or 0. When a model or sub-object is null its
        // reads are skipped and these defaults reach the views, so the int odds become the text
        // "0" and the string fields set null text.
        java.lang.String playerAplayerName = null;
        java.lang.String stringValueOfScoreCardVmSessionOddsAOdd1 = null;
        java.lang.String stringValueOfScoreCardVmSessionOddsBOdd1 = null;
        java.lang.String scoreCardVmTarget = null;
        ScoreOdds scoreCardVmMatchOddsB = null;
        java.lang.String matchVmTeamBTeamShortName = null;
        ScoreOdds scoreCardVmMatchOddsA = null;
        ScoreOdds scoreCardVmSessionOddsA = null;
        boolean scoreCardVmTargetEqualsNull = false;
        java.lang.String playerAsixScored = null;
        java.lang.String matchVmTeamATeamShortName = null;
        java.lang.String stringValueOfScoreCardVmMatchOddsAOdd1 = null;
        ScorePlayer scoreCardVmPlayerA = null;
        java.lang.String scoreCardVmCtr = null;
        java.lang.String scoreCardVmBattingTeam = null;
        java.lang.String stringValueOfScoreCardVmMatchOddsAOdd2 = null;
        java.lang.String stringValueOfScoreCardVmSessionOddsAOdd2 = null;
        java.lang.String playerBballFaced = null;
        ScoreOdds scoreCardVmSessionOddsB = null;
        java.lang.String playerBplayerName = null;
        java.lang.String playerArunScored = null;
        ScorePlayer scoreCardVmPlayerB = null;
        java.lang.String stringValueOfScoreCardVmMatchOddsBOdd1 = null;
        java.lang.String scoreCardVmScore = null;
        java.lang.String playerBsixScored = null;
        java.lang.String scoreCardVmOver = null;
        java.lang.String playerBfourScored = null;
        java.lang.String scoreCardVmMatchOddsANameOddsName = null;
        java.lang.String stringValueOfScoreCardVmSessionOddsBOdd2 = null;
        java.lang.String playerBballFacedString = null;
        java.lang.String stringValueOfScoreCardVmMatchOddsBOdd2 = null;
        java.lang.String playerBrunScored = null;
        java.lang.String scoreCardVmMatchOddsBNameOddsName = null;
        java.lang.String playerBfourScored1 = null;
        java.lang.String scoreCardVmSessionOddsANameOdds = null;
        Team matchVmTeamB = null;
        Team matchVmTeamA = null;
        boolean scoreCardVmCtrEqualsNaN = false;
        java.lang.String scoreCardVmSessionOddsBNameOdds = null;
        int scoreCardVmSessionOddsAOdd1 = 0;
        int scoreCardVmSessionOddsAOdd2 = 0;
        int scoreCardVmSessionOddsBOdd1 = 0;
        int scoreCardVmSessionOddsBOdd2 = 0;
        int scoreCardVmMatchOddsAOdd1 = 0;
        int scoreCardVmMatchOddsAOdd2 = 0;
        int scoreCardVmMatchOddsBOdd1 = 0;
        int scoreCardVmMatchOddsBOdd2 = 0;
        boolean scoreCardVmTargetEquals0 = false;
        boolean scoreCardVmTargetEqualsNullString = false;
        java.lang.String javaLangStringValueOfScoreCardVmTarget = null;

        // 0x5 is bit 0x1 (a new Score) or bit 0x4 (invalidateAll).
        if ((dirtyFlags & 0x5L) != 0) {

                if (scoreCardVm != null) {
                    // read scoreCardVm.sessionOddsA
                    scoreCardVmSessionOddsA = scoreCardVm.getSessionOddsA();
                    // read scoreCardVm.playerA
                    scoreCardVmPlayerA = scoreCardVm.getPlayerA();
                    // read scoreCardVm.score
                    scoreCardVmScore = scoreCardVm.getScore();
                    // read scoreCardVm.ctr
                    scoreCardVmCtr = scoreCardVm.getCtr();
                    // read scoreCardVm.sessionOddsB
                    scoreCardVmSessionOddsB = scoreCardVm.getSessionOddsB();
                    // read scoreCardVm.playerB
                    scoreCardVmPlayerB = scoreCardVm.getPlayerB();
                    // read scoreCardVm.matchOddsB
                    scoreCardVmMatchOddsB = scoreCardVm.getMatchOddsB();
                    // read scoreCardVm.battingTeam
                    scoreCardVmBattingTeam = scoreCardVm.getBattingTeam();
                    // read scoreCardVm.target
                    scoreCardVmTarget = scoreCardVm.getTarget();
                    // read scoreCardVm.matchOddsA
                    scoreCardVmMatchOddsA = scoreCardVm.getMatchOddsA();
                    // read scoreCardVm.over
                    scoreCardVmOver = scoreCardVm.getOver();
                }


                // Each sub-object has its own null check, so a Score with a null sessionOddsA
                // still fills every other view.
                if (scoreCardVmSessionOddsA != null) {
                    // read scoreCardVm.sessionOddsA.odd1
                    scoreCardVmSessionOddsAOdd1 = scoreCardVmSessionOddsA.getOdd1();
                    // read scoreCardVm.sessionOddsA.oddsName
                    scoreCardVmSessionOddsANameOdds = scoreCardVmSessionOddsA.getOddsName();
                    // read scoreCardVm.sessionOddsA.odd2
                    scoreCardVmSessionOddsAOdd2 = scoreCardVmSessionOddsA.getOdd2();
                }


                // playerA's balls faced and fours are held in playerBballFaced and
                // playerBfourScored, and feed mboundView21 and mboundView23 alongside playerA's
                // other fields in mboundView20 to 24.
                if (scoreCardVmPlayerA != null) {
                    // read scoreCardVm.playerA.runScored
                    playerArunScored = scoreCardVmPlayerA.getRunScored();
                    // read scoreCardVm.playerA.ballFaced
                    playerBballFaced = scoreCardVmPlayerA.getBallFaced();
                    // read scoreCardVm.playerA.fourScored
                    playerBfourScored = scoreCardVmPlayerA.getFourScored();
                    // read scoreCardVm.playerA.sixScored
                    playerAsixScored = scoreCardVmPlayerA.getSixScored();
                    // read scoreCardVm.playerA.playerName
                    playerAplayerName = scoreCardVmPlayerA.getPlayerName();
                }


                // read scoreCardVm.ctr == "NaN"
                if (scoreCardVmCtr != null) {
                    scoreCardVmCtrEqualsNaN = scoreCardVmCtr.equals("NaN");
                }
            // The local bits 0x10 (ctr equals "NaN") and 0x8 (it does not) record which branch of
            // the ctr conditional applies. Like every bit above 0x4, they live only in this pass's
            // dirtyFlags and never reach mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(scoreCardVmCtrEqualsNaN) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                if (scoreCardVmSessionOddsB != null) {
                    // read scoreCardVm.sessionOddsB.odd2
                    scoreCardVmSessionOddsBOdd2 = scoreCardVmSessionOddsB.getOdd2();
                    // read scoreCardVm.sessionOddsB.odd1
                    scoreCardVmSessionOddsBOdd1 = scoreCardVmSessionOddsB.getOdd1();
                    // read scoreCardVm.sessionOddsB.oddsName
                    scoreCardVmSessionOddsBNameOdds = scoreCardVmSessionOddsB.getOddsName();
                }


                // Every playerB field shown in mboundView25 to 29 comes from these reads.
                if (scoreCardVmPlayerB != null) {
                    // read scoreCardVm.playerB.playerName
                    playerBplayerName = scoreCardVmPlayerB.getPlayerName();
                    // read scoreCardVm.playerB.runScored
                    playerBrunScored = scoreCardVmPlayerB.getRunScored();
                    // read scoreCardVm.playerB.fourScored
                    playerBfourScored1 = scoreCardVmPlayerB.getFourScored();
                    // read scoreCardVm.playerB.ballFaced
                    playerBballFacedString = scoreCardVmPlayerB.getBallFaced();
                    // read scoreCardVm.playerB.sixScored
                    playerBsixScored = scoreCardVmPlayerB.getSixScored();
                }


                if (scoreCardVmMatchOddsB != null) {
                    // read scoreCardVm.matchOddsB.oddsName
                    scoreCardVmMatchOddsBNameOddsName = scoreCardVmMatchOddsB.getOddsName();
                    // read scoreCardVm.matchOddsB.odd2
                    scoreCardVmMatchOddsBOdd2 = scoreCardVmMatchOddsB.getOdd2();
                    // read scoreCardVm.matchOddsB.odd1
                    scoreCardVmMatchOddsBOdd1 = scoreCardVmMatchOddsB.getOdd1();
                }


                // read scoreCardVm.target == null
                scoreCardVmTargetEqualsNull = (scoreCardVmTarget) == (null);
            // Bit 0x40 marks a null target and 0x20 a non-null one. Only the 0x20 path later calls
            // target.equals("0"), so a null target is never dereferenced.
            if((dirtyFlags & 0x5L) != 0) {
                if(scoreCardVmTargetEqualsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                if (scoreCardVmMatchOddsA != null) {
                    // read scoreCardVm.matchOddsA.odd1
                    scoreCardVmMatchOddsAOdd1 = scoreCardVmMatchOddsA.getOdd1();
                    // read scoreCardVm.matchOddsA.odd2
                    scoreCardVmMatchOddsAOdd2 = scoreCardVmMatchOddsA.getOdd2();
                    // read scoreCardVm.matchOddsA.oddsName
                    scoreCardVmMatchOddsANameOddsName = scoreCardVmMatchOddsA.getOddsName();
                }

                // missing odds are shown as "0"
                stringValueOfScoreCardVmSessionOddsAOdd1 = java.lang.Integer.toString(scoreCardVmSessionOddsAOdd1);
                stringValueOfScoreCardVmSessionOddsAOdd2 = java.lang.Integer.toString(scoreCardVmSessionOddsAOdd2);
                stringValueOfScoreCardVmSessionOddsBOdd2 = java.lang.Integer.toString(scoreCardVmSessionOddsBOdd2);
                stringValueOfScoreCardVmSessionOddsBOdd1 = java.lang.Integer.toString(scoreCardVmSessionOddsBOdd1);
                stringValueOfScoreCardVmMatchOddsBOdd2 = java.lang.Integer.toString(scoreCardVmMatchOddsBOdd2);
                stringValueOfScoreCardVmMatchOddsBOdd1 = java.lang.Integer.toString(scoreCardVmMatchOddsBOdd1);
                stringValueOfScoreCardVmMatchOddsAOdd1 = java.lang.Integer.toString(scoreCardVmMatchOddsAOdd1);
                stringValueOfScoreCardVmMatchOddsAOdd2 = java.lang.Integer.toString(scoreCardVmMatchOddsAOdd2);
        }
        // 0x6 is bit 0x2 (a new Match) or bit 0x4 (invalidateAll).
        if ((dirtyFlags & 0x6L) != 0) {

                if (matchVm != null) {
                    // read matchVm.teamB
                    matchVmTeamB = matchVm.getTeamB();
                    // read matchVm.teamA
                    matchVmTeamA = matchVm.getTeamA();
                }


                if (matchVmTeamB != null) {
                    // read matchVm.teamB.teamShortName
                    matchVmTeamBTeamShortName = matchVmTeamB.getTeamShortName();
                }
                if (matchVmTeamA != null) {
                    // read matchVm.teamA.teamShortName
                    matchVmTeamATeamShortName = matchVmTeamA.getTeamShortName();
                }
        }

        if(((dirtyFlags & 0x20L) != 0) && (scoreCardVmTarget != null)) {
                // read scoreCardVm.target.equals("0")
                scoreCardVmTargetEquals0 = scoreCardVmTarget.equals("0");
        }


        // Trace: a ctr of "NaN" is shown as empty text, a ctr of "4.50" is shown unchanged, and a
        // null ctr leaves scoreCardVmCtrEqualsNaN false and sets null text.
        if((dirtyFlags & 0x5L) != 0) {
            if(scoreCardVmCtrEqualsNaN) {
                    // read scoreCardVm.ctr == "NaN"? "": scoreCardVm.ctr
                    scoreCardVmCtr = "";
            }
        }

        // These steps form a short-circuit chain: a null target counts as equal to "0", and a
        // target equal to "0" counts as equal to "null" further down. Each string comparison
        // therefore runs only when the earlier tests failed, and the last flag in the chain alone
        // picks the text.
        if((dirtyFlags & 0x5L) != 0) {
            // read scoreCardVm.target == null || scoreCardVm.target.equals("0")
            if(scoreCardVmTargetEqualsNull) {
                    scoreCardVmTargetEquals0 = true;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(scoreCardVmTargetEquals0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Bit 0x80 is set only when the target is non-null and not "0", so this comparison with
        // "null" is the last test in the chain.
        if(((dirtyFlags & 0x80L) != 0) && (scoreCardVmTarget != null)) {
                // read scoreCardVm.target.equals("null")
                scoreCardVmTargetEqualsNullString = scoreCardVmTarget.equals("null");
        }


        if((dirtyFlags & 0x5L) != 0) {
            if(scoreCardVmTargetEquals0) {
                    scoreCardVmTargetEqualsNullString = true;
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(scoreCardVmTargetEqualsNullString) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Trace: a target of "180" is not null (0x20), not "0" (0x80) and not "null" (0x200),
        // giving "Target 180". A null target forces scoreCardVmTargetEquals0 and then
        // scoreCardVmTargetEqualsNullString to true, which sets 0x400 and skips this
        // concatenation.
        if((dirtyFlags & 0x200L) != 0) {
                // read "Target "+scoreCardVm.target
                javaLangStringValueOfScoreCardVmTarget = "Target "+scoreCardVmTarget;
        }


        if((dirtyFlags & 0x5L) != 0) {
            // a missing, "0" or "null" target shows only the label
            if(scoreCardVmTargetEqualsNullString) {
                    javaLangStringValueOfScoreCardVmTarget = "Target ";
            }
        }
        // Texts are written only for the model whose bit is set; bit 0x4 runs both blocks. Session
        // odds A go to mboundView11 to 13 and session odds B to mboundView17 to 19. The match odds
        // names go to mboundView8 (A) and mboundView14 (B), while their numbers go to the teamAOdd
        // and teamBOdd views.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, scoreCardVmSessionOddsANameOdds);
            TextViewBindingAdapter.setText(this.mboundView12, stringValueOfScoreCardVmSessionOddsAOdd1);
            TextViewBindingAdapter.setText(this.mboundView13, stringValueOfScoreCardVmSessionOddsAOdd2);
            TextViewBindingAdapter.setText(this.mboundView14, scoreCardVmMatchOddsBNameOddsName);
            TextViewBindingAdapter.setText(this.mboundView17, scoreCardVmSessionOddsBNameOdds);
            TextViewBindingAdapter.setText(this.mboundView18, stringValueOfScoreCardVmSessionOddsBOdd1);
            TextViewBindingAdapter.setText(this.mboundView19, stringValueOfScoreCardVmSessionOddsBOdd2);
            TextViewBindingAdapter.setText(this.mboundView20, playerAplayerName);
            TextViewBindingAdapter.setText(this.mboundView21, playerBballFaced);
            TextViewBindingAdapter.setText(this.mboundView22, playerArunScored);
            TextViewBindingAdapter.setText(this.mboundView23, playerBfourScored);
            TextViewBindingAdapter.setText(this.mboundView24, playerAsixScored);
            TextViewBindingAdapter.setText(this.mboundView25, playerBplayerName);
            TextViewBindingAdapter.setText(this.mboundView26, playerBballFacedString);
            TextViewBindingAdapter.setText(this.mboundView27, playerBrunScored);
            TextViewBindingAdapter.setText(this.mboundView28, playerBfourScored1);
            TextViewBindingAdapter.setText(this.mboundView29, playerBsixScored);
            TextViewBindingAdapter.setText(this.mboundView4, scoreCardVmScore);
            TextViewBindingAdapter.setText(this.mboundView6, scoreCardVmCtr);
            TextViewBindingAdapter.setText(this.mboundView7, scoreCardVmOver);
            TextViewBindingAdapter.setText(this.mboundView8, scoreCardVmMatchOddsANameOddsName);
            TextViewBindingAdapter.setText(this.playingTeam, scoreCardVmBattingTeam);
            TextViewBindingAdapter.setText(this.teamAOdd1, stringValueOfScoreCardVmMatchOddsAOdd1);
            TextViewBindingAdapter.setText(this.teamAOdd2, stringValueOfScoreCardVmMatchOddsAOdd2);
            TextViewBindingAdapter.setText(this.teamBOdd1, stringValueOfScoreCardVmMatchOddsBOdd1);
            TextViewBindingAdapter.setText(this.teamBOdd2, stringValueOfScoreCardVmMatchOddsBOdd2);
            TextViewBindingAdapter.setText(this.txtTarget, javaLangStringValueOfScoreCardVmTarget);
        }
        // A null Match, or a null team within it, sets null text in teamA or teamB.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.teamA, matchVmTeamATeamShortName);
            TextViewBindingAdapter.setText(this.teamB, matchVmTeamBTeamShortName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
