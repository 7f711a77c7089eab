/*
 * Registers the three functions ActionScript can call on this context, under the names it calls
 * them by; getFunctions builds fresh instances on each call, and dispose releases nothing.
 */
package com.solnovik.extension;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class ExtensionContext extends FREContext {

    @Override
    public void dispose() {
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        Map<String, FREFunction> map = new HashMap<String, FREFunction>();
        map.put("GetPushToken", new GetPushToken());
        map.put("GetAdvertisingId", new GetAdvertisingId());
        map.put("SetKeepScreenFlag", new SetKeepScreenFlag());
        return map;
    }
}
