// Stand-in for the Mobile Ads SDK's server flag store. Inert: every flag reads as off.
package client;

public final class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();
    public final Reader flagReader = new Reader();

    public static final class Reader {
        public Object get(Object key) {
            return Boolean.FALSE;
        }
    }
}
