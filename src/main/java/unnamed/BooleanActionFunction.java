/*
 * A Function1 that unboxes its Boolean argument and forwards it, with the stored owner, to Ge.a
 * when action is 0 or to Ge.b for any other action. A null argument throws NullPointerException on
 * unboxing.
 */
package unnamed;

import com.inmobi.media.Ge;

import kotlin.jvm.functions.Function1;

public final class BooleanActionFunction implements Function1 {
    public final int action;
    public final Ge owner;
    
    public BooleanActionFunction(Ge owner, int i) {
        this.action = i;
        this.owner = owner;
    }
    
    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        Ge owner = this.owner;
        boolean booleanValue = (Boolean) obj;
        switch (action) {
            case 0:
                return Ge.a(owner, booleanValue);
            default:
                return Ge.b(owner, booleanValue);
        }
    }
}
