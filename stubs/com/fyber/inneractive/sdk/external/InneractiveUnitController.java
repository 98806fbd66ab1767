// Stand-in for the DT Exchange (Fyber) SDK's unit controller base.
package com.fyber.inneractive.sdk.external;

public class InneractiveUnitController {
}
