// Stand-in for com.bigkoo.pickerview.builder.OptionsPickerBuilder from the Android-PickerView
// library (com.contrarywind:Android-PickerView), which no registry used by this build serves. Only
// the members the app calls are provided.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Builds an {@link OptionsPickerView}. The context must be an Activity, since the picker shows a
 * dialog.
 */
public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener selectListener;
    private OnOptionsSelectChangeListener changeListener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    /**
     * Passes on only the two listeners; the library's builder also carries titles, colours and
     * other display options into the view it builds.
     */
    public OptionsPickerView build() {
        return new OptionsPickerView(context, selectListener, changeListener);
    }
}
