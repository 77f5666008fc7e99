/*
 * Pins rules that other code depends on. The team list comes back as a new list in a fixed order.
 * Logging out keeps the stored user id while clearing the logged-in state. Gson fills reply models
 * from JSON and leaves absent keys null.
 */
package com.sybelia;

import com.google.gson.Gson;
import com.sybelia.manager.session.SessionManager;
import com.sybelia.model.AuthResponse;
import com.sybelia.model.ResponseHandler;
import com.sybelia.model.rate.RateTimeLine;
import com.sybelia.model.search.SearchResponse;
import com.sybelia.model.subcategory.SubCategoryResponse;
import com.sybelia.model.team.TeamMembers;
import com.sybelia.ui.utility.TeamMembersInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void teamListIsFreshAndInDeclaredOrder() {
        List<TeamMembers> members = TeamMembersInfo.getInstance().getMembersList();
        assertEquals("C.A. Karan Malhotra", members.get(1).getName());
        assertEquals(R.drawable.devendra, members.get(9).getImage());
        // Clearing the returned list must not shrink the next one, so each call has to build a
        // fresh list of ten.
        members.clear();
        assertEquals(10, TeamMembersInfo.getInstance().getMembersList().size());
    }

    @Test
    public void logoutUserKeepsTheId() {
        SessionManager session = new SessionManager(Robolectric.buildActivity(android.app.Activity.class).get());
        // Before any login, the stored id reads as 0.
        assertEquals(0, (int) session.getUserDetails().get("user_id"));
        session.createLoginSession(42);
        session.LogoutUser();
        assertFalse(session.isLoggedIn());
        // The no-argument login reuses the id that was stored before logout, which is 42 here.
        session.createLoginSession();
        assertTrue(session.isLoggedIn());
        assertEquals(42, (int) session.getUserDetails().get("user_id"));
    }

    @Test
    public void gsonFillsRepliesAndLeavesMissingKeysEmpty() {
        Gson gson = new Gson();
        // Extra keys such as loginip are ignored, and absent ones such as email stay null.
        AuthResponse auth = gson.fromJson("{\"success\":1,\"user_id\":\"12\",\"loginip\":\"::1\"}", AuthResponse.class);
        assertEquals("12", auth.getUserId());
        assertNull(auth.getEmail());
        ResponseHandler handler = gson.fromJson("{\"error\":\"taken\",\"data\":[{}]}", ResponseHandler.class);
        assertEquals(1, handler.getData().size());
        RateTimeLine rate = gson.fromJson("{\"timelines\":[{\"adddate\":\"d\"}]}", RateTimeLine.class);
        assertEquals("d", rate.getTimelines().get(0).getAdddate());
        // Keys missing from a list item stay null too, so an item can carry a date with no
        // message.
        assertNull(rate.getTimelines().get(0).getMessage());
        SearchResponse search = gson.fromJson("{\"data\":[{\"comp_name\":\"Bloom\"}]}", SearchResponse.class);
        assertEquals("Bloom", search.getData().get(0).getCompName());
        SubCategoryResponse sub = gson.fromJson("{\"data\":[{\"state\":\"Goa\"}]}", SubCategoryResponse.class);
        assertEquals("Goa", sub.getData().get(0).getState());
        // An empty object leaves the list null rather than empty, so code that reads data must
        // check for null.
        assertNull(gson.fromJson("{}", SubCategoryResponse.class).getData());
    }
}
