/*
 * Binds the payment options layout by mapping its views once in the constructor and then showing
 * or hiding each payment option from a GetDepositWithDrawInfo on every executeBindings pass. Its
 * state is a dirty-flag word guarded by synchronized(this). setDepositInfo raises 0x2,
 * invalidateAll sets 0x8, and a whole-object change reported by the included status layout raises
 * 0x1; executeBindings takes and clears the word before it works. A deposit info change therefore
 * leads through requestRebind to executeBindings, which reads one getter per option and sets each
 * PaymentView to VISIBLE or GONE. The included status layout is invalidated, given the lifecycle
 * owner and executed together with this binding.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.BR;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetDepositWithDrawInfo;

public class PaymentOpionsFragmentBindingImpl extends PaymentOpionsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Eight binding slots: slot 0 is the root LinearLayout, slots 1 to 6 are the payment views,
    // and slot 7 is the included status_info_layout, which setIncludes places under the view in
    // slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"status_info_layout"},
        new int[] {7},
        new int[] {R.layout.status_info_layout});
    // Null because no view here is looked up by id alone; all eight come from the slots above.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8 before any
   * binding runs.
   */
  private long mDirtyFlags = -1L;

  public PaymentOpionsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private PaymentOpionsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 1 because the only observed local field is layoutStatus, which
    // onFieldChange sees as id 0. Slot order differs from parameter order: for example, mastercard
    // comes from slot 3 and payPlus from slot 1.
    super(bindingComponent, root, 1
      , (com.dalmenia.betdroid_lib.databinding.StatusInfoLayoutBinding) bindings[7]
      , (com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.PaymentView) bindings[3]
      , (com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.PaymentView) bindings[1]
      , (com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.PaymentView) bindings[6]
      , (com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.PaymentView) bindings[5]
      , (com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.PaymentView) bindings[4]
      , (com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui.PaymentView) bindings[2]
      );
    // Registers the included binding as a child, so it is tracked and rebound together with this
    // one.
    setContainedBinding(this.layoutStatus);
    // Each tag was only needed to locate its view while the bindings were mapped, so it is reset
    // to null.
    this.mastercard.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.payPlus.setTag(null);
    this.paynearme.setTag(null);
    this.paypal.setTag(null);
    this.vipPrefered.setTag(null);
    this.visa.setTag(null);
    setRootTag(root);
    // Forces a first full pass, so the views get a visibility even if deposit info is never set;
    // with null info that pass hides all six options.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x8 alone is enough: executeBindings tests 0xa, which
        // covers both this bit and the 0x2 deposit bit.
        mDirtyFlags = 0x8L;
    }
    layoutStatus.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout also counts, since executeBindings always runs it.
    if (layoutStatus.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unknown id falls through to false, which tells the caller the variable is not part of
    // this layout.
    if (BR.depositInfo == variableId) {
      setDepositInfo((com.dalmenia.betdroid_lib.nativeNetwork.model.GetDepositWithDrawInfo) variable);
    }
    else if (BR.stringResources == variableId) {
      setStringResources((com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDepositInfo(@Nullable GetDepositWithDrawInfo DepositInfo) {
    // The field is written before the dirty bit is raised, so the pass that requestRebind
    // schedules reads the new value.
    this.mDepositInfo = DepositInfo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.depositInfo);
    super.requestRebind();
  }

  @Override
  public void setStringResources(@Nullable StringResourcesService StringResources) {
    // Only stores the value: no dirty bit is raised, no rebind is requested, and executeBindings
    // never reads it.
    this.mStringResources = StringResources;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the included layout observes with the same lifecycle as this one.
    layoutStatus.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutStatus((com.dalmenia.betdroid_lib.databinding.StatusInfoLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutStatus(com.dalmenia.betdroid_lib.databinding.StatusInfoLayoutBinding LayoutStatus, int fieldId) {
    // Only a whole-object change (BR._all) marks this binding dirty; any other field id of the
    // status layout returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The word is copied and cleared under the lock, so a setter called during this pass raises
      // a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int depositInfoSightlineEnabledVFV = 0;
    // Read once into a local, so the whole pass uses one instance even if setDepositInfo runs
    // meanwhile.
    com.dalmenia.betdroid_lib.nativeNetwork.model.GetDepositWithDrawInfo depositInfo = mDepositInfo;
    int depositInfoPXPVIPPreferredEnabledVFV = 0;
    boolean depositInfoIsPXPPaypalEnabled = false;
    int depositInfoPXPPaypalEnabledVFV = 0;
    boolean depositInfoIsPXPVIPPreferredEnabled = false;
    boolean depositInfoIsPXPVisaCardEnabled = false;
    int depositInfoPayNearMeEnabledVFV = 0;
    boolean depositInfoIsPayNearMeEnabled = false;
    int depositInfoPXPVisaCardEnabledVFV = 0;
    boolean depositInfoNotNull = false;
    int depositInfoPXPMasterCardEnabledVFV = 0;
    boolean depositInfoIsPXPMasterCardEnabled = false;
    boolean depositInfoIsSightlineEnabled = false;

    // True after setDepositInfo or invalidateAll. With info present, 0x2028a80 raises all six
    // per-option bits tested below (0x800, 0x20000, 0x80, 0x8000, 0x200 and 0x2000000); with null
    // info, 0x1014540 raises none of them, so no getter is called.
    if ((dirtyFlags & 0xaL) != 0) {
        depositInfoNotNull = depositInfo != null;
        if(depositInfoNotNull) {
                  dirtyFlags |= 0x2028a80L;
        }
        else {
                  dirtyFlags |= 0x1014540L;
        }
    }
    // the per-option flags below are only raised while depositInfo is present
    if ((dirtyFlags & 0x800L) != 0) {
        // The getter is only called on a non-null instance; otherwise the flag keeps its false
        // default.
        if (depositInfo != null) {
          // read depositInfo.isPXPPaypalEnabled
          depositInfoIsPXPPaypalEnabled = depositInfo.getIsPXPPaypalEnabled();
        }
        if(depositInfoIsPXPPaypalEnabled) {
                  dirtyFlags |= 0x200000L;
        }
        else {
                  dirtyFlags |= 0x100000L;
        }
        // For example, getIsPXPPaypalEnabled returning true gives View.VISIBLE and false gives
        // View.GONE, so a disabled option takes no space in the layout.
        depositInfoPXPPaypalEnabledVFV = depositInfoIsPXPPaypalEnabled ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x20000L) != 0) {
        if (depositInfo != null) {
          // read depositInfo.isSightlineEnabled
          depositInfoIsSightlineEnabled = depositInfo.getIsSightlineEnabled();
        }
        if(depositInfoIsSightlineEnabled) {
                  dirtyFlags |= 0x8000000L;
        }
        else {
                  dirtyFlags |= 0x4000000L;
        }
        // This Sightline flag drives the payPlus view, as the assignments further down show.
        depositInfoSightlineEnabledVFV = depositInfoIsSightlineEnabled ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x80L) != 0) {
        if (depositInfo != null) {
          // read depositInfo.isPXPMasterCardEnabled
          depositInfoIsPXPMasterCardEnabled = depositInfo.getIsPXPMasterCardEnabled();
        }
        if(depositInfoIsPXPMasterCardEnabled) {
                  dirtyFlags |= 0x800000L;
        }
        else {
                  dirtyFlags |= 0x400000L;
        }
        depositInfoPXPMasterCardEnabledVFV = depositInfoIsPXPMasterCardEnabled ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x8000L) != 0) {
        if (depositInfo != null) {
          // read depositInfo.isPayNearMeEnabled
          depositInfoIsPayNearMeEnabled = depositInfo.getIsPayNearMeEnabled();
        }
        if(depositInfoIsPayNearMeEnabled) {
                  dirtyFlags |= 0x80000L;
        }
        else {
                  dirtyFlags |= 0x40000L;
        }
        depositInfoPayNearMeEnabledVFV = depositInfoIsPayNearMeEnabled ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x200L) != 0) {
        if (depositInfo != null) {
          // read depositInfo.isPXPVIPPreferredEnabled
          depositInfoIsPXPVIPPreferredEnabled = depositInfo.getIsPXPVIPPreferredEnabled();
        }
        if(depositInfoIsPXPVIPPreferredEnabled) {
                  dirtyFlags |= 0x2000L;
        }
        else {
                  dirtyFlags |= 0x1000L;
        }
        depositInfoPXPVIPPreferredEnabledVFV = depositInfoIsPXPVIPPreferredEnabled ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x2000000L) != 0) {
        if (depositInfo != null) {
          // read depositInfo.isPXPVisaCardEnabled
          depositInfoIsPXPVisaCardEnabled = depositInfo.getIsPXPVisaCardEnabled();
        }
        if(depositInfoIsPXPVisaCardEnabled) {
                  dirtyFlags |= 0x20L;
        }
        else {
                  dirtyFlags |= 0x10L;
        }
        depositInfoPXPVisaCardEnabledVFV = depositInfoIsPXPVisaCardEnabled ? View.VISIBLE : View.GONE;
    }
    // Views are touched only when deposit info or a full invalidation caused this pass; a pass
    // raised only by the status layout (bit 0x1) leaves them as they are.
    if ((dirtyFlags & 0xaL) != 0) {
      // without deposit info every payment option is hidden
      if (!depositInfoNotNull) {
        depositInfoPXPMasterCardEnabledVFV = View.GONE;
        depositInfoSightlineEnabledVFV = View.GONE;
        depositInfoPayNearMeEnabledVFV = View.GONE;
        depositInfoPXPPaypalEnabledVFV = View.GONE;
        depositInfoPXPVIPPreferredEnabledVFV = View.GONE;
        depositInfoPXPVisaCardEnabledVFV = View.GONE;
      }

      // For example, info with only Visa enabled leaves visa VISIBLE and the other five views
      // GONE.
      this.mastercard.setVisibility(depositInfoPXPMasterCardEnabledVFV);
      this.payPlus.setVisibility(depositInfoSightlineEnabledVFV);
      this.paynearme.setVisibility(depositInfoPayNearMeEnabledVFV);
      this.paypal.setVisibility(depositInfoPXPPaypalEnabledVFV);
      this.vipPrefered.setVisibility(depositInfoPXPVIPPreferredEnabledVFV);
      this.visa.setVisibility(depositInfoPXPVisaCardEnabledVFV);
    }
    // Runs on every pass whatever the flags, so pending work in the included status layout is
    // carried out here.
    executeBindingsOn(layoutStatus);
  }
}
