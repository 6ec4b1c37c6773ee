package ua.kt.mobiletrade.tools.ui

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import android.widget.DatePicker

import java.util.Calendar

/**
 * Shows a date picker and passes the chosen date to the SelectedDate listener. Month values follow
 * Calendar and are zero-based: 0 is January and 11 is December.
 */
class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    private lateinit var listener : SelectedDate
    var year: Int = 0
    var month : Int = 0
    var day :Int = 0

    companion object {
        /**
         * Splits the instant into fields using the device's default time zone. The same millis can
         * land on a different day in another zone.
         */
        fun getNewInstance(timeInMillis: Long, listener: SelectedDate): DatePickerFragment{
            val fragment  = DatePickerFragment()
            fragment.listener = listener
            val c = Calendar.getInstance()
            c.timeInMillis = timeInMillis
            fragment.year = c.get(Calendar.YEAR)
            fragment.month = c.get(Calendar.MONTH)
            fragment.day = c.get(Calendar.DAY_OF_MONTH)
            return fragment
        }

        fun getNewInstance(year: Int, month: Int, dayOfMonth : Int, listener: SelectedDate): DatePickerFragment{
            val fragment  = DatePickerFragment()
            fragment.listener = listener
            if (year != 0) fragment.year = year
            if (month != 0) fragment.month = month
            if (dayOfMonth != 0) fragment.day = dayOfMonth
            return fragment
        }
    }

    // Rebuilt by the system (rotation, process restore) without the factory, it has no listener to
    // pass the date to, so it is removed instead of shown
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::listener.isInitialized) {
            showsDialog = false
            dismiss()
        }
    }

    // определяем Dialog
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no date given (year 0), the picker opens at today
        if (year == 0) {
            val c = Calendar.getInstance()
            year = c.get(Calendar.YEAR)
            month = c.get(Calendar.MONTH)
            day = c.get(Calendar.DAY_OF_MONTH)
        }

        // Create a new instance of DatePickerDialog and return it
        return DatePickerDialog(activity, this, year, month, day)
    }

    /**
     * The month comes from the picker zero-based and is passed on unchanged, so picking 3 March
     * gives year, 2, 3.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        listener.getDate(year, month, dayOfMonth)
    }

    interface SelectedDate{
        fun getDate(year: Int, month: Int, day : Int)
    }
}
