// Stand-in for the DT Exchange (Fyber) SDK's full-screen unit controller.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenUnitController extends InneractiveUnitController {
}
