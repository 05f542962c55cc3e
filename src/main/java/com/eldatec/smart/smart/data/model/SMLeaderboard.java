/*
 * Plain leaderboard entry: user name, gender, photo link, rank, scores, percentage, total users
 * and status, all as strings with no parsing or ordering logic of its own.
 */
package com.eldatec.smart.smart.data.model;

public class SMLeaderboard {
    public String fstatus;
    public String fuseraccountid;
    public String fid;
    public String f_achievedpercentage;
    public String f_achievedscore;
    public String f_gender;
    public String f_goalsection;
    public String f_photolink;
    public String f_rank;
    public String f_targetedscore;
    public String f_totalusers;
    public String f_username;
    public String fupdatedatetime;
}
