/*
 * Shows a repair request screen in one of two modes, chosen by the type in the navigation
 * arguments: creating a new request, or viewing an existing one read-only. A UI coroutine first
 * hands the partner point id to the view model on a background dispatcher, and only then reads the
 * mode, so the view model has its partner point before it loads or adds a request. In create mode
 * the date comes back through onDateSet into mSelectedDate, and the send button checks the date
 * and message before calling addRequest. In view mode the request is loaded by id, and observed
 * LiveData fills the views through setData.
 */
package ua.kt.mobiletrade.screens.repair

import android.app.DatePickerDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.experimental.DefaultDispatcher
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.withContext

import ua.kt.mobiletrade.App
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.RepairRequest
import ua.kt.mobiletrade.tools.Const
import ua.kt.mobiletrade.tools.DateUtil
import ua.kt.mobiletrade.tools.aac.ViewModelFactory
import ua.kt.mobiletrade.tools.ui.NavFragment

/**
 * Implements OnDateSetListener so the dialog built in openDateDialog passes the chosen date back
 * to onDateSet on this fragment.
 */
class RepairRequestFragment : NavFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * These are compared with args.type. Any other value matches neither branch, so no visibility
     * changes or listeners are set up.
     */
    companion object {
        const val TYPE_CREATE = 10
        const val TYPE_VIEW = 11
    }

    /**
     * Assigned in onActivityCreated. The partnerPointId getter reads it, so using that getter
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: RepairViewModel
    /**
     * Filled by applicationComponent.inject(this), which must run before the ViewModelProviders
     * call that uses it.
     */
    @Inject
    lateinit var mViewModelFactory: ViewModelFactory
    /**
     * Stays TYPE_CREATE until the coroutine has finished setPartnerPoint and copied the type from
     * the arguments.
     */
    var mType = TYPE_CREATE
    /**
     * Holds the get1CTimeFormat text from onDateSet, not the displayed text. An empty value means
     * no date has been picked, which the send button rejects.
     */
    var mSelectedDate = ""

    /******************************************************************
     * LIFECYCLE
     * ****************************************************************/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_repair_request, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity?.application as App).applicationComponent.inject(this)
        // The view model is scoped to this fragment through ViewModelProviders, so a configuration
        // change gets back the same instance.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(RepairViewModel::class.java)

        launch(UI) {
            val partnerPointId = RepairRequestFragmentArgs.fromBundle(arguments).partnerPointId
            // withContext suspends the UI coroutine, and the code after it resumes on the main
            // thread once setPartnerPoint returns.
            withContext(DefaultDispatcher) { mViewModel.setPartnerPoint(partnerPointId) }
            // The view may have gone while that ran; a new view sets itself up again.
            if (view == null) return@launch

            // Настройка элементов в зависимости от типа запроса
            val args = RepairRequestFragmentArgs.fromBundle(arguments)
            mType = args.type
            if (mType == TYPE_VIEW) mViewModel.getRepairRequest(args.requestId)

            // Настройка элементов фрагмента
            when (mType) {
                TYPE_CREATE -> {
                    view!!.findViewById<TextView>(R.id.fragment_repair_request_status).visibility = View.GONE
                    view!!.findViewById<Button>(R.id.fragment_repair_request_date).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.fragment_repair_request_comment).visibility = View.GONE
                    // The date picker can be opened only in create mode, because no listener is
                    // attached in view mode.
                    view!!.findViewById<Button>(R.id.fragment_repair_request_date).setOnClickListener{openDateDialog()}
                    view!!.findViewById<Button>(R.id.fragment_repair_request_send).setOnClickListener {
                        // The date is checked first, then the message. With no date picked, only
                        // the date error shows, whatever the message holds.
                        if (mSelectedDate.isEmpty())
                            context?.let { Toast.makeText(it, R.string.fragment_repair_request_date_error, Toast.LENGTH_SHORT).show() }
                        else {
                            val messageField = view!!.findViewById<EditText>(R.id.fragment_repair_request_message)
                            if (messageField.text.isEmpty())
                                context?.let { Toast.makeText(it, R.string.fragment_repair_request_message_error, Toast.LENGTH_SHORT).show() }
                            else {
                                // The toast and the back press follow this call at once. Nothing
                                // here waits for a result from addRequest.
                                mViewModel.addRequest(messageField.text.toString(), mSelectedDate)
                                context?.let { Toast.makeText(it, R.string.fragment_repair_request_was_sended, Toast.LENGTH_SHORT).show() }
                                activity?.onBackPressed() // Закрываем фрагмент после завершения работ
                            }
                        }
                    }
                }
                TYPE_VIEW -> {
                    view!!.findViewById<TextView>(R.id.fragment_repair_request_status).visibility = View.VISIBLE
                    // The date button loses focusability, and with no click listener in this mode
                    // it cannot open the dialog.
                    view!!.findViewById<Button>(R.id.fragment_repair_request_date).isFocusable = false
                    view!!.findViewById<EditText>(R.id.fragment_repair_request_message).isFocusable = false
                    view!!.findViewById<TextView>(R.id.fragment_repair_request_comment).visibility = View.VISIBLE
                    view!!.findViewById<Button>(R.id.fragment_repair_request_send).visibility = View.GONE

                    // Both observers are bound to the view lifecycle owner, so they stop with the
                    // view. Null values are ignored.
                    mViewModel.request.observe(viewLifeCycleOwner, Observer {
                        if (it != null)
                            setData(it)
                    })
                    mViewModel.messageLiveData.observe(viewLifeCycleOwner, Observer { message ->
                        if (message != null)
                            context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
                    })
                }
            }
        }
    }

    /******************************************************************
     * VIEW
     * ****************************************************************/
    override val partnerPointId: String get() = mViewModel.getPartnerPointId()

    /**
     * Opens with today's date preselected. minDate is the current time plus
     * Const.DAY_IN_MILLISECONDS, which moves the earliest pickable date past now by that span.
     */
    private fun openDateDialog() {
        val calendar: Calendar = Calendar.getInstance()
        val datePickerDialog: DatePickerDialog = DatePickerDialog(context, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        datePickerDialog.datePicker.minDate = calendar.timeInMillis + Const.DAY_IN_MILLISECONDS
        // A null title clears the dialog's default header.
        datePickerDialog.setTitle(null)
        datePickerDialog.show()
    }

    /**
     * month is zero-based, as in Calendar, and goes straight into calendar.set. For example, month
     * 2 and day 5 show on the button as 05.03. The hour and minute stay those of the moment
     * Calendar.getInstance ran.
     */
    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        mSelectedDate = DateUtil().get1CTimeFormat(calendar.time)
        // Locale.US keeps the digits ASCII for the button label, while mSelectedDate keeps the
        // separate get1CTimeFormat form.
        val calendarString = SimpleDateFormat("dd.MM.yyyy", Locale.US).format(calendar.time)
        view!!.findViewById<Button>(R.id.fragment_repair_request_date).text = calendarString
    }

    /**
     * Fills the read-only view from a loaded request. The date goes from get1CTimeFormat text back
     * to a human-readable form.
     */
    private fun setData(request: RepairRequest) {
        val dateUtil=DateUtil()
        view!!.findViewById<Button>(R.id.fragment_repair_request_date).text = dateUtil.getHumanDateFrom1CTimeFormat(request.requestDate)

        when(request.status) {
            2 -> {
                view!!.findViewById<TextView>(R.id.fragment_repair_request_status).text = getString(R.string.fragment_repair_request_status_rejected)
                context?.let { view!!.findViewById<TextView>(R.id.fragment_repair_request_status).setTextColor(ContextCompat.getColor(it, R.color.dark_red))}
            }
            1 -> {
                view!!.findViewById<TextView>(R.id.fragment_repair_request_status).text = getString(R.string.fragment_repair_request_status_accepted)
                context?.let { view!!.findViewById<TextView>(R.id.fragment_repair_request_status).setTextColor(ContextCompat.getColor(it, R.color.dark_green))}}
            // Status 0 and a missing status both show the waiting text. Any other number matches
            // no branch, so the status text and colour stay as they were.
            0, null -> {
                view!!.findViewById<TextView>(R.id.fragment_repair_request_status).text = getString(R.string.fragment_repair_request_status_wait)
                context?.let { view!!.findViewById<TextView>(R.id.fragment_repair_request_status).setTextColor(ContextCompat.getColor(it, R.color.text_additional))}
            }
        }

        view!!.findViewById<EditText>(R.id.fragment_repair_request_message).setText(request.message)
        // The comment view is filled only when a comment exists, by inserting it into the format
        // string resource. Otherwise it keeps its layout text.
        if (request.comment != null) view!!.findViewById<TextView>(R.id.fragment_repair_request_comment).text = String.format(getString(R.string.fragment_repair_request_comment), request.comment)
    }

}
