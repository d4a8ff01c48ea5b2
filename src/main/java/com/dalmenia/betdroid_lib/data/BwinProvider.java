/*
 * Implements a content provider over a one-table SQLite database that holds a user's settings and
 * login values, and copies those settings from Prefs into it. onCreate derives the provider
 * authority from the app's package name, builds the content URIs and the UriMatcher, and opens a
 * writable database. query, update and delete accept only URIs recognised by that matcher. For
 * packages on the configured migration list, refreshLocalDB drops and recreates the table, reads
 * every value from Prefs, and inserts a single row through the content resolver. The most recently
 * created instance is kept in a static field so other code can reach it through getInstance.
 */
package com.dalmenia.betdroid_lib.data;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.crypt.CryptUtil;
import com.dalmenia.betdroid_lib.util.StringHelper;

import java.util.HashMap;

import app.logging.AppLogger;

/**
 * Routing lives in the static uriMatcher and the open connection in db, and onCreate populates
 * both.
 */
public class BwinProvider extends ContentProvider
{

    /**
     * This default authority is replaced by getProviderByPackage's result before any URI is built.
     */
    String PROVIDER_NAME = "com.dalmenia.wrapper_default.DefaultContentProvider";
    /**
     * Static and assigned by getProviderName, so it stays null until onCreate or
     * initialiseResolvers has run on some instance.
     */
    public static String URL = null;
    /**
     * Set by getProviderName. refreshLocalDB inserts into CONTENT_URI, so it must run on an
     * instance that has completed onCreate or initialiseResolvers.
     */
    public Uri CONTENT_URI = null;
    public Uri UPDATE_CONTENT_URI = null;

    // Users database keys
    public static final String TABLE_NAME = "users";
    /**
     * Each column-name constant is used as a ContentValues key, so it must match a column in
     * CREATE_DB_TABLE or the insert fails.
     */
    public static final String ssoKey = "ssoKey";
    public static final String decryptKey = "decryptKey";
    public static final String sliderGamesEnabled = "sliderGamesEnabled";
    public static final String isAutoLogin = "isAutoLogin";
    public static final String isFingerprintLogin = "isFingerprintLogin";
    public static final String isDataMigrated = "isDataMigrated";
    public static final String isSliderAnimated = "isSliderAnimated";
    public static final String WEB_LANG_PREF = "WEB_LANG_PREF";
    public static final String USER_CURRENCY_KEY = "USER_CURRENCY_KEY";
    public static final String FAVOURITES = "FAVOURITES";
    public static final String TARGET_PACKAGE = "TARGET_PACKAGE";
    public static final String LAST_SHOWN_SLIDER_GAME_PROMPTER_VERSION = "LAST_SHOWN_SLIDER_GAME_PROMPTER_VERSION";
    public static final String RATE_APP_PENDING = "RATE_APP_PENDING";
    public static final String CANCEL_COUNT = "CANCEL_COUNT";
    public static final String LAUNCH_COUNT = "LAUNCH_COUNT";
    public static final String RATING_GIVEN = "RATING_GIVEN";

    public static final String APP_VERSION_CODE = "APP_VERSION_CODE";
    public static final String LAST_VERSION_APP_KEY = "LAST_VERSION_APP_KEY";
    public static final String FAST_LOGIN_REQUEST_SHOWN = "FAST_LOGIN_REQUEST_SHOWN";
    public static final String EMAIL_KEY = "EMAIL_KEY";
    public static final String SMS_KEY = "SMS_KEY";
    public static final String MARKETING_NOTIFICATION_ENABLED_KEY = "MARKETING_NOTIFICATION_ENABLED_KEY";
    public static final String PUSH_NOTIFICATIONS_ENABLED_KEY = "PUSH_NOTIFICATIONS_ENABLED_KEY";

