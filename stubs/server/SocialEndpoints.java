/*
 * The stand-in server's endpoints of the quiz, the world cup and the referrals (the "social" area).
 *
 * Quiz (the quiz server's userinfo.php, addscore.php, updatemobile.php under QUIZ): each player's week total,
 * mobile number and last quiz day (yyyyMMdd, Nepal time) live in the shared user record (fields quiz_score,
 * quiz_mobile, quiz_last_id, quiz_name); the other players and last week's winner come from data/social.json.
 * Every quiz call needs an apikey.
 *
 * World cup (ApiConfig.worldCupPath, by "mode"): predictionlist (the matches), leaderboard (users ranked by
 * correct predictions of finished matches), getprediction (one match, its winners and the user's pick) and
 * userprediction (one pick per user and match, only while the match is open: predictable and not finished).
 * Picks are 0 country 1, 1 country 2, 2 draw. Matches and earlier picks come from data/social.json.
 *
 * Referrals (ApiConfig.referralPath, by "mode"): get_refer_data gives the user's code (made on first use),
 * who referred them, the campaign and their totals; add_refer_code records who referred the user (once, only
 * another user's code; "NA" records that nobody did) and counts the referral for that user. The fields live in
 * the shared user record (refer_code, referred_by, refer_total).
 */
package server;

