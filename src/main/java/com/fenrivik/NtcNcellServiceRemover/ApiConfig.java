package com.fenrivik.NtcNcellServiceRemover;

/** The app's server setting: every backend URL takes its base from {@link #baseUrl}. */
public class ApiConfig {
    /** Base of the app's backends; points at this machine, where the stand-in server runs. */
    public static String baseUrl = "http://127.0.0.1:8080";
    /** The launcher's remote settings (GET): the dashboard's switches and banners, and the latest app version. */
    public static final String settingsPath = "/api/settings.php";
    /** The dashboard's device and SIM info endpoint (POST, mode=add_device_sim_info). */
    public static final String deviceInfoPath = "/api/device_info.php";
    /** The games' endpoint (adduser, userscore, addscore by mode) and its user info / weekly leaderboard query. */
    public static final String gamesPath = "/games/api.php";
    public static final String userInfoPath = gamesPath + "?mode=userinfo&uid=";

    /** The world cup's endpoint (match list, leaderboard, match, prediction by mode). */
    public static final String worldCupPath = "/worldcup/api.php";
    /** The referral endpoint (get_refer_data, add_refer_code by mode). */
    public static final String referralPath = "/referral/api.php";

    /** The quiz server's apikey: a token made locally for each request, as the other requests' apikey is. */
    public static String getApiKey() {
        return app.dashboard.AdHelper.createSignedToken();
    }
}
