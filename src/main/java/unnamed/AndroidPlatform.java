package unnamed;

/** Whether the code runs on an Android device (Android's libcore is there). */
public final class AndroidPlatform {
    private static final boolean ON_ANDROID_DEVICE = classExists("libcore.io.Memory") && !classExists("org.robolectric.Robolectric");

    private AndroidPlatform() {
    }

    public static boolean isOnAndroidDevice() {
        return ON_ANDROID_DEVICE;
    }

    private static boolean classExists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
