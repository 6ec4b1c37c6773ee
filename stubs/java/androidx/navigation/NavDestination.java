// Stand-in for androidx.navigation 1.0.0-alpha (NavDestination): one <fragment>/<activity> node of a navigation graph.
package androidx.navigation;

import android.os.Bundle;
import android.util.SparseArray;

public class NavDestination {
    int id;
    CharSequence label;
    String className;
    boolean activity;
    NavGraph parent;
    final Bundle defaultArguments = new Bundle();
    final SparseArray<Action> actions = new SparseArray<>();

    /** An <action>: target destination id and the action's own argument defaults. */
    static class Action {
        int destinationId;
        final Bundle defaultArguments = new Bundle();
    }

    public int getId() {
        return id;
    }

    public CharSequence getLabel() {
        return label;
    }

    public NavGraph getParent() {
        return parent;
    }
}
