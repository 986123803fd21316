/*
 * Models a class-group reply and carries it between screens in a Parcel. The outer object writes
 * its three parts as nested Parcelables, then the message and the status, and its Parcel
 * constructor reads them back in that same order. Each part keeps its own layout: ClassDetailsBean
 * writes the admin flag as a byte, UsersDataBean writes each member by hand after a size count,
 * and AnalysisBean writes four typed lists whose row classes all share RankBean's four strings. A
 * field added to any part has to go into both its write and read code at the same position.
 */
package com.valmerix.datamodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply for a class group: the group itself (classDetailBean), its
 * leaderboard (classLeaderBoardDetail) and its members (usersData). The screens pass the group and
 * the leaderboard to each other as Parcelables.
 */
public class ClassDetails implements Parcelable {
    public ClassDetailsBean classDetailBean;
    public AnalysisBean classLeaderBoardDetail;
    public UsersDataBean usersData;
    public String message;
    public int statusCode;

    public ClassDetails() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Each part is read with its own class's
     * loader so that the Parcel can find that class's CREATOR. A part written as null comes back
     * as null.
     */
    protected ClassDetails(Parcel in) {
        classDetailBean = in.readParcelable(ClassDetailsBean.class.getClassLoader());
        classLeaderBoardDetail = in.readParcelable(AnalysisBean.class.getClassLoader());
        usersData = in.readParcelable(UsersDataBean.class.getClassLoader());
        message = in.readString();
        statusCode = in.readInt();
    }

    public ClassDetailsBean getClassDetailBean() {
        return classDetailBean;
    }

    public AnalysisBean getClassLeaderBoardDetail() {
        return classLeaderBoardDetail;
    }

