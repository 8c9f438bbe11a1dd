/*
 * Ties the banner AdView held by subclasses to the activity lifecycle, so it is paused, resumed
 * and destroyed along with the screen. Each call is skipped while no ad view has been assigned.
 */
package app.yut.bloodtestbook;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

public class BaseActivity extends AppCompatActivity {

    public AdView adView;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
