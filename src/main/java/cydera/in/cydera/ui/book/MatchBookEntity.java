/*
 * Describes one row of match_book and, through the SerializedName keys, the JSON object the web
 * service exchanges for a book. Room reads ColumnInfo names for storage while Gson reads
 * SerializedName keys, so one field can carry different names in each. For example, bookId is
 * stored as bookId but sent as _id. A local autoincrement id sits alongside the server's bookId,
 * and a unique index allows only one row per bookId value.
 */
package cydera.in.cydera.ui.book;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = MatchBookEntity.TABLE_NAME,indices = {@Index(value = MatchBookEntity.BOOK_ID,unique = true)})
public class MatchBookEntity {


    // These constants feed the table name, the index and the DAO query strings. Renaming one
    // changes the schema and every query built from it.
    public static final String TABLE_NAME="match_book";
    public static final String BOOK_ID="bookId";
    public static final String USER_ID="userId";
    public static final  String MATCH_ID="matchId";

    // Local key only: 0 means the row is not yet stored and becomes a new id on insert. With no
    // SerializedName, Gson maps this field from a JSON key named id.
    @PrimaryKey(autoGenerate = true)
    private int id;

    // Server-assigned identifier, received as _id. It is unique among non-null values, so an
    // upsert with a known bookId replaces the older row.
    @ColumnInfo(name = BOOK_ID)
    @SerializedName("_id")
    private String bookId;

    @ColumnInfo(name = MATCH_ID)
    @SerializedName("matchId")
    private String matchId;

    @SerializedName("userId")
    @ColumnInfo(name=USER_ID)
    private String userId;

    // Stored in column bookRate and read from the JSON key bookRate, while the Java field and its
    // accessors are called rate.
    @ColumnInfo(name = "bookRate")
    @SerializedName("bookRate")
    private int rate;

    @ColumnInfo(name = "fav_team")
    @SerializedName("favTeam")
    private String favTeam;

    @ColumnInfo(name="team_b_id")
    @SerializedName("team_b_id")
    private String team_b_id;

    @ColumnInfo(name="team_a_id")
    @SerializedName("team_a_id")
    private String team_a_id;

    // The Java name, the column and the JSON key all differ here: amtATeam, team_a_amt and
    // amountTeamA.
    @ColumnInfo(name = "team_a_amt")
    @SerializedName("amountTeamA")
    private double amtATeam;

    @ColumnInfo(name = "team_b_amt")
    @SerializedName("amountTeamB")
    private double amtBTeam;

    @ColumnInfo(name ="book_type")
    @SerializedName("bookType")
    private String bookType;

    // Held as text both in the table and in JSON, where its key is sessionOver.
    @ColumnInfo(name = "over")
    @SerializedName("sessionOver")
    private String over;

    @ColumnInfo(name = "session_run")
    @SerializedName("sessionRun")
    private int sessionRun;

    @ColumnInfo(name = "session_win")
    @SerializedName("sessionWin")
    private String sessionWin;

    @ColumnInfo(name = "session_amount")
    @SerializedName("sessionAmount")
    private double sessionAmount;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getTeam_b_id() {
        return team_b_id;
    }

    public void setTeam_b_id(String team_b_id) {
        this.team_b_id = team_b_id;
    }

    public String getTeam_a_id() {
        return team_a_id;
    }

    public void setTeam_a_id(String team_a_id) {
        this.team_a_id = team_a_id;
    }

    public String getBookType() {
        return bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public int getSessionRun() {
        return sessionRun;
    }

    public void setSessionRun(int sessionRun) {
        this.sessionRun = sessionRun;
    }

    public String getSessionWin() {
        return sessionWin;
    }

    public void setSessionWin(String sessionWin) {
        this.sessionWin = sessionWin;
    }

    public double getSessionAmount() {
        return sessionAmount;
    }

    public void setSessionAmount(double sessionAmount) {
        this.sessionAmount = sessionAmount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public String getFavTeam() {
        return favTeam;
    }

    public void setFavTeam(String favTeam) {
        this.favTeam = favTeam;
    }

    public double getAmtATeam() {
        return amtATeam;
    }

    public void setAmtATeam(double amtATeam) {
        this.amtATeam = amtATeam;
    }

    public double getAmtBTeam() {
        return amtBTeam;
    }

    public void setAmtBTeam(double amtBTeam) {
        this.amtBTeam = amtBTeam;
    }
}