    public static final String userName = "name";
    public static final String password = "password";
    /**
     * Column used as the default sort order in query.
     */
    static final String id = "id";
    static final int uriCode = 1;
    public static UriMatcher uriMatcher;
    private static HashMap<String, String> values;
    /**
     * Raising this number makes DatabaseHelper.onUpgrade drop and recreate the table, which loses
     * every stored row.
     */
    static final int DATABASE_VERSION = 1;
    DatabaseHelper dbHelper;
    /**
     * Each constructed instance overwrites this field, so getInstance returns the most recently
     * created provider.
     */
    public static BwinProvider bwinProvider;

    public BwinProvider()
    {
        bwinProvider = this;
    }

    /**
     * @return BwinProvider instance.
     */
    public static BwinProvider getInstance()
    {
        return bwinProvider;
    }

    String DATABASE_NAME = "UserDB";

    /**
     * Resolves the provider authority for the app package and builds the content URIs
     *
     * @param context application context
     */
    private String getProviderName( Context context )
    {
        PROVIDER_NAME = getProviderByPackage( context.getPackageName() );
        URL = "content://" + PROVIDER_NAME + "/" + TABLE_NAME;
        CONTENT_URI = Uri.parse( URL );
        UPDATE_CONTENT_URI = Uri.parse( URL + "/" + 1 );
        return PROVIDER_NAME;
    }

    /**
     * Schema of the single users table. id autoincrements, so rows are numbered from 1. Boolean
     * settings are stored as INTEGER 0 or 1.
     */
    final String CREATE_DB_TABLE =

            " CREATE TABLE " + TABLE_NAME +
                    " (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    " ssoKey TEXT , " +
                    "decryptKey TEXT , " +
                    "sliderGamesEnabled INTEGER, " +
                    "isSliderAnimated INTEGER, " +
                    "isAutoLogin INTEGER, " +
                    "WEB_LANG_PREF TEXT , " +
                    "USER_CURRENCY_KEY TEXT , " +
                    "TARGET_PACKAGE TEXT , " +
                    "FAVOURITES TEXT , " +
                    "LAST_SHOWN_SLIDER_GAME_PROMPTER_VERSION TEXT, " +
                    "RATE_APP_PENDING INTEGER, " +
                    "FAST_LOGIN_REQUEST_SHOWN INTEGER, " +
                    "RATING_GIVEN INTEGER, " +
                    "APP_VERSION_CODE INTEGER, " +
                    "CANCEL_COUNT INTEGER, " +
                    "LAUNCH_COUNT INTEGER, " +
                    "LAST_VERSION_APP_KEY INTEGER, " +
                    "EMAIL_KEY INTEGER, " +
                    "SMS_KEY INTEGER, " +
                    "MARKETING_NOTIFICATION_ENABLED_KEY INTEGER, " +
                    "PUSH_NOTIFICATIONS_ENABLED_KEY INTEGER, " +
                    "isFingerprintLogin INTEGER, " +
                    "isDataMigrated INTEGER " +
                    " );";

    final String DELETE_FROM_TABLE = "DELETE FROM " + TABLE_NAME;

