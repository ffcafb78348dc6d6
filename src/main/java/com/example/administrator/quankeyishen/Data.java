package com.example.administrator.quankeyishen;

/**
 * Process-wide region holder; "baby" means no region is chosen.
 */
public class Data {
    private static String selection = "baby";
    public static String getA(){
        return selection;
    }
    public static void setA(String a){
        selection = a;
    }
}
