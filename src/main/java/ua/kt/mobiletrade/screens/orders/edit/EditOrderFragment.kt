/*
 * Shows one order for editing and passes every change the user makes to EditOrderViewModel instead
 * of changing the order here. The order id comes from the navigation arguments, and the view model
 * returns a LiveData of ContainerResponse. Each value either shows its message as a toast or
 * redraws the whole form through initView. Pickers, spinners, the address field and the product
 * rows send their new values to the view model, while the fields here hold the desired date and
 * time window that the pickers open on. Saving runs in a coroutine, shows the progress bar
 * meanwhile, and leaves the screen on success.
 */
package ua.kt.mobiletrade.screens.orders.edit

import android.app.DatePickerDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatSpinner
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import ua.kt.mobiletrade.App
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.Order
import ua.kt.mobiletrade.model.bo.entities.Agreement
import ua.kt.mobiletrade.model.bo.entities.IObject
import ua.kt.mobiletrade.model.bo.entities.LegalEntity
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.screens.viewTools.SimpleSpinnerAdapter
import ua.kt.mobiletrade.tools.ContainerResponse
import ua.kt.mobiletrade.tools.aac.ViewModelFactory
import ua.kt.mobiletrade.tools.ui.NavFragment
import ua.kt.mobiletrade.tools.ui.TimePickerFragment

class EditOrderFragment : NavFragment() {
    /**
     * Set in onCreateView and first read in onActivityCreated, so the framework's call order keeps
     * it initialised before use.
     */
    lateinit var mViewModel: EditOrderViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created in onActivityCreated with this fragment passed in; initView attaches it to the
     * recycler and gives it the order's products, so it must exist before the first order arrives.
     */
    lateinit var mAdapter: EditProductAdapter

    lateinit var mAgreementAdapter: SimpleSpinnerAdapter<Agreement>

    lateinit var mLegalEntityAdapter: SimpleSpinnerAdapter<LegalEntity>

    /**
     * Defaults for the desired delivery window, 09:00 to 10:00 today, used when the loaded order
     * has no desired date. The pickers open on these values, and the end picker compares its
     * choice against startDesiredTime.
     */
    var startDesiredTime = LocalTime.of(9, 0)

    var endDesiredTime = LocalTime.of(10, 0)

    var desiredDate = LocalDate.now()

