/*
 * Checked exception carrying a message and, optionally, the exception that caused it.
 */
package app.ads2;

public final class AdException extends Exception {

    public AdException(String s) {
        super(s);
    }

    public AdException(String s, Exception e) {
        super(s, e);
    }
}
