/*
 * Lets a user ask the server to start a password reset for an email address. The submit button
 * checks the trimmed field against the platform email pattern and shows a field error on a
 * mismatch. Otherwise it passes the address through getData to getDetails, which queues a Retrofit
 * request on the client created in onCreateView. The server's message is written into the response
 * text view whether or not it reports an error, and a network failure raises a toast instead.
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

import cydera.in.cydera.R;
import cydera.in.cydera.model.ForgotPassResponse;
import cydera.in.cydera.utility.ApiClient;
import cydera.in.cydera.utility.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordFragment extends Fragment {


    EditText Registered_email;
    Button Submit_btn;
    TextView Responsetxt;
    private ApiInterface mApiclient;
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

        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        Registered_email = view.findViewById(R.id.registered_email);
        Submit_btn = view.findViewById(R.id.submit_btn);
        // The client is created here, so getDetails can only work after the view has been built;
        // before that mApiclient is null.
        mApiclient = ApiClient.getClient(getContext());
        Responsetxt =view.findViewById(R.id.response_text);



        Submit_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // An empty or blank field fails the platform pattern, so an empty address never
                // reaches getData.
                if (!Emailvalidate()){
                    Registered_email.setError("Enter valid email");
                    // Emailvalidate is called a second time only to print its result, which is
                    // false on this branch.
                    System.out.println("Error" + Emailvalidate());
                }
                else {
                    getData();
                }
            }

        });


        return view;



    }

   // email field validation
    public Boolean Emailvalidate(){
        String Emailvalue= Registered_email.getText().toString().trim();
        return Patterns.EMAIL_ADDRESS.matcher(Emailvalue).matches();

    }

    public void getData() {

        // The field is read again rather than passed in, so the text sent is whatever it holds at
        // click time; the empty check is a second guard behind the validation in the click
        // handler.
        String email = Registered_email.getText().toString().trim();
        if (!TextUtils.isEmpty(email)) {
            getDetails(email);
        }


    }



    public void getDetails(String email) {
        Call<ForgotPassResponse> call = mApiclient.getForgotPassDetails(email);
        call.enqueue(new Callback<ForgotPassResponse>() {

            @Override
            public void onResponse(Call<ForgotPassResponse> call, Response<ForgotPassResponse> response) {

                // A non-2xx status leaves the response text unchanged and shows nothing.
                if (response.isSuccessful()) {
                    ForgotPassResponse resp = response.body();
                    Boolean Errorvalue = resp.getError();
                    String msg = resp.getMsg();

                    // Both branches show the server message followed by a newline; only the
                    // console output differs.
                    if (!Errorvalue) {
                        System.out.println("Display Response" +msg);
                        String displaymsg = msg +"\n";
                        Responsetxt.setText(displaymsg);

                    } else {
                        //Display Error
                        String displaymsg = msg +"\n";
                        Responsetxt.setText(displaymsg);
                        System.out.println("Message" +displaymsg);


                    }
                }
            }

            @Override
            public void onFailure(Call<ForgotPassResponse> call, Throwable t) {
                // Network or parsing failures get a toast while the form is shown; the response text
                // view is left as it was.
                if (isAdded()) {
                    Toast.makeText(getContext(), "Request could not be completed", Toast.LENGTH_LONG).show();
                }
            }
        });

    }
}
