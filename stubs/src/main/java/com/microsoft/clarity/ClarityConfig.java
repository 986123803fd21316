// Stand-in for Microsoft Clarity's ClarityConfig (Clarity SDK not served by any registry here).
package com.microsoft.clarity;

import com.microsoft.clarity.models.LogLevel;

public final class ClarityConfig {
    private final String projectId;
    private String userId;
    private LogLevel logLevel = LogLevel.None;

    public ClarityConfig(String projectId) {
        this.projectId = projectId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }
}
