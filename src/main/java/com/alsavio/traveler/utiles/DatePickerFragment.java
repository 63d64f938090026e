package com.alsavio.traveler.utiles;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {

    // Opens a date picker set to today; the host activity receives the chosen date
    @Override
    public Dialog onCreateDialog(Bundle bundle)
    {
        final Calendar c = Calendar.getInstance();
        final int year = c.get(Calendar.YEAR);
        final int month = c.get(Calendar.MONTH);
        final int day = c.get(Calendar.DAY_OF_MONTH);

        // The host activity must implement OnDateSetListener or this cast throws
        // ClassCastException; month is zero-based, as Calendar gives it.
        return  new DatePickerDialog(getActivity(), (DatePickerDialog.OnDateSetListener) getActivity(), year, month, day);
    }

}
