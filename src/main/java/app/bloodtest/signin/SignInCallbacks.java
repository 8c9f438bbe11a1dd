/*
 * Declares no methods, so implementing it requires no code at all.
 */
package app.bloodtest.signin;

public interface SignInCallbacks {
}
