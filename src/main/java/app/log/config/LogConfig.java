/*
 * Holds a single mutable static string setting that any code can read or overwrite.
 */
package app.log.config;

public class LogConfig {
    public static String value = "exampleapp";
}
