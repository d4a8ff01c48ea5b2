/*
 * Carries the outcome of a position-required check: a PositionRequiredResult, a Position, address
 * details for the validation type, an optional LocationException and a BoundaryResult. The three
 * constructors cover three cases: a result with a position and details, an exception alone with
 * the result left null, and a bare result. None of the constructors sets boundaryResult, which
 * stays null until setBoundaryResult is called. getPositionOnFileRequiredResult translates the
 * result into the PositionOnFileRequiredResult constant of the same name.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.location;

import com.dalmenia.betdroid_lib.nativeNetwork.location.macaddress.LocationAddress;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Position;

//
// Summary:
//     Result of the position required location process.
public class PositionRequiredResponse
{

    // Summary:
    //     Gets the status code handled by the Position required location process
    public PositionRequiredResult getResult() {
        return positionRequiredResult;
    }


    //
    // Summary:
    //     Gets the fix retried. null if there was a problem
    //     retrieving the position.
    public Position getPosition() {
        return position;
    }

    public void setPosition(Position value)
    {
        this.position = value;
    }


    //
    // Summary:
    //     Gets the exception gets thrown by Android Location Service.
    public LocationException getLocationException() {

        return locationException;
    }
    public void setLocationException(LocationException value)
    {
        this.locationException = value;
    }

    //
    // Summary:
    //     Gets the validation type details.
    public LocationAddress getValidationTypeDetails() {

        return validationTypeDetails;
    }
    public void setValidationTypeDetails(LocationAddress value)
    {
        this.validationTypeDetails = value;
    }
    /**
     * Package-private like position, locationException and positionRequiredResult, so classes in
     * this package can read and write them directly.
     */
    LocationAddress validationTypeDetails;

    //
    // Summary:
    //     Gets the boundary result.
    public BoundaryResult getBoundaryResult() {

        return boundaryResult;
    }

    public void setBoundaryResult(BoundaryResult value)
    {
        this.boundaryResult = value;
    }
    private BoundaryResult boundaryResult;
    Position position;
    LocationException locationException;

    /**
     * Null when the response was built from a LocationException; switching on it in
     * getPositionOnFileRequiredResult then throws NullPointerException.
     */
    PositionRequiredResult positionRequiredResult;


    public PositionRequiredResponse(PositionRequiredResult positionRequiredResult, Position  position, LocationAddress validationTypeDetails)
    {
        this.positionRequiredResult = positionRequiredResult;
        this.position = position;
        locationException = null;
        this.validationTypeDetails = validationTypeDetails;
    }

    public PositionRequiredResponse(LocationException aLocationException)
    {
        // Exception responses leave the result, position and details null, so callers read
        // getLocationException instead.
        this.positionRequiredResult = null;
        this.position = null;
        this.locationException = aLocationException;
        this.validationTypeDetails = null;
    }



    public PositionRequiredResponse(PositionRequiredResult aPositionRequiredResult)
    {
        this.positionRequiredResult = aPositionRequiredResult;
        this.position = null;
        this.locationException = null;
        this.validationTypeDetails = null;
    }

    /**
     * Replaces the result after construction; getPositionOnFileRequiredResult reads whatever value
     * is set at the time it is called.
     */
    public void setResult(PositionRequiredResult aPositionRequiredResult)
    {
        this.positionRequiredResult =  aPositionRequiredResult;
    }

    //
    // Summary:
    //     Gets the result mapped to its PositionOnFileRequiredResult value.
    public PositionOnFileRequiredResult getPositionOnFileRequiredResult() {

        // Each listed constant maps to its namesake, so for example TimedOutWifiEnabled becomes
        // PositionOnFileRequiredResult.TimedOutWifiEnabled.
        switch (positionRequiredResult)
        {
            case ValidPositionOnFile:
                return  PositionOnFileRequiredResult.ValidPositionOnFile;
            case NewPositionAcquired:
                return  PositionOnFileRequiredResult.NewPositionAcquired ;
            case NotAllowedByPreference:
                return  PositionOnFileRequiredResult.NotAllowedByPreference;
            case NoProviderAvailable:
                return  PositionOnFileRequiredResult.NoProviderAvailable;
            case ReducedAccuracy:
                return  PositionOnFileRequiredResult.ReducedAccuracy ;
            case NoPermission:
                return  PositionOnFileRequiredResult.NoPermission ;
            case TimedOut:
                return  PositionOnFileRequiredResult.TimedOut;
            case TimedOutWifiEnabled:
                return  PositionOnFileRequiredResult.TimedOutWifiEnabled ;
            case Canceled:
                return  PositionOnFileRequiredResult.Canceled;
            case WifiDisabled:
                return  PositionOnFileRequiredResult.WifiDisabled ;
            case NotConnectedToPremiseWiFi:
                return  PositionOnFileRequiredResult.NotConnectedToPremiseWiFi;
            case CustomMessageForLocationFetchingFailure:
                return  PositionOnFileRequiredResult.CustomMessageForLocationFetchingFailure ;
            case PositionInvalidRetry:
                return  PositionOnFileRequiredResult.PositionInvalidRetry ;
            case PositionInvalid:
                return  PositionOnFileRequiredResult.PositionInvalid;
            // Covers every PositionRequiredResult constant not named in a case, returning Error
            // instead of throwing.
            default:
                return PositionOnFileRequiredResult.Error;
        }
    }

}
