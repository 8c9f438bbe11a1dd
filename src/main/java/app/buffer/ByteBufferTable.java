package app.buffer;

import java.nio.ByteBuffer;

import app.shared.SharedStateHolder;

public abstract class ByteBufferTable {

    public ByteBuffer buffer;
    public int limit;
    public int offset;
    public int flags;

    /**
     * Every table construction ensures the shared holder exists, creating it on first use.
     */
    public ByteBufferTable() {
        if (SharedStateHolder.instance == null) {
            SharedStateHolder.instance = new SharedStateHolder();
        }
    }

    // Reads a short relative to offset, or 0 when the index is past the limit
    public final int readShort(int i) {
        return i < limit ? buffer.getShort(offset + i) : 0;
    }
}
