package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdErrorInfo extends p.c_2 {

    public AdErrorInfo(int code, String message, String domain, p.c_2 cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    /**
     * A missing responseInfo is written as the text "null", not as JSON null.
     */
    @Override
    public final JSONObject i() throws JSONException {
        JSONObject json = super.i();
        ResponseInfo responseInfo = this.responseInfo;
        json.put(
                "Response Info", responseInfo == null ? "null" : responseInfo.a());

        return json;
    }

    /**
     * Pretty-prints with an indent of 2. A JSON failure returns a fixed message instead of
     * throwing.
     */
    @Override
    public final String toString() {

        String error;
        try {
            error = i().toString(2);
        } catch (JSONException jsonException) {
            error = "Error forming toString output.";
        }
        return error;
    }

    public final ResponseInfo responseInfo;
}
