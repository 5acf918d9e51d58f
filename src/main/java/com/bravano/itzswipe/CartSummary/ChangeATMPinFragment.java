/*
 * Lets the user pick a card expiry date: tapping the expiry field opens a DatePickerDialog seeded
 * from myCalendar, and the chosen date is written back into myCalendar and shown in the field as
 * MM/yy by updateLabel.
 */
package com.bravano.itzswipe.CartSummary;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bravano.itzswipe.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ChangeATMPinFragment extends Fragment implements View.OnClickListener {

    private TextView textHeader;
    /**
     * Starts at the current date and time; it keeps the last picked date, so reopening the picker
     * starts from that choice instead of today.
     */
    final Calendar myCalendar = Calendar.getInstance();
    private EditText edtExpiryDate;

    public ChangeATMPinFragment() {
        // Required empty public constructor
    }

    public static ChangeATMPinFragment newInstance(String param1, String param2) {
        ChangeATMPinFragment fragment = new ChangeATMPinFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.change_atm_pin_activity, container, false);

        initView(view);
        return view;
    }

    private void initView(View view)
    {

        edtExpiryDate = view.findViewById(R.id.edtExpiryDate);


        // Calendar.MONTH and the dialog's monthOfYear are both zero-based, so the value is stored
        // unchanged; updateLabel must run after all three set calls so it formats the complete
        // date.
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener()
        {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        edtExpiryDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getActivity(), R.style.TimePickerTheme, date, myCalendar
                        .get(Calendar.YEAR),myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });



    }



    public void updateLabel()
    {
        // MM prints the month one-based with two digits and yy the last two year digits, so
        // monthOfYear 0 shows as 01 before the slash; Locale.US keeps the digits ASCII whatever
        // the device locale.
        String myFormat = "MM/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edtExpiryDate.setText(sdf.format(myCalendar.getTime()));
    }

    @Override
    public void onClick(View v) {

    }
}
