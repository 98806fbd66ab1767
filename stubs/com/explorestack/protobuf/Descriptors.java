// Stand-in for the repackaged protobuf's descriptors: a message type, known by its full name.
package com.explorestack.protobuf;

public final class Descriptors {
    private Descriptors() {
    }

    public static final class Descriptor {
        private final String fullName;

        public Descriptor(String fullName) {
            this.fullName = fullName;
        }

        public String getFullName() {
            return fullName;
        }

        @Override
        public int hashCode() {
            return fullName.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Descriptor && ((Descriptor) other).fullName.equals(fullName);
        }
    }
}
