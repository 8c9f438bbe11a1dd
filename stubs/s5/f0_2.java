// Stand-in for the Mobile Ads SDK's ad loader (IAdLoader); inert, it loads nothing.
package s5;

public final class f0_2 implements c0_2 {
    public Object lastRequest;

    @Override
    public void O2(Object request) {
        lastRequest = request;
    }
}
