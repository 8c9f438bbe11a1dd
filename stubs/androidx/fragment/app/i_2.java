// Stand-in for an AndroidX fragment special-effects operation (type only).
package androidx.fragment.app;

public class i_2 {
}
