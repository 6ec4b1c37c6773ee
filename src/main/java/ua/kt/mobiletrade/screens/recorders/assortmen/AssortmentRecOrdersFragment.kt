/*
 * Shows and edits a recommended order for one partner point, using AssortmentRecViewModel as the
 * single source of state. The fragment writes user actions into the view model: the type choice,
 * the product counts, the date, the payment type, the search filter, checkout and clear. It
 * redraws from three LiveData streams it observes. onCreateView must run first, because it injects
 * the factory and creates mViewModel, and every later member depends on both. A progress bar
 * replaces the content whenever work is started (clear, checkout). It is swapped back only when
 * the view model emits a message or an order.
 */
package ua.kt.mobiletrade.screens.recorders.assortmen

import android.app.DatePickerDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_assortment_rec_orders.*
import ua.kt.mobiletrade.App
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.IRecOrder
import ua.kt.mobiletrade.model.bo.IRecOrderType
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.model.tools.RecommendedOrderPaymentTypeConverter
import ua.kt.mobiletrade.tools.DateUtil
import ua.kt.mobiletrade.tools.aac.ViewModelFactory
import ua.kt.mobiletrade.tools.ui.NavFragment

class AssortmentRecOrdersFragment : NavFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Reads the lateinit mViewModel, so touching this before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    override val partnerPointId: String
        get() = mViewModel.partnerId.toString()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var mAdapter: AssortmentRecOrdersAdapter
    lateinit var mViewModel: AssortmentRecViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity?.application as App).applicationComponent.inject(this)
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(AssortmentRecViewModel::class.java)
        return inflater.inflate(R.layout.fragment_assortment_rec_orders, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Inside apply, this is the view model, so fragment members are reached through the
        // qualified this@AssortmentRecOrdersFragment.
        mViewModel.apply {
            val args: AssortmentRecOrdersFragmentArgs = AssortmentRecOrdersFragmentArgs.fromBundle(arguments)
            // partnerId is assigned here, ahead of the initRecAssortmentRecOrderScreen call below.
            partnerId = Uid.fromString(args.partnerPointId)
            mAdapter = AssortmentRecOrdersAdapter(this@AssortmentRecOrdersFragment)
            f_assortment_rec_orders_recycler.layoutManager = LinearLayoutManager(context)
            f_assortment_rec_orders_recycler.adapter = this@AssortmentRecOrdersFragment.mAdapter
            initRecAssortmentRecOrderScreen()
            // A null status only restores the content. Any non-null status also opens the matching
            // message dialog.
            messages.observe(viewLifeCycleOwner,
                Observer<RecommendedOrderOperationStatus?> {
                    this@AssortmentRecOrdersFragment.showLayout()
                    it?.let { this@AssortmentRecOrdersFragment.showMessageDialog(status = it) }
                })

            // Each emitted list of order types opens the type picker again, and the user's choice
            // there requests the order.
            typeOfRecOrders.observe(viewLifeCycleOwner,
                Observer<List<IRecOrderType>> { this@AssortmentRecOrdersFragment.showOrdersTypeDialog(it) })

            // On each emitted order the products are rebound and the click listeners are replaced.
            // The date button then opens the picker on the desiredTimestamp of the latest order,
            // not an earlier one.
            recOrder.observe(viewLifeCycleOwner, Observer<IRecOrder> {
                it?.let {
                    this@AssortmentRecOrdersFragment.showLayout()
                    this@AssortmentRecOrdersFragment.mAdapter.setData(it.products)
                    f_assortment_rec_orders_btn_date.setOnClickListener { _ -> this@AssortmentRecOrdersFragment.showDatePickerDialog(it.desiredTimestamp) }
                    f_assortment_rec_orders_btn_payment.setOnClickListener { showPaymentTypeDialog() }
                    f_assortment_rec_orders_btn_date.text = it.desiredDate
                    f_assortment_rec_orders_btn_payment.text = RecommendedOrderPaymentTypeConverter.getPaymentTypeName(it.paymentType)
                }
            })
            // Shows the progress bar after clearing. The content comes back only when a later
            // messages or recOrder emission calls showLayout.
            f_assortment_rec_orders_btn_clear.setOnClickListener {
                this@AssortmentRecOrdersFragment.hideKeyBoard()
                this@AssortmentRecOrdersFragment.hideLayout()
                this.clearCachedOrder()
                this.initRecAssortmentRecOrderScreen()
            }
            this@AssortmentRecOrdersFragment.f_assortment_rec_orders_btn_checkout.setOnClickListener { showCheckoutDialog() }
            f_assortment_rec_orders_search.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Runs on every keystroke. Line breaks are removed first, so a pasted
                    // multi-line query filters as one line.
                    mViewModel.applyFilter(s.toString().replace("\n", ""))
                }
            })
        }
    }


    /**
     * Pass per-product counts straight to the view model; the fragment keeps no copy of them.
     */
    fun setRemainsCount(count: Long, productId: Uid) {
        mViewModel.setRemainsCount(count, productId)
    }

    fun setOrderCount(count: Long, productId: Uid) {
        mViewModel.setOrderCount(count, productId)
    }

    /**
     * Hides the progress bar and shows the order content; hideLayout below does the reverse.
     */
    internal fun showLayout() {
        f_assortment_rec_orders_progress_bar.visibility = View.GONE
        f_assortment_rec_orders_constraint.visibility = View.VISIBLE
    }


    private fun hideLayout() {
        f_assortment_rec_orders_progress_bar.visibility = View.VISIBLE
        f_assortment_rec_orders_constraint.visibility = View.GONE
    }

    private fun hideKeyBoard() {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS closes the keyboard unless it was opened explicitly by the user.
        imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }


    // DatePickerDialog
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Only the date fields are set below, so the time of day already in this calendar is kept
        // in the stored timestamp.
        val calendar = DateUtil().getCalendar()
        // The picker's month is zero-based, the same as Calendar. Picking 5 March gives set(year,
        // 2, 5).
        calendar.set(year, month, dayOfMonth)
        val dateDM = DateUtil().getDayMonthYearFromLong(calendar.timeInMillis)
        f_assortment_rec_orders_btn_date.text = DateUtil().getDayMonthYearFromLong(calendar.timeInMillis)
        // The view model gets both the formatted day-month-year string and the millisecond
        // timestamp it came from.
        mViewModel.setDate(dateDM, calendar.timeInMillis)
    }

    /**
     * Opens the picker on the day of the given timestamp, split into year, zero-based month and
     * day.
     */
    internal fun showDatePickerDialog(timestamp: Long) {
        val c = Calendar.getInstance()
        c.timeInMillis = timestamp

        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(context, this, year, month, day)
        val datePicker = datePickerDialog.datePicker
        // Days up to and including today cannot be picked; the earliest choice is the value
        // returned by getTomorrow.
        datePicker.minDate = DateUtil().getTomorrow()
        datePickerDialog.setTitle(null)
        datePickerDialog.show()
    }

    // AlertDialog
    private fun showOrdersTypeDialog(orderTypes: List<IRecOrderType>?) {
        // A null list shows nothing. names is filled in the same order as orders, so the tapped
        // index which selects the matching typeId.
        orderTypes?.let { orders ->
            val names: MutableList<CharSequence> = mutableListOf()
            orders.forEach { names.add(it.typeName) }
            context?.let { context ->
                val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                builder.setItems(names.toTypedArray()) { _, which ->
                    mViewModel.getRecOrder(orders[which].typeId)
                }
                // Dismissing the dialog without choosing a type leaves the screen, because there
                // is no order to show.
                builder.setOnCancelListener {
                    activity?.onBackPressed()
                }
                builder.setTitle(R.string.f_assortment_rec_order_dialog_title)
                builder.create().show()
            }
        }
    }

    internal fun showPaymentTypeDialog() {
        context?.let { context ->
            val builder = AlertDialog.Builder(context)
            // The tapped index is mapped to a name in typesNames, and that name is then converted
            // to the stored payment value.
            builder.setItems(RecommendedOrderPaymentTypeConverter.typesNames.toTypedArray()) { dialog, which ->
                mViewModel.setPaymentType(
                    RecommendedOrderPaymentTypeConverter.getPaymentTypeValue(
                        RecommendedOrderPaymentTypeConverter.typesNames[which]
                    )
                )
                // The button label is updated here at once, without waiting for a new recOrder
                // emission.
                f_assortment_rec_orders_btn_payment.text = RecommendedOrderPaymentTypeConverter.typesNames[which]
                dialog?.dismiss()
            }
            builder.setTitle(R.string.f_assortment_rec_order_dialog_title)
            builder.create().show()
        }
    }

    private fun showMessageDialog(status: RecommendedOrderOperationStatus) {
        // The defaults are a blank message and listeners that do nothing. CHECKOUT_EMPTY keeps
        // those listeners, so OK or cancel just closes the dialog and the user stays on the order.
        var message: Int = 0
        var listenerPositive: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ -> }
        var listenerCancel: DialogInterface.OnCancelListener = DialogInterface.OnCancelListener { }
        when (status) {
            RecommendedOrderOperationStatus.CHECKOUT_ERROR -> {
                message = R.string.f_assortment_rec_order_error_checkout
                // After a failed checkout, OK reloads the screen through the view model, while
                // back or tapping outside leaves it.
                listenerPositive = DialogInterface.OnClickListener { _, _ -> mViewModel.initRecAssortmentRecOrderScreen() }
                listenerCancel = DialogInterface.OnCancelListener { activity?.onBackPressed() }
            }

            RecommendedOrderOperationStatus.CHECKOUT_SUCCESSFUL_REMAINS -> {
                message = R.string.f_assortment_rec_order_checkout_successful_remains
                // dialog.cancel() fires the cancel listener set below, so OK and back both end in
                // onBackPressed after a successful checkout. The same holds for the next two
                // success cases and for ORDER_TYPES_EMPTY.
                listenerPositive = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }
                listenerCancel = DialogInterface.OnCancelListener { activity?.onBackPressed() }
            }

            RecommendedOrderOperationStatus.CHECKOUT_SUCCESSFUL_ORDER -> {
                message = R.string.f_assortment_rec_order_checkout_successful_order
                listenerPositive = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }
                listenerCancel = DialogInterface.OnCancelListener { activity?.onBackPressed() }
            }

            RecommendedOrderOperationStatus.CHECKOUT_SUCCESSFUL_ORDER_AND_REMAINS -> {
                message = R.string.f_assortment_rec_order_checkout_successful_order_and_remains
                listenerPositive = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }
                listenerCancel = DialogInterface.OnCancelListener { activity?.onBackPressed() }
            }

            RecommendedOrderOperationStatus.CHECKOUT_EMPTY -> {
                message = R.string.f_assortment_rec_order_error_empty_count
            }

            RecommendedOrderOperationStatus.ORDER_TYPES_EMPTY -> {
                message = R.string.f_assortment_rec_order_error_empty_types
                listenerPositive = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }
                listenerCancel = DialogInterface.OnCancelListener { activity?.onBackPressed() }
            }

            RecommendedOrderOperationStatus.ORDER_TYPE_IS_DEPRECATED -> {
                message = R.string.f_assortment_rec_order_error_old_order
                // A deprecated order type restarts screen loading on OK, in the same way as a
                // checkout error.
                listenerPositive = DialogInterface.OnClickListener { _, _ -> mViewModel.initRecAssortmentRecOrderScreen() }
                listenerCancel = DialogInterface.OnCancelListener { activity?.onBackPressed() }
            }
        }
        // Unlike the other dialogs here, this one uses the framework android.app.AlertDialog
        // rather than the support version.
        val builder: android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(context)
        builder.setTitle(null)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.general_ok, listenerPositive)
        builder.setOnCancelListener(listenerCancel)
        builder.create().show()
    }


    /**
     * Checkout runs only after the user confirms; cancelling leaves the order untouched.
     */
    private fun showCheckoutDialog() {
        context?.let { context ->
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            builder.setMessage(R.string.f_assortment_rec_order_dialog_checkout_message)
            builder.setTitle(R.string.f_assortment_rec_order_dialog_checkout_title)
            builder.setPositiveButton(R.string.general_accept) { _, _ ->
                hideKeyBoard()
                // The checkout outcome comes back through the messages observer, which calls
                // showLayout and shows the status dialog.
                mViewModel.checkOutOrder()
                // The progress bar stays until that status arrives.
                hideLayout()
            }
            builder.setNegativeButton(R.string.general_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            builder.create().show()
        }
    }
}
