/*
 * Each check throws NullPointerException when the value is null: with no message, with a message
 * naming a parameter, or with one naming an expression.
 */
package U6;

public final class NullChecks {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkParameterNotNull(String name, Object value) {
        if (value == null) {
            // The message names the parameter, so name "uri" gives "Parameter uri is null".
            throw new NullPointerException("Parameter " + name + " is null");
        }
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
