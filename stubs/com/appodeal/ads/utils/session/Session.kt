// Stand-ins for the Appodeal SDK core's session records (obfuscated names a and b, kept): the data
// of an impression and of a session, handed on as they are.
package com.appodeal.ads.utils.session

class a

class b
