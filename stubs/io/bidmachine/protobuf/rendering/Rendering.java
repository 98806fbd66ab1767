// Stand-in for BidMachine's rendering protobuf messages: the enums the adaptive-rendering converters take.
package io.bidmachine.protobuf.rendering;

/**
 * Each enum here has only its unspecified constant.
 */
public final class Rendering {
    public static final class Image {
        public enum ScaleType {
            SCALE_TYPE_UNSPECIFIED
        }
    }

    public static final class Phase {
        public static final class Event {
            public enum EventName {
                EVENT_NAME_UNSPECIFIED
            }

            public static final class Task {
                public enum TaskName {
                    TASK_NAME_UNSPECIFIED
                }
            }
        }

        public static final class ViewComponent {
            public enum ViewComponentType {
                VIEW_COMPONENT_TYPE_UNSPECIFIED
            }
        }
    }
}
