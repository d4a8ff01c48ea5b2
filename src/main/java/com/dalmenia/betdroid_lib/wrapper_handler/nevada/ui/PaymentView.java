/*
 * Shows one payment option as an inflated row with an icon, a title and a forward arrow, set up
 * from XML attributes, and reports taps together with the row's PaymentType. Each constructor runs
 * init, which inflates the layout into this view and, only when attributes are given, reads the
 * icon, text, text colour and type index from them. The nested PaymentType enum carries a title
 * and drawable for each option plus a mutable transaction type. Enum constants are single shared
 * objects, so setTransactionType on one constant is seen by every view and caller holding it.
 */
package com.dalmenia.betdroid_lib.wrapper_handler.nevada.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.databinding.PaymentViewLayoutBinding;
import com.dalmenia.betdroid_lib.nativeNetwork.model.GetDepositWithDrawInfo;

public class PaymentView extends ConstraintLayout {
    private PaymentViewLayoutBinding binding;
    /**
     * Null when the view is built without attributes, until setPaymentType is called; a click
     * listener then receives null.
     */
    private PaymentType paymentType;

    public PaymentView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public PaymentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PaymentView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

        public PaymentType getPaymentType() {
        return paymentType;
    }

    public void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with attachToParent true, so the layout's views become children of this
        // ConstraintLayout and the binding fields refer to them.
        binding = DataBindingUtil.inflate(inflater , R.layout.payment_view_layout, this, true);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PaymentType);
            try {
                int iconId = a.getResourceId(R.styleable.PaymentType_payment_icon , -1);
                String text = a.getNonResourceString(R.styleable.PaymentType_payment_text);
                binding.ivDetailsIcon.setImageResource(R.drawable.ic_baseline_arrow_forward_24);
                binding.ivPaymentIcon.setImageResource(iconId);
                binding.tvPaymentTitle.setTextColor(a.getColor(R.styleable.PaymentType_payment_text_color, 0));
                binding.tvPaymentTitle.setText(text);
                // The payment_type attribute is an index into values() in declaration order and
                // defaults to 0, which gives PayPlus; for example 2 gives MasterCard, and the
                // value must stay within 0 to 5 or the array lookup throws
                // ArrayIndexOutOfBoundsException.
                paymentType= PaymentType.values()[a.getInt(R.styleable.PaymentType_payment_type , 0)];
            } finally {
                // Recycled in finally so the TypedArray goes back to the pool even if a lookup
                // above throws.
                a.recycle();
            }
        }
    }
    /**
     * Replaces any earlier listener on the layout root; getPaymentType is read at tap time, so a
     * type set after this call is the one passed on.
     */
    public void setDetailsClicklistener(OnClickListenerOfPaymentView clicklistener){
        binding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clicklistener.onClick(view,getPaymentType());
            }
        });
    }
    public void setPaymentText(String text) {
        binding.tvPaymentTitle.setText(text);
    }
public void setPaymentType(PaymentType paymentType){
        this.paymentType=paymentType;
}
    public enum PaymentType {
        PayPlus("Pay+", R.drawable.img_playplus_lightbg),
        VisaCard("Visa Card", R.drawable.visa),
        MasterCard("Master Card ", R.drawable.mastercard),
        VIP_PREFERED("Vip", R.drawable.vipprefered),
        PayPal("PayPal", R.drawable.paypal),
        PayNearMe("PayNearMe", R.drawable.paynearme),
        ;
        /**
         * Every declared constant goes through the two-argument constructor; a constant built with
         * the no-argument one would keep 0 and null here.
         */
        private int resoutceId;
        private String title;

        PaymentType() {}

        PaymentType(String title, int resoutceId) {
            this.title = title;
            this.resoutceId = resoutceId;
        }

        /**
         * No constructor sets this, so it is null until setTransactionType is called, and until
         * then isDeposit and isWithdrawal both return false.
         */
        private GetDepositWithDrawInfo.TransactionType transactionType;

        public GetDepositWithDrawInfo.TransactionType getTransactionType() {
            return transactionType;
        }
       public  boolean isDeposit(){
            return transactionType == GetDepositWithDrawInfo.TransactionType.Deposit;
        }
        public  boolean isWithdrawal(){
            return transactionType == GetDepositWithDrawInfo.TransactionType.Withdrawal;
        }

        public void setTransactionType(GetDepositWithDrawInfo.TransactionType transactionType) {
            this.transactionType = transactionType;
        }

        public int getResoutceId() {
            return resoutceId;
        }

        public String getTitle() {
            return title;
        }
    }
public  interface OnClickListenerOfPaymentView{
        void  onClick(View view, PaymentType paymentType);
}
}
