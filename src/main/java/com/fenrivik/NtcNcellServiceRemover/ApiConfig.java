package com.fenrivik.NtcNcellServiceRemover;

/** The app's server setting: every backend URL takes its base from {@link #baseUrl}. */
public class ApiConfig {
    /** Base of the app's backends; points at this machine, where the stand-in server runs. */
    public static String baseUrl = "http://127.0.0.1:8080";
}