    public String getProviderByPackage( String packageName ) {

        // Each group of related package names maps to one authority, and any package not listed
        // gets the default authority. The method writes PROVIDER_NAME as well as returning it, so
        // calling it changes this instance's authority immediately.
        switch ( packageName ) {

            case "com.dalmenia.betdroid":
            case "com.dalmenia.betdroid_beta":
            case "bwin.de.sports":
            case "bwin.de.sports_beta":
                PROVIDER_NAME = "com.dalmenia.wrapper_bwincom.BwinComProvider";
                break;
            case "com.sportingbet.sportbook":
            case "com.sportingbet.sportbook_beta":
            case "de.sportingbet.sports":
            case "de.sportingbet.sports_beta":
                PROVIDER_NAME = "com.dalmenia.wrapper_sportingbetcom.SBcomContentProvider";
                break;
            case "com.dalmenia.betdroid_vip":
            case "com.dalmenia.betdroid_vip_beta":
            case "de.bpremium.sports":
            case "de.bpremium.sports_beta":
                PROVIDER_NAME = "com.dalmenia.wrapper_premium.BwinPremiumProvider";
                break;
            case "com.dalmenia.betdroid_gb":
            case "com.dalmenia.betdroid_gb_beta":
            case "de.gamebookers.sports":
            case "de.gamebookers.sports_beta":
                PROVIDER_NAME = "com.dalmenia.wrapper_gamebookers.GBcomContentProvider";
                break;
            case "bwin.de.slots":
            case "bwin.de.slots_beta":
            case "com.ralvetro.casino":
            case "com.ralvetro.casino.ent":
                PROVIDER_NAME = "com.dalmenia.cas_wrapper_bwin_com.CasBwinComProvider";
                break;
            case "de.bpremium.slots":
            case "de.bpremium.slots_beta":
            case "com.premium.casino":
            case "com.premium.casino.ent":
                PROVIDER_NAME = "com.dalmenia.cas_wrapper_premium.CasPremiumProvider";
                break;
            case "de.sportingbet.slots":
            case "de.sportingbet.slots_beta":
            case "com.sportingbet.casinowrp":
            case "com.sportingbet.casinowrp.ent":
                PROVIDER_NAME = "com.dalmenia.cas_wrapper_sbet_cee.CasSbetCEEProvider";
                break;
            case "de.partyslots.slots":
            case "de.partyslots.slots_beta":
            case "com.partycasino.casino":
            case "com.partycasino.casino.ent":
                PROVIDER_NAME = "com.dalmenia.cas_wrapper_party.CasPartyProvider";
                break;
            default:
                PROVIDER_NAME = "com.dalmenia.wrapper_default.dummy";
                break;
        }
        return PROVIDER_NAME;
    }

    /**
     * A non-static inner class because it reads DATABASE_NAME and CREATE_DB_TABLE from the
     * enclosing provider instance.
     */
    public class DatabaseHelper extends SQLiteOpenHelper
    {

        public DatabaseHelper( Context context )
        {
            super( context, DATABASE_NAME, null, DATABASE_VERSION );
        }

        @Override
        public void onCreate( SQLiteDatabase sqLiteDatabase ) {
            // SQLiteOpenHelper calls this only when the database is first created.
            sqLiteDatabase.execSQL( CREATE_DB_TABLE );
        }

        @Override
        public void onUpgrade(
                SQLiteDatabase sqLiteDatabase,
                int oldVersion,
                int newVersion ) {
            // An upgrade discards all stored data instead of migrating columns.
            sqLiteDatabase.execSQL( "DROP TABLE IF EXISTS " + TABLE_NAME );
            onCreate( sqLiteDatabase );
        }
    }

    @Override
    public boolean onCreate() {

        Context context = getContext();
        // Assigned again here as well as in the constructor, so getInstance returns the provider
        // that owns the matcher and database.
        bwinProvider = this;
        PROVIDER_NAME = getProviderName( context );

        // The matcher is static, so a later onCreate or initialiseResolvers on any instance
        // replaces it for every instance.
        uriMatcher = new UriMatcher( UriMatcher.NO_MATCH );

        uriMatcher.addURI( PROVIDER_NAME, TABLE_NAME, uriCode );
        uriMatcher.addURI( PROVIDER_NAME, TABLE_NAME + "/*", uriCode );

        dbHelper = new DatabaseHelper( context );
        try {
            // getWritableDatabase may throw. Only the cannot-open case is logged, any other
            // exception is caught silently, and in both cases db stays null.
            db = dbHelper.getWritableDatabase();
        }
        catch (Exception e) {
          if ( e instanceof SQLiteCantOpenDatabaseException ) {
            AppLogger.log(AppLogger.LogCategory.View, e + "");
          }
        }

        // Startup counts as successful only when a database was opened.
        return db != null;
    }

    /**
     * Converts true to 1 and false to 0 for the INTEGER boolean columns.
     */
    public int returnIntFromBoolean( boolean boolVal ){
        return boolVal ? 1 : 0;
    }

