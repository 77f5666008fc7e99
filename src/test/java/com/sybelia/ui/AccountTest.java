/*
 * Drives sign-up, login, the profile screen and logout through real activities in Robolectric,
 * using the local test server wherever replies are needed. Small helpers fill fields, tap views,
 * read the next started activity, and wait. signUp waits for any toast, and logIn waits for the
 * profile's id view to appear. Each test that contacts the server calls TestServer.up first, which
 * sets the address JsonApiClient reads.
 */
package com.sybelia.ui;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sybelia.R;
import com.sybelia.TestServer;
import com.sybelia.client.JsonApiClient;
import com.sybelia.manager.session.SessionManager;
import com.sybelia.ui.activity.MainActivity;
import com.sybelia.ui.activity.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private Activity activity;

    private void fill(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Reads the next intent the activity started; if none was started, the null result makes this
     * throw.
     */
    private String started() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private void signUp(String email, String country) throws Exception {
        activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        fill(R.id.name_et, "Mira");
        fill(R.id.email_et, email);
        fill(R.id.pass_et, "pw");
        fill(R.id.country_et, country);
        tap(R.id.signUp_btn);
        // Waits until any toast appears, for up to 200 rounds of 25 ms, because both the refused
        // form and a server reply end in a toast.
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
    }

    /** Opens MainActivity and selects its Profile tab. */
    private SessionManager openProfile() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.bottomBar)).getChildAt(3).performClick();
        return new SessionManager(activity);
    }

    private void logIn(String password) throws Exception {
        fill(R.id.email_et, "mira@example.com");
        fill(R.id.pass_et, password);
        tap(R.id.login_btn);
        // A wrong password leaves the login form in place, so this wait runs all 200 rounds before
        // returning.
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.user_id_tv) != null;
            }
        });
    }

    private String userId() {
        return ((TextView) activity.findViewById(R.id.user_id_tv)).getText().toString();
    }

    @Test
    public void emptyFieldIsCaughtAndFullFormRegistersAndLogsIn() throws Exception {
        TestServer.up();
        signUp("asha@example.com", "");
        assertEquals("Please enter all valid fields", ShadowToast.getTextOfLatestToast());
        // Clears the first toast so that the next wait sees only the second sign-up's toast and
        // does not return at once.
        ShadowToast.reset();
        // Had the first form been sent, the server would now refuse this email.
        signUp("asha@example.com", "India");
        assertEquals("Successfully Registered", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), started());
        assertTrue(new SessionManager(activity).isLoggedIn());
        // Logging in straight through the client confirms that the account exists with the name
        // that was sent.
        assertEquals("Mira", JsonApiClient.getInstance().getClient()
                .getLogin("asha@example.com", "pw").execute().body().getName());
    }

    @Test
    public void signUpWithTheServerDownToasts() throws Exception {
        TestServer.up();
        // Starting and then stopping leaves the address set with nothing listening, so the request
        // fails to connect.
        TestServer.down();
        signUp("ravi@example.com", "India");
        assertEquals("Failed to connect api", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registeredUserLogsInAndSeesTheServersId() throws Exception {
        TestServer.up();
        JsonApiClient.getInstance().getClient().getSignup("mira@example.com", "Mira", "pw", "India", "").execute();
        String id = JsonApiClient.getInstance().getClient().getLogin("mira@example.com", "pw").execute().body().getUserId();
        SessionManager session = openProfile();
        // Sign-up opens its own activity, and the login form stays in place for the login attempts
        // below.
        tap(R.id.signUp_btn);
        assertEquals(SignUpActivity.class.getName(), started());

        logIn("wrong");
        assertFalse(session.isLoggedIn());
        assertTrue(activity.findViewById(R.id.login_btn).isShown());
        logIn("pw");
        // The stored int, turned back into text, must match the id text the server sent.
        assertEquals(id, String.valueOf(session.getUserDetails().get("user_id")));
        assertEquals("User id: " + id, userId());
        // After a successful login, the login form is gone from the view tree and the profile
        // screen has taken its place.
        assertNull(activity.findViewById(R.id.login_btn));
    }

    @Test
    public void profileShowsTheIdAfreshWhenItsTabIsSelectedAndLogsOut() {
        // The first activity only supplies a context for storing id 7; a second activity then
        // builds the profile tab as logged in.
        openProfile().createLoginSession(7);
        SessionManager session = openProfile();
        assertEquals("User id: 7", userId());
        ViewGroup bar = activity.findViewById(R.id.bottomBar);
        bar.getChildAt(0).performClick();
        session.createLoginSession(8);
        // Reselecting the profile tab after storing 8 must refresh a view that was built showing
        // 7.
        bar.getChildAt(3).performClick();
        assertEquals("User id: 8", userId());

        tap(R.id.logout_btn);
        assertFalse(session.isLoggedIn());
        assertEquals(0, (int) session.getUserDetails().get("user_id"));
        assertEquals(MainActivity.class.getName(), started());
        // Logout resets the id to 0, starts MainActivity and finishes the current activity.
        assertTrue(activity.isFinishing());
    }
}
