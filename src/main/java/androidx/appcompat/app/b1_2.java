package androidx.appcompat.app;

/**
 * Merged class; kind selects its role. 18: the ad request builder, m holds its parameters.
 */
public final class b1_2 {
    public final int l;
    public Object m;

    public b1_2(int kind) {
        this.l = kind;
        switch (kind) {
            case 18:
                this.m = new s5.a2_2();
                break;
            default:
                break;
        }
    }
}
