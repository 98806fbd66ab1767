// Stand-in for the Appodeal SDK's ad object (a type only).
package com.appodeal.ads;

public class AdObject {
}
