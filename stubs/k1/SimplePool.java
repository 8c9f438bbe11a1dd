// Stand-in for Pools.SimplePool, AndroidX Core's and ConstraintLayout's merged by R8 (kind kept): a fixed-size pool array.
package k1;

public final class SimplePool {
    public final Object[] mPool;
    public final int kind;

    public SimplePool(int maxPoolSize, int kind) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.mPool = new Object[maxPoolSize];
        this.kind = kind;
    }
}
