// Stand-in for BidMachine's user gender, with its OpenRTB value.
package io.bidmachine.utils;

public enum Gender {
    Female("F"), Male("M"), Omitted("O");

    private final String ortbValue;

    Gender(String ortbValue) {
        this.ortbValue = ortbValue;
    }

    public String getOrtbValue() {
        return ortbValue;
    }
}