    public UsersDataBean getUsersData() {
        return usersData;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each part's class name before its fields, which is what lets
        // readParcelable rebuild the right type.
        dest.writeParcelable(classDetailBean, flags);
        dest.writeParcelable(classLeaderBoardDetail, flags);
        dest.writeParcelable(usersData, flags);
        dest.writeString(message);
        dest.writeInt(statusCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to rebuild a ClassDetails, or an array of them, from a Parcel.
     */
    public static final Creator<ClassDetails> CREATOR = new Creator<ClassDetails>() {
        @Override
        public ClassDetails createFromParcel(Parcel in) {
            return new ClassDetails(in);
        }

        @Override
        public ClassDetails[] newArray(int size) {
            return new ClassDetails[size];
        }
    };

    /** The group: its id, name, size, the smallest size that shows a leaderboard, admin flag. */
    public static class ClassDetailsBean implements Parcelable {
        public boolean isAdmin;
        public int classId;
        public String className;
        public String name;
        public int userCount;
        public int minUsers;

        public ClassDetailsBean() {
        }

        protected ClassDetailsBean(Parcel in) {
            // The boolean goes into the Parcel as a byte (1 for true, 0 for false), so it is read
            // with readByte, in the same position that writeToParcel uses.
            isAdmin = in.readByte() != 0;
            classId = in.readInt();
            className = in.readString();
            name = in.readString();
            userCount = in.readInt();
            minUsers = in.readInt();
        }

        public boolean isAdmin() {
            return isAdmin;
        }

        public int getClassId() {
            return classId;
        }

        /**
         * getClassName and getName each fall back to the other, so a reply with only one of the
         * two keys gives a name through both getters. If both are null, both getters return null.
         */
        public String getClassName() {
            return className != null ? className : name;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getName() {
            return name != null ? name : className;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getUserCount() {
            return userCount;
        }

        public int getMinUsers() {
            return minUsers;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written first, as a byte, to match the read order in the Parcel constructor.
            dest.writeByte((byte) (isAdmin ? 1 : 0));
            dest.writeInt(classId);
            dest.writeString(className);
            dest.writeString(name);
            dest.writeInt(userCount);
            dest.writeInt(minUsers);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ClassDetailsBean> CREATOR = new Creator<ClassDetailsBean>() {
            @Override
            public ClassDetailsBean createFromParcel(Parcel in) {
                return new ClassDetailsBean(in);
            }

            @Override
            public ClassDetailsBean[] newArray(int size) {
                return new ClassDetailsBean[size];
            }
        };
    }

    /** The members of the group. */
    public static class UsersDataBean implements Parcelable {
        public ArrayList<ClassGroupUsers.GroupUser> users;

        public UsersDataBean() {
        }

        protected UsersDataBean(Parcel in) {
            // A negative size, which writeToParcel writes as -1 for a null list, leaves users
            // null. A size of 0 gives an empty list, and any other size reads that many members.
            int size = in.readInt();
            if (size >= 0) {
                users = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    // Each member is rebuilt field by field: the id as a long, then name, image
                    // and the admin byte, in the order writeToParcel writes them.
                    ClassGroupUsers.GroupUser user = new ClassGroupUsers.GroupUser();
                    user.userId = in.readLong();
                    user.name = in.readString();
                    user.image = in.readString();
                    user.admin = in.readByte() != 0;
                    users.add(user);
                }
            }
        }

        public ArrayList<ClassGroupUsers.GroupUser> getUsers() {
            return users;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writing -1 instead of a size lets the reader tell a null list from an empty one.
            // Returning right away means no member data follows the marker.
            if (users == null) {
                dest.writeInt(-1);
                return;
            }
            dest.writeInt(users.size());
            // Each element is read directly, so every entry in users has to be non-null when the
            // object is written.
            for (ClassGroupUsers.GroupUser user : users) {
                dest.writeLong(user.userId);
                dest.writeString(user.name);
                dest.writeString(user.image);
                // The admin flag is sent as 1 or 0 and read back with readByte() != 0.
                dest.writeByte((byte) (user.admin ? 1 : 0));
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<UsersDataBean> CREATOR = new Creator<UsersDataBean>() {
            @Override
            public UsersDataBean createFromParcel(Parcel in) {
                return new UsersDataBean(in);
            }

            @Override
            public UsersDataBean[] newArray(int size) {
                return new UsersDataBean[size];
            }
        };
    }

    /** The group's leaderboard: most scored, most accurate, most and least active members. */
    public static class AnalysisBean implements Parcelable {
        public ArrayList<MostScoredBean> mostScored;
        public ArrayList<MostAcurateBean> mostAccurate;
        public ArrayList<MostActiveBean> mostActive;
        public ArrayList<LeastActiveBean> leastActive;

        public AnalysisBean() {
        }

        /**
         * The four lists are read in the order they were written, each with its own row type's
         * CREATOR, so rows come back as the matching subclass. A list written as null comes back
         * null.
         */
        protected AnalysisBean(Parcel in) {
            mostScored = in.createTypedArrayList(MostScoredBean.CREATOR);
            mostAccurate = in.createTypedArrayList(MostAcurateBean.CREATOR);
            mostActive = in.createTypedArrayList(MostActiveBean.CREATOR);
            leastActive = in.createTypedArrayList(LeastActiveBean.CREATOR);
        }

        public ArrayList<MostScoredBean> getMostScored() {
            return mostScored;
        }

        public ArrayList<MostAcurateBean> getMostAccurate() {
            return mostAccurate;
        }

        public ArrayList<MostActiveBean> getMostActive() {
            return mostActive;
        }

        public ArrayList<LeastActiveBean> getLeastActive() {
            return leastActive;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes -1 for a null list, so each leaderboard section keeps the
            // difference between null and empty across the Parcel.
            dest.writeTypedList(mostScored);
            dest.writeTypedList(mostAccurate);
            dest.writeTypedList(mostActive);
            dest.writeTypedList(leastActive);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<AnalysisBean> CREATOR = new Creator<AnalysisBean>() {
            @Override
            public AnalysisBean createFromParcel(Parcel in) {
                return new AnalysisBean(in);
            }

            @Override
            public AnalysisBean[] newArray(int size) {
                return new AnalysisBean[size];
            }
        };

        /** One leaderboard row: the member's picture and name, a detail line and the value. */
        public static class RankBean implements Parcelable {
            public String image;
            public String name;
            public String detail;
            public String value;

            public RankBean() {
            }

            /**
             * Subclasses call this from their own Parcel constructors. The four strings are read
             * in the same order writeToParcel writes them.
             */
            protected RankBean(Parcel in) {
                image = in.readString();
                name = in.readString();
                detail = in.readString();
                value = in.readString();
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getDetail() {
                return detail;
            }

            public String getValue() {
                return value;
            }

            /**
             * Shared by all four row types. None of them adds fields, so this is each row's whole
             * form in the Parcel.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(image);
                dest.writeString(name);
                dest.writeString(detail);
                dest.writeString(value);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * A separate type so that the mostScored list has its own element class and CREATOR; its
         * rows carry only RankBean's four fields.
         */
        public static class MostScoredBean extends RankBean {
            public MostScoredBean() {
            }

            /**
             * Package-private, so code outside this package rebuilds a row through CREATOR.
             */
            MostScoredBean(Parcel in) {
                super(in);
            }

            /**
             * AnalysisBean's createTypedArrayList uses this to make MostScoredBean rows for the
             * first list it reads.
             */
            public static final Creator<MostScoredBean> CREATOR = new Creator<MostScoredBean>() {
                @Override
                public MostScoredBean createFromParcel(Parcel in) {
                    return new MostScoredBean(in);
                }

                @Override
                public MostScoredBean[] newArray(int size) {
                    return new MostScoredBean[size];
                }
            };
        }

        /**
         * Same layout as MostScoredBean; the separate type gives the mostAccurate list, the second
         * one read, its own CREATOR.
         */
        public static class MostAcurateBean extends RankBean {
            public MostAcurateBean() {
            }

            MostAcurateBean(Parcel in) {
                super(in);
            }

            public static final Creator<MostAcurateBean> CREATOR = new Creator<MostAcurateBean>() {
                @Override
                public MostAcurateBean createFromParcel(Parcel in) {
                    return new MostAcurateBean(in);
                }

                @Override
                public MostAcurateBean[] newArray(int size) {
                    return new MostAcurateBean[size];
                }
            };
        }

        /**
         * Row type of the third list, mostActive, with the same four strings.
         */
        public static class MostActiveBean extends RankBean {
            public MostActiveBean() {
            }

            MostActiveBean(Parcel in) {
                super(in);
            }

            public static final Creator<MostActiveBean> CREATOR = new Creator<MostActiveBean>() {
                @Override
                public MostActiveBean createFromParcel(Parcel in) {
                    return new MostActiveBean(in);
                }

                @Override
                public MostActiveBean[] newArray(int size) {
                    return new MostActiveBean[size];
                }
            };
        }

        /**
         * Row type of leastActive, the fourth and last list that AnalysisBean writes and reads.
         */
        public static class LeastActiveBean extends RankBean {
            public LeastActiveBean() {
            }

            LeastActiveBean(Parcel in) {
                super(in);
            }

            /**
             * Used for the last createTypedArrayList call in AnalysisBean's Parcel constructor.
             */
            public static final Creator<LeastActiveBean> CREATOR = new Creator<LeastActiveBean>() {
                @Override
                public LeastActiveBean createFromParcel(Parcel in) {
                    return new LeastActiveBean(in);
                }

                @Override
                public LeastActiveBean[] newArray(int size) {
                    return new LeastActiveBean[size];
                }
            };
        }
    }
}
