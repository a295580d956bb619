/*
 * Application subclass that sets up process-wide services in onCreate: crash reporting, then the
 * static instance, then MultiDex, then stored screen and window sizes. It also gives callers
 * reaching it through instance a time-based request id and a connectivity check.
 */
package com.sg.mivonex.application;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.common.module.utils.CommonUtils;
import com.sg.mivonex.utils.AppUtils;

import java.util.Date;
import java.util.Random;

import crash.reporting.CrashReporter;

/**
 * Starts the crash reporting before anything else, so that a fatal exception during start-up is
 * reported too.
 */
public class BaseApplication extends MultiDexApplication {

	/**
	 * Null until onCreate runs, so code that runs earlier must not rely on it.
	 */
	public static BaseApplication instance;

	public static boolean appInBackground = true;


	/**
	 * Seconds since the epoch, reduced modulo Integer.MAX_VALUE so the cast cannot overflow. Calls
	 * within the same second get the same id. The fallback branch gives a random value from 10 to
	 * 9008.
	 */
	public int generateRequestId() {
		int requestId = 0;
		try {
			requestId = (int) ((new Date().getTime() / 1000) % Integer.MAX_VALUE);
		} catch (Exception ex) {
			ex.printStackTrace();
			requestId = new Random().nextInt(8999) + 10;
		}

		return requestId;
	}

	/**
	 * False when the connectivity service is absent or there is no active network; a network that
	 * is still connecting counts as available.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null)
			return false;
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		return activeNetwork != null
				&& activeNetwork.isConnectedOrConnecting();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		CrashReporter.install(this);
		instance = this;
		MultiDex.install(this);
		AppUtils.storeScreenSize(this);
		CommonUtils.setWindowDimensions(this);

	}

}
