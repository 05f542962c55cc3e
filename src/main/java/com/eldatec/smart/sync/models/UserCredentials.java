/*
 * Realm record holding one login's username, password and a face-attempt value stored as text.
 * Both constructors set the primary key to 1, so every instance they build maps to the same stored
 * row.
 */
package com.eldatec.smart.sync.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * {@link RealmObject} that encapsulates the application related Credentials
 */

public class UserCredentials extends RealmObject {
    /**
     * Primary key. The constructors fix it at 1, and setId is the only way to give it another
     * value.
     */
    @PrimaryKey
    private int Id;
    private String Username;
    private String Password;
    private String FaceAttempts;

    /**
     * Realm needs a public no-argument constructor to create instances. This one also pins Id to
     * 1, leaving the other fields null.
     */
    public UserCredentials(){
        this.Id =1;
    }

    public UserCredentials(String username, String password){
        this.Id =1; //Single Account for 1 Application
        this.Username = username;
        this.Password = password;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getFaceAttempts() {
        return FaceAttempts;
    }

    public void setFaceAttempts(String faceAttempts) {
        FaceAttempts = faceAttempts;
    }
}
