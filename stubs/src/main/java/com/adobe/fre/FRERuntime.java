package com.adobe.fre;

import android.app.Activity;

import java.util.function.BiConsumer;

/**
 * Stand-in for the part of the AIR runtime that hosts an extension: it loads the extension
 * class by name, creates a context for an activity and calls the context's functions by name
 * with plain values (Boolean, Number, String), as ActionScript does on a phone.
 */
public final class FRERuntime {
    private FRERuntime() {
    }

    public static FREContext createContext(String extensionClass, String contextType, Activity activity,
                                           BiConsumer<String, String> statusListener) throws ReflectiveOperationException {
        FREExtension extension = (FREExtension) Class.forName(extensionClass).getDeclaredConstructor().newInstance();
        extension.initialize();
        FREContext context = extension.createContext(contextType);
        context.activity = activity;
        context.statusListener = statusListener;
        return context;
    }

    public static Object call(FREContext context, String name, Object... args) {
        FREFunction function = context.getFunctions().get(name);
        if (function == null) {
            throw new IllegalArgumentException("no function " + name);
        }
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) {
            objects[i] = new FREObject(args[i]);
        }
        FREObject result = function.call(context, objects);
        return result == null ? null : result.value;
    }
}
