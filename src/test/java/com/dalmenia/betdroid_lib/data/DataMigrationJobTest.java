/*
 * Checks that user data kept in Prefs is copied into a content provider when the config lists this
 * app's package for migration. Migrating writes that list into posApi before start; the test then
 * stores credentials and the auto-login flag, registers BwinComProvider under the authority it
 * names for the package, and runs BwinProvider.refreshLocalDB. Finally it queries the users table
 * and expects a single row carrying those values and a fixed target package.
 */
package com.dalmenia.betdroid_lib.data;

import com.dalmenia.betdroid.AppStartTest;
import com.dalmenia.betdroid.StandInApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.wrapper_bwincom.BwinComProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stored user data is written to the user-data provider a sister app reads, under this brand's authority. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DataMigrationJobTest.Migrating.class)
public class DataMigrationJobTest {

    /** The config names this app among the packages whose data is to be moved. */
    public static class Migrating extends StandInApplication {
        @Override
        protected void beforeAppStart() {
            // A one-element JSON array holding this app's package name.
            posApi.setConfigValue("SW:1", "SWDataMigration", "appPackagesTobeMigrated", "[\"" + getPackageName() + "\"]");
        }
    }

    @Test
    public void storedCredentialsAndFlagsMoveToTheProviderForTheSisterApp() throws Exception {
        AppStartTest.awaitConfig();
        Context app = BetdroidApplication.instance();
        Prefs.setEncryptedUserCredentials(app, "stored-credentials");
        Prefs.setAutoLogin(app, true);

        // the system creates the provider the manifest declares, under the authority the app names for its package
        String authority = new BwinComProvider().getProviderByPackage(app.getPackageName());
        Robolectric.setupContentProvider(BwinComProvider.class, authority);

        BwinProvider.getInstance().refreshLocalDB(app);

        Uri users = Uri.parse("content://" + authority + "/users");
        try (Cursor row = app.getContentResolver().query(users, null, null, null, null)) {
            // moveToFirst is false on an empty cursor, so this fails when nothing was written.
            assertTrue(row.moveToFirst());
            assertEquals(1, row.getCount());
            assertEquals("stored-credentials", row.getString(row.getColumnIndexOrThrow(BwinProvider.ssoKey)));
            // The auto-login flag is stored as the integer 1.
            assertEquals(1, row.getInt(row.getColumnIndexOrThrow(BwinProvider.isAutoLogin)));
            assertEquals("bwin.de.sports", row.getString(row.getColumnIndexOrThrow(BwinProvider.TARGET_PACKAGE)));
        }
    }
}