import com.fenrivik.NtcNcellServiceRemover.ApiConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class SocialEndpoints {
    public static final String QUIZ = "/apiserver/quizapp/api/";

    private static JSONObject data;
    /** The world-cup matches by game id, and the picks: uid -> (game id -> pick). */
    private static final Map<String, JSONObject> matches = new LinkedHashMap<>();
    private static final Map<String, Map<String, Integer>> picks = new LinkedHashMap<>();

    private SocialEndpoints() {
    }

    public static void register() {
        try {
            data = new JSONObject(StubServer.data("social.json"));
            JSONArray players = data.getJSONObject("quiz").getJSONArray("players");
            for (int i = 0; i < players.length(); i++) {
                JSONObject player = players.getJSONObject(i);
                Map<String, String> user = StubServer.user(player.getString("uid"));
                user.put("quiz_name", player.getString("first_name") + " " + player.getString("last_name"));
                user.put("quiz_score", String.valueOf(player.getInt("totalscore")));
                user.put("quiz_mobile", player.getString("mobilenumber"));
                user.put("quiz_last_id", "");
            }
            matches.clear();
            picks.clear();
            JSONObject worldCup = data.getJSONObject("worldcup");
            JSONArray list = worldCup.getJSONArray("matches");
            for (int i = 0; i < list.length(); i++) {
                matches.put(list.getJSONObject(i).getString("gameid"), list.getJSONObject(i));
            }
            JSONArray earlier = worldCup.getJSONArray("predictions");
            for (int i = 0; i < earlier.length(); i++) {
                JSONObject pick = earlier.getJSONObject(i);
                picks.computeIfAbsent(pick.getString("uid"), k -> new LinkedHashMap<>())
                        .put(pick.getString("gameid"), pick.getInt("prediction"));
            }
            JSONArray referrals = data.getJSONObject("referral").getJSONArray("users");
            for (int i = 0; i < referrals.length(); i++) {
                JSONObject referral = referrals.getJSONObject(i);
                Map<String, String> user = StubServer.user(referral.getString("uid"));
                user.put("refer_code", referral.getString("referral_code"));
                user.put("referred_by", referral.getString("referred_by"));
                user.put("refer_total", String.valueOf(referral.getInt("total_referral")));
            }
        } catch (Exception e) {
            throw new IllegalStateException("social.json", e);
        }
        StubServer.route(ApiConfig.worldCupPath, SocialEndpoints::worldCup);
        StubServer.route(ApiConfig.referralPath, SocialEndpoints::referral);
        StubServer.route(QUIZ + "userinfo.php", SocialEndpoints::quizUserInfo);
        StubServer.route(QUIZ + "addscore.php", SocialEndpoints::quizAddScore);
        StubServer.route(QUIZ + "updatemobile.php", SocialEndpoints::quizUpdateMobile);
    }

    /** Today in Nepal time as yyyyMMdd: the id of today's quiz. */
    public static String todayQuizId() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT+05:45"));
        return format.format(new Date());
    }

    /** The quiz week (Saturday to Sunday) of today, counted in the year. */
    public static int runningWeek() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+05:45"), Locale.US);
        calendar.setFirstDayOfWeek(Calendar.SATURDAY);
        calendar.setMinimalDaysInFirstWeek(1);
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    private static Map<String, String> quizPlayer(StubServer.Request request) {
        String apikey = request.param("apikey");
        String uid = request.param("uid");
        if (apikey == null || apikey.trim().isEmpty()) throw new IllegalArgumentException("apikey required");
        if (uid == null || uid.isEmpty()) throw new IllegalArgumentException("uid required");
        Map<String, String> user = StubServer.user(uid);
        user.putIfAbsent("quiz_name", user.getOrDefault("name", "Quiz Player"));
        user.putIfAbsent("quiz_score", "0");
        user.putIfAbsent("quiz_mobile", "");
        user.putIfAbsent("quiz_last_id", "");
        return user;
    }

    private static List<Map<String, String>> quizRanking() {
        List<Map<String, String>> players = new ArrayList<>();
        for (Map<String, String> user : StubServer.users.values()) {
            if (user.containsKey("quiz_score")) players.add(user);
        }
        players.sort((a, b) -> Integer.parseInt(b.get("quiz_score")) - Integer.parseInt(a.get("quiz_score")));
        return players;
    }

    private static String quizUserInfo(StubServer.Request request) throws Exception {
        Map<String, String> user = quizPlayer(request);
        List<Map<String, String>> ranking = quizRanking();
        JSONArray leaderboard = new JSONArray();
        for (int i = 0; i < ranking.size() && i < 10; i++) {
            String name = ranking.get(i).get("quiz_name");
            int space = name.indexOf(' ');
            leaderboard.put(new JSONObject()
                    .put("first_name", space < 0 ? name : name.substring(0, space))
                    .put("last_name", space < 0 ? "" : name.substring(space + 1))
                    .put("totalscore", ranking.get(i).get("quiz_score")));
        }
        JSONObject userinfo = new JSONObject()
                .put("rank", String.valueOf(ranking.indexOf(user) + 1))
                .put("totalscore", user.get("quiz_score"))
                .put("mobilenumber", user.get("quiz_mobile"))
                .put("last_quiz_id", user.get("quiz_last_id"))
                .put("running_week", String.valueOf(runningWeek()));
        return new JSONObject()
                .put("userinfo", userinfo)
                .put("leaderboard", leaderboard)
                .put("lastweek", data.getJSONObject("quiz").getJSONArray("lastweek"))
                .toString();
    }

    /** One finished quiz: its score (0-100) adds to the week total, and today's quiz counts as played. */
    private static String quizAddScore(StubServer.Request request) throws Exception {
        Map<String, String> user = quizPlayer(request);
        int score = Integer.parseInt(request.param("score"));
        if (score < 0 || score > 100) throw new IllegalArgumentException("score out of range");
        Double.parseDouble(request.param("timetaken"));
        synchronized (user) {
            user.put("quiz_score", String.valueOf(Integer.parseInt(user.get("quiz_score")) + score));
            user.put("quiz_last_id", todayQuizId());
        }
        return new JSONObject().put("status", "success").put("totalscore", user.get("quiz_score")).toString();
    }

    /** Keeps an NTC/Ncell number of the 98 series (98xxxxxxxx). */
    private static String quizUpdateMobile(StubServer.Request request) throws Exception {
        Map<String, String> user = quizPlayer(request);
        String mobile = String.valueOf(request.param("mobilenumber"));
        if (!mobile.matches("98\\d{8}")) throw new IllegalArgumentException("invalid mobile number");
        user.put("quiz_mobile", mobile);
        return new JSONObject().put("status", "success").put("mobilenumber", mobile).toString();
    }

    private static void requireApiKey(StubServer.Request request) {
        String apikey = request.param("apikey");
        if (apikey == null || apikey.trim().isEmpty()) throw new IllegalArgumentException("apikey required");
    }

    private static String status(String status, String message) throws Exception {
        return new JSONObject().put("status", status).put("message", message).toString();
    }

    /** The result of a finished match as a pick: 0 country 1 won, 1 country 2 won, 2 draw. */
    public static int result(JSONObject match) throws Exception {
        int goals1 = Integer.parseInt(match.getString("country1goal"));
        int goals2 = Integer.parseInt(match.getString("country2goal"));
        return goals1 > goals2 ? 0 : goals1 < goals2 ? 1 : 2;
    }

    private static boolean finished(JSONObject match) {
        return "1".equals(match.optString("ismatchfinished"));
    }

    private static String flag(String code) {
        return ApiConfig.baseUrl + "/worldcup/flags/" + code + ".png";
    }

    private static int correctPicks(Map<String, Integer> userPicks) throws Exception {
        int correct = 0;
        for (Map.Entry<String, Integer> pick : userPicks.entrySet()) {
            JSONObject match = matches.get(pick.getKey());
            if (match != null && finished(match) && result(match) == pick.getValue()) correct++;
        }
        return correct;
    }

    private static String worldCup(StubServer.Request request) throws Exception {
        requireApiKey(request);
        String mode = String.valueOf(request.param("mode"));
        switch (mode) {
            case "predictionlist": {
                JSONArray list = new JSONArray();
                for (JSONObject match : matches.values()) {
                    list.put(new JSONObject()
                            .put("gameid", match.getString("gameid"))
                            .put("country1", match.getString("country1"))
                            .put("country2", match.getString("country2"))
                            .put("country1flag", flag(match.getString("country1flag")))
                            .put("country2flag", flag(match.getString("country2flag")))
                            .put("gamedate", match.getString("gamedate"))
                            .put("time", match.getString("time"))
                            .put("ispredictable", match.getString("ispredictable"))
                            .put("ismatchfinished", match.getString("ismatchfinished")));
                }
                return list.toString();
            }
            case "leaderboard": {
                List<String> uids = new ArrayList<>(picks.keySet());
                Map<String, Integer> correct = new LinkedHashMap<>();
                for (String uid : uids) correct.put(uid, correctPicks(picks.get(uid)));
                uids.sort((a, b) -> correct.get(b) - correct.get(a));
                JSONArray list = new JSONArray();
                for (int i = 0; i < uids.size(); i++) {
                    String uid = uids.get(i);
                    Map<String, String> user = StubServer.user(uid);
                    int total = picks.get(uid).size();
                    list.put(new JSONObject()
                            .put("idx", String.valueOf(i + 1))
                            .put("name", user.getOrDefault("name", "Player"))
                            .put("correct_prediction", String.valueOf(correct.get(uid)))
                            .put("total_prediction", String.valueOf(total))
                            .put("correct_percentage", String.valueOf(total == 0 ? 0 : correct.get(uid) * 100 / total))
                            .put("photo_url", user.getOrDefault("photo_url", "NA")));
                }
                return list.toString();
            }
            case "getprediction": {
                JSONObject match = matches.get(request.param("gameid"));
                if (match == null) return status("error", "No such match");
                JSONArray winners = new JSONArray();
                if (finished(match)) {
                    for (Map.Entry<String, Map<String, Integer>> user : picks.entrySet()) {
                        Integer pick = user.getValue().get(match.getString("gameid"));
                        if (pick != null && pick == result(match) && winners.length() < 5) {
                            winners.put(StubServer.user(user.getKey()).getOrDefault("name", "Player"));
                        }
                    }
                }
                Map<String, Integer> own = request.param("uid") == null ? null : picks.get(request.param("uid"));
                Integer ownPick = own == null ? null : own.get(match.getString("gameid"));
                return new JSONObject()
                        .put("gameid", match.getString("gameid"))
                        .put("country1", match.getString("country1"))
                        .put("country2", match.getString("country2"))
                        .put("country1flag", flag(match.getString("country1flag")))
                        .put("country2flag", flag(match.getString("country2flag")))
                        .put("country1goal", match.getString("country1goal"))
                        .put("country2goal", match.getString("country2goal"))
                        .put("winners", winners)
                        .put("userprediction", ownPick == null ? "-1" : String.valueOf(ownPick))
                        .toString();
            }
            case "userprediction": {
                String uid = request.param("uid");
                JSONObject match = matches.get(request.param("gameid"));
                int pick = Integer.parseInt(request.param("prediction"));
                if (uid == null || uid.isEmpty()) return status("error", "Sign in to predict");
                if (match == null) return status("error", "No such match");
                if (pick < 0 || pick > 2) return status("error", "Unknown prediction");
                if (finished(match) || !"1".equals(match.getString("ispredictable"))) {
                    return status("error", "This match is closed for predictions");
                }
                synchronized (picks) {
                    Map<String, Integer> userPicks = picks.computeIfAbsent(uid, k -> new LinkedHashMap<>());
                    if (userPicks.containsKey(match.getString("gameid"))) {
                        return status("error", "You already predicted this match");
                    }
                    userPicks.put(match.getString("gameid"), pick);
                }
                return status("success", "Prediction saved");
            }
            default:
                return status("error", "Unknown mode");
        }
    }

    /** The prediction a user holds for a match, or null: what the server keeps. */
    public static Integer prediction(String uid, String gameId) {
        Map<String, Integer> userPicks = picks.get(uid);
        return userPicks == null ? null : userPicks.get(gameId);
    }

    /** The user's referral record, with a code made on first use from the name (or uid) and a number. */
    private static Map<String, String> referralUser(String uid) {
        Map<String, String> user = StubServer.user(uid);
        synchronized (user) {
            if (!user.containsKey("refer_code")) {
                String letters = user.getOrDefault("name", uid).replaceAll("[^A-Za-z]", "").toUpperCase(Locale.US);
                String code;
                int n = Math.abs(uid.hashCode()) % 900 + 100;
                do {
                    code = (letters + "XXXX").substring(0, 4) + n++;
                } while (referrer(code) != null);
                user.put("refer_code", code);
            }
            user.putIfAbsent("referred_by", "");
            user.putIfAbsent("refer_total", "0");
        }
        return user;
    }

    /** The uid whose referral code this is, or null. */
    public static String referrer(String code) {
        for (Map.Entry<String, Map<String, String>> user : StubServer.users.entrySet()) {
            if (code.equalsIgnoreCase(user.getValue().get("refer_code"))) return user.getKey();
        }
        return null;
    }

    private static String referral(StubServer.Request request) throws Exception {
        requireApiKey(request);
        String uid = request.param("uid");
        if (uid == null || uid.isEmpty()) throw new IllegalArgumentException("uid required");
        JSONObject campaign = data.getJSONObject("referral");
        switch (String.valueOf(request.param("mode"))) {
            case "get_refer_data": {
                Map<String, String> user = referralUser(uid);
                int total = Integer.parseInt(user.get("refer_total"));
                JSONObject userinfo = new JSONObject()
                        .put("referral_code", user.get("refer_code"))
                        .put("referred_by", user.get("referred_by"))
                        .put("refer_title", campaign.getString("refer_title"))
                        .put("campaign_duration", campaign.getString("campaign_duration"));
                JSONObject referinfo = new JSONObject()
                        .put("total_referral", String.valueOf(total))
                        .put("total_earned", String.valueOf(total * campaign.getInt("earn_per_referral")));
                return new JSONObject()
                        .put("userinfo", new JSONArray().put(userinfo))
                        .put("referinfo", new JSONArray().put(referinfo))
                        .toString();
            }
            case "add_refer_code": {
                Map<String, String> user = referralUser(uid);
                String code = String.valueOf(request.param("referred_by")).trim();
                synchronized (SocialEndpoints.class) {
                    if (user.get("referred_by").length() > 3) return status("error", "You are already referred");
                    if ("NA".equals(code)) {
                        user.put("referred_by", "NA");
                        return status("success", "Not referred");
                    }
                    String referrer = referrer(code);
                    if (referrer == null) return status("error", "No user has this referral code");
                    if (referrer.equals(uid)) return status("error", "You cannot use your own referral code");
                    Map<String, String> other = StubServer.user(referrer);
                    user.put("referred_by", other.get("refer_code"));
                    other.put("refer_total", String.valueOf(Integer.parseInt(other.getOrDefault("refer_total", "0")) + 1));
                }
                return status("success", "Referral code added");
            }
            default:
                return status("error", "Unknown mode");
        }
    }
}
