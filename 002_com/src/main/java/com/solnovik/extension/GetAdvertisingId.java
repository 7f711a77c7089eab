/*
 * Fetches the device's advertising id off the calling thread and reports it to AIR as a status
 * event. The call captures the application context from the shared Extension context, starts a
 * background task and returns null at once. The task then dispatches ADVERTISING_ID_SUCCESS with
 * the id, or ADVERTISING_ID_FAIL when one of the listed errors occurs.
 */
package com.solnovik.extension;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class GetAdvertisingId implements FREFunction {

    private static String TAG = "GetAdvertisingId";

    private Context context;
    @Override
    public FREObject call(FREContext freContext, FREObject[] args) {

        // Requires Extension.createContext to have run, because the activity is taken from that
        // static context rather than from the argument.
        context = Extension.context.getActivity().getApplicationContext();
        getAdId(freContext);
        return null;
    }

    private void getAdId(final FREContext freContext) {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... voids) {
                String msg = "";
                try {
                    Log.d(TAG, "GetAdvertisingId");
                    // This lookup blocks, which is why it runs in doInBackground rather than on
                    // the calling thread.
                    msg = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                    freContext.dispatchStatusEventAsync("ADVERTISING_ID_SUCCESS", msg);
                    return msg;
                } catch (IOException e) {
                    Log.d(TAG, "ERROR1 : " + e.getMessage());
                } catch (IllegalStateException e) {
                    Log.d(TAG, "ERROR2 : " + e.toString());

                } catch (GooglePlayServicesNotAvailableException e) {
                    // Google Play services is not available entirely.
                    Log.d(TAG, "ERROR3 : " + e.getMessage());

                } catch (GooglePlayServicesRepairableException e) {
                    // Google Play Services is not available but user can fix this
                    Log.d(TAG, "ERROR4 : " + e.getMessage());

                } catch (NoClassDefFoundError e) {
                    // Did not detect GooglePlayService SDK
                    Log.d(TAG, "ERROR5 : " + e.getMessage());
                }
                Log.d(TAG,"doInBackground end" + msg);
                // Reached only after one of the caught errors, including a missing Play services
                // library reported as NoClassDefFoundError.
                freContext.dispatchStatusEventAsync("ADVERTISING_ID_FAIL", msg);
                return msg;
            }

            @Override
            protected void onPostExecute(String msg) {
                // Runs on the main thread once the background work ends. It only logs, because the
                // result has already gone out as an event.
                Log.d(TAG,"msg : " + msg);
            }
        }.execute(null, null, null);
    }
}
