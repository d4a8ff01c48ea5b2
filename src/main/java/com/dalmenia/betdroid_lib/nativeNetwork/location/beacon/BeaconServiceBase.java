/*
 * Base for a beacon lookup service that leaves the platform work to subclasses. playerLogin keeps
 * the login response and calls platformInit with the user name, an empty license string and the
 * player session ID. playerLogout drops that response and calls platformUninit. findBeacons passes
 * its callback straight to requestFindingBeaconDevice. The license reaches the subclass only
 * through setLicenseString.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location.beacon;

import com.dalmenia.betdroid_lib.nativeNetwork.response.PlayerLoginBaseResponse;

public abstract class BeaconServiceBase implements IBeaconService{
    /**
     * Callback a request reports to; one request can call it more than once, once for each event
     * the subclass forwards.
     */
    public interface RequestLocationCompletion{
         void  requestLocationCompletionSource(RequestBeaconResp requestBeaconResp) ;
    }
    private String _licenseString;
    private String  Tag = BeaconServiceBase.class.getName();
    /**
     * Set by playerLogin and nulled by playerLogout; inside this class it is only read during
     * login.
     */
    private PlayerLoginBaseResponse _loginRespData;

    public abstract void  platformUninit();
    public abstract void platformInit(String userId, String licenseString, int sessionId);
    public abstract void requestFindingBeaconDevice(RequestLocationCompletion requestLocationCompletion);
    public abstract void cancelBeaconRequest();
    public abstract void SetVelveTecLicenseString(String _licenseString);

    public String getLicenseString() {
        return _licenseString;
    }


    /**
     * Stores the license here and also hands it to the subclass through SetVelveTecLicenseString,
     * so both copies stay in step.
     */
    public void setLicenseString(String _licenseString) {
        this._licenseString = _licenseString;
        SetVelveTecLicenseString(_licenseString);
    }
    @Override
    public void findBeacons(RequestLocationCompletion requestLocationCompletion) {
        requestFindingBeaconDevice(requestLocationCompletion);
    }

    @Override
    public void playerLogin(PlayerLoginBaseResponse userModel) {
        _loginRespData = userModel;
        // The license argument is always empty here.
        platformInit(userModel.getUserName(), "", _loginRespData.getPlayerSessionID());
    }

    @Override
    public void playerLogout() {
        _loginRespData = null;
        platformUninit();
    }




}
