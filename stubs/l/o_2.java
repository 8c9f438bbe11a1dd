// Stand-in for AppCompat's MenuBuilder (R8-shortened name), on the platform's own MenuBuilder.
package l;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

public class o_2 extends MenuBuilder {

    public o_2(Context context) {
        super(context);
    }
}
