// Stand-in for the Mobile Ads SDK's AdError (code, message, domain, cause) and its JSON form.
package p;

import org.json.JSONException;
import org.json.JSONObject;

public class c_2 {
    public final int a;
    public final String b;
    public final String c;
    public final c_2 d;

    public c_2(int code, String message, String domain, c_2 cause) {
        this.a = code;
        this.b = message;
        this.c = domain;
        this.d = cause;
    }

    public JSONObject i() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Code", a);
        json.put("Message", b);
        json.put("Domain", c);
        json.put("Cause", d == null ? "null" : d.i());
        return json;
    }
}
