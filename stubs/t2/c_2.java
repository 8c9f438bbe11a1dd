// Stand-in for emoji2's flatbuffers MetadataItem (id in slot 4, codepoints vector in slot 16).
package t2;

public final class c_2 extends Table {
    public int codepointsLength() {
        int o = a(16);
        return o != 0 ? vectorLength(o) : 0;
    }

    public int codepoint(int i) {
        int o = a(16);
        return o != 0 ? b.getInt(vector(o) + i * 4) : 0;
    }
}
