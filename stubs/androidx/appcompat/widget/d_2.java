// Stand-in for an R8-merged library animator listener (kind 7: a state-list animator's end listener; its owner keeps no running animator here).
package androidx.appcompat.widget;

import android.animation.AnimatorListenerAdapter;

public final class d_2 extends AnimatorListenerAdapter {
    public final int a;
    public final Object b;

    public d_2(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }
}
