// Stand-in for emoji2's flatbuffers MetadataList (its metadata items are vector slot 6).
package t2;

import java.nio.ByteBuffer;

public final class b_2 extends Table {
    public b_2(int position, ByteBuffer bb) {
        assign(position, bb);
    }

    public c_2 b(c_2 item, int index) {
        int o = a(6);
        if (o == 0) {
            return null;
        }
        int at = vector(o) + index * 4;
        item.assign(at + b.getInt(at), b);
        return item;
    }
}
