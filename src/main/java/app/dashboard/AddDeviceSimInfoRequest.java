/*
 * Builds a Volley form POST that reports a device id, device info and SIM info together with a
 * client timestamp. Volley calls getParams when it encodes the body. Each call creates a new map
 * and a new token from AdHelper.createSignedToken, which is sent as "apikey".
 */
package app.dashboard;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AddDeviceSimInfoRequest extends StringRequest {
    public final long currentTime;
    public final String deviceId;
    public final String deviceInfo;
    public final String simInfo;

    public AddDeviceSimInfoRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String deviceId, String deviceInfo, String simInfo, long currentTime) {
        super(Request.Method.POST, url, listener, errorListener);
        this.deviceId = deviceId;
        this.deviceInfo = deviceInfo;
        this.simInfo = simInfo;
        this.currentTime = currentTime;
    }

    /**
     * The "mode" key names the server action, and "currenttime" carries the constructor's long as
     * decimal text, so 1700 becomes "1700".
     */
    @Override
    public Map getParams() {
        HashMap params = new HashMap();
        params.put("device_id", this.deviceId);
        params.put("device_info", this.deviceInfo);
        params.put("sim_info", this.simInfo);
        params.put("mode", "add_device_sim_info");
        params.put("currenttime", String.valueOf(this.currentTime));
        params.put("apikey", AdHelper.createSignedToken());
        return params;
    }
}
