// Stand-in for AndroidX Fragment's special-effects info (DefaultSpecialEffectsController's): completeSpecialEffect() completes the effect once.
package androidx.fragment.app;

public class SpecialEffectsInfo {
    public final Runnable onComplete;
    public boolean completed;

    public SpecialEffectsInfo(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    public void completeSpecialEffect() {
        if (!completed) {
            completed = true;
            onComplete.run();
        }
    }
}
