/*
 * Holds a class test's result reply: three ranked lists of student results, a status code and
 * message, the duration, the student count, the total marks and an untyped rankings list. The
 * object passes between screens as a Parcelable whose whole content is one Gson JSON string.
 * writeToParcel writes that string and CREATOR reads it back, so the two must stay symmetric, and
 * every field must be one Gson can map both ways.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class ClassTestDetails implements android.os.Parcelable {
    /**
     * The three lists hold beans with the same fields (name, image, user id, marks, percentage and
     * accuracy). Gson leaves a list null when the reply omits it, so a reader checks before
     * iterating.
     */
    public ArrayList<LowPerformingStudentsBean> lowPerformingStudents;
    public ArrayList<MostAcurateBean> mostAccurate;
    public ArrayList<TopScorerBean> topScorers;
    public String message;
    public int statusCode;
    public String duration;
    /**
     * The elements are untyped, so after Gson reads them they are Gson's generic forms, such as
     * maps for JSON objects and doubles for numbers, never beans.
     */
    public ArrayList<Object> rankings;
    public int studentCount;
    public int totalMarks;

    public ArrayList<LowPerformingStudentsBean> getLowPerformingStudents() {
        return lowPerformingStudents;
    }

    public ArrayList<MostAcurateBean> getMostAccurate() {
        return mostAccurate;
    }

    public ArrayList<TopScorerBean> getTopScorers() {
        return topScorers;
    }

    public String getMessage() {
        return message;
    }

    public static class LowPerformingStudentsBean {
        // A member's result in the class test's rankings (adapter.ClassTestScorerAdapter).
        public String name;
        public String image;
        /**
         * Unlike the numeric marks, the id is text; Gson reads a number sent here as its string
         * form, so 42 arrives as "42".
         */
        public String userId;
        public double marks;
        public double percentage;
        public double accuracy;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getUserId() {
            return userId;
        }

        public double getMarks() {
            return marks;
        }

        public double getPercentage() {
            return percentage;
        }

        public double getAccuracy() {
            return accuracy;
        }
    }

    public static class MostAcurateBean {
        // A member's result in the class test's rankings (adapter.ClassTestScorerAdapter).
        public String name;
        public String image;
        public String userId;
        public double marks;
        public double percentage;
        public double accuracy;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getUserId() {
            return userId;
        }

        public double getMarks() {
            return marks;
        }

        public double getPercentage() {
            return percentage;
        }

        public double getAccuracy() {
            return accuracy;
        }
    }

    public static class TopScorerBean {
        // A member's result in the class test's rankings (adapter.ClassTestScorerAdapter).
        public String name;
        public String image;
        public String userId;
        public double marks;
        public double percentage;
        public double accuracy;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getUserId() {
            return userId;
        }

        public double getMarks() {
            return marks;
        }

        public double getPercentage() {
            return percentage;
        }

        public double getAccuracy() {
            return accuracy;
        }
    }

    public ArrayList<Object> getRankings() {
        return rankings;
    }

    /**
     * Travels between screens as its JSON, the form the server sends it in.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Gson writes the instance fields and skips static ones such as CREATOR. It leaves out
        // null fields, so they come back null, and primitive fields that are absent come back as
        // zero.
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries only a string and no file descriptors.
        return 0;
    }

    public static final android.os.Parcelable.Creator<ClassTestDetails> CREATOR = new android.os.Parcelable.Creator<ClassTestDetails>() {
        @Override
        public ClassTestDetails createFromParcel(android.os.Parcel source) {
            // Reads the single string written by writeToParcel, so nothing else may be written to
            // or read from this parcel before or after it.
            return new com.google.gson.Gson().fromJson(source.readString(), ClassTestDetails.class);
        }

        @Override
        public ClassTestDetails[] newArray(int size) {
            return new ClassTestDetails[size];
        }
    };
}
