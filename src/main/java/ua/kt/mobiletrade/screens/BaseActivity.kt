/*
 * Base screen that binds a BaseViewModel and turns its session intents into navigation, logout or
 * dialogs. A subclass calls attachBaseViewModel, which starts background app initialization and
 * then observes the view model's single-shot session event. LOGIN_SCREEN, LOGOUT, UPDATE_APP,
 * WAITING_USER_DATA and UPDATE_DB each lead to sign-in, logout or a dialog, while NOTHING lets the
 * screen go on. Only after a NOTHING from that event are the app-version and auth-status observers
 * attached and initActivity called, and those observers feed later changes through the same
 * handler.
 */
package ua.kt.mobiletrade.screens

import android.app.ActivityManager
import android.arch.lifecycle.Observer
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v7.app.AppCompatActivity
import android.view.Window
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch
import org.jetbrains.anko.AnkoLogger
import ua.kt.mobiletrade.App
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.screens.SessionIntent.*
import ua.kt.mobiletrade.screens.signIn.SignInActivity

abstract class BaseActivity : AppCompatActivity(), AnkoLogger {

    /**
     * Set only by attachBaseViewModel; reading it earlier, including from logout, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel : BaseViewModel

    /**
     * Initialization is launched before the observer is added, and the observer is bound to this
     * activity's lifecycle.
     */
    fun attachBaseViewModel(viewModel: BaseViewModel) {
        // запуск фоновой инициализации данных и настройки приложения
        mViewModel = viewModel
        initAppFunc()
        // отловим события изменения статуса сессии
        mViewModel.sessionIntentSingleLiveEvent.observe(this, Observer { sessionIntent ->
            if (sessionIntent != null) {
                // Only a NOTHING result continues; every other intent has already navigated,
                // logged out or shown a dialog.
                if (processSessionIntent(sessionIntent)) {
                    // если в интенте NOTHING, делаем доп вызовы для потомков
                    attachAppFuncObservers()
                    initActivity()
                }
            }
        })
    }

    private fun initAppFunc() {
        // Runs the view model's initAppFun in a coroutine on the main dispatcher; the local DB
        // dialog calls this again to retry.
        launch(UI) {
            mViewModel.initAppFun()
        }
    }

    private fun processSessionIntent(sessionIntent: SessionIntent) : Boolean {
        // обработка события изменения статуса сессии; true только для NOTHING
            var nextStep = false

            when (sessionIntent) {

                LOGIN_SCREEN -> signIn()
                LOGOUT -> logout()
                UPDATE_APP -> showUpdateDialog()
                WAITING_USER_DATA -> showNullManagerDialog()
                UPDATE_DB -> showUpdateDbDialog()
                // For example, LOGOUT returns false after logout(), while NOTHING returns true and
                // so leads to initActivity in attachBaseViewModel.
                NOTHING -> nextStep = true

            }
        return nextStep
    }

    private fun attachAppFuncObservers() {
        // подпишемся на информацию об изменении статуса версии приложения в сторе
        // отловим событие
        // если версия не актуальная, выведем соответствующее сообщение
        mViewModel.checkAppVersionStatusIntentLiveData().observe(this, Observer { sessionIntent ->
            if (sessionIntent!=null) {
                // The Boolean result is ignored here, so a NOTHING from these sources triggers
                // nothing further.
                processSessionIntent(sessionIntent)
            }
        })

        // обработчик изменения статуса авторизации в приложении
        mViewModel.getAuthStatusIntentLiveData().observe(this, Observer { sessionIntent ->
            if (sessionIntent != null) {
                processSessionIntent(sessionIntent)
            }
        })
    }

    private fun showUpdateDbDialog() {
        // Not cancelable, so the only way out is the button that reruns initialization.
        val alertDialogBuilder = android.support.v7.app.AlertDialog.Builder(this)
            .setTitle(R.string.a_base_dialog_update_localdb_title)
            .setMessage(R.string.a_dialog_update_localdb_text)
            .setPositiveButton(R.string.a_dialog_update_localdb_positive_button) { _, _ -> initAppFunc()}
            .setCancelable(false)

        alertDialogBuilder.create().show()
    }

    private fun showLogoutDialog() {
        val alertDialogBuilder = android.support.v7.app.AlertDialog.Builder(this)
            .setTitle(R.string.activity_base_dialog_logout_title)
            .setMessage(R.string.activity_base_dialog_logout_text)
            .setPositiveButton(R.string.general_ok) { dialog, _ ->
                dialog?.dismiss()
                logout()
            }

        alertDialogBuilder.create().show()
    }

    private fun showNullManagerDialog() {
        // Every dismissal, including back press or the logout button, also finishes the activity
        // through the dismiss listener.
        val alertDialogBuilder = android.support.v7.app.AlertDialog.Builder(this)
            .setMessage(R.string.activity_base_dialog_null_manager_text)
            .setPositiveButton(R.string.general_ok) { dialog, _ ->
                dialog?.dismiss()
                finish()
            }
            .setNeutralButton(R.string.activity_base_dialog_null_manager_button_logout) { dialog, _ ->
                dialog?.dismiss()
                logout() }
            .setOnDismissListener { finish() }

        val alertDialog = alertDialogBuilder.create()
        // Drops the title area, since this dialog sets only a message.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.show()
    }

    private fun showUpdateDialog() {
        val alertDialogBuilder = android.support.v7.app.AlertDialog.Builder(this)
            .setTitle(R.string.activity_base_dialog_update_title)
            .setMessage(R.string.activity_base_dialog_update_text)
            .setPositiveButton(R.string.general_ok) { dialog, _ ->
                dialog?.dismiss()
                finish()
                // переход в play market с указанием ссылки на это приложение
                try {
                    this.startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details" + "?id=" + this.packageName)))
                } catch (anfe: ActivityNotFoundException) {
                    this.startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details"
                                    + "?id=" + this.packageName)))
                }
            }

        alertDialogBuilder.create().show()
    }

    open fun logout() {
        // произведем логаут с штатной инициализацией всех связанных с этим классов/методов
        (application as App).logout()

        // After the App and view model logouts, the system wipes this app's user data, which also
        // ends its process.
        mViewModel.logout()
        (application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
    }

    private fun signIn() {
        val intent = Intent(this, SignInActivity::class.java)
        // Passes the concrete subclass's canonical name under ACT_TYPE; finish then removes this
        // screen from the back stack.
        intent.putExtra(SignInActivity.ACT_TYPE, this::class.java.canonicalName)
        startActivity(intent)
        finish()
    }

    /**
     * Hook for subclasses, called only after the session event reports NOTHING.
     */
    open fun initActivity() {}
}
