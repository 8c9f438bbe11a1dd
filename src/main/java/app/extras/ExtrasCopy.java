package app.extras;

/**
 * A copy of a {@link BaseExtras} whose entries are copied in at construction.
 */
public final class ExtrasCopy extends BaseExtras {

    /**
     * Constructs a new instance of {@link ExtrasCopy}.
     *
     * @param initialExtras The {@link BaseExtras} whose entries are copied
     */
    public ExtrasCopy(BaseExtras initialExtras) {
        // Copies entries once; a null initialExtras throws NullPointerException here.
        this.extras.putAll(initialExtras.extras);
    }
}
