/*
 * Routes a view click to one of four static handlers on the owner, chosen by the action code given
 * at construction: 0 calls d, 1 calls c, 2 calls b, and any other code calls a, each receiving the
 * owner and the clicked view.
 */
package unnamed;

import android.view.View;

public final class TestModeClickListener implements View.OnClickListener {

    public final int action;
    public final com.applovin.impl.mediation.debugger.ui.testmode.a owner;

    public TestModeClickListener(com.applovin.impl.mediation.debugger.ui.testmode.a owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                com.applovin.impl.mediation.debugger.ui.testmode.a.d(this.owner, view);
                return;
            case 1:
                com.applovin.impl.mediation.debugger.ui.testmode.a.c(this.owner, view);
                return;
            case 2:
                com.applovin.impl.mediation.debugger.ui.testmode.a.b(this.owner, view);
                return;
            default:
                com.applovin.impl.mediation.debugger.ui.testmode.a.a(this.owner, view);
        }
    }
}
