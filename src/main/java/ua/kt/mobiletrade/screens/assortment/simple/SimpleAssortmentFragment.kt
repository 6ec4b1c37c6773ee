/*
 * Lets the user pick products to add to one order. The order key comes from the navigation
 * arguments, and the view model is asked to load that order and the priced product list. Products
 * are then shown in a RecyclerView. Tapping a row in the adapter calls back into addProduct, which
 * forwards the order key and product to the view model. Its result returns through
 * addProductStatus as a dialog, and a failed order load also ends in a dialog.
 */
package ua.kt.mobiletrade.screens.assortment.simple

import android.app.AlertDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_simple_assortment.view.*
import ua.kt.mobiletrade.App
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.ProductWithPrices
import ua.kt.mobiletrade.tools.aac.ViewLifecycleFragment
import ua.kt.mobiletrade.tools.aac.ViewModelFactory

class SimpleAssortmentFragment : ViewLifecycleFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created in onActivityCreated, so it must not be touched before that callback runs.
     */
    lateinit var mViewModel: SimpleAssortmentViewModel
    lateinit var mAdapter: SimpleAssortmentProductAdapter
    /**
     * Set from the navigation arguments, and needed by addProduct whenever a row is tapped.
     */
    lateinit var orderKey: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_simple_assortment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (activity?.application as App).applicationComponent.inject(this)
        mViewModel = ViewModelProviders.of(this,viewModelFactory).get(SimpleAssortmentViewModel::class.java)

        mAdapter = SimpleAssortmentProductAdapter(this)

        // getEditOrder and getProducts are started before the observers are set up in setObservers
        // below.
        orderKey = SimpleAssortmentFragmentArgs.fromBundle(arguments).orderId
        mViewModel.getEditOrder(orderKey)
        mViewModel.getProducts()

        setObservers()
    }

    private fun setObservers()  {
        // A null emission is ignored. Each non-null list sets a new LinearLayoutManager,
        // reattaches the same adapter and replaces its data.
        mViewModel.productsChannel.observe(viewLifeCycleOwner, Observer { products ->
            if (products != null) {
                with(view!!.f_simple_assortment_recycler) {
                    layoutManager = LinearLayoutManager(this@SimpleAssortmentFragment.context)
                }

                view!!.f_simple_assortment_recycler.adapter = mAdapter
                mAdapter.setData(products)
            }

        })

        // True shows the success message and false shows the product-exists message. A null value
        // shows nothing.
        mViewModel.addProductStatus.observe(viewLifeCycleOwner, Observer { wasAdded ->
            if (wasAdded != null) {
                if (!wasAdded) {
                    showInfoDialog(R.string.f_simple_assortment_error_product_exists, false)
                } else  {
                    showInfoDialog(R.string.f_simple_assortment_add_product_successful, false)
                }
            }
        })

        // Only an explicit true shows the order error. Null and false are ignored.
        mViewModel.errorEditOrderChannel.observe(viewLifeCycleOwner, Observer { failedToLoadOrder ->
            if (failedToLoadOrder != null && failedToLoadOrder) {
                showInfoDialog(R.string.f_simple_assortment_error_order, false)
            }
        })
    }

    /**
     * The OK button only dismisses the dialog. When needToExit is true, dismissing it in any way
     * triggers the activity's back press.
     */
    private fun showInfoDialog(messageId: Int, needToExit: Boolean) {
        val dialog = with(AlertDialog.Builder(context)) {
            setTitle(null)
            setMessage(messageId)
            setPositiveButton(R.string.general_ok){dialog, id ->
                dialog?.dismiss()
            }
            setOnDismissListener {
                if (needToExit) {
                    activity?.onBackPressed()
                }
            }
        }
        dialog.create().show()
    }

    /**
     * Called by the adapter's row click handler.
     */
    fun addProduct(product: ProductWithPrices) {
        mViewModel.addProduct(orderKey, product)
    }
}
