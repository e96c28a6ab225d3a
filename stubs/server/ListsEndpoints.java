/*
 * Stand-in server endpoints of the list screens (part of the stand-in for the app's backends): the pack list of
 * buy packs, the social feed, the data/voice list and the calendar page, each served from its data file.
 */
package server;

import com.fenrivik.NtcNcellServiceRemover.ApiConfig;

public final class ListsEndpoints {

    private ListsEndpoints() {
    }

    public static void register() {
        StubServer.route("/YOUR_BIN_ID", request -> StubServer.data("packs.json"));
        StubServer.route("/ncellapp/ncellntc.php", request -> StubServer.data("feed.json").replace("BASE", ApiConfig.baseUrl));
        StubServer.route("/datavoice.json", request -> StubServer.data("datavoice.json"));
        StubServer.route("/dateconverter/calendar.html", request -> StubServer.data("calendar.html"));
    }
}
