// Stand-in for androidx.navigation 1.0.0-alpha (Navigation): finds the NavController of a NavHostFragment's view.
package androidx.navigation;

import android.app.Activity;
import android.view.View;

public final class Navigation {
    private Navigation() {
    }

    /** The NavController of the host whose view (or an ancestor of it) has viewId in the activity's layout. */
    public static NavController findNavController(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        if (view == null) throw new IllegalArgumentException("ID does not reference a View inside this Activity " + activity);
        return findNavController(view);
    }

    /** Walks up from the view to the nearest NavHostFragment view, which carries its NavController as tag. */
    public static NavController findNavController(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (((View) v).getTag() instanceof NavController) return (NavController) ((View) v).getTag();
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }
}
