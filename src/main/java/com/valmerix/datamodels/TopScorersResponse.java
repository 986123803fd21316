package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Gson model of the backend's reply; fields are named as the app reads them.
 */
public class TopScorersResponse {
    public String leaderboard;
    public String friendsLeaderboard;
    public String data;

    public String getLeaderboard() {
        return leaderboard;
    }

    public String getFriendsLeaderboard() {
        return friendsLeaderboard;
    }

    public static class LeaderboardData {
    }

    public String getData() {
        return data;
    }
}
