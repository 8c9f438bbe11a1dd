// Stand-in for AndroidX collection's ArrayMap (a SimpleArrayMap).
package s;

public class b_2 extends k_2 {
}
