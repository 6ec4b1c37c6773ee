// Stand-in for androidx.navigation 1.0.0-alpha (NavDirections), implemented by the checked-in Safe-Args *Directions classes.
package androidx.navigation;

import android.os.Bundle;

public interface NavDirections {
    int getActionId();

    Bundle getArguments();
}
