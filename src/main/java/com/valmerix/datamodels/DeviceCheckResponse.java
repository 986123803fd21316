package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class DeviceCheckResponse {
    public boolean allowed;
    public boolean deviceAllowed;

    public boolean isAllowed() {
        return allowed;
    }

    public boolean isDeviceAllowed() {
        return deviceAllowed;
    }
}
