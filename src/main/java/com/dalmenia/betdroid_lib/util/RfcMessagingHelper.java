/*
 * Keeps server-supplied notice messages grouped by trigger ("onStart", "onActive", "onLogin",
 * "onLogout"). It filters them by the user's location and by how often each was already confirmed,
 * then shows the remaining ones one after another as Android managed dialogs.
 * fetchRfcMessagingInfo fills the shared static state from a JSON array; until it does, every
 * check finds nothing. Lifecycle hooks set flags and a pause time that onActivityResume reads to
 * pick one trigger. A trigger's messages become a Parcelable list that showDialog puts into a
 * Bundle, and createDialog walks that Bundle, advancing an index on each OK; confirmation counts
 * persist as JSON in the default SharedPreferences.
 */
package com.dalmenia.betdroid_lib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.InitializeManager;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.pos.GeoLocationData;
import com.dalmenia.betdroid_lib.pos.PosManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RfcMessagingHelper {
    /**
     * One parsed message. showType is the trigger it belongs to, and it is also the preference key
     * under which the message's show count is stored.
     */
    public static class RfcMessageInfo {
        /**
         * A showCount equal to this skips the show-limit check, so the message is offered on every
         * matching trigger.
         */
        public static final int ALWAYS_SHOW = -1;

        /**
         * Stored counts are keyed by "id" plus this value, so 42 becomes "id42".
         */
        private long messageId;
        /**
         * When false, confirming this message does not raise its count, and confirming the last
         * dialog of the batch finishes the activity and forces an exit.
         */
        private boolean allowStart;
        private String countryCode;
        /**
         * Compared with the user's region, ignoring case; the value "world" matches every user.
         */
        private String region;
        private String messageText;
        private String messageTitle;
        private int showCount;
        private String showType;

        public long getMessageId() {
            return messageId;
        }

        public void setMessageId(long messageId) {
            this.messageId = messageId;
        }

        public boolean isAllowStart() {
            return allowStart;
        }

        public void setAllowStart(boolean allowStart) {
            this.allowStart = allowStart;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getMessageText() {
            return messageText;
        }

        public void setMessageText(String messageText) {
            this.messageText = messageText;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public void setMessageTitle(String messageTitle) {
            this.messageTitle = messageTitle;
        }

        public int getShowCount() {
            return showCount;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public String getShowType() {
            return showType;
        }

        public void setShowType(String showType) {
            this.showType = showType;
        }
    }

    /**
     * Holds messages grouped by showType, plus the user's country and region found at fetch time,
     * which correctRegion compares against.
     */
    public static class RfcMessagingInfo {
        private HashMap<String, ArrayList<RfcMessageInfo>> mMessages = new HashMap<String, ArrayList<RfcMessageInfo>>();
        private String userCountryCode;
        private String userRegion;

        public ArrayList<RfcMessageInfo> getMessageInfoList(String key) {
            return mMessages.get(key);
        }

        /**
         * Appends to the list for key and creates that list on first use, so no list stored here
         * is ever empty.
         */
        public void addMessageInfo(String key, RfcMessageInfo value) {
            ArrayList<RfcMessageInfo> infoList = null;

            try {
                infoList = mMessages.get(key);
            } catch (Exception e) {
            }
            if (infoList == null) {
                infoList = new ArrayList<RfcMessageInfo>();
                mMessages.put(key, infoList);
            }

            infoList.add(value);
        }

        public String getUserCountryCode() {
            return userCountryCode;
        }

        public void setUserCountryCode(String userCountryCode) {
            this.userCountryCode = userCountryCode;
        }

        public String getUserRegion() {
            return userRegion;
        }

        public void setUserRegion(String userRegion) {
            this.userRegion = userRegion;
        }
    }

    /**
     * Fixed snapshot of one message plus the name its count is kept under. It is Parcelable so a
     * list of these can travel inside a dialog Bundle.
     */
    public static class RfcDialogInfo implements Parcelable {
        public final long messageId;
        public final boolean allowStart;
        public final String messageText;
        public final String messageTitle;
        public final String showType;
        /**
         * Holds "app" for app-wide triggers or the logged-in user name for onLogin, and selects
         * where in the stored JSON the count lives.
         */
        public final String userName;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the Parcel constructor, which reads the same values back
            // in the same sequence; allowStart travels as 1 or 0.
            dest.writeLong(messageId);
            dest.writeInt(allowStart ? 1 : 0);
            dest.writeString(messageText);
            dest.writeString(messageTitle);
            dest.writeString(showType);
            dest.writeString(userName);
        }

        public static final Parcelable.Creator<RfcDialogInfo> CREATOR = new Parcelable.Creator<RfcDialogInfo>() {
            public RfcDialogInfo createFromParcel(Parcel source) {
                return new RfcDialogInfo(source);
            }

            public RfcDialogInfo[] newArray(int size) {
                return new RfcDialogInfo[size];
            }
        };

        public RfcDialogInfo(Parcel in) {
            messageId = in.readLong();
            allowStart = 1 == in.readInt();
            messageText = in.readString();
            messageTitle = in.readString();
            showType = in.readString();
            userName = in.readString();
        }

        public RfcDialogInfo(RfcMessageInfo info, String argUserName) {
            messageId = info.getMessageId();
            allowStart = info.isAllowStart();
            messageText = info.getMessageText();
            messageTitle = info.getMessageTitle();
            showType = info.getShowType();
            userName = argUserName;
        }
    }

    private static final String TAG = RfcMessagingHelper.class.getName();
    private static final String MESSAGE_KEY_APP = "app";

    /**
     * Milliseconds that must pass between a pause and the next resume before onActive messages are
     * checked again.
     */
    private static final int TIME_APP_DID_BECOME_ACTIVE = 30000;
    private static final String REGION_WORLD = "world";

    /**
     * Null until fetchRfcMessagingInfo stores a result, and set back to null when it receives no
     * array.
     */
    private static RfcMessagingInfo mRfcMessagingInfo;
    /**
     * The onStart list kept by getDialogAccordingToRfcMessageOnStart for a later
     * showDialogRfcMessageOnStart.
     */
    private static ArrayList<Parcelable> mDlgInfoListRfcMessageOnStart;
    private static boolean userLoggedoutEventWasCatched = false;
    private static boolean userLoggedinEventWasCatched = false;
    /**
     * True from the moment createDialog builds a message dialog until the last one in its list is
     * confirmed; while true it holds back onActive checks.
     */
    private static boolean isOpenRfcDialog = false;

    private static final String MESSAGE_ID_PREFIX = "id";

    /**
     * Stays 0 until the first pause, so a resume before any pause always passes the 30-second
     * test.
     */
    private static long timeOnPauseForEmulateAppDidBecomeActive;

    /**
     * Only raises a flag; the onLogout messages are checked on the next onActivityResume.
     */
    public static void onLogout() {
        userLoggedoutEventWasCatched = true;
    }

    /**
     * Only raises a flag; the onLogin messages are checked on the next onActivityResume.
     */
    public static void onLogin() {
        userLoggedinEventWasCatched = true;
    }

    public static void onActivityPause() {
        timeOnPauseForEmulateAppDidBecomeActive = System.currentTimeMillis();
    }

    /**
     * Handles at most one trigger per resume, and a pending logout wins over a pending login. Each
     * flag is cleared before its check, so it fires once. The onActive check runs only when no
     * message dialog is open and more than 30000 ms passed since the last pause.
     */
    public static void onActivityResume(Activity activity) {
        if (userLoggedoutEventWasCatched) {
            userLoggedoutEventWasCatched = false;
            checkRfcMessageOnLogout(activity);
        } else if (userLoggedinEventWasCatched) {
            userLoggedinEventWasCatched = false;
            checkRfcMessageOnLogin(activity);
        } else if (!isOpenRfcDialog && (TIME_APP_DID_BECOME_ACTIVE < (System.currentTimeMillis() - timeOnPauseForEmulateAppDidBecomeActive))) {
            checkRfcMessageOnActive(activity);
        }
    }

    /**
     * Looks up pending onStart messages and keeps them for showDialogRfcMessageOnStart. It returns
     * 10 if any of them has allowStart false, 11 if all allow starting, and -1 when there is none;
     * 11 is also the dialog id that showDialogRfcMessageOnStart uses.
     */
    public static int getDialogAccordingToRfcMessageOnStart() {
        ArrayList<Parcelable> dlgInfoList = getDialogsInfoListByRfcMessageType(MESSAGE_KEY_APP, "onStart");

        if (dlgInfoList != null) {
            mDlgInfoListRfcMessageOnStart = dlgInfoList;
            for (Parcelable iDlgInfo : mDlgInfoListRfcMessageOnStart) {
                RfcDialogInfo rfcDialogInfo = (RfcDialogInfo) iDlgInfo;
                if (!rfcDialogInfo.allowStart) {
                    return 10;
                }
            }
            return 11;
        }

        return -1;
    }

    /**
     * Shows nothing unless getDialogAccordingToRfcMessageOnStart found onStart messages earlier.
     */
    public static void showDialogRfcMessageOnStart(Activity activity) {
        if (null != mDlgInfoListRfcMessageOnStart) {
            showDialog(activity, mDlgInfoListRfcMessageOnStart, 11);
        }
    }

    public static void checkRfcMessageOnLogin(Activity activity) {
        // Counts for onLogin are kept per user name, so each user has a separate show limit.
        // Without a user name or an active login nothing is checked.
        if (BetdroidApplication.instance().getUserName() != null && Authorize.instance().isLoggedIn()) {
            ArrayList<Parcelable> dlgInfoList = getDialogsInfoListByRfcMessageType(
                    BetdroidApplication.instance().getUserName(), "onLogin");
            showDialog(activity, dlgInfoList, 12);
        }
    }

    public static void checkRfcMessageOnActive(Activity activity) {
        // App-wide triggers pass "app" as the name, which keeps their counts at the top level of
        // the stored JSON.
        ArrayList<Parcelable> dlgInfoList = getDialogsInfoListByRfcMessageType(
                MESSAGE_KEY_APP, "onActive");
        // An empty result still reaches showDialog as null, and createDialog then returns null for
        // it.
        showDialog(activity, dlgInfoList, 14);
    }

    public static void checkRfcMessageOnLogout(Activity activity) {
        ArrayList<Parcelable> dlgInfoList = getDialogsInfoListByRfcMessageType(
                MESSAGE_KEY_APP, "onLogout");
        showDialog(activity, dlgInfoList, 13);
    }

    /**
     * Returns the messages of messageType that are still under their show limit and match the
     * user's location, as RfcDialogInfo tagged with userName. It returns null when nothing was
     * fetched, when the type has no list, or when every message was filtered out.
     */
    private static ArrayList<Parcelable> getDialogsInfoListByRfcMessageType(
            String userName, String messageType) {
        ArrayList<Parcelable> dlgInfoList = null;
        if (null != mRfcMessagingInfo) {
            ArrayList<RfcMessageInfo> messageInfoList = mRfcMessagingInfo
                    .getMessageInfoList(messageType);
            if (null != messageInfoList) {
                dlgInfoList = new ArrayList<Parcelable>();

                final Context context = BetdroidApplication.instance().getApplicationContext();
                for (RfcMessageInfo iInfo : messageInfoList) {
                    // For example, a showCount of 2 with a stored count of 2 is skipped, while a
                    // stored count of 1 is kept.
                    if (RfcMessageInfo.ALWAYS_SHOW != iInfo.getShowCount()) {
                        if (iInfo.getShowCount() <= getMessageCount(context, messageType, userName,
                                iInfo.getMessageId())) {
                            continue;
                        }
                    }

                    if (correctRegion(iInfo)) {
                        dlgInfoList.add(new RfcDialogInfo(iInfo, userName));
                    }
                }

                // Returning null instead of an empty list lets callers test only for null.
                if (0 >= dlgInfoList.size()) {
                    dlgInfoList = null;
                }
            }
        }
        return dlgInfoList;
    }

    /**
     * The list and a start index of 0 travel in the Bundle under the same keys that createDialog
     * reads back.
     */
    private static void showDialog(Activity activity, ArrayList<Parcelable> dlgInfoList,
                                   int showDialogId) {
        Bundle dlgInfo = new Bundle(2);
        dlgInfo.putParcelableArrayList("rfcMessageDlgData", dlgInfoList);
        dlgInfo.putInt("rfcMessageDlgDataIndex", 0);
        activity.showDialog(showDialogId, dlgInfo);
    }

    /**
     * Passes each array element, as a string, to PosManager and groups the parsed messages by
     * showType. An element that throws or yields null is skipped without stopping the loop.
     */
    public static void fetchRfcMessagingInfo(Context context, JSONArray jsonArray) {
        if (jsonArray == null) {
            mRfcMessagingInfo = null;
            return;
        }

        RfcMessagingInfo maRfcMessagingInfo = new RfcMessagingInfo();
        PosManager posManager = PosManager.instance();
        for (int i = 0; i < jsonArray.length(); ++i) {
            try {
                RfcMessageInfo messageInfo = posManager.fetchRfcMessageInfo(context,
                        jsonArray.getString(i));

                if (messageInfo != null) {
                    maRfcMessagingInfo.addMessageInfo(messageInfo.getShowType(), messageInfo);
                }
            } catch (Exception ex) {
            }
        }

        // Only a result holding at least one of the four known triggers replaces the stored info;
        // otherwise the previous info stays in place.
        if (maRfcMessagingInfo.getMessageInfoList("onStart") != null
                || maRfcMessagingInfo.getMessageInfoList("onActive") != null
                || maRfcMessagingInfo.getMessageInfoList("onLogin") != null
                || maRfcMessagingInfo.getMessageInfoList("onLogout") != null) {

            // If the location lookup fails, the user's country and region stay null, and
            // correctRegion then matches only "world" messages.
            try {
                GeoLocationData geoLocationData = posManager.getGeoLocation();
                maRfcMessagingInfo.setUserCountryCode(geoLocationData.getCountryCode());
                maRfcMessagingInfo.setUserRegion(geoLocationData.getRegion());
            } catch (Exception ex) {
            }

            mRfcMessagingInfo = maRfcMessagingInfo;
        }
    }

    /**
     * True for "world"; otherwise true when the message's country code or region equals the
     * user's, ignoring case, and a null on the message side fails that half. It relies on
     * mRfcMessagingInfo being non-null, which its only caller checks.
     */
    private static boolean correctRegion(RfcMessageInfo messageInfo) {
        if (REGION_WORLD.equalsIgnoreCase(messageInfo.getRegion())) {
            return true;
        }

        return (null != messageInfo.getCountryCode() && messageInfo.getCountryCode()
                .equalsIgnoreCase(mRfcMessagingInfo.getUserCountryCode()))
                || (null != messageInfo.getRegion() && messageInfo.getRegion()
                .equalsIgnoreCase(mRfcMessagingInfo.getUserRegion()));
    }

    /**
     * Builds the dialog for the Bundle entry at the current index. It returns null when the list
     * is missing, the index is absent or past the end, or the entry is null. On OK it shows the
     * next entry under the same dialog id by rewriting the index in that same Bundle.
     */
    public static Dialog createDialog(final Activity activity, final int dlgId, final Bundle bundle) {
        ArrayList<Parcelable> infoArr = bundle
                .getParcelableArrayList("rfcMessageDlgData");
        if (null == infoArr) {
            return null;
        }

        int infoIndex = bundle.getInt("rfcMessageDlgDataIndex", -1);
        if (-1 == infoIndex || infoIndex >= infoArr.size()) {
            return null;

        }

        final RfcDialogInfo info = (RfcDialogInfo) infoArr.get(infoIndex);
        if (null == info) {
            return null;
        }

        final Context context = activity.getApplicationContext();

        // Set before the dialog is built, so onActivityResume skips onActive checks while the
        // chain is showing.
        isOpenRfcDialog = true;

        final Dialog dialog = createDialog(activity, info,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Only messages that allow starting count as shown, so a blocking message
                        // keeps its count and is offered again.
                        if (info.allowStart) {
                            increaseMessageCount(context, info.showType, info.userName, info.messageId);
                        }
                        // Managed dialogs are cached per id, so the old dialog is removed first;
                        // otherwise showDialog with the same id would reuse it instead of building
                        // the next message.
                        activity.removeDialog(dlgId);

                        int nextInfoIndex = infoIndex + 1;
                        if (nextInfoIndex < infoArr.size()) {
                            bundle.putInt("rfcMessageDlgDataIndex", nextInfoIndex);
                            activity.showDialog(dlgId, bundle);

                        } else {
                            // If any message in the list forbids starting, the activity
                            // finishes and the app is forced to exit.
                            boolean allowStart = true;
                            for (Parcelable iInfo : infoArr) {
                                allowStart &= ((RfcDialogInfo) iInfo).allowStart;
                            }
                            if (!allowStart) {
                                activity.finish();
                                AppHelper.forceExitFromApp();

                            } else {
                                // Only the onStart chain, id 11, reports its end to
                                // InitializeManager.
                                switch (dlgId) {
                                    case 11:
                                        InitializeManager.getInstance().onInitializeDialogClose(11);
                                        break;
                                    default:
                                        break;
                                }
                            }

                            // Cleared only after the whole list is confirmed, on both the exit
                            // path and the continue path.
                            isOpenRfcDialog = false;
                        }
                    }
                }, null, null);

        return dialog;
    }

    /**
     * Builds an alert with only an OK button when no cancel listener is given, as in this file's
     * only call.
     */
    private static Dialog createDialog(Activity activity,
                                       final RfcDialogInfo info, DialogInterface.OnClickListener onOkListener,
                                       DialogInterface.OnClickListener onCancelListener,
                                       DialogInterface.OnDismissListener onDismissListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        TextView messageTV = new TextView(activity);
        // The message text is rendered as HTML, and links in it are clickable.
        messageTV.setText(Html.fromHtml(info.messageText));
        messageTV.setMovementMethod(LinkMovementMethod.getInstance());

        builder.setView(messageTV)
                .setTitle(info.messageTitle)
                .setPositiveButton("OK", onOkListener);
        if (onCancelListener != null) {
            builder.setNegativeButton(R.string.login_cancel_button_text,
                    onCancelListener);
        }

        final AlertDialog dialog = builder.create();
        if (onDismissListener != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
        // The dialog is not cancelable, so the back key cannot skip a message and the user must
        // leave through its buttons.
        dialog.setCancelable(false);

        FontFix.fixtDialog(dialog);

        return dialog;
    }

    /**
     * Adds one to the confirmation count of messageId under preference key messageType. Counts for
     * "app" sit at the top level, and others sit under an object per user name. For example,
     * message 42 confirmed twice on onStart gives {"id42":2}, and confirmed once by a user on
     * onLogin gives {"<user>":{"id42":1}}. Stored text that does not parse is replaced by a fresh
     * object.
     */
    private static void increaseMessageCount(Context context,
                                             String messageType, String userName, long messageId) {
        String preparedMessageId = MESSAGE_ID_PREFIX + messageId;
        JSONObject rootDataJsonNode;
        try {
            rootDataJsonNode = new JSONObject(PreferenceManager
                    .getDefaultSharedPreferences(context).getString(messageType, "{}"));
        } catch (JSONException ex) {
            rootDataJsonNode = new JSONObject();
        }

        JSONObject userDataJsonNode;
        if (MESSAGE_KEY_APP.equalsIgnoreCase(userName)) {
            userDataJsonNode = rootDataJsonNode;
        } else {
            try {
                userDataJsonNode = rootDataJsonNode
                        .getJSONObject(userName);
            } catch (JSONException ex) {
                // For this user's first count, a new nested object is attached to the root before
                // the count is written into it.
                userDataJsonNode = new JSONObject();
                try {
                    rootDataJsonNode.put(userName, userDataJsonNode);
                } catch (JSONException ex2) {
                }
            }
        }

        int messageCount = 0;
        if (userDataJsonNode.has(preparedMessageId)) {
            try {
                messageCount = userDataJsonNode.getInt(preparedMessageId);
            } catch (JSONException ex) {
            }
        }

        messageCount++;
        try {
            userDataJsonNode.put(preparedMessageId, messageCount);
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString(messageType, rootDataJsonNode.toString()).commit();
        } catch (JSONException ex) {
        }
    }

    /**
     * Reads the count that increaseMessageCount writes, using the same layout. Unparseable text, a
     * missing user object or a missing id all give 0, because getJSONObject and getInt throw on
     * missing keys.
     */
    private static int getMessageCount(Context context, String messageType, String userName, long messageId) {
        String preparedMessageId = MESSAGE_ID_PREFIX + messageId;
        JSONObject rootDataJsonNode;
        try {
            rootDataJsonNode = new JSONObject(PreferenceManager
                    .getDefaultSharedPreferences(context)
                    .getString(messageType, "{}"));
        } catch (JSONException ex) {
            return 0;
        }

        try {
            JSONObject userDataJsonNode;
            if (MESSAGE_KEY_APP.equalsIgnoreCase(userName)) {
                userDataJsonNode = rootDataJsonNode;
            } else {
                userDataJsonNode = rootDataJsonNode
                        .getJSONObject(userName);
            }

            if (null != userDataJsonNode) {
                return userDataJsonNode.getInt(preparedMessageId);
            }

        } catch (JSONException ex) {
        }

        return 0;
    }
}
