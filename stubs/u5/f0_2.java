// Stand-in for the Mobile Ads SDK's error log h(String, Throwable); the same as logging.AdLog.error.
package u5;

public final class f0_2 {
    public static void h(String message, Throwable t) {
        logging.AdLog.error(message, t);
    }
}
