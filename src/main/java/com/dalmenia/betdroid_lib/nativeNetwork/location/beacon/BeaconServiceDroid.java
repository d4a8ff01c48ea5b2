/*
 * Runs one VelveTec location request at a time. platformInit stores user, session and license and
 * registers a single VelveTecListener. requestFindingBeaconDevice configures the client and starts
 * updating. Listener events come back through the VelveTecUpdateseLister methods, which wrap them
 * in a RequestBeaconResp for the stored completion. _requestLocationCompletionSource marks a
 * request in progress: events that arrive while it is null are dropped. Success, stop-updating and
 * cancel clear it; failure and Bluetooth events leave it set.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location.beacon;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.velvetec.client.ClientDeviceConfigListenerNotFoundException;
import com.velvetec.client.DependenciesNotFoundException;
import com.velvetec.client.VelveTecClient;
import com.velvetec.client.GeolocationInProgressException;
import com.velvetec.client.InvalidLicenseFormatException;
import com.velvetec.client.IsUpdatingLocationException;
import com.velvetec.client.NetworkConnectionException;
import com.velvetec.client.PermissionNotGrantedException;

import app.logging.AppLogger;

/**
 * Lazily created single instance that wraps VelveTecClient and turns its listener events into
 * RequestBeaconResp callbacks.
 */
public class BeaconServiceDroid  extends  BeaconServiceBase implements VelveTecUpdateseLister {
    private  String  Tag = BeaconServiceDroid.class.getName();
    private  VelveTecClient _gcClient = null;
    private   static  BeaconServiceDroid beaconServiceDroid = null;
    /**
     * Non-null only while a request is open; the value itself is what gets sent to the completion.
     */
    private   RequestBeaconResp  _requestLocationCompletionSource =null;
    private   VelveTecListener _gcListener = new VelveTecListener(this);
    /**
     * platformInit overwrites this with its own argument, so a license set through
     * SetVelveTecLicenseString before the first platformInit is replaced.
     */
    private   String  _licenseString;
    private   String  _userId;
    private   int     _sessionId;
    /**
     * The completion of the latest request; every forwarded event reports here.
     */
    private   RequestLocationCompletion requestLocationCompletion;

