// Stand-in for AndroidX Transition's Slide (a slide transition from the given edge), on the platform Slide.
package androidx.transition;

public class Slide extends android.transition.Slide {

    public Slide(int slideEdge) {
        super(slideEdge);
    }
}
