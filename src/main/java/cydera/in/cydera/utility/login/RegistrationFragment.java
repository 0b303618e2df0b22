/*
 * Collects a username, email, optional phone and password, and registers them with the server. The
 * register button checks the email pattern first and the phone length second, then sends the
 * trimmed values through sendPost, using an empty string when no phone was typed. A reply without
 * an error flag swaps the host LoginActivity to a fresh LoginFragment. An error reply shows the
 * server message in the response text view, and HTTP or network failures show a toast. The login
 * link performs the same swap without sending anything.
 */
package cydera.in.cydera.utility.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Pattern;

import cydera.in.cydera.LoginActivity;
import cydera.in.cydera.R;
import cydera.in.cydera.model.RegistrationResponse;
import cydera.in.cydera.utility.ApiClient;
import cydera.in.cydera.utility.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationFragment extends Fragment {

    EditText Username;
    EditText Email;
    EditText Phone;
    EditText Password;
    Button Reg_btn;

    TextView response_get;

    TextView Login_btn;
    LoginActivity loginActivity;
    private ApiInterface mApiClient;

    // Email Regex
    public static final Pattern Email_Address =
            Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-z0-9][a-zA-z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
            );


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // getActivity is cast before inflating; the cast fails for any host other than
        // LoginActivity, and both the login link and a successful reply use it.
        loginActivity = (LoginActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_registration, container, false);

        Username = view.findViewById(R.id.input_username);
        Email = view.findViewById(R.id.input_email);
        Phone = view.findViewById(R.id.input_phone);
        Password = view.findViewById(R.id.input_password);

        Login_btn = view.findViewById(R.id.input_login);


        Reg_btn = view.findViewById(R.id.registation_button);
        response_get = view.findViewById(R.id.response);
        mApiClient = ApiClient.getClient(getContext());

        Reg_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the first failing check sets an error, so a bad email hides any phone error
                // until the email is fixed.
                if (!Emailvalidate()) {
                    Email.setError("Enter valid Email Address");
                }
                else if (!Phonevalue()){
                    Phone.setError("Enter 10 digit No.");
                }
                else if (TextUtils.isEmpty(Phone.getText().toString().trim())) {
                    // no phone number given
                    String username = Username.getText().toString().trim();
                    String email = Email.getText().toString().trim();
                    String phone = "";
                    String password = Password.getText().toString().trim();

                    if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(email)
                            && !TextUtils.isEmpty(password)) {
                        // If the username or password is empty nothing is sent and no field error
                        // appears.
                        sendPost(username, email, phone, password);
                    }
                }

                else {
                    String username = Username.getText().toString().trim();
                    String email = Email.getText().toString().trim();
                    String phone = Phone.getText().toString().trim();
                    String password = Password.getText().toString().trim();
                    System.out.println("Phone" +phone);

                    // By this point the trimmed phone is known to be exactly ten characters long.
                    if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(email)
                            && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
                        sendPost(username, email, phone, password);
                    }
                }


            }
        });


        Login_btn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                LoginFragment loginFragment = new LoginFragment();
                // A fresh LoginFragment is swapped in, so its fields start empty.
                loginActivity.swapFragment(loginFragment);
            }
        });


        return view;
    }

    //phone field validation

    public Boolean Phonevalue(){
        String phone  = Phone.getText().toString().trim();
        boolean check;
        // Blank input counts as valid because the phone is optional; the click handler then sends
        // an empty phone.
        if(TextUtils.isEmpty(phone)){
            check = true;
        }
        else if(phone.length()!=10){
            System.out.println("Error");
            check=false;
       }
        else {
            check = true;

        }
        return check;
    }

    // email field validation
    public Boolean Emailvalidate(){
          String Emailvalue= Email.getText().toString().trim();
        // Matching uses the platform EMAIL_ADDRESS pattern after trimming, so an empty or blank
        // field fails.
        return Patterns.EMAIL_ADDRESS.matcher(Emailvalue).matches();

    }



    public void sendPost(final String username, final String email,final String phone, String password) {
        Call<RegistrationResponse> call = mApiClient.saveRegistrationDetails(username, email, phone,  password);
        call.enqueue(new Callback<RegistrationResponse>() {
            @Override
            public void onResponse(Call<RegistrationResponse> call, Response<RegistrationResponse> response) {
                System.out.println("response data" +response.isSuccessful());
                // A reply that arrives after the user left this screen has no context to show.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    RegistrationResponse resp = response.body();
                    System.out.println("response" +resp);
                    Boolean Errorvalue = resp.getError();
                    String Message = resp.getMsg();

                    // On success nothing from this form is carried over, so the user types the
                    // credentials again on the login screen.
                    if (!Errorvalue){
                        //Registration Successful
                        Toast.makeText(getContext(),"Registration Successful.Login Here",Toast.LENGTH_SHORT).show();
                        LoginFragment loginFragment = new LoginFragment();
                        loginActivity.swapFragment(loginFragment);
                    }
                    else {

                        System.out.println("Login field" +Errorvalue);
                        Toast.makeText(getContext(),"",Toast.LENGTH_SHORT).show();
                        String displayresponse = Message  + "\n";
                        // The server message replaces any earlier text in the view and is followed
                        // by a newline.
                        response_get.setText(displayresponse);
                    }

                }
                else {
                    // A non-2xx status and an onFailure show the same toast, so the user cannot
                    // tell the two cases apart.
                    Toast.makeText(getContext(),"Request could not be completed",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RegistrationResponse> call, Throwable t) {
                if (isAdded()) {
                    Toast.makeText(getContext(),"Request could not be completed",Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
