/*
 * Launcher activity that runs the access check and creates the ad manager on create, then releases
 * that manager on destroy.
 */
package org_test.my_app;

import android.app.Activity;
import android.os.Bundle;

/** The launcher activity: starts the access check and the interstitial ads. */
public class MainActivity extends Activity {
    private AdMobManager adMobManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new AppAccessChecker(this).checkAccess();
        adMobManager = new AdMobManager(this);
    }

    @Override
    protected void onDestroy() {
        // The ad manager is assigned only in onCreate, so this relies on onCreate having run
        // first.
        adMobManager.destroy();
        super.onDestroy();
    }
}
