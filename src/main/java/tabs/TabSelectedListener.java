package tabs;

/** The app's tab-selected listener under another name; the one implementation is listeners.TabSelectedListener. */
public class TabSelectedListener extends listeners.TabSelectedListener {

    public TabSelectedListener(int kind, Object owner) {
        super(kind, owner);
    }
}
