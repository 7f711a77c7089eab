package com.adobe.fre;

/**
 * Stand-in for the AIR runtime's FREExtension: the class the runtime loads by name, then
 * initializes and asks for contexts (FRERuntime.createContext does that here).
 */
public interface FREExtension {
    void initialize();

    FREContext createContext(String contextType);

    void dispose();
}
