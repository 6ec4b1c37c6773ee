/*
 * Runs the cart confirmation screen, where the user picks a delivery address, a legal entity, a
 * desired date and a time window before creating orders. Once the activity exists it injects the
 * view model factory, gets a fragment-scoped view model and gives it the partner point id from the
 * navigation arguments. It then starts a main-thread coroutine that loads carts in the background,
 * shows the date and time, and loads three lists at once to fill the spinners. The view model
 * holds every selection: spinner listeners and pickers write into it, and setDesiredDate and
 * setDesiredTime redraw the text fields from it.
 */
package ua.kt.mobiletrade.screens.cartconfirm

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_cart_confirm.view.*
import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.DefaultDispatcher
import kotlinx.coroutines.experimental.GlobalScope
import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.withContext
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.toast
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import ua.kt.mobiletrade.App
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.entities.Address
import ua.kt.mobiletrade.model.bo.entities.LegalEntity
import ua.kt.mobiletrade.model.bo.entities.PartnerPoint
import ua.kt.mobiletrade.screens.viewTools.SimpleSpinnerAdapter
import ua.kt.mobiletrade.tools.aac.ViewModelFactory
import ua.kt.mobiletrade.tools.ui.DatePickerFragment
import ua.kt.mobiletrade.tools.ui.NavFragment
import ua.kt.mobiletrade.tools.ui.TimePickerFragment

class CartConfirmFragment : NavFragment(), AnkoLogger {

    /**
     * Assigned in onActivityCreated; partnerPointId reads it, so calling that getter earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: CartConfirmViewModel
    /**
     * Assigned only inside the load coroutine after each list's await, and read only there.
     */
    private lateinit var mPartnerPointAdapter: SimpleSpinnerAdapter<PartnerPoint>
    private lateinit var mAddressSpinnerAdapter: SimpleSpinnerAdapter<Address>
    private lateinit var mLegalEntitySpinnerAdapter: SimpleSpinnerAdapter<LegalEntity>

