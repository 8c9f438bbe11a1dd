// Stand-in for emoji2's MetadataRepo.Node: a trie of codepoints ending in the emoji's metadata.
package s2;

import android.util.SparseArray;

public final class x_2 {
    public final SparseArray<x_2> a;
    public a0_2 b;

    public x_2(int size) {
        this.a = new SparseArray<>(size);
    }

    public void a(a0_2 data, int start, int end) {
        int codepoint = data.a(start);
        x_2 node = a.get(codepoint);
        if (node == null) {
            node = new x_2(1);
            a.put(codepoint, node);
        }
        if (end > start) {
            node.a(data, start + 1, end);
        } else {
            node.b = data;
        }
    }
}
