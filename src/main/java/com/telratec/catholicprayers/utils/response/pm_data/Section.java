/*
 * Describes one section by id, name and type and carries its sub-sections twice: as an untyped
 * Object in subSections and as a typed SubSection list. Only the typed list has a setter, so code
 * can fill it after construction.
 */
package com.telratec.catholicprayers.utils.response.pm_data;

import java.util.ArrayList;

public class Section {

    private String sID;
    private String sName;
    private String sType;
    private Object subSections;
    private ArrayList<SubSection> subSection;

    public String getsID() {
        return sID;
    }

    public String getsName() {
        return sName;
    }

    public String getsType() {
        return sType;
    }

    public Object getSubSections() {
        return subSections;
    }

    public void setSubSection(ArrayList<SubSection> subSection) {
        this.subSection = subSection;
    }

    public ArrayList<SubSection> getSubSection() {
        return subSection;
    }
}
