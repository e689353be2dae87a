/*
 * Describes one file entry of today's reading, as built by Gson in
 * PreferenceManagerImpl.getTodaysReading: file name, file type, display name, total days and a
 * date, all kept as strings. Being Serializable lets whole objects travel where Java serialization
 * is required.
 */
package com.telratec.catholicprayers.utils.response.pm_file_list;

import java.io.Serializable;

public class PMFileListParser implements Serializable {

    private String fileName;
    private String fileType;
    private String displayName;
    /**
     * Kept as a string, so callers must parse it before any arithmetic.
     */
    private String totalDays;

    private String date;

    public String getDate() {
        return date;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getTotalDays() {
        return totalDays;
    }
}