    public  static  BeaconServiceDroid getInstance()
    {
        if(beaconServiceDroid==null)
        {
            beaconServiceDroid = new BeaconServiceDroid();
        }
        return  beaconServiceDroid;
    }
    /**
     * Fetches the shared client with the application context and registers _gcListener for events,
     * device config and Bluetooth. If getInstance throws, _gcClient keeps its old value, and
     * callers test it for null.
     */
    private void InitializingGcClient()
    {
            try
            {
                _gcClient = VelveTecClient.getInstance(BetdroidApplication.instance());
                _gcClient.setEventListener(_gcListener);
                _gcClient.setDeviceConfigEventListener(_gcListener);
                _gcClient.setBluetoothListener(_gcListener);
            }
            catch (DependenciesNotFoundException ex)
            {
                ex.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public void SetVelveTecLicenseString(String _licenseString) {

        this._licenseString = _licenseString;

    }

    @Override
    public void onGeolocationFailed(GeolocationFailedEventArgs e) {
        AppLogger.info(Tag,"{nameof(OnGeolocationFailed)}: ErrorCode={args.ErrorCode}, ErrorMessage=\"{args.ErrorMessage}\"");
            if (_requestLocationCompletionSource != null) {
                // The error code and message are reported, but the marker stays set, so later
                // events for this request still reach the completion.
                _requestLocationCompletionSource = new RequestBeaconResp(e.ErrorCode.getCode(), e.ErrorMessage);
                requestLocationCompletion.requestLocationCompletionSource(_requestLocationCompletionSource);
                _gcClient.stopUpdating();
            }
    }

    @Override
    public void onStopUpdatingVelveTec(VelveTecClientStopUpdatingEventArgs e) {
        // A stop ends the request: it is reported once and the marker is cleared.
        if(_requestLocationCompletionSource != null) {
            _requestLocationCompletionSource = new RequestBeaconResp(e.ErrorCode.getCode(), e.ErrorMessage);
            requestLocationCompletion.requestLocationCompletionSource(_requestLocationCompletionSource);
            _requestLocationCompletionSource = null;
        }
    }

    @Override
    public void onVelveTecLogUpdating(VelveTecClientLogEventArgs e) {
    }

    @Override
    public void onVelveTecBluetoothHandling(VelveTecClientBluetoothEventArgs e) {
        if(_requestLocationCompletionSource != null) {
            // Reported with code 0 and the Bluetooth message; the request stays open.
            _requestLocationCompletionSource = new RequestBeaconResp ( 0, e.Message);
            requestLocationCompletion.requestLocationCompletionSource(_requestLocationCompletionSource);
        }
    }

    @Override
    public void onGeolocationAvailable(GeolocationAvailableEventArgs e) {
        if(_requestLocationCompletionSource != null) {
            // The marker is cleared before stopUpdating, so a stop-updating event that follows is
            // ignored instead of being reported a second time.
            _requestLocationCompletionSource = new RequestBeaconResp(e.data);
            requestLocationCompletion.requestLocationCompletionSource(_requestLocationCompletionSource);
            _requestLocationCompletionSource = null;
            _gcClient.stopUpdating();
        }
    }

    /* Implementation of BeaconServiceBase*/
    @Override
    public void platformInit(String userId, String licenseString, int sessionId)
    {
        AppLogger.info(Tag,"PlatformInit");
            // If already initted, nothing to do.
            if (_gcClient != null)
            {
                AppLogger.info(Tag,"Already initted. Doing nothing.");
                return;
            }
            try
            {
                _licenseString = licenseString;
                _sessionId = sessionId;
                _userId = userId;
                InitializingGcClient();
            }
            catch (Exception e){
                   // InitializingGcClient already catches its own exceptions, so this only covers
                   // the three assignments.
                   e.getMessage();
            }
}

    @Override
    public void platformUninit()
    {
        AppLogger.info(Tag,"PlatformUninit");
        if (_gcClient == null) {
            AppLogger.info(Tag,"Not initted. Doing nothing.");
            return;
        }
        // Detaching the listeners and dropping the reference lets the next platformInit or request
        // build the client again.
        _gcClient.setEventListener(null);
        _gcClient.setDeviceConfigEventListener(null);
        _gcClient = null;

        _userId = "";
        _licenseString = "";
        _sessionId = 0;
    }

    @Override
    public void requestFindingBeaconDevice(RequestLocationCompletion requestLocation)
    {
        // Stored first, so the early null report and every later event go to this caller.
        requestLocationCompletion = requestLocation;
        if (_gcClient == null) {
            AppLogger.warn(Tag,"{nameof(RequestFindingBeaconDevice)} called while not initted.");
             // The client is built with whatever user, session and license are stored: empty
             // strings and 0 after platformUninit, or nulls and 0 before any platformInit.
             InitializingGcClient();
            if (_gcClient == null) {
                AppLogger.warn(Tag,"{nameof(RequestFindingBeaconDevice)} client could not be created.");
                // A null result is what the callers report as a VelveTec error.
                requestLocation.requestLocationCompletionSource(null);
                return;
            }
        }
        // An overlapping request is only logged and still goes ahead. The completion was already
        // replaced, so the earlier caller receives no further events.
        if(_requestLocationCompletionSource != null)
        {
            AppLogger.warn(Tag,"{nameof(RequestFindingBeaconDevice)} called while a location request is already in progress.");
        }

        // If client setup failed above, the method has already returned, so _gcClient is set here.
        _gcClient.setUserId(_userId);
        _gcClient.setGeolocationReason("SportsGamePlay");
        // The session ID is sent as its decimal text, e.g. 42 becomes "42".
        _gcClient.getCustomFields().put("Session_Id",String.valueOf(_sessionId));
        try
        {
            // License exceptions are printed only; the request still goes on to startUpdating.
            _gcClient.setLicense(_licenseString);

        } catch (InvalidLicenseFormatException e) {
            e.printStackTrace();
        } catch (GeolocationInProgressException e) {
            e.printStackTrace();
        } catch (IsUpdatingLocationException e) {
            e.printStackTrace();
        }
        // Set before startUpdating, so events raised while updating starts are reported and not
        // dropped.
        _requestLocationCompletionSource = new RequestBeaconResp(null);
        try
        {
            _gcClient.startUpdating();
        }
        catch (DependenciesNotFoundException | NetworkConnectionException | ClientDeviceConfigListenerNotFoundException
                | PermissionNotGrantedException e) {
            e.printStackTrace();
            // Updating did not start, so no event will end this request: it ends here, with the
            // null result a client that could not be created gives.
            _requestLocationCompletionSource = null;
            requestLocation.requestLocationCompletionSource(null);
        } catch (InvalidLicenseFormatException e) {
            e.printStackTrace();
        } catch (IsUpdatingLocationException e) {
            e.printStackTrace();
        } catch (GeolocationInProgressException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelBeaconRequest()
    {
            // Does nothing when no request is open. Otherwise it clears the marker first, so the
            // stop event caused by stopUpdating is ignored, and the caller receives only the null.
            if (_requestLocationCompletionSource != null)
            {
                _requestLocationCompletionSource = null;
                requestLocationCompletion.requestLocationCompletionSource(null);
                _gcClient.stopUpdating();
            }
    }
}
