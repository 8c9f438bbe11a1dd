// Stand-in for the Mobile Ads SDK's built ad request (zzdx), made from the builder's parameters.
package s5;

public final class b2_2 {
    public final a2_2 params;

    public b2_2(a2_2 params) {
        this.params = params;
    }
}
