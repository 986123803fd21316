package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class QuestionResponse {
    public ArrayList<RelatedContent> items;

    public ArrayList<RelatedContent> items() {
        return items;
    }
}
