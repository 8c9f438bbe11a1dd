// Stand-in for AndroidX Slide (a slide transition from the given edge), on the platform Slide. Also reached as
// config.DialogSize, dialog.DialogSize and app.dialog.DialogSize.
package transition;

import android.transition.Slide;

public class DialogSize extends Slide {

    public DialogSize(int slideEdge) {
        super(slideEdge);
    }
}
