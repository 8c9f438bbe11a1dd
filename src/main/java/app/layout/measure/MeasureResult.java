package app.layout.measure;

import java.util.Map;

public interface MeasureResult {
    Map getAlignmentLines();

    int getHeight();

    int getWidth();

    /**
     * Width and height are the reported size. placeChildren positions the children.
     */
    void placeChildren();
}
