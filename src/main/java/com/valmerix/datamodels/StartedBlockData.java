package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class StartedBlockData {
    public String flag;
    public int position;
    // The get-started checklist's steps (LearnFragmentNew).
    public ArrayList<ActivationItem> activationItems;

    public static class ActivationItem {
        public boolean shown;
        public int completedCount;
        public String flag;
        public String link;
        public int position;
        public String title;
        public int type;
        public boolean completed;
        public String preferenceKey;
        // The step's icon (adapter.GetStartedAdapter).
        public String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public int getCompletedCount() {
            return completedCount;
        }

        public String getFlag() {
            return flag;
        }

        public String getLink() {
            return link;
        }

        public int getPosition() {
            return position;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public boolean isCompleted() {
            return completed;
        }

        public void markShown() {
            this.shown = true;
        }

        /** Set when the user has tapped this checklist step. */
        public boolean clicked;

        public void setClicked() {
            this.clicked = true;
        }
    }

    public String getFlag() {
        return flag;
    }

    public int getPosition() {
        return position;
    }
}
