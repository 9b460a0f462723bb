// Stand-in for androidx.viewbinding.ViewBinding (not served here): what every generated binding is.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
