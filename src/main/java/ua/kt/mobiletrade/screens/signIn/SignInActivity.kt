/*
 * Shows a login form, passes the entered credentials to SignInViewModel inside a main-thread
 * coroutine, and reacts to the ResourceResponse the view model publishes. In onCreate, component
 * injection runs before the view model is built through the factory; then signInResponse is
 * observed and the button listener is attached. A click swaps the form for a progress view, and
 * each delivered response swaps it back. A success may then open ClientsActivity, and an error
 * becomes a Toast. The companion's intentType, read from the ACT_TYPE extra, is state shared by
 * every instance and decides where a success leads.
 */
package ua.kt.mobiletrade.screens.signIn

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Toast

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_sign_in.*
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

import org.jetbrains.anko.AnkoLogger

import ua.kt.mobiletrade.App
import ua.kt.mobiletrade.R
import ua.kt.mobiletrade.auth.AuthStatus
import ua.kt.mobiletrade.screens.activitynav.ClientsActivity
import ua.kt.mobiletrade.tools.aac.ResourceResponse
import ua.kt.mobiletrade.tools.aac.ViewModelFactory

class SignInActivity : AppCompatActivity(), AnkoLogger {

    /**
     * Assigned in onCreate only after injection, so reading it earlier throws an
     * uninitialized-property exception.
     */
    lateinit var viewModel: SignInViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)
        activity_signin_toolbar.setTitle(R.string.app_name)
        setSupportActionBar(activity_signin_toolbar)
        // getString takes the current intentType as its default, so intentType keeps its value
        // when ACT_TYPE is absent; because it lives in the companion, a value set by one launch
        // carries over to later launches in the same process.
        intent?.extras?.apply {
            intentType = getString(ACT_TYPE, intentType)
        }
        (application as App).applicationComponent.inject(this)
        // ViewModelProviders scopes the instance to this activity, so a recreated activity
        // receives the same view model and its signInResponse.
        viewModel = ViewModelProviders
                .of(this, viewModelFactory)
                .get(SignInViewModel::class.java)

        observes()
        initListeners()
    }

    private fun initListeners() {
        activity_signin_button_signIn.setOnClickListener {
            // The suspending signIn can only run inside a coroutine; showLoad hides the form
            // before the fields are read and the request starts.
            launch(UI) {
                showLoad()
                val login = activity_signin_edit_username.text.toString()
                val pass = activity_signin_edit_pass.text.toString()
                viewModel.signIn(login, pass)
            }
        }
    }

    private fun observes() {
        // Every delivery restores the form, even a null one; only non-null responses go on to
        // analyzeSign.
        viewModel.signInResponse.observe(this, Observer { response: ResourceResponse<AuthStatus>? ->
            hideLoad()
            response?.let { analyzeSign(it) }
        })
    }

    private fun analyzeSign(responseAuthStatus: ResourceResponse<AuthStatus>) {
        when (responseAuthStatus) {
            is ResourceResponse.Success -> {
                openActivity()
            }

            is ResourceResponse.Error -> {
                // Messages are matched as exact, case-sensitive strings, so "Invalid credentials"
                // would miss the first case and fall through to else.
                when (responseAuthStatus.msg) {
                    "invalid credentials" -> {
                        val toast = Toast.makeText(this, R.string.error_invalid_password, Toast.LENGTH_SHORT)
                        toast.show()
                    }


                    "user not found" -> {
                        val toast = Toast.makeText(this, R.string.error_user_does_not_exist, Toast.LENGTH_SHORT)
                        toast.show()
                    }

                    "account locked" -> {
                        val toast = Toast.makeText(this, R.string.error_account_locked, Toast.LENGTH_SHORT)
                        toast.show()
                    }

                    "account expired" -> {
                        val toast = Toast.makeText(this, R.string.error_account_expired, Toast.LENGTH_SHORT)
                        toast.show()
                    }

                    "password expired" -> {
                        val toast = Toast.makeText(this, R.string.error_password_expired, Toast.LENGTH_SHORT)
                        toast.show()
                    }

                    "account disabled" -> {
                        val toast = Toast.makeText(this, R.string.error_account_disabled, Toast.LENGTH_SHORT)
                        toast.show()
                    }

                    "Response timeout" -> {
                        val toast = Toast.makeText(this, R.string.error_network_is_unreachable, Toast.LENGTH_SHORT)
                        toast.show()
                    }

                    "not permitted to logon at this time" -> {
                        val toast = Toast.makeText(this, R.string.error_not_permitted_to_logon_at_this_time, Toast.LENGTH_SHORT)
                        toast.show()
                    }

                    "user must reset password" -> {
                        val toast = Toast.makeText(this, R.string.error_user_must_reset_password, Toast.LENGTH_SHORT)
                        toast.show()
                    }

                    else -> {
                        // A message with no case is shown as raw text; for example, the view
                        // model's "Connection not available" ends up here.
                        val toast = Toast.makeText(this, responseAuthStatus.msg, Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
            }
        }
    }


    /**
     * showLoad and hideLoad toggle the same two views in opposite directions, so only one of the
     * form and the progress indicator is visible.
     */
    fun showLoad() {
        activity_signin_layout.visibility = View.GONE
        activity_signin_progress.visibility = View.VISIBLE
    }

    private fun hideLoad() {
        activity_signin_layout.visibility = View.VISIBLE
        activity_signin_progress.visibility = View.GONE

    }

    private fun openActivity() {
        // A success opens ClientsActivity only when intentType holds that class's canonical name
        // (the default); with any other value, the activity stays open with the form shown again,
        // and finish removes sign-in from the back stack only in the matching case.
        if (intentType == ClientsActivity::class.java.canonicalName) {
            startActivity(Intent(this, ClientsActivity::class.java))
            finish()
        }
    }


    companion object {
        const val ACT_TYPE = "ACT_TYPE"
        /**
         * Shared by all SignInActivity instances rather than stored per intent.
         */
        var intentType: String = ClientsActivity::class.java.canonicalName
    }
}