    /**
     * Held as a field so one observer instance is registered; it only forwards each value to
     * observeEditOrder.
     */
    private val orderObserver: Observer<ContainerResponse<EditOrder>> = object : Observer<ContainerResponse<EditOrder>> {
        override fun onChanged(t: ContainerResponse<EditOrder>?) {
            observeEditOrder(t)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity?.application as App).applicationComponent.inject(this)
        activity?.let {
            mViewModel = ViewModelProviders.of(this, viewModelFactory).get(EditOrderViewModel::class.java)
        }
        return inflater.inflate(R.layout.fragment_edit_order, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val orderId = EditOrderFragmentArgs.fromBundle(arguments).orderId
        // LiveData delivers to an observer only once its owner is at least started, which happens
        // after this method returns, so mAdapter below is already assigned when initView first
        // runs.
        mViewModel.getOrder(orderId).observe(this@EditOrderFragment, orderObserver)
        mAdapter = EditProductAdapter(this@EditOrderFragment)
    }

    /**
     * A message wins over an object: a response carrying both only shows the toast. A null
     * response, or one with neither field, does nothing and leaves the screen as it was.
     */
    private fun observeEditOrder(response: ContainerResponse<EditOrder>?) {
        if (response?.message != null) {
            context?.let {
                Toast.makeText(it, response.message, Toast.LENGTH_SHORT).show()
            }
        } else if (response?.obj != null) {
            initView(response.obj)
        }
    }

    /**
     * Runs on every emitted EditOrder and rebuilds the screen from it, replacing texts, adapters
     * and all listeners, so what is shown follows the view model's latest value. It uses view!!
     * throughout and so needs the fragment's view to exist.
     */
    private fun initView(editOrder: EditOrder) {
        // Swaps the progress bar for the form once data is here; the save handler does the reverse
        // while it waits.
        view!!.findViewById<ProgressBar>(R.id.fragment_edit_order_progress_bar).visibility = View.GONE
        view!!.findViewById<ConstraintLayout>(R.id.fragment_edit_order_layout).visibility = View.VISIBLE


        view!!.findViewById<TextView>(R.id.fragment_edit_order_header_text_name).text =
                getString(R.string.fragment_detail_order_title, editOrder.order.number, editOrder.order.date)

        view!!.findViewById<TextView>(R.id.fragment_edit_order_header_text_status).visibility = View.VISIBLE
        // Each status sets its own label and background colour, and Wait and OnAgreement share
        // colorPrimaryLight. The colour is applied only while a context is attached.
        when (editOrder.order.status) {
            Order.OrderStatus.Wait -> {
                view!!.findViewById<TextView>(R.id.fragment_edit_order_header_text_status).text =
                        getString(R.string.order_status_wait)
                context?.let {
                    view!!.findViewById<TextView>(R.id.fragment_edit_order_header_text_status)
                            .setBackgroundColor(ContextCompat.getColor(it, R.color.colorPrimaryLight))
                }
            }
            Order.OrderStatus.OnAgreement -> {
                view!!.findViewById<TextView>(R.id.fragment_edit_order_header_text_status).text =
                        getString(R.string.order_status_onagreement)
                context?.let {
                    view!!.findViewById<TextView>(R.id.fragment_edit_order_header_text_status)
                            .setBackgroundColor(ContextCompat.getColor(it, R.color.colorPrimaryLight))
                }
            }
            Order.OrderStatus.Reserve -> {
                view!!.findViewById<TextView>(R.id.fragment_edit_order_header_text_status).text =
                        getString(R.string.order_status_reserve)
                context?.let {
                    view!!.findViewById<TextView>(R.id.fragment_edit_order_header_text_status)
                            .setBackgroundColor(ContextCompat.getColor(it, R.color.colorPrimaryDark))
                }
            }
            Order.OrderStatus.Shipment -> {
                view!!.findViewById<TextView>(R.id.fragment_edit_order_header_text_status).text =
                        getString(R.string.order_status_shipment)
                context?.let {
                    view!!.findViewById<TextView>(R.id.fragment_edit_order_header_text_status)
                            .setBackgroundColor(ContextCompat.getColor(it, R.color.colorYellow))
                }
            }
            Order.OrderStatus.Delivery -> {
                view!!.findViewById<TextView>(R.id.fragment_edit_order_header_text_status).text =
                        getString(R.string.order_status_delivery)
                context?.let {
                    view!!.findViewById<TextView>(R.id.fragment_edit_order_header_text_status)
                            .setBackgroundColor(ContextCompat.getColor(it, R.color.colorYellowDark))
                }
            }
            Order.OrderStatus.Closed -> {
                view!!.findViewById<TextView>(R.id.fragment_edit_order_header_text_status).text =
                        getString(R.string.order_status_closed)
                context?.let {
                    view!!.findViewById<TextView>(R.id.fragment_edit_order_header_text_status)
                            .setBackgroundColor(ContextCompat.getColor(it, R.color.colorGreen))
                }
            }
        }

        view!!.findViewById<TextView>(R.id.fragment_edit_order_header_text_partner).text =
                getString(R.string.fragment_detail_order_partner, editOrder.order.partnerName)

        view!!.findViewById<TextView>(R.id.fragment_edit_order_header_text_partner_point).text =
                getString(R.string.fragment_detail_order_partner_point, editOrder.order.partnerPointName, editOrder.order.partnerPointPhone)

        // Only an order with a desired date overwrites all three fields. Otherwise the earlier
        // values stay, which on first load are today and 09:00 to 10:00.
        editOrder.order.desiredDate?.let {
            desiredDate = editOrder.order.desiredDate
            startDesiredTime = editOrder.order.desiredTimeStart
            endDesiredTime = editOrder.order.desiredTimeEnd
        }

        view!!.findViewById<TextView>(R.id.fragment_edit_order_additional_date).text =
                getString(R.string.fragment_detail_order_desired_date, desiredDate)

        // The start picker opens on the current start and hands the chosen start, with the
        // unchanged end, to the view model. This text is redrawn only when the view model emits
        // again, since these fields are reassigned only in initView.
        view!!.findViewById<TextView>(R.id.fragment_edit_order_start_time).let {
            it.text = getString(R.string.fragment_detail_order_start_time, startDesiredTime)
            it.setOnClickListener {
                activity?.let {
                    TimePickerFragment.getNewInstance(
                            startDesiredTime.hour,
                            startDesiredTime.minute,
                            object : TimePickerFragment.SelectedTime {
                                override fun getTime(hourOfDay: Int, minute: Int) {
                                    val time = LocalTime.of(hourOfDay, minute)
                                    mViewModel.setTime(time, endDesiredTime)
                                }
                            }).show(it.fragmentManager,
                            "timePicker")
                }
            }
        }

        view!!.findViewById<TextView>(R.id.fragment_edit_order_end_time).let {
            it.text = getString(R.string.fragment_detail_order_end_time, endDesiredTime)
            it.setOnClickListener {
                activity?.let {
                    TimePickerFragment.getNewInstance(
                            endDesiredTime.hour,
                            endDesiredTime.minute,
                            object : TimePickerFragment.SelectedTime {
                                override fun getTime(hourOfDay: Int, minute: Int) {
                                    // isBefore is strict, so an end equal to the start is
                                    // accepted. With a start of 09:00, picking 08:30 shows the
                                    // error toast and changes nothing, while 09:00 or 10:30 goes
                                    // to setTime.
                                    if (LocalTime.of(hourOfDay, minute).isBefore(startDesiredTime))
                                        activity?.let {
                                            Toast.makeText(it,
                                                    R.string.timepicker_error,
                                                    Toast.LENGTH_SHORT).show()
                                        }
                                    else {
                                        val time = LocalTime.of(hourOfDay, minute)
                                        mViewModel.setTime(startDesiredTime, time)
                                    }
                                }
                            }).show(it.fragmentManager, "timePicker")
                }
            }
        }

        // The address is filled from the order here, but it reaches the view model only when the
        // field loses focus, through the listener set further down.
        view!!.findViewById<EditText>(R.id.fragment_edit_order_location).let {
            it.setText(editOrder.order.deliveryAddress)
        }

        view!!.findViewById<TextView>(R.id.fragment_edit_order_additional_date).let {
            it.setOnClickListener {
                showDatePickerDialog()
            }
        }

        // The spinner adapters take arrays copied from this EditOrder's lists, and both adapters
        // are rebuilt on each emission.
        mAgreementAdapter = SimpleSpinnerAdapter(
                context!!,
                android.R.layout.simple_spinner_item,
                editOrder.agreements.toTypedArray()
        )

        mLegalEntityAdapter = SimpleSpinnerAdapter(
                context!!,
                android.R.layout.simple_spinner_item,
                editOrder.legalEntities.toTypedArray()
        )

        view!!.findViewById<AppCompatSpinner>(R.id.fragment_edit_order_doc_agreement).also {
            it.adapter = mAgreementAdapter
            // The list is copied into ArrayList<IObject> so that one getItemPosition serves both
            // agreements and legal entities; an unmatched agreementId selects the first row.
            it.setSelection(getItemPosition(editOrder.order.agreementId, ArrayList<IObject>(editOrder.agreements)))
            it.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {
                }

                override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
                    parent?.let {
                        // Casting the picked item back to Agreement relies on this adapter holding
                        // only editOrder.agreements.
                        mViewModel.setAgreement(it.getItemAtPosition(position) as Agreement)
                    }
                }
            }
        }

