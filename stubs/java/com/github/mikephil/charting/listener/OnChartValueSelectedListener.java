// Stand-in for com.github.mikephil.charting.listener.OnChartValueSelectedListener from
// MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry used by this build serves.
// Only the members the app implements are provided.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Told when a chart value is selected or the selection is cleared.
 */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
