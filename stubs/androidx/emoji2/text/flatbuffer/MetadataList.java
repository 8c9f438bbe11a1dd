// Stand-in for emoji2's flatbuffers MetadataList (its metadata items are vector slot 6).
package androidx.emoji2.text.flatbuffer;

import java.nio.ByteBuffer;

public final class MetadataList extends Table {
    public MetadataList(int position, ByteBuffer bb) {
        assign(position, bb);
    }

    public MetadataItem metadata(MetadataItem item, int index) {
        int o = a(6);
        if (o == 0) {
            return null;
        }
        int at = vector(o) + index * 4;
        item.assign(at + b.getInt(at), b);
        return item;
    }
}
