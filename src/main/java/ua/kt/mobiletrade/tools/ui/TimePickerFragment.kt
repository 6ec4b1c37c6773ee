package ua.kt.mobiletrade.tools.ui

import android.app.Dialog
import android.app.DialogFragment
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker

import java.util.Calendar

/**
 * Shows a time picker and passes the chosen time to the SelectedTime listener. Hours run 0 to 23,
 * as in Calendar.HOUR_OF_DAY.
 */
class TimePickerFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    private lateinit var listener : SelectedTime
    var hour: Int = 0
    var minute : Int = 0

    companion object {
        /**
         * Reads the hour and minute in the device's default time zone.
         */
        fun getNewInstance(timeInMillis: Long, listener: SelectedTime): TimePickerFragment{
            val fragment  = TimePickerFragment()
            fragment.listener = listener
            val c = Calendar.getInstance()
            c.timeInMillis = timeInMillis
            fragment.hour = c.get(Calendar.HOUR_OF_DAY)
            fragment.minute = c.get(Calendar.MINUTE)
            return fragment
        }

        fun getNewInstance(hour: Int, minute : Int, listener: SelectedTime): TimePickerFragment{
            val fragment  = TimePickerFragment()
            fragment.listener = listener
            fragment.hour = hour
            fragment.minute = minute
            return fragment
        }
    }

    // Rebuilt by the system (rotation, process restore) without the factory, it has no listener to
    // pass the time to, so it is removed instead of shown
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::listener.isInitialized) {
            showsDialog = false
            dismiss()
        }
    }

    // определяем Dialog
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Create a new instance of TimePickerDialog and return it
        return TimePickerDialog(activity, this, hour, minute, DateFormat.is24HourFormat(activity))

    }

    /**
     * The 24-hour setting only changes how the dialog displays time. hourOfDay is still 0 to 23,
     * so 2:05 PM arrives as 14 and 5.
     */
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        listener.getTime(hourOfDay, minute)
    }

    interface SelectedTime{
        fun getTime(hourOfDay: Int, minute: Int)
    }
}
