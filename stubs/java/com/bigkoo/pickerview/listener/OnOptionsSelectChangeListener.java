// Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener from the
// Android-PickerView library (com.contrarywind:Android-PickerView), which no registry used by this
// build serves. Only the members the app calls are provided.
package com.bigkoo.pickerview.listener;

/**
 * Called whenever the selection shown in an OptionsPickerView changes, before it is confirmed.
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
