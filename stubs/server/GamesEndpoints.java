/*
 * The games' endpoint of the stand-in server (ApiConfig.gamesPath), answered by its "mode" parameter:
 * adduser (register a signed-in user), userscore (the coin balance), addscore (a coin change) and userinfo
 * (the user's rank and score, the week's top ten and last week's winner). Coins live in the shared user record
 * (field "coins"); a user seen for the first time starts with STARTING_COINS. The other players come from
 * data/games_users.json.
 */
package server;

import com.fenrivik.NtcNcellServiceRemover.ApiConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public final class GamesEndpoints {
    public static final int STARTING_COINS = 500;

    private GamesEndpoints() {
    }

    public static void register() {
        try {
            JSONArray players = new JSONObject(StubServer.data("games_users.json")).getJSONArray("players");
            for (int i = 0; i < players.length(); i++) {
                JSONObject player = players.getJSONObject(i);
                Map<String, String> user = StubServer.user(player.getString("uid"));
                user.put("name", player.getString("name"));
                user.put("email", player.getString("email"));
                user.put("coins", player.getString("coins"));
            }
        } catch (Exception e) {
            throw new IllegalStateException("games_users.json", e);
        }
        StubServer.route(ApiConfig.gamesPath, GamesEndpoints::handle);
    }

    /** The user's balance, giving a user seen for the first time the starting coins. */
    public static int coins(String uid) {
        Map<String, String> user = StubServer.user(uid);
        user.putIfAbsent("coins", String.valueOf(STARTING_COINS));
        return Integer.parseInt(user.get("coins"));
    }

    public static String handle(StubServer.Request request) throws Exception {
        String mode = String.valueOf(request.param("mode"));
        String uid = request.param("uid");
        switch (mode) {
            case "adduser": {
                coins(uid);
                Map<String, String> user = StubServer.user(uid);
                for (String key : new String[]{"name", "email", "photo_url", "android_id"}) {
                    if (request.param(key) != null) user.put(key, request.param(key));
                }
                return new JSONObject().put("status", "success").toString();
            }
            case "userscore":
                return new JSONObject().put("userinfo", new JSONArray().put(new JSONObject()
                        .put("user_score", String.valueOf(coins(uid))))).toString();
            case "addscore": {
                int balance;
                synchronized (GamesEndpoints.class) {
                    balance = coins(uid) + Integer.parseInt(request.param("score"));
                    StubServer.user(uid).put("coins", String.valueOf(balance));
                }
                return new JSONObject().put("status", "success").put("user_score", String.valueOf(balance)).toString();
            }
            case "userinfo":
                return userInfo(uid);
            default:
                throw new IllegalArgumentException("unknown mode " + mode);
        }
    }

    private static String userInfo(String uid) throws Exception {
        int score = coins(uid);
        List<Map<String, String>> players = new ArrayList<>();
        int rank = 1;
        for (Map<String, String> user : StubServer.users.values()) {
            if (user.get("name") == null || user.get("coins") == null) continue;
            players.add(user);
            if (Integer.parseInt(user.get("coins")) > score) rank++;
        }
        players.sort((a, b) -> Integer.parseInt(b.get("coins")) - Integer.parseInt(a.get("coins")));
        JSONArray leaderboard = new JSONArray();
        for (int i = 0; i < players.size() && i < 10; i++) {
            leaderboard.put(new JSONObject().put("name", players.get(i).get("name")).put("totalscore", players.get(i).get("coins")));
        }
        JSONObject info = new JSONObject()
                .put("rank", String.valueOf(rank))
                .put("totalscore", String.valueOf(score))
                .put("last_quiz_id", "0")
                .put("running_week", String.valueOf(Calendar.getInstance().get(Calendar.WEEK_OF_YEAR)));
        return new JSONObject().put("userinfo", info).put("leaderboard", leaderboard)
                .put("lastweek", new JSONObject(StubServer.data("games_users.json")).getJSONArray("lastweek")).toString();
    }
}
