// Stand-in for com.github.mikephil.charting.data.Entry from MPAndroidChart
// (com.github.PhilJay:MPAndroidChart), which no registry used by this build serves. The app only
// names the type in OnChartValueSelectedListener, so it has no members.
package com.github.mikephil.charting.data;

/**
 * A chart value (placeholder type).
 */
public class Entry {
}
