/*
 * Static wrappers around android.util.Log. Overloads that take a Type log under the fixed tag
 * "Logger" and put the enum name before the message. Overloads that take a String tag use that tag
 * and put "message: " before the text. Only the info and error overloads write output. The
 * Throwable-only overload turns the whole stack trace into text and sends it through the
 * Type-based error path.
 */
package com.dalmenia.common_lib;

import android.util.Log;

public class  Logger
{
	/**
	 * The tag shared by every Type-based overload, so those lines can be filtered under one tag.
	 */
	private static final String TAG = "Logger";

	/**
	 * Categories used only through name(), which is placed before the message text.
	 */
	public enum Type
	{
		Navigation,
		Web,
		Initialization,
		Request,
		Exception,
		View,
		DeepLink,
		Autologin,
		LivePage,
        Update,
		AntiBlocking,
		TennisAnimation,
		BCA, SignalR,Timer, Tracker, DynaconAttributes,
		// used by the betdroid_lib callers
		Applanguage, Batch_request, Crashlytics, DynaconInit, Error, Event, HomeActivityWrapper, InitializeManager, Kibaba,
		Location, Login, Nevada, Notification, Performancre, Permission, Sitecore, TouchId, appsflyer, className,
		configListener, isMyServiceRunning, other, showm, singleApp, state_switch, vanillaApp
	}

	public static void i(Type type, String message)
	{
		// For example, i(Type.Web, "loaded") logs "Web loaded" under the tag "Logger".
		Log.i(TAG, type.name() + " " + message);
	}

	public static void i(String tag, String message)
	{
		Log.i(tag, "message: " + message);
	}

    public static void i(String tag, String message, Exception ex)
    {
        // When ex.getMessage() is null, string concatenation prints "null". A null ex throws
        // NullPointerException.
        Log.i(tag, "message: " + message + " " + ex.getMessage());
    }

	// Verbose, warning and debug output is disabled
	public static void v(Type type, String message)
	{
    }

	public static void v(String tag, String message)
	{
	}

	public static void e(Type type, String message)
	{
    	Log.e(TAG, type.name() + " " + message);
    }

	public static void e(String tag, String message)
	{
		Log.e(tag, "message: " + message);
	}

	public static void e(String tag, String message, Exception ex)
	{
		Log.e(tag, "message: " + message + " " + ex.getMessage());
	}

	public static void e(String tag, String message, Throwable ex)
	{
		Log.e(tag, "message: " + message + " " + ex.getMessage());
	}

	/**
	 * Appends one line per stack frame, then routes the result through e(Type.Exception, ...), so
	 * the output appears under the tag "Logger".
	 */
	public static void e(Throwable ex) 
	{
    	StackTraceElement[] trace = ex.getStackTrace();
    	StringBuilder builder = new StringBuilder();
    	
    	for (StackTraceElement traceElement : trace) 
    	{
    		builder.append(traceElement.toString()).append("\n");
		}
    	
    	// For example, an IllegalStateException with message "bad" logs "Exception
    	// IllegalStateException bad", then a newline, then one frame per line.
    	Logger.e(Type.Exception, ex.getClass().getSimpleName() + " " + ex.getMessage() + "\n" + builder.toString());
	}
	
	public static void w(Type type, String message)
	{
	}
	
	public static void w(String tag, String message)
	{
	}
	
	public static void w(String tag, String message, Exception ex)
	{
	}

	public static void d(Type type, String message)
	{
	}

	public static void d(String tag, String message)
	{
	}

	public static void d(String tag, String message, Exception ex)
	{
	}
}
