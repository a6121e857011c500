package app.model;

/**
 * In-app event posted through EventBus: an int code (200 login, 300/301 music/sound,
 * 500 leave web page, 600 avatar, 700 game launched, 800/801 popups, 900 login done)
 * and, for the music/sound codes, an index (1 on, 2 off).
 */
public class IntBox {

    private final int value;
    private int index;

    public IntBox(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public IntBox withIndex(int index) {
        this.index = index;
        return this;
    }
}
