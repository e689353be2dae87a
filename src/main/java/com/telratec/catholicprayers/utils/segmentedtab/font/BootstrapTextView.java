package com.telratec.catholicprayers.utils.segmentedtab.font;

import com.telratec.catholicprayers.utils.segmentedtab.BootstrapText;

/**
 * A view whose label is a BootstrapText, set directly or from markdown text.
 */
public interface BootstrapTextView {

    void setBootstrapText(BootstrapText bootstrapText);

    BootstrapText getBootstrapText();

    void setMarkdownText(String text);
}
