/*
 * Creates the extension's context and keeps the most recent one in a static field, which the other
 * functions and log use. Log sends a LOGGING status event and drops messages while no context
 * exists.
 */
package com.solnovik.extension;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class Extension implements FREExtension {

    private static final String TAG = Extension.class.getSimpleName();
    public static ExtensionContext context;
    
    public static Activity activity;

    public Extension() {
    }

    public FREContext createContext(String extensionID) {

        context = new ExtensionContext();
        return context;
    }

    public static void log(String message){
        if(null != context) {
            context.dispatchStatusEventAsync("LOGGING", message);
        }
    }

    public void dispose() {
    }

    public void initialize() {
    }
}
