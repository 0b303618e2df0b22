// Stand-in for com.borax12.materialdaterangepicker.date.DatePickerDialog (materialdaterangepicker,
// not served here). Written from the app's calls: newInstance(listener, year, month, day),
// show(android.app.FragmentManager, tag) and OnDateSetListener.onDateSet.
package com.borax12.materialdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A dialog for choosing a date range: a start date picker, an end date picker (both android.widget
 * DatePicker, the start one first in the view tree) and an OK button (the dialog's positive
 * button), which dismisses the dialog and hands both dates to the listener. Months count from 0,
 * as in Calendar.
 */
public class DatePickerDialog extends DialogFragment {

    /**
     * Receives the chosen range.
     */
    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth,
                int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);
    }

    private OnDateSetListener listener;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;

    /**
     * Makes a dialog whose start and end pickers both show the given date.
     */
    public static DatePickerDialog newInstance(OnDateSetListener listener, int year,
            int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.monthOfYear = monthOfYear;
        dialog.dayOfMonth = dayOfMonth;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();

        final DatePicker startPicker = new DatePicker(context);
        startPicker.updateDate(year, monthOfYear, dayOfMonth);
        final DatePicker endPicker = new DatePicker(context);
        endPicker.updateDate(year, monthOfYear, dayOfMonth);

        TextView startLabel = new TextView(context);
        startLabel.setText("Start date");
        TextView endLabel = new TextView(context);
        endLabel.setText("End date");

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(startLabel);
        layout.addView(startPicker);
        layout.addView(endLabel);
        layout.addView(endPicker);

        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(layout);

        // Only an OK button is given, unlike the library's dialog, which also has Cancel; Back
        // still cancels without calling the listener.
        return new AlertDialog.Builder(context)
                .setView(scrollView)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDateSet(DatePickerDialog.this,
                                    startPicker.getYear(), startPicker.getMonth(),
                                    startPicker.getDayOfMonth(),
                                    endPicker.getYear(), endPicker.getMonth(),
                                    endPicker.getDayOfMonth());
                        }
                    }
                })
                .create();
    }
}
