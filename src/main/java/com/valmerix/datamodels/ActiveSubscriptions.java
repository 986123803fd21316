package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply listing the user's active course subscriptions: success and
 * result.subscriptions, as the docs-and-videos course list reads them.
 */
public class ActiveSubscriptions {
    public boolean success;
    public Result result;

    public boolean isSuccess() {
        return success;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        public ArrayList<ActiveSubscription> subscriptions;

        public ArrayList<ActiveSubscription> getSubscriptions() {
            return subscriptions;
        }
    }
}
