package com.telratec.catholicprayers.utils.segmentedtab;

import android.text.SpannableString;

/**
 * A label with its styling spans, as IconResolver makes it from markdown text.
 */
public class BootstrapText extends SpannableString {

    public BootstrapText(CharSequence source) {
        super(source);
    }
}
