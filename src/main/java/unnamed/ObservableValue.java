package unnamed;

/** A value that its readers observe; setValue replaces it. */
public class ObservableValue {
    public Object value;

    public ObservableValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
