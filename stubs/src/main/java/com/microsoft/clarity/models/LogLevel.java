// Stand-in for Microsoft Clarity's LogLevel (Clarity SDK not served by any registry here).
package com.microsoft.clarity.models;

public enum LogLevel {
    Verbose, Debug, Info, Warning, Error, None
}
