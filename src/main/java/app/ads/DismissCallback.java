/*
 * Single-method listener invoked to signal a dismissal.
 */
package app.ads;

public interface DismissCallback {

    void onDismiss();

}
