// Stand-in for androidx.navigation 1.0.0-alpha (NavController) on top of the support-library FragmentManager.
package androidx.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Owns the graph and the stack of fragment destinations shown in a host container. Fragment destinations replace the
 * container's fragment; every one but the start destination is also a FragmentManager back stack entry (named after
 * its stack index), so a back press handled by the FragmentManager pops the destination too. Activity destinations are
 * started with the arguments as extras and leave the stack alone.
 */
public class NavController {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public interface OnNavigatedListener {
        void onNavigated(NavController controller, NavDestination destination);
    }

    private final Context context;
    private final FragmentManager fragmentManager;
    private final int containerId;
    private NavGraph graph;
    private int[] restoredIds;
    private final ArrayList<NavDestination> backStack = new ArrayList<>();
    private final ArrayList<OnNavigatedListener> listeners = new ArrayList<>();
    // Set while a push/pop of ours is queued in the FragmentManager, so its back stack change is not taken for a back press.
    private boolean pendingBackStackOperation;

    public NavController(Context context, FragmentManager fragmentManager, int containerId) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                int count = NavController.this.fragmentManager.getBackStackEntryCount() + 1;
                if (pendingBackStackOperation) {
                    pendingBackStackOperation = count != backStack.size();
                } else if (count < backStack.size()) {
                    while (backStack.size() > count) backStack.remove(backStack.size() - 1);
                    dispatchOnNavigated();
                }
            }
        });
    }

    public NavGraph getGraph() {
        return graph;
    }

    /** Inflates the graph resource and shows its start destination, or takes back the stack given to restoreState. */
    public void setGraph(int graphResId) {
        graph = (NavGraph) inflate(graphResId);
        if (restoredIds != null) {
            for (int id : restoredIds) backStack.add(graph.findNode(id));
            restoredIds = null;
        } else {
            navigate(graph, null, null);
        }
    }

    public Bundle saveState() {
        int[] ids = new int[backStack.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = backStack.get(i).id;
        Bundle state = new Bundle();
        state.putIntArray("backStackIds", ids);
        return state;
    }

    public void restoreState(Bundle state) {
        if (state != null) restoredIds = state.getIntArray("backStackIds");
    }

    public NavDestination getCurrentDestination() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    public void addOnNavigatedListener(OnNavigatedListener listener) {
        listeners.add(listener);
        if (!backStack.isEmpty()) listener.onNavigated(this, getCurrentDestination());
    }

    public void navigate(NavDirections directions) {
        navigate(directions.getActionId(), directions.getArguments());
    }

    public void navigate(int resId) {
        navigate(resId, null);
    }

    /** resId is an action of the current destination or of an enclosing graph (global action), or a destination id. */
    public void navigate(int resId, Bundle args) {
        NavDestination.Action action = null;
        for (NavDestination node = backStack.isEmpty() ? graph : getCurrentDestination(); node != null && action == null; node = node.parent) {
            action = node.actions.get(resId);
        }
        int destinationId = action != null ? action.destinationId : resId;
        NavDestination destination = destinationId == graph.id ? graph : graph.findNode(destinationId);
        if (destination == null) {
            throw new IllegalArgumentException("navigation destination 0x" + Integer.toHexString(resId) + " is unknown to this NavController");
        }
        navigate(destination, action != null ? action.defaultArguments : null, args);
    }

    private void navigate(NavDestination destination, Bundle actionDefaults, Bundle args) {
        Bundle arguments = new Bundle();
        // A graph stands for its start destination, which also gets the graph's argument defaults.
        while (destination instanceof NavGraph) {
            arguments.putAll(destination.defaultArguments);
            destination = ((NavGraph) destination).nodes.get(((NavGraph) destination).startDestination);
        }
        arguments.putAll(destination.defaultArguments);
        if (actionDefaults != null) arguments.putAll(actionDefaults);
        if (args != null) arguments.putAll(args);
        String name = destination.className.startsWith(".") ? context.getPackageName() + destination.className : destination.className;
        if (destination.activity) {
            Intent intent = new Intent().setClassName(context, name).putExtras(arguments);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        Fragment fragment = Fragment.instantiate(context, name, arguments);
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .setPrimaryNavigationFragment(fragment);
        if (!backStack.isEmpty()) {
            transaction.addToBackStack(String.valueOf(backStack.size()));
            pendingBackStackOperation = true;
        }
        transaction.commit();
        backStack.add(destination);
        dispatchOnNavigated();
    }

    /** Pops the current destination; false when only the start destination is left. */
    public boolean popBackStack() {
        return popTo(backStack.size() - 1);
    }

    /** Pops down to the top-most destinationId on the stack (that one too when inclusive); the start destination stays. */
    public boolean popBackStack(int destinationId, boolean inclusive) {
        int i = backStack.size() - 1;
        while (i >= 0 && backStack.get(i).id != destinationId) i--;
        return i >= 0 && popTo(inclusive ? i : i + 1);
    }

    public boolean navigateUp() {
        return popBackStack();
    }

    private boolean popTo(int size) {
        // Index 0 is never popped, so asking to pop the start destination returns false and the
        // stack keeps one entry; the library's controller can pop the start destination and leave
        // the stack empty.
        if (size < 1 || size >= backStack.size()) return false;
        fragmentManager.popBackStack(String.valueOf(size), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        pendingBackStackOperation = true;
        while (backStack.size() > size) backStack.remove(backStack.size() - 1);
        dispatchOnNavigated();
        return true;
    }

    private void dispatchOnNavigated() {
        for (OnNavigatedListener listener : new ArrayList<>(listeners)) listener.onNavigated(this, getCurrentDestination());
    }

    private NavDestination inflate(int graphResId) {
        Resources res = context.getResources();
        XmlResourceParser parser = res.getXml(graphResId);
        try {
            int type;
            do {
                type = parser.next();
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
            return inflate(res, parser);
        } catch (XmlPullParserException | IOException e) {
            throw new RuntimeException("Exception inflating " + res.getResourceName(graphResId), e);
        } finally {
            parser.close();
        }
    }

    /** Reads the element at the parser's position (<navigation>, <fragment> or <activity>) with its children. */
    private NavDestination inflate(Resources res, XmlResourceParser p) throws XmlPullParserException, IOException {
        NavDestination destination = "navigation".equals(p.getName()) ? new NavGraph() : new NavDestination();
        destination.activity = "activity".equals(p.getName());
        destination.id = p.getAttributeResourceValue(ANDROID_NS, "id", 0);
        destination.className = p.getAttributeValue(ANDROID_NS, "name");
        int labelId = p.getAttributeResourceValue(ANDROID_NS, "label", 0);
        destination.label = labelId != 0 ? res.getText(labelId) : p.getAttributeValue(ANDROID_NS, "label");
        if (destination instanceof NavGraph) {
            ((NavGraph) destination).startDestination = p.getAttributeResourceValue(APP_NS, "startDestination", 0);
        }
        int depth = p.getDepth();
        int type;
        NavDestination.Action action = null;
        while ((type = p.next()) != XmlPullParser.END_DOCUMENT && (type != XmlPullParser.END_TAG || p.getDepth() > depth)) {
            if (type != XmlPullParser.START_TAG) continue;
            String tag = p.getName();
            if ("argument".equals(tag)) {
                putDefault(p, p.getDepth() > depth + 1 && action != null ? action.defaultArguments : destination.defaultArguments);
            } else if ("action".equals(tag)) {
                action = new NavDestination.Action();
                action.destinationId = p.getAttributeResourceValue(APP_NS, "destination", 0);
                destination.actions.put(p.getAttributeResourceValue(ANDROID_NS, "id", 0), action);
            } else if ("fragment".equals(tag) || "activity".equals(tag) || "navigation".equals(tag)) {
                NavDestination child = inflate(res, p);
                child.parent = (NavGraph) destination;
                ((NavGraph) destination).nodes.put(child.id, child);
            }
        }
        return destination;
    }

    /** An <argument> with android:defaultValue puts that default, typed by app:argType (string when absent). */
    private static void putDefault(XmlResourceParser p, Bundle bundle) {
        String name = p.getAttributeValue(ANDROID_NS, "name");
        String value = p.getAttributeValue(ANDROID_NS, "defaultValue");
        if (value == null) return;
        String type = p.getAttributeValue(APP_NS, "argType");
        if ("integer".equals(type)) {
            bundle.putInt(name, Integer.decode(value));
        } else if ("reference".equals(type)) {
            bundle.putInt(name, p.getAttributeResourceValue(ANDROID_NS, "defaultValue", 0));
        } else if ("boolean".equals(type)) {
            bundle.putBoolean(name, Boolean.parseBoolean(value));
        } else if ("float".equals(type)) {
            bundle.putFloat(name, Float.parseFloat(value));
        } else if ("long".equals(type)) {
            bundle.putLong(name, Long.parseLong(value.endsWith("L") ? value.substring(0, value.length() - 1) : value));
        } else {
            bundle.putString(name, value);
        }
    }
}
