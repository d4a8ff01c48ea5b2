/*
 * Hosts the Nevada payment flow. onCreate inflates the layout through data binding, takes the
 * NavController from the NavHostFragment in fragment_container_view, and ties the action bar to it
 * so titles and the up arrow follow the navigation graph. A PaymentEvent passed to onEvent moves
 * the graph to the payment options screen. respond, called by fragments through Communicator,
 * pushes a DepositFragment with a manual fragment transaction that back can pop.
 */
package com.dalmenia.betdroid_lib.nativeNetwork.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.ActivityNevadaPaymentBinding;
import com.dalmenia.betdroid_lib.eventbus.PaymentEvent;
import com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.NevadaBaseActivity;
import com.google.android.material.appbar.MaterialToolbar;

import app.logging.AppLogger;

public class NevadaPaymentActivity extends NevadaBaseActivity implements Communicator {

  private NavController navController;
  private NavHostFragment navHostFragment;
  private ActivityNevadaPaymentBinding binding;
  FrameLayout frameLayout;
  private MaterialToolbar materialToolbar;
  FragmentTransaction transaction;
  FragmentManager manager;
  FragmentListner mCallback;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_nevada_payment);
    // The cast assumes the container holds a NavHostFragment; findFragmentById returns null when
    // none is found, and the next line would then throw.
    navHostFragment = (NavHostFragment)
        getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);


    navController = navHostFragment.getNavController();

    // No destination is declared top level, so the up arrow is shown on every destination. When
    // the controller has nothing to navigate up to, the fallback only logs and reports the event
    // as handled.
    AppBarConfiguration appbarconfiguration = new AppBarConfiguration.Builder()
        .setFallbackOnNavigateUpListener(new AppBarConfiguration.OnNavigateUpListener() {
          @Override
          public boolean onNavigateUp() {
            AppLogger.log("Nav up","method");


            return true;
          }
        }).build();
    NavigationUI.setupActionBarWithNavController(this, navController, appbarconfiguration);
  }

  public void onEvent(PaymentEvent paymentEvent){
    navController.navigate(R.id.paymentOptionsFragment);
    AppLogger.log("payment event","event recived");
  }

  @Override
  public boolean onSupportNavigateUp() {
    super.onSupportNavigateUp();
    AppLogger.log("Nav up","oveeide method");
    // Up is routed through back handling, so an up press pops the same stack a back press would.
    onBackPressed();
    return super.onSupportNavigateUp();
  }

  @Override
  public void respond(String data) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    DepositFragment depositFragment = new DepositFragment();
    transaction.replace(R.id.fragment_container,depositFragment);
    // Adding the transaction to the back stack lets back remove the deposit screen and restore the
    // fragment it replaced.
    transaction.addToBackStack("deposit_click");
    transaction.commit();

  }


  public interface FragmentListner{
    void onClick();
  }
}