    /**
     * Saving all the migrated data from Prefs to User DB
     * @param context application context
     */
    public void refreshLocalDB( Context context ) {
        String packageName;
        packageName = context.getPackageName();
        // Only packages on the configured migration list are processed, and any other package
        // leaves the database untouched.
        if (packageName != null && AppConfig.instance().getAppPackagesTobeMigratedList().contains( packageName )){

            // The table is cleared before the SSO check below, so a listed package with no stored
            // SSO key ends up with an empty table.
            if ( getInstance() != null ) {
                getInstance().deleteAllRecords();
            }

            // Find out if user auto-login enabled
            boolean isUserAutoLoginEnabled = Prefs.isAutoLogin(context);

            // Find out if fingerprint login enabled
            boolean isFingerprintEnabled = Prefs.isFingerprintLogin(context);

            // Find out if slider games are enabled
            boolean isSliderAnimationEnabled = Prefs.isSliderGameEnabled( context );

            // Find out if the slider is animated
            boolean isSliderAnimatedEnabled = Prefs.isSliderAnimated( context );

            // Retrieving SSO key
            String ssoKeyValue = Prefs.getEncryptedUserCredentials( context );

            // Retrieving favourites list
            String favouritesList = Prefs.getFavouritesList();

            // Fetching user currency
            String userCurrencyKey = Prefs.getLastUserCurrency( context );

            // Find version for which gaming slider prompter has last been shown
            String sliderGamesEnabledVersion = Prefs.getLastShownSliderGamePrompterVersion( context );

            // Rate app parameters...
            // Filling value for "rate_app_pending"
            int rateAppPending = returnIntFromBoolean( Prefs.isRateAppPending( context ));

            String decryptedSSoKey = null;

            // Nothing is migrated without a stored SSO key
            if ( ssoKeyValue == null || StringHelper.isEmptyString( ssoKeyValue )) {
                return;
            }
            // Both the stored value and the result of CryptUtil.decrypt are kept, in the ssoKey
            // and decryptKey columns respectively.
            decryptedSSoKey = CryptUtil.decrypt( ssoKeyValue );

            // Filling value for "cancel_count"
            int cancelCount = Prefs.getCancelCount( context );

            // Filling value for "launch_count"
            int launchCount = Prefs.getLaunchCount( context );

            // Filling Version Code Value
            int versionCode = Prefs.getVersionCode( context );

            //Filling Last app version value
            int lastVersionCodeApp = Prefs.getLastVersionCodeApp( context );
            // Boolean preferences become 0 or 1 here because the schema stores them as INTEGER.
            int isFastLoginRequestShown = returnIntFromBoolean( Prefs.isFastLoginRequestShown( context ));

            // Filling value for "rating_given"
            int isRatingGiven = returnIntFromBoolean( Prefs.isRatingGiven( context ));

            // Filling Email, SMS, Marketing and Push notification values
            int isEmailNotificationEnabled = returnIntFromBoolean( Prefs.isEmailNotificationChecked(context ));
            int isSMSNotificationEnabled = returnIntFromBoolean( Prefs.isSMSNotificationChecked(context ));
            int isMarketingNotificationEnabled = returnIntFromBoolean( Prefs.isMarketingNotificationEnabled(context ));
            int isPushNotificationEnabled = returnIntFromBoolean( Prefs.isPushNotificationChecked(context ));

            // Every key is one of the column-name constants. An unknown key makes db.insert return
            // -1, and insert then throws SQLiteException.
            ContentValues values = new ContentValues( );
            values.put( ssoKey, ssoKeyValue );
            values.put( isAutoLogin, isUserAutoLoginEnabled ? 1 : 0 );
            values.put( isFingerprintLogin, isFingerprintEnabled ? 1 : 0 );
            values.put( decryptKey, decryptedSSoKey );
            values.put( sliderGamesEnabled, isSliderAnimationEnabled ? 1 : 0);
            values.put( isSliderAnimated, isSliderAnimatedEnabled ? 1 : 0);

            // Filling app version code value
            values.put( APP_VERSION_CODE, versionCode);

            // Filling last app version value
            values.put( LAST_VERSION_APP_KEY, lastVersionCodeApp);
            values.put( CANCEL_COUNT, cancelCount);
            values.put( LAUNCH_COUNT, launchCount);
            values.put( FAST_LOGIN_REQUEST_SHOWN, isFastLoginRequestShown);
            values.put( RATE_APP_PENDING, rateAppPending);
            values.put( RATING_GIVEN, isRatingGiven);

            // Filling 'email, sms, marketing and push notification'
            values.put( EMAIL_KEY, isEmailNotificationEnabled);
            values.put( SMS_KEY, isSMSNotificationEnabled);
            values.put( MARKETING_NOTIFICATION_ENABLED_KEY, isMarketingNotificationEnabled);
            values.put( PUSH_NOTIFICATIONS_ENABLED_KEY, isPushNotificationEnabled);
            values.put( FAVOURITES, favouritesList);
            values.put( USER_CURRENCY_KEY, userCurrencyKey);
            values.put( LAST_SHOWN_SLIDER_GAME_PROMPTER_VERSION, sliderGamesEnabledVersion );
            // Stores the package chosen by getTargetPackage, which for an unlisted package is this
            // app's own package name.
            values.put( TARGET_PACKAGE, getTargetPackage() );

            // Goes through the content resolver rather than writing to db directly, so the row
            // lands in the provider that holds CONTENT_URI's authority and a change notification
            // is sent.
            BetdroidApplication.instance().getContentResolver().insert(CONTENT_URI, values);
        }
    }

