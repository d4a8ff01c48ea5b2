/*
 * Shows a contest entry's picks from the fragment arguments and submits the wager as a JSON
 * request when the user taps the submit button. If the location service requires a location, the
 * tap runs submitPicksCommandExecute. With beacons enabled, that method checks device location and
 * permission, runs a beacon search and sends the beacon data with the wager. Otherwise
 * executeSubmitPicks falls back to getPositionAndSubmitPicks, which asks the location service for
 * a position and then calls submitBet. submitPicksApiCall sends the request, may check whether the
 * player can rate the app, and navigates to the submitted-picks screen; server faults and failed
 * location results become dialogs here. One loading dialog, opened on tap, is shared by all these
 * paths, and the lifecycle callbacks pause, resume and stop the location service.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.eventbus.NevadaEvent;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultException2;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultReason;
import com.dalmenia.betdroid_lib.nativeNetwork.location.BoundaryResult;
import com.dalmenia.betdroid_lib.nativeNetwork.location.InvalidPositionAction;
import com.dalmenia.betdroid_lib.nativeNetwork.location.LocationException;
import com.dalmenia.betdroid_lib.nativeNetwork.location.LocationProviderState;
import com.dalmenia.betdroid_lib.nativeNetwork.location.NevadaLocationService;
import com.dalmenia.betdroid_lib.nativeNetwork.location.PositionRequiredResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.location.PositionRequiredResult;
import com.dalmenia.betdroid_lib.nativeNetwork.location.beacon.BeaconServiceBase;
import com.dalmenia.betdroid_lib.nativeNetwork.location.beacon.BeaconServiceDroid;
import com.dalmenia.betdroid_lib.nativeNetwork.location.beacon.LicenseResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.location.beacon.RequestBeaconResp;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ContestSubmitSportsBetRes;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Leg;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Position;
import com.dalmenia.betdroid_lib.nativeNetwork.model.ValidatePositionResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.model.Wager;
import com.dalmenia.betdroid_lib.nativeNetwork.request.SubmitSportsBetRequest;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.util.Utility;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.parceler.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

import app.logging.AppLogger;

/**
 * Confirmation screen for a contest entry's picks. It submits the wager once location checks pass,
 * using the VelveTec beacon path or the Nevada location path, and on success it navigates to the
 * submitted-picks screen.
 */
public class ContestConfirmPicksFragment extends Fragment {

    /**
     * Log tag for most AppLogger calls in this class.
     */
    public static final String TAG = "SubmitPicks";
    private String contestName;
    /**
     * leg and wager come from the CONTEST_LEG and WAGER arguments. initializeUI dereferences both,
     * so the fragment has to be created with them in its arguments.
     */
    private Leg leg;
    /**
     * Stays 0 when the ENTRY_SEQ argument is absent.
     */
    private long entrySeq;
    private Wager wager;
    /**
     * Assigned only when the beacon setting is on at view creation, and used only on the beacon
     * branch of submitPicksCommandExecute.
     */
    private BeaconServiceDroid _beaconService;
    private boolean IsBeaconEnabled;
    /**
     * Latest beacon search result. It is assigned only inside beacon callbacks, so on the
     * non-beacon branch it normally holds null, which sends executeSubmitPicks down the position
     * path.
     */
    private RequestBeaconResp beaconPackageData = null;
    private StringResourcesService stringResourcesService;
    private NevadaLocationService nevadaLocationService;
    /**
     * Scheduler created by startLocationRequestTimeOutTimer; each call replaces it with a new
     * single-thread scheduler.
     */
    private ScheduledExecutorService locationRequestTimeOutService;
    /**
     * Read by the timeout task to decide whether to stop location updates. It is cleared when a
     * position comes back invalid or when stopLocationTimeOutTimer runs.
     */
    private boolean isListening;
    private ProgressBar progressBar;
    /**
     * One dialog per view, reused by every submit attempt; many end paths hide it.
     */
    private LoadingDialog loadingDialog;
    /**
     * True when the location validation precedence setting contains a comma. It picks which
     * message handleCallBackPoistionRequired shows for CustomMessageForLocationFetchingFailure.
     */
    private boolean isFeatureWithCommaSeparated;

