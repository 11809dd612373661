/*
 * Wraps the platform date picker dialog so it opens on today's date and passes the user's choice
 * or cancellation to an optional callback. Both listeners read the callback field only when they
 * fire, so it may be set or replaced after construction.
 */
package fr.fendato.arrachage.ui.dialogs

import android.content.Context
import java.util.Calendar
import java.util.Date

class DatePickerDialog(context: Context, pTheme: Int = 0) {

    /** Methode callback pour les actions de l'utilisateur dans dialog */
    interface DatePickerCallback {
        fun onDatePicked(date: Date)
        fun onCancel()
    }

    private val myDatePicker: android.app.DatePickerDialog
    private var myDatePickerCallback: DatePickerCallback? = null

    init {

        /* valeur par defaut */
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // A fresh Calendar set to now gets only its year, month (0-based) and day replaced, so the
        // reported Date keeps the current time of day.
        myDatePicker = android.app.DatePickerDialog(
            context,
            pTheme,
            { _, y, m, d ->
                val date = Calendar.getInstance()
                date.set(Calendar.YEAR, y)
                date.set(Calendar.MONTH, m)
                date.set(Calendar.DAY_OF_MONTH, d)
                myDatePickerCallback?.onDatePicked(date.time)
            },
            year, month, day
        )

        // If no callback is set, a cancel is dropped without any notice.
        myDatePicker.setOnCancelListener {
            myDatePickerCallback?.onCancel()
        }
    }

    fun show() {
        myDatePicker.show()
    }

    fun setMinDate(minDate: Date) {
        myDatePicker.datePicker.minDate = minDate.time
    }

    fun setMaxDate(maxDate: Date) {
        myDatePicker.datePicker.maxDate = maxDate.time
    }

    fun setMyDatePickerCallback(myDatePickerCallback: DatePickerCallback?) {
        this.myDatePickerCallback = myDatePickerCallback
    }


}
