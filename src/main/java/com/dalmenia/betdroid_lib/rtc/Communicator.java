/*
 * Base for rule-driven tutorials. Each subclass supplies named rules plus a target-view rule.
 * While in ACTUAL, once every rule reports happened, the communicator moves to ACTUAL_READY and
 * tells its Listener. showTutorial then builds the subclass's dialog around the target view's
 * screen rectangle. onShow re-checks the target rule before opening the dialog, and onDismiss
 * turns the dialog's outcome into a resolved state or back into ACTUAL. toString, called by stop,
 * saves the state and storable rule progress as JSON for parse to restore; rules are inner
 * classes, so they can push their communicator forward through checkForUpdate.
 */
package com.dalmenia.betdroid_lib.rtc;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.dalmenia.betdroid_lib.ui.activity.HomeActivity;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.transfuse.annotations.UIThread;

abstract class Communicator
        implements AbstractCommunicatorDialog.RtcListener {

    /**
     * Resolved states are odd and the others even: ACTUAL is 2, ACTUAL_ACTIVE is 2|4 = 6,
     * ACTUAL_READY is 4, RESOLVED_CONFIRMED is (2<<1)|1 = 5 and RESOLVED_DECLINED is 2|1 = 3.
     * RESOLVED_MASK therefore tests bit 0.
     */
    static final int
            ACTUAL = 2,
            ACTUAL_ACTIVE = ACTUAL | 4,
            ACTUAL_READY = 4,
            RESOLVED_CONFIRMED = (2 << 1) | 1,
            RESOLVED_DECLINED = 2 | 1;

    private static final int RESOLVED_MASK = 1;

    static final String TAG_KEY = "communicator";
    private static final String
            TAG_RULES = "rules",
            TAG_STATE = "state";

    private final Listener mListener;
    /**
     * The keys here also name rule entries in the saved JSON, so parse restores a rule only if its
     * key is unchanged.
     */
    @NonNull final Map<String, Rule> mRuleMap;
    @NonNull private final String mKey;

    private AbstractCommunicatorDialog mDialog;
    private int mState = ACTUAL;
    /**
     * Assigned by a subclass's target-view rule and read by showTutorial; it stays null until a
     * rule assigns it.
     */
    View mTargetView;

    @MainThread
    public Communicator(@NonNull final String key, @NonNull final Listener listener) {
        mKey = key;
        mListener = listener;
        // createRules runs before any subclass field initializers, so overrides must not rely on
        // subclass fields. The target-view rule is added last and replaces any rule already stored
        // under its key.
        mRuleMap = createRules();
        mRuleMap.put(TargetViewOnScreenRule.KEY, createTargetViewOnScreenRule());
    }

    @NonNull
    public abstract AbstractCommunicatorDialog createDialog(final HomeActivity homeActivity);

    @NonNull
    public abstract Map<String, Rule> createRules();

    @NonNull
    public abstract TargetViewOnScreenRule createTargetViewOnScreenRule();

    @CallSuper
    public void onActivityStarted(final HomeActivity thisActivity) {

    }

    @CallSuper
    public void onActivityStopped(final HomeActivity thisActivity) {

    }

    @Override
    @CallSuper
    public void onTouch(MotionEvent event) {

    }

    public final AbstractCommunicatorDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public String getKey() {
        return mKey;
    }

    public int getState() {
        return mState;
    }

    public final void hideTutorial() {
        // Only an open tutorial is dismissed, so stop may call this in any state.
        if (mState == ACTUAL_ACTIVE && mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    @CallSuper
    public void onDismiss(final HomeActivity thisActivity, @NonNull final AbstractCommunicatorDialog dialog) {
        int state;

        // Any other dialog state returns the communicator to ACTUAL, so a later update can make it
        // ready again.
        switch (dialog.getState()) {
            case RESOLVED_DECLINED: {
                performDecline();
                state = RESOLVED_DECLINED;
                break;
            }
            case RESOLVED_CONFIRMED: {
                performConfirmation();
                state = RESOLVED_CONFIRMED;
                break;
            }
            default:
                state = ACTUAL;
                break;
        }

        // The perform hooks run before the state changes, and the Listener is told last, so it
        // sees the final state.
        setState(state);

        mListener.onCloseTutorial(this);
    }

    @CallSuper
    public void onViewRectCreated(Rect rect){

    }

    @Override
    @CallSuper
    public void onShow(final HomeActivity thisActivity, @NonNull final AbstractCommunicatorDialog dialog) {
        // если пользователь не видит иконку - прячем диалог

        if (mRuleMap.get(TargetViewOnScreenRule.KEY).happened(thisActivity)) {
            dialog.open();

        } else {
            dialog.cancel();
        }
    }

    public void parse(@NonNull final String data) {
        try {
            // восстанавливаем состояние
            final JSONObject root = new JSONObject(data);
            // The state is restored first so that resolved() decides whether saved rule progress
            // matters. toString never writes ACTUAL_READY, so restoring its output does not notify
            // the Listener.
            setState(root.getInt(TAG_STATE));

            // правила актуальны только для нерешенных
            if (!resolved() && root.has(TAG_RULES)) {
                final JSONArray rules = root.getJSONArray(TAG_RULES);

                for (int i = 0; i < rules.length(); ++i) {
                    // Entries are JSON strings from StorableRule.json(), so each is parsed again.
                    // A JSONException ends parsing and keeps whatever was read so far.
                    final JSONObject item = new JSONObject(rules.getString(i));
                    final String key = item.getString(StorableRule.TAG_RULE);

                    // Unknown keys and rules that are not storable are skipped.
                    if (mRuleMap.containsKey(key)) {
                        final Rule rule = mRuleMap.get(key);

                        if (rule instanceof StorableRule) {
                            ((StorableRule) rule).read(item.toString());
                        }
                    }
                }
            }

        } catch (JSONException ignored) {
        }
    }

    @CallSuper
    public void performConfirmation() {

    }

    @CallSuper
    public void performDecline() {

    }

    @CallSuper
    public final boolean ready(@NonNull final HomeActivity activity) {

        // Rules are checked in map order, and the first failure stops the loop, so later rules'
        // happened() is never called. With a LinkedHashMap this is insertion order, with the
        // target-view rule last. A rule that throws counts as passed.
        for (final Map.Entry<String, ?extends Rule> rule : mRuleMap.entrySet()) {
            try {
                if (!rule.getValue().happened(activity)) {

                    // достаточно проверки одного условия, чтобы убедиться в неготовности обмена сообщениям
                    return false;
                }

            } catch (final Exception ignored) {}
        }

        // в ином случае имеем правило к активации
        return true;
    }

    @CallSuper
    public final boolean resolved() {
        return (mState & RESOLVED_MASK) > 0;
    }

    public void setState(final int state) {
        // Only a real change into ACTUAL_READY notifies the Listener, so readiness is announced
        // once per transition.
        if (mState != state) {
            mState = state;

            if (mState == ACTUAL_READY) {
                mListener.onCommunicatorReady(this);
            }
        }
    }

    public final void showTutorial(@NonNull final HomeActivity activity) {
        // Setting ACTUAL_ACTIVE first lets hideTutorial dismiss the dialog created below, and
        // update ignores this communicator while it is active.
        setState(ACTUAL_ACTIVE);

        // информируем активити о начале показа диалога
        activity.onOpenRTCDialog();
        mDialog = createDialog(activity);
        activity.addUserInteractionListener(mDialog);
        activity.registerFragmentChangeListener(mDialog);

        // видимый прямоугольник целевого элемента, если он найден
        final Rect globalRect = new Rect();

        if (mTargetView != null) {
            // Without a target view the rectangle stays empty but is still passed on.
            mTargetView.getGlobalVisibleRect(globalRect);
        }

        // Subclasses may adjust the rectangle in place before it is stored in the dialog
        // arguments.
        onViewRectCreated(globalRect);

        // установим параметры для отображаемого диалога
        final Bundle countBundle = mDialog.getArguments() != null ? mDialog.getArguments() : new Bundle();
        // прямоугольник
        countBundle.putParcelable("rectangle", globalRect);
        // Existing arguments are reused, so values set by createDialog survive alongside
        // "rectangle".
        mDialog.setArguments(countBundle);

        // показать диалог
        mDialog.setCommunicationListener(this);
        // The listener is set before show so that onShow and onDismiss reach this communicator.
        mDialog.show(activity.getSupportFragmentManager(), Communicator.TAG_KEY);
    }

    @CallSuper
    @UiThread
    public void start(@NonNull final HomeActivity activity) {

        // A resolved communicator stays finished; otherwise the state is reset and readiness is
        // checked at once.
        if (!resolved()) {
            // сообщаем коммуникатору о том что наступила актуальность
            setState(ACTUAL);

            update(activity);
        }
    }

    @CallSuper
    @UiThread
    public String stop(@NonNull final HomeActivity activity) {
        // если диалог открыт - закрываем
        hideTutorial();

        return toString();
    }

    @Override
    @NonNull
    public String toString() {
        final JSONObject root = new JSONObject();

        try {
            root.put(TAG_KEY, mKey);

            // Resolved communicators save only key and state, because parse ignores rules once
            // resolved.
            if (resolved()) {
                // предыдущее состояние - понадобится при инициализации
                root.put(TAG_STATE, mState);

            } else {
                // An unresolved state such as ACTUAL_ACTIVE is saved as ACTUAL and the live state
                // is reset too, so even calling toString for logging changes the state. This
                // setState does not notify.
                setState(ACTUAL);
                root.put(TAG_STATE, mState);

                // переносим инофрмацию по правилам, которые нужно сохранить
                final JSONArray rules = new JSONArray();

                for (final Map.Entry<String, ?extends Rule> item : mRuleMap.entrySet()) {
                    if (item.getValue() instanceof StorableRule) {
                        rules.put(((StorableRule) item.getValue()).json());
                    }
                }

                // The rules key is omitted when no rule is storable, which parse handles with its
                // has check.
                if (rules.length() > 0) {
                    root.put(TAG_RULES, rules);
                }
            }

        } catch (final JSONException ignored) {}

        return root.toString();
    }

    @CallSuper
    @MainThread
    public void update(@NonNull final HomeActivity activity) {

        // если пришла актуальность
        if (mState == ACTUAL && ready(activity)) {
            setState(ACTUAL_READY);
        }
    }

    public interface Listener {
        void onCommunicatorReady(final Communicator communicator);
        void onCloseTutorial(final Communicator communicator);
    }

    public interface StorableRule {
        String TAG_RULE = "rule";

        String json() throws JSONException;
        void read(@NonNull final String data) throws JSONException;
    }

    public abstract class Rule {
        final String mKey;

        public Rule(@NonNull final String key) {
            mKey = key;
        }

        public abstract boolean happened(@NonNull final HomeActivity activity);

        @UIThread
        public void checkForUpdate(@Nullable final HomeActivity activity) {
            // A rule that now passes triggers update, which still needs every other rule to pass.
            if (activity != null && this.happened(activity)) {
                Communicator.this.update(activity);
            }
        }
    }

    public abstract class TargetViewOnScreenRule extends Rule {
        static final String KEY = "TargetViewOnScreenRule";

        public TargetViewOnScreenRule() {
            super(KEY);
        }
    }

    // вариант подсчета кол-ва событий
    public class CountRule
            extends Rule
            implements StorableRule {

        static final String TAG_CURRENT_VALUE = "current_value";

        int mCurrentValue;
        final int mTargetValue;

        public CountRule(@NonNull final String key, final int value) {
            super(key);
            mTargetValue = value;
        }

        @Override
        public boolean happened(@NonNull final HomeActivity activity) {
            // True only at exactly the target: with target 2, two increments from 0 make it true,
            // and one decrement makes it false again.
            return mCurrentValue == mTargetValue;
        }

        public final void decrement(@NonNull final HomeActivity activity) {
            // The count stays between 0 and the target, and checkForUpdate runs only when the
            // value actually changes.
            if (mCurrentValue > 0) {
                mCurrentValue -= 1;
                checkForUpdate(activity);
            }
        }

        public final void increment(@NonNull final HomeActivity activity) {
            if (mCurrentValue < mTargetValue) {
                mCurrentValue += 1;
                checkForUpdate(activity);
            }
        }

        @Override
        public String json() throws JSONException {
            final JSONObject object = new JSONObject();
            object.put(TAG_RULE, mKey);
            object.put(TAG_CURRENT_VALUE, mCurrentValue);

            return object.toString();
        }

        @Override
        public void read(@NonNull final String data) throws JSONException {
            final JSONObject object = new JSONObject(data);
            // The restored value is used as stored, without clamping to the target.
            mCurrentValue = object.getInt(TAG_CURRENT_VALUE);
        }

        public final void reset(@NonNull final HomeActivity activity) {
            if (mCurrentValue > 0) {
                mCurrentValue = 0;
                checkForUpdate(activity);
            }
        }
    }

    // вариант однократного события
    public final class OneTimeRule
            extends Rule {

        private int mCount = 0;

        public OneTimeRule(@NonNull final String key) {
            super(key);
        }

        @Override
        public boolean happened(@NonNull final HomeActivity activity) {
            return mCount == 1;
        }

        public final void increment(@NonNull final HomeActivity activity) {
            mCount += 1;
            checkForUpdate(activity);
        }
    }
}
