// Stand-in for android.viewbinding.ViewBinding (viewbinding library, not served): the one method the data-binding runtime implements.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
