// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView from the Android-PickerView library
// (com.contrarywind:Android-PickerView), which no registry used by this build serves. Only the
// members the app calls are provided; the picker is a small dialog with NumberPicker columns.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * Option picker with one column, or two linked columns where the second column lists
 * options2Items.get(index chosen in the first column).
 * <p>
 * {@link #show()} opens a dialog at the bottom of the screen with a "取消" and a "确定" button
 * above the columns. Items are shown by getPickerViewText() when they implement
 * {@link IPickerViewData}, otherwise by toString(). Turning the first column resets the second to
 * its first item; every change made by the user is reported to the OnOptionsSelectChangeListener.
 * "确定" closes the dialog and passes the chosen indexes (third index always 0) to the
 * OnOptionsSelectListener, unless the first column is empty. The position is kept for the next
 * show() until new data is set.
 */
public class OptionsPickerView {

    private final Context context;
    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;

    private List<?> options1Items;
    private List<? extends List<?>> options2Items;
    private int selected1;
    private int selected2;

    private Dialog dialog;
    private NumberPicker picker1;
    private NumberPicker picker2;

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener) {
        this.context = context;
        this.selectListener = selectListener;
        this.changeListener = changeListener;
    }

    /**
     * One column.
     */
    public void setPicker(List<?> optionsItems) {
        setPicker(optionsItems, null);
    }

    /**
     * Two linked columns; options2Items.get(i) holds the second-column items for first-column
     * item i. A null options2Items gives one column.
     */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        selected1 = 0;
        selected2 = 0;
    }

    /**
     * Shows an Android Dialog of NumberPicker columns at the bottom of the screen; by default the
     * library adds its own wheel view to the Activity's decor view instead of using a Dialog.
     */
    public void show() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = createDialog();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private Dialog createDialog() {
        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView cancel = button("取消", Color.GRAY);
        TextView submit = button("确定", Color.parseColor("#057DFF"));
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        picker1 = newPicker();
        columns.addView(picker1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        fill(picker1, options1Items, selected1);
        if (options2Items != null) {
            picker2 = newPicker();
            columns.addView(picker2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            fill(picker2, children(selected1), selected2);
        } else {
            picker2 = null;
        }
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selected1 = newVal;
                selected2 = 0;
                if (picker2 != null) {
                    fill(picker2, children(selected1), 0);
                }
                notifyChanged();
            }
        });
        if (picker2 != null) {
            picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected2 = newVal;
                    notifyChanged();
                }
            });
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                if (selectListener != null && !options1Items.isEmpty()) {
                    // The third index is always 0 here, whereas the library reports the index
                    // chosen in its third column when one is set.
                    selectListener.onOptionsSelect(selected1, selected2, 0, v);
                }
            }
        });

        d.setContentView(root);
        d.setCanceledOnTouchOutside(true);
        return d;
    }

    private void notifyChanged() {
        if (changeListener != null) {
            changeListener.onOptionsSelectChanged(selected1, selected2, 0);
        }
    }

    private List<?> children(int index) {
        if (options2Items == null || index >= options2Items.size()) {
            return Collections.emptyList();
        }
        return options2Items.get(index);
    }

    private NumberPicker newPicker() {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    /**
     * Puts the items into the column; an empty list shows one blank, disabled row.
     */
    private static void fill(NumberPicker picker, List<?> items, int selected) {
        String[] labels = new String[Math.max(items.size(), 1)];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = label(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(selected);
        picker.setWrapSelectorWheel(false);
        picker.setEnabled(!items.isEmpty());
    }

    private static String label(Object item) {
        String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                : (item == null ? null : item.toString());
        return text == null ? "" : text;
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int h = dp(16);
        int v = dp(12);
        view.setPadding(h, v, h, v);
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
