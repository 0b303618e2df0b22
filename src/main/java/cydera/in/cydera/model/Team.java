package cydera.in.cydera.model;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.google.gson.annotations.SerializedName;
import com.squareup.picasso.Picasso;

import cydera.in.cydera.R;

/**
 * Gson team model that also feeds data binding for the logo image.
 */
public class Team {
    @SerializedName("teamLogo")
    private String Logo="";

    @SerializedName("teamId")
    private String teamId="";

    @SerializedName("teamName")
    private String TeamName="";

    @SerializedName("teamShortName")
    private String teamShortName="";

    /**
     * Same value as getLogo; layouts reach it as imageUrl.
     */
    public String getImageUrl(){
        return this.Logo;
    }

    /**
     * Static binding adapter, invoked by data binding for any ImageView with an imageUrl
     * attribute.
     */
    @BindingAdapter("bind:imageUrl")
    public static void loadImage(ImageView imageView, String imageUrl) {
        Log.d("picasso called "," println"+imageUrl);
        // fit() defers loading until the view is measured; centerInside keeps the logo whole, and
        // the placeholder shows meanwhile. Picasso refuses an empty path, so a team without a
        // logo loads nothing and keeps the placeholder.
        Picasso.get()
                .load(TextUtils.isEmpty(imageUrl) ? null : imageUrl).fit().placeholder(R.drawable.logodashboard).centerInside()
                .into(imageView);
    }

    public String getTeamShortName() {
        return teamShortName;
    }

    public void setTeamShortName(String teamShortName) {
        this.teamShortName = teamShortName;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }


}
