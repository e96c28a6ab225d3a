/*
 * The launcher's and the dashboard's endpoints of the stand-in server: the remote settings (ApiConfig.settingsPath,
 * from data/settings.json, its image URLs on this server) and the device info (ApiConfig.deviceInfoPath): mode
 * add_device_sim_info keeps the device's model and SIM info by device id (the latest post wins) and answers
 * success.
 */
package server;

import com.fenrivik.NtcNcellServiceRemover.ApiConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DashboardEndpoints {
    /** The devices posted so far, by device_id: device_info, sim_info, currenttime. */
    public static final Map<String, Map<String, String>> devices = new ConcurrentHashMap<>();

    private DashboardEndpoints() {
    }

    public static void register() {
        devices.clear();
        StubServer.route(ApiConfig.settingsPath, request -> StubServer.data("settings.json").replace("BASE", ApiConfig.baseUrl));
        StubServer.route(ApiConfig.deviceInfoPath, request -> {
            if (!"add_device_sim_info".equals(request.param("mode")) || request.param("device_id") == null) {
                return "{\"status\":\"error\",\"message\":\"unknown mode or no device\"}";
            }
            Map<String, String> device = new ConcurrentHashMap<>();
            for (String key : new String[]{"device_info", "sim_info", "currenttime"}) {
                if (request.param(key) != null) device.put(key, request.param(key));
            }
            devices.put(request.param("device_id"), device);
            return "{\"status\":\"success\"}";
        });
    }
}
