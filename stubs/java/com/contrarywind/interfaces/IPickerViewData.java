// Stand-in for com.contrarywind.interfaces.IPickerViewData from the Android-PickerView library
// (com.contrarywind:Android-PickerView), which no registry used by this build serves. Only the
// members the app calls are provided.
package com.contrarywind.interfaces;

/**
 * Implemented by option items whose shown text is not their toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
