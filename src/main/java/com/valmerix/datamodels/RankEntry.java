package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class RankEntry {
    /** The entry's rank; the learner's own entry holds the learner's name here, as the result screen finds it. */
    public String rank;
    public String marks;
    public String label;
    public String studentCount;

    public String getRank() {
        return rank;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getLabel() {
        return label;
    }

    public String getStudentCount() {
        return studentCount;
    }
}