    /**
     * Filled by applicationComponent.inject(this), which has to run before ViewModelProviders uses
     * the factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // The load started for the current view; cancelled when the view goes.
    private var loadJob: Job? = null

    /**
     * Only inflates the layout; all wiring waits for onActivityCreated, when view is non-null.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_cart_confirm, container, false)

    /**
     * Order matters here: inject, then create the view model, then set its partner point id, then
     * observe errors, then start loading.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // get injections
        (activity?.application as App).applicationComponent.inject(this)
        // create view model
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(CartConfirmViewModel::class.java)

        // The id goes into the view model before any loading, so the getters called in the
        // coroutine work with it.
        val args = CartConfirmFragmentArgs.fromBundle(arguments)
        val partnerPointId = args.partnerPointId
        mViewModel.setPartnerPointId(partnerPointId)
        // Bound to the view's lifecycle, so no toast fires after the view is gone; each non-null
        // Int is used as a string resource id, and null is ignored.
        mViewModel.errorLiveData.observe(viewLifeCycleOwner, Observer<Int> { it?.let { context?.toast(it) } })

        // The body runs on the main thread and suspends at each withContext and await, so view!!
        // is only touched on the UI thread.
        loadJob = launch(UI) {
            // prepare data for spinners
            withContext(DefaultDispatcher) {
                // Everything below waits for this to return, so the date and time fields are drawn
                // only after the carts are loaded.
                mViewModel.getCurrentCarts()
            }

            // These two only read the view model; they run before the spinners are built.
            setDesiredDate()
            setDesiredTime()

            // All three loads start at once on CommonPool, so the wait is the longest of the three
            // rather than their sum.
            val addresses = async(CommonPool) { mViewModel.getPartnerAddresses() }
            val partnerPoints = async(CommonPool) { mViewModel.getPartnerPoints() }
            val legalEntities = async(CommonPool) { mViewModel.getPartnerLegalEntities() }

            // spinner adapters
            mPartnerPointAdapter = SimpleSpinnerAdapter(
                    context!!,
                    android.R.layout.simple_spinner_item,
                    partnerPoints.await()
            )
            mAddressSpinnerAdapter = SimpleSpinnerAdapter(
                    context!!,
                    android.R.layout.simple_spinner_item,
                    addresses.await()
            )

            mLegalEntitySpinnerAdapter = SimpleSpinnerAdapter(
                    context!!,
                    android.R.layout.simple_spinner_item,
                    legalEntities.await()
            )


            // Apply the adapter to the spinner
            view!!.f_cartconfirm_address_spinner.adapter = mAddressSpinnerAdapter
            // Preselects whatever address the view model already holds, so a view recreated on the
            // same view model shows the earlier choice.
            view!!.f_cartconfirm_address_spinner.setSelection(mAddressSpinnerAdapter.getPosition(mViewModel.address))
            view!!.f_cartconfirm_address_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

                // Stores the chosen address in the view model, which outlives the view.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val address = parent?.getItemAtPosition(position) as Address
                    mViewModel.address = address
                }
            }

            view!!.f_cartconfirm_partner_point_spinner.adapter = mPartnerPointAdapter
            // The initial partner point comes from getPartnerPoint() rather than a property, as
            // with the other spinners.
            view!!.f_cartconfirm_partner_point_spinner.setSelection(mPartnerPointAdapter.getPosition(mViewModel.getPartnerPoint()))
            view!!.f_cartconfirm_partner_point_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                }
            }

            view!!.f_cartconfirm_legalentity_spinner.adapter = mLegalEntitySpinnerAdapter
            // Same preselection as the address spinner, using the view model's legalEntity.
            view!!.f_cartconfirm_legalentity_spinner.setSelection(mLegalEntitySpinnerAdapter.getPosition(mViewModel.legalEntity))
            view!!.f_cartconfirm_legalentity_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener, AnkoLogger {
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

                // The item is cast to LegalEntity and kept in the view model for createOrders to
                // use.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val entity = parent?.getItemAtPosition(position) as LegalEntity
                    mViewModel.legalEntity = entity
                }
            }

            // Registered only after the spinners are filled, so a click cannot reach createOrders
            // before the lists have loaded.
            view!!.f_cartconfirm_button.setOnClickListener {
                // GlobalScope: a child of this finished coroutine would be cancelled at once
                GlobalScope.launch(UI) {
                    // createOrders runs off the main thread; the code after it runs back on UI,
                    // where navigate is called.
                    var result = withContext(DefaultDispatcher) {
                        mViewModel.createOrders()
                    }
                    if (!result) {
                        // The action carries the partner point id read from this screen's
                        // arguments.
                        val action = CartConfirmFragmentDirections.actionCartConfirmFragmentToOrdersListFragment(partnerPointId)
                        navigate(action)
                    }
                }

            }
            view!!.f_cartconfirm_desire_time_start_editText.setOnClickListener {
                activity?.let {
                    // The picker is opened at 0:00; the chosen hour and minute become a LocalTime,
                    // and setDesiredTime redraws both time fields.
                    val timePicker = TimePickerFragment.getNewInstance(0, 0, object : TimePickerFragment.SelectedTime {
                        override fun getTime(hourOfDay: Int, minute: Int) {
                            mViewModel.desiredTimeStart = LocalTime.of(hourOfDay, minute)
                            setDesiredTime()
                        }

                    })
                    timePicker.show(it.fragmentManager, "timePicker")
                }
            }

            view!!.f_cartconfirm_desire_time_end_editText.setOnClickListener {
                activity?.let {
                    val timePicker = TimePickerFragment.getNewInstance(0, 0, object : TimePickerFragment.SelectedTime {
                        override fun getTime(hourOfDay: Int, minute: Int) {
                            // Same as the start field but writes desiredTimeEnd; each bound is set
                            // on its own.
                            mViewModel.desiredTimeEnd = LocalTime.of(hourOfDay, minute)
                            setDesiredTime()
                        }

                    })
                    timePicker.show(it.fragmentManager, "timePicker")
                }
            }

            view!!.f_cartconfirm_desire_date_editText.setOnClickListener {
                activity?.let {
                    // getDate gives a 0-based month, LocalDate.of takes a 1-based one.
                    val datePicker = DatePickerFragment.getNewInstance(0, 0, 0, object : DatePickerFragment.SelectedDate {
                        override fun getDate(year: Int, month: Int, day: Int) {
                            // For example, a picker month of 11 becomes 12 here.
                            mViewModel.desiredDate = LocalDate.of(year, month + 1, day)
                            setDesiredDate()
                        }
                    })
                    datePicker.show(it.fragmentManager, "datePicker")
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops the load at its next suspension point, so it won't reach view!! once
        // the view is destroyed.
        loadJob?.cancel()
    }

    /**
     * LocalDate.toString gives ISO form, year-month-day; a null date clears the field.
     */
    fun setDesiredDate() {
        view!!.f_cartconfirm_desire_date_editText.text = mViewModel.desiredDate?.toString() ?: ""
    }

    /**
     * LocalTime.toString gives HH:mm when seconds are zero, so 9:05 shows as 09:05; a null bound
     * shows as empty text.
     */
    fun setDesiredTime() {
        view!!.f_cartconfirm_desire_time_start_editText.text = mViewModel.desiredTimeStart?.toString() ?: ""
        view!!.f_cartconfirm_desire_time_end_editText.text = mViewModel.desiredTimeEnd?.toString() ?: ""
    }

    /**
     * Overrides NavFragment's id by reading the view model, so it holds only after
     * onActivityCreated has set it.
     */
    override val partnerPointId: String get() {
        return mViewModel.getPartnerPointId()
    }
}
