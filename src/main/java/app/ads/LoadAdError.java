/*
 * Ad load error that adds optional response details to the base code, message, domain and cause,
 * and includes them in its JSON and string forms.
 */
package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.ads.AdError;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        ResponseInfo responseInfo = this.responseInfo;
        // A missing response info is written as the string "null", so the key is still present in
        // the output.
        json.put(
                "Response Info", responseInfo == null ? "null" : responseInfo.toJson());

        return json;
    }

    @Override
    public final String toString() {

        String error;
        // toString never throws: a JSON failure yields a fixed message instead of the
        // two-space-indented JSON.
        try {
            error = toJson().toString(2);
        } catch (JSONException jsonException) {
            error = "Error forming toString output.";
        }
        return error;
    }

    public final ResponseInfo responseInfo;
}