        view!!.findViewById<AppCompatSpinner>(R.id.fragment_edit_order_doc_legal_entity).also {
            it.adapter = mLegalEntityAdapter
            // Matched by the Uid of the order's current legal entity, again falling back to
            // position 0 when nothing matches.
            it.setSelection(getItemPosition(editOrder.order.legalEntity.getUid(), ArrayList<IObject>(editOrder.legalEntities)))
            it.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {
                }

                override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
                    parent?.let {
                        Log.i("Spinner Entity", "LEGAL")
                        mViewModel.setLegalEntity(parent.getItemAtPosition(position) as LegalEntity)
                    }
                }
            }
        }

        // totalSum is turned into a string by the template before it is put into the formatted
        // text.
        view!!.findViewById<TextView>(R.id.fragment_edit_order_price_sum).text =
                getString(R.string.fragment_detail_order_price_sum, "${editOrder.order.totalSum}")

        view!!.findViewById<RecyclerView>(R.id.fragment_edit_order_recycler).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = mAdapter
            // The list is replaced with this order's products. The fragment's own setProductCount,
            // addProduct and removeProduct forward per-product changes to the view model.
            mAdapter.setData(editOrder.order.orderProducts)
        }

        view!!.findViewById<EditText>(R.id.fragment_edit_order_location).let {
            // Writing on focus loss means the view model gets the address once per editing
            // session, not on every keystroke.
            it.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (!hasFocus) {
                        mViewModel.setAddress(it.text.toString())
                    }
                }
            }
        }

        view!!.findViewById<Button>(R.id.fragment_edit_order_button_cancel).let {
            it.setOnClickListener {
                // removeEditOrder is called before going back; this is the only place in this
                // fragment that calls it.
                mViewModel.removeEditOrder()
                activity?.onBackPressed()
            }
        }

        view!!.findViewById<Button>(R.id.fragment_edit_order_button_save).let {
            it.setOnClickListener {
                // Hiding the form while saving means no further edits or second save can be made
                // until the result arrives.
                view!!.findViewById<ProgressBar>(R.id.fragment_edit_order_progress_bar).visibility = View.VISIBLE
                view!!.findViewById<ConstraintLayout>(R.id.fragment_edit_order_layout).visibility = View.GONE
                // launch(UI) resumes on the main thread, and async runs saveChanges on the
                // coroutine library's default pool, so the UI thread is not blocked while waiting.
                launch(UI) {
                    val res = async {
                        mViewModel.saveChanges()
                    }.await()
                    // Left while saving: the view is gone, and back would close another screen.
                    if (view == null) return@launch
                    // Comparing obj with true also treats a null obj as a failure. The message is
                    // then asserted non-null, and the form is shown again so the user can try once
                    // more.
                    if (res.obj == true) {
                        activity?.onBackPressed()
                    } else {
                        context?.let {
                            Toast.makeText(it, res.message!!, Toast.LENGTH_SHORT).show()
                        }
                        view!!.findViewById<ProgressBar>(R.id.fragment_edit_order_progress_bar).visibility = View.GONE
                        view!!.findViewById<ConstraintLayout>(R.id.fragment_edit_order_layout).visibility = View.VISIBLE
                    }
                }
            }
        }

        view!!.findViewById<Button>(R.id.fragment_edit_order_button_add_product).let {
            it.setOnClickListener {
                // Opens the assortment screen keyed by the order's orderKey, not by the order id
                // this screen was opened with.
                navigate(EditOrderFragmentDirections.actionEditOrderFragmentToSimpleAssortmentFragment(editOrder.order.orderKey))
            }
        }
    }

    /**
     * DatePickerDialog months are zero-based while LocalDate months are one-based, hence the -1
     * going in and the +1 coming out. March is passed as 2, and a picked 2 becomes LocalDate month
     * 3.
     */
    private fun showDatePickerDialog() {
        val datePickerDialog = DatePickerDialog(context,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    context?.let {
                        Toast.makeText(it, "", Toast.LENGTH_SHORT).show()
                    }
                    val date = LocalDate.of(year, month + 1, dayOfMonth)
                    // The picked date goes only to the view model; desiredDate and the date text
                    // change only when the view model emits again.
                    mViewModel.setAdditionalDate(date)
                },
                desiredDate.year,
                desiredDate.month.value - 1,
                desiredDate.dayOfMonth
        )

        val datePicker = datePickerDialog.datePicker

        // Selectable dates: from tomorrow up to two weeks ahead
        val minCalendar = Calendar.getInstance()
        minCalendar[Calendar.HOUR_OF_DAY] = 0
        minCalendar[Calendar.MINUTE] = 0
        minCalendar[Calendar.SECOND] = 0
        // Calendar is lenient by default, so adding to DAY_OF_YEAR rolls over the year end. On 31
        // December the minimum becomes 1 January of the next year at 00:00:00, with milliseconds
        // left as they were.
        minCalendar[Calendar.DAY_OF_YEAR] = minCalendar[Calendar.DAY_OF_YEAR] + 1

        datePicker.minDate = minCalendar.timeInMillis

        val maxCalendar = Calendar.getInstance()
        maxCalendar[Calendar.HOUR_OF_DAY] = 0
        maxCalendar[Calendar.MINUTE] = 0
        maxCalendar[Calendar.SECOND] = 0
        // Likewise 14 days ahead at midnight; on 20 December the last selectable day is 3 January.
        maxCalendar[Calendar.DAY_OF_YEAR] = maxCalendar[Calendar.DAY_OF_YEAR] + 14

        datePicker.maxDate = maxCalendar.timeInMillis

        // Clears the dialog's title.
        datePickerDialog.setTitle(null)

        datePickerDialog.show()
    }

    /**
     * Public entry points that only forward product changes to the view model. Add and remove
     * differ only by the ADD and REMOVE constants.
     */
    fun setProductCount(productId: Uid, count: Int) {
        mViewModel.setCount(productId, count)
    }

    fun addProduct(productId: Uid) {
        mViewModel.changeCountProduct(productId, EditOrderViewModel.ADD)
    }

    fun removeProduct(productId: Uid) {
        mViewModel.changeCountProduct(productId, EditOrderViewModel.REMOVE)
    }

    /**
     * Linear scan that keeps the last index whose Uid matches and returns 0 if none does. For Uids
     * [a, b, a] and a it returns 2, and for c it returns 0; an empty list also gives 0.
     */
    private fun getItemPosition(uid: Uid, items: ArrayList<IObject>): Int {
        var position = 0
        for (index in items.indices)
            if (items[index].getUid() == uid) position = index
        return position
    }

    /**
     * Overrides NavFragment's property with the string form of Uid.Companion.empty on every read.
     */
    override val partnerPointId: String get() = Uid.Companion.empty.toString()
}
