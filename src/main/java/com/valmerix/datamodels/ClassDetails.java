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
        // The class's member rankings (adapter.ClassAnalysisAdapter): name, picture, the ranking value and a detail line.
        public java.util.ArrayList<MostScoredBean> mostScored;
        public java.util.ArrayList<MostAcurateBean> mostAccurate;
        public java.util.ArrayList<MostActiveBean> mostActive;
        public java.util.ArrayList<LeastActiveBean> leastActive;

        public java.util.ArrayList<MostScoredBean> getMostScored() {
            return mostScored;
        }

        public java.util.ArrayList<MostAcurateBean> getMostAccurate() {
            return mostAccurate;
        }

        public java.util.ArrayList<MostActiveBean> getMostActive() {
            return mostActive;
        }

        public java.util.ArrayList<LeastActiveBean> getLeastActive() {
            return leastActive;
        }

        public static class MostScoredBean {
            public String name;
            public String image;
            public String value;
            public String detail;
            public String userId;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getValue() {
                return value;
            }

            public String getDetail() {
                return detail;
            }

            public String getUserId() {
                return userId;
            }
        }

        public static class MostAcurateBean {
            public String name;
            public String image;
            public String value;
            public String detail;
            public String userId;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getValue() {
                return value;
            }

            public String getDetail() {
                return detail;
            }

            public String getUserId() {
                return userId;
            }
        }

        public static class MostActiveBean {
            public String name;
            public String image;
            public String value;
            public String detail;
            public String userId;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getValue() {
                return value;
            }

            public String getDetail() {
                return detail;
            }

            public String getUserId() {
                return userId;
            }
        }

        public static class LeastActiveBean {
            public String name;
            public String image;
            public String value;
            public String detail;
            public String userId;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getValue() {
                return value;
            }

            public String getDetail() {
                return detail;
            }

            public String getUserId() {
                return userId;
            }
        }
    }

    public static class ClassDetailsBean {
        public boolean isAdmin;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
