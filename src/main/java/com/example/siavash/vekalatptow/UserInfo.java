/*
 * Plain mutable holder for a user account's identity and contact fields, set and read through
 * getters and setters with no validation; its movakel_id and acsess_type share names with
 * UserAcsessInfo fields, but nothing shown copies values between the two classes.
 */
package com.example.siavash.vekalatptow;

public class UserInfo {
    private int id;
    private String username_admin;
    /**
     * Fullname and Mobile begin with capitals; both setters still reach the field because each
     * parameter name differs in case.
     */
    private String Fullname;
    private String Mobile;
    private String email;
    /**
     * The spelling coondition is carried into its getter and setter names, so callers must use it
     * as written.
     */
    private String coondition;
    private String user_type;
    private String movakel_id;
    private String acsess_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername_admin() {
        return username_admin;
    }

    public void setUsername_admin(String username_admin) {
        this.username_admin = username_admin;
    }

    public String getFullname() {
        return Fullname;
    }

    public void setFullname(String fullname) {
        this.Fullname = fullname;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCoondition() {
        return coondition;
    }

    public void setCoondition(String coondition) {
        this.coondition = coondition;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getMovakel_id() {
        return movakel_id;
    }

    public void setMovakel_id(String movakel_id) {
        this.movakel_id = movakel_id;
    }

    public String getAcsess_type() {
        return acsess_type;
    }

    public void setAcsess_type(String acsess_type) {
        this.acsess_type = acsess_type;
    }
}
