/*
 * Holds one static region string, starting as "baby", which BActivity and MainTabActivity share
 * through these accessors.
 */
package com.example.administrator.quankeyishen;

public class Data {
    private static String region = "baby";
    public static String getRegion(){
        return region;
    }
    public static void setRegion(String region){
        Data.region = region;
    }
}
