// Stand-in for AppCompat's SupportMenuInflater (R8-shortened name), on the platform MenuInflater.
package k;

import android.content.Context;
import android.view.MenuInflater;

public class k_2 extends MenuInflater {

    public k_2(Context context) {
        super(context);
    }
}
