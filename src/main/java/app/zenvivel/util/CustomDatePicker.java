package app.zenvivel.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * Date picker dialog that reports the chosen date through its own listener type, which
 * CustomeDatePickerWithoutDate shares. Months are zero-based, as in Calendar.
 */
public class CustomDatePicker extends DatePickerDialog {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int month, int day);
    }

    public CustomDatePicker(Context context, final OnDateSetListener callBack, int year, int month, int day) {
        super(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                if (callBack != null) {
                    callBack.onDateSet(view, y, m, d);
                }
            }
        }, year, month, day);
    }

    /**
     * Latest selectable date, in milliseconds since the epoch.
     */
    public void setMaxDate(long maxDate) {
        getDatePicker().setMaxDate(maxDate);
    }
}
