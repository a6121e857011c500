package callback;

/** Start and end of a panel data request. */
public interface ActionCallback {
    void onStart();

    void onFinish();
}