    /**
     * @return package name mapped from this app's package, or this app's package name
     */
    public String getTargetPackage(){

        // Starts from this app's own package name, so any package without a case below is returned
        // unchanged.
        String targetPackage = ""+getContext().getPackageName();
        // Only source packages have cases here. The target package names themselves have none, so
        // they map to themselves.
        switch ( getContext().getPackageName() ) {

            case "com.dalmenia.betdroid":
            case "com.dalmenia.betdroid_beta":
                targetPackage = "bwin.de.sports";
                break;
            case "com.dalmenia.betdroid_vip":
            case "com.dalmenia.betdroid_vip_beta":
                targetPackage = "de.bpremium.sports";
                break;
            case "com.dalmenia.betdroid_gb":
            case "com.dalmenia.betdroid_gb_beta":
                targetPackage = "de.gamebookers.sports";
                break;
            case "com.sportingbet.sportbook":
            case "com.sportingbet.sportbook_beta":
                targetPackage = "de.sportingbet.sports";
                break;
            case "com.ralvetro.casino":
            case "com.ralvetro.casino.ent":
                targetPackage = "bwin.de.slots";
                break;
            case "com.premium.casino":
            case "com.premium.casino.ent":
                targetPackage = "de.bpremium.slots";
                break;
            case "com.sportingbet.casinowrp":
            case "com.sportingbet.casinowrp.ent":
                targetPackage = "de.sportingbet.slots";
                break;
            case "com.partycasino.casino":
            case "com.partycasino.casino.ent":
                targetPackage = "de.partyslots.slots";
                break;

        }
        return targetPackage;
    }

    /**
     * Shared handle used by query, insert, update and delete. getDb and getReadableDb reassign it,
     * and deleteAllRecords opens it if it is still null.
     */
    private SQLiteDatabase db;

    @Override
    public Cursor query(
            Uri uri,
            String[] projection,
            String selection,
            String[] selectionArgs,
            String sortOrder )
    {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // Both matched URI forms query the whole users table. The trailing segment of a row URI is
        // not applied as an id filter, so callers narrow results only through selection.
        queryBuilder.setTables( TABLE_NAME );
        switch ( uriMatcher.match( uri ) )
        {
            case uriCode:
                queryBuilder.setProjectionMap( values );
                break;
            default:
                // A URI with any other authority or path is rejected before the database is
                // touched.
                throw new IllegalArgumentException( "Unknown URI " + uri );
        }

        if ( sortOrder == null || sortOrder.isEmpty() ) {
            // Without a caller-supplied order, rows come back in ascending id order.
            sortOrder = id;
        }

        Cursor c = queryBuilder.query( db, projection, selection, selectionArgs, null, null, sortOrder );

        // Lets the cursor observe change notifications on the queried URI, which insert, update
        // and delete send.
        c.setNotificationUri( getContext().getContentResolver(), uri );
        return c;
    }

