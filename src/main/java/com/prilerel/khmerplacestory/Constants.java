/*
 * Static settings shared across the app: a developer-mode switch, the address stories are loaded
 * from, and three tag strings; the private constructor prevents instances.
 */
package com.prilerel.khmerplacestory;

public final class Constants {
    
    public static class Config {
        public static final boolean DEVELOPER_MODE = false;
    }
    
    /** url the stories are loaded from */
    public static  String url = "http://stories-host.example/Stories/KhmerPlaceStory/NameLinks/khmerPlaceStory.php";
    
    /**
     * These tags and the url are not final, so any code can reassign them at run time.
     */
    public static String TAG_STORIES = "stories";
    public static String TAG_TITLE = "title";
    public static String TAG_CONTENT = "content";
 
    private Constants() {}
   
}
