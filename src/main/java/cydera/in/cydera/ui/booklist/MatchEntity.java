/*
 * Describes one match row for both Room, as a match_book_list entity, and Gson, through the
 * SerializedName keys. The unique index on (matchId, userId) means a second insert of the same
 * pair through MatchDao's INSERT OR REPLACE replaces the earlier row instead of adding one. Column
 * names here are the exact strings MatchDao_Impl reads by name, so renaming one means changing
 * those queries too.
 */
package cydera.in.cydera.ui.booklist;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * The unique pair index enforces at most one row per match per user.
 */
@Entity(tableName = "match_book_list",
indices = @Index(value = {"matchId", "userId" },unique = true))
public class MatchEntity {

    // The JSON key is "matchType", but the column is "match_ype". The DAO's insert text and cursor
    // lookups use that column spelling.
    @SerializedName("matchType")
    @ColumnInfo(name = "match_ype")
     private String matchType;

    @SerializedName("day")
    @ColumnInfo(name = "day")
    private String day;

    @SerializedName("month")
    @ColumnInfo(name = "month")
    private String month;

    @SerializedName("team_a_sortname")
    @ColumnInfo(name = "team_a_sortname")
    private String team_a_sortname;

    @SerializedName("team_b_sortname")
    @ColumnInfo(name = "team_b_sortname")
    private String team_b_sortname;



    @SerializedName("team_a_id")
    @ColumnInfo(name = "team_a_id")
    private String teamA_id;

    @SerializedName("team_b_id")
    @ColumnInfo(name = "team_b_id")
    private String teamB_id;

    // @NonNull makes the column NOT NULL, so inserting an entity whose matchId is null fails in
    // the database.
    @SerializedName("matchId")
    @ColumnInfo(name = "matchId")
    @NonNull
    private String matchId;

    // autoGenerate with an int id: 0 means not yet stored, and the insert then lets SQLite assign
    // the row id.
    @PrimaryKey(autoGenerate = true)
    private int id;

    // A primitive, so it is 0.0 when unset. The list adapter shows 0 in a neutral colour.
    @SerializedName("amount")
    @ColumnInfo(name = "amount")
    private double amount;

    @SerializedName("team_a")
    @ColumnInfo(name = "team_a")
    private String teamA;

    @SerializedName("team_b")
    @ColumnInfo(name = "team_b")
    private String teamB;

    // Also NOT NULL and part of the unique index. The DAO reads filter by this value.
    @SerializedName("userId")
    @ColumnInfo(name = "userId")
    @NonNull
    private String userId;

    // The JSON key is "matchDate", the column "match_date". The DAO's day and range reads compare
    // this text with date() and BETWEEN.
    @SerializedName("matchDate")
    @ColumnInfo(name = "match_date")
    private String matchDate;

    public String getTeamA_id() {
        return teamA_id;
    }

    public void setTeamA_id(String teamA_id) {
        this.teamA_id = teamA_id;
    }

    public String getTeamB_id() {
        return teamB_id;
    }

    public void setTeamB_id(String teamB_id) {
        this.teamB_id = teamB_id;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getTeam_a_sortname() {
        return team_a_sortname;
    }

    public void setTeam_a_sortname(String team_a_sortname) {
        this.team_a_sortname = team_a_sortname;
    }

    public String getTeam_b_sortname() {
        return team_b_sortname;
    }

    public void setTeam_b_sortname(String team_b_sortname) {
        this.team_b_sortname = team_b_sortname;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getTeamA() {
        return teamA;
    }

    public void setTeamA(String teamA) {
        this.teamA = teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public void setTeamB(String teamB) {
        this.teamB = teamB;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }
}
