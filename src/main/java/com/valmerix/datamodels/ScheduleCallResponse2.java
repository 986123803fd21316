package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ScheduleCallResponse2 {
    // Read by ScheduleCallRetrofitCallback: the call purposes the user can pick.
    public String[] options;

    public String[] getOptions() {
        return options;
    }
}
