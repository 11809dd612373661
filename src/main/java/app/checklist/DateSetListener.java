/*
 * Receives the date picked in a DatePickerDialog and writes it as dd/MM/yyyy into the text field
 * of the TextInputLayout held by the wrapped listener's owner. It then passes the same date as
 * yyyy-MM-dd to that owner's Action callback.
 */
package app.checklist;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import functions.Action;
import listeners.RowClickListener;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final RowClickListener dialog;

    public DateSetListener(RowClickListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar instance = Calendar.getInstance();
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; the month stays zero-based
        // as the picker supplies it, and the time of day stays the current one.
        instance.set(1, year);
        instance.set(2, month);
        instance.set(5, dayOfMonth);
        RowClickListener listener = (RowClickListener) this.dialog.owner;
        // With no owner listener nothing is shown and no callback runs; a layout without an edit
        // text still gets the callback.
        if (listener != null) {
            Date time = instance.getTime();
            TextView editText = ((TextInputLayout) listener.owner).getEditText();
            if (editText != null) {
                editText.setText(new SimpleDateFormat("dd/MM/yyyy").format(time));
            }
            String isoDate = new SimpleDateFormat("yyyy-MM-dd").format(time);
            Action callback = (Action) listener.callback;
            callback.invoke(isoDate);
        }
    }
}
