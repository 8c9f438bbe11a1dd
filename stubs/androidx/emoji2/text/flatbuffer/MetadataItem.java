// Stand-in for emoji2's flatbuffers MetadataItem (id in slot 4, codepoints vector in slot 16).
package androidx.emoji2.text.flatbuffer;

public final class MetadataItem extends Table {
    public int codepointsLength() {
        int o = a(16);
        return o != 0 ? vectorLength(o) : 0;
    }

    public int codepoints(int i) {
        int o = a(16);
        return o != 0 ? b.getInt(vector(o) + i * 4) : 0;
    }
}
