// Stand-in for AndroidX appcompat's MenuBuilder (a support menu); only its Menu type is used here.
package l;

import android.view.Menu;

public abstract class o_2 implements Menu {
}
