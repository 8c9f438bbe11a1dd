// Stand-in for AndroidX Fragment under its readable name; all members live in s_2 (the shortened name).
package androidx.fragment.app;

public class Fragment extends s_2 {
}
