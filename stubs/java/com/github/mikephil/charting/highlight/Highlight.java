// Stand-in for com.github.mikephil.charting.highlight.Highlight from MPAndroidChart
// (com.github.PhilJay:MPAndroidChart), which no registry used by this build serves. The app only
// names the type in OnChartValueSelectedListener, so it has no members.
package com.github.mikephil.charting.highlight;

/**
 * Describes a highlighted chart value (placeholder type).
 */
public class Highlight {
}
