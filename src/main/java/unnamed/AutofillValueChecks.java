/*
 * A stateless single instance whose methods each call the matching method of the API 26
 * AutofillValue and return its result unchanged.
 */
package unnamed;

import android.view.autofill.AutofillValue;

/** The kind and text of an AutofillValue (API 26). */
public final class AutofillValueChecks {
    public static final AutofillValueChecks INSTANCE = new AutofillValueChecks();

    private AutofillValueChecks() {
    }

    public boolean isText(AutofillValue value) {
        return value.isText();
    }

    /**
     * AutofillValue throws IllegalStateException here when the value is not text, so check isText
     * first.
     */
    public CharSequence textValue(AutofillValue value) {
        return value.getTextValue();
    }

    public boolean isDate(AutofillValue value) {
        return value.isDate();
    }

    public boolean isList(AutofillValue value) {
        return value.isList();
    }

    public boolean isToggle(AutofillValue value) {
        return value.isToggle();
    }
}
