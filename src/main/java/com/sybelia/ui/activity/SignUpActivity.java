/*
 * Collects sign-up fields, checks that name, email, password and country are non-empty, then sends
 * them to the server through JsonApiClient using Retrofit. When the HTTP call succeeds and the
 * body reports success 1, it opens MainActivity, finishes this activity and those below it with
 * finishAffinity, and stores the login flag. A network failure shows a short toast.
 */
package com.sybelia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.sybelia.R;
import com.sybelia.client.JsonApiClient;
import com.sybelia.manager.session.SessionManager;
import com.sybelia.model.ResponseHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText nameET, mailET, countryET, websiteET, passwrdET;
    private Button signupBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        callUI();
    }

    private void callUI() {
        nameET = findViewById(R.id.name_et);
        mailET = findViewById(R.id.email_et);
        countryET = findViewById(R.id.country_et);
        websiteET = findViewById(R.id.website_et);
        passwrdET = findViewById(R.id.pass_et);
        signupBtn = findViewById(R.id.signUp_btn);
        signupBtn.setOnClickListener(this);
    }

    public final static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.signUp_btn) {
            // Website is the only field allowed to be empty; any other blank field stops with a
            // toast, and no request is sent.
            if (TextUtils.isEmpty(nameET.getText().toString())
                    || TextUtils.isEmpty(mailET.getText().toString())
                    || TextUtils.isEmpty(passwrdET.getText().toString())
                    || TextUtils.isEmpty(countryET.getText().toString())) {
                Toast.makeText(this, "Please enter all valid fields", Toast.LENGTH_LONG).show();
                return;
            } else {
                initSignup();
            }


        }
    }

    private void initSignup() {
        // Argument order is email, name, password, country, website, and it must follow the
        // getSignup signature.
        Call<ResponseHandler> call = JsonApiClient.getInstance().getClient().getSignup(mailET.getText().toString(),
                nameET.getText().toString(), passwrdET.getText().toString(),
                countryET.getText().toString(), websiteET.getText().toString());
        // enqueue runs the request off the main thread and delivers both callbacks on the main
        // thread, so toasts and startActivity are allowed there.
        call.enqueue(new Callback<ResponseHandler>() {
            @Override
            public void onResponse(Call<ResponseHandler> call, Response<ResponseHandler> response) {
                // A non-2xx reply, a null body or a success other than 1 ends silently, with no
                // message.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getSuccess() == 1) {
                        startActivity(new Intent(SignUpActivity.this, MainActivity.class));
                        Toast.makeText(SignUpActivity.this, "Successfully Registered", Toast.LENGTH_LONG).show();
                        finishAffinity();
                        // Still runs after finishAffinity because the callback continues. It sets
                        // the flag that SessionManager.isLoggedIn reads.
                        new SessionManager(SignUpActivity.this).createLoginSession();

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseHandler> call, Throwable t) {
                // onFailure covers I/O and conversion errors only; server rejections arrive in
                // onResponse.
                Toast.makeText(getApplicationContext(), "Failed to connect api", Toast.LENGTH_SHORT).show();
            }
        });

    }


}