    public ContestConfirmPicksFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty Bundle, so getArguments() is non-null for a fragment built here; the two
     * parameters are not read.
     */
    public static ContestConfirmPicksFragment newInstance(String param1, String param2) {
        ContestConfirmPicksFragment fragment = new ContestConfirmPicksFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_contest_confirm_picks, container, false);
    }

    /**
     * Services, config flags and the loading dialog are set up before the submit listener is
     * attached, because the listener uses loadingDialog and nevadaLocationService. The cast
     * assumes the host is an AppCompatActivity with a support action bar.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.confirm_picks));
        progressBar = view.findViewById(R.id.progressBar1);
        loadingDialog = new LoadingDialog(getActivity(), "Acquiring Location");
        nevadaLocationService = NevadaLocationService.getInstance(getActivity());
        stringResourcesService = StringResourcesService.getInstance();
        // Read once per view creation, so a config change takes effect only when the view is
        // created again.
        IsBeaconEnabled = SingleInitConfig.getInstance().getConfigSettings().isMobileServiceAppIsBeaconEnabled();
        if (IsBeaconEnabled) {
            _beaconService = BeaconServiceDroid.getInstance();
        }
        // Example: a precedence value of "A,B" gives true, and a single value with no comma gives
        // false.
        isFeatureWithCommaSeparated = SingleInitConfig.instance().getConfigSettings().getLocationValidationPrecedence().contains(",");
        // Arguments are read before initializeUI, which displays contestName, entrySeq, leg and
        // wager.
        getDataFromBundle();
        initializeUI(view);
    }

    private void initializeUI(@NonNull View view) {
        // Hides the submitted-picks header, so this layout shows only the confirm-picks fields.
        view.findViewById(R.id.contest_submitted_picks_header).setVisibility(View.GONE);
        TextView confirmPicksContestTitleTV = view.findViewById(R.id.contest_confirm_picks_contest_title);
        confirmPicksContestTitleTV.setText("Contest");
        TextView confirmPicksContestValueTV = view.findViewById(R.id.contest_confirm_picks_contest_value);
        confirmPicksContestValueTV.setText(contestName);
        TextView confirmPicksEntryTitleTV = view.findViewById(R.id.contest_confirm_picks_entry_title);
        confirmPicksEntryTitleTV.setText("Entry");
        TextView confirmPicksEntryValueTV = view.findViewById(R.id.contest_confirm_picks_entry_value);
        // Example: entrySeq 3 shows "Entry #3"; a missing argument shows "Entry #0".
        confirmPicksEntryValueTV.setText("Entry #" + entrySeq);
        TextView confirmPicksLegTitleTV = view.findViewById(R.id.contest_confirm_picks_leg_title);
        confirmPicksLegTitleTV.setText("Leg");
        TextView confirmPicksLegValueTV = view.findViewById(R.id.contest_confirm_picks_leg_value);
        confirmPicksLegValueTV.setText(leg.getLegDesc());
        TextView confirmPicksPicksTitleTV = view.findViewById(R.id.contest_confirm_picks_picks_title);
        confirmPicksPicksTitleTV.setText("Picks");
        Button submitPicksButton = view.findViewById(R.id.contest_submit_OK_button);
        submitPicksButton.setText("Submit Picks");
        submitPicksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens before the branch, so both paths start with it visible.
                loadingDialog.showDialog();
                AppLogger.log(TAG, "Showing Dialog Started");

                // When no location is required, submitBet runs at once with a null position
                // response, so the request carries no position and no LocationAddress.
                if (nevadaLocationService != null && nevadaLocationService.isLocationRequired() ) {
                    // Posted to the main looper, so the command runs on the main thread 100 ms
                    // later, after this click handler has returned.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            submitPicksCommandExecute();
                        }
                    }, 100);
                } else {
                    // Here view is the clicked button, because the parameter shadows the outer
                    // view. Navigation.findNavController walks up from any view inside the nav
                    // host, so the button works for the later navigation.
                    submitBet(null, view);
                }
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.contest_confirm_picks_recyclerView);
        // Each pick row comes from wager.getDetails(), so the wager must be present before this
        // line.
        ContestConfirmPicksAdapter contestConfirmPicksAdapter = new ContestConfirmPicksAdapter(getActivity(), wager.getDetails());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(contestConfirmPicksAdapter);
    }

    /**
     * Asks the location service for a position through a callback. A valid result goes to
     * submitBet with the full response, so both the position and the validation details reach the
     * request. An invalid result hides the dialog, clears isListening and shows a message chosen
     * from the result.
     */
    private void getPositionAndSubmitPicks(View view) {
        try {
            nevadaLocationService.locationRequiredWrapper(new NevadaLocationService.PositionHandlerCallback() {
                @Override
                public void positionHandler(PositionRequiredResponse response, boolean isValidPosition) {
                    if (isValidPosition) {
                        AppLogger.log(TAG, "ValidPositionAction");
                        submitBet(response, view);
                    } else {
                        loadingDialog.hideDialog();
                        isListening = false;
                        handleCallBackPoistionRequired(response);
                        AppLogger.log(TAG, "Not a validPositionAction");
                    }
                }
            });
        } catch (LocationException e) {
            loadingDialog.hideDialog();
            e.printStackTrace();
        }
    }


    /**
     * When a location is required, a Stopped service is moved to Paused before appResume runs. Any
     * other state reaches appResume unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (nevadaLocationService != null && nevadaLocationService.isLocationRequired()) {
            if ((nevadaLocationService.getLocationState() == LocationProviderState.Stopped)) {
                nevadaLocationService.changeState(LocationProviderState.Paused);
            }
            nevadaLocationService.appResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with appResume in onResume; both run only when a location is required.
        if (nevadaLocationService != null && nevadaLocationService.isLocationRequired()) {
            nevadaLocationService.appSleep();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called whether or not a location is required. Any exception, including one from a null
        // service, is swallowed so that destroy completes.
        try {
            nevadaLocationService.stopLocationUpdates();
        } catch (Exception ex) {
        }
    }

    /**
     * Each key is optional. A missing key leaves the field at its default: null for objects and 0
     * for entrySeq. getArguments() must be non-null.
     */
    private void getDataFromBundle() {
        if (getArguments().containsKey("CONTEST_NAME")) {
            contestName = getArguments().getString("CONTEST_NAME");
        }
        if (getArguments().containsKey("ENTRY_SEQ")) {
            entrySeq = getArguments().getLong("ENTRY_SEQ");
        }
        if (getArguments().containsKey("CONTEST_LEG")) {
            leg = getArguments().getParcelable("CONTEST_LEG");
        }
        if (getArguments().containsKey("WAGER")) {
            wager = getArguments().getParcelable("WAGER");
        }
    }

    private void submitPicksCommandExecute() {
        try {
            // Beacon branch: device location services are checked before permission, and either
            // failure hides the dialog and shows its own message before any search starts.
            if (IsBeaconEnabled) {
                if (!nevadaLocationService.isLocationServiceEnabledInDevice()) {
                    loadingDialog.hideDialog();
                    UiHelper.showDialog(getActivity(), stringResourcesService.getString("GeoLocation.NoProviderAvailable"), stringResourcesService.getString("GeoLocation.NoProviderAvailableDescription"));
                    return;
                }
                if (!Utility.checkLocationPermission(getActivity())) {
                    loadingDialog.hideDialog();
                    UiHelper.showDialog(getActivity(), stringResourcesService.getString("GeoLocation.NoPermission"), stringResourcesService.getString("GeoLocation.NoPermissionDescription"));
                    return;
                }
                // The search reports through a completion callback. Its result is kept in
                // beaconPackageData before being checked.
                _beaconService.findBeacons(new BeaconServiceBase.RequestLocationCompletion() {
                    @Override
                    public void requestLocationCompletionSource(RequestBeaconResp request) {
                        beaconPackageData = request;
                        if (beaconPackageData == null) {
                            UiHelper.showDialog(getActivity(), stringResourcesService.getString("VelveTec.Error"), stringResourcesService.getString("VelveTec.ErrorDescription"));
                        } else if (beaconPackageData.Success) {
                            executeSubmitPicks(beaconPackageData);
                        } else {
                            // Error codes 0 and 608 get their own handling. Every other code falls
                            // into default and shows the generic beacon error.
                            switch (beaconPackageData.ErrorCode) {
                                default:
                                    loadingDialog.hideDialog();
                                    UiHelper.showDialog(getActivity(), stringResourcesService.getString("VelveTec.Error"), stringResourcesService.getString("VelveTec.ErrorDescription"));
                                    break;
                                case 0:
                                    UiHelper.showDialog(getActivity(), stringResourcesService.getString("VelveTec.BluetoothError"), beaconPackageData.ErrorMessage);
                                    break;
                                case 608:
                                    // Sends the current license string as {"License": ...} for
                                    // validation. On a successful reply it stores the returned
                                    // license and runs one more beacon search. In that search,
                                    // success submits, code 0 shows the Bluetooth message with the
                                    // beacon's ErrorMessage, and any other code shows the generic
                                    // beacon error; 608 is not retried again.
                                    JsonObject request1 = new JsonObject();
                                    request1.addProperty("License", _beaconService.getLicenseString());
                                    NetWorkService.getInstance(getActivity()).validateVelveTecLicense(request1, new NetWorkCallBacks() {
                                        @Override
                                        public void onSuccess(Response responses) {
                                            if (responses.isSuccessful()) {
                                                // Casts the body to LicenseResponse; the network
                                                // service is expected to decode this call's body
                                                // into that type.
                                                LicenseResponse licenseResponse = (LicenseResponse) responses.body();
                                                _beaconService.setLicenseString(licenseResponse.License);
                                                _beaconService.findBeacons(new BeaconServiceBase.RequestLocationCompletion() {
                                                    @Override
                                                    public void requestLocationCompletionSource(RequestBeaconResp beaconRequestResp) {
                                                        beaconPackageData = beaconRequestResp;

                                                        if (beaconPackageData.Success) {

                                                            executeSubmitPicks(beaconPackageData);
                                                        } else if (beaconPackageData.ErrorCode == 0) {
                                                            UiHelper.showDialog(getActivity(), stringResourcesService.getString("VelveTec.BluetoothError"), beaconPackageData.ErrorMessage);
                                                        } else {

                                                            UiHelper.showDialog(getActivity(), stringResourcesService.getString("VelveTec.Error"), stringResourcesService.getString("VelveTec.ErrorDescription"));
                                                        }
                                                    }
                                                });
                                            }
                                        }

                                        @Override
                                        public void onFailure(Object responses) {

                                        }
                                    });
                                    break;
                            }
                        }
                    }
                });
            } else {
                // Non-beacon branch: executeSubmitPicks receives the field as it stands and falls
                // back to the position path when it is null.
                executeSubmitPicks(beaconPackageData);
            }
        } catch (Exception e) {
            // Reached by any exception thrown while this method runs; it logs and hides the dialog
            // without showing a message.
            AppLogger.log(TAG, "Contest Picks Failed");
            loadingDialog.hideDialog();
        }
    }

    /**
     * A non-null beacon result sends the bet with the VelveTec encrypted data and no position. A
     * null result falls back to acquiring a position through the Nevada location service.
     */
    private void executeSubmitPicks(RequestBeaconResp beaconPackageData) {
        if (beaconPackageData != null) {
            // The request carries only the wager and the beacon data, with no position set.
            // serializeNulls writes unset fields as JSON nulls instead of leaving them out.
            SubmitSportsBetRequest submitSportsBetRequest = new SubmitSportsBetRequest();
            submitSportsBetRequest.setWager(wager);
            submitSportsBetRequest.setVelveTecEncryptedResponse(beaconPackageData.Data);
            GsonBuilder builder = new GsonBuilder();
            builder.serializeNulls();
            // Serialized to a string and parsed back into a JsonObject, which submitPicksApiCall
            // takes.
            String JSONRequest = builder.create().toJson(submitSportsBetRequest);
            submitSportsBetRequest.setVelveTecEncryptedResponse(beaconPackageData.Data);
            // The position response is null, so an InvalidPosition fault from the server skips
            // invalidPosition and shows the plain invalid-position dialog.
            submitPicksApiCall(null, ContestConfirmPicksFragment.this.getView(), new JsonParser().parse(JSONRequest).getAsJsonObject());
        } else {
            // Passes the fragment's root view, which later finds the NavController for navigation.
            getPositionAndSubmitPicks(ContestConfirmPicksFragment.this.getView());
        }
    }

    private void submitBet(PositionRequiredResponse positionResponse, View view) {
        // positionResponse may be null, for example when the tap skipped location, and then the
        // request is sent with a null position.
        Position position = positionResponse != null && positionResponse.getPosition() != null ? positionResponse.getPosition() : null;
        SubmitSportsBetRequest submitSportsBetRequest = new SubmitSportsBetRequest();
        submitSportsBetRequest.setWager(wager);
        submitSportsBetRequest.setPosition(position);
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        String JSONRequest = builder.create().toJson(submitSportsBetRequest);
        // Gson output is parsed into a JsonObject so that LocationAddress can be added, because
        // that property is not part of SubmitSportsBetRequest.
        JsonObject requestFinalJson = new JsonParser().parse(JSONRequest).getAsJsonObject();
        if (positionResponse != null && positionResponse.getValidationTypeDetails() != null) {
            JsonObject locationAddress = new JsonObject();
            locationAddress.addProperty("Address", positionResponse.getValidationTypeDetails().getAddress());
            // CheckType is sent as the enum ordinal: the third declared constant is sent as 2.
            // Reordering that enum changes the number the server receives.
            locationAddress.addProperty("CheckType", positionResponse.getValidationTypeDetails().getCheckType().ordinal());
            requestFinalJson.add("LocationAddress", locationAddress);
        }
        submitPicksApiCall(positionResponse, view, requestFinalJson);
    }

    /**
     * Sends the request. The dialog is hidden in onSuccess, whether the response is a 2xx or an
     * error, and in onFailure; positionResponse is kept so that an invalid-position fault can be
     * matched to the position that was sent.
     */
    private void submitPicksApiCall(PositionRequiredResponse positionResponse, View view, JsonObject jsonRequest) {
        NetWorkService.getInstance(getActivity()).SubmitSportsBet(jsonRequest, new NetWorkCallBacks() {
            @Override
            public void onSuccess(final Response response) {
                AppLogger.log(TAG, "Submit Success");
                loadingDialog.hideDialog();
                if (response.isSuccessful()) {
                    // With rate-my-app enabled, navigation waits for the rate check. It happens on
                    // success, whether the check is positive, negative or unsuccessful, and on
                    // failure, so the user reaches the submitted screen in every outcome of the
                    // check.
                    if (SingleInitConfig.instance().getConfigSettings().isEnableRateMyApp()) {
                        NetWorkService.getInstance(getActivity()).CanPlayerRateApp(new NetWorkCallBacks() {
                            @Override
                            public void onSuccess(Response responseApp) {
                                if (responseApp.isSuccessful()) {
                                    // The body is unboxed to a primitive boolean; a true value
                                    // posts the rate event before navigating.
                                    boolean canRateMyApp = (boolean) responseApp.body();
                                    if (canRateMyApp) {
                                        sendDisplayRateMyAppEvent();
                                    }
                                    AppLogger.log("ratemy app", "response " + responseApp);
                                }
                                navigateToConfirmPage(response, view);
                            }

                            @Override
                            public void onFailure(Object responseApp) {
                                navigateToConfirmPage(response, view);
                            }
                        });
                    } else {
                        navigateToConfirmPage(response, view);
                    }
                } else {
                    // Only an error response with a body is examined; it is decoded as
                    // ApiFaultException2 to read the fault reason.
                    if (response.errorBody() != null) {
                        Gson gson = new Gson();
                        try {
                            ApiFaultException2 exception = gson.fromJson(response.errorBody().string(), ApiFaultException2.class);
                            // For InvalidPosition with validation data: if a position was sent,
                            // the location service decides the action, and only
                            // RetryWithNewPosition shows a dialog. If no position was sent, as on
                            // the beacon or no-location paths, the invalid-position dialog shows
                            // directly.
                            if (exception.getFaultReason() == ApiFaultReason.InvalidPosition) {
                                ValidatePositionResponse positionValidation = exception.getPositionValidation();
                                if (positionValidation.getValidation() != null) {
                                    if (positionResponse != null && positionResponse.getPosition() != null) {
                                        InvalidPositionAction action = nevadaLocationService.invalidPosition(positionResponse.getPosition(), positionValidation);
                                        if (action == InvalidPositionAction.RetryWithNewPosition) {
                                            UiHelper.showDialog(getActivity(),
                                                    stringResourcesService.getString("Fault.Caption.InvalidPosition"),
                                                    stringResourcesService.getString("Fault.Message.InvalidPosition")
                                            );

                                            AppLogger.log(TAG, "InvalidPositionAction");
                                        }
                                    } else {
                                        UiHelper.showDialog(getActivity(),
                                                stringResourcesService.getString("Fault.Caption.InvalidPosition"),
                                                stringResourcesService.getString("Fault.Message.InvalidPosition")
                                        );
                                        AppLogger.log(TAG, "Failed try agsain");
                                    }

                                }
                            } else {
                                // ContestLegMaxPicksSubmitted uses the enum name as the caption
                                // and the fault's message as the text; other fault reasons show no
                                // dialog.
                                if (exception.getFaultReason() == ApiFaultReason.ContestLegMaxPicksSubmitted) {
                                    UiHelper.showDialog(getActivity(),
                                            ApiFaultReason.ContestLegMaxPicksSubmitted.name(),
                                            ApiFaultReason.getErrorMessage(exception)
                                    );
                                }
                            }

                        } catch (Exception e) {
                            // Catches failures reading or decoding the error body; they are only
                            // logged.
                            e.printStackTrace();
                            AppLogger.log(TAG, "Submit Exception");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Object response) {
                loadingDialog.hideDialog();
                AppLogger.log(TAG, "onFailure " + response);
            }
        });

    }

    private void sendDisplayRateMyAppEvent() {
        // Posts an OPEN_RATE_MYAPP event on the application event bus; the fragment does not show
        // the prompt itself.
        BetdroidApplication.instance().getEventBus().sendEventSticky(new NevadaEvent(NevadaEvent.EventType.OPEN_RATE_MYAPP));
    }

    /**
     * Hands the decoded submit response and the entry details to the submitted-picks destination.
     * CONTEST_LEG, ENTRY_SEQ and CONTEST_NAME reuse the keys this fragment reads in
     * getDataFromBundle.
     */
    private void navigateToConfirmPage(Response response, View view) {
        Bundle bundle = new Bundle();
        // The cast assumes the submit call decodes its body as ContestSubmitSportsBetRes.
        ContestSubmitSportsBetRes submitSportsBetRes = (ContestSubmitSportsBetRes) response.body();
        bundle.putParcelable("SUBMIT_RESPONSE", submitSportsBetRes);
        bundle.putParcelable("CONTEST_LEG", leg);
        bundle.putLong("ENTRY_SEQ", entrySeq);
        bundle.putString("CONTEST_NAME", contestName);
        AppLogger.log(TAG, "Submit navigating " + Thread.currentThread().getName());
        // The view has to be attached inside the nav host for findNavController to find a
        // controller.
        Navigation.findNavController(view).navigate(R.id.action_contestConfirmPicksFragment_to_contestSubmitPicksFragment, bundle);

    }

    /**
     * Turns a failed position result into a dialog. It first fetches the configured WiFi names so
     * that WiFi messages can list the networks to join.
     */
    public void handleCallBackPoistionRequired(PositionRequiredResponse positionRequiredResponse) {
        // A freshly acquired or already valid position needs no message
        if (positionRequiredResponse.getResult() == PositionRequiredResult.NewPositionAcquired
                || positionRequiredResponse.getResult() == PositionRequiredResult.ValidPositionOnFile) {
            return;
        }
        String wifiPlaintext = "";
        // Holds the WiFi hint that is put in place of {0}. It stays "" unless a successful reply
        // returns a non-empty list.
        final String[] wifiNetwork = {""};
        try {
            // doSynschrousApi returns a Future, and get() blocks the calling thread until the
            // request completes.
            Call<ArrayList<String>> call = NetWorkService.getInstance(getActivity()).getConfiguredWiFiNames();
            if (call != null) {
                Future synschrousResponse = NetWorkService.getInstance(getActivity()).doSynschrousApi(call);
                Response storedWiFiResponse = (Response) synschrousResponse.get();
                if (storedWiFiResponse.isSuccessful()) {
                    ArrayList<String> names = (ArrayList<String>) storedWiFiResponse.body();
                    if (names != null) {
                        // Example: names ["A", "B"] give "\n Connect To:\nA\nB", and an empty list
                        // gives "".
                        wifiNetwork[0] = names.size() == 0 ? wifiPlaintext : "\n Connect To:\n" + StringUtils.join(names, "\n");
                    }
                } else {
                    wifiNetwork[0] = wifiPlaintext;
                }
            } else {
                wifiNetwork[0] = wifiPlaintext;
            }
        } catch (final Exception e) {

        }

        String errorCaption = "";
        String errorMessage = "";
        switch (positionRequiredResponse.getResult()) {
            // A canceled request shows nothing.
            case Canceled:
                break;

            case NoProviderAvailable:
                UiHelper.showDialog(getActivity(), stringResourcesService.getString("GeoLocation.NoProviderAvailable"), stringResourcesService.getString("GeoLocation.NoProviderAvailableDescription"));
                break;
            case ReducedAccuracy:
                // The positive button opens the system location source settings so that high
                // accuracy can be turned on.
                UiHelper.showDialog(getActivity(), "Precise Location Required", "If you want place any bet in your US state High Accuracy Location must be enabled on your device settings.", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        getActivity().startActivity(viewIntent);
                    }
                }, null, "");
                break;
            case NoPermission:
                UiHelper.showDialog(getActivity(), stringResourcesService.getString("GeoLocation.NoPermission"), stringResourcesService.getString("GeoLocation.NoPermissionDescription"));
                break;
            case TimedOut:
                showTimeOutPopUp();
                break;
            case TimedOutWifiEnabled:
                UiHelper.showDialog(getActivity(), stringResourcesService.getString("GeoLocation.LocationTimeOut"), stringResourcesService.getString("GeoLocation.TurnOffWifiRadioDescription"));
                break;
            case Error:
                UiHelper.showDialog(getActivity(), stringResourcesService.getString("GeoLocation.LocationError"), stringResourcesService.getString("GeoLocation.LocationErrorDescription"));
                break;

            case WifiDisabled:
                String wifiNetworkPhrase = stringResourcesService.getString("GeoLocation.WiFiDisabledDescription");
                // If the phrase has no {0} placeholder, it is shown as is and the WiFi hint is
                // dropped.
                String wifiDisable = wifiNetworkPhrase.contains("{0}") ? wifiNetworkPhrase.replace("{0}", wifiNetwork[0]) : wifiNetworkPhrase;
                UiHelper.showDialog(getActivity(), stringResourcesService.getString("GeoLocation.WiFiDisabled"), wifiDisable);
                break;


            case NotConnectedToPremiseWiFi:
                String wifiPhrase = stringResourcesService.getString("GeoLocation.NotConnectedToPremiseWiFiDescription");
                wifiPhrase = wifiPhrase.contains("{0}") ? wifiPhrase.replace("{0}", wifiNetwork[0]) : wifiPhrase;
                UiHelper.showDialog(getActivity(), stringResourcesService.getString("GeoLocation.NotConnectedToPremiseWiFi"), wifiPhrase);
                break;

            case CustomMessageForLocationFetchingFailure:
                // With comma-separated precedence the timeout message is shown; otherwise the WiFi
                // network message, with the hint in place of {0}.
                if (isFeatureWithCommaSeparated) {
                    UiHelper.showDialog(getActivity(), stringResourcesService.getString("GeoLocation.LocationTimeOut"), stringResourcesService.getString("GeoLocation.TurnOffWifiRadioDescription"));
                }else {
                    String wifiVerificationPhrase = stringResourcesService.getString("GeoLocation.WiFiNetworkDescription");
                    String wifiFailDescription = wifiVerificationPhrase.contains("{0}") ? wifiVerificationPhrase.replace("{0}", wifiNetwork[0]) : wifiVerificationPhrase;
                    UiHelper.showDialog(getActivity(), stringResourcesService.getString("GeoLocation.WiFiNetwork"), wifiFailDescription);
                }
                break;

            case CustomMessageForMacAddressVerifyFailure:
                String wifiStringRes = stringResourcesService.getString("GeoLocation.WiFiNetworkDescription");
                wifiStringRes = wifiStringRes.contains("{0}") ? wifiStringRes.replace("{0}", wifiNetwork[0]) : wifiStringRes;
                UiHelper.showDialog(getActivity(), stringResourcesService.getString("GeoLocation.WiFiNetwork"), wifiStringRes);
                break;
            // Maps the boundary result to a phrase inside the message. Example: Near gives
            // "...when you are very near the jurisdictional boundary." A value outside the four
            // cases leaves the phrase empty.
            case NotAllowedByPreference:
                String locationString = "";
                BoundaryResult boundaryResult = positionRequiredResponse.getBoundaryResult();
                switch (boundaryResult) {
                    case Inside:
                        locationString = "inside the jurisdiction";
                        break;
                    case InsideNear:
                        locationString = "inside the jurisdiction, but near the boundary";
                        break;
                    case Near:
                        locationString = "very near the jurisdictional boundary";
                        break;
                    case Outside:
                        locationString = "outside the jurisdiction";
                        break;
                }
                String reason = String.format("The current request requires a location, but your preferences are set to not locate you when you are %s.", locationString);
                UiHelper.showDialog(getActivity(), "Location Required", reason, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The button opens LocationSettingsActivity with the boundary details
                        // under the "LocationOption" extra.
                        BoundaryResultDetails details = BoundaryResult.geBoundaryResultData(boundaryResult);
                        Intent viewIntent = new Intent(getActivity(), LocationSettingsActivity.class);
                        viewIntent.putExtra("LocationOption", details);
                        getActivity().startActivity(viewIntent);
                    }
                }, null, "");
                break;

            // Both invalid-position results share one message.
            case PositionInvalid:
            case PositionInvalidRetry:
                UiHelper.showDialog(getActivity(), stringResourcesService.getString("GeoLocation.PositionInvalid"), stringResourcesService.getString("GeoLocation.PositionInvalidDescription"));
                break;
            // Covers any result not listed above, with a fixed caption and message.
            default:
                errorCaption = "Location Failed";
                errorMessage = "Failed to acquire a location fix. TODO Need to be more specific.";
                UiHelper.showDialog(getActivity(), errorCaption, errorMessage);
                break;
        }
    }

    /**
     * Shared by the TimedOut result and stopLocationTimeOutTimer.
     */
    private void showTimeOutPopUp() {
        UiHelper.showDialog(getActivity(), stringResourcesService.getString("GeoLocation.LocationTimeOut"), stringResourcesService.getString("GeoLocation.LocationTimeoutDescription"));

    }

    /**
     * Public entry that ends a location wait: it clears isListening, hides the dialog and shows
     * the timeout message.
     */
    public void stopLocationTimeOutTimer() {
        isListening = false;
        loadingDialog.hideDialog();
        AppLogger.log(TAG, "stopLocationTimeOutTimer " + isListening);
        showTimeOutPopUp();
    }

    /**
     * Starts listening and schedules one task on a new single-thread scheduler, intseconds seconds
     * later. If isListening is still true then, it posts to the main thread to stop location
     * updates and shut the scheduler down.
     */
    private void startLocationRequestTimeOutTimer() {
        isListening = true;
        String locationTimeOutMilliSeconds = StringResourcesService.getInstance().getString("Network.LocationTimeOut");
        int intseconds = 1;
        AppLogger.log(TAG, "LocationRequestTimeOutTimer " + intseconds);
        locationRequestTimeOutService = Executors.newScheduledThreadPool(1);
        Runnable task = new Runnable() {
            public void run() {
                if (isListening) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            nevadaLocationService.stopLocationUpdates();
                            // shutdownNow runs only if the scheduler is not already shut down, so
                            // a repeat run only logs.
                            if (!locationRequestTimeOutService.isShutdown()) {
                                AppLogger.log(TAG, "ShutDown");
                                locationRequestTimeOutService.shutdownNow();
                            }
                            AppLogger.log(TAG, "ShutDown " + locationRequestTimeOutService.isShutdown());
                            AppLogger.log(TAG, "TimeOutTimer DOne But " + isListening);
                        }
                    });
                }
                AppLogger.log(TAG, "LocationRequestTimeOutTimer " + isListening);
            }
        };
        locationRequestTimeOutService.schedule(task, intseconds, TimeUnit.SECONDS);
    }


    /**
     * Inner, non-static receiver, so each instance holds its fragment and can use that fragment's
     * loadingDialog.
     */
    public class LocationTimeoutRecever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The dialog is hidden on the main looper, whatever thread delivers the broadcast.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.hideDialog();
                }
            });

        }
    }


}
