/*
 * Turns the keep-screen-on flag of the AIR activity's window on or off according to the boolean
 * first argument, and stores that activity in Extension.activity. Errors from reading the argument
 * or from calling off the AIR thread are logged, and the call returns null either way.
 */
package com.solnovik.extension;

import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class SetKeepScreenFlag implements FREFunction {

	private static String TAG = "SetKeepScreenFlag";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			Boolean on = args[0].getAsBool();
			final Window window = Extension.context.getActivity().getWindow();
			Extension.activity = Extension.context.getActivity();

			if (on) {
				// While the flag is set, the display stays on whenever this window is visible.
				window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			} else {
				window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
			Log.d(TAG, "on : " + on);
		} catch (FREWrongThreadException e1) {
			Log.d(TAG, "FREWrongThreadException : " + e1);
		} catch (FREInvalidObjectException e2) {
			Log.d(TAG, "FREInvalidObjectException : " + e2);
		} catch (FRETypeMismatchException e3) {
			Log.d(TAG, "FRETypeMismatchException : " + e3);
		}
		return null;
	}
}
