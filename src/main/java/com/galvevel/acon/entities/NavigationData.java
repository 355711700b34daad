package com.galvevel.acon.entities;

/**
 * One row of the navigation drawer: its text and the drawable resource of its icon.
 */
public class NavigationData {

    private String name;
    private int drawableId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }
}
