// Stand-in for Google Play services' "services not available" checked exception.
package app.errors;

public final class AdIdUnavailableException extends Exception {
    public AdIdUnavailableException(String message) {
        super(message);
    }
}
