// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): one wheel
// (options1) over the items' toString(); returnData reports the chosen index.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = wheel("options1");
    }

    public void setPicker(List<T> items) {
        if (wheel == null || items.isEmpty()) return;
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(options.option1, texts.length - 1));
    }

    public void returnData() {
        // Reports 0 for options 2 and 3 and a null view; the library gives its wheels' values and
        // the clicked view.
        options.optionsSelectListener.onOptionsSelect(wheel != null ? wheel.getValue() : options.option1, 0, 0, null);
    }
}
