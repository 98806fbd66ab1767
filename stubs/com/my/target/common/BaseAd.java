// Stand-in for myTarget's base class of its loaded ads (this stand-in's own): the SDK's adapters
// look for an object of this class inside a mediator's ad; nothing of it is called.
package com.my.target.common;

public class BaseAd {
}
