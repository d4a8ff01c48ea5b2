/*
 * Shows the list of payment methods for either a deposit or a withdrawal, with the mode read from
 * the shared deposit info in SingleInitConfig when the view is created. Each PaymentView row
 * reports taps to onClick, which either navigates straight on with the chosen PaymentType in a
 * Bundle or first fetches player data through NetWorkService, showing LoadingDialog until the
 * callback arrives. Fetched data is parcelled into the Bundle and decides which graph action runs.
 * Authorization and session faults are sent out as a local broadcast, while other faults and
 * statuses returned by child screens under "requestKey" appear in the inline status panel.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.Navigation;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.PaymentOpionsFragmentBinding;
import com.dalmenia.betdroid_lib.initialize.loadtask.configs.SingleInitConfig;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkCallBacks;
import com.dalmenia.betdroid_lib.nativeNetwork.NetWorkService;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultException2;
import com.dalmenia.betdroid_lib.nativeNetwork.api_fault.ApiFaultReason;
import com.dalmenia.betdroid_lib.nativeNetwork.cashier.EnrollmentStatus;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetDepositWithDrawInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.model.TptcTransStatus;
import com.dalmenia.betdroid_lib.nativeNetwork.response.GetVIPPreferredInfoBaseResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.response.PaypalAccountInfo;
import com.dalmenia.betdroid_lib.nativeNetwork.response.SightlineDepositInfoResponse;
import com.dalmenia.betdroid_lib.nativeNetwork.response.SightlineWithdrawalInfoResponse;
import com.dalmenia.betdroid_lib.util.UiHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.LoadingDialog;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.PaymentView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Response;

public class PaymentOptionsFragment extends Fragment implements PaymentView.OnClickListenerOfPaymentView {

    private StringResourcesService stringResources;
    private String mParam1;
    private String mParam2;
    private PaymentOpionsFragmentBinding binding;
    private LoadingDialog loadingDialog;
    /**
     * Set in onCreateView and used to choose texts, the title and the branch each tap takes. Most
     * checks treat anything other than Deposit as a withdrawal, but navigateToSightLine tests
     * Deposit and Withdrawal explicitly.
     */
    private GetDepositWithDrawInfo.TransactionType transactionType;
    /**
     * Holds the host activity, cast in onAttach and cleared in onDetach.
     */
    Communicator communicator;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public PaymentOptionsFragment() {

    }

    /**
     * Stores the two strings in the arguments under ARG_PARAM1 and ARG_PARAM2; onCreate reads them
     * back into mParam1 and mParam2.
     */
    public static PaymentOptionsFragment newInstance(String param1, String param2) {
        PaymentOptionsFragment fragment = new PaymentOptionsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * PayPal withdrawal path: fetches the player's PayPal account info and opens the withdrawal
     * screen with it, or turns an error body into a fault action.
     */
    private void getPaypalPlayerInfo(View v) {
        loadingDialog.showDialog();
        try {
            JsonObject jobject = new JsonObject();

            NetWorkService.getInstance(getContext()).payPalPlayerInfo(new NetWorkCallBacks() {
                @Override
                public void onSuccess(Response response) {
                    // The dialog is hidden before the body is inspected, so it closes whatever the
                    // outcome.
                    loadingDialog.hideDialog();
                    if (response.isSuccessful()) {
                        PaypalAccountInfo payoutBaseResponse = (PaypalAccountInfo) response.body();

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PaypalPlayerInfo", payoutBaseResponse);
                        bundle.putSerializable("PaymentType", PaymentView.PaymentType.PayPal);
                        Navigation.findNavController(v).navigate(R.id.action_paymentOptionsFragment_to_withdrawalFragment, bundle);

                    } else {
                        Gson gson = new Gson();
                        try {
                            // The error body is expected to be JSON with an ExceptionType field.
                            // An unreadable body, a missing field or a parse failure throws and is
                            // caught below, so the screen is left as it was apart from the closed
                            // dialog.
                            JSONObject jObjError = new JSONObject(response.errorBody().string());
                            if (jObjError.getString("ExceptionType").equalsIgnoreCase("ApiFaultException2")) {
                                ApiFaultException2 exception = gson.fromJson(jObjError.toString(), ApiFaultException2.class);

                                // NotAuthorized and InvalidPlayerSession are passed on through
                                // navigateToHome. Any other fault reason is shown inline using the
                                // Fail status, carrying the server's message.
                                if (exception.getFaultReason() == ApiFaultReason.NotAuthorized)
                                    navigateToHome(ApiFaultReason.NotAuthorized);
                                else if (exception.getFaultReason() == ApiFaultReason.InvalidPlayerSession)
                                    navigateToHome(ApiFaultReason.InvalidPlayerSession);
                                else {
                                    TptcTransStatus ts = TptcTransStatus.Fail;
                                    ts.setMessage(exception.getMessage());
                                    showStatusView(ts);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                }

                @Override
                public void onFailure(Object response) {
                    // Transport failures only close the dialog; no message is shown.
                    loadingDialog.hideDialog();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Fetches Play+ deposit info. An enrollment fund status of Unknown gets a try-later dialog;
     * any other status hands the response and payment type to navigateToSightLine. A response that
     * is not successful only closes the dialog.
     */
    private void getSightlineDepositInfo(View v, PaymentView.PaymentType paymentType) {
        loadingDialog.showDialog();

        NetWorkService.getInstance(getContext()).getSightlineDepositInfo(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                loadingDialog.hideDialog();
                if (response.isSuccessful()) {
                    SightlineDepositInfoResponse sightlineDepositInfoResponse = (SightlineDepositInfoResponse) response.body();

                    // Compares the enum constant's name with the string status, so only the exact
                    // text "Unknown" triggers the dialog; other casing does not match.
                    if (EnrollmentStatus.Unknown.name().equals(sightlineDepositInfoResponse.getSightlineInfo().getEnrollFundStatus())) {
                        UiHelper.showDialog(getContext(),
                                "Play+",
                                "We are having trouble contacting the Play+ system at this time. Please try again later.",
                                null, null, "OK");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("SIGHTLINE_INFO", sightlineDepositInfoResponse);
                        bundle.putSerializable("PaymentType", paymentType);
                        navigateToSightLine(v, bundle);
                    }

                }


            }

            @Override
            public void onFailure(Object response) {
                loadingDialog.hideDialog();
            }
        });
    }

    /**
     * Withdrawal counterpart of getSightlineDepositInfo, with the same Unknown check and the same
     * hand-off to navigateToSightLine.
     */
    private void getSightlineWithdrawalInfo(View v, PaymentView.PaymentType paymentType) {
        loadingDialog.showDialog();
        NetWorkService.getInstance(getContext()).sightlineWithdrawalInfo(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                loadingDialog.hideDialog();
                if (response.isSuccessful()) {
                    SightlineWithdrawalInfoResponse sightlineWithdrawalInfoResponse = (SightlineWithdrawalInfoResponse) response.body();

                    if (EnrollmentStatus.Unknown.name().equals(sightlineWithdrawalInfoResponse.getSightlineInfo().getEnrollFundStatus())) {
                        UiHelper.showDialog(getContext(),
                                "Play+",
                                "We are having trouble contacting the Play+ system at this time. Please try again later.",
                                null, null, "OK");

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("SIGHTLINE_INFO", sightlineWithdrawalInfoResponse);
                        bundle.putSerializable("PaymentType", paymentType);
                        navigateToSightLine(v, bundle);
                    }

                }
            }

            @Override
            public void onFailure(Object response) {
                loadingDialog.hideDialog();
            }
        });
    }


    /**
     * Loads VIP Preferred info. The enroll status chooses between the VIP deposit/withdrawal
     * screen and the enrollment screen, and both receive the info and the payment type.
     */
    private void getVipPrefferedInfo(View view, PaymentView.PaymentType paymentType) {
        loadingDialog.showDialog();
        NetWorkService.getInstance(getContext()).getVIPPreferredInfo(new NetWorkCallBacks() {
            @Override
            public void onSuccess(Response response) {
                loadingDialog.hideDialog();
                if (response.isSuccessful()) {
                    GetVIPPreferredInfoBaseResponse vipInfo = (GetVIPPreferredInfoBaseResponse) response.body();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable( "VipPreferedInfo", vipInfo);
                    bundle.putSerializable("PaymentType", paymentType);
                    // Case-insensitive, so "ENROLLED" and "enrolled" both lead to the
                    // deposit/withdrawal screen. Any other status leads to enrollment, and a null
                    // status throws here.
                    if (vipInfo.getEnrollStatus().equalsIgnoreCase("Enrolled")) {
                        Navigation.findNavController(view).navigate(R.id.action_paymentOptionsFragment_to_vipDepositWithdrawalFragment, bundle);
                    } else {
                        Navigation.findNavController(view).navigate(R.id.action_paymentOptionsFragment_to_vipEnrollmentFragment, bundle);

                    }
                }
            }

            @Override
            public void onFailure(Object response) {
                loadingDialog.hideDialog();
            }
        });

    }

    /**
     * Fills each row's label from the string service, picking Deposit or Withdrawal keys by mode,
     * and registers this fragment as the tap listener on all six rows. Without a string service no
     * label is set and no row reacts to taps.
     */
    private void loadValuesFromStringResources() {
        if (stringResources != null) {
            binding.payPlus.setPaymentText(transactionType == GetDepositWithDrawInfo.TransactionType.Deposit ? stringResources.getString("DepositMenu.SightlineText") : stringResources.getString("WithdrawalMenu.SightlineText"));
            binding.visa.setPaymentText(stringResources.getString("DepositMenu.VisaCardText"));
            binding.mastercard.setPaymentText(stringResources.getString("DepositMenu.MasterCardText"));
            binding.vipPrefered.setPaymentText(transactionType == GetDepositWithDrawInfo.TransactionType.Deposit ? stringResources.getString("DepositMenu.VIPPrefferedText") : stringResources.getString("WithdrawalMenu.VIPPrefferedText"));
            binding.paypal.setPaymentText(transactionType == GetDepositWithDrawInfo.TransactionType.Deposit ? stringResources.getString("DepositMenu.PaypalMenuText") : stringResources.getString("WithdrawalMenu.PaypalText"));
            // PayNearMe gets an empty label in withdrawal mode, since no withdrawal key is read
            // for it.
            binding.paynearme.setPaymentText(transactionType == GetDepositWithDrawInfo.TransactionType.Deposit ? stringResources.getString("DepositMenu.PayNearMeSubtext") : "");
            binding.payPlus.setDetailsClicklistener(this);
            binding.visa.setDetailsClicklistener(this);
            binding.mastercard.setDetailsClicklistener(this);
            binding.vipPrefered.setDetailsClicklistener(this);
            binding.paypal.setDetailsClicklistener(this);
            binding.paynearme.setDetailsClicklistener(this);
        }
    }

    /**
     * Sends the fault reason as an extra on a local broadcast; what follows is up to whichever
     * receiver is registered for this action string.
     */
    private void navigateToHome(ApiFaultReason apiFaultReason) {
        Intent intent = new Intent("NEVADA_API_FAULT_EXCEPTION_HANLDER");
        intent.putExtra("ExceptionType", apiFaultReason);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * Chooses the Play+ screen by mode; for any other transaction type no navigation happens.
     */
    private void navigateToSightLine(View v, Bundle bundle) {
        if (transactionType == GetDepositWithDrawInfo.TransactionType.Deposit) {
            Navigation.findNavController(v).navigate(R.id.action_paymentOptionsFragment_to_sightLIneDepositAndWithdrawalFragment, bundle);
        } else if (transactionType == GetDepositWithDrawInfo.TransactionType.Withdrawal) {
            Navigation.findNavController(v).navigate(R.id.action_paymentOptionsFragment_to_sightlIneWithdrawalFragment, bundle);
        }
    }

    private void showErrorInfoDialog(String title, String message) {
        UiHelper.showDialog(getActivity(), title, message, null, null, "ok");
    }

    /**
     * Reveals the status panel, which onCreateView hides, and styles it from the status's
     * background, title, message and icon.
     */
    private void showStatusView(TptcTransStatus status) {

        binding.layoutStatus.depositErrorLayout.setVisibility(View.VISIBLE);
        binding.layoutStatus.depositErrorLayout.setBackgroundResource(status.getBackgroundColor());
        binding.layoutStatus.depositErrorTitle.setText(status.getTitle());
        binding.layoutStatus.errorDescription.setText(status.getMessage());
        binding.layoutStatus.depositErrorImage.setImageResource(status.getIcon());

    }

    /**
     * Reads the factory arguments back only when arguments were set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement Communicator, or this cast throws ClassCastException
        // during attach.
        communicator = (Communicator) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.payment_opions_fragment, container, false);
        stringResources = StringResourcesService.getInstance();
        binding.setStringResources(stringResources);
        // Deposit info must already be loaded into SingleInitConfig. Its transaction type fixes
        // the mode for the lifetime of this view.
        binding.setDepositInfo(SingleInitConfig.getInstance().getDepositInfo());
        transactionType = SingleInitConfig.instance().getDepositInfo().getTransactionType();
        // Relies on binding, stringResources and transactionType, which are assigned above.
        loadValuesFromStringResources();
        loadingDialog = new LoadingDialog(getActivity());
        // The panel starts hidden; only a fault or a returned status shows it again.
        binding.layoutStatus.depositErrorLayout.setVisibility(View.GONE);

        final String title = transactionType == GetDepositWithDrawInfo.TransactionType.Deposit
                ? stringResources.getString("DepositMenu.PageTitle")
                : stringResources.getString("WithdrawalMenu.PageTitle");

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);

        // Child screens can post a Bundle under "requestKey" with a TptcTransStatus stored as
        // "status". The status is shown once this fragment is at least started, and a Bundle
        // without one is ignored.
        getParentFragmentManager().setFragmentResultListener("requestKey", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle bundle) {
                TptcTransStatus ts = (TptcTransStatus) bundle.getSerializable("status");
                if (ts != null) {
                    showStatusView(ts);
                }

            }
        });
        return binding.getRoot();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        communicator = null;
    }

    @Override
    public void onClick(View v, PaymentView.PaymentType paymentType) {
        // Stamps the current mode on the payment type before it is passed on.
        paymentType.setTransactionType(transactionType);
        // Cards, PayPal and PayNearMe share one deposit screen. In withdrawal mode only PayPal
        // goes further, via getPaypalPlayerInfo, so taps on the card and PayNearMe rows do
        // nothing.
        if (paymentType == PaymentView.PaymentType.MasterCard || paymentType == PaymentView.PaymentType.VisaCard ||
                paymentType == PaymentView.PaymentType.PayPal || paymentType == PaymentView.PaymentType.PayNearMe) {
            if (transactionType == GetDepositWithDrawInfo.TransactionType.Deposit) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("PaymentType",paymentType);
                Navigation.findNavController(v).navigate(R.id.action_paymentOptionsFrag_to_depositAndWithdrawalFrag,bundle);
            } else {
                    if(paymentType == PaymentView.PaymentType.PayPal){
                        getPaypalPlayerInfo(v);
                    }
            }
        } else if (paymentType == PaymentView.PaymentType.VIP_PREFERED) {
            getVipPrefferedInfo(v, paymentType);
        } else if (paymentType == PaymentView.PaymentType.PayPlus) {
            // Play+ calls the deposit or the withdrawal info service depending on the mode.
            if (transactionType == GetDepositWithDrawInfo.TransactionType.Deposit) {
                getSightlineDepositInfo(v, paymentType);
            } else {
                getSightlineWithdrawalInfo(v, paymentType);
            }
        }


    }
}
