package app.core;

/**
 * An unchecked failure in the flow of a computation.
 */
public class FlowException extends RuntimeException {
}
