/*
 * Drives the login screen inside a host LoginActivity. The login button validates the email,
 * checks connectivity through Connection, and sends the trimmed email and password with sendPost.
 * A reply whose error flag is false sets the stored login status, saves the user returned by the
 * server through StoreManager, and replaces the host with DashboardActivity. The register and
 * forgot-password links ask the host to swap in the matching fragment, while guest login opens the
 * dashboard directly without storing any login state. Fields are bound in onCreateView, so the
 * listeners and sendPost depend on it having run.
 */
package cydera.in.cydera.utility.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Pattern;

import cydera.in.cydera.DashboardActivity;
import cydera.in.cydera.LoginActivity;
import cydera.in.cydera.R;
import cydera.in.cydera.model.Connection;
import cydera.in.cydera.model.LoginResponse;
import cydera.in.cydera.model.UserDetails;
import cydera.in.cydera.utility.ApiClient;
import cydera.in.cydera.utility.ApiInterface;
import cydera.in.cydera.utility.Logger;
import cydera.in.cydera.utility.StoreManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends Fragment {


    EditText Email;
    EditText Password;
    Button btn;
    StoreManager storeManager;
    TextView Register_btn;
    TextView guest_login_textview;
    TextView forgotpassword;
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

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        Email = view.findViewById(R.id.txtUsername);
        Logger.d("email" +Email);
        Password = view.findViewById(R.id.txtPassword);
        btn = view.findViewById(R.id.btnLogin);
        mApiClient = ApiClient.getClient(getContext());
        // The application context outlives this fragment, so the store is not tied to the current
        // activity instance.
        storeManager = new StoreManager(getActivity().getApplicationContext());
        Register_btn =view.findViewById(R.id.register);
        guest_login_textview = view.findViewById(R.id.guest_login);
        forgotpassword=view.findViewById(R.id.forgot_password);

        // The cast throws ClassCastException if the fragment is attached to any other activity,
        // and the link handlers below rely on it for swapFragment.
        loginActivity = (LoginActivity)getActivity();

        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!Emailvalidate()){
                    Email.setError("Enter valid email");
                    System.out.println("Error" + Emailvalidate());
                }
                else{
                final String email = Email.getText().toString().trim();
                // The password is trimmed too, so leading or trailing spaces typed by the user are
                // never sent.
                final String password = Password.getText().toString().trim();

                Connection networkConnection  = Connection.getInstance(getActivity());
                // When offline no request is made and the fields keep their values; an empty
                // password also skips the request silently, with no field error.
                if (networkConnection.isOnline()) {
                    if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
                        sendPost(email, password);
                    }
                }
                else {
                    Toast.makeText(getContext(), "Not Connected to Network!!!!", Toast.LENGTH_SHORT).show();
                    Log.d("Home", "You are not online!!!!");
                }
            }
            }
        });


        Register_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegistrationFragment registrationFrag = new RegistrationFragment();
                // A new fragment instance is created on each tap, so the registration form starts
                // empty.
                loginActivity.swapFragment(registrationFrag);
            }
        });


        forgotpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgotPasswordFragment forgotPassFrag = new ForgotPasswordFragment();
                loginActivity.swapFragment(forgotPassFrag);
            }
        });


        guest_login_textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DashboardActivity.class);
                startActivity(intent);
                // Finishing the host removes the login screen, so pressing back from the dashboard
                // does not return here.
                getActivity().finish();
            }
        });

        return view;
    }

   // email field validation
    public Boolean Emailvalidate(){
        String Emailvalue= Email.getText().toString().trim();
        return Patterns.EMAIL_ADDRESS.matcher(Emailvalue).matches();

    }

    public void sendPost(final String email, String password) {
        Call<LoginResponse> call = mApiClient.saveLoginDetails(email, password);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                System.out.println("response data" +response.isSuccessful());
                // A reply that arrives after the user left this screen has no activity to act on.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    LoginResponse resp = response.body();
                    System.out.println("response object" +resp);
                    // getError is unboxed at the check below, and the body and its user object are
                    // read before the error flag is tested.
                    Boolean Errorvalue =resp.getError();
                    System.out.println("get error" +resp.getError());
                    UserDetails user = resp.getUser();
                    // These values come from the server's user object, not from the typed fields,
                    // and this local email shadows the sendPost parameter.
                    final String email = user.getEmail();
                    final String phone = user.getPhone();
                    final String id = user.getId();
                    final String name = user.getName();


                        // When the HTTP call succeeds but the server flags an error, nothing is
                        // shown and the stored status is left as it was.
                        if (!Errorvalue) {
                            //login Successful
                            Toast.makeText(getContext(), "Login Successful", Toast.LENGTH_SHORT).show();
                            storeManager.setLoginStatus(true);

                            Intent intent = new Intent(getActivity(), DashboardActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                            System.out.println("loginstatus" +user.getPhone());
                            // Details are saved after finish() is called; finish only schedules
                            // the activity to close, so this line still runs in the same callback.
                            storeManager.setLoginDetails(email, phone, id, name);

                        }
                    }
               else{
                  //login Unsuccessful
                    Toast.makeText(getContext(), "Login Unsuccessful", Toast.LENGTH_SHORT).show();
                    // Only a non-2xx status clears the stored login status; a network failure in
                    // onFailure leaves it unchanged.
                    storeManager.setLoginStatus(false);

                }

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // The failure is logged even when the fragment is detached; the toast is guarded
                // by isAdded because getContext returns null once the fragment is detached.
                Log.e("Constraints", "Unable to submit post to API." + t.getMessage());
                if (isAdded()) {
                    Toast.makeText(getContext(), "Request could not be completed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
