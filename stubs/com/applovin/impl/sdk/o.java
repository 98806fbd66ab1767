// Stand-in for the AppLovin SDK's core object (R8 name o), only passed on by the project.
package com.applovin.impl.sdk;

public class o {
}
