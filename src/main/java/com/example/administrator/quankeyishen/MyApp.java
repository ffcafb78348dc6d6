/*
 * Process-wide in-memory login flag, starting false; MainTabActivity sets it once its update check
 * gets a reply.
 */
package com.example.administrator.quankeyishen;

import android.app.Application;

public class MyApp extends Application {
    private boolean isLogin = false;


    public boolean isLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
