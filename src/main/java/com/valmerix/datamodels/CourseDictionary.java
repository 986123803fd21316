package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class CourseDictionary {
    public ArrayList<Course> courses;
    public String bundleId;
    public ArrayList<UserCategoriesOfInterest> userCategoriesOfInterest;
    public ArrayList<Object> catArrayList;
    public ArrayList<Object> catSegData;
    public ArrayList<Category> categories;
    public String categorySegregation;
    public ArrayList<EnrolledCourse> enrolledCourses;
    public ArrayList<Object> futureCatData;
    public String catId;
    public String catName;
    public String categoryId;
    public String categoryName;

    public ArrayList<Course> getCourses() {
        return courses;
    }

    public String getBundleId() {
        return bundleId;
    }

    public ArrayList<UserCategoriesOfInterest> getUserCategoriesOfInterest() {
        return userCategoriesOfInterest;
    }

    public ArrayList<Object> getCatArrayList() {
        return catArrayList;
    }

    public ArrayList<Object> getCatSegData() {
        return catSegData;
    }

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public String getCategorySegregation() {
        return categorySegregation;
    }

    public ArrayList<EnrolledCourse> getEnrolledCourses() {
        return enrolledCourses;
    }

    public ArrayList<Object> getFutureCatData() {
        return futureCatData;
    }

    public String getCatId() {
        return catId;
    }

    public static class CatSegrationData {
        /** A category of the explore list: its id and name, which the category screen's filter shows. */
        public int catid;
        public String name;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * A category the user follows.
     */
    public static class UserCategoriesOfInterest {
        public int catId;
        public String catName;
        public String name;
        public String categoryId;
        public String categoryName;
        public String image;

        public int getCatId() {
            return catId;
        }

        public void setCatId(int catId) {
            this.catId = catId;
        }

        public String getCatName() {
            return catName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getImage() {
            return image;
        }

        /**
         * Empty texts in place of the server's values, for an entry the app adds itself.
         */
        public void initDefaults() {
            setDefaults();
        }

        public void setDefaults() {
            catName = "";
            name = "";
            categoryId = "";
            categoryName = "";
            image = "";
        }
        public String title;

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = String.valueOf(categoryId);
        }

        /** The id as a number, for the category filter's listener. */
        public int getCategoryIdValue() {
            try {
                return Integer.parseInt(categoryId);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        // The class screens read the category picture under this name.
        public String getImageUrl() {
            return image;
        }

        /** The Learn tab's course filter names setDefaults so. */
        public void setDefaultValues() {
            setDefaults();
        }

        /** The category's id (catId), as the category toggles read it. */
        public int getId() {
            return catId;
        }
    }
}
