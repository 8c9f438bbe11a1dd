// Stand-in for emoji2's MetadataRepo.Node: a trie of codepoints ending in the emoji's metadata.
package s2;

import android.util.SparseArray;

import androidx.emoji2.text.EmojiMetadata;

public final class x_2 {
    public final SparseArray<x_2> mChildren;
    public EmojiMetadata mData;

    public x_2(int size) {
        this.mChildren = new SparseArray<>(size);
    }

    public void put(EmojiMetadata data, int start, int end) {
        int codepoint = data.getCodepointAt(start);
        x_2 node = mChildren.get(codepoint);
        if (node == null) {
            node = new x_2(1);
            mChildren.put(codepoint, node);
        }
        if (end > start) {
            node.put(data, start + 1, end);
        } else {
            node.mData = data;
        }
    }
}
