// Stand-in for AppCompat's MenuBuilder under another name; the one implementation is l.o_2.
package popupmenu;

import android.content.Context;

public class PopupMenuModel extends l.o_2 {

    public PopupMenuModel(Context context) {
        super(context);
    }
}
