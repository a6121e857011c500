package app.model;

/**
 * The value IndexedSignTask signs and sends.
 */
public interface SignData {
    Object getValue();
}
