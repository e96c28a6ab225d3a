/*
 * Loads the native library named "secrets" once, when this class is first initialised, and exposes
 * native methods that each take a key string and return a string computed by that library. Every
 * method needs the library to have loaded.
 */
package com.fenrivik.multigaminglibmod;

public final class Secrets {
    static {
        // If the library cannot be found, loadLibrary throws UnsatisfiedLinkError and the class
        // fails to initialise, so no getter can be called.
        System.loadLibrary("secrets");
    }
    public final native String getAPIURL(String key);
    public final native String getAPP_BASE_URL_DEV(String key);

    public final native String getAPP_BASE_URL_PROD(String key);

    public final native String getADDSCORE(String key);

    public final native String getAPP_INFO(String key);

    public final native String getQUERYUSER(String key);

    public final native String getSCORE1(String key);

    public final native String getSCORE2(String key);

    public final native String getSCOREAPI(String key);

    public final native String getUSERINFO(String key);

    public final native String getWORLDCUP_BASEURL(String key);
}
