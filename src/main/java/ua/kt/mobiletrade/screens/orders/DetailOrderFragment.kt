/*
 * Shows one order in detail. The order id from the navigation arguments goes to
 * OrdersViewModel.getOrder. Each response on orderLiveData is either toasted as a message or
 * passed to showOrder, which fills the header, status and deletion labels, partner, documents,
 * sums, one delivery date and the product list. showOrder also stores the order in mOrder and
 * wires the floating button to a bottom sheet whose edit, repeat and cancellation actions all read
 * mOrder, so through the UI they can only be reached after an order has arrived. Edit and
 * cancellation first pass through showErrorDialog, while repeat does not.
 */
package ua.kt.mobiletrade.screens.orders

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.design.widget.FloatingActionButton
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import ua.kt.mobiletrade.App
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.Order
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.screens.orders.list.OrdersViewModel
import ua.kt.mobiletrade.tools.aac.ViewModelFactory
import ua.kt.mobiletrade.tools.ui.NavFragment

class DetailOrderFragment : NavFragment() {

    companion object {
        const val ORDER_KEY = "ORDER_KEY"
    }

    /**
     * Fixed to the string form of Uid.empty, so unlike the rest of this screen it does not depend
     * on the loaded order.
     */
    override val partnerPointId: String get() = Uid.empty.toString()

    /**
     * Filled by the application component at the start of onCreateView, before the ViewModel
     * lookup that needs it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var mViewModel: OrdersViewModel
    /**
     * Assigned only in showOrder. edit, repeat, showDeleteDialog and showErrorDialog read it and
     * throw UninitializedPropertyAccessException if called before the first order has been shown.
     */
    lateinit var mOrder: Order
    /**
     * Created once in onActivityCreated and reused for every order that showOrder displays.
     */
    lateinit var mAdapter: DetailOrderProductAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        (activity?.application as App).applicationComponent.inject(this)

        // ViewModelProviders.of(this, ...) scopes the OrdersViewModel to this fragment and builds
        // it with the injected factory. mViewModel is assigned only when activity is non-null.
        activity?.let {
            mViewModel = ViewModelProviders.of(this, viewModelFactory).get(OrdersViewModel::class.java)
        }

        return inflater.inflate(R.layout.fragment_detail_order, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Reads orderId from the generated navigation arguments. getOrder starts loading that
        // order, and the result comes back through orderLiveData, which is observed below.
        val args = DetailOrderFragmentArgs.fromBundle(arguments)
        val orderId = args.orderId

        mViewModel.getOrder(orderId)

        observes()

        // showOrder calls mAdapter.setData, so the adapter has to exist before the first order
        // reaches the observer registered just above.
        mAdapter = DetailOrderProductAdapter(this)
    }

    /**
     * Builds a fresh bottom sheet on every call, and is reached from the floating-button listener
     * set in showOrder. Each action has an image and a text that share one listener. Every
     * listener dismisses the sheet before acting, so the follow-up dialog or navigation does not
     * sit on top of it. Nothing is shown when the fragment has no context.
     */
    private fun showBottomSheet() {
        context?.let {
            val mDialog = BottomSheetDialog(it)
            // Inflated with a null parent because setContentView below makes the dialog the view's
            // container.
            val mDialogView = layoutInflater.inflate(R.layout.fragment_detail_order_bottom_sheet, null)

            mDialogView.findViewById<ImageView>(R.id.fragment_detail_order_bottom_sheet_cancel)
                .setOnClickListener {
                    mDialog.dismiss()
                }

            // When showErrorDialog reports that the order cannot change, its error dialog replaces
            // the edit navigation.
            val editListener = View.OnClickListener {
                mDialog.dismiss()
                if (!showErrorDialog())
                    edit()
            }
            mDialogView.findViewById<ImageView>(R.id.fragment_detail_order_bottom_sheet_edit_image)
                .setOnClickListener(editListener)
            mDialogView.findViewById<TextView>(R.id.fragment_detail_order_bottom_sheet_edit_text)
                .setOnClickListener(editListener)

            // Repeat skips showErrorDialog, so an order can be repeated whatever its status or
            // delete request.
            val repeatListener = View.OnClickListener {
                mDialog.dismiss()
                repeat()
            }
            mDialogView.findViewById<ImageView>(R.id.fragment_detail_order_bottom_sheet_repeat_image)
                .setOnClickListener(repeatListener)
            mDialogView.findViewById<TextView>(R.id.fragment_detail_order_bottom_sheet_repeat_text)
                .setOnClickListener(repeatListener)

            // Cancellation uses the same check as editing, then asks for confirmation in
            // showDeleteDialog before anything is deleted.
            val cancellationListener = View.OnClickListener {
                mDialog.dismiss()
                if (!showErrorDialog())
                    showDeleteDialog()
            }
            mDialogView.findViewById<ImageView>(R.id.fragment_detail_order_bottom_sheet_cancellation_image)
                .setOnClickListener(cancellationListener)
            mDialogView.findViewById<TextView>(R.id.fragment_detail_order_bottom_sheet_cancellation_text)
                .setOnClickListener(cancellationListener)

            mDialog.setContentView(mDialogView)

            mDialog.show()
        }
    }

