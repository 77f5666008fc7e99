/*
 * Holds a fixed list of team members, each with a drawable image and a display name, behind one
 * eagerly created instance. The list is static and is rebuilt from scratch on every getInstance
 * call, so each call yields new member objects. The constructor is private, so getMembersList can
 * only be reached through getInstance, which fills the list first; it therefore never returns
 * null.
 */
package com.sybelia.ui.utility;

import com.sybelia.R;
import com.sybelia.model.team.TeamMembers;

import java.util.ArrayList;
import java.util.List;

public class TeamMembersInfo {

    private static final TeamMembersInfo ourInstance = new TeamMembersInfo();
    /**
     * Shared by the single instance and replaced on each getInstance call. A list returned earlier
     * keeps its old contents and stops being the one getMembersList returns.
     */
    private static List<TeamMembers> membersList;

    public static TeamMembersInfo getInstance() {
        addData();
        return ourInstance;
    }

    private TeamMembersInfo() {
    }

    private static void addData() {
        // Adds ten entries in a fixed order, and callers see them in that order. A new TeamMembers
        // object is created for each entry rather than reused, so the list holds ten distinct
        // objects.
        membersList = new ArrayList<>();
        TeamMembers members = new TeamMembers();
        members.setImage(R.drawable.birju);
        members.setName("Aarav Mehta");
        membersList.add(members);

        members = new TeamMembers();
        members.setImage(R.drawable.chander);
        members.setName("C.A. Karan Malhotra");
        membersList.add(members);

        members = new TeamMembers();
        members.setImage(R.drawable.palani);
        members.setName("Mr. R.K. Iyer");
        membersList.add(members);

        members = new TeamMembers();
        members.setImage(R.drawable.rambabu);
        members.setName("Suresh Patil");
        membersList.add(members);

        members = new TeamMembers();
        members.setImage(R.drawable.shama);
        members.setName("Meera Joshi");
        membersList.add(members);

        members = new TeamMembers();
        members.setImage(R.drawable.brahma);
        members.setName("Late Shri Hari Prasad");
        membersList.add(members);

        members = new TeamMembers();
        members.setImage(R.drawable.vedpal);
        members.setName("Anil Rawat");
        membersList.add(members);

        members = new TeamMembers();
        members.setImage(R.drawable.vivek);
        members.setName("Nikhil Batra");
        membersList.add(members);

        members = new TeamMembers();
        members.setImage(R.drawable.satpal);
        members.setName("Manoj Negi");
        membersList.add(members);

        members = new TeamMembers();
        members.setImage(R.drawable.devendra);
        members.setName("Rajesh Verma");
        membersList.add(members);
    }

    public List<TeamMembers> getMembersList() {
        // Returns the stored list itself rather than a copy. Changes a caller makes to it show up
        // here until the next getInstance call replaces it.
        return membersList;
    }
}
