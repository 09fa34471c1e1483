package ui.indicator;

/**
 * Lists the kinds of indicator, each with a fixed integer value; IMAGE is 0.
 */
public enum IndicatorType {
    IMAGE(0);

    public final int value;

    private IndicatorType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
