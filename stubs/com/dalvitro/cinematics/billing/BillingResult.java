// Stand-in for the app's billing result (com.dalvitro.cinematics.billing.BillingResult): the
// outcome of a billing call of the BillingManager stand-in.
package com.dalvitro.cinematics.billing;

/**
 * A response code with a message for the user. Code {@link #OK} is success; any other is failure.
 */
public class BillingResult {
    /**
     * The response code of a call that succeeded.
     */
    static final int OK = 0;

    /**
     * The response code of a call that could not reach the store.
     */
    static final int SERVICE_UNAVAILABLE = 2;

    private final int response;
    private final String message;

    BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public String getMessage() {
        return message;
    }
}
