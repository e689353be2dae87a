/*
 * Wraps exactly one SubSection, unlike Section's list, and exposes it only through a getter.
 */
package com.telratec.catholicprayers.utils.response.pm_data;

public class SubSections {

    private SubSection subSection;

    public SubSection getSubSection() {
        return subSection;
    }

}
