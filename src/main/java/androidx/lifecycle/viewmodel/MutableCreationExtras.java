package androidx.lifecycle.viewmodel;

/**
 * A copy of a {@link CreationExtras} whose entries are copied in at construction.
 */
public final class MutableCreationExtras extends CreationExtras {

    /**
     * Constructs a new instance of {@link MutableCreationExtras}.
     *
     * @param initialExtras The {@link CreationExtras} whose entries are copied
     */
    public MutableCreationExtras(CreationExtras initialExtras) {
        // Copies entries once; a null initialExtras throws NullPointerException here.
        this.map.putAll(initialExtras.map);
    }
}
