// Stand-in for androidx.navigation 1.0.0-alpha (NavigationUI): wires the action bar and a NavigationView to a NavController.
package androidx.navigation.ui;

import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewParent;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

public final class NavigationUI {
    private NavigationUI() {
    }

    /**
     * After each navigation the action bar title becomes the destination's android:label (when it has one). The home
     * button shows the drawer icon on the graph's start destination and the up arrow elsewhere (no drawer: up arrow
     * only away from the start destination).
     */
    public static void setupActionBarWithNavController(final AppCompatActivity activity, NavController navController, final DrawerLayout drawerLayout) {
        navController.addOnNavigatedListener(new NavController.OnNavigatedListener() {
            @Override
            public void onNavigated(NavController controller, NavDestination destination) {
                ActionBar actionBar = activity.getSupportActionBar();
                if (destination.getLabel() != null) actionBar.setTitle(destination.getLabel());
                boolean start = destination.getId() == startDestination(controller.getGraph()).getId();
                if (drawerLayout != null) {
                    DrawerArrowDrawable icon = new DrawerArrowDrawable(actionBar.getThemedContext());
                    icon.setProgress(start ? 0f : 1f);
                    actionBar.setHomeAsUpIndicator(icon);
                    actionBar.setDisplayHomeAsUpEnabled(true);
                } else {
                    actionBar.setDisplayHomeAsUpEnabled(!start);
                }
            }
        });
    }

    /**
     * A menu item click navigates to the destination with the item's id, first popping back to the start destination
     * (no second copy when that destination is already shown), and closes the enclosing drawer. The item of the current
     * destination or of a graph enclosing it is checked.
     */
    public static void setupWithNavController(final NavigationView navigationView, final NavController navController) {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                if (navController.getGraph().findNode(item.getItemId()) == null) return false;
                navController.popBackStack(startDestination(navController.getGraph()).getId(), false);
                if (navController.getCurrentDestination().getId() != item.getItemId()) navController.navigate(item.getItemId());
                ViewParent parent = navigationView.getParent();
                if (parent instanceof DrawerLayout) ((DrawerLayout) parent).closeDrawer(navigationView);
                return true;
            }
        });
        navController.addOnNavigatedListener(new NavController.OnNavigatedListener() {
            @Override
            public void onNavigated(NavController controller, NavDestination destination) {
                Menu menu = navigationView.getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    boolean current = false;
                    for (NavDestination d = destination; d != null && !current; d = d.getParent()) current = d.getId() == item.getItemId();
                    item.setChecked(current);
                }
            }
        });
    }

    /** Up opens the drawer on the start destination, otherwise pops the back stack. */
    public static boolean navigateUp(DrawerLayout drawerLayout, NavController navController) {
        if (drawerLayout != null && navController.getCurrentDestination().getId() == startDestination(navController.getGraph()).getId()) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return navController.navigateUp();
    }

    private static NavDestination startDestination(NavDestination destination) {
        while (destination instanceof NavGraph) destination = ((NavGraph) destination).findNode(((NavGraph) destination).getStartDestination());
        return destination;
    }
}
