package com.telratec.catholicprayers.model;

/**
 * A list row: its title and the drawable resource of its icon.
 */
public class Section {

    private String title;
    private int icon;

    public Section(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
