/*
 * Base screen that ties a data adapter, supplied by subclasses, to the fragment lifecycle and
 * passes load start and end on to an optional progress observer. onStart registers this fragment
 * as the adapter's load listener and onStop removes it. onResume resumes the adapter with the
 * auto-refresh preference and starts a load, and onPause pauses it. refresh and stopRefresh
 * delegate to the adapter.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import android.content.Context;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.adapters.ProgressObserver;
import com.dalmenia.betdroid_lib.data.BwinDataAdapter;
import com.dalmenia.betdroid_lib.data.GettingDataResult;
import com.dalmenia.betdroid_lib.data.IBwinDataLoadListener;
import com.dalmenia.betdroid_lib.ui.Refreshable;

public abstract class AbstractBwinFragment extends AbstractNavigationFragment
        implements Refreshable, IBwinDataLoadListener
{
    protected BetdroidApplication app = BetdroidApplication.instance();
    /**
     * Field initializers run at construction, so the application instance must already exist when
     * any of these fragments is created.
     */
    protected Context ctx = app.getApplicationContext();
    protected BwinDataAdapter<?> mBwinDataAdapter;
    private ProgressObserver mProgressObserver;

    public AbstractBwinFragment()
    {
        super();
        // This runs inside the constructor, before any subclass field initializers, so an
        // implementation must not depend on its own instance fields.
        mBwinDataAdapter = getBwinDataAdapter();
    }

    protected abstract BwinDataAdapter<?> getBwinDataAdapter();

    @Override
    public void onStart()
    {
        super.onStart();
        mBwinDataAdapter.setDataLoadListener(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mBwinDataAdapter.onActivityResume(getActivity(), Prefs.getAutoRefresh(ctx));
        mBwinDataAdapter.startLoad();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        mBwinDataAdapter.onActivityPause();
    }

    @Override
    public void onStop()
    {
        // Clearing the listener stops load callbacks from reaching this fragment once it is no
        // longer started.
        mBwinDataAdapter.setDataLoadListener(null);
        super.onStop();
    }

    @Override
    public void refresh()
    {
        mBwinDataAdapter.refresh();
    }

    @Override
    public void stopRefresh()
    {
        mBwinDataAdapter.cancelUpdateTask();
    }

    /************************************
     * Implementation of Refreshable
     ************************************/

    @Override
    public void registerProgressObserver(ProgressObserver observer)
    {
        // Holds one observer; registering another replaces the previous one.
        mProgressObserver = observer;
    }

    @Override
    public void unregisterProgressObserver(ProgressObserver observer)
    {
        // Clears the slot no matter which observer is passed in.
        mProgressObserver = null;
    }

    /************************************
     * Implementation of IBwinDataLoadListener
     ************************************/

    @Override
    public void onStartContentLoad()
    {
        // Progress events are dropped while no observer is registered.
        if (mProgressObserver != null)
        {
            mProgressObserver.onStarted(null);
        }
    }

    @Override
    public void onEndContentLoad(GettingDataResult resultState)
    {
        // resultState is not used here; the observer receives only the end signal.
        if (mProgressObserver != null)
        {
            mProgressObserver.onFinished(null);
        }
    }
}
