package p.haeg.w;

/**
 * The ad-quality SDK's receiver of an event (unnamed.CallbackDispatcher2): it keeps the last one.
 */
public class LastSdkEventKeeper implements SdkEventListener {
    public AdEventSource source;
    public String name;
    public Object value;

    @Override
    public void a(AdEventSource source, String name, Object value) {
        this.source = source;
        this.name = name;
        this.value = value;
    }
}
