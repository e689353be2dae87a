package com.telratec.catholicprayers.utils.others;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads the bundled content's text files.
 */
public class ReadJsonFile {

    /**
     * The whole file as UTF-8 text, or null when it cannot be read.
     */
    public static String ReadFile(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e("ReadJsonFile", "Cannot read " + file, e);
            return null;
        }
    }
}
