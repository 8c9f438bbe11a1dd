// Stand-in for AppCompat's MenuBuilder under another name; the one implementation is l.o_2 (this is the class a popup
// menu holds, so it can be taken as any of the three names).
package menu;

import android.content.Context;

public class MenuImpl extends popupmenu.PopupMenuModel {

    public MenuImpl(Context context) {
        super(context);
    }
}
