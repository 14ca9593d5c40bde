// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): wheels year, month,
// day, hour, min, second (as setType shows them); returnData reports the chosen time.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        // Only the years follow startDate and endDate here, and days always run 1 to 31, unlike
        // Android-PickerView, which also bounds months and days.
        int[][] ranges = {{options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900,
                options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100},
                {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            WheelView w = wheels[i] = wheel(IDS[i]);
            if (w == null) continue;
            if (!options.type[i]) {
                w.setVisibility(View.GONE);
                continue;
            }
            String label = options.labels[i] == null ? "" : options.labels[i];
            w.setMinValue(ranges[i][0]);
            w.setMaxValue(ranges[i][1]);
            w.setFormatter(v -> v + label);
            w.setValue(date.get(FIELDS[i]) + (i == 1 ? 1 : 0));
        }
    }

    public void returnData() {
        Calendar c = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null || !options.type[i]) continue;
            int v = wheels[i].getValue() - (i == 1 ? 1 : 0);
            if (i == 2) v = Math.min(v, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            if (i == 1) c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(FIELDS[i], v);
        }
        if (options.startDate != null && c.before(options.startDate)) c = (Calendar) options.startDate.clone();
        if (options.endDate != null && c.after(options.endDate)) c = (Calendar) options.endDate.clone();
        // The View argument is always null here, unlike Android-PickerView, which passes the
        // clicked view.
        options.timeSelectListener.onTimeSelect(c.getTime(), null);
    }
}
