/*
 * Shows a searchable list of orders. It injects its factory, obtains the order view model and, in
 * onActivityCreated, asks for either the manager's orders or the manager's orders for one partner
 * point, depending on the viewType navigation argument. Results come back through the view model's
 * listOfOrders LiveData. A response with a message is shown as a toast. A response with orders
 * fills the adapter and wires up the search field and the filter button. Every filter call goes
 * back to the view model, which matches against the most recently loaded list.
 */
package ua.kt.mobiletrade.screens.orders.list

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_orders_list.*

import org.jetbrains.anko.AnkoLogger

import ua.kt.mobiletrade.App
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.Order
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.tools.ContainerResponse
import ua.kt.mobiletrade.tools.aac.ViewModelFactory
import ua.kt.mobiletrade.tools.ui.NavFragment

class OrdersListFragment : NavFragment(), AnkoLogger {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var mViewModel: OrdersViewModel
    lateinit var adapter: OrdersAdapter

    companion object {
        /**
         * The viewType argument is compared with these two values; any other value requests no
         * list.
         */
        const val MANAGERS_ORDERS = 0
        const val MANAGERS_PARTNER_POINT_ORDERS = 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity?.application as App).applicationComponent.inject(this)
        activity?.let {
            // Passing the fragment as owner ties the view model instance to this fragment's
            // ViewModelStore.
            mViewModel = ViewModelProviders.of(this, viewModelFactory).get(OrdersViewModel::class.java)
        }
        return inflater.inflate(R.layout.fragment_orders_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter = OrdersAdapter(this)
        fragment_orders_list_recycler.layoutManager = LinearLayoutManager(context)
        fragment_orders_list_recycler.adapter = adapter
        // Observing before setting the request makes listOfOrders active, so its switchMap source
        // is subscribed when the request value arrives.
        observes()
        when (OrdersListFragmentArgs.fromBundle(arguments).viewType) {
            MANAGERS_ORDERS -> {
                mViewModel.getManagerOrders()
            }
            MANAGERS_PARTNER_POINT_ORDERS -> {
                // The partner point arrives as a string argument and is parsed into a Uid for the
                // repository query.
                val partnerPointId = Uid.fromString(OrdersListFragmentArgs.fromBundle(arguments).partnerPointId)
                mViewModel.getManagerPartnerPointOrders(partnerPointId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When the fragment resumes with text still in the search field, the filter is applied
        // again so the adapter does not show the full list.
        if (fragment_orders_list_edit_search.text.isNotEmpty()) {
            // Line breaks are stripped, so an entry of "ab\n" filters the same as "ab".
            val filterString = fragment_orders_list_edit_search.text.toString().replace("\n", "")
            adapter.setData(mViewModel.filterOrdersByName(filterString))
        }
    }

    private fun observes() {
        mViewModel.listOfOrders.observe(viewLifeCycleOwner, Observer { response: ContainerResponse<List<Order>>? ->
            if (response != null) {
                // A non-null message is a string resource id, and it takes priority over any
                // orders in the response.
                if (response.message != null) {
                    context?.let {
                        Toast.makeText(it, response.message, Toast.LENGTH_SHORT).show()
                    }
                    // Only the empty-orders message clears the rows; any other message leaves the
                    // current rows on screen.
                    if (response.message == R.string.fragment_orders_list_error_empty_orders) {
                        adapter.setData(arrayListOf())
                    }
                } else {
                    response.obj?.let {
                        with(fragment_orders_list_edit_search) {
                            addTextChangedListener(object : TextWatcher {
                                override fun afterTextChanged(s: Editable?) {
                                }

                                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                                }

                                // Each keystroke filters again. An empty string keeps every order,
                                // because contains("") is true.
                                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                    val filterString = s.toString().replace("\n", "")
                                    adapter.setData(mViewModel.filterOrdersByName(filterString))
                                }

                            })
                        }
                        fragment_orders_list_image_filter.setOnClickListener {
                            // The button does nothing while the search field is empty.
                            if (fragment_orders_list_edit_search.text.isNotEmpty()) {
                                val filterString = fragment_orders_list_edit_search.text.toString().replace("\n", "")
                                adapter.setData(mViewModel.filterOrdersByName(filterString))
                            }
                        }
                        // The full list is shown here, even if the search field already holds
                        // text.
                        adapter.setData(it)
                    }
                }
            }
        })
    }

    fun openDetailFragment(orderKey: String) {
        val action = OrdersListFragmentDirections.actionOrdersListFragmentToDetailOrderFragment(orderKey)
        navigate(action)
    }

    /**
     * Reports the partner point of the current list request, or the empty Uid's string when no
     * partner point was requested.
     */
    override val partnerPointId: String get() = mViewModel.getPartnerPointId()
}
