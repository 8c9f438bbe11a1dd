// Stand-in for AndroidX Fragment's SpecialEffectsController: only its Operation (type only).
package androidx.fragment.app;

public abstract class SpecialEffectsController {
    public static class Operation {
    }
}
