// Stand-in for androidx.navigation 1.0.0-alpha (NavGraph): a <navigation> element holding destinations and nested graphs.
package androidx.navigation;

import android.util.SparseArray;

public class NavGraph extends NavDestination {
    int startDestination;
    final SparseArray<NavDestination> nodes = new SparseArray<>();

    public int getStartDestination() {
        return startDestination;
    }

    /** The node with this id among this graph's descendants, or null. */
    public NavDestination findNode(int id) {
        NavDestination node = nodes.get(id);
        for (int i = 0; node == null && i < nodes.size(); i++) {
            if (nodes.valueAt(i) instanceof NavGraph) node = ((NavGraph) nodes.valueAt(i)).findNode(id);
        }
        return node;
    }
}
