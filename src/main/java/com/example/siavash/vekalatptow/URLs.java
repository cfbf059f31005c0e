package com.example.siavash.vekalatptow;

public class URLs {
    /**
     * Every endpoint is built by appending to this base.
     */
    private static final String ROOT_URL = "https://lawoffice.example/app-server/service.php";

    /**
     * Appends the action as a query string, like URL_LOGIN.
     */
    public static final String URL_REGISTER = ROOT_URL+"?action=signup";
    public static final String URL_LOGIN = ROOT_URL+"?action=Login_info";
}
