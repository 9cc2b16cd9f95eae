/*
 * Static debug and error logging entry points taking a tag, a message and format arguments.
 */
package animation;

public class Logger {
    
    public static void logDebug(String tag, String message, Object... args) {
    }
    
    
    public static void logError(String tag, Throwable throwable, String message, Object... args) {
    }
}
