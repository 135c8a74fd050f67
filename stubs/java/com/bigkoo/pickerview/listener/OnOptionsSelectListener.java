// Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectListener from the Android-PickerView
// library (com.contrarywind:Android-PickerView), which no registry used by this build serves. Only
// the members the app calls are provided.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called when the user confirms a choice in an OptionsPickerView.
 */
public interface OnOptionsSelectListener {
    /**
     * @param options1 index in the first column
     * @param options2 index in the second column, 0 when there is none
     * @param options3 always 0 (no third column)
     * @param v        the confirm button
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
