package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ClassDetails {
    public String classDetailBean;
    public String classLeaderBoardDetail;
    public ArrayList<Object> usersData;
    public String message;
    public String statusCode;

    public String getClassDetailBean() {
        return classDetailBean;
    }

    public String getClassLeaderBoardDetail() {
        return classLeaderBoardDetail;
    }

    public ArrayList<Object> getUsersData() {
        return usersData;
    }

    public String getMessage() {
        return message;
    }

    public static class AnalysisBean {
    }

    public static class ClassDetailsBean {
        public boolean isAdmin;
        public int classId;
        public String className;

        public boolean isAdmin() {
            return isAdmin;
        }

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }
    }

    public String getStatusCode() {
        return statusCode;
    }
}
