// Stand-in for AppCompat's PopupMenu under its readable name; the one implementation is z_2.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class PopupMenu extends z_2 {

    public PopupMenu(Context context, View anchor) {
        super(context, anchor);
    }
}
