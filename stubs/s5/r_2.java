// Stand-in for the Mobile Ads SDK's flag holder (d.c reads a flag). Inert: every flag reads as off.
package s5;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Reader c = new Reader();

    public static final class Reader {
        public Object a(Object key) {
            return Boolean.FALSE;
        }
    }
}
