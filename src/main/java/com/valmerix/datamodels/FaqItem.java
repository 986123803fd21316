package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class FaqItem {
    public String name;

    public String getName() {
        return name;
    }

    // A question of a FAQ category (getFaqData) and its answer, as FAQActivity lists them.
    public String question;
    public String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
