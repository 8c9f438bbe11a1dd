// Stand-in for the Mobile Ads SDK's ad-request parameters (AdRequest.Builder's payload): keywords and extras it is given.
package s5;

import android.os.Bundle;

import java.util.HashSet;

public final class a2_2 {
    public final HashSet<String> keywords = new HashSet<>();
    public final Bundle extras = new Bundle();
}
