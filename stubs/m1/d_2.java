// Stand-in for ConstraintLayout's ConstraintAnchor: owner d, type e, target f, margin (e()).
package m1;

public class d_2 {
    public enum Type {
        NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y
    }

    public final f_2 d;
    public final Type e;
    public d_2 f;
    public int margin;

    public d_2(f_2 owner, Type type) {
        this.d = owner;
        this.e = type;
    }

    public int e() {
        return margin;
    }
}
