/*
 * Shows a dialog with a month picker and a year picker and keeps the title in step with the
 * current selection. The positive button reports the chosen year and zero-based month through a
 * CustomDatePicker.OnDateSetListener.
 */
package app.zenvivel.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import app.via.library.R;

public class CustomeDatePickerWithoutDate  extends AlertDialog implements DialogInterface.OnClickListener{
    private NumberPicker monthPicker, yearPicker;
    private final CustomDatePicker.OnDateSetListener mCallBack;
    private Context context;

    /**
     * Sets no buttons, view or pickers, and leaves the callback null, so tryNotifyDateSet would do
     * nothing.
     */
    protected CustomeDatePickerWithoutDate(Context context) {
        super(context);
        this.context = context;
        mCallBack = null;

    }
    /**
     * Labels for month indices 0 to 11; the index, not the label, is what the listener receives,
     * so 0 is January.
     */
    private static final String[]
            month = {"Jan (1)", "Feb (2)", "Mar (3)", "Apr (4)", "May (5)", "Jun (6)", "Jul (7)", "Aug (8)", "Sep (9)", "Oct (10)", "Nov (11)", "Dec (12)"};

    public CustomeDatePickerWithoutDate(Context context, int theme,
                                        final CustomDatePicker.OnDateSetListener callBack, int startYear,int selectedMonth) {
        super(context, theme);
        this.context=context;
        mCallBack = callBack;
        setButton(BUTTON_POSITIVE, context.getString(R.string.set), this);
        setButton(BUTTON_NEGATIVE, context.getString(R.string.dialog_button_Cancel), negativeButtonListner);
        setIcon(0);

        LayoutInflater inflater =
                (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.date_number_picker, null);

        monthPicker = (NumberPicker) view.findViewById(R.id.npMonth);
        yearPicker = (NumberPicker) view.findViewById(R.id.npYear);
        // The labels are applied only after the 0 to 11 range is in place, so each of the 12
        // entries maps to one value.
        monthPicker.setDisplayedValues(null);
        // Years run from startYear to startYear + 50; no value is set, so the picker starts at its
        // minimum, startYear, which the title below assumes.
        yearPicker.setMinValue(startYear);
        yearPicker.setMaxValue(startYear + 50);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(month.length - 1 );
        monthPicker.setDisplayedValues(month);
        yearPicker.setOnValueChangedListener(onYearChange);
        monthPicker.setOnValueChangedListener(onMonthChange);
        // selectedMonth must lie in 0 to 11 because it also indexes month for the title.
        monthPicker.setValue(selectedMonth);
        setView(view);
        setTitle( month[selectedMonth] + ", " + startYear);

    }
    DialogInterface.OnClickListener negativeButtonListner=new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };


    @Override
    public void onClick(DialogInterface dialog, int which) {
        tryNotifyDateSet();
    }

    /**
     * Both listeners rebuild the title from the current values of both pickers, so a change to
     * either keeps month and year together.
     */
    NumberPicker.OnValueChangeListener onYearChange = new NumberPicker.OnValueChangeListener() {

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            setTitle( month[monthPicker.getValue()] + ", " + yearPicker.getValue());
        }
    };

    NumberPicker.OnValueChangeListener onMonthChange = new NumberPicker.OnValueChangeListener() {

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            setTitle(month[monthPicker.getValue()] + ", " + yearPicker.getValue());
        }
    };




    private void tryNotifyDateSet() {
        if (mCallBack != null) {

            // The month goes out zero-based as the picker index, the day argument is always 0 and
            // no DatePicker is passed.
            mCallBack.onDateSet(null, yearPicker.getValue(),
                    monthPicker.getValue(), 0);

        }
    }
}
