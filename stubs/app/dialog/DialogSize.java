// Stand-in for AndroidX Slide under another name; the one implementation is transition.DialogSize.
package app.dialog;

public class DialogSize extends transition.DialogSize {

    public DialogSize(int slideEdge) {
        super(slideEdge);
    }
}
