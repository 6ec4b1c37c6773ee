/*
 * Hosts the client screens. onCreate shows a loading layout, injects dependencies, obtains a
 * BaseViewModel through the injected factory and hands it to BaseActivity via attachBaseViewModel.
 * The initActivity override swaps in the main layout, wires toolbar, drawer and navigation graph,
 * fills the drawer header from the view model's manager and starts UploadService. Fragments
 * implementing ITabsFragmentNavigation pass through onAttachControlFragment, which checks their
 * partner point off the main thread and rebuilds the tab strip. The drawer's logout item opens a
 * confirmation dialog before calling logout.
 */
package ua.kt.mobiletrade.screens.activitynav

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.design.widget.TabLayout
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI

import javax.inject.Inject

import kotlinx.coroutines.experimental.DefaultDispatcher
import kotlinx.coroutines.experimental.withContext

import org.jetbrains.anko.AnkoLogger

import ua.kt.mobiletrade.App
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.db.room.KtDb
import ua.kt.mobiletrade.model.navigation.IActivityControlToolbar
import ua.kt.mobiletrade.model.navigation.ITabsFragmentNavigation
import ua.kt.mobiletrade.model.navigation.Tab
import ua.kt.mobiletrade.model.service.uploadphoto.UploadService
import ua.kt.mobiletrade.screens.BaseActivity
import ua.kt.mobiletrade.screens.BaseViewModel
import ua.kt.mobiletrade.tools.aac.ViewModelFactory

class ClientsActivity : BaseActivity()
        , IActivityControlToolbar
        , AnkoLogger {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var baseViewModel: BaseViewModel
    @Inject
    lateinit var db: KtDb

    override var tabLayout: TabLayout? = null

    private lateinit var navigationView: NavigationView
    override lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The loading layout stays on screen until initActivity replaces it with activity_main.
        setContentView(R.layout.loading_screen)

        (this.application as App).applicationComponent.inject(this) // provides viewModelFactory для AAC ViewModel

        //Returns an existing ViewModel or creates a new one in the scope (usually, a fragment or activity), associated with this ViewModelProvider.
        baseViewModel = ViewModelProviders.of(this, viewModelFactory).get(BaseViewModel::class.java)

        // baseViewModel is assigned only in onCreate. initActivity, onAttachControlFragment and
        // the header fill all read it, so using them before this point would throw on the
        // uninitialized lateinit.
        this.attachBaseViewModel(baseViewModel)
    }

    override fun initActivity() {

        setContentView(R.layout.activity_main)

        findViewById<Toolbar>(R.id.activity_clients_toolbar).setTitle(R.string.app_name)

        tabLayout = findViewById(R.id.tab_layout)
        // Tabs start hidden. They are shown only when an attached fragment's class makes
        // Tab.toolBarVisible true.
        tabLayout?.visibility = View.GONE

        setSupportActionBar(findViewById<Toolbar>(R.id.activity_clients_toolbar))

        // navController is lateinit and set only here. onSupportNavigateUp and other
        // IActivityControlToolbar users need initActivity to have run first.
        navController = Navigation.findNavController(this, R.id.nav_host_partner) // NavHost from the activity layout

        // By default, the toolbar shows the title text of the current destination.
        NavigationUI.setupActionBarWithNavController(this, navController, findViewById<DrawerLayout>(R.id.activity_drawer))
        NavigationUI.setupWithNavController(findViewById<NavigationView>(R.id.activity_nav_view), navController)

        navigationView = findViewById(R.id.activity_nav_view)

        // Returning true consumes the click, so the NavigationView listener installed by
        // setupWithNavController does not also act on the logout item.
        navigationView.menu.findItem(R.id.nav_logout).setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                this@ClientsActivity.logoutDialog()
                return true
            }
        })

        findViewById<NavigationView>(R.id.activity_nav_view).visibility = View.VISIBLE

        // Index 0 is the first header view. The null-safe apply blocks skip a missing header or
        // TextView instead of failing.
        val header = findViewById<NavigationView>(R.id.activity_nav_view).getHeaderView(0)
        header?.apply {
            findViewById<TextView>(R.id.nav_header_username)?.apply {
                text = baseViewModel.manager.managerName
            }
        }
        header?.apply {
            findViewById<TextView>(R.id.nav_header_email)?.apply {
                text = baseViewModel.manager.email
            }
        }

        // ---------------------------------------------------- SERVICES: upload photos from gallery and camera
        val intent = Intent(this, UploadService::class.java)
        // The restoreService flag is only set here; UploadService decides what it means.
        intent.putExtra("restoreService", true)
        startService(intent)
    }

    // withContext suspends until checkPartnerPoint returns. The tab rebuild below therefore always
    // runs after the check, back on the caller's context.
    override suspend fun onAttachControlFragment(fragment: ITabsFragmentNavigation) {
        // check the partner point off the main thread
        withContext(DefaultDispatcher) { baseViewModel.checkPartnerPoint(fragment.partnerPointId) }

        tabLayout?.apply {
            this.removeAllTabs() // КРИТИЧЕСКИ ВАЖНО. при возвраще к фрагменту tabLayout создает табы заново -> нужно очищать таб лейаут

            // Visibility is re-evaluated on every attach, so moving from a fragment with tabs to
            // one without hides the strip again.
            if (Tab.toolBarVisible(fragment::class)) {
                this.visibility = View.VISIBLE
            } else {
                this.visibility = View.GONE
            }

            // The second addTab argument selects only the tab whose clazz equals the attached
            // fragment's class. For example, navigation points A, B, C with B matching end with B
            // selected.
            baseViewModel.getNavigationPoints()
                    .forEach { tab ->
                        this.addTab(this.newTab()
                                .setText(tab.title)
                                .setIcon(tab.icon)
                                .setTag(tab)
                                , (tab.clazz == fragment::class))
                    }
        }
    }

    // The drawer is passed so that Up can open it at top-level destinations instead of only
    // popping the back stack.
    override fun onSupportNavigateUp(): Boolean {
        // Up navigation through NavigationUI, taking the drawer into account
        return NavigationUI.navigateUp(findViewById<DrawerLayout>(R.id.activity_drawer), navController)
    }

    private fun logoutDialog() {
        val logoutDialog = Dialog(this@ClientsActivity, R.style.Theme_AppCompat_Light_Dialog) // Создаем диалоговое окно
        logoutDialog.apply {
            setContentView(R.layout.dialog_logout) // Задаем ему вид нашего XML-файла
            var cancel: TextView? = null
            // Both buttons are found through the dialog's window. If the window is null they stay
            // null, and the ?. calls below attach no listeners.
            window?.apply { cancel = this.findViewById(R.id.logout_dialog_cancel) }
            var logout: TextView? = null
            window?.apply { logout = this.findViewById(R.id.logout_dialog_delete) }

            logout?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    logoutDialog.dismiss()
                    // The tag comes from AnkoLogger, and the INFO line is written only when that
                    // tag is loggable at INFO.
                    if (Log.isLoggable(this@ClientsActivity.loggerTag, Log.INFO)) Log.i(this@ClientsActivity.loggerTag, "dialog_logout")

                    (this@ClientsActivity).logout()
                }
            })

            // Cancel only closes the dialog and leaves the session untouched.
            cancel?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    logoutDialog.dismiss()
                }
            })

            show() // Выводим диалоговое окно на экран
        }
    }

}
