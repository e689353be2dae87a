/*
 * A RadioButton whose label is a BootstrapText that IconResolver builds from text, taken either
 * from the bootstrapText XML attribute during inflation or from later setMarkdownText calls.
 * Setting text stores the BootstrapText and immediately pushes it to the view through
 * updateBootstrapState. The one-argument constructor skips attribute reading, so such buttons keep
 * whatever plain text the RadioButton has until text is set.
 */
package com.telratec.catholicprayers.utils.segmentedtab;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.telratec.catholicprayers.R;
import com.telratec.catholicprayers.utils.segmentedtab.font.BootstrapTextView;

public class AwesomeRadioButton extends RadioButton implements BootstrapTextView {
    private BootstrapText bootstrapText;

    public AwesomeRadioButton(Context context) {
        super(context);
    }

    public AwesomeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AwesomeRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // The TypedArray is recycled in the finally block so it is released even if reading the
        // attribute throws; the string is copied out first.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AwesomeRadioButton);

        String icon;

        try {
            icon = a.getString(R.styleable.AwesomeRadioButton_bootstrapText);
        } finally {
            a.recycle();
        }

        // A missing attribute leaves bootstrapText null, so the updateBootstrapState call below
        // then changes nothing.
        if (icon != null) {
            setMarkdownText(icon);
        }

        updateBootstrapState();
    }

    @Override
    public void setBootstrapText(BootstrapText text) {
        this.bootstrapText = text;
        updateBootstrapState();
    }

    @Override
    public BootstrapText getBootstrapText() {
        return bootstrapText;
    }

    @Override
    public void setMarkdownText(String text) {
        // Appends one space before resolving; init only passes non-null values, but a null
        // argument would become the text "null ".
        text = text + " ";
        // Passes isInEditMode() along with the context; the resolved BootstrapText is stored and
        // shown through setBootstrapText.
        setBootstrapText(IconResolver.resolveMarkdown(getContext(), text, isInEditMode()));
    }

    protected void updateBootstrapState() {
        // A null bootstrapText leaves the current text untouched rather than clearing it, so
        // setBootstrapText(null) does not blank the button.
        if (bootstrapText != null) {
            setText(bootstrapText);
        }
    }
}
