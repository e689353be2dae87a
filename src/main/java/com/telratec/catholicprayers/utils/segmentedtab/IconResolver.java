package com.telratec.catholicprayers.utils.segmentedtab;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

/**
 * Makes a BootstrapText from markdown text. Text between a pair of "**" is bold; the markers are
 * dropped, and an unpaired marker stays as it is.
 */
public class IconResolver {

    private static final String BOLD = "**";

    /**
     * In edit mode (a layout preview) the text is shown as it is, markers included.
     */
    public static BootstrapText resolveMarkdown(Context context, String markdown, boolean editMode) {
        if (editMode) {
            return new BootstrapText(markdown);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int from = 0;
        int start;
        while ((start = markdown.indexOf(BOLD, from)) != -1) {
            int end = markdown.indexOf(BOLD, start + BOLD.length());
            if (end == -1) {
                break;
            }
            builder.append(markdown, from, start);
            int spanStart = builder.length();
            builder.append(markdown, start + BOLD.length(), end);
            builder.setSpan(new StyleSpan(Typeface.BOLD), spanStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = end + BOLD.length();
        }
        builder.append(markdown, from, markdown.length());
        return new BootstrapText(builder);
    }
}
