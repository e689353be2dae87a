/*
 * A view added to the group triggers updateBackground, which restyles every RadioButton child from
 * scratch. Each one gets a two-state background from segment and a two-state text colour. Corners
 * come from the child's index among all children, not only the buttons.
 */
package com.telratec.catholicprayers.utils.segmentedtab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.telratec.catholicprayers.R;

/**
 * A RadioGroup shown as one bar of segments: the checked button is filled with the primary colour
 * and the others are outlined in it. The ends of the bar are rounded; each added button is styled
 * again with the rest.
 */
public class SegmentedGroup extends RadioGroup {

    /**
     * Both sizes are in dp and converted to pixels by dp.
     */
    private static final int BORDER_DP = 1;
    private static final int RADIUS_DP = 5;

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        // super runs first, so the new child is already counted by getChildCount.
        super.onViewAdded(child);
        updateBackground();
    }

    private void updateBackground() {
        int tint = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Skipped children still take an index: a non-button child first means the first
            // button gets square left corners.
            if (!(child instanceof RadioButton)) {
                continue;
            }
            RadioButton button = (RadioButton) child;
            // With three buttons, index 0 is rounded on the left, 1 nowhere and 2 on the right; a
            // single button is both first and last, so it is rounded all round.
            float[] radii = cornerRadii(i == 0, i == count - 1);
            StateListDrawable background = new StateListDrawable();
            // A StateListDrawable uses the first state that matches, and the empty set matches
            // everything, so the checked state must be added first.
            background.addState(new int[]{android.R.attr.state_checked}, segment(tint, tint, radii));
            background.addState(new int[]{}, segment(Color.TRANSPARENT, tint, radii));
            button.setBackground(background);
            // Removes the radio circle, leaving only the segment.
            button.setButtonDrawable(null);
            button.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_checked}, {}},
                    new int[]{Color.WHITE, tint}));
        }
    }

    private GradientDrawable segment(int fill, int stroke, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setStroke(dp(BORDER_DP), stroke);
        drawable.setCornerRadii(radii);
        return drawable;
    }

    private float[] cornerRadii(boolean first, boolean last) {
        float r = dp(RADIUS_DP);
        float left = first ? r : 0;
        float right = last ? r : 0;
        // GradientDrawable takes x and y radii for top-left, top-right, bottom-right and
        // bottom-left, so the left value fills the first and last pairs.
        return new float[]{left, left, right, right, right, right, left, left};
    }

    private int dp(int value) {
        // At density 2.0, 5 dp gives 10 px; at 1.5, 1 dp gives 1.5, which rounds to 2.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
