// Stand-in for a Pools.SimplePool (R8-merged, kind kept): a fixed-size pool array.
package k1;

public final class e_2 {
    public final Object[] a;
    public final int c;

    public e_2(int maxPoolSize, int kind) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.a = new Object[maxPoolSize];
        this.c = kind;
    }
}
