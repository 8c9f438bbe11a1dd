// Stand-in for AndroidX TransitionSet (a fragment's enter transition), on the platform TransitionSet. The same class is
// reached as config.ContentConfig, dialog.ContentConfig and app.dialog.ContentConfig, each adding with its own name.
package transition;

import android.transition.Transition;
import android.transition.TransitionSet;

public class ContentConfig extends TransitionSet {

    public final ContentConfig add(Transition transition) {
        addTransition(transition);
        return this;
    }

    public final ContentConfig setDialog(Transition transition) {
        return add(transition);
    }

    public final ContentConfig I(Transition transition) {
        return add(transition);
    }
}
