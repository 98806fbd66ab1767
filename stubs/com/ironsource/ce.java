// Stand-in for an SDK type (IronSource internal ce): a type only.
package com.ironsource;

public class ce {
}
