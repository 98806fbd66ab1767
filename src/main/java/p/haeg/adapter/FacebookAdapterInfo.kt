package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.facebook.ads.BuildConfig

class FacebookAdapterInfo : AdNetworkInfo() {
    override fun getAdSdk(): AdSdk = AdSdk.FACEBOOK
    /**
     * Read by field name at runtime, so the value comes from the SDK actually present.
     */
    override fun getSdkVersion(): String = ReflectionFieldReader.readStaticString(BuildConfig::class.java, "VERSION_NAME")
    override fun isSdkAvailable(): Boolean = ReflectionUtils.isClassLoaded("com.facebook.ads.BuildConfig")
}