    /**
     * Only the positive button calls deleteOrder, using mOrder.orderKey. The negative button just
     * closes the dialog. With no context, no dialog appears and nothing is deleted.
     */
    fun showDeleteDialog() {
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.fragment_detail_order_delete_dialog_title)
            builder.setMessage(R.string.fragment_detail_order_delete_dialog_message)
            builder.setPositiveButton(R.string.general_ok, DialogInterface.OnClickListener { dialog, _ ->
                mViewModel.deleteOrder(mOrder.orderKey)
                dialog?.dismiss()
            })
            builder.setNegativeButton(R.string.general_no, DialogInterface.OnClickListener { dialog, _ ->
                dialog?.dismiss()
            })
            builder.create().show()
        }
    }

    /**
     * Navigates to the edit screen through the generated navigation action and passes only
     * orderKey, not the whole order.
     */
    fun edit() {
        val directions = DetailOrderFragmentDirections.actionDetailOrderFragmentToEditOrderFragment(mOrder.orderKey)
        navigate(directions)
    }

    /**
     * Asks the view model to repeat the current order. onBackPressed is then called right after
     * repeatOrder returns, which leaves this screen.
     */
    fun repeat() {
        mViewModel.repeatOrder(mOrder)
        activity?.onBackPressed()
    }

    // Returns true (and shows an error) unless the order is waiting and has no delete request
    fun showErrorDialog(): Boolean {
        // Example: status Wait with delete null returns false at once. Status Reserve, or status
        // Wait with any delete request, falls through to the error dialog and returns true. The
        // empty branch means only the else path exits early.
        if (mOrder.delete != null || mOrder.status != Order.OrderStatus.Wait) {
        } else {
            return false
        }

        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(R.string.fragment_detail_order_error_dialog_title)
            builder.setMessage(R.string.fragment_detail_order_error_dialog_message)
            builder.setPositiveButton(R.string.general_ok, DialogInterface.OnClickListener { dialog, _ ->
                dialog?.dismiss()
            })
            builder.create().show()
        }

        // true is returned even when there is no context and no dialog appears, so callers still
        // skip the action.
        return true
    }

    private fun observes() {
        // A response with a message counts as an error and is toasted, even if it also carries an
        // order. Only a response with no message and a non-null obj is displayed. Null responses,
        // or ones with neither field, change nothing on screen.
        mViewModel.orderLiveData.observe(viewLifeCycleOwner, Observer { response ->
            if (response != null && response.message != null) {
                context?.let {
                    Toast.makeText(it, response.message, Toast.LENGTH_SHORT).show()
                }
            } else if (response != null && response.obj != null) {
                activity?.let {
                    // The activity title becomes the order number whenever an order is displayed.
                    it.title = response.obj.number
                }
                showOrder(response.obj)
            }
        })
    }

    /**
     * Runs for every order delivered by the observer and rebinds every view from scratch. Each
     * view!! throws if the fragment's view no longer exists when an order arrives.
     */
    private fun showOrder(order: Order) {
        mOrder = order

        // The button's listener is installed only here, after mOrder is set, so the bottom sheet
        // cannot open before an order is loaded.
        view!!.findViewById<FloatingActionButton>(R.id.fragment_detail_order_float)
            .setOnClickListener {
                showBottomSheet()
            }

        view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_name).text =
            getString(R.string.fragment_detail_order_title, order.number, order.date)

        // The label is made visible before the status switch because the Successful delete branch
        // below hides it. Resetting it here brings it back when a later order has a different
        // delete state.
        view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_status).visibility = View.VISIBLE
        // Wait and OnAgreement share colorPrimaryLight, and every other status has its own color.
        // The text is always set, but the background changes only when a context is available.
        when (order.status) {
            Order.OrderStatus.Wait -> {
                view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_status).text =
                    getString(R.string.order_status_wait)

                context?.let {
                    view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_status)
                        .setBackgroundColor(ContextCompat.getColor(it, R.color.colorPrimaryLight))
                }
            }
            Order.OrderStatus.OnAgreement -> {
                view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_status).text =
                    getString(R.string.order_status_onagreement)

                context?.let {
                    view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_status)
                        .setBackgroundColor(ContextCompat.getColor(it, R.color.colorPrimaryLight))
                }
            }
            Order.OrderStatus.Reserve -> {
                view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_status).text =
                    getString(R.string.order_status_reserve)

                context?.let {
                    view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_status)
                        .setBackgroundColor(ContextCompat.getColor(it, R.color.colorPrimaryDark))
                }
            }
            Order.OrderStatus.Shipment -> {
                view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_status).text =
                    getString(R.string.order_status_shipment)

                context?.let {
                    view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_status)
                        .setBackgroundColor(ContextCompat.getColor(it, R.color.colorYellow))
                }
            }
            Order.OrderStatus.Delivery -> {
                view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_status).text =
                    getString(R.string.order_status_delivery)

                context?.let {
                    view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_status)
                        .setBackgroundColor(ContextCompat.getColor(it, R.color.colorYellowDark))
                }
            }
            Order.OrderStatus.Closed -> {
                view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_status).text =
                    getString(R.string.order_status_closed)

                context?.let {
                    view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_status)
                        .setBackgroundColor(ContextCompat.getColor(it, R.color.colorGreen))
                }
            }
        }

        // A delete request shows a second label whose text and red shade follow the request's
        // status.
        if (order.delete != null) {
            view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_delete).visibility = View.VISIBLE
            when (order.delete.status) {
                Order.Delete.DeleteStatus.Wait -> {
                    view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_delete).text =
                        getString(R.string.order_delete_wait)

                    context?.let {
                        view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_delete)
                            .setBackgroundColor(ContextCompat.getColor(it, R.color.colorRedLight))
                    }
                }
                Order.Delete.DeleteStatus.Cancel -> {
                    view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_delete).text =
                        getString(R.string.order_delete_cancel)

                    context?.let {
                        view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_delete)
                            .setBackgroundColor(ContextCompat.getColor(it, R.color.colorRed))
                    }
                }
                // A completed deletion also hides the status label, leaving the delete label as
                // the only state shown.
                Order.Delete.DeleteStatus.Successful -> {
                    view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_delete).text =
                        getString(R.string.order_delete_successful)

                    context?.let {
                        view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_delete)
                            .setBackgroundColor(ContextCompat.getColor(it, R.color.colorRedDark))
                    }

                    view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_status).visibility =
                        View.GONE
                }
            }
        } else {
            // Without a delete request the delete label is hidden, so a label left by an earlier
            // order does not stay on screen.
            view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_delete).visibility = View.GONE
        }

        view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_partner).text =
            getString(R.string.fragment_detail_order_partner, order.partnerName)

        view!!.findViewById<TextView>(R.id.fragment_detail_order_header_text_partner_point).text =
            getString(R.string.fragment_detail_order_partner_point,
                order.partnerPointName, order.partnerPointPhone)

        view!!.findViewById<TextView>(R.id.fragment_detail_order_location).text =
            order.deliveryAddress

        // order.legalEntity is dereferenced directly, so only its name appears in the text.
        view!!.findViewById<TextView>(R.id.fragment_detail_order_doc_legal_entity).text =
            getString(R.string.fragment_detail_order_legal_entity, order.legalEntity.name)

        view!!.findViewById<TextView>(R.id.fragment_detail_order_doc_agreement).text =
            getString(R.string.fragment_detail_order_agreement, order.agreementName)

        // Each sum reaches the string resource through its string form in the template; no number
        // formatting is applied here.
        view!!.findViewById<TextView>(R.id.fragment_detail_order_price_sum).text =
            getString(R.string.fragment_detail_order_price_sum, "${order.totalSum}")

        view!!.findViewById<TextView>(R.id.fragment_detail_order_price_paid).text =
            getString(R.string.fragment_detail_order_price_paid, "${order.paidSum}")

        view!!.findViewById<TextView>(R.id.fragment_detail_order_price_shipment).text =
            getString(R.string.fragment_detail_order_price_shipment, "${order.shipmentSum}")

        // Only one delivery date is shown, picked in this order: actual delivery, proposed
        // delivery, shipment, desired. If none applies, the date and time views keep whatever they
        // showed before.
        if (order.factDeliveryDate.isNotEmpty()) {
            // Actual delivery dates are parsed as dd/MM/yyyy HH:mm and split into a date part for
            // the date view and an HH:mm part for the time view. A string in another format makes
            // parse throw ParseException.
            val date = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).parse(order.factDeliveryDate)
            view!!.findViewById<TextView>(R.id.fragment_detail_order_additional_date).text =
                getString(R.string.fragment_detail_order_fact_delivery_date,
                    SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date))
            view!!.findViewById<TextView>(R.id.fragment_detail_order_additional_time).text =
                getString(R.string.fragment_detail_order_time,
                    SimpleDateFormat("HH:mm", Locale.US).format(date))
        } else if (order.proposalDeliveryDate.isNotEmpty()) {
            // Proposed dates are shown as stored, without parsing. The time is a start-end range,
            // so 09:00 and 12:00 give 09:00-12:00.
            view!!.findViewById<TextView>(R.id.fragment_detail_order_additional_date).text =
                getString(R.string.fragment_detail_order_proposal_delivery_date,
                    order.proposalDeliveryDate)
            view!!.findViewById<TextView>(R.id.fragment_detail_order_additional_time).text =
                getString(R.string.fragment_detail_order_time,
                    "${order.proposalDeliveryTimeStart}-${order.proposalDeliveryTimeEnd}")
        } else if (order.shipmentDate.isNotEmpty()) {
            // Shipment dates use the same parse-and-split as actual delivery dates and fail the
            // same way on another format.
            val date = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).parse(order.shipmentDate)
            view!!.findViewById<TextView>(R.id.fragment_detail_order_additional_date).text =
                getString(R.string.fragment_detail_order_shipment_date,
                    SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date))
            view!!.findViewById<TextView>(R.id.fragment_detail_order_additional_time).text =
                getString(R.string.fragment_detail_order_time,
                    SimpleDateFormat("HH:mm", Locale.US).format(date))
        } else if (order.desiredDate != null) {
            // desiredDate is checked for null rather than emptiness, unlike the three strings
            // above. Its time is a start-end range built like the proposed one.
            view!!.findViewById<TextView>(R.id.fragment_detail_order_additional_date).text =
                getString(R.string.fragment_detail_order_desired_date,
                    order.desiredDate)
            view!!.findViewById<TextView>(R.id.fragment_detail_order_additional_time).text =
                getString(R.string.fragment_detail_order_time,
                    "${order.desiredTimeStart}-${order.desiredTimeEnd}")
        }

        // setData receives the whole product list each time. The layout manager and adapter are
        // then reassigned on every order, with a new LinearLayoutManager each time.
        mAdapter.setData(order.orderProducts)

        view!!.findViewById<RecyclerView>(R.id.fragment_detail_order_recycler).layoutManager =
                LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.fragment_detail_order_recycler).adapter =
                mAdapter
    }
}
