/*
 * Keeps the navigation history of NavigableFragment objects in a StackWrapper built around a
 * java.util.Stack, logging most changes through Logger. push adds the new top and then trims the
 * history: a LoginFragment just under the new top is dropped unless the new top is a
 * TutorialFragment, and one earlier entry of the same class as the new top is removed. The other
 * methods remove entries by instance, position or class, clear everything or everything but the
 * top, or drop entries that require login, and none of them trim. A change listener can be handed
 * to the wrapped stack.
 */
package com.dalmenia.betdroid_lib.ui.navigation;

import androidx.fragment.app.Fragment;

import com.dalmenia.betdroid_lib.ui.fragment.LoginFragment;
import com.dalmenia.betdroid_lib.ui.fragment.NavigableFragment;
import com.dalmenia.betdroid_lib.ui.fragment.TutorialFragment;
import com.dalmenia.common_lib.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * <pre>
 *
 * This class is just wrapper which hides scope of the application navigable fragments stack.
 * </pre>
 */
public class ApplicationFragmentStack {

    private static final Logger.Type LOG_TYPE = Logger.Type.Navigation;
    private static final String TAG = ApplicationFragmentStack.class.getSimpleName();

    /**
     * Positions count from the bottom: index 0 is the oldest entry and size() - 1 is the top, as
     * the trimming code's use of size() - 2 for the entry under the top shows.
     */
    private StackWrapper<NavigableFragment> mAppFragmentStack;

    public ApplicationFragmentStack() {
        this.mAppFragmentStack = new StackWrapper<>(new Stack<NavigableFragment>());
    }

    public void add(NavigableFragment fragment) {
        Logger.i(LOG_TYPE, TAG + " add " + fragment.getClass().getSimpleName());
        // Unlike push, this runs no history trimming.
        this.mAppFragmentStack.add(fragment);
    }

    public void remove(NavigableFragment appNavigableFragment) {
        mAppFragmentStack.remove(appNavigableFragment);
    }

    public void remove(int indexOfElementToRemove) {
        mAppFragmentStack.remove(indexOfElementToRemove);
    }

    /**
     * Inserts the specified element to the specified stack position.
     */
    public void add(int indexOfPushTo, NavigableFragment fragment) {
        Logger.i(LOG_TYPE, TAG + " add " + fragment.getClass().getSimpleName() + " to position " + indexOfPushTo);
        mAppFragmentStack.add(indexOfPushTo, fragment);
    }

    public void clear() {
        Logger.i(LOG_TYPE, TAG + " clear stack");
        mAppFragmentStack.clear();
    }

    public void clearStackExceptCurrent() {
        // An empty stack has no top to keep, so it returns early; otherwise the top is saved
        // before clearing and then pushed back alone.
        if (mAppFragmentStack.empty()) {
            return;
        }
        NavigableFragment currentFragment = mAppFragmentStack.peek();
        mAppFragmentStack.clear();
        mAppFragmentStack.push(currentFragment);
        Logger.i(LOG_TYPE, TAG + " clearStackExceptCurrent " + currentFragment.getClass().getSimpleName());
    }

    public boolean isEmpty() {
        return mAppFragmentStack.isEmpty();
    }

    public NavigableFragment peek() {
        return mAppFragmentStack.peek();
    }

    public NavigableFragment pop() {
        NavigableFragment fragment = mAppFragmentStack.pop();
        Logger.i(LOG_TYPE, TAG + " pop " + fragment.getClass().getSimpleName());
        return fragment;
    }

    public void push(NavigableFragment fragment) {
        Logger.i(LOG_TYPE, TAG + " push " + fragment.getClass().getSimpleName());
        this.mAppFragmentStack.push(fragment);
        performCleaningHistoryLogic();
    }

    public void removeByClass(Class<? extends NavigableFragment> stackItemToRemoveClazz) {
        Logger.i(LOG_TYPE, TAG + " removeByClass " + stackItemToRemoveClazz.getSimpleName());
        Iterator<NavigableFragment> iterator = mAppFragmentStack.iterator();
        while (iterator.hasNext()) {
            NavigableFragment stackFragment = iterator.next();
            String stackFragmentClass = stackFragment.getClass().getName();
            String fragmentClazz = stackItemToRemoveClazz.getName();
            // Matching is by exact class name, so subclasses of the given class stay, and the
            // iterator's remove deletes every match during the scan.
            if (fragmentClazz.equals(stackFragmentClass)) {
                iterator.remove();
            }
        }
    }

