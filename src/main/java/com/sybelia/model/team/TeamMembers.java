package com.sybelia.model.team;

/**
 * A team member: a drawable image and a display name.
 */
public class TeamMembers {

    private int image;
    private String name;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
