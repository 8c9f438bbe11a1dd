package app.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response info of an ad load; toJson() is its JSON form, with "null" for a missing id.
 */
public final class ResponseInfo {
    public final String responseId;

    public ResponseInfo(String responseId) {
        this.responseId = responseId;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Response ID", responseId == null ? "null" : responseId);
        return json;
    }
}