    @Override
    public String getType( Uri uri ) {
        switch ( uriMatcher.match( uri ) )
        {

            case uriCode:
                // Both URI forms report the same directory MIME type.
                return "vnd.android.cursor.dir/users";
            default:
                throw new IllegalArgumentException( "Unsupported URI: " + uri );
        }
    }

    @Override
    public Uri insert( Uri uri, ContentValues values) {

        // Unlike query, update and delete, this method does not check the URI, and the row always
        // goes into TABLE_NAME. The empty nullColumnHack matters only when values is empty.
        long rowID = db.insert( TABLE_NAME, "", values );
        if ( rowID > 0 ) {
            Uri _uri = ContentUris.withAppendedId( CONTENT_URI, rowID );
            getContext().getContentResolver().notifyChange( _uri, null );
            return _uri;
        }

        // A failed insert surfaces as an exception, never as a null return.
        throw new SQLiteException( "Failed to add a record into " + uri );
    }

    @Override
    public int delete(
            Uri uri,
            String selection,
            String[] selectionArgs )
    {
        int count = 0;
        switch ( uriMatcher.match( uri ) )
        {
            case uriCode:
                // A null selection deletes every row.
                count = db.delete( TABLE_NAME, selection, selectionArgs );
                break;
            default:
                throw new IllegalArgumentException( "Unknown URI " + uri );
        }

        // The change notification is sent even when no row was deleted.
        getContext().getContentResolver().notifyChange( uri, null );
        return count;
    }

    /**
     * Deleting all records from User Table in local DB
     */
    public void deleteAllRecords() {
        // Opens its own helper when onCreate left db null. Only db is replaced here, while
        // dbHelper stays as it was.
        if (db == null) {
            DatabaseHelper helper = new DatabaseHelper(getContext());
            db = helper.getWritableDatabase();
        }
        // Empties the table by dropping it and recreating it from CREATE_DB_TABLE, not by deleting
        // rows.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL(CREATE_DB_TABLE);
    }

    @Override
    public int update(
            Uri uri,
            ContentValues values,
            String selection,
            String[] selectionArgs )
    {
        int count = 0;

        switch ( uriMatcher.match( uri ) )
        {
            case uriCode:
                count = db.update( TABLE_NAME, values, selection, selectionArgs );
                break;
            default:
                throw new IllegalArgumentException( "Unknown URI " + uri );
        }
        // The change notification is sent even when count is 0.
        getContext().getContentResolver().notifyChange( uri, null );
        return count;
    }

    /**
     * Creates a helper with the given context if none exists yet, then replaces the shared db
     * handle, so all provider operations after this call use the connection returned here.
     */
    public SQLiteDatabase getDb(Context context) {
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper( context );
        }
        db = dbHelper.getWritableDatabase();
        return db;
    }

    /**
     * Also replaces the shared db handle, so later provider operations use whatever connection
     * getReadableDatabase returns.
     */
    public SQLiteDatabase getReadableDb( Context context ) {
        if (dbHelper == null) {
            dbHelper = new DatabaseHelper( context );
        }
        db = dbHelper.getReadableDatabase();
        return db;
    }

    /**
     * Builds the authority, URIs and matcher the same way onCreate does but opens no database. db
     * remains null until getDb, getReadableDb or deleteAllRecords opens one.
     */
    public void initialiseResolvers(Context context) {
        PROVIDER_NAME = getProviderName( context );

        uriMatcher = new UriMatcher( UriMatcher.NO_MATCH );
        uriMatcher.addURI( PROVIDER_NAME, TABLE_NAME, uriCode );
        uriMatcher.addURI( PROVIDER_NAME, TABLE_NAME + "/*", uriCode );
    }
}