    private void performCleaningHistoryLogic() {
        // Trimming needs at least one entry under the top.
        if (mAppFragmentStack.size() < 2) {
            return;
        }
        NavigableFragment currentFragment = peek();

        // Example: [Home, Login] plus push(Account) gives [Home, Login, Account]; the entry at
        // size() - 2 is the LoginFragment, so it is removed, leaving [Home, Account]. Pushing a
        // TutorialFragment instead keeps the login screen under it.
        if (mAppFragmentStack.get(mAppFragmentStack.size() - 2) instanceof LoginFragment && !(currentFragment instanceof TutorialFragment)) {
            remove(size() - 2);
        }

        // This is checked again because the login removal can leave only the new top, for example
        // [Login, X] becomes [X].
        if (mAppFragmentStack.size() >= 2) {
            removeUnnecessaryFragments(currentFragment);
            removeDuplicatedFragments(currentFragment);
        }
    }

    private void removeDuplicatedFragments(NavigableFragment currentFragment) {
        int indexToRemove = -1;

        // looking for duplicate element to remove
        for (int i = 0; i < mAppFragmentStack.size() - 1; i++) {
            NavigableFragment applicationFragment = mAppFragmentStack.get(i);
            if (checkForDuplicatedFragment(currentFragment, applicationFragment)) {
                indexToRemove = i;
            }
        }

        // Only the highest matching index below the top is removed, one per push: for [A, B, A, C]
        // plus push(A), the scan over indices 0 to 3 ends with index 2, giving [A, B, C, A].
        if (indexToRemove != -1) {
            remove(indexToRemove);
        }

        if (isBetslipRelatedFragment(currentFragment)) {
            for (int i = 0; i < mAppFragmentStack.size() - 1; i++) {
            }
        }
    }

    private boolean checkForDuplicatedFragment(NavigableFragment navigableCurrentFragment,
                                               NavigableFragment navigableAnotherFragment) {
        boolean betslipRelatedFragment = isBetslipRelatedFragment(navigableCurrentFragment)
                && isBetslipRelatedFragment(navigableAnotherFragment);
        // Two different instances of the same class count as duplicates because only class names
        // are compared.
        boolean sameFragment = navigableCurrentFragment.getClass().getName().equals(navigableAnotherFragment.getClass().getName());
        return betslipRelatedFragment || sameFragment;
    }

    private boolean isBetslipRelatedFragment(NavigableFragment fragment) {
        // This returns false for every fragment, so the betslip test in checkForDuplicatedFragment
        // never matches and only the class-name test decides.
        return false;
    }

    private void removeUnnecessaryFragments(NavigableFragment currentFragment) {
        int indexToRemove = -1;

        // looking for element which must always be removed from history
        for (int i = 0; i < mAppFragmentStack.size() - 1; i++) {
            Fragment applicationFragment = (Fragment) mAppFragmentStack.get(i);
            if (isNeedToAlwaysRemoveFromHistory(applicationFragment)) {
                indexToRemove = i;
            }
        }
        if (indexToRemove != -1) {
            remove(indexToRemove);
        }
    }

    private boolean isNeedToAlwaysRemoveFromHistory(Fragment fragment) {
        // This returns false for every fragment, so removeUnnecessaryFragments finds no index and
        // removes nothing.
        return false;
    }


    public void removeLoginRelatedFragmentsFromStack() {
        if (mAppFragmentStack.isEmpty()) {
            return;
        }

        // Entries are collected first and removed by instance afterwards, so indices do not shift
        // while the scan runs.
        List<NavigableFragment> listToDelete = new ArrayList<>();

        if (mAppFragmentStack.size() >= 2) {
            // The loop stops before the top, so the current fragment is kept even when it requires
            // login; null entries are skipped.
            for (int i = 0; i < mAppFragmentStack.size() - 1; i++) {
                NavigableFragment fragment = mAppFragmentStack.get(i);
                if (fragment != null && fragment.isLoggedInRequired()) {
                    listToDelete.add(fragment);
                }
            }
        }

        for (NavigableFragment fragment : listToDelete) {
            mAppFragmentStack.remove(fragment);
        }
        listToDelete.clear();
    }

    public void setOnStackChangeListener(StackWrapper.OnStackChangeListener listener) {
        mAppFragmentStack.setListener(listener);
    }

    public int size() {
        return mAppFragmentStack.size();
    }
}
