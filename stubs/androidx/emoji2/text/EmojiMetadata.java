// Stand-in for emoji2's EmojiMetadata: item `index` of its repository's metadata list.
package androidx.emoji2.text;

import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;

import app.bloodtest.graph.DataHelper;

public final class EmojiMetadata {
    public final DataHelper mMetadataRepo;
    public final int mIndex;

    public EmojiMetadata(DataHelper repo, int index) {
        this.mMetadataRepo = repo;
        this.mIndex = index;
    }

    public MetadataItem getMetadataItem() {
        return ((MetadataList) mMetadataRepo.owner).metadata(new MetadataItem(), mIndex);
    }

    /** Number of codepoints of this emoji. */
    public int getCodepointsLength() {
        return getMetadataItem().codepointsLength();
    }

    public int getCodepointAt(int i) {
        return getMetadataItem().codepoints(i);
    }
}
