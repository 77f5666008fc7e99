/*
 * Collects an email and password and sends nothing while either is empty; otherwise it posts them
 * to the login endpoint. A success reply stores the user id in the session and puts the profile
 * screen in this fragment's place, while a network failure shows a toast. The sign-up button opens
 * the separate sign-up activity. The two text fields are kept as fields because both the click
 * handler and the request read them after the view is built.
 */
package com.sybelia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.sybelia.R;
import com.sybelia.client.JsonApiClient;
import com.sybelia.manager.session.SessionManager;
import com.sybelia.model.AuthResponse;
import com.sybelia.ui.activity.SignUpActivity;
import com.sybelia.ui.fragment.containers.profile.child.ProfileFragment;

import me.yokeyword.fragmentation.SupportFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The profile tab's root while logged out.
 */
public class LoginFragment extends SupportFragment {

    private EditText mailET, passwrdET;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ((Toolbar) view.findViewById(R.id.toolbar)).setTitle("Login");
        mailET = view.findViewById(R.id.email_et);
        passwrdET = view.findViewById(R.id.pass_et);
        view.findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, so text made only of spaces passes and is sent as
                // typed.
                if (TextUtils.isEmpty(mailET.getText().toString())
                        || TextUtils.isEmpty(passwrdET.getText().toString())) {
                    Toast.makeText(getContext(), "Please enter all valid fields", Toast.LENGTH_LONG).show();
                } else {
                    initLogin();
                }
            }
        });
        view.findViewById(R.id.signUp_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sign-up starts as a new activity on top, and this fragment stays where it is
                // beneath it.
                startActivity(new Intent(getActivity(), SignUpActivity.class));
            }
        });
        return view;
    }

    private void initLogin() {
        // The fields are read again here at send time, so the request carries exactly what was on
        // screen when the button was tapped.
        Call<AuthResponse> call = JsonApiClient.getInstance().getClient().getLogin(mailET.getText().toString(),
                passwrdET.getText().toString());
        call.enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                // As on sign-up, a reply other than success 1 ends with no message.
                if (response.isSuccessful() && response.body() != null && response.body().getSuccess() == 1 && isAdded()) {
                    // The id arrives as a String, and the session stores an int.
                    new SessionManager(getActivity()).createLoginSession(Integer.parseInt(response.body().getUserId()));
                    // ProfileFragment takes this fragment's place as the tab's root.
                    startWithPop(new ProfileFragment());
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                // The reply can arrive after the fragment has left its activity, and isAdded keeps
                // getContext from being used then.
                if (isAdded()) {
                    Toast.makeText(getContext(), "Failed to connect api", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
