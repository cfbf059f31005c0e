package com.example.siavash.vekalatptow;

public class URLs {
    /**
     * Every endpoint is built by appending to this base.
     */
    private static final String ROOT_URL = "https://lawoffice.example/app-server/service.php";

    /**
     * Nothing separates the base from "signup", so the result ends in "service.phpsignup". Compare
     * URL_LOGIN, which appends a query string.
     */
    public static final String URL_REGISTER = ROOT_URL+"signup";
    public static final String URL_LOGIN = ROOT_URL+"?action=Login_info";
}
