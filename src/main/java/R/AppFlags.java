package R;

/*
Short reference to app wide Flags
 */
  public abstract class AppFlags {
     public static boolean verboseLogging;
     public static boolean debugMode;
     public static boolean testMode;
     public static boolean adsEnabled;
     public static boolean purchasesEnabled;
}
