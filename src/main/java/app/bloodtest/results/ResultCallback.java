package app.bloodtest.results;

/**
 * Callback receiving one result object. Implementers decide how to handle it.
 */
public interface ResultCallback {
    void onResult(p.c_2 result);
}
