// Stand-in for androidx.navigation 1.0.0-alpha (NavHostFragment) on the support-library Fragment.
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.NavController;

/**
 * Declared in a layout as {@code <fragment android:name="androidx.navigation.fragment.NavHostFragment"
 * app:navGraph="@xml/…" app:defaultNavHost="true"/>}. Shows the graph's destinations in its own FrameLayout (which
 * gets the fragment's id and carries the NavController as tag). As default host it is the activity's primary
 * navigation fragment, so the activity's back press pops its child back stack first.
 */
public class NavHostFragment extends Fragment {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private NavController navController;
    private int graphId;
    private boolean defaultNavHost;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        graphId = attrs.getAttributeResourceValue(APP_NS, "navGraph", graphId);
        defaultNavHost = attrs.getAttributeBooleanValue(APP_NS, "defaultNavHost", defaultNavHost);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (defaultNavHost) requireFragmentManager().beginTransaction().setPrimaryNavigationFragment(this).commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navController = new NavController(requireContext(), getChildFragmentManager(), getId());
        if (savedInstanceState != null) {
            graphId = savedInstanceState.getInt("graphId");
            navController.restoreState(savedInstanceState.getBundle("navControllerState"));
        }
        if (graphId != 0) navController.setGraph(graphId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        frameLayout.setId(getId());
        frameLayout.setTag(navController);
        return frameLayout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("graphId", graphId);
        outState.putBundle("navControllerState", navController.saveState());
    }
}
