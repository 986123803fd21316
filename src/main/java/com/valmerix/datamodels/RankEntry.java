package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class RankEntry {
    public int rank;
    public String marks;
    public String label;
    public String studentCount;

    public int getRank() {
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
