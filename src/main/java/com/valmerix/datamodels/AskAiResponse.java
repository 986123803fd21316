package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class AskAiResponse {
    public String errorMessage;
    public String answerText;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getAnswerText() {
        return answerText;
    }
}
