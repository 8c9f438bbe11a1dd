// Stand-in for the flatbuffers Table bundled in emoji2: position a in buffer b, vtable reads through ByteBufferTable.
package androidx.emoji2.text.flatbuffer;

import java.nio.ByteBuffer;

import app.buffer.ByteBufferTable;

public abstract class Table extends ByteBufferTable {
    public int a;
    public ByteBuffer b;

    public final void assign(int position, ByteBuffer bb) {
        a = position;
        b = bb;
        buffer = bb;
        offset = position - bb.getInt(position);
        limit = bb.getShort(offset);
    }

    /** Offset of a field from the table start, or 0 when absent. */
    public final int a(int vtableOffset) {
        return readShort(vtableOffset);
    }

    public final int vector(int fieldOffset) {
        fieldOffset += a;
        return fieldOffset + b.getInt(fieldOffset) + 4;
    }

    public final int vectorLength(int fieldOffset) {
        fieldOffset += a;
        return b.getInt(fieldOffset + b.getInt(fieldOffset));
    }
}
