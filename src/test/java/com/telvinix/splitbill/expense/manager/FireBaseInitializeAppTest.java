/*
 * Checks app startup against the application Robolectric creates. The app's singleton must be that
 * application, the ad and file settings must come from an environment variable, and the
 * install-source check must accept the store's package name but reject another installer.
 */
package com.telvinix.splitbill.expense.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.splitbill.expense.manager.utils.EUGeneralHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FireBaseInitializeAppTest {

    @Test
    public void manifestApplicationStartsWithNativeSettingAndNoStoreInstall() {
        assertSame(RuntimeEnvironment.getApplication(), FireBaseInitializeApp.getInstance());
        // The environment variable holds two values separated by "::". The first must match the ad
        // id and the second the file URL that was set at startup.
        String[] setting = System.getenv("SPLITBILL_NATIVE_CONFIG").split("::");
        assertEquals(setting[0], EUGeneralHelper.ad_mob_pub_id);
        assertEquals(setting[1], EUGeneralHelper.file_url);
        // Reading with a default of true and getting false shows that startup wrote false; no
        // install source is set in this test.
        assertFalse(FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", true));
    }

    @Test
    public void onlyTheListedStoresCountAsStoreInstalls() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setInstallSourceInfo(RuntimeEnvironment.getApplication().getPackageName(), "COM.ANDROID.VENDING", "COM.ANDROID.VENDING");
        assertTrue(FireBaseInitializeApp.isInstalledViaGooglePlay(RuntimeEnvironment.getApplication()));
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setInstallSourceInfo(RuntimeEnvironment.getApplication().getPackageName(), "com.example.sideload", "com.example.sideload");
        assertFalse(FireBaseInitializeApp.isInstalledViaGooglePlay(RuntimeEnvironment.getApplication()));
    }
}
