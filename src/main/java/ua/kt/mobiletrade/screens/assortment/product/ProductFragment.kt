/*
 * Shows one product's name, prices, description and characteristics for the product id passed in
 * navigation arguments. onCreate stores the id; onActivityCreated injects the factory, obtains
 * ProductViewModel, observes its productChannel and asks it to load. Each non-null FullProduct
 * posted there is rendered by initProduct. The description and characteristics titles act as two
 * tabs that both rewrite the same text view through changeDescriptionCharateristics.
 */
package ua.kt.mobiletrade.screens.assortment.product

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import javax.inject.Inject

import ua.kt.mobiletrade.App
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.FullProduct
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.tools.aac.ViewModelFactory
import ua.kt.mobiletrade.tools.ui.NavFragment

class ProductFragment : NavFragment() {
    lateinit var mViewModel: ProductViewModel
    private lateinit var productId: String
    @Inject lateinit var viewModelFactory: ViewModelFactory

    /**
     * Always reports the empty Uid's string form to NavFragment, whatever product is shown.
     */
    override val partnerPointId: String get() = Uid.empty.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = ProductFragmentArgs.fromBundle(arguments)
        // Read in onCreate so productId is set before onActivityCreated uses it to request the
        // load.
        productId = args.productId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_product, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity?.application as App).applicationComponent.inject(this)
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(ProductViewModel::class.java)

        // Null values are skipped; onActivityCreated runs again when the activity is recreated, so
        // the product is requested again then.
        mViewModel.productChannel.observe(this, Observer { product ->
            if (product != null) initProduct(product)
        })
        mViewModel.getProducts(productId)
    }

    // Looks up a view inside this fragment's layout
    private fun <T : View> findViewById(id: Int): T = view!!.findViewById(id)

    private fun initProduct(product: FullProduct) {
        activity?.let {
            // The ?. leaves the title unchanged when the host activity has no such toolbar.
            it.findViewById<Toolbar>(R.id.activity_clients_toolbar)?.title = product.productWithPrices.productName
        }

        findViewById<TextView>(R.id.f_product_name).text = product.productWithPrices.productName

        // The description tab is selected by default each time a product is rendered.
        changeDescriptionCharateristics(true, product)
        findViewById<TextView>(R.id.f_product_description_title).setOnClickListener {
            changeDescriptionCharateristics(true, product)
        }

        findViewById<TextView>(R.id.f_product_characteristic_title).setOnClickListener {
            changeDescriptionCharateristics(false, product)
        }

        // Prices go through formatted string resources, each value converted with toString().
        findViewById<TextView>(R.id.f_product_price_recommended).text =
                getString(R.string.f_product_text_recomended_price, product.productWithPrices.recommendedPrice.toString())
        findViewById<TextView>(R.id.f_product_price_client).text =
                getString(R.string.f_product_text_client_price, product.productWithPrices.mainPrice.toString())
    }

    /**
     * Both tabs share f_product_text: the chosen tab's divider is shown and the other's hidden,
     * and its title gets colorPrimary while the other gets colorTextAdditional. The context!!
     * calls need the fragment to be attached.
     */
    private fun changeDescriptionCharateristics(showDescription: Boolean, product: FullProduct) {
        if (showDescription) {
            findViewById<View>(R.id.f_product_description_divider).visibility = View.VISIBLE
            findViewById<View>(R.id.f_product_characteristic_divider).visibility = View.GONE
            findViewById<TextView>(R.id.f_product_text).text = product.productWithPrices.productDescription
            // An empty description is replaced by the empty-description placeholder.
            if (findViewById<TextView>(R.id.f_product_text).text.isEmpty())
                findViewById<TextView>(R.id.f_product_text).text = getString(R.string.f_product_text_empty_description)

            findViewById<TextView>(R.id.f_product_description_title).setTextColor(ContextCompat.getColor(context!!,
                    R.color.colorPrimary))
            findViewById<TextView>(R.id.f_product_characteristic_title).setTextColor(ContextCompat.getColor(context!!,
                    R.color.colorTextAdditional))
        } else {
            findViewById<View>(R.id.f_product_description_divider).visibility = View.GONE
            findViewById<View>(R.id.f_product_characteristic_divider).visibility = View.VISIBLE

            var text = ""

            if (product.productWithPrices.categoryName.isNotEmpty())
                // Builds one bullet line per entry, each ending in a newline. Example: category
                // Drinks and one characteristic with type Volume and value 0.5 give "•<category
                // label>: Drinks" and "•Volume: 0.5".
                text += "•" + getString(R.string.f_product_text_category) + ":" + " " + product.productWithPrices.categoryName + "\n"

            product.characteristic.forEach { categorySpecification ->
                text += "•" + categorySpecification.type + ":" + " " + categorySpecification.value + "\n"
            }

            // The placeholder appears only when there is no category name and there are no
            // characteristics.
            if (text.isEmpty()) text = getString(R.string.f_product_text_empty_charateristics)
            findViewById<TextView>(R.id.f_product_text).text = text
            findViewById<TextView>(R.id.f_product_description_title).setTextColor(ContextCompat.getColor(context!!,
                    R.color.colorTextAdditional))
            findViewById<TextView>(R.id.f_product_characteristic_title)
                    .setTextColor(ContextCompat.getColor(context!!,R.color.colorPrimary))
        }
    }
}
