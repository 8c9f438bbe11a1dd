// Stand-in for the Mobile Ads SDK's client API factory (type only).
package s5;

public final class n_2 {
}
