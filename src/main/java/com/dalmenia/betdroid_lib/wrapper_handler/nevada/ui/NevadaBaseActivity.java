/*
 * Holds the login length limits and keypad flags that subclasses fill from settings, and offers
 * two shared actions: restarting the stadium authentication with caller-given callbacks, and
 * posting a Nevada event for the home screen.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.eventbus.NevadaEvent;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.ResponseHanlderService;

/**
 * Base of the Nevada (stadium) native screens: the login form limits and keypad flags read from the
 * server settings, the stadium re-authentication and the way back to the home screen.
 */
public class NevadaBaseActivity extends AppCompatActivity {
    protected int loginUserNameMinLimit;
    protected int loginUserNameMaxLimit;
    /**
     * NewPwdEmailExpireActivity sets this from the "LoginPasswordMinlimit" setting; the other
     * fields stay at their defaults unless a subclass sets them.
     */
    protected int loginUserPasswordMinLimit;
    protected int loginUserPasswordMaxLimit;

    protected boolean IsKeyPadNumeric;
    protected boolean IsPasswordRules;
    protected boolean IsUserKeyPadNumeric;
    protected boolean IsAlphaNumeric;
    protected boolean IsEmail;
    protected boolean IsAccountNumber;

    /** Authenticates the app with the stadium service again (locator, app auth, app init), as the home screen does. */
    public void startStadiumAuthentication(NetWorkCallBacks netWorkCallBacks) {
        ResponseHanlderService instance = ResponseHanlderService.getInstance(this);
        // The service is set up before the locator call, whose result reaches netWorkCallBacks.
        instance.initNetWorkService(true);
        instance.initLocatorApi(netWorkCallBacks);
    }

    /** Hands a Nevada event (register, forgot PIN ...) to the home screen through the app's event bus. */
    public void sendEventToHome(NevadaEvent.EventType eventType) {
        // A new event goes out for each call; the home screen acts on it only if it listens on the
        // same bus.
        BetdroidApplication.instance().getEventBus().sendEvent(new NevadaEvent(eventType));
    }
}
