/*
 * Shows the route of partner points for one chosen day as a list, with a date button and, when the
 * build flag allows, tabs that pick the data source. The fragment keeps no route data itself: the
 * day and source live in ManagerRouteViewModel. Each change stores the new value there, switches
 * the screen to its loading state and calls getRoute in a UI coroutine. Results return through the
 * view model's partnerPoints observer, which hides the progress bar and shows either the list or
 * the empty message. Injection in onCreate must come before the view model lookup.
 */
package ua.kt.mobiletrade.screens.route

import android.app.DatePickerDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_clients_route.*
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

import ua.kt.mobiletrade.App
import ua.kt.mobiletrade.BuildConfig
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.model.bo.IPartnerPoint
import ua.kt.mobiletrade.model.bo.PartnerPointWithAddress
import ua.kt.mobiletrade.model.bo.primitive.Uid
import ua.kt.mobiletrade.screens.activitynav.ClientsActivity
import ua.kt.mobiletrade.tools.DateUtil
import ua.kt.mobiletrade.tools.aac.ViewModelFactory
import ua.kt.mobiletrade.tools.ui.NavFragment

class RouteFragment : NavFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Set by the application component in onCreate; reading it earlier throws, as it is lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var mViewModel: ManagerRouteViewModel
    var mAdapter: ManagerRouteAdapter? = null
    var mDpd: DatePickerDialog? = null
    val dateUtil = DateUtil()

    val partnerPointObserver = Observer<List<PartnerPointWithAddress>> {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (activity?.application as App).applicationComponent.inject(this)

        setHasOptionsMenu(true)

        // Scoped to this fragment, so the chosen date and source survive configuration changes and
        // are read back when the view is rebuilt.
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(ManagerRouteViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_clients_route, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Label comes from the view model's date, so a rebuilt view shows the day chosen before.
        f_route_button_select_date.text = dateUtil.getDayMonthYearFromLong(dateMillis())

        initListeners()

        //-------------------------------------------Recycler
        f_route_recycler.layoutManager = LinearLayoutManager(context)
        mAdapter = ManagerRouteAdapter(this)
        f_route_recycler.adapter = mAdapter

        //----------------------------------------------LIVE DATA
        mViewModel.partnerPoints.observe(viewLifeCycleOwner, Observer<List<IPartnerPoint>> { partnerPoints ->
            if (partnerPoints != null) {
                f_route_progress.visibility = View.GONE
                if (partnerPoints.isNotEmpty()) {
                    f_route_recycler.visibility = View.VISIBLE
                    f_route_empty_list.visibility = View.GONE
                    mAdapter?.setData(ArrayList(partnerPoints))
                } else {
                    f_route_recycler.visibility = View.GONE
                    f_route_empty_list.visibility = View.VISIBLE
                }
            }
        })

        // Tab Layout
        if (BuildConfig.IS_ERP_PARTNER_NEED_TO_SHOW) {
            // Only moves the indicator to the stored source; it does not select the tab, so no
            // listener call loads data here.
            f_route_tab_layout.setScrollPosition(mViewModel.typeOfSource, 0f, true)
            f_route_tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        showLoading()
                        mViewModel.typeOfSource = it.position
                        launch(UI) { mViewModel.getRoute() }
                    }
                }

                // Tapping the current tab again reloads the same source, acting as a refresh.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        showLoading()
                        mViewModel.typeOfSource = it.position
                        launch(UI) { mViewModel.getRoute() }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            })
            // The first route comes from the source of the restored tab.
            launch(UI) { mViewModel.getRoute() }
        } else {
            f_route_tab_layout.visibility = View.GONE
            // Without tabs, the view model's current source is loaded as it is.
            launch(UI) { mViewModel.getRoute() }
        }
    }

    override fun addTabListener() {}

    override fun onPause() {
        super.onPause()
        // Closes a picker that is still showing, so it does not stay up over a paused screen.
        mDpd?.dismiss()
    }

    // The formatter and the picker read milliseconds in the device zone, so they get the start of
    // the view model's date in that zone (UTC midnight is the day before west of UTC).
    private fun dateMillis() = mViewModel.mDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

    private fun initListeners() {
        f_route_button_select_date.setOnClickListener { showDatePickerDialog() }
    }

    private fun showDatePickerDialog() {
        // A device-zone calendar read from the same millis as the label, so the picker opens on
        // the shown day; its 0-based month is what DatePickerDialog expects.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateMillis()
        val dpd = DatePickerDialog(
            context,
            this,
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        dpd.setTitle(null)
        mDpd = dpd
        dpd.show()
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = dateUtil.getCalendar()
        calendar.set(year, month, dayOfMonth)
        // The picked moment becomes whole days since 1970-01-01 by truncating division; for
        // example, 90,000,000 ms is 1 day, giving 1970-01-02.
        mViewModel.mDate = LocalDate.ofEpochDay(TimeUnit.MILLISECONDS.toDays(calendar.timeInMillis))
        // Relabel from the stored date rather than the picked fields, so the label and the query
        // share one source.
        f_route_button_select_date.text = (dateUtil.getDayMonthYearFromLong(dateMillis()))
        loadPartnerPoints()
    }

    private fun loadPartnerPoints() {
        launch(UI) { mViewModel.getRoute() }
        showLoading()
    }

    fun showLoading() {
        f_route_progress.visibility = View.VISIBLE
        f_route_recycler.visibility = View.GONE
        f_route_empty_list.visibility = View.GONE
    }

    override val partnerPointId: String get() = Uid.empty.toString()

    fun openPartnerPoint(partnerPointId: String) {
        // A null activity makes this a no-op; an activity of another type throws at the cast.
        val action = RouteFragmentDirections.actionRouteFragmentToNavPartner(partnerPointId)
        (activity as ClientsActivity?)?.navController?.navigate(action)
    }
}
