// Stand-in for emoji2's EmojiMetadata: item `index` of its repository's metadata list.
package s2;

import app.bloodtest.graph.DataHelper;

public final class a0_2 {
    public final DataHelper a;
    public final int b;

    public a0_2(DataHelper repo, int index) {
        this.a = repo;
        this.b = index;
    }

    public t2.c_2 c() {
        return ((t2.b_2) a.owner).b(new t2.c_2(), b);
    }

    /** Number of codepoints of this emoji. */
    public int b() {
        return c().codepointsLength();
    }

    public int a(int i) {
        return c().codepoint(i);
    }
}
