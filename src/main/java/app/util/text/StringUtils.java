package app.util.text;

/**
 * Small StringBuilder helpers used to build request urls.
 */
public final class StringUtils {
    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
