package ua.kt.mobiletrade.screens;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ua.kt.mobiletrade.R;
import ua.kt.mobiletrade.TestEnv;
import ua.kt.mobiletrade.screens.activitynav.ClientsActivity;
import ua.kt.mobiletrade.screens.signIn.SignInActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.reset();
    }

    @Test
    public void unsignedUserSignsInAndReachesThePartnerList() {
        ClientsActivity start = Robolectric.buildActivity(ClientsActivity.class).setup().get();
        TestEnv.settle();
        Intent toSignIn = shadowOf(start).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), toSignIn.getComponent().getClassName());

        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, toSignIn).setup().get();
        send(signIn, "manager", "wrong");
        assertEquals(signIn.getString(R.string.error_invalid_password), ShadowToast.getTextOfLatestToast());

        send(signIn, "manager", "manager123");
        Intent toClients = shadowOf(signIn).getNextStartedActivity();
        assertEquals(ClientsActivity.class.getName(), toClients.getComponent().getClassName());

        ClientsActivity clients = Robolectric.buildActivity(ClientsActivity.class, toClients).setup().get();
        TestEnv.settle();
        NavigationView drawer = clients.findViewById(R.id.activity_nav_view);
        assertNotNull(drawer);
        assertEquals("Test Manager", ((TextView) drawer.getHeaderView(0).findViewById(R.id.nav_header_username)).getText().toString());
    }

    private static void send(SignInActivity activity, String user, String password) {
        ((TextView) activity.findViewById(R.id.activity_signin_edit_username)).setText(user);
        ((TextView) activity.findViewById(R.id.activity_signin_edit_pass)).setText(password);
        activity.findViewById(R.id.activity_signin_button_signIn).performClick();
        TestEnv.settle();
    }
}
