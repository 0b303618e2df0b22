/*
 * Declares the Retrofit endpoints the app uses for matches, login, polls, scores, stats and saved
 * books. Most methods return Call objects that the caller enqueues or executes. getmybook and
 * getMatchList instead return LiveData of ApiResponse of WebResponse, the shape
 * NetworkBoundResource.createCall expects.
 */
package cydera.in.cydera.utility;

import android.arch.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import cydera.in.cydera.model.ForgotPassResponse;
import cydera.in.cydera.model.LoginResponse;
import cydera.in.cydera.model.MatchDetails;
import cydera.in.cydera.model.MatchResponse;
import cydera.in.cydera.model.MatchResult;
import cydera.in.cydera.model.PollResponse;
import cydera.in.cydera.model.RegistrationResponse;
import cydera.in.cydera.model.ScoreResponse;
import cydera.in.cydera.model.StatsResponse;
import cydera.in.cydera.model.WebResponse;
import cydera.in.cydera.ui.book.MatchBookEntity;
import cydera.in.cydera.ui.booklist.MatchEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * A leading slash makes Retrofit resolve the path from the host root, dropping any path on the
     * base URL; paths without one are resolved relative to the base URL.
     */
    @GET("/getScheduledMatches/{matchType}")
    Call<WebResponse<ArrayList<MatchDetails>>> getmatches(@Path("matchType") String matchType);

    /**
     * Same path and no parameters as getLiveMatch, so both requests are identical.
     */
    @GET("api/match/getmatch")
    Call<MatchResponse> getNextMatch();

    @GET("api/match/getmatch")
    Call<MatchResponse> getLiveMatch();

    /**
     * FormUrlEncoded sends the Field values as a form body, and it is required for Field
     * parameters to be allowed.
     */
    @FormUrlEncoded
    @POST("auth/signup")
    Call<RegistrationResponse> saveRegistrationDetails(
            @Field("name") String name,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("password") String password);


    @FormUrlEncoded
    @POST("api/login")
    Call<LoginResponse> saveLoginDetails(
            @Field("email") String email,
            @Field("password") String password);

    @FormUrlEncoded
    @POST("api/forgot")
    Call<ForgotPassResponse> getForgotPassDetails(
            @Field("email") String email
            );



    @FormUrlEncoded
    @POST("api/match/submit-polls")
    Call<PollResponse> savePollsDetails(
            @Field("pollId") String pollId,
            @Field("option") String option);

    /**
     * Fetches the polls whose ids savePollsDetails sends back along with the chosen option.
     */
    @GET("api/match/get-polls")
    Call<PollResponse> getPoll();

    @GET("/api/liveMatchData/live-score")
    Call<ScoreResponse> getMatchScore();


    /**
     * The Body entity is serialized by the client's converter; the raw WebResponse has no type
     * argument, so its data is untyped.
     */
    @POST("api/match/save-mybook")
    Call<WebResponse> setMyBook(
            @Body MatchBookEntity matchBookEntity
    );

    /**
     * Returns LiveData rather than Call, so the request runs when the LiveData becomes active
     * rather than on an explicit enqueue.
     */
    @GET("api/match/getmybook")
    LiveData<ApiResponse<WebResponse<List<MatchBookEntity>>>> getmybook(
            @Query("matchId") String matchId,
            @Query("userId") String userId
    );

    @POST("api/match/save-matchbook")
    Call<WebResponse> setMatchBookSumary(
            @Body MatchEntity MatchEntity
    );

    /**
     * The hyphenated query names are sent exactly as written.
     */
    @GET("api/match/getmybook-matchlist")
    LiveData<ApiResponse<WebResponse<List<MatchEntity>>>> getMatchList(
            @Query("date-query") String dateQuery,
            @Query("from-date") String fromDate,
            @Query("to-date") String toDate,
            @Query("userId") String userId
    );

    @GET("/api/match/match-session-result/{matchId}")
    Call<WebResponse<MatchResult>> getMatchSessionResult(
            @Path("matchId") String matchId
    );

    /**
     * A form POST despite the get prefix; StatsFragment sends the match id here.
     */
    @FormUrlEncoded
    @POST("api/odds/stats")
    Call<StatsResponse> getMatchStats(@Field("matchId") String matchId);

    /**
     * A GET that removes a book, with the three ids placed as path segments in this order.
     */
    @GET("/api/match/remove-mybook/{matchId}/{userId}/{bookId}")
    Call<WebResponse> removeMyBook(
            @Path("matchId") String matchId,
            @Path("userId") String userId,
            @Path("bookId") String bookId
    );


    @GET("/api/match/getmybook-data/{matchId}/{userId}")
    Call<WebResponse<ArrayList<MatchEntity>>> getMatchListData(
            @Path("matchId") String matchId,
            @Path("userId") String userId
    );
}
