/*
 * Reads the current Firebase instance-ID push token and passes it to AIR in a TOKEN_SUCCESS status
 * event. The function itself always returns null.
 */
package com.solnovik.extension;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.firebase.iid.FirebaseInstanceId;

public class GetPushToken implements FREFunction {
	private final String TAG = "CS_GPT";


    public GetPushToken() {}

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        // Whatever getToken returns is dispatched, even if no token exists yet.
        String token = FirebaseInstanceId.getInstance().getToken();

        context.dispatchStatusEventAsync("TOKEN_SUCCESS", token);

        return null;
    }
}
