package com.valmerix.model;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class TeacherUploadedContent {
    public ArrayList<UploadedTeachcontent> contentList;

    public ArrayList<UploadedTeachcontent> getContentList() {
        return contentList;
    }
}
